/*
 * Drives the home screen: a Google map that follows the device's location, loads deals near it,
 * plots them as markers and lets the user browse, filter, peek at or capture them. Location fixes
 * arrive through locationCallback and are kept in the location field, which every deal, peek and
 * capture request reads, so those actions wait until a first fix exists. Map work can only start
 * after onMapReady stores mMap, which is also where location updates first begin; onPause stops
 * them and onResume restarts them. Each server call returns an observable result whose LOADING,
 * SUCCESS and ERROR states drive the progress bar, navigation or a snackbar.
 */
package com.garvefen.dealhuntgo.ui

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.DealAdapter
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentHomeBinding
import com.garvefen.dealhuntgo.extensions.LocationHelper
import com.garvefen.dealhuntgo.extensions.MapHelper
import com.garvefen.dealhuntgo.extensions.PermissionUtils
import com.garvefen.dealhuntgo.extensions.hide
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.setHorizontalLayout
import com.garvefen.dealhuntgo.extensions.show
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.model.NearByDealResponse
import com.garvefen.dealhuntgo.model.NearbyDeal
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.garvefen.dealhuntgo.viewmodels.HomeViewModel
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : Fragment(R.layout.fragment_home), OnMapReadyCallback {
    private val binding by viewBinding(FragmentHomeBinding::bind)
    private lateinit var mMap: GoogleMap
    private val viewModel: HomeViewModel by viewModel()
    private val dealViewModel: DealViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val pref: AppPreferences by inject()
    /**
     * The adapter calls back into onDealCapture and onDealClick for the two actions on a deal
     * card; its list is also searched by the marker click listener.
     */
    private val dealAdapter = DealAdapter(this::onDealCapture, this::onDealClick)
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var currentMarker: Marker? = null
    /**
     * Last known fix, null until the first location result and never reset to null afterwards. It
     * survives onPause, so after a resume the old fix is used until a new one arrives.
     */
    private var location: Location? = null
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            result.locations.firstOrNull()?.let { location ->
                if (this@HomeFragment.location == null) {
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude), 15f
                        )
                    )
                }
                this@HomeFragment.location = location
                val currentLoc = LatLng(location.latitude, location.longitude)
                val markerOptions =
                    MarkerOptions().position(currentLoc).icon(MapHelper.createCustomCurrentMarker(this@HomeFragment))
                // The old marker is removed before the new one is added, so at most one
                // current-location marker exists. mMap.clear() in getNearByDeals also removes it,
                // and the next fix puts it back.
                currentMarker?.remove()
                currentMarker = mMap.addMarker(markerOptions)

            }
        }
    }
    /**
     * Does nothing until a fix exists. It sends no peek code, so the reload is an ordinary
     * filtered search.
     */
    fun onFilterSelected(list : List<Int>) {
        if (location != null) {
            getNearByDeals(location!!.latitude, location!!.longitude, list)
        }
    }

    /**
     * Guards captureDeal, which dereferences location with !!; a tap before the first fix is
     * silently ignored.
     */
    private fun onDealCapture(deal: NearbyDeal) {
        if (location != null) {
            captureDeal(deal)
        }
    }

    private fun onDealClick(deal: NearbyDeal) {
        // The tapped deal is passed as the navigation argument to the full deal screen.
        val action = HomeFragmentDirections.actionHomeFragmentToFullDealFragment(deal)
        findNavController().navigate(action)
    }

    /**
     * Sends the device id, current coordinates and deal id. It requires a non-null location, which
     * its only caller checks.
     */
    private fun captureDeal(deal: NearbyDeal) {
        val captureDeal = dealViewModel.captureDeal(
            pref.deviceId,
            location!!.latitude,
            location!!.longitude,
            deal.id
        )
        // The observer is bound to viewLifecycleOwner, so it stops receiving states once the view
        // is destroyed. On success the same deal is passed to the deal success screen.
        captureDeal.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    hideProgressBar()
                    val action =
                        HomeFragmentDirections.actionHomeFragmentToDealSuccessFragment(deal)
                    findNavController().navigate(action)
                }

                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(res.message ?: "Exception not defined")
                }

                else -> {}
            }
        }
    }

    /**
     * Loads the profile on each view creation to show the peek count and decide what tapping it
     * does.
     */
    private fun getUserProfile() {
        val profileResponse = userViewModel.myProfile()
        profileResponse.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    hideProgressBar()
                    binding.tvPeeks.text =
                        getString(
                            R.string._1_s_peek_s,
                            res.data?.data?.peek_amount ?: "0"
                        )
                    // A missing amount counts as 0. With 4 or more, e.g. 4, both the count text
                    // and its icon start a peek; with 3 they only show the snackbar. The listeners
                    // are replaced on each successful load.
                    if ((res.data?.data?.peek_amount ?: 0) >= 4) {
                        binding.tvPeeks.setOnClickListener { applyPeek() }
                        binding.imageView3.setOnClickListener { applyPeek() }
                    } else {
                        binding.tvPeeks.setOnClickListener {
                            snackBar("Need 4 partial peeks")
                        }
                        binding.imageView3.setOnClickListener {
                            snackBar("Need 4 partial peeks")
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(res.message ?: "Exception not defined")
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client must exist before onMapReady, which starts location updates, and before
        // onPause, which removes them.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(
            this
        )
        binding.rcvDeals.setHorizontalLayout()
        binding.rcvDeals.adapter = dealAdapter
        binding.btnCamera.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSearchCouponFragment())
        }
        getUserProfile()
    }

    /**
     * With no fix yet, location is asked for again, as a snap does, and nothing is sent.
     */
    private fun applyPeek() {
        // The peek is not retried once the fix arrives, so the user has to tap again.
        if (location == null) return getCurrentLocation()
        val peek = dealViewModel.applyPeek(
            location!!.latitude,
            location!!.longitude,
            pref.deviceId
        )
        peek.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    hideProgressBar()
                    // The code from the peek response is sent with the deals request, without
                    // filters; a null code gives an ordinary search.
                    if (location != null) {
                        getNearByDeals(
                            location!!.latitude,
                            location!!.longitude,
                            peekCode = res.data?.data?.code
                        )
                    }
                }

                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(res.message ?: "Exception not defined")
                }

                else -> {}
            }
        }
    }

    private fun getCurrentLocation() {
        LocationHelper.ifHasPermission(this) {
            // Asks for high-accuracy fixes about every 10 seconds, accepting them as often as
            // every 5 seconds.
            val locationRequest = LocationRequest.create().apply {
                interval = 10000  // 10 seconds
                fastestInterval = 5000  // 5 seconds
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            // Reusing the same callback means a repeat call, such as from the snap button or
            // onResume, replaces the earlier request instead of adding a second one. A null looper
            // delivers results on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
        }
    }

    /**
     * Every caller checks location first, which addDealsToMap relies on when it reads location!!.
     */
    private fun getNearByDeals(
        lat: Double,
        lng: Double,
        filters: List<Int>? = null,
        peekCode: String? = null
    ) {
        val response = viewModel.getNearByDeals(lat, lng, filters,peekCode)
        response.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {
                    // The map is cleared before plotting, so markers from an earlier search never
                    // remain. An empty result leaves the map blank apart from the next location
                    // marker, and the buttons keep their earlier setup.
                    mMap.clear()
                    hideProgressBar()
                    val edges = res.data?.data?.edges
                    if (edges.isNullOrEmpty().not()) {
                        addDealsToMap(edges)
                        // res.data is non-null here because edges came from it and were non-empty.
                        setButtons(res.data!!)
                    } else snackBar("No deals near you")
                }

                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(res.message ?: "Exception not defined")
                }

                else -> {}
            }
        }
    }

    /**
     * Replaces the snap button's listener from onMapReady: after a successful search, tapping it
     * no longer searches but shows the list row and filter button, hides the snap layout and fills
     * the adapter. Each listener captures the data of the latest successful search.
     */
    private fun setButtons(data: NearByDealResponse) {
        binding.btnSnap.text = "Start Hunting"
        binding.btnSnap.setOnClickListener {
            binding.linearLayout8.show()
            binding.btnFilter.show()
            binding.lloSnapBtn.hide()
            dealAdapter.refresh(data.data.edges)
        }
        binding.btnFilter.setOnClickListener {
            // A new bottom sheet is created per tap; its tag is still null because it has not been
            // added yet.
            val bottomSheet = FilterFragment()
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
        }
        binding.btnList.setOnClickListener {
            // The whole result list is passed as an array argument to the list screen.
            val action = HomeFragmentDirections.actionHomeFragmentToDealListViewFragment(
                data.data.edges.toTypedArray()
            )

            findNavController().navigate(action)
        }

    }

    /**
     * Adds one marker per deal with the deal stored as its tag, which the marker click listener
     * reads, then fits the camera to all deals plus the user. Because the user's position is
     * always included, the bounds are never empty even if edges is null.
     */
    private fun addDealsToMap(edges: ArrayList<NearbyDeal>?) {
        val builder = LatLngBounds.Builder()

        edges?.forEach { deal ->
            val marker = mMap.addMarker(
                MarkerOptions()
                    .position(LatLng(deal.lat.toDouble(), deal.lng.toDouble()))
                    .icon(MapHelper.createCustomMarker(this))

            )
            marker?.tag = deal
            // Include the location in the bounds
            builder.include(LatLng(deal.lat.toDouble(), deal.lng.toDouble()))
        }

        // Include the current location in the bounds
        builder.include(LatLng(location!!.latitude, location!!.longitude))

        val bounds = builder.build() // Build the bounds object
        // Padding is in pixels and keeps markers away from the map's edges.
        val padding = 300 // Define padding here
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    /**
     * Location updates first start from here (onResume restarts them after a pause). The callback
     * uses mMap, which stays uninitialised until this point.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        mMap.uiSettings.isZoomGesturesEnabled = true
        mMap.uiSettings.isZoomControlsEnabled = true

        getCurrentLocation()
        // Until the first successful search, this button loads deals at the current fix, or asks
        // for location again if there is none; setButtons later replaces this listener.
        binding.btnSnap.setOnClickListener {
            if (location != null)
                getNearByDeals(location!!.latitude, location!!.longitude)
            else
                getCurrentLocation()
        }
        // Set the marker click listener
        mMap.setOnMarkerClickListener { marker ->
            when (val markerData = marker.tag) {
                is NearbyDeal -> {
                    // The tag is found with indexOf, so equals decides which card matches. A deal
                    // missing from the adapter, e.g. before Start Hunting fills it, gives -1 and
                    // no scroll.
                    val adapterIndex = dealAdapter.list.indexOf(markerData)
                    if (adapterIndex != -1) {
                        binding.rcvDeals.smoothScrollToPosition(adapterIndex)
                    }
                    true
                }

                else -> {
                    // Returning true in both branches consumes the click, so the map's default
                    // centering and info window never appear.
                    true
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only results for the location permission request are handled here. All other request
        // codes are ignored.
        if (requestCode == LocationHelper.AppLocationService.LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults means the request was interrupted and is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Enable the my-location layer
                mMap.isMyLocationEnabled = true

            } else {
                Toast.makeText(
                    context,
                    "Location permission is required to show your location on the map",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onPause() {
        // Stops updates so the callback doesn't run while paused; the stored location is kept.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    /**
     * Starts again the updates that onPause stopped, once the map is ready, permission is held and
     * location is on.
     */
    override fun onResume() {
        super.onResume()
        // If the map isn't ready yet, this skips, and onMapReady starts the updates itself.
        if (::mMap.isInitialized && PermissionUtils.hasLocationPermission(this) &&
            PermissionUtils.isLocationEnabled(this)) getCurrentLocation()
    }
}
