/*
 * Wraps each remote call in a LiveData so the UI can observe one request through a Resource. Every
 * public method builds a fresh liveData block on Dispatchers.IO that first emits
 * Resource.loading(null), then calls one RemoteDataSource method and emits the Resource it returns
 * without inspecting or changing it. The block starts only when the returned LiveData gains an
 * active observer, so nothing is sent until a caller observes it. No results are kept between
 * calls, so callers must hold and observe the returned LiveData themselves.
 */
package com.garvefen.dealhuntgo.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.data.remote.RemoteDataSource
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
import com.garvefen.dealhuntgo.network.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Results are not cached here: two calls to the same method produce two independent LiveData
 * objects, and each sends its own request once it is observed.
 */
class APIRepository(
    private val remoteDataSource: RemoteDataSource,
    private val preferences: AppPreferences
) {

    /**
     * Under the liveData builder, the block runs when the first observer becomes active; once it
     * has completed, a later observer receives the last emitted value instead of a new request.
     * Example: observing getCategories() once yields loading and then the data source's result;
     * attaching a second observer to that same LiveData afterwards yields only that result.
     */
    fun getCategories(): LiveData<Resource<CategoriesResponse>> = liveData(Dispatchers.IO) {
        // Loading is emitted before the request so observers can show progress at once; its data
        // is null, so observers must not expect an earlier value in it.
        emit(Resource.loading(null))
        val response = remoteDataSource.getCategories()
        // Success and failure both come back as a Resource from the data source and are emitted
        // unchanged; this repository adds no error handling of its own.
        emit(response)
    }

    /**
     * Each call creates a new LiveData; calling this twice, for example on a double tap, sends two
     * login requests if both results are observed.
     */
    fun loginGoogle(request: GoogleLoginRequest): LiveData<Resource<LoginResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.loginGoogle(request)
            emit(response)
        }

    /**
     * Takes the same GoogleLoginRequest type as loginGoogle; only the data source method called
     * differs.
     */
    fun loginApple(request: GoogleLoginRequest): LiveData<Resource<LoginResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.loginApple(request)
            emit(response)
        }

    /**
     * setupAccount and checkUsername both take AccountSetupRequest but reach different data source
     * methods, so the same request type feeds both calls.
     */
    fun setupAccount(request: AccountSetupRequest): LiveData<Resource<AccountSetupResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.setupAccount(request)
            emit(response)
        }

    /**
     * Takes a DeleteAccountRequest, whereas requestAccountDeletion sends no arguments; the two
     * call separate data source methods.
     */
    fun deleteAccount(request: DeleteAccountRequest): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.deleteAccount(request)
            emit(response)
        }

    /**
     * Observers read the result as Resource<ErrorResponse>, the type the data source returns for
     * this call.
     */
    fun updateProfile(request: ProfileUpdateRequest): LiveData<Resource<ErrorResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.updateProfile(request)
            emit(response)
        }

    fun getNotification(): LiveData<Resource<NearByDealResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.getNotification()
        emit(response)
    }

    fun markReadNotification(): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.markReadNotification()
        emit(response)
    }

    fun requestAccountDeletion(): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.requestAccountDeletion()
        emit(response)
    }

    fun confirmBuy(request: PurchaseRequest): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.confirmBuy(request)
            emit(response)
        }

    /**
     * captureDeal and applyPeek both take CaptureDealRequest; only the method chosen decides which
     * data source call is made.
     */
    fun captureDeal(request: CaptureDealRequest): LiveData<Resource<CaptureDealResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.captureDeal(request)
            emit(response)
        }

    fun generateReferral(request: DeviceRequest): LiveData<Resource<ReferralResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.generateReferral(request)
            emit(response)
        }

    /**
     * Takes a LocationRequest, and whatever position it carries is passed through untouched.
     */
    fun claimDeal(request: LocationRequest): LiveData<Resource<ClaimDealResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.claimDeal(request)
            emit(response)
        }

    fun addCouponView(request: CouponViewRequest): LiveData<Resource<SuccessResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.addCouponView(request)
            emit(response)
        }

    /**
     * myCaptureDeal, getNotification and getNearByDeals all emit NearByDealResponse, so observers
     * can share handling across the three.
     */
    fun myCaptureDeal(): LiveData<Resource<NearByDealResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.myCaptureDeal()
        emit(response)
    }

    fun getCoupons(): LiveData<Resource<CouponsResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.getCoupons()
        emit(response)
    }

    fun applyPeek(request: CaptureDealRequest): LiveData<Resource<ApplyPeekResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.applyPeek(request)
            emit(response)
        }

    fun buyingPeek(): LiveData<Resource<BuyingPeekResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.buyingPeek()
        emit(response)
    }

    fun buyPeekDetails(): LiveData<Resource<BuyDetailsResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.buyPeekDetails()
        emit(response)
    }

    fun partialPeek(): LiveData<Resource<PartialPeekResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.partialPeek()
        emit(response)
    }

    fun myProfile(): LiveData<Resource<ProfileResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.myProfile()
        emit(response)
    }

    fun checkUsername(request: AccountSetupRequest): LiveData<Resource<CheckUsernameResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.checkUsername(request)
            emit(response)
        }

    /**
     * latlng, filters and peekCode go to RemoteDataSource as given, so any formatting must happen
     * before this call. A null filters list and a null peekCode are not replaced here.
     */
    fun getNearByDeals(
        latlng: String,
        filters: List<Int>?,
        peekCode: String?
    ): LiveData<Resource<NearByDealResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.getNearByDeals(latlng, filters, peekCode)
        emit(response)
    }

    /**
     * latlng and name reach getStoreDeals unchanged, with no trimming or validation here; an empty
     * name is passed through as is.
     */
    fun getStoreDeals(
        latlng: String,
        name: String
    ): LiveData<Resource<NearByDealResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val response = remoteDataSource.getStoreDeals(latlng, name)
        emit(response)
    }

    /**
     * Calls syncDevice on the data source; unSyncUserDevice pairs with it through unSyncDevice,
     * and both emit MessageResponse.
     */
    fun syncUserDevice(request: SyncRequest): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.syncDevice(request)
            emit(response)
        }

    fun updateUserInterest(request: UpdateInterestRequest): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.updateUserInterest(request)
            emit(response)
        }

    fun unSyncUserDevice(request: UnSyncRequest): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            val response = remoteDataSource.unSyncDevice(request)
            emit(response)
        }

    /**
     * Needs no request body; like the other methods, it sends nothing until the LiveData is
     * observed.
     */
    fun publicContentRequest(): LiveData<Resource<ContentResponse>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))
        val response = remoteDataSource.getPublicContent()
        emit(response)
    }

    /**
     * The ReportRequest is forwarded as given; a failed send arrives after loading as whatever
     * error Resource the data source returns.
     */
    fun sendReportRequest(request: ReportRequest): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))
        val response = remoteDataSource.sendReport(request)
        emit(response)
    }

}
