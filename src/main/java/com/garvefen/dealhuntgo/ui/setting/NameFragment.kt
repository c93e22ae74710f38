/*
 * Collects a username, plus a referral entry when reached from registration, then checks the name
 * and sets up the account through UserViewModel. Save runs the steps in a fixed order: a local
 * empty check, then checkUsername, and setupAccount only when the server answers
 * USERNAME_AVAILABLE. Both calls share the same progress bar and snackbar handling, and a
 * successful setup navigates on to the interest screen.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentNameBinding
import com.garvefen.dealhuntgo.extensions.hide
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.show
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NameFragment : Fragment(R.layout.fragment_name) {
    private val binding by viewBinding(FragmentNameBinding::bind)
    private val viewModel by viewModel<UserViewModel>()
    /**
     * Navigation arguments; only fromRegister is read, and it decides whether the referral field
     * and its label are visible.
     */
    private val args by navArgs<NameFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // check if come from register screen
        if (args.fromRegister) {
            binding.referral.show()
            binding.tvReferral.show()
        } else {
            binding.referral.hide()
            binding.tvReferral.hide()
        }

        binding.btnSave.setOnClickListener {
            // Only null or zero-length text is rejected here; a name made only of spaces, such as
            // "  ", passes on to the server check.
            if (binding.etUserName.text.isNullOrEmpty())
                Toast.makeText(context, "You did not enter a username", Toast.LENGTH_SHORT).show()
            else
                checkUsername()
        }
    }

    private fun checkUsername() {
        viewModel.checkUsername(binding.etUserName.text.toString()).observe(viewLifecycleOwner) {
            when (it.status) {
                // When success to load check username
                Status.SUCCESS -> {
                    hideProgressBar()
                    // Only the exact code USERNAME_AVAILABLE continues to setup; any other code,
                    // or missing data, shows the server message or the fallback "Unavailable".
                    if (it.data?.code == "USERNAME_AVAILABLE") {
                        setupAccount()
                    } else snackBar(it.data?.message ?: "Unavailable")
                }
                // when failed to check username
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
                // when loading
                Status.LOADING -> showProgressBar()
            }
        }
    }

    private fun setupAccount() {
        // The referral text is sent even when its field is hidden, so outside registration it
        // carries whatever that field holds.
        viewModel.setupAccount(
            binding.etUserName.text.toString(),
            binding.edtReferral.text.toString()
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                // When success to setup Account
                Status.SUCCESS -> {
                    hideProgressBar()
                    findNavController().navigate(R.id.action_nameFragment_to_interestFragment)
                }
                // when failed to setup account
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
                // when loading
                Status.LOADING -> showProgressBar()
            }
        }
    }

}
