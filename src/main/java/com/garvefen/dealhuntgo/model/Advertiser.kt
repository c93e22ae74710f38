/*
 * Holds an advertiser's profile and account fields as a Parcelable value that can be passed
 * between Android components.
 */
package com.garvefen.dealhuntgo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Advertiser(
    val __typename: String,
    val account_verified: String?,
    val address: String,
    val address_coordinate: String,
    val age: String?,
    val allow_push_notifications: String?,
    val bio: String?,
    val cover_image: String?,
    val email: String?,
    val first_name: String?,
    val gender: String?,
    val id: Int,
    val image: String?,
    val last_name: String,
    val next_peek_claim: String?,
    val peek_amount: String?,
    val role: String,
    val role_id: Int,
    val social_media_urls: List<String>,
    val token_amount: String?,
    val two_factor_authentication: String?,
    val user_id: Int,
    val username: String
) : Parcelable
