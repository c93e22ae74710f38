/*
 * Models a nearby-deal reply: a Data payload paired with a success flag.
 */
package com.garvefen.dealhuntgo.model

data class NearByDealResponse(
    val data: Data,
    val success: Boolean
)
