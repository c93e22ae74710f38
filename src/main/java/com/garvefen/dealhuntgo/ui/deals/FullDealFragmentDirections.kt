/*
 * Builds the navigation action that leads from the full deal screen to the deal success screen and
 * carries one NearbyDeal. Callers get it only through the companion factory. The navigation
 * library then reads actionId and the arguments Bundle to perform the move.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.model.NearbyDeal
import java.io.Serializable

class FullDealFragmentDirections private constructor() {
  /**
   * Being a data class, two directions holding equal deals compare equal.
   */
  private data class ActionFullDealFragmentToDealSuccessFragment(
    val deal: NearbyDeal
  ) : NavDirections {
    override val actionId: Int = R.id.action_fullDealFragment_to_dealSuccessFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The deal goes under the key "deal", as Parcelable first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
          result.putParcelable("deal", this.deal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NearbyDeal::class.java)) {
          result.putSerializable("deal", this.deal as Serializable)
        } else {
          // If NearbyDeal implements neither interface, each read of arguments throws instead of
          // returning a bundle.
          throw UnsupportedOperationException(NearbyDeal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionFullDealFragmentToDealSuccessFragment(deal: NearbyDeal): NavDirections =
        ActionFullDealFragmentToDealSuccessFragment(deal)
  }
}
