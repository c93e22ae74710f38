// Stand-in for the Google Maps SDK (it needs Google Play services, which no machine here has):
// only the members that the app calls. The map draws nothing; it keeps its markers, its camera
// target and its listeners, so the app's map logic runs and can be inspected.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pending.forEach { deliver(it) }
        pending.clear()
    }

    /** The callback runs on the main thread once this fragment's view is up (never after it is gone). */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) deliver(callback) else pending += callback
    }

    private fun deliver(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (view != null) callback.onMapReady(map) }
    }
}

class UiSettings {
    var isZoomGesturesEnabled = false
    var isZoomControlsEnabled = false
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float?)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)

    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds.center, null)
}

class GoogleMap {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    val markers = mutableListOf<Marker>()
    var cameraTarget: LatLng? = null
        private set
    var onMarkerClickListener: OnMarkerClickListener? = null
        private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { markers += it }

    fun clear() = markers.clear()

    fun animateCamera(update: CameraUpdate) {
        cameraTarget = update.target
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }
}
