/*
 * Builds the navigation actions that carry a NearbyDeal from the deal list screen to either the
 * full-deal screen or the deal-success screen. Callers get a NavDirections from the companion
 * factories and pass it to a NavController. The controller reads actionId to pick the destination
 * and reads arguments to get a Bundle holding the deal under the key "deal". The two action
 * classes differ only in their action ID.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.model.NearbyDeal

import java.io.Serializable

/**
 * The private constructor means no instance is ever created, so the companion functions are the
 * only entry points.
 */
class DealListViewFragmentDirections private constructor() {
    private data class ActionDealListViewFragmentToFullDealFragment(
        val deal: NearbyDeal
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealListViewFragment_to_fullDealFragment
        /**
         * The getter builds a fresh Bundle on every read, and it only throws when it is read, not
         * when the action is constructed.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on NearbyDeal's class, not on the instance, so every call takes the same
            // branch. If NearbyDeal implements both interfaces, Parcelable wins.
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

    private data class ActionDealListViewFragmentToDealSuccessFragment(
        val deal: NearbyDeal
    ) : NavDirections {
        override val actionId: Int = R.id.action_dealListViewFragment_to_dealSuccessFragment
        override val arguments: Bundle get() {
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
    }

    companion object {
        /**
         * The return type is the NavDirections interface, which keeps the private class hidden.
         * Because it is a data class, two actions with equal deals compare equal.
         */
        fun actionDealListViewFragmentToFullDealFragment(deal: NearbyDeal): NavDirections
                = ActionDealListViewFragmentToFullDealFragment(deal)

        fun actionDealListViewFragmentToDealSuccessFragment(deal: NearbyDeal): NavDirections
                = ActionDealListViewFragmentToDealSuccessFragment(deal)
    }
}
