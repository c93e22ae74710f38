/*
 * Converts the one required navigation argument, "deal", between a typed object and a Bundle or
 * SavedStateHandle. The writers store it under the key "deal" as Parcelable or Serializable,
 * depending on which interface NearbyDeal implements, checked at runtime by reflection. The
 * companion readers do the reverse and throw IllegalArgumentException for a missing key or a null
 * value. Either direction throws UnsupportedOperationException if NearbyDeal implements neither
 * interface.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.garvefen.dealhuntgo.model.NearbyDeal
import java.io.Serializable

data class FullDealFragmentArgs(
  val deal: NearbyDeal
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
      result.putParcelable("deal", this.deal as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
      result.putSerializable("deal", this.deal as Serializable)
    } else {
      throw UnsupportedOperationException(NearbyDeal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This makes the same Parcelable-or-Serializable choice as toBundle, but writes into a new
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
      result.set("deal", this.deal as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
      result.set("deal", this.deal as Serializable)
    } else {
      throw UnsupportedOperationException(NearbyDeal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FullDealFragmentArgs {
      // Setting the app's class loader lets the bundle unmarshal the app's NearbyDeal class.
      // Without it, reading a custom Parcelable can fail with ClassNotFoundException.
      bundle.setClassLoader(FullDealFragmentArgs::class.java.classLoader)
      val __deal : NearbyDeal?
      if (bundle.containsKey("deal")) {
        if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java) ||
            Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // check below. A value of a different type would throw ClassCastException.
          __deal = bundle.get("deal") as NearbyDeal?
        } else {
          throw UnsupportedOperationException(NearbyDeal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deal == null) {
          throw IllegalArgumentException("Argument \"deal\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so an absent key is an error rather than a fallback value.
        throw IllegalArgumentException("Required argument \"deal\" is missing and does not have an android:defaultValue")
      }
      return FullDealFragmentArgs(__deal)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullDealFragmentArgs {
      val __deal : NearbyDeal?
      if (savedStateHandle.contains("deal")) {
        if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java) ||
            Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
          // This mirrors fromBundle, using contains and a typed get where fromBundle uses
          // containsKey and a cast, with the same null and missing-key errors.
          __deal = savedStateHandle.get<NearbyDeal?>("deal")
        } else {
          throw UnsupportedOperationException(NearbyDeal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deal == null) {
          throw IllegalArgumentException("Argument \"deal\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deal\" is missing and does not have an android:defaultValue")
      }
      return FullDealFragmentArgs(__deal)
    }
  }
}
