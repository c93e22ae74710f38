/*
 * Renders the custom_map_marker layout as a map marker icon: inflated off-screen with a chosen
 * drawable, measured and laid out at its natural size, then drawn into a bitmap wrapped as a
 * BitmapDescriptor. The two public functions differ only in the drawable.
 */
package com.garvefen.dealhuntgo.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object MapHelper {

    fun createCustomMarker(fragment: Fragment): BitmapDescriptor =
        createMarker(fragment, R.drawable.ic_marker)

    fun createCustomCurrentMarker(fragment: Fragment): BitmapDescriptor =
        createMarker(fragment, R.drawable.ic_my_location)

    /**
     * Draws custom_map_marker with the given icon into a bitmap.
     */
    private fun createMarker(fragment: Fragment, icon: Int): BitmapDescriptor {
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.custom_map_marker, null)
        view.findViewById<ImageView>(R.id.ivMarker).setImageResource(icon)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Both sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // as a layout that measures empty would give.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth.coerceAtLeast(1),
            view.measuredHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
