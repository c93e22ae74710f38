/*
 * Drives the home map, filter sheet, deal capture, details screen and list view end to end against
 * BackendStub. Each test signs in at the backend, grants location permissions, pushes a GPS
 * position and launches MainActivity. home() then waits for the GoogleMap and its single position
 * marker. Assertions read map markers, RecyclerView rows, navigation destinations and
 * BackendStub's log of served requests. Deals on the map are identified by the NearbyDeal stored
 * in each marker's tag.
 */
package com.garvefen.dealhuntgo

import android.Manifest
import android.location.LocationManager
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.dealhuntgo.adapters.DealAdapter
import com.garvefen.dealhuntgo.data.remote.RemoteDataSource
import com.garvefen.dealhuntgo.extensions.LocationHelper
import com.garvefen.dealhuntgo.model.CaptureDealRequest
import com.garvefen.dealhuntgo.model.NearbyDeal
import com.garvefen.dealhuntgo.ui.FilterFragment
import com.garvefen.dealhuntgo.ui.HomeFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendStub

/** Home map, filter, capture, deal details and list view. */
class HomeTest : AppTest() {
    /**
     * This is the default position for home(). Its latitude is compared to the camera target, and
     * the same point appears as "(40.758,-73.9855)" in the direct backend calls below.
     */
    private val centre = 40.7580 to -73.9855
    /**
     * getMapAsync sets this later, so home() polls isInitialized instead of reading it right away.
     */
    private lateinit var map: GoogleMap

    /** Signed in, on the home map, with a fix at the given point. */
    private fun home(token: String = "hunter", at: Pair<Double, Double> = centre): MainActivity {
        // The token is also used as the username, so account setup completes and the saved
        // preferences hold a username.
        signIn(token, token)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The position is pushed once before launch and again after the map exists. The wait then
        // expects exactly one marker, which means the user's position and no deals yet.
        fixAt(at.first, at.second)
        val activity = launch()
        val mapFragment = activity.screen<HomeFragment>().childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync { map = it }
        // waitUntil advances the main looper in 16 ms steps, which lets the asynchronous map
        // callback run.
        waitUntil("map") { ::map.isInitialized }
        fixAt(at.first, at.second)
        waitUntil("current-location marker") { map.markers.size == 1 }
        return activity
    }

    /**
     * btnSnap serves two stages. The first press puts nearby deals on the map as markers. The next
     * press, once its label is "Start Hunting", lists them (see startHunting).
     */
    private fun MainActivity.snap(markers: Int) {
        click(R.id.btnSnap)
        waitUntil("$markers deal markers") { map.markers.size == markers }
    }

    private fun MainActivity.dealRows(): RecyclerView = findViewById(R.id.rcvDeals)

    private fun MainActivity.startHunting(rows: Int): RecyclerView {
        click(R.id.btnSnap)
        // childCount > 0 also waits for layout, because itemCount can already be 5 before any row
        // is attached.
        waitUntil("$rows deals listed") { dealRows().adapter!!.itemCount == rows && dealRows().childCount > 0 }
        return dealRows()
    }

    /**
     * getChildAt indexes attached views. These match adapter positions only while the list is
     * scrolled to the top.
     */
    private fun RecyclerView.titleAt(i: Int): String = getChildAt(i).findViewById<TextView>(R.id.tvDeals).text.toString()

