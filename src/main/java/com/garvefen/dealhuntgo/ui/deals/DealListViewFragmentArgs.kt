/*
 * Converts the one required argument, an array of NearbyDeal stored under the key "list", between
 * a typed object and a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the
 * array. fromBundle and fromSavedStateHandle read it back by casting each element into a new
 * NearbyDeal array. Both readers throw IllegalArgumentException when the key is absent or holds
 * null, so callers must always supply a non-null list.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.garvefen.dealhuntgo.model.NearbyDeal

data class DealListViewFragmentArgs(
  val list: Array<NearbyDeal>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("list", this.list)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("list", this.list)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DealListViewFragmentArgs {
      // The class loader is set so the parcelable NearbyDeal items can be rebuilt from the bundle.
      bundle.setClassLoader(DealListViewFragmentArgs::class.java.classLoader)
      val __list : Array<NearbyDeal>?
      if (bundle.containsKey("list")) {
        val __array = bundle.getParcelableArray("list")
        __list = if (__array != null) {
          // The stored array comes back as Parcelable elements, so each one is cast; for example,
          // three stored items become a new three-element NearbyDeal array in the same order.
          Array<NearbyDeal>(__array.size) {
            __array[it] as NearbyDeal
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null is rejected separately from a missing key, with its
      // own message.
      if (__list == null) {
        throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
      }
      return DealListViewFragmentArgs(__list)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DealListViewFragmentArgs {
      val __list : Array<NearbyDeal>?
      if (savedStateHandle.contains("list")) {
        // This mirrors fromBundle's presence check, null check and element casts for state kept in
        // a SavedStateHandle.
        val __array = savedStateHandle.get<Array<Parcelable?>?>("list")
        __list = if (__array != null) {
          Array<NearbyDeal>(__array.size) {
            __array[it] as NearbyDeal
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      if (__list == null) {
        throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value")
      }
      return DealListViewFragmentArgs(__list)
    }
  }
}
