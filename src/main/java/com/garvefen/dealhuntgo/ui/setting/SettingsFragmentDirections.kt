/*
 * Builds NavDirections for every action that leaves the settings screen, one companion factory per
 * action id. Each wraps its id in an ActionOnlyNavDirections, which carries no arguments, so the
 * result can be passed straight to NavController.navigate.
 */
package com.garvefen.dealhuntgo.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvefen.dealhuntgo.R

/**
 * The private constructor allows no instances, so the companion factories are the only way in.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * The destination receives an empty argument bundle, because ActionOnlyNavDirections holds
         * only the action id.
         */
        fun actionSettingsFragmentToNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationFragment)

        fun actionSettingsFragmentToPrivacyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_privacyFragment)

        fun actionSettingsFragmentToAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountFragment)

        fun actionSettingsFragmentToReportFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_reportFragment)

        fun actionSettingsFragmentToAboutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment)

        fun actionSettingsFragmentToInviteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_inviteFragment)

        fun actionSettingsFragmentToNotificationSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationSettingFragment)

        fun actionSettingsFragmentToDealsClaimedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_dealsClaimedFragment)
    }
}
