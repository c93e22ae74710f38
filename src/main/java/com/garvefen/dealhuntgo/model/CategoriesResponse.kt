/*
 * Wraps one CategoriesData payload together with a boolean success flag.
 */
package com.garvefen.dealhuntgo.model

data class CategoriesResponse(val data: CategoriesData, val success: Boolean)
