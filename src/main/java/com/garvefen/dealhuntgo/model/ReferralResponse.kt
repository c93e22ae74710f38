/*
 * Holds a referral reply: a success flag plus a code and its expiry, kept as text.
 */
package com.garvefen.dealhuntgo.model

data class ReferralResponse(
    val `data`: Data,
    val success: Boolean
) {
    data class Data(
        val code: String,
        val expires_at: String
    )
}
