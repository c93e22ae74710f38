/*
 * Holds a device id, a lat_lng string and a nullable location id.
 */
package com.garvefen.dealhuntgo.model

data class CaptureDealRequest(val device_id: Int, val lat_lng: String, val location_id: Int?)
