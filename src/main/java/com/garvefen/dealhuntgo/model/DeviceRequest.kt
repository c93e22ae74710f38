/*
 * Wraps one integer device id as a request object.
 */
package com.garvefen.dealhuntgo.model

data class DeviceRequest(
    val device_id: Int
)
