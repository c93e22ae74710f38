/*
 * Bundles a purchase receipt with a device id; the platform alone may be null.
 */
package com.garvefen.dealhuntgo.model

data class PurchaseRequest(
    val receipt: String,
    val platform: String?,
    val device_id: Int
)