    @Test
    fun snapPutsNearbyDealsOnTheMapAndStartHuntingListsThemNearestFirst() {
        val activity = home()
        assertEquals(centre.first, map.cameraTarget!!.latitude, 1e-9)
        // A new account starts with 4 peeks; later tests show one peek uses all 4.
        waitUntil("peek count") { activity.findViewById<TextView>(R.id.tvPeeks).text == "4 peek(s)" }
        activity.snap(5)
        // mapNotNull drops every marker whose tag is not a NearbyDeal, so the set holds deal ids
        // only.
        assertEquals(setOf(11, 12, 13, 14, 15), map.markers.mapNotNull { (it.tag as? NearbyDeal)?.id }.toSet())
        assertEquals("Start Hunting", activity.findViewById<TextView>(R.id.btnSnap).text.toString())
        val rows = activity.startHunting(5)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnFilter).visibility)
        assertEquals("Free pastry with any coffee", rows.titleAt(0))
        // The list order is 11, 12, 15, 13, 14, not id order; the test name describes it as
        // nearest first.
        assertEquals(listOf(11, 12, 15, 13, 14), (rows.adapter as DealAdapter).list.map { it.id })
        val tapped = map.markers.first { (it.tag as? NearbyDeal)?.id == 13 }
        // Returning true means the listener consumed the tap, so the map skips its default marker
        // behaviour.
        assertTrue(map.onMarkerClickListener!!.onMarkerClick(tapped))
    }

    @Test
    fun withoutPermissionItIsAskedAndWithGpsOffTheEnableDialogShows() {
        signIn("cautious", "cautious")
        val activity = launch()
        // No permission was granted before launch, so the home screen has to request one, and the
        // first requested permission must be fine location.
        waitUntil("permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        // With permission granted but both providers off, the relaunched activity has no location
        // source. It must show the enable-GPS dialog while staying on home.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val again = launch()
        waitUntil("GPS dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.enable_gps), shadowOf(dialog).message.toString())
        assertEquals(R.id.homeFragment, again.destination())
    }

    @Test
    fun afterAPauseTheCurrentLocationMarkerFollowsNewFixes() {
        home()
        // After pause and resume, a marker at the new latitude 40.76 shows that location updates
        // still reach the map.
        controller.pause().resume()
        idle()
        fixAt(40.76, -73.98)
        waitUntil("marker at the new fix") { map.markers.any { it.position.latitude == 40.76 } }
    }

    @Test
    fun withNoDealNearTheFixSnapSaysSo() {
        // The test name says no deal is near this point, so pressing snap must give a snackbar
        // instead of markers.
        val activity = home(at = 51.5 to -0.12)
        activity.click(R.id.btnSnap)
        activity.waitForSnackbar("No deals near you")
    }

    @Test
    fun aPeekWithFourPeeksShowsThePeekOnlyDeals() {
        val activity = home()
        waitUntil("peek count") { activity.findViewById<TextView>(R.id.tvPeeks).text == "4 peek(s)" }
        activity.click(R.id.tvPeeks)
        // A peek brings 7 markers, two more than snap's 5. One of them is deal 16, which snap
        // never shows.
        waitUntil("7 deal markers") { map.markers.size == 7 }
        assertTrue(map.markers.any { (it.tag as? NearbyDeal)?.id == 16 })
    }

    @Test
    fun aPeekBeforeTheFirstFixSendsNothing() {
        // fixAt is never called here, so the peek tap comes before any position is known. The app
        // must stay on home and send no apply-peek request.
        signIn("early", "early")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = launch()
        waitUntil("peek count") { activity.findViewById<TextView>(R.id.tvPeeks).text == "4 peek(s)" }
        activity.click(R.id.tvPeeks)
        assertTrue(BackendStub.served().none { it.contains("apply-peek") })
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun withFewerThanFourPeeksThePeekIsRefused() {
        // One apply-peek made directly at the backend uses the account's 4 peeks. The screen then
        // shows 0, and the peek tap on imageView3 is refused.
        signIn("spent")
        post("v1/member/deal/api/apply-peek", """{"device_id":1,"lat_lng":"(40.758,-73.9855)"}""",
            pref.accessToken!!.removePrefix("Bearer "))
        val activity = home("spent")
        waitUntil("peek count") { activity.findViewById<TextView>(R.id.tvPeeks).text == "0 peek(s)" }
        activity.click(R.id.imageView3)
        activity.waitForSnackbar("Need 4 partial peeks")
    }

    @Test
    fun theFilterKeepsTheSelectedCategory() {
        val activity = home()
        activity.snap(5)
        activity.startHunting(5)
        activity.click(R.id.btnFilter)
        // The filter sheet is a child fragment of HomeFragment. single() fails if none is open, or
        // if more than one is.
        val filter = activity.screen<HomeFragment>().childFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        val categories = filter.requireView().findViewById<RecyclerView>(R.id.rcvFilters)
        // After five category rows load, row 1 is chosen. Once saved, only deal 12 is left on the
        // map.
        waitUntil("categories") { categories.childCount == 5 }
        categories.getChildAt(1).performClick()
        filter.requireView().findViewById<View>(R.id.btnSave).performClick()
        waitUntil("fashion markers") { map.markers.size == 1 }
        assertEquals(setOf(12), map.markers.mapNotNull { (it.tag as? NearbyDeal)?.id }.toSet())
    }

    @Test
    fun anOpenFilterSheetSurvivesTheActivityBeingRecreated() {
        home().snap(5)
        controller.get().click(R.id.btnFilter)
        // recreate destroys and rebuilds the activity. The restored fragment manager must bring
        // back exactly one FilterFragment, not zero and not a duplicate.
        controller.recreate()
        idle()
        assertEquals(1, controller.get().screen<HomeFragment>().childFragmentManager.fragments.filterIsInstance<FilterFragment>().size)
    }

    @Test
    fun capturingADealInRangeOpensTheSuccessScreen() {
        val activity = home()
        activity.snap(5)
        val rows = activity.startHunting(5)
        // Row 0 is deal 11, the first in the order above, and the backend accepts its capture.
        rows.getChildAt(0).findViewById<View>(R.id.btnCapture).performClick()
        waitUntil("success screen") { activity.destination() == R.id.dealSuccessFragment }
        assertEquals("Name: Free pastry with any coffee", activity.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Owner: Harbor Lane Bakery", activity.findViewById<TextView>(R.id.tvOwner).text.toString())
        assertEquals("Value: 0", activity.findViewById<TextView>(R.id.tvAmount).text.toString())
        activity.click(R.id.btnBack)
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun capturingADealOutOfRangeShowsTheServersMessage() {
        val activity = home()
        activity.snap(5)
        val rows = activity.startHunting(5)
        // Row 1 might not be laid out yet, so the test scrolls and then looks the row up by
        // adapter position. The backend refuses this deal with "Move closer", and the app stays on
        // home.
        rows.scrollToPosition(1)
        waitUntil("second row") { rows.layoutManager!!.findViewByPosition(1) != null }
        rows.layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.btnCapture).performClick()
        activity.waitForSnackbar("Move closer")
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun theDetailsScreenOpensFromTheMapAndCaptures() {
        val activity = home()
        activity.snap(5)
        // Tapping a row's body, not its capture button, opens the details screen.
        activity.startHunting(5).getChildAt(0).performClick()
        idle()
        assertEquals(R.id.fullDealFragment, activity.destination())
        assertEquals("Harbor Lane Bakery", activity.findViewById<TextView>(R.id.tvAdName).text.toString())
        assertEquals("Free pastry with any coffee", activity.findViewById<TextView>(R.id.tvDeal).text.toString())
        activity.click(R.id.btnCapture)
        waitUntil("success screen") { activity.destination() == R.id.dealSuccessFragment }
    }

    /** The list view's rows, once shown. */
    private fun MainActivity.listRows(): RecyclerView = findViewById<RecyclerView>(R.id.rcvDeals).also { list ->
        assertEquals(R.id.dealListViewFragment, destination())
        // childCount > 1 is needed because callers tap rows 0 and 1.
        waitUntil("list") { list.adapter!!.itemCount == 5 && list.childCount > 1 }
    }

    private fun MainActivity.openListView(): RecyclerView {
        snap(5)
        startHunting(5)
        click(R.id.btnList)
        return listRows()
    }

    @Test
    fun theListViewOpensDetailsAndCaptures() {
        val activity = home()
        activity.openListView().getChildAt(0).findViewById<View>(R.id.btnCapture).performClick()
        waitUntil("success screen") { activity.destination() == R.id.dealSuccessFragment }
        val manager = app.getSystemService(LocationManager::class.java)
        // Once capture succeeds, no AppLocationService listener may still be registered with
        // LocationManager.
        assertTrue(shadowOf(manager).locationUpdateListeners.none { it is LocationHelper.AppLocationService })
        // Back returns to the list view, whose rows are looked up again.
        activity.back()
        activity.listRows().getChildAt(1).performClick()
        idle()
        assertEquals(R.id.fullDealFragment, activity.destination())
    }

    @Test
    fun withLocationOffTheListAndDetailsCapturesSendNothing() {
        val activity = home()
        val list = activity.openListView()
        val manager = app.getSystemService(LocationManager::class.java)
        // Both providers are turned off after the list is shown. Capturing from the list, or from
        // the details screen, must then leave the destination unchanged and send no capture-deal
        // request.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        list.getChildAt(0).findViewById<View>(R.id.btnCapture).performClick()
        idle()
        assertEquals(R.id.dealListViewFragment, activity.destination())
        list.getChildAt(0).performClick()
        idle()
        activity.click(R.id.btnCapture)
        assertEquals(R.id.fullDealFragment, activity.destination())
        assertTrue(BackendStub.served().none { it.contains("capture-deal") })
    }

    @Test
    fun nearbyFiltersTravelAsJsonAndDealsSurviveAParcelRoundTrip() = runBlocking {
        signIn("parcel")
        launch()
        val remote = GlobalContext.get().get<RemoteDataSource>()
        // Category ids 1 and 3 narrow the five nearby deals to 11, 15 and 13, keeping the same
        // relative order. null sends no filter and returns all 5.
        val filtered = remote.getNearByDeals("(40.758,-73.9855)", listOf(1, 3), null).data!!.data.edges
        assertEquals(listOf(11, 15, 13), filtered.map { it.id })
        assertEquals(5, remote.getNearByDeals("(40.758,-73.9855)", null, null).data!!.data.edges.size)

        // Capturing deal 11 creates the single notification. It is written to a Parcel, and
        // equality after reading it back needs every parceled field to survive.
        remote.captureDeal(CaptureDealRequest(1, "(40.758,-73.9855)", 11))
        val notification = remote.getNotification().data!!.data.edges.single()
        val parcel = Parcel.obtain()
        notification.writeToParcel(parcel, 0)
        // The read position is rewound to the start before createFromParcel reads.
        parcel.setDataPosition(0)
        assertEquals(notification, NearbyDeal.CREATOR.createFromParcel(parcel))
    }
}
