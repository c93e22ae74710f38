/*
 * Shows the fragment_name layout with a save button and can send the user's profile fields to the
 * shared UserViewModel, watching the returned result for failures. The view model is injected
 * through Koin.
 */
package com.garvefen.deadhuntgo.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentNameBinding
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullNameFragment: Fragment(R.layout.fragment_name) {

    /**
     * The binding wraps the fragment's view created from fragment_name, so it is only valid
     * between view creation and view destruction.
     */
    private val binding by viewBinding(FragmentNameBinding::bind)
    private val viewModel: UserViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSave.setOnClickListener {
        }
    }

    private fun updateProfile(
        age: Int,
        allow_push_notifications: Boolean,
        first_name: String,
        gender: String,
        image: String,
        image_blurhash: String,
        last_name: String
    ) {

        // Observing with viewLifecycleOwner ends the subscription when the fragment's view is
        // destroyed, not when the fragment itself is.
        viewModel.updateProfile(age, allow_push_notifications, first_name, gender, image, image_blurhash, last_name).observe(viewLifecycleOwner) {
        when(it.status) {
            // Only ERROR results are shown to the user, and a null message falls back to a fixed
            // text; loading and success results do nothing here.
            Status.ERROR -> snackBar(it.message ?: "Exception not defined")
            else -> {}
        }
        }

    }

}
