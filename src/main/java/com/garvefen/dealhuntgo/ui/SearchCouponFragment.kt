/*
 * Shows a searchable list of coupons and a detail dialog for each. When the view is created it
 * wires back navigation, attaches the adapter, loads coupons from the view model into couponList,
 * and filters that cached list by category name as the search text changes. Tapping a coupon
 * records a view with the device location when one is available, otherwise asks for fine-location
 * permission, and then opens a dialog with the coupon's name and code. couponList is the state
 * shared between the loading observer and the search watcher.
 */
package com.garvefen.dealhuntgo.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.CouponAdapter
import com.garvefen.dealhuntgo.databinding.DialogCouponViewBinding
import com.garvefen.dealhuntgo.databinding.FragmentSearchCouponBinding
import com.garvefen.dealhuntgo.extensions.LocationHelper
import com.garvefen.dealhuntgo.extensions.PermissionUtils
import com.garvefen.dealhuntgo.extensions.copyText
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.setVerticalLayout
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.model.CouponsResponse
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class SearchCouponFragment : Fragment(R.layout.fragment_search_coupon) {

    private val binding: FragmentSearchCouponBinding by viewBinding(FragmentSearchCouponBinding::bind)
    private val viewModel: DealViewModel by viewModel()
    private val couponAdapter = CouponAdapter(::onViewClick)
    /**
     * Holds the full, unfiltered coupons as loaded; the search watcher builds new filtered lists
     * from it and never changes it.
     */
    private val couponList = arrayListOf<CouponsResponse.Data.Edge>()

    /**
     * called when click Deal to show Coupon Detail
     */
    private fun onViewClick(item: CouponsResponse.Data.Edge) {
        // When no location is returned, the permission request is made instead and no view is
        // recorded for this tap.
        if (LocationHelper.fetchLocation(this) == null) {
            PermissionUtils.requestAccessFineLocationPermission(this)
        } else {
            addCouponView(
                item.id,
                LocationHelper.fetchLocation(this)!!
            )
        }
        // Runs on both branches, so the dialog opens whether or not a location was available.
        showCoupon(item)
    }


    /**
     * open a dialog to show coupon info
     */
    private fun showCoupon(
        item: CouponsResponse.Data.Edge,
    ) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val binding = DialogCouponViewBinding.inflate(layoutInflater)
        // The dialog is created before the listeners are set so the close button's listener can
        // refer to it.
        val dialog = alertDialogBuilder.create()
        // Makes the window background transparent so only the inflated layout's own drawing is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.apply {
            tvName.text = item.name
            tvCode.text = item.code
            btnCopy.setOnClickListener {
                copyText(item.code, true)
            }
            btnClose.setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(binding.root)
        // With cancelling turned off, the back key and taps outside do not close the dialog,
        // leaving the close button as the way out.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun addCouponView(couponId: Int, location: Location) {
        viewModel.addCouponView(
            couponId,
            location.latitude,
            location.longitude
        ).observe(viewLifecycleOwner) {
            // Only an error has a visible effect here, a snackbar message; success and loading
            // states are ignored.
            when (it.status) {
                Status.SUCCESS -> {

                }
                Status.ERROR -> {
                    snackBar(it.message ?: "Error: exception not defined")
                }
                Status.LOADING -> {

                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.rcvDeals.apply {
            adapter = couponAdapter
            setVerticalLayout()
        }
        // Observes with viewLifecycleOwner, so it has to run here after the view exists.
        getCoupons()
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Matching is trimmed and case-insensitive on the category name: typing " Food "
                // becomes "food" and matches a category named "Fast Food". Empty or
                // whitespace-only text shows the whole cached list again.
                if (p0.toString().trim().isNotEmpty()) {
                    val filteredlist: ArrayList<CouponsResponse.Data.Edge> =
                        couponList.asSequence()
                        .filter { it.category.name.lowercase().contains(p0.toString().trim().lowercase()) }
                        .toCollection(ArrayList())
                    couponAdapter.refresh(filteredlist)
                }else{
                    couponAdapter.refresh(couponList)
                }
            }
        })

    }


    private fun getCoupons() {
        viewModel.getCoupons().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    hideProgressBar()
                    // Appends the returned edges to the cache, or nothing if edges is null. When
                    // the response or its data is null, the cache is cleared instead.
                    it.data?.data?.let { data ->
                        couponList.addAll(data.edges ?: arrayListOf())
                        couponAdapter.refresh(couponList)
                    } ?: couponList.clear()

                }
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Error: exception not defined")
                }
            }
        }
    }
}
