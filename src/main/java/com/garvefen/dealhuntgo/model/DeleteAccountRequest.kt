/*
 * Carries a code, a device id and a reason for deleting an account.
 */
package com.garvefen.dealhuntgo.model

data class DeleteAccountRequest(
    val code: String,
    val device_id: Int,
    val reason: String
)
