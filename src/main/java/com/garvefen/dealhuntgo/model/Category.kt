/*
 * Parcelable category record where @Parcelize generates the parceling code; isSelected is the only
 * mutable field and defaults to false.
 */
package com.garvefen.dealhuntgo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(val created_at: String, val id: Int, val image: String, val name: String, var isSelected: Boolean = false) : Parcelable
