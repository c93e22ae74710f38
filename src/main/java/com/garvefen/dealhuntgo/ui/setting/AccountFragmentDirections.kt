/*
 * Gives the close-account action from the account screen as NavDirections that carry no arguments.
 */
package com.garvefen.dealhuntgo.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToCloseAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_closeAccountFragment)
  }
}
