/*
 * Reads the device's last known location for a fragment and gates location work behind permission
 * and provider checks. fetchLocation checks permission first, then builds an AppLocationService
 * and asks it for the GPS fix, falling back to the network provider. AppLocationService is built
 * with a plain constructor call and a context, not started or bound, and uses only its
 * LocationManager and its listener. PermissionUtils supplies every permission and settings check.
 */
package com.garvefen.dealhuntgo.extensions

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import androidx.fragment.app.Fragment

object LocationHelper {

    /**
     * GPS first, network as fallback; null without location permission, or when neither provider
     * is enabled or has a cached fix.
     */
    fun fetchLocation(fragment: Fragment): Location? {
        // Permission is checked before any provider is touched, because requestLocationUpdates
        // needs it.
        if (!PermissionUtils.hasLocationPermission(fragment)) return null
        val appLocationService = AppLocationService(fragment.requireActivity())
        var location = appLocationService.getLocation(LocationManager.GPS_PROVIDER)

        // Check if already location fetched then return
        if (location != null) return location

        location = appLocationService.getLocation(LocationManager.NETWORK_PROVIDER)
        return location
    }

    /**
     * Runs function only when location permission is held and location is enabled. Otherwise it
     * shows the GPS dialog, or asks for fine location permission, and function is not run.
     */
    fun ifHasPermission(fragment: Fragment, function: () -> Unit) {
        if (PermissionUtils.hasLocationPermission(fragment)) {
            if (PermissionUtils.isLocationEnabled(fragment)) {
                function()
            } else {
                PermissionUtils.showGPSNotEnabledDialog(fragment)
            }
        } else {
            PermissionUtils.requestAccessFineLocationPermission(fragment)
        }
    }


    class AppLocationService(context: Context) : Service(),
        LocationListener {
        private var locationManager: LocationManager
        var location: Location? = null

        companion object {
            const val LOCATION_PERMISSION_REQUEST_CODE = 999
            private const val MIN_DISTANCE_FOR_UPDATE: Long = 10
            /**
             * Ten metres and 1000 * 60 * 2 = 120,000 ms (two minutes) are the thresholds passed to
             * requestLocationUpdates.
             */
            private const val MIN_TIME_FOR_UPDATE = (1000 * 60 * 2).toLong()
        }

        /**
         * The LocationManager lookup uses the passed context, not this instance, because the
         * object comes from a constructor call rather than from the system.
         */
        init {
            locationManager =
                context.getSystemService(LOCATION_SERVICE) as LocationManager
        }

        /**
         * Returns null when the provider is disabled. Otherwise it returns the provider's last
         * known fix, which is itself null when the provider has none, and it also stores that
         * result in location.
         */
        fun getLocation(provider: String): Location? {
            if (locationManager.isProviderEnabled(provider)) {
                // The return value is the cached last fix, so the listener registered here is
                // removed again at once rather than left receiving updates.
                locationManager.requestLocationUpdates(
                    provider,
                    MIN_TIME_FOR_UPDATE,
                    MIN_DISTANCE_FOR_UPDATE.toFloat(),
                    this
                )

                location = locationManager.getLastKnownLocation(provider)
                locationManager.removeUpdates(this)
                return location
            }
            return null
        }

        /**
         * Would record a fix that arrived while the listener was registered; getLocation
         * overwrites the field with its own result.
         */
        override fun onLocationChanged(location: Location) {
            this.location = location
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        /**
         * Returning null means the service cannot be bound.
         */
        override fun onBind(intent: Intent): IBinder? {
            return null
        }

    }
}
