/*
 * Carries the chosen username and a referral code that callers may omit.
 */
package com.garvefen.dealhuntgo.model

data class AccountSetupRequest(
    val username: String,
    val referral_code: String = ""
)
