/*
 * Shows the user's notifications and marks them read when a row is tapped. onViewCreated sets up
 * the list and observes getNotification: loading shows the progress bar, success fills the
 * adapter, and error shows a snackbar. Every tap runs markReadNotification, which observes a
 * second LiveData from the same view model and shows either the server's message or the error in a
 * snackbar.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.NotificationAdapter
import com.garvefen.dealhuntgo.databinding.FragmentNotificationBinding
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.setVerticalLayout
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.HomeViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's notifications; a tap marks them read (the API marks all of them at once).
 */
class NotificationFragment : Fragment(R.layout.fragment_notification) {
    private val binding by viewBinding(FragmentNotificationBinding::bind)
    private val viewModel: HomeViewModel by viewModel()
    /**
     * The adapter is built with the fragment, before any view exists. Its callback uses
     * viewLifecycleOwner, which is only available between onCreateView and onDestroyView, so taps
     * must come from a live view.
     */
    private val notificationAdapter = NotificationAdapter { markReadNotification() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setVerticalLayout()
        binding.recyclerView.adapter = notificationAdapter
        viewModel.getNotification().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // If data or edges is missing, refresh receives null instead of this line
                    // throwing.
                    notificationAdapter.refresh(it.data?.data?.edges)
                }
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
            }
        }
    }

    private fun markReadNotification() {
        viewModel.markReadNotification().observe(viewLifecycleOwner) {
            // LOADING goes to the else branch, so marking read shows no progress bar. A success
            // without a message shows nothing.
            when (it.status) {
                Status.SUCCESS -> it.data?.message?.let { message -> snackBar(message) }
                Status.ERROR -> snackBar(it.message ?: "Exception not defined")
                else -> {}
            }
        }
    }
}
