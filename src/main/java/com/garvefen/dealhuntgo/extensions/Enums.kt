/*
 * Groups app enums; ACTIONS defines a single REPLACE entry.
 */
package com.garvefen.dealhuntgo.extensions

object Enums {

    enum class ACTIONS(id: String) {
        REPLACE("REPLACE")
    }
}
