/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one suspend method per route, each
 * returning Retrofit's raw Response so a non-2xx reply arrives as a value rather than an
 * exception. That suspend () -> Response<T> shape is what BaseDataSource.getResult accepts before
 * turning the reply into a Resource. Paths have no leading slash, so Retrofit resolves them
 * against the base URL and keeps its path. Body parameters are nullable in Kotlin, but Retrofit
 * throws when a @Body value is null, so callers must pass an object.
 */
package com.garvefen.dealhuntgo.network

import com.garvefen.dealhuntgo.model.AccountSetupRequest
import com.garvefen.dealhuntgo.model.AccountSetupResponse
import com.garvefen.dealhuntgo.model.ApplyPeekResponse
import com.garvefen.dealhuntgo.model.BuyDetailsResponse
import com.garvefen.dealhuntgo.model.BuyingPeekResponse
import com.garvefen.dealhuntgo.model.CaptureDealRequest
import com.garvefen.dealhuntgo.model.CaptureDealResponse
import com.garvefen.dealhuntgo.model.CategoriesResponse
import com.garvefen.dealhuntgo.model.CheckUsernameResponse
import com.garvefen.dealhuntgo.model.ClaimDealResponse
import com.garvefen.dealhuntgo.model.ContentResponse
import com.garvefen.dealhuntgo.model.CouponViewRequest
import com.garvefen.dealhuntgo.model.CouponsResponse
import com.garvefen.dealhuntgo.model.DeleteAccountRequest
import com.garvefen.dealhuntgo.model.DeviceRequest
import com.garvefen.dealhuntgo.model.ErrorResponse
import com.garvefen.dealhuntgo.model.GoogleLoginRequest
import com.garvefen.dealhuntgo.model.LocationRequest
import com.garvefen.dealhuntgo.model.LoginResponse
import com.garvefen.dealhuntgo.model.MessageResponse
import com.garvefen.dealhuntgo.model.NearByDealResponse
import com.garvefen.dealhuntgo.model.PartialPeekResponse
import com.garvefen.dealhuntgo.model.ProfileResponse
import com.garvefen.dealhuntgo.model.ProfileUpdateRequest
import com.garvefen.dealhuntgo.model.PurchaseRequest
import com.garvefen.dealhuntgo.model.ReferralResponse
import com.garvefen.dealhuntgo.model.ReportRequest
import com.garvefen.dealhuntgo.model.SuccessResponse
import com.garvefen.dealhuntgo.model.SyncRequest
import com.garvefen.dealhuntgo.model.UnSyncRequest
import com.garvefen.dealhuntgo.model.UpdateInterestRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApiService {
    /**
     * Shares CategoriesResponse with myInterest, so both replies must fit the same JSON shape.
     */
    @GET("v1/public/category/api/categories")
    suspend fun getCategories(): Response<CategoriesResponse>

    @GET("v1/member/user/api/my-interests")
    suspend fun myInterest(): Response<CategoriesResponse>

    @POST("v1/member/login/api/google")
    suspend fun loginGoogle(
        @Body request: GoogleLoginRequest?
    ): Response<LoginResponse>

    /**
     * Reuses GoogleLoginRequest as its body, so the Apple login sends the same JSON fields as
     * loginGoogle.
     */
    @POST("v1/member/login/api/apple")
    suspend fun loginApple(
        @Body request: GoogleLoginRequest?
    ): Response<LoginResponse>

    /**
     * Uses the same AccountSetupRequest body as setupAccount, so one object can be sent to both
     * routes.
     */
    @POST("v1/member/account/api/check-username-existence")
    suspend fun checkUsername(
        @Body request: AccountSetupRequest?
    ): Response<CheckUsernameResponse>

    @POST("v1/member/account/api/complete-account-setup")
    suspend fun setupAccount(
        @Body request: AccountSetupRequest?
    ): Response<AccountSetupResponse>

    @GET("v1/member/profile/api/my-profile")
    suspend fun myProfile(): Response<ProfileResponse>

    /**
     * The success body is decoded as ErrorResponse, the same model getResult parses from error
     * bodies.
     */
    @POST("v1/member/profile/api/update-profile")
    suspend fun updateProfile(
        @Body request: ProfileUpdateRequest?
    ): Response<ErrorResponse>

    @POST("v1/member/profile/api/request-delete-account")
    suspend fun requestAccountDeletion(): Response<MessageResponse>

    // Retrofit only allows a request body on DELETE when declared through @HTTP
    @HTTP(method = "DELETE", path = "v1/member/profile/api/delete-account", hasBody = true)
    suspend fun deleteAccount(
        @Body request: DeleteAccountRequest?
    ): Response<MessageResponse>

    @POST("v1/global/report/api/new-issue")
    suspend fun sendReport(
        @Body request: ReportRequest?
    ): Response<MessageResponse>

    @GET("v1/public/content/api/contents")
    suspend fun getPublicContent(): Response<ContentResponse>

    @POST("v1/member/user/api/generate-referral-code")
    suspend fun generateReferral(
        @Body request: DeviceRequest?
    ): Response<ReferralResponse>

    /**
     * The action and the ids travel in one body, so a single call applies one action to every
     * listed id.
     */
    @POST("v1/member/user/api/update-user-interests")
    suspend fun updateUserInterest(
        @Body request: UpdateInterestRequest?
    ): Response<MessageResponse>

    /**
     * lat_lng and filters are encoded = true, so their text goes into the URL unescaped and must
     * already be valid query text. A null lat_lng or peek_code drops that parameter, while the
     * empty default still sends filters=. Example: getNearByDeals("12.5,77.1", 20, null) requests
     * nearby-deals?lat_lng=12.5,77.1&limit=20&filters=.
     */
    @GET("v1/member/deal/api/nearby-deals")
    suspend fun getNearByDeals(
        @Query("lat_lng", encoded = true) lat_lng: String?,
        @Query("limit") limit: Int,
        @Query("peek_code") peek_code: String?,
        @Query("filters", encoded = true) filters: String = ""
    ): Response<NearByDealResponse>

    /**
     * captureDeal and applyPeek take the same CaptureDealRequest body but decode different reply
     * types.
     */
    @POST("v1/member/deal/api/capture-deal")
    suspend fun captureDeal(
        @Body request: CaptureDealRequest?
    ): Response<CaptureDealResponse>

    @POST("v1/member/deal/api/apply-peek")
    suspend fun applyPeek(
        @Body request: CaptureDealRequest?
    ): Response<ApplyPeekResponse>

    /**
     * Only lat_lng is sent raw; Retrofit URL-encodes store_name, so a name with spaces or & is
     * escaped for the caller.
     */
    @GET("v1/member/deal/api/store-deals")
    suspend fun getStoreDeals(
        @Query("lat_lng", encoded = true) lat_lng: String?,
        @Query("store_name") store_name: String?
    ): Response<NearByDealResponse>

    @POST("v1/member/payment/api/confirm-peek-buy")
    suspend fun confirmBuy(
        @Body request: PurchaseRequest?
    ): Response<MessageResponse>

    @GET("v1/member/payment/api/peek-buy-details")
    suspend fun buyPeekDetails(): Response<BuyDetailsResponse>

    @GET("v1/member/payment/api/verify-before-buying-peek")
    suspend fun buyingPeek(): Response<BuyingPeekResponse>

    @GET("v1/member/coupon-deal/api/coupons")
    suspend fun getCoupons(): Response<CouponsResponse>

    /**
     * Uses PUT, and the reply decodes to SuccessResponse instead of MessageResponse.
     */
    @PUT("v1/member/coupon-deal/api/view-coupon")
    suspend fun addCouponView(
        @Body request: CouponViewRequest?
    ): Response<SuccessResponse>

    @POST("v1/member/deal/api/claim-deal")
    suspend fun claimDeal(
        @Body request: LocationRequest?
    ): Response<ClaimDealResponse>

    /**
     * Sends all three SyncRequest fields, while unSyncDevice sends only the device_id.
     */
    @POST("v1/member/device/api/sync-device")
    suspend fun syncDevice(
        @Body request: SyncRequest?
    ): Response<MessageResponse>

    @POST("v1/member/device/api/unsync-device")
    suspend fun unSyncDevice(
        @Body request: UnSyncRequest?
    ): Response<MessageResponse>

    /**
     * myCaptureDeal and getNotification both decode into NearByDealResponse, sharing the deal list
     * model.
     */
    @GET("v1/member/deal/api/my-captured-deals")
    suspend fun myCaptureDeal(): Response<NearByDealResponse>

    @GET("v1/member/notification/api/my-notifications")
    suspend fun getNotification(): Response<NearByDealResponse>

    /**
     * Like partialPeek below, this is a POST without a body that Retrofit sends with an empty
     * request body.
     */
    @POST("v1/member/notification/api/set-all-notifications-as-read")
    suspend fun markReadNotification(): Response<MessageResponse>

    @POST("v1/member/daily-quest/api/claim-partial-peek")
    suspend fun partialPeek(): Response<PartialPeekResponse>



}
