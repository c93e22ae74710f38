/*
 * Body sent by syncDevice, carrying device_id, platform and fcm_token.
 */
package com.garvefen.dealhuntgo.model

data class SyncRequest(
    val device_id: Int,
    val platform: String,
    val fcm_token: String
)
