/*
 * Shows the success screen for a single NearbyDeal received as the "deal" navigation argument. The
 * deal's title, advertiser first name, token amount and image fill the views, and a back button
 * jumps to the home destination.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentDealSuccessBinding
import com.garvefen.dealhuntgo.extensions.loadImageFromUrl
import com.vogey.golf.extensions.viewBinding

class DealSuccessFragment : Fragment(R.layout.fragment_deal_success) {
    private val binding by viewBinding(FragmentDealSuccessBinding::bind)
    /**
     * navArgs builds the args lazily on first access by calling DealSuccessFragmentArgs.fromBundle
     * on the fragment's arguments, so a missing or null deal throws here.
     */
    private val args: DealSuccessFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnBack.setOnClickListener {
                // Navigates straight to the home destination by ID instead of popping the back
                // stack.
                findNavController().navigate(R.id.homeFragment)
            }
            val nearbyDeal = args.deal
            // The inner deal and its fields are nullable, so if any of them is absent, null is
            // passed as the format argument.
            tvName.text = getString(R.string.name_1_s, nearbyDeal.deal?.title)
            tvOwner.text =
                getString(R.string.owner_1_s, nearbyDeal.deal?.advertiser?.first_name)
            tvAmount.text = getString(R.string.value_1_s, nearbyDeal.deal?.token_amount)
            imageView8.loadImageFromUrl(nearbyDeal.deal?.image)
        }
    }

}
