/*
 * Location helpers for a fragment, each resolving its context through requireContext, so they need
 * the fragment attached. The permission check looks only at fine location, the settings check
 * accepts GPS or network, and the dialog's positive button calls the fragment's openSettings.
 */
package com.garvefen.dealhuntgo.extensions

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R

object PermissionUtils {

    fun hasLocationPermission(fragment: Fragment): Boolean =
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(fragment: Fragment): Boolean {
        val locationManager =
            fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being on counts as enabled; only both off gives false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun showGPSNotEnabledDialog(fragment: Fragment) {
        // Only a positive button is set; any other way out just dismisses the dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.enable_gps)
            .setPositiveButton(R.string.enable_now) { _, _ -> fragment.openSettings() }
            .show()
    }

    /**
     * The result reaches the fragment's onRequestPermissionsResult with
     * LOCATION_PERMISSION_REQUEST_CODE.
     */
    @Suppress("DEPRECATION")
    fun requestAccessFineLocationPermission(fragment: Fragment) {
        // Fine and coarse are requested together, under one request code.
        fragment.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LocationHelper.AppLocationService.LOCATION_PERMISSION_REQUEST_CODE
        )
    }
}
