/*
 * Holds a success flag with an optional token and product id.
 */
package com.garvefen.dealhuntgo.model

data class InAppResponse(
    val success: Boolean,
    val token: String?,
    val productId: String?
)
