/*
 * Exposes the onboarding-to-home action as argument-free NavDirections through a companion
 * factory, and the private constructor blocks instances.
 */
package com.garvefen.dealhuntgo.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R

class OnboardFragmentDirections private constructor() {
  companion object {
    fun actionOnboardFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardFragment_to_homeFragment)
  }
}
