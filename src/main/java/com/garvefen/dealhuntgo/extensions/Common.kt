/*
 * Gathers extension helpers that fragments, activities and views call for common UI chores:
 * opening app settings, reading the device ID, formatting dates and relative times, a loading
 * dialog, snackbars, RecyclerView layouts, image loading, clipboard, sharing and hiding the
 * keyboard. parseDate and getTimeInAgo share SERVER_TIME_PATTERN, so both accept only strings in
 * that exact server form. The loading dialog sits in one file-level field that every fragment
 * shares: showProgressBar dismisses any showing dialog before it makes a new one, and
 * hideProgressBar dismisses and forgets it. Fragment helpers that call requireActivity or
 * requireContext throw when the fragment is not attached.
 */
package com.garvefen.dealhuntgo.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.garvefen.dealhuntgo.R
import com.saksham.customloadingdialog.CustomLoader
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * There is one loader for the whole process, so any fragment's hideProgressBar dismisses a loader
 * that another fragment showed.
 */
private var customLoading: CustomLoader? = null

/**
 * The server's timestamps, such as 2024-05-01T10:20:30.000Z.
 */
private const val SERVER_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"


/**
 * Opens this app's system details screen. The call is made on the activity, so request code 3 goes
 * to the host activity's onActivityResult, not to the fragment's.
 */
fun Fragment.openSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", requireActivity().packageName, null)
    intent.data = uri
    requireActivity().startActivityForResult(
        intent,
        3,
    )
}

/**
 * colorInt must be a color resource ID, which ContextCompat resolves against the view's context.
 */
fun View.getColor(colorInt: Int): Int {
    return ContextCompat.getColor(context, colorInt)
}


/**
 * Returns Settings.Secure.ANDROID_ID, read through the host activity's content resolver.
 */
fun Fragment.getDeviceId(): String {
    return Settings.Secure.getString(
        requireActivity().contentResolver,
        Settings.Secure.ANDROID_ID,
    )
}

/**
 * Reformats a server timestamp into pattern: for example, 2023-12-31T23:59:00.000Z with HH:mm
 * gives 23:59. The trailing Z is matched as a literal, so no time zone shift happens, and any
 * string in another shape makes LocalDateTime.parse throw.
 */
@SuppressLint("NewApi")
fun String.parseDate(pattern: String): String {
    val originalFormat = SERVER_TIME_PATTERN
    val originalFormatter = DateTimeFormatter.ofPattern(originalFormat)
    val dateTime = LocalDateTime.parse(this, originalFormatter)

    val formatter = DateTimeFormatter.ofPattern(pattern)
    return dateTime.format(formatter)
}

/**
 * Hides any loader that is already showing, so a second call replaces it rather than stacking a
 * new dialog on top. A fragment without a context shows nothing, and a failure to build or show
 * the loader is only logged.
 */
fun Fragment.showProgressBar() {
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

/**
 * Clears the shared reference only while the loader is showing, so a loader that was already
 * dismissed stays referenced until the next showProgressBar. Dismiss failures are swallowed, so
 * the reference is still cleared.
 */
fun Fragment.hideProgressBar() {
    customLoading?.let {
        if (it.isShowing) {
            try {
                it.dismiss()
            } catch (ignored: Exception) {
            }
            customLoading = null
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, unlike INVISIBLE, also frees the view's layout space.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Shown on the activity's content, so it outlives a fragment that navigates away.
 */
fun Activity.snackBar(
    msg: String,
    length: Int = Snackbar.LENGTH_SHORT,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    val snackbar = Snackbar.make(findViewById(android.R.id.content), msg, length)
    // The action is attached only when both the text and the callback are given.
    if (actionText != null && action != null) snackbar.setAction(actionText) { action() }
    snackbar.show()
}

fun Fragment.snackBar(
    msg: String,
    length: Int = Snackbar.LENGTH_SHORT,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    // A detached fragment has a null activity, so nothing is shown.
    activity?.snackBar(msg, length, actionText, action)
}

fun RecyclerView.setHorizontalLayout() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

fun RecyclerView.setVerticalLayout() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

fun RecyclerView.setGridLayout(spans: Int) {
    layoutManager = GridLayoutManager(context, spans)
}

fun ImageView.loadImageFromUrl(url: String?) {
    // Glide ties the load to this view, so a later call on the same view replaces the earlier
    // request.
    Glide.with(this).load(url).into(this)
}

/**
 * "… ago" for a time written as parseDate reads it (UTC).
 */
fun getTimeInAgo(time: String): String {
    val then = LocalDateTime.parse(time, DateTimeFormatter.ofPattern(SERVER_TIME_PATTERN))
    // A time later than the current UTC moment is clamped to zero and reads as 0 seconds ago.
    val seconds = Duration.between(then, LocalDateTime.now(ZoneOffset.UTC)).seconds.coerceAtLeast(0)
    // Each unit is floored by integer division: 7,500 seconds is under 86,400, so it gives 7500 /
    // 3600 = 2 hours ago.
    return when {
        seconds < 60 -> "$seconds seconds ago"
        seconds < 60 * 60 -> "${seconds / 60} minutes ago"
        seconds < 60 * 60 * 24 -> "${seconds / (60 * 60)} hours ago"
        else -> "${seconds / (60 * 60 * 24)} days ago"
    }
}

fun Fragment.copyText(text: String, showToast: Boolean) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is labelled with the app name.
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text))
    if (showToast) Toast.makeText(context, R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show()
}

fun Fragment.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // A null title leaves the system chooser's default title.
    startActivity(Intent.createChooser(intent, null))
}

fun Fragment.hideKeyboard() {
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the token of the fragment's root view, which is null when the fragment has no view.
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}
