/*
 * Shows a list of nearby deals passed in as a navigation argument and lets the user open or
 * capture any of them. Adapter callbacks route a row tap to onDealClick, which opens the full deal
 * screen, and a capture to captureDeal. captureDeal needs a current location, sends the device id
 * and coordinates with the deal's id through the view model, and then observes the result. The
 * progress bar shows while the result is loading and hides on success or error. Success moves to
 * the success screen, and the back image pops the back stack.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.DealListAdapter
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentDealListViewBinding
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.LocationHelper
import com.garvefen.dealhuntgo.extensions.PermissionUtils
import com.garvefen.dealhuntgo.extensions.setVerticalLayout
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.model.NearbyDeal
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DealListViewFragment : Fragment(R.layout.fragment_deal_list_view) {
    private val binding by viewBinding(FragmentDealListViewBinding::bind)

    /**
     * The first lambda forwards to onDealClick and the second to onDealCapture; the adapter exists
     * before the view and is attached to the list in onViewCreated.
     */
    private val dealAdapter = DealListAdapter({
        onDealClick(it)
    }, {
        onDealCapture(it)
    })

    private val args by navArgs<DealListViewFragmentArgs>()

    private val dealViewModel by viewModel<DealViewModel>()
    private val pref by inject<AppPreferences>()

    private fun onDealCapture(model: NearbyDeal) {
        captureDeal(model)
    }

    private fun captureDeal(model: NearbyDeal) {
        // With no location, permission is asked for instead, as the coupon screen does.
        val location = LocationHelper.fetchLocation(this)
            ?: return PermissionUtils.requestAccessFineLocationPermission(this)
        // The coordinates come from the location just fetched, so the request uses the device
        // position at capture time, and the deal's id is sent as locationId.
        val data = dealViewModel.captureDeal(
            deviceId = pref.deviceId,
            lat = location.latitude,
            lng = location.longitude,
            locationId = model.id,
        )
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle rather than the
        // fragment's, and each capture adds a new observer.
        data.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    hideProgressBar()
                    // The captured deal itself is handed to the success screen.
                    val direction = DealListViewFragmentDirections
                        .actionDealListViewFragmentToDealSuccessFragment(model)
                    findNavController().navigate(direction)
                }

                Status.ERROR -> {
                    hideProgressBar()
                    // When the error carries no message, a fixed text is used, so the snack bar
                    // always has something to show.
                    snackBar(msg = res.message ?: "Exception not defined")
                }

                Status.LOADING -> {
                    showProgressBar()
                }
            }
        }
    }

    private fun onDealClick(model: NearbyDeal) {
        val action = DealListViewFragmentDirections.actionDealListViewFragmentToFullDealFragment(model)
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView11.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.rcvDeals.setVerticalLayout()
        binding.rcvDeals.adapter = dealAdapter
        // args.list is an Array, so it is copied into a mutable list and cast to ArrayList before
        // being handed to refresh.
        dealAdapter.refresh(args.list.toMutableList() as ArrayList<NearbyDeal>)

    }
}
