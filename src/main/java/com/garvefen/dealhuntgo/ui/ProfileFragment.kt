/*
 * Fills the profile form from stored AppPreferences when the view is created. It also sends
 * profile changes through UserViewModel and shows the progress of the returned LiveData with a
 * progress bar and a snackbar. Loading shows the bar, while success or error hides it, and an
 * error also shows its message.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentProfileBinding
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    private val binding by viewBinding(FragmentProfileBinding::bind)
    private val viewModel by viewModel<UserViewModel>()
    private val pref by inject<AppPreferences>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProfileData()
    }

    /**
     * Passes its arguments, in the same order, to viewModel.updateProfile and observes the result.
     */
    private fun updateProfile(
        age: Int,
        allow_push_notifications: Boolean,
        first_name: String,
        gender: String,
        image: String,
        image_blurhash: String,
        last_name: String,
    ) {
        val data = viewModel.updateProfile(
            age,
            allow_push_notifications,
            first_name,
            gender,
            image,
            image_blurhash,
            last_name
        )
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; each
        // call adds its own observer on the data it gets back.
        data.observe(viewLifecycleOwner) { responseResource ->
            when (responseResource.status) {
                Status.SUCCESS -> {
                    hideProgressBar()
                }

                Status.LOADING -> {
                    showProgressBar()
                }

                Status.ERROR -> {
                    hideProgressBar()
                    // A null message falls back to fixed text, so the snackbar is never shown
                    // empty.
                    snackBar(responseResource.message ?: "Exception not defined")
                }
            }
        }
    }

    private fun setProfileData() {
        // A null lastName becomes empty, leaving "Ann " with a trailing space for a first name of
        // Ann.
        binding.edtFullname.setText("${pref.firstName} ${pref.lastName ?: ""}")
        // Null age, gender and interests show as empty fields, while username is set with no
        // fallback.
        binding.edtAge.setText(pref.age ?: "")
        binding.edtGender.setText(pref.gender ?: "")
        binding.edtUsername.setText(pref.username)
        binding.edtInterest.setText(pref.interests ?: "")
    }
}
