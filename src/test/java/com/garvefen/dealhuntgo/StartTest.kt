/*
 * Checks where a fresh launch lands and how back and recreation behave, both with and without a
 * signed-in user. It also checks that a user marked signed in but holding no token ends fully
 * logged out, with isAuthorized set to false.
 */
package com.garvefen.dealhuntgo

import android.view.View
import androidx.navigation.findNavController
import com.garvefen.dealhuntgo.extensions.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun notSignedInLandsOnLoginWithoutBottomNavigation() {
        val activity = launch()
        assertEquals(R.id.loginFragment, activity.destination())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nav_view).visibility)
    }

    @Test
    fun backOnLoginSendsTheTaskToTheBackground() {
        val login = launch()
        login.back()
        // On login, back moves the task to the background instead of closing the screen.
        assertTrue(shadowOf(login).isTaskMovedToBack)
    }

    @Test
    fun signedInLandsOnHomeRefreshesTheStoredProfileAndBackSendsTheTaskToTheBackground() {
        signIn("start-user", "starter")
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_view).visibility)
        // The backend's profile reply has age 0, so waiting for "0" shows that the app fetched the
        // profile and stored it.
        waitUntil("profile stored") { pref.age == "0" }
        assertEquals("starter", pref.username)
        activity.back()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun aReCreatedActivityKeepsItsBackStack() {
        signIn("turner", "turner")
        launch()
        controller.recreate()
        idle()
        // After recreation, the restored back stack must still hold login below home.
        val nav = controller.get().findNavController(R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(R.id.loginFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun aMissingTokenLogsOutToLogin() {
        signIn("start-user")
        // Only the token is cleared while the user stays marked as logged in, and the launch must
        // still end in a full logout.
        pref.accessToken = null
        val activity = launch()
        waitUntil("login") { activity.destination() == R.id.loginFragment }
        assertFalse(pref.isLoggedIn)
        assertEquals(false, Constants.isAuthorized.value)
    }
}
