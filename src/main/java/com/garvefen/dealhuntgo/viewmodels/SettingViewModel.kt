/*
 * Forwards settings requests for public content, reports and account deletion to APIRepository. It
 * wraps plain arguments in request objects and returns the repository's LiveData without keeping
 * any state.
 */
package com.garvefen.dealhuntgo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.garvefen.dealhuntgo.model.ContentResponse
import com.garvefen.dealhuntgo.model.DeleteAccountRequest
import com.garvefen.dealhuntgo.model.MessageResponse
import com.garvefen.dealhuntgo.model.ReportRequest
import com.garvefen.dealhuntgo.network.Resource
import com.garvefen.dealhuntgo.repositories.APIRepository

class SettingViewModel(private val repository: APIRepository): ViewModel() {

    fun getPublicContent(): LiveData<Resource<ContentResponse>>{
        return repository.publicContentRequest()
    }

    /**
     * The title and the des text are combined into a single ReportRequest.
     */
    fun sendReport(title: String, des: String): LiveData<Resource<MessageResponse>>{
        return repository.sendReportRequest(ReportRequest(title,des))
    }

    fun sendDeleteVerifyRequest(title: String, des: String): LiveData<Resource<MessageResponse>>{
        return repository.sendReportRequest(ReportRequest(title,des))
    }

    fun requestAccountDeletion(): LiveData<Resource<MessageResponse>>{
        return repository.requestAccountDeletion()
    }

    /**
     * The three values go into one DeleteAccountRequest in this order: code, device id, reason.
     */
    fun deleteAccount(code: String,device_id: Int,reason: String ): LiveData<Resource<MessageResponse>>{
        return repository.deleteAccount(DeleteAccountRequest(code,device_id,reason))
    }
}
