/*
 * Pairs a coupon's integer id with a location held in one string.
 */
package com.garvefen.dealhuntgo.model

data class CouponViewRequest(
    val coupon_id: Int,
    val lat_lng: String
)
