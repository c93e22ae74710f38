/*
 * Settings menu screen: each of its seven buttons, once tapped, navigates to a different settings
 * destination by calling the fragment's NavController with an action id from the navigation graph.
 * It keeps no state, and the click listeners are attached only after the view exists.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentSettingsBinding
import com.vogey.golf.extensions.viewBinding

class SettingsFragment : Fragment(R.layout.fragment_settings) {
    private val binding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * Listeners are set here rather than in onCreate because the binding is built from the
     * fragment's View, which only exists once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each navigate call looks up the action id from the current destination. If the graph
        // does not declare that action there, Navigation throws IllegalArgumentException.
        binding.btnNotification.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_notificationFragment)
        }
        binding.btnPrivacy.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_privacyFragment)
        }
        binding.btnAccount.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_accountFragment)
        }
        binding.btnReport.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_reportFragment)
        }
        binding.btnAbout.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_aboutFragment)
        }
        binding.btnInvite.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_inviteFragment)
        }
        binding.btnDeals.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_dealsClaimedFragment)
        }
    }
}
