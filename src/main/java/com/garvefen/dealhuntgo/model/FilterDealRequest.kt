/*
 * Carries optional category ids and deal types for filtering deals, with deal types defaulting to
 * null.
 */
package com.garvefen.dealhuntgo.model

data class FilterDealRequest(
    val category_ids: List<Int>?,
    val deal_types: String? = null
)
