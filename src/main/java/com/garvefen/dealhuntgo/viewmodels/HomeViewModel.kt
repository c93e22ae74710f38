/*
 * Passes home-screen requests for categories, nearby deals and notifications straight through to
 * APIRepository and returns its LiveData, keeping no state between calls.
 */
package com.garvefen.dealhuntgo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.garvefen.dealhuntgo.model.CategoriesResponse
import com.garvefen.dealhuntgo.model.MessageResponse
import com.garvefen.dealhuntgo.model.NearByDealResponse
import com.garvefen.dealhuntgo.network.Resource
import com.garvefen.dealhuntgo.repositories.APIRepository

class HomeViewModel(private val repository: APIRepository): ViewModel() {

    fun getCategories(): LiveData<Resource<CategoriesResponse>>{
        return repository.getCategories()
    }

    fun getNearByDeals(lat: Double,lng: Double,
                       filters: List<Int>?, peekCode: String?): LiveData<Resource<NearByDealResponse>>{
        // filters and peekCode may be null and are forwarded as they are. Only the coordinates are
        // reshaped into "(lat,lng)", so 1.5 and 2.0 become "(1.5,2.0)".
        return repository.getNearByDeals("(${lat},${lng})",filters, peekCode)
    }

    fun getNotification(): LiveData<Resource<NearByDealResponse>>{
        return repository.getNotification()
    }

    fun markReadNotification(): LiveData<Resource<MessageResponse>>{
        return repository.markReadNotification()
    }
}
