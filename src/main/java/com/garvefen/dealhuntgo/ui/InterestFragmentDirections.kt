/*
 * Builds NavDirections for the interest-to-onboarding action; the private constructor leaves the
 * companion function as the only entry point.
 */
package com.garvefen.dealhuntgo.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R

class InterestFragmentDirections private constructor() {
    companion object {
        fun actionInterestFragmentToOnboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_interestFragment_to_onboardFragment)
    }
}
