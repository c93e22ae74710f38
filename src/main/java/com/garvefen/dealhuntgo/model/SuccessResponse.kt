/*
 * Holds a reply that reports only whether the call succeeded, with no other payload.
 */
package com.garvefen.dealhuntgo.model

data class SuccessResponse(
    val success: Boolean
)
