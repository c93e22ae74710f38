/*
 * Runs the purchase of partial peeks through in-app billing, driven by the view lifecycle. On view
 * creation it opens the billing connection, starts watching purchase results and asks the server
 * whether peeks can be bought, which decides what the Buy button does. Tapping Buy fetches the buy
 * details, whose product key starts the billing flow. The purchase token that comes back is then
 * confirmed with the server, together with the stored device id. The billing connection is closed
 * when the fragment itself is destroyed.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentDailyQuestBinding
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.garvefen.dealhuntgo.viewmodels.InAppViewModel
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DailyQuestFragment : Fragment(R.layout.fragment_daily_quest) {

    private val binding: FragmentDailyQuestBinding by viewBinding(FragmentDailyQuestBinding::bind)
    private val viewModel: InAppViewModel by viewModel()
    private val dealViewModel: DealViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val pref: AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The connection is opened in every onViewCreated but closed only in onDestroy, so it
        // spans the fragment's lifetime while the observers below are tied to each view.
        viewModel.startBillingConnection()
        // The purchase observer is registered before any flow can be launched, so a result posted
        // by the view model after the billing flow has a listener.
        observePurchase()
        getPeekDetails()

        binding.btnRefer.setOnClickListener {
            getReferralCode(userViewModel, pref.deviceId)
        }
    }

    private fun getPeekDetails() {
        dealViewModel.buyingPeek().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // If any level of the response is null, this is treated as the buying limit
                    // being reached, and this branch sets no click listener on the Buy button.
                    val partialPeeks = it.data?.data?.can_buy_partial_peeks
                    if (partialPeeks != null) {
                        if (partialPeeks.status) {
                            // The button fetches the buy details, which start the billing flow
                            binding.btnBuy.setOnClickListener { buyPeekDetails() }
                        } else {
                            // When buying isn't allowed, the button only shows the server's
                            // reason.
                            binding.btnBuy.setOnClickListener {
                                snackBar(partialPeeks.message)
                            }
                        }
                    } else {
                        snackBar("Buying limit reached")
                    }
                }
                else -> {}
            }
        }
    }

    private fun buyPeekDetails() {
        dealViewModel.buyPeekDetails().observe(viewLifecycleOwner) { responseResource ->
            when (responseResource.status) {
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(responseResource.message ?: "Exception not defined")
                }
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // A purchase result reaches observePurchase through the view model.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The product key is passed even when it is null, for example when the
                        // response lacks that field.
                        viewModel.launchBillingFlow(
                            requireActivity(),
                            responseResource.data?.data?.partial_peek_buy_iap_key_google?.value
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun buyPlan(receipt: String, deviceId: Int) {
        // The receipt is the purchase token from observePurchase, and the device id comes from
        // preferences.
        dealViewModel.confirmBuy(receipt, deviceId).observe(viewLifecycleOwner) { responseResource ->
            when (responseResource.status) {
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(responseResource.message ?: "Exception not defined")
                }
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // A missing server message gives an empty snackbar.
                    snackBar(responseResource.data?.message ?: "")
                }
                else -> {}
            }
        }
    }

    private fun observePurchase() {
        viewModel.purchaseLiveResponse.observe(viewLifecycleOwner) {
            // Only success with a non-empty token confirms the purchase. For example, success with
            // a null or "" token, or any result with success false, falls through to "Purchase
            // failed!".
            if (it.success) {
                if (!it.token.isNullOrEmpty()) {
                    buyPlan(it.token, pref.deviceId)
                    return@observe
                }
            }
            snackBar("Purchase failed!")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the start call in onViewCreated, which may run several times if the view is
        // recreated.
        viewModel.endBillingConnection()
    }
}
