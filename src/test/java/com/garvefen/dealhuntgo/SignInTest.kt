/*
 * Covers Google sign-in and the first-run flow after it. The test host answers the Google sign-in
 * result. The tests then follow the app from login through the name screen, interest selection and
 * onboarding to home, checking stored preferences and backend state along the way.
 * newAccountOnNameScreen is the shared entry for a fresh account and returns once the name screen
 * shows. Calling signIn followed by logout is used to make an account already exist on the
 * backend.
 */
package com.garvefen.dealhuntgo

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.deadhuntgo.ui.profile.FullNameFragment
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.extensions.Constants
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign in with Google, account setup, interests and onboarding. */
class SignInTest : AppTest() {

    private fun newAccountOnNameScreen(token: String): MainActivity {
        val activity = launch()
        activity.click(R.id.btnGoogle)
        answerGoogleSignIn(activity, token)
        waitUntil("name screen") { activity.destination() == R.id.nameFragment }
        return activity
    }

    private fun MainActivity.saveUsername(name: String) {
        findViewById<EditText>(R.id.etUserName).setText(name)
        click(R.id.btnSave)
    }

    @Test
    fun aNewGoogleAccountIsStoredAndGoesOnToTheNameScreenWithReferral() {
        // The token string becomes the account's backend identity, so answering with the same
        // string later signs in the same account.
        val activity = newAccountOnNameScreen("new-hunter")
        assertTrue(pref.isLoggedIn)
        // BackendStub turns a token without dots into an email by lowercasing it and appending
        // @example.com, so "new-hunter" yields this address.
        assertEquals("new-hunter@example.com", pref.email)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.referral).visibility)
    }

    @Test
    fun aSetUpAccountSignsInStraightToHome() {
        // signIn followed by a local logout leaves the account set up on the backend. The same
        // Google answer then reports is_account_setup_complete as true, and the app goes straight
        // to home.
        signIn("returning", "returner")
        pref.logout()
        val activity = launch()
        activity.click(R.id.btnGoogle)
        answerGoogleSignIn(activity, "returning")
        waitUntil("home") { activity.destination() == R.id.homeFragment }
    }

    @Test
    fun accountSetupRefusesEmptyAndTakenNamesThenGoesOnToInterests() {
        // The backend compares usernames ignoring case, so "taken" already belongs to the first
        // account when the second account tries it.
        signIn("first", "taken")
        pref.logout()
        val activity = newAccountOnNameScreen("second")
        // An empty name is stopped by the app with a toast.
        activity.saveUsername("")
        assertEquals("You did not enter a username", ShadowToast.getTextOfLatestToast())
        activity.saveUsername("taken")
        // The backend answers the taken name with USERNAME_TAKEN, and the screen must stay on the
        // name step.
        waitUntil("taken message") { activity.snackbars().any { it.contains("taken", ignoreCase = true) } }
        assertEquals(R.id.nameFragment, activity.destination())
        activity.saveUsername("second-hunter")
        waitUntil("interests") { activity.destination() == R.id.interestFragment }
    }

    @Test
    fun selectedInterestsAreSavedThenOnboardingStepsThroughToHome() {
        val activity = newAccountOnNameScreen("picker")
        activity.saveUsername("picker")
        waitUntil("interests") { activity.destination() == R.id.interestFragment }
        val grid = activity.findViewById<RecyclerView>(R.id.rvInterest)
        // Five category rows are expected. Tapping positions 0 and 2 must save ids 1 and 3, as
        // checked below.
        waitUntil("categories") { grid.childCount == 5 }
        grid.getChildAt(0).performClick()
        grid.getChildAt(2).performClick()
        activity.click(R.id.buttonNext)
        waitUntil("onboarding") { activity.destination() == R.id.onboardFragment }
        val profile = get("v1/member/profile/api/my-profile", pref.accessToken!!.removePrefix("Bearer "))
        // The backend keeps interests in the order sent, with duplicates dropped, so the order [1,
        // 3] is checked as well.
        val interests = profile.getAsJsonObject("data").getAsJsonArray("interests").map { it.asJsonObject.get("id").asInt }
        assertEquals(listOf(1, 3), interests)

        val button = activity.findViewById<Button>(R.id.button)
        // Three taps on the same button step through onboarding: after two it reads "All done",
        // and the third leads to home.
        activity.click(R.id.button)
        activity.click(R.id.button)
        assertEquals("All done", button.text.toString())
        activity.click(R.id.button)
        assertEquals(R.id.homeFragment, activity.destination())
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.profileFragment
        idle()
        // The trailing space comes from the empty last_name in the backend's profile reply.
        assertEquals("picker ", activity.findViewById<TextView>(R.id.edtFullname).text.toString())
    }

    @Test
    fun aCancelledGoogleSignInShowsAReadableMessage() {
        val activity = launch()
        activity.click(R.id.btnGoogle)
        // The sign-in intent is answered with RESULT_CANCELED and no data.
        // getSignedInAccountFromIntent then fails with a CANCELED ApiException, which the app must
        // show as a readable snackbar.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        activity.waitForSnackbar("Google sign-in failed")
        assertEquals(R.id.loginFragment, activity.destination())
    }

    @Test
    fun aSignInAfterLogOutSurvivesTheActivityBeingRecreated() {
        signIn("again", "again")
        // The activity is built here instead of with launch(), so the same controller can recreate
        // it later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Posting false to isAuthorized ends the session, and the assertion requires the app to
        // move to login.
        Constants.isAuthorized.postValue(false)
        idle()
        assertEquals(R.id.loginFragment, controller.get().destination())
        controller.get().click(R.id.btnGoogle)
        answerGoogleSignIn(controller.get(), "again")
        waitUntil("home") { controller.get().destination() == R.id.homeFragment }
        // After recreation the new sign-in must still hold: the logged-in flag stays set and
        // navigation stays on home.
        controller.recreate()
        idle()
        assertTrue(pref.isLoggedIn)
        assertEquals(R.id.homeFragment, controller.get().destination())
    }

    @Test
    fun aNewSessionStoredWithoutALogOutIsTheTokenReadBack() {
        signIn("old-session")
        launch()
        // This instance comes from Koin's global container, the one the app resolves.
        val appPref = GlobalContext.get().get<AppPreferences>()
        assertTrue(appPref.accessToken!!.isNotEmpty())
        // saveUser over an existing session, with no logout first, must replace the token, and the
        // new one reads back with the "Bearer " prefix.
        appPref.saveUser(2, "new-session", null, null, null, 2)
        assertEquals("Bearer new-session", appPref.accessToken)
    }

    @Test
    fun theFullNameScreenOpensWithItsSaveButton() {
        val screen = FullNameFragment()
        // The fragment is added over the content root outside navigation, so only its layout is
        // checked.
        launch().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertNotNull(screen.requireView().findViewById<View>(R.id.btnSave))
    }

    @Test
    fun withNoInterestSelectedOnboardingOpensStraightAway() {
        val activity = newAccountOnNameScreen("skipper")
        activity.saveUsername("skipper")
        waitUntil("interests") { activity.destination() == R.id.interestFragment }
        activity.click(R.id.buttonNext)
        // The destination is asserted without waiting, unlike the test above, which waits after
        // Next.
        assertEquals(R.id.onboardFragment, activity.destination())
    }
}
