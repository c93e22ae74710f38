/*
 * Covers the daily quest screen (peek buying, referral, purchase confirmation), the coupon search
 * screen and the profile. open() signs in with the token as username, launches MainActivity and
 * switches the bottom navigation to one tab. Assertions read views, snackbars, the clipboard and
 * BackendStub's request log, filtered by method and path in served(). Billing results are injected
 * by writing to the screen's InAppViewModel.purchaseLiveResponse instead of going through a real
 * purchase.
 */
package com.garvefen.dealhuntgo

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.dealhuntgo.adapters.AgeAdapter
import com.garvefen.dealhuntgo.data.remote.RemoteDataSource
import com.garvefen.dealhuntgo.model.InAppResponse
import com.garvefen.dealhuntgo.model.ProfileUpdateRequest
import com.garvefen.dealhuntgo.ui.DailyQuestFragment
import com.garvefen.dealhuntgo.viewmodels.InAppViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Daily quest, search coupons and profile. */
class QuestTest : AppTest() {

    private fun open(item: Int, token: String = "quester"): MainActivity {
        signIn(token, token)
        val activity = launch()
        // Setting selectedItemId navigates the same way a tab tap does, and idle() lets the
        // fragment transaction finish.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        idle()
        return activity
    }

    /**
     * Log entries begin with the method and path, for example "GET
     * v1/member/payment/api/peek-buy-details", so a prefix selects one endpoint.
     */
    private fun served(call: String) = BackendStub.served().filter { it.startsWith(call) }

    /** Once verify-before-buying-peek has answered, btnBuy has its action. */
    private fun MainActivity.buyChecked(): MainActivity = apply {
        // btnBuy gets its listener only after the verify answer. Until then hasOnClickListeners is
        // false, and a click would do nothing.
        waitUntil("buying check") { findViewById<View>(R.id.btnBuy).hasOnClickListeners() }
    }

    private fun MainActivity.inApp() =
        ViewModelProvider(screen<DailyQuestFragment>())[InAppViewModel::class.java].purchaseLiveResponse

    @Test
    fun whenBuyingIsAllowedBuyFetchesTheDetailsAndStartsTheUnpaidBillingFlow() {
        val activity = open(R.id.dailyQuestFragment).buyChecked()
        activity.click(R.id.btnBuy)
        // Once the details request is seen, the sleep and idle give the reply time to land. No
        // purchase result is produced, so the value stays null and no confirmation is posted.
        waitUntil("buy details") { served("GET v1/member/payment/api/peek-buy-details").isNotEmpty() }
        Thread.sleep(200)
        idle()
        assertNull(activity.inApp().value)
        assertTrue(served("POST v1/member/payment/api/confirm-peek-buy").isEmpty())
    }

    @Test
    fun whenBuyingIsNotAllowedBuyShowsTheServersReason() {
        signIn("limited", "limited")
        // Three peek buys recorded for today make the backend refuse buying. Buy then shows that
        // reason and never fetches details.
        BackendStub.setPeekBuysToday(pref.userId!!, 3)
        val activity = open(R.id.dailyQuestFragment, "limited").buyChecked()
        activity.click(R.id.btnBuy)
        activity.waitForSnackbar("You have reached the daily limit")
        assertTrue(served("GET v1/member/payment/api/peek-buy-details").isEmpty())
    }

    @Test
    fun referCopiesTheReferralCode() {
        val activity = open(R.id.dailyQuestFragment)
        activity.click(R.id.btnRefer)
        activity.waitForSnackbar("Referral code copied!")
        val code = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Only the code's length, 8 characters, is checked.
        assertEquals(8, code.length)
    }

    @Test
    fun onlyAPurchasedResultWithATokenIsConfirmedAndTheServerRefusesIt() {
        val activity = open(R.id.dailyQuestFragment)
        // Three cases in order. Not purchased shows "Purchase failed!". Purchased with an empty
        // token sends nothing. Purchased with a token posts confirm-peek-buy carrying that token,
        // and the backend rejects it.
        activity.inApp().value = InAppResponse(false, "token", "order")
        activity.waitForSnackbar("Purchase failed!")
        activity.inApp().value = InAppResponse(true, "", "order")
        idle()
        assertTrue(served("POST v1/member/payment/api/confirm-peek-buy").isEmpty())
        activity.inApp().value = InAppResponse(true, "purchase-token", "order")
        activity.waitForSnackbar("The purchase could not be verified")
        assertTrue(served("POST v1/member/payment/api/confirm-peek-buy").single().contains("purchase-token"))
    }

