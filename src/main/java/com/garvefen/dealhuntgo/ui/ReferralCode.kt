/*
 * Requests a referral code for the given device and reacts to each status it reports: a progress
 * bar while loading, a snackbar with the error on failure, and on success the code is copied and a
 * snackbar offers a share action.
 */
package com.garvefen.dealhuntgo.ui

import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.extensions.copyText
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.shareText
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.UserViewModel

/**
 * Generates the referral code for this device, copies it and offers to share it (daily quest and
 * invite screens).
 */
fun Fragment.getReferralCode(userViewModel: UserViewModel, deviceId: Int) {
    // Observing with viewLifecycleOwner ties these updates to the fragment's view, not to the
    // fragment itself.
    userViewModel.generateReferral(deviceId).observe(viewLifecycleOwner) {
        when (it.status) {
            Status.ERROR -> {
                hideProgressBar()
                snackBar(it.message ?: "Exception not defined")
            }
            Status.LOADING -> showProgressBar()
            Status.SUCCESS -> {
                hideProgressBar()
                // A null anywhere along this chain, including a missing code, leads to the
                // "Couldn't retrieve" snackbar rather than a crash.
                val code = it.data?.data?.code
                if (code != null) {
                    copyText(code, false)
                    snackBar("Referral code copied!", 0, "Share Code") {
                        shareText(code)
                    }
                } else {
                    snackBar("Couldn't retrieve referral code")
                }
            }
            else -> {}
        }
    }
}
