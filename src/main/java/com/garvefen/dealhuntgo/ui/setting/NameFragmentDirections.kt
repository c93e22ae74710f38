/*
 * Builds the navigation action from the name screen to the interest screen. It carries no
 * arguments, so only the action id is passed.
 */
package com.garvefen.dealhuntgo.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R

class NameFragmentDirections private constructor() {
    companion object {
        fun actionNameFragmentToInterestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nameFragment_to_interestFragment)
    }
}
