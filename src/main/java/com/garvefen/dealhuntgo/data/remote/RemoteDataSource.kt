/*
 * Wraps every server endpoint of ApiService in a suspend function that returns a Resource, so
 * callers use these methods instead of ApiService directly. Each method passes its ApiService call
 * as a lambda to the inherited getResult, and getResult alone decides how the reply becomes a
 * Resource. Nullable request objects are forwarded unchanged. getNearByDeals is the only method
 * that builds data itself: it turns the filter list into a JSON string before the call. The
 * methods share no state except the injected apiService, so they can be called in any order.
 */
package com.garvefen.dealhuntgo.data.remote

import com.google.gson.Gson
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
import com.garvefen.dealhuntgo.model.FilterDealRequest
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
import com.garvefen.dealhuntgo.network.ApiService
import com.garvefen.dealhuntgo.network.BaseDataSource
import com.garvefen.dealhuntgo.network.Resource

/**
 * The constructor supplies the ApiService, which is the only field. BaseDataSource provides
 * getResult, which every method below relies on.
 */
class RemoteDataSource(private val apiService: ApiService) : BaseDataSource() {

    /**
     * Calls without arguments, like this one, still go through getResult, so they yield the same
     * Resource shape as the calls that send a body.
     */
    suspend fun getCategories(): Resource<CategoriesResponse> {
        return getResult { apiService.getCategories() }
    }

    suspend fun getNotification(): Resource<NearByDealResponse> {
        return getResult { apiService.getNotification() }
    }

    suspend fun markReadNotification(): Resource<MessageResponse> {
        return getResult { apiService.markReadNotification() }
    }

    suspend fun requestAccountDeletion(): Resource<MessageResponse> {
        return getResult { apiService.requestAccountDeletion() }
    }

    /**
     * A null request reaches ApiService as it is. How a null body is sent depends on the
     * ApiService declaration, not on this class.
     */
    suspend fun confirmBuy(request: PurchaseRequest?): Resource<MessageResponse> {
        return getResult { apiService.confirmBuy(request) }
    }

    suspend fun captureDeal(request: CaptureDealRequest?): Resource<CaptureDealResponse> {
        return getResult { apiService.captureDeal(request) }
    }

    suspend fun generateReferral(request: DeviceRequest?): Resource<ReferralResponse> {
        return getResult { apiService.generateReferral(request) }
    }

    suspend fun claimDeal(request: LocationRequest?): Resource<ClaimDealResponse> {
        return getResult { apiService.claimDeal(request) }
    }

    suspend fun myCaptureDeal(): Resource<NearByDealResponse> {
        return getResult { apiService.myCaptureDeal() }
    }

    suspend fun getCoupons(): Resource<CouponsResponse> {
        return getResult { apiService.getCoupons() }
    }

    /**
     * This takes the same CaptureDealRequest type as captureDeal, so one request object can serve
     * both calls.
     */
    suspend fun applyPeek(request: CaptureDealRequest?): Resource<ApplyPeekResponse> {
        return getResult { apiService.applyPeek(request) }
    }

    suspend fun addCouponView(request: CouponViewRequest?): Resource<SuccessResponse> {
        return getResult { apiService.addCouponView(request) }
    }

    suspend fun buyingPeek(): Resource<BuyingPeekResponse> {
        return getResult { apiService.buyingPeek() }
    }

    suspend fun buyPeekDetails(): Resource<BuyDetailsResponse> {
        return getResult { apiService.buyPeekDetails() }
    }

    suspend fun partialPeek(): Resource<PartialPeekResponse> {
        return getResult { apiService.partialPeek() }
    }

    suspend fun myProfile(): Resource<ProfileResponse> {
        return getResult { apiService.myProfile() }
    }

    /**
     * This shares AccountSetupRequest with setupAccount, so a caller can check a name using the
     * same object it later submits.
     */
    suspend fun checkUsername(request: AccountSetupRequest?): Resource<CheckUsernameResponse> {
        return getResult { apiService.checkUsername(request) }
    }

    suspend fun deleteAccount(request: DeleteAccountRequest?): Resource<MessageResponse> {
        return getResult { apiService.deleteAccount(request) }
    }

    suspend fun getNearByDeals(
        latlng: String?,
        filters: List<Int>?,
        peekCode: String?
    ): Resource<NearByDealResponse> {
        // The JSON encoding runs inside the getResult lambda. It happens only when getResult
        // invokes the block, and within whatever handling getResult wraps around the call.
        return getResult {
            // A new Gson with default settings serializes a FilterDealRequest built from filters
            // into one JSON string, whose content follows the FilterDealRequest fields. The list
            // is therefore sent as a single argument rather than as repeated values.
            val stringObject = Gson().toJson(FilterDealRequest(filters))
            // The second argument is fixed at 10 for every caller. latlng and peekCode pass
            // through unchanged, even when null.
            apiService.getNearByDeals(latlng, 10, peekCode, stringObject)
        }
    }

    suspend fun getStoreDeals(
        latlng: String?,
        name: String?
    ): Resource<NearByDealResponse> {
        return getResult {
            apiService.getStoreDeals(latlng, name)
        }
    }

    suspend fun loginGoogle(request: GoogleLoginRequest?): Resource<LoginResponse> {
        return getResult { apiService.loginGoogle(request) }
    }

    /**
     * Apple sign-in sends the same GoogleLoginRequest type as loginGoogle and expects the same
     * LoginResponse.
     */
    suspend fun loginApple(request: GoogleLoginRequest?): Resource<LoginResponse> {
        return getResult { apiService.loginApple(request) }
    }

    suspend fun setupAccount(request: AccountSetupRequest?): Resource<AccountSetupResponse> {
        return getResult { apiService.setupAccount(request) }
    }

    /**
     * The successful body is typed as ErrorResponse here, so callers read the profile update
     * result through that type.
     */
    suspend fun updateProfile(request: ProfileUpdateRequest?): Resource<ErrorResponse> {
        return getResult { apiService.updateProfile(request) }
    }

    suspend fun syncDevice(request: SyncRequest?): Resource<MessageResponse> {
        return getResult { apiService.syncDevice(request) }
    }

    suspend fun updateUserInterest(request: UpdateInterestRequest?): Resource<MessageResponse> {
        return getResult { apiService.updateUserInterest(request) }
    }

    suspend fun unSyncDevice(request: UnSyncRequest?): Resource<MessageResponse> {
        return getResult { apiService.unSyncDevice(request) }
    }

    suspend fun getPublicContent(): Resource<ContentResponse> {
        return getResult { apiService.getPublicContent() }
    }

    suspend fun sendReport(request: ReportRequest?): Resource<MessageResponse> {
        return getResult { apiService.sendReport(request) }
    }
}
