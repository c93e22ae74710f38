/*
 * Forwards deal, peek, purchase and coupon actions from the screens to APIRepository and keeps no
 * state of its own, so every call returns the repository's LiveData of a Resource for the caller
 * to observe. Methods that take coordinates pack them into one string of the form "(lat,lng)"
 * before building the request; for lat 40.5 and lng -73.2 that string is "(40.5,-73.2)". Request
 * objects are built here, so callers pass only plain values.
 */
package com.garvefen.dealhuntgo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.garvefen.dealhuntgo.model.ApplyPeekResponse
import com.garvefen.dealhuntgo.model.BuyDetailsResponse
import com.garvefen.dealhuntgo.model.BuyingPeekResponse
import com.garvefen.dealhuntgo.model.CaptureDealRequest
import com.garvefen.dealhuntgo.model.CaptureDealResponse
import com.garvefen.dealhuntgo.model.ClaimDealResponse
import com.garvefen.dealhuntgo.model.CouponViewRequest
import com.garvefen.dealhuntgo.model.CouponsResponse
import com.garvefen.dealhuntgo.model.LocationRequest
import com.garvefen.dealhuntgo.model.MessageResponse
import com.garvefen.dealhuntgo.model.NearByDealResponse
import com.garvefen.dealhuntgo.model.PartialPeekResponse
import com.garvefen.dealhuntgo.model.PurchaseRequest
import com.garvefen.dealhuntgo.model.SuccessResponse
import com.garvefen.dealhuntgo.network.Resource
import com.garvefen.dealhuntgo.repositories.APIRepository

class DealViewModel(private val repository: APIRepository): ViewModel() {

    fun applyPeek(lat: Double, lng: Double, deviceId: Int): LiveData<Resource<ApplyPeekResponse>>{
        // Uses the same request type as captureDeal but passes null as the third field, where
        // captureDeal passes a location id.
        return repository.applyPeek(CaptureDealRequest(deviceId,"(${lat},${lng})",null))
    }

    fun buyingPeek(): LiveData<Resource<BuyingPeekResponse>>{
        return repository.buyingPeek()
    }

    fun buyPeekDetails(): LiveData<Resource<BuyDetailsResponse>>{
        return repository.buyPeekDetails()
    }

    fun confirmBuy(receipt: String, deviceId: Int): LiveData<Resource<MessageResponse>>{
        // The platform field is fixed to "ANDROID", and the receipt string is passed through
        // unchanged alongside the device id.
        return repository.confirmBuy(PurchaseRequest(receipt,"ANDROID",deviceId))
    }

    fun partialPeek(): LiveData<Resource<PartialPeekResponse>>{
        return repository.partialPeek()
    }

    fun captureDeal(deviceId: Int, lat: Double, lng: Double, locationId: Int): LiveData<Resource<CaptureDealResponse>>{
        // Unlike applyPeek, this request carries the chosen locationId along with the device id
        // and the coordinate string.
        return repository.captureDeal(CaptureDealRequest(deviceId,"(${lat},${lng})",locationId))
    }

    fun claimDeal(locationId: Int): LiveData<Resource<ClaimDealResponse>>{
        return repository.claimDeal(LocationRequest(locationId))
    }

    fun addCouponView(couponId: Int, lat: Double, lng: Double): LiveData<Resource<SuccessResponse>>{
        // The coordinates are sent in the same "(lat,lng)" form next to the coupon id.
        return repository.addCouponView(CouponViewRequest(couponId,"(${lat},${lng})"))
    }

    fun myCaptureDeal(): LiveData<Resource<NearByDealResponse>>{
        return repository.myCaptureDeal()
    }

    fun getCoupons(): LiveData<Resource<CouponsResponse>>{
        return repository.getCoupons()
    }

    fun getStoreDeals(lat: Double, lng: Double, name: String): LiveData<Resource<NearByDealResponse>>{
        // The location goes as a bare string and the name goes separately, with no request object
        // wrapping them.
        return repository.getStoreDeals("(${lat},${lng})",name)
    }
}
