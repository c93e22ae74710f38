package com.garvefen.dealhuntgo

import android.view.View
import com.garvefen.dealhuntgo.extensions.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun notSignedInLandsOnLoginWithoutBottomNavigation() {
        val activity = launch()
        assertEquals(R.id.loginFragment, activity.destination())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nav_view).visibility)
    }

    @Test
    fun signedInLandsOnHomeAndRefreshesTheStoredProfile() {
        signIn("start-user", "starter")
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_view).visibility)
        waitUntil("profile stored") { pref.age == "0" }
        assertEquals("starter", pref.username)
    }

    @Test
    fun aMissingTokenLogsOutToLogin() {
        signIn("start-user")
        pref.accessToken = null
        val activity = launch()
        waitUntil("login") { activity.destination() == R.id.loginFragment }
        assertFalse(pref.isLoggedIn)
        assertEquals(false, Constants.isAuthorized.value)
    }
}
