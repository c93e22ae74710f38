/*
 * Holds a code string, a message and a success flag, all read-only.
 */
package com.garvefen.dealhuntgo.model

data class CaptureDealResponse(val code: String, val message: String, val success: Boolean)
