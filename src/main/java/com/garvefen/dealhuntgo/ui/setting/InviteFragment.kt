/*
 * Invite screen whose refer button asks for a referral code through the shared getReferralCode
 * helper, using the device id held in AppPreferences.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentInviteBinding
import com.garvefen.dealhuntgo.ui.getReferralCode
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFragment : Fragment(R.layout.fragment_invite) {
    private val binding by viewBinding(FragmentInviteBinding::bind)
    private val userViewModel: UserViewModel by viewModel()
    private val pref: AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnRefer.setOnClickListener {
            // The device id is read from preferences on each tap, so a value saved after the view
            // was created is used.
            getReferralCode(userViewModel, pref.deviceId)
        }
    }
}
