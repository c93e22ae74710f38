/*
 * Drives the settings tab of the running app end to end. Each test signs in, opens settings
 * through the bottom navigation and taps through one screen. It then checks both what that screen
 * shows and what the backend recorded, using direct get and post calls. Some tests first capture a
 * deal themselves, so the notification list and the claimed-deals list each have exactly one row
 * to wait for. The last test exercises the time-ago formatter on its own, with no activity.
 */
package com.garvefen.dealhuntgo

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.dealhuntgo.extensions.getTimeInAgo
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The settings menu and its screens. */
class SettingsTest : AppTest() {
    /**
     * Raw access token for direct backend calls. The stored token carries a "Bearer " prefix
     * (SignInTest checks this after saveUser), so the prefix is removed here. This is a getter, so
     * it reads the preferences each time and follows whichever account signed in last. It throws
     * if no token is stored.
     */
    private val token get() = pref.accessToken!!.removePrefix("Bearer ")

    /**
     * Signs in a fixed user, then reaches settings by selecting its bottom-navigation item. The
     * destination is asserted only after idle(), so any later failure in a test lies past this
     * set-up.
     */
    private fun settings(): MainActivity {
        signIn("settler", "settler")
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.settingsFragment
        idle()
        assertEquals(R.id.settingsFragment, activity.destination())
        return activity
    }

    /**
     * Captures location 11 directly through the backend, bypassing the map. BackendStub accepts
     * this only within that location's move_distance_radius of the given point. It refuses a
     * second capture of the same location by the same user with 409, so each test can call this
     * only once.
     */
    private fun captureNearTheCentre() =
        post("v1/member/deal/api/capture-deal", """{"device_id":1,"lat_lng":"(40.758,-73.9855)","location_id":11}""", token)

    @Test
    fun everyButtonOpensItsScreen() {
        val activity = settings()
        mapOf(
            R.id.btnNotification to R.id.notificationFragment, R.id.btnPrivacy to R.id.privacyFragment,
            R.id.btnAccount to R.id.accountFragment, R.id.btnReport to R.id.reportFragment,
            R.id.btnAbout to R.id.aboutFragment, R.id.btnInvite to R.id.inviteFragment,
            R.id.btnDeals to R.id.dealsClaimedFragment
        ).forEach { (button, screen) ->
            activity.click(button)
            assertEquals(screen, activity.destination())
            // Going back returns to the settings menu, so the next button in the map is found on
            // the menu again.
            activity.back()
        }
    }

