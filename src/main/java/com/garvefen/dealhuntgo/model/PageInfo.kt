/*
 * Plain holder for page count, more-results flag and next cursor.
 */
package com.garvefen.dealhuntgo.model

data class PageInfo(
    val count: Int,
    val hasMore: Boolean,
    val nextCursor: String
)
