/*
 * Builds the NavDirections objects for navigation actions that leave the home screen, each pairing
 * an action id with a Bundle of arguments. Callers go through the companion factory functions. The
 * three actions that carry data wrap it in a private data class whose arguments getter builds a
 * new Bundle on every read. The two actions without data use ActionOnlyNavDirections and carry no
 * arguments.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.model.NearbyDeal
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; only its companion is used.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Because this is a data class with an Array field, equals compares the array by reference, so
   * two instances built from equal but distinct arrays are not equal.
   */
  private data class ActionHomeFragmentToDealListViewFragment(
    val list: Array<NearbyDeal>
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_dealListViewFragment

    @Suppress("CHECKRESULT")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Passing Array<NearbyDeal> here compiles only if NearbyDeal implements Parcelable.
        result.putParcelableArray("list", this.list)
        return result
      }
  }

  private data class ActionHomeFragmentToDealSuccessFragment(
    val deal: NearbyDeal
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_dealSuccessFragment

    @Suppress("CHECKRESULT")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks the type at run time: Parcelable is tried first and Serializable second. Any
        // other type throws when arguments is read, not when the directions object is created.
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
  }

  private data class ActionHomeFragmentToFullDealFragment(
    val deal: NearbyDeal
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_fullDealFragment

    @Suppress("CHECKRESULT")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
          // Follows the same Parcelable-then-Serializable rule and "deal" key as the success
          // action.
          result.putParcelable("deal", this.deal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
          result.putSerializable("deal", this.deal as Serializable)
        } else {
          throw UnsupportedOperationException(NearbyDeal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToDealListViewFragment(list: Array<NearbyDeal>): NavDirections =
        ActionHomeFragmentToDealListViewFragment(list)

    /**
     * Returns a plain action with an empty argument set.
     */
    fun actionHomeFragmentToScanBrandFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_scanBrandFragment)

    fun actionHomeFragmentToDealSuccessFragment(deal: NearbyDeal): NavDirections =
        ActionHomeFragmentToDealSuccessFragment(deal)

    fun actionHomeFragmentToFullDealFragment(deal: NearbyDeal): NavDirections =
        ActionHomeFragmentToFullDealFragment(deal)

    fun actionHomeFragmentToSearchCouponFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_searchCouponFragment)
  }
}
