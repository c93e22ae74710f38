/*
 * Wraps one integer location id as a request object.
 */
package com.garvefen.dealhuntgo.model

data class LocationRequest(
    val location_id: Int
)
