/*
 * Fills the account screen with the email, username and full name stored in AppPreferences and
 * wires two taps. The delete button navigates to the close-account screen, and linearLayout6 posts
 * false to Constants.isAuthorized.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentAccountBinding
import com.garvefen.dealhuntgo.extensions.Constants
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject

class AccountFragment : Fragment(R.layout.fragment_account) {

    private val binding by viewBinding(FragmentAccountBinding::bind)

    private val pref : AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDelete.setOnClickListener {
            findNavController().navigate(R.id.action_accountFragment_to_closeAccountFragment)
        }
        binding.linearLayout6.setOnClickListener {
            // postValue can be called from any thread, and observers receive false afterwards on
            // the main thread.
            Constants.isAuthorized.postValue(false)
        }

        binding.tvEmail.text = pref.email
        binding.tvUsername.text = pref.username
        // First and last names are joined with one space, so "Ana" and "Lee" show as "Ana Lee".
        binding.tvFullname.text = "${pref.firstName} ${pref.lastName}"
    }
}
