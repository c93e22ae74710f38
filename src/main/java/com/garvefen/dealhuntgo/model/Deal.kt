/*
 * Holds one deal as an immutable value; fields typed with ? such as title, image and the valid
 * dates may be null.
 */
package com.garvefen.dealhuntgo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Deal(
    val __typename: String,
    val advertiser: Advertiser,
    val can_peek: Boolean,
    val captured_deal_count: Int,
    val category: Category,
    val category_id: Int,
    val coupon_code: String?,
    val created_at: String,
    val description: String?,
    val id: Int,
    val image: String?,
    val image_blurhash: String,
    val is_static: Boolean,
    val quantity: String?,
    val title: String?,
    val token_amount: String?,
    val type: Int,
    val type_enum: String,
    val valid_from: String?,
    val valid_to: String?
) : Parcelable
