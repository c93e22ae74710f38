package com.garvefen.dealhuntgo.extensions

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.saksham.customloadingdialog.CustomLoader
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * One loader shared by every fragment, so showing a loader from one screen replaces the one shown
 * by another.
 */
private var customLoading: CustomLoader? = null


fun Fragment.openSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", requireActivity().packageName, null)
    intent.data = uri
    // Request code 3 goes to the activity's result callback, not the fragment's.
    requireActivity().startActivityForResult(
        intent,
        3,
    )
}

fun View.getColor(colorInt: Int): Int {
    return ContextCompat.getColor(context, colorInt)
}


fun Fragment.getDeviceId(): String {
    return Settings.Secure.getString(
        requireActivity().contentResolver,
        Settings.Secure.ANDROID_ID,
    )
}

@SuppressLint("NewApi")
fun String.parseDate(pattern: String): String {
    // The trailing Z is matched as plain text, so no zone conversion happens and the time is kept
    // as written; input in any other shape throws.
    val originalFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val originalFormatter = DateTimeFormatter.ofPattern(originalFormat)
    val dateTime = LocalDateTime.parse(this, originalFormatter)

    val formatter = DateTimeFormatter.ofPattern(pattern)
    return dateTime.format(formatter)
}

fun Fragment.showProgressBar() {
    // Dismiss any loader still showing first, so the shared reference never drops a dialog that is
    // still on screen.
    hideProgressBar()
    context?.let {
        try {
            customLoading = CustomLoader(it, R.raw.loader)
            customLoading?.setCanceledOnTouchOutside(true)
            customLoading?.setCancelable(false)
            customLoading?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Fragment.hideProgressBar() {
    customLoading?.let {
        if (it.isShowing) {
            try {
                it.dismiss()
            } catch (ignored: Exception) {
            }
            // The reference is cleared only when the loader was showing; a hidden loader stays
            // referenced until the next show replaces it.
            customLoading = null
        }
    }
}
