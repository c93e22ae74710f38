/*
 * Holds the single required "deal" argument of the success screen and converts it to and from a
 * Bundle or a SavedStateHandle. Both writers store the deal under the key "deal", choosing
 * Parcelable or Serializable from NearbyDeal's class. Both readers fetch that key and throw
 * IllegalArgumentException when it is missing or holds null. The key has to match the one written
 * by DealListViewFragmentDirections, or reading fails.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.garvefen.dealhuntgo.model.NearbyDeal

import java.io.Serializable

data class DealSuccessFragmentArgs(
    val deal: NearbyDeal
) : NavArgs {
    /**
     * Produces the same Bundle layout that the list screen's action writes, so the result can be
     * passed back through fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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
     * Each call returns a new handle containing only the "deal" entry.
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
        /**
         * The annotation makes this a static method on the JVM, and navArgs relies on that to find
         * fromBundle reflectively.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealSuccessFragmentArgs {
            // The class loader is set so that NearbyDeal's class can be resolved when the
            // parcelled value is read back.
            bundle.classLoader = DealSuccessFragmentArgs::class.java.classLoader
            val __deal : NearbyDeal?
            if (bundle.containsKey("deal")) {
                // The throw branch runs only if NearbyDeal implements neither interface. Since
                // that is a fact about the class, the outcome is the same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java) ||
                        Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
                    // get returns an untyped value, so if the key holds something other than a
                    // NearbyDeal, the cast throws ClassCastException.
                    __deal = bundle.get("deal") as NearbyDeal?
                } else {
                    throw UnsupportedOperationException(NearbyDeal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This catches a key that is present but maps to null. A key that is absent falls
                // through to the else branch below.
                if (__deal == null) {
                    throw IllegalArgumentException("Argument \"deal\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deal\" is missing and does not have an android:defaultValue")
            }
            return DealSuccessFragmentArgs(__deal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DealSuccessFragmentArgs {
            // Unlike fromBundle, this reader sets no class loader and reads the value through the
            // handle's typed get.
            val __deal : NearbyDeal?
            if (savedStateHandle.contains("deal")) {
                if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java) ||
                        Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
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
            return DealSuccessFragmentArgs(__deal)
        }
    }
}
