package com.garvefen.dealhuntgo

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.extensions.Constants
import com.garvefen.dealhuntgo.network.BASE_URL
import com.google.gson.JsonParser
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStub

/**
 * Runs the app as a phone starts it (App, then MainActivity) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val pref get() = AppPreferences(app)

    @Before
    fun startBackend() {
        BackendStub.start()
        BackendStub.reset()
        // Statics outlive a test in Robolectric's sandbox; a phone starts each process afresh.
        Constants.isAuthorized = MutableLiveData()
        // A phone has a device id; Robolectric's secure settings start empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    /** Robolectric builds a new App (so startKoin) for every test. */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The last launched activity's controller, to pause, resume or re-create it as a phone does. */
    lateinit var controller: ActivityController<MainActivity>

    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** The host's part of Google sign-in: an account whose id token comes back as the result. */
    fun answerGoogleSignIn(activity: Activity, token: String, email: String = "$token@example.com") {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email).putExtra(AccountManager.KEY_AUTHTOKEN, token)
        )
    }

    /** Signs a Google account in at the backend and stores the session as the login screen does. */
    fun signIn(token: String, username: String? = null) {
        val data = post("v1/member/login/api/google", """{"access_token":"$token","device_id":"test-device","device_platform":"ANDROID"}""")
            .getAsJsonObject("data")
        val user = data.getAsJsonObject("user")
        val access = data.get("access_token").asString
        if (username != null)
            post("v1/member/account/api/complete-account-setup", """{"username":"$username","referral_code":""}""", access)
        pref.saveUser(user.get("user_id").asInt, access, user.get("email").asString, username,
            user.get("first_name").asString, user.get("device_id").asInt)
    }

    fun post(path: String, json: String, token: String? = null) = call(
        Request.Builder().url(BASE_URL + path).post(json.toRequestBody("application/json".toMediaType())), token)

    fun get(path: String, token: String?) = call(Request.Builder().url(BASE_URL + path), token)

    private fun call(builder: Request.Builder, token: String?) =
        OkHttpClient().newCall(builder.apply { if (token != null) header("Authorization", "Bearer $token") }.build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** A location fix from the platform's GPS provider, as a phone's location service gives it. */
    fun fixAt(lat: Double, lng: Double) {
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> MainActivity.screen(): T =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as T

    fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The back key, as a phone's system back reaches the activity. */
    @Suppress("DEPRECATION")
    fun MainActivity.back() {
        onBackPressed()
        idle()
    }

    /** The texts of the snackbars on screen, newest last. */
    fun MainActivity.snackbars(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return texts
    }

    fun MainActivity.waitForSnackbar(text: String) = waitUntil("snackbar \"$text\"") { snackbars().any { it.contains(text) } }
}
