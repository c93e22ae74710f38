/*
 * Plain holder for a result's optional code, message and success flag.
 */
package com.garvefen.dealhuntgo.model

data class PartialPeekResponse(
    val code: String?,
    val message: String,
    val success: Boolean
)
