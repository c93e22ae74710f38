/*
 * Holds a response with a success flag, message and nested code string.
 */
package com.garvefen.dealhuntgo.model

data class ApplyPeekResponse(
    val data: Data,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val code: String
    )
}