    @Test
    fun notificationsListWithFilledInTitlesAndATapMarksThemRead() {
        val activity = settings()
        // The capture stores one DEAL_CAPTURED notification whose title holds {{{DEAL_TITLE}}} and
        // {{{ADVERTISER_NAME}}} placeholders. The text asserted below therefore shows that the app
        // filled both of them in.
        captureNearTheCentre()
        activity.click(R.id.btnNotification)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills after a backend call, so the test waits for the single row instead of
        // reading it at once.
        waitUntil("notification") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("You captured Free pastry with any coffee from Harbor Lane Bakery",
            row.findViewById<TextView>(R.id.tvNotification).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tvDate).text.endsWith("seconds ago"))
        // The awaited snackbar text is the message BackendStub returns from
        // set-all-notifications-as-read. The backend is then queried to confirm that the read flag
        // was really stored.
        row.performClick()
        activity.waitForSnackbar("All notifications marked as read")
        val notes = get("v1/member/notification/api/my-notifications", token).getAsJsonObject("data").getAsJsonArray("edges")
        // single() also fails if the capture produced more than one notification.
        assertTrue(notes.single().asJsonObject.get("is_read").asBoolean)
    }

    @Test
    fun inviteCopiesAReferralCodeThatANewAccountCanUse() {
        val activity = settings()
        activity.click(R.id.btnInvite)
        activity.click(R.id.btnRefer)
        activity.waitForSnackbar("Referral code copied!")
        // The code is read from the clipboard, not from the screen, so the test checks what the
        // button actually copied.
        val code = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The snackbar action starts a share chooser. The shared text sits in the chooser's
        // EXTRA_INTENT and must be the same code.
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(code, shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // A new account then redeems the code. The backend refuses an unknown, expired or
        // self-owned code with INVALID_REFERRAL_CODE, so success shows that the code is live and
        // belongs to another user.
        signIn("invited")
        val setup = post("v1/member/account/api/complete-account-setup", """{"username":"invited","referral_code":"$code"}""", token)
        assertTrue(setup.get("success").asBoolean)
    }

    @Test
    fun dealsClaimedListsACapturedDealAndClaimsItOnce() {
        val activity = settings()
        captureNearTheCentre()
        activity.click(R.id.btnDeals)
        val list = activity.findViewById<RecyclerView>(R.id.rcvDealsClaimed)
        waitUntil("captured deal") { list.childCount == 1 }
        assertEquals("Free pastry with any coffee", list.getChildAt(0).findViewById<TextView>(R.id.tvDeals).text.toString())
        // Tapping the row claims the deal, and this first claim must not bring an "already"
        // message.
        list.getChildAt(0).performClick()
        waitUntil("claimed") { activity.snackbars().isNotEmpty() }
        assertFalse(activity.snackbars().last().contains("already"))
        // A second claim through the row's button meets the backend's ALREADY_CLAIMED refusal,
        // whose message is the snackbar awaited next.
        list.getChildAt(0).findViewById<View>(R.id.btnCapture).performClick()
        activity.waitForSnackbar("You have already claimed this deal")
    }

    @Test
    fun accountShowsTheStoredUserLogsOutAndAsksToCloseTheAccount() {
        val activity = settings()
        activity.click(R.id.btnAccount)
        assertEquals("settler@example.com", activity.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals("settler", activity.findViewById<TextView>(R.id.tvUsername).text.toString())
        // The trailing space is expected, because the backend's profile reply has an empty
        // last_name.
        assertEquals("settler ", activity.findViewById<TextView>(R.id.tvFullname).text.toString())
        activity.click(R.id.btnDelete)
        assertEquals(R.id.closeAccountFragment, activity.destination())
        // The close-account screen reuses the same button id, and here the click sends the
        // deletion request.
        activity.click(R.id.btnDelete)
        activity.waitForSnackbar("Your account deletion request has been received")
        activity.back()
        // The click on linearLayout6 must log out, which clears both the logged-in flag and the
        // stored token.
        activity.click(R.id.linearLayout6)
        assertEquals(R.id.loginFragment, activity.destination())
        assertFalse(pref.isLoggedIn)
        assertNull(pref.accessToken)
    }

    @Test
    fun aReportIsSentOnlyWithText() {
        val activity = settings()
        activity.click(R.id.btnReport)
        // The submit button is enabled only while the text box holds text, and clearing the text
        // must disable it again.
        val submit = activity.findViewById<View>(R.id.submitBtn)
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.editText3).setText("The map froze")
        assertTrue(submit.isEnabled)
        activity.findViewById<EditText>(R.id.editText3).setText("")
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.editText3).setText("The map froze")
        // The backend refuses a blank description with DESCRIPTION_REQUIRED. After a successful
        // send, the app returns to the settings menu.
        activity.click(R.id.submitBtn)
        activity.waitForSnackbar("Thanks, your report has been received")
        assertEquals(R.id.settingsFragment, activity.destination())
    }

    @Test
    fun aboutAndPrivacyEachShowTheirOwnText() {
        val activity = settings()
        activity.click(R.id.btnAbout)
        var web = activity.findViewById<WebView>(R.id.webView)
        waitUntil("about") { shadowOf(web).lastLoadData?.data?.contains("About us") == true }
        activity.back()
        activity.click(R.id.btnPrivacy)
        // The view is looked up again after navigating, because the privacy screen has its own
        // WebView.
        web = activity.findViewById(R.id.webView)
        // lastLoadData is Robolectric's record of the last loadData call, so the check covers the
        // HTML handed to the view, not rendered output.
        waitUntil("privacy") { shadowOf(web).lastLoadData?.data?.contains("Privacy policy") == true }
    }

    @Test
    fun timeAgoCountsSecondsMinutesHoursAndDays() {
        // This is the same pattern as the backend's TIME formatter, so the inputs look like the
        // created_at values the app receives.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        fun ago(seconds: Long) = getTimeInAgo(LocalDateTime.now(ZoneOffset.UTC).minusSeconds(seconds).format(format))
        assertEquals("5 seconds ago", ago(5))
        // 150 s is 2.5 minutes and must read "2 minutes", so whole units are counted down, not
        // rounded. The extra 20 s in the cases below keep each value just past a unit boundary.
        assertEquals("2 minutes ago", ago(150))
        assertEquals("3 hours ago", ago(3 * 3600 + 20))
        assertEquals("4 days ago", ago(4 * 86400 + 20))
    }
}
