/*
 * Models a reply carrying only a text message and a success flag.
 */
package com.garvefen.dealhuntgo.model

data class MessageResponse(
    val message: String,
    val success: Boolean
)
