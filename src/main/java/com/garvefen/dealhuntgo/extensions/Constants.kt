/*
 * Holds app-wide values: JSON content type, platform tag and an observable authorization flag.
 */
package com.garvefen.dealhuntgo.extensions

import androidx.lifecycle.MutableLiveData

object Constants {
    const val CONTENT_TYPE = "application/json"
    var isAuthorized: MutableLiveData<Boolean> = MutableLiveData()
    const val PLATFORM = "ANDROID"
}
