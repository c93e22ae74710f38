/*
 * Nests a Data holding one file string beside a message and success flag.
 */
package com.garvefen.dealhuntgo.model

data class ClaimDealResponse(val data: Data, val message: String, val success: Boolean) {
    data class Data(
        val file: String
    )
}
