/*
 * Pairs a mutable ArrayList of Category items with one PageInfo value.
 */
package com.garvefen.dealhuntgo.model

data class CategoriesData(val edges: ArrayList<Category>, val pageInfo: PageInfo)
