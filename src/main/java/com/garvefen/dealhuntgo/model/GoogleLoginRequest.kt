/*
 * Carries a Google access token, device id, platform and optional referral code.
 */
package com.garvefen.dealhuntgo.model

data class GoogleLoginRequest(
    val access_token: String,
    val device_id: String,
    val device_platform: String,
    val referral_code: String?
)
