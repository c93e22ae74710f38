/*
 * Turns login, account setup, profile, device and interest actions into request objects and hands
 * them to APIRepository, returning its LiveData for the screen to observe. No state is kept
 * between calls. Google and Apple sign-in both build a GoogleLoginRequest with the platform fixed
 * to "ANDROID".
 */
package com.garvefen.dealhuntgo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.garvefen.dealhuntgo.model.AccountSetupRequest
import com.garvefen.dealhuntgo.model.AccountSetupResponse
import com.garvefen.dealhuntgo.model.CheckUsernameResponse
import com.garvefen.dealhuntgo.model.DeviceRequest
import com.garvefen.dealhuntgo.model.ErrorResponse
import com.garvefen.dealhuntgo.model.GoogleLoginRequest
import com.garvefen.dealhuntgo.model.LoginResponse
import com.garvefen.dealhuntgo.model.MessageResponse
import com.garvefen.dealhuntgo.model.ProfileResponse
import com.garvefen.dealhuntgo.model.ProfileUpdateRequest
import com.garvefen.dealhuntgo.model.ReferralResponse
import com.garvefen.dealhuntgo.model.SyncRequest
import com.garvefen.dealhuntgo.model.UnSyncRequest
import com.garvefen.dealhuntgo.model.UpdateInterestRequest
import com.garvefen.dealhuntgo.network.Resource
import com.garvefen.dealhuntgo.repositories.APIRepository

class UserViewModel(private val repository: APIRepository): ViewModel(){

    fun googleLogin (token: String, deviceId: String, referral: String?): LiveData<Resource<LoginResponse>>{
        return repository.loginGoogle(GoogleLoginRequest(token,deviceId,"ANDROID",referral))
    }

    fun appleLogin (token: String, deviceId: String): LiveData<Resource<LoginResponse>>{
        // Reuses the Google request type and sends an empty string in the position where
        // googleLogin sends the referral.
        return repository.loginApple(GoogleLoginRequest(token,deviceId,"ANDROID",""))
    }

    fun setupAccount(username: String, code: String): LiveData<Resource<AccountSetupResponse>>{
        return repository.setupAccount(AccountSetupRequest(username,code))
    }

    fun updateProfile(age: Int,allow_push_notifications: Boolean,first_name: String, gender: String,image: String,
                      image_blurhash: String, last_name: String): LiveData<Resource<ErrorResponse>>{
        // The arguments are passed by position, so reordering them here changes which request
        // field each value fills.
        return repository.updateProfile(ProfileUpdateRequest(age,
            allow_push_notifications,first_name, gender, image, image_blurhash, last_name))
    }

    fun checkUsername(username: String): LiveData<Resource<CheckUsernameResponse>>{
        // Builds an AccountSetupRequest with only the username given.
        return repository.checkUsername(AccountSetupRequest(username))
    }

    fun myProfile(): LiveData<Resource<ProfileResponse>>{
        return repository.myProfile()
    }

    fun syncDevice(device_id: Int, fcmToken: String, platform: String): LiveData<Resource<MessageResponse>>{
        // Here the caller supplies the platform, unlike the login calls, where it is fixed.
        return repository.syncUserDevice(SyncRequest(device_id,fcmToken,platform))
    }

    fun updateUserInterest(list: List<Int>): LiveData<Resource<MessageResponse>>{
        // The mode is fixed to "REPLACE" and sent with the given id list. An empty list is still
        // sent.
        return repository.updateUserInterest(UpdateInterestRequest("REPLACE",list))
    }

    fun unSyncDevice(device_id: Int): LiveData<Resource<MessageResponse>>{
        return repository.unSyncUserDevice(UnSyncRequest(device_id))
    }

    fun generateReferral(device_id: Int): LiveData<Resource<ReferralResponse>>{
        // Requests a referral for the device id, wrapped in a DeviceRequest.
        return repository.generateReferral(DeviceRequest(device_id))
    }
}
