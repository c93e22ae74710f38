/*
 * Shows one nearby deal received through navigation arguments and lets the user capture it.
 * onViewCreated reads the deal, wires the back and capture buttons, and fills the text and image
 * views from the deal and its nested advertiser. captureDeal gets the current location, asks the
 * view model to capture the deal with the stored device id, and observes the returned result. It
 * shows progress while loading and a snackbar on error, and on success it moves to the success
 * screen with the same deal.
 */
package com.garvefen.dealhuntgo.ui.deals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentFullDealBinding
import com.garvefen.dealhuntgo.extensions.LocationHelper
import com.garvefen.dealhuntgo.extensions.PermissionUtils
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.loadImageFromUrl
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.model.NearbyDeal
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullDealFragment : Fragment(R.layout.fragment_full_deal) {

    private val binding by viewBinding(FragmentFullDealBinding::bind)
    private val args: FullDealFragmentArgs by navArgs()
    private val dealViewModel: DealViewModel by viewModel()
    private val pref: AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs builds this through FullDealFragmentArgs.fromBundle, so a missing or null deal
        // throws there before reaching this line.
        val deal = args.deal

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnCapture.setOnClickListener {
          captureDeal(deal)
        }

        binding.tvDeal.text = deal.title
        binding.tvType.text = deal.category
        // The advertiser fields are read through safe calls, so a deal without a nested deal or
        // advertiser leaves these views with null text instead of crashing.
        binding.tvCategory.text = deal.deal?.advertiser?.bio
        binding.tvAddress.text = deal.deal?.advertiser?.address
        binding.ivAd.loadImageFromUrl(deal.deal?.advertiser?.image)
        binding.tvAdName.text = deal.deal?.advertiser?.first_name
        // The distance is shown as raw meters with no unit conversion; for example, 1500 is shown
        // as "1500 m".
        binding.tvDistance.text = "${deal.distance_in_meter} m"
    }

    /**
     * Sends the device id, current coordinates and deal id. Observing with viewLifecycleOwner
     * removes the observer when the view is destroyed. With no location, permission is asked for
     * instead, as the coupon screen does.
     */
    private fun captureDeal(deal: NearbyDeal) {
        val location = LocationHelper.fetchLocation(this)
            ?: return PermissionUtils.requestAccessFineLocationPermission(this)
        dealViewModel.captureDeal(
            pref.deviceId,
            location.latitude,
            location.longitude,
            deal.id
        ).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                // LOADING can be emitted before the final status, so every later branch hides the
                // progress bar again.
                Status.LOADING -> showProgressBar()
                Status.ERROR -> {
                    hideProgressBar()
                    // A null error message falls back to a fixed text, so the snackbar is never
                    // given null.
                    snackBar(res.message ?: "Exception not defined")
                }
                Status.SUCCESS -> {
                    hideProgressBar()
                    // The same deal object is passed on, so the success screen gets the deal the
                    // user captured.
                    val action = FullDealFragmentDirections.actionFullDealFragmentToDealSuccessFragment(deal)
                    findNavController().navigate(action)

                }
                else -> {
                }
            }
        }
    }
}
