/*
 * Groups a list of NearbyDeal items with one Others and one PageInfo value.
 */
package com.garvefen.dealhuntgo.model

data class Data(
    val edges: ArrayList<NearbyDeal>,
    val others: Others,
    val pageInfo: PageInfo
)
