/*
 * Lists the user's captured deals from DealViewModel and lets them be claimed. The adapter gets
 * the same claimDeal for both of its callbacks, so row and button act alike; each claim starts its
 * own request whose observer shows the progress bar and then the server's message or error.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.DealListAdapter
import com.garvefen.dealhuntgo.databinding.FragmentDealsClaimedBinding
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.setVerticalLayout
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.model.NearbyDeal
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The deals the user captured; tapping one (row or button) claims it.
 */
class DealsClaimedFragment : Fragment(R.layout.fragment_deals_claimed) {
    private val binding by viewBinding(FragmentDealsClaimedBinding::bind)
    private val dealViewModel: DealViewModel by viewModel()
    /**
     * Built with the fragment, so it outlives a recreated view and is reattached in onViewCreated.
     */
    private val dealAdapter = DealListAdapter(::claimDeal, ::claimDeal)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvDealsClaimed.setVerticalLayout()
        binding.rcvDealsClaimed.adapter = dealAdapter
        dealViewModel.myCaptureDeal().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // A response without data or edges is passed as an empty list.
                    dealAdapter.refresh(it.data?.data?.edges ?: arrayListOf())
                }
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
            }
        }
    }

    private fun claimDeal(deal: NearbyDeal) {
        // Every tap registers a new observer, bound to the view lifecycle, so repeated taps run
        // separate claims and stop being observed when the view is destroyed.
        dealViewModel.claimDeal(deal.id).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // Success without a message shows nothing beyond hiding the progress bar.
                    it.data?.message?.let { message -> snackBar(message) }
                }
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
            }
        }
    }
}