    private fun coupons(): MainActivity {
        val activity = open(R.id.homeFragment)
        activity.click(R.id.btnCamera)
        assertEquals(R.id.searchCouponFragment, activity.destination())
        // Four coupons arrive before any search text is entered.
        waitUntil("coupons") { activity.couponList().adapter!!.itemCount == 4 }
        return activity
    }

    private fun MainActivity.couponList() = findViewById<RecyclerView>(R.id.rcvDeals)

    @Test
    fun aCouponTapShowsItsCodeCopiesItAndRecordsTheViewWithTheLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        fixAt(40.7580, -73.9855)
        val activity = coupons()
        waitUntil("rows") { activity.couponList().childCount > 0 }
        activity.couponList().getChildAt(0).findViewById<TextView>(R.id.btnCapture).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("HARBOR10", dialog.findViewById<TextView>(R.id.tvCode).text.toString())
        dialog.findViewById<TextView>(R.id.btnCopy).performClick()
        assertEquals("HARBOR10", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // The view is recorded asynchronously after the dialog opens. Its body carries the
        // position as "(40.758,-73.9855)": 40.7580 loses its trailing zero when the Double becomes
        // text.
        waitUntil("view recorded") { served("PUT v1/member/coupon-deal/api/view-coupon").isNotEmpty() }
        assertTrue(served("PUT v1/member/coupon-deal/api/view-coupon").single().contains("(40.758,-73.9855)"))
    }

    @Test
    fun withoutALocationACouponTapAsksForThePermission() {
        val manager = app.getSystemService(LocationManager::class.java)
        // No permission grant and no provider, so tapping a coupon must ask for fine location and
        // record no view.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = coupons()
        waitUntil("rows") { activity.couponList().childCount > 0 }
        activity.couponList().getChildAt(0).findViewById<TextView>(R.id.btnCapture).performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertTrue(served("PUT v1/member/coupon-deal/api/view-coupon").isEmpty())
    }

    @Test
    fun theSearchKeepsMatchingCategoriesIgnoringCaseAndBlanks() {
        val activity = coupons()
        val search = activity.findViewById<EditText>(R.id.edtSearch)
        // Each assertion follows setText without idling, so the filtering must happen
        // synchronously. Surrounding blanks and case are ignored, an all-blank query shows all 4,
        // and "garden" matches nothing.
        search.setText("  ELEC ")
        assertEquals(1, activity.couponList().adapter!!.itemCount)
        search.setText("food")
        assertEquals(1, activity.couponList().adapter!!.itemCount)
        search.setText("   ")
        assertEquals(4, activity.couponList().adapter!!.itemCount)
        search.setText("garden")
        assertEquals(0, activity.couponList().adapter!!.itemCount)
    }

    @Test
    fun theProfileShowsTheStoredProfile() {
        signIn("profiled", "profiled")
        // Interests 2 and 3 are set at the backend before launch. The wait on "Fashion" in
        // pref.interests shows the app refreshed the stored profile at start.
        post("v1/member/user/api/update-user-interests", """{"action":"REPLACE","ids":[2,3]}""", pref.accessToken!!.removePrefix("Bearer "))
        val activity = launch()
        waitUntil("profile refreshed") { pref.interests?.contains("Fashion") == true }
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.profileFragment
        idle()
        // The full name keeps a trailing space after the first name, and the gender field must not
        // show null as text.
        assertEquals("profiled ", activity.findViewById<TextView>(R.id.edtFullname).text.toString())
        assertEquals("0", activity.findViewById<TextView>(R.id.edtAge).text.toString())
        assertEquals("profiled", activity.findViewById<TextView>(R.id.edtUsername).text.toString())
        assertEquals("Fashion, Electronics", activity.findViewById<TextView>(R.id.edtInterest).text.toString())
        assertFalse(activity.findViewById<TextView>(R.id.edtGender).text.contains("null"))
    }

    @Test
    fun aProfileUpdateIsPostedWithItsFields() = runBlocking<Unit> {
        GlobalContext.get().get<RemoteDataSource>()
            .updateProfile(ProfileUpdateRequest(30, true, "Ada", "female", "", "", "Lovelace"))
        assertTrue(served("POST v1/member/profile/api/update-profile").single().contains("\"first_name\":\"Ada\""))
    }

    @Test
    fun theAgeRowsAreWhiteAndTheSelectedOneYellow() {
        val adapter = AgeAdapter {}
        // Index 1 selects "19". Each row is created and bound by hand without a RecyclerView, and
        // only the bound text colour is checked.
        adapter.refresh(arrayListOf("18", "19"), 1)
        val rows = (0..1).map { i -> adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, i) } }
        assertEquals(app.getColor(R.color.white), rows[0].binding.tvAge.currentTextColor)
        assertEquals(app.getColor(R.color.yellow_selected), rows[1].binding.tvAge.currentTextColor)
    }
}
