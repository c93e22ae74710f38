/*
 * Carries the editable profile fields, an image with its blurhash among them, sent together as one
 * update.
 */
package com.garvefen.dealhuntgo.model

data class ProfileUpdateRequest(
    val age: Int,
    val allow_push_notifications: Boolean,
    val first_name: String,
    val gender: String,
    val image: String,
    val image_blurhash: String,
    val last_name: String
)
