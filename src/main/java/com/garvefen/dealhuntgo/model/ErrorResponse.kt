/*
 * Holds an error's code, message and success flag.
 */
package com.garvefen.dealhuntgo.model

data class ErrorResponse(
    val code: String,
    val message: String,
    val success: Boolean
)
