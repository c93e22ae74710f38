/*
 * Shows the account-closing screen: a web view filled with fixed HTML text and a delete button
 * that asks SettingViewModel to request account deletion. The result is observed for the view's
 * lifecycle and shown in a snackbar, as either the error message or the server's success message.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentCloseAccountBinding
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.SettingViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CloseAccountFragment : Fragment(R.layout.fragment_close_account) {
    private val binding: FragmentCloseAccountBinding by viewBinding(FragmentCloseAccountBinding::bind)
    private val viewModel by viewModel<SettingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.loadData("Text need to load from backend.", "text/html", "UTF-8")

        binding.btnDelete.setOnClickListener {
            // Every tap calls requestAccountDeletion again and observes what it returns with
            // viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.requestAccountDeletion().observe(viewLifecycleOwner) {
                when (it.status) {
                    // When failed to close account
                    Status.ERROR -> snackBar(it.message ?: "Exception not defined")
                    // When success to close account
                    Status.SUCCESS -> it.data?.message?.let { message -> snackBar(message) }
                    else -> {}
                }
            }
        }
    }
}
