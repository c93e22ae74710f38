/*
 * Keeps the signed-in user's session and profile in the private SharedPreferences file "prefs".
 * Each property reads or writes its key directly, and writes use `apply`, so the new value is
 * readable at once while the disk write happens in the background. The access token is also cached
 * in memory. `saveUser` records login results and marks the user logged in, `saveUserData` updates
 * profile fields and `logout` resets the session. A Koin module provides one shared instance.
 */
package com.garvefen.dealhuntgo.data.local

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

class AppPreferences(context: Context) {
    private var _fcmToken: String? = null
    private var _token: String? = null

    private val preferences: SharedPreferences =
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    var isLoggedIn: Boolean
        get() = preferences.getBoolean("isLoggedIn", false)
        set(value) =
            preferences.edit().putBoolean("isLoggedIn", value)
                .apply()

    /**
     * Never actually returns null: an absent id reads as -1, and writing null stores -1. After
     * `logout`, for example, this reads -1, so callers compare against -1.
     */
    var userId: Int?
        get() {
            return preferences.getInt(
                "userId", -1
            )
        }
        set(value) {
            preferences.edit().putInt(
                "userId",
                value ?: -1
            ).apply()
        }

    var accessToken: String?
        get() {
            return token()
        }

        set(value) {
            // The cache follows every write, so a new session's token is the one read back.
            _token = value
            // Writing null through `putString` removes the key, which is how `logout` erases the
            // stored token.
            preferences.edit().putString("token", value)
                .apply()
        }
    var interests: String?
        get() {
            return preferences.getString(
                "interests", null
            )
        }

        set(value) {
            preferences.edit().putString("interests", value)
                .apply()
        }
    var gender: String?
        get() {
            return preferences.getString(
                "gender", null
            )
        }

        set(value) {
            preferences.edit().putString("gender", value)
                .apply()
        }
    var email: String?
        get() {
            return preferences.getString(
                "email", null
            )
        }

        set(value) {
            preferences.edit().putString("email", value)
                .apply()
        }
    /**
     * Uses -1 to mean no device id, the same value `logout` writes.
     */
    var deviceId: Int
        get() {
            return preferences.getInt(
                "deviceId", -1
            )
        }

        set(value) {
            preferences.edit().putInt("deviceId", value)
                .apply()
        }
    var firstName: String?
        get() {
            return preferences.getString(
                "firstName", null
            )
        }

        set(value) {
            preferences.edit().putString("firstName", value)
                .apply()
        }
    var age: String?
        get() {
            return preferences.getString(
                "age", null
            )
        }

        set(value) {
            preferences.edit().putString("age", value)
                .apply()
        }
    var photo: String?
        get() {
            return preferences.getString(
                "photo", null
            )
        }

        set(value) {
            preferences.edit().putString("photo", value)
                .apply()
        }
    var lastName: String?
        get() {
            return preferences.getString(
                "lastName", null
            )
        }

        set(value) {
            preferences.edit().putString("lastName", value)
                .apply()
        }
    var username: String?
        get() {
            return preferences.getString("username", null)
        }

        set(value) {
            preferences.edit()
                .putString("username", value).apply()
        }

    /**
     * Caches the token after the first read so later reads skip the preferences lookup; the
     * setter keeps the cache up to date.
     */
    private fun token(): String? {
        // Only a non-null stored token gets cached; while none is stored, every read checks the
        // preferences again.
        return _token ?: run {
            _token = preferences.getString("token", null)
            _token
        }
    }

    /**
     * Clears the session and most profile fields; interests, gender and username are left as
     * stored.
     */
    fun logout() {
        userId = null
        _token = null
        _fcmToken = null
        accessToken = null
        email = null
        firstName = null
        lastName = null
        age = null
        photo = null
        deviceId = -1
        isLoggedIn = false
    }

    fun saveUser(
        id: Int?,
        token: String?,
        emailAddress: String?,
        userName: String?,
        first: String?,
        userDeviceId: Int
    ) {
        this.userId = id
        // Stores the token with the "Bearer " scheme prefix, so a token abc is read back as
        // "Bearer abc".
        this.accessToken = "Bearer $token"
        this.deviceId = userDeviceId
        this.email = emailAddress
        this.username = userName
        this.firstName = first
        // The logged-in flag is set only after every other field has been written.
        this.isLoggedIn = true
    }

    fun saveUserData(
        emailAddress: String?,
        userName: String?,
        first: String?,
        userAge: String?,
        userGender: String?,
        last: String?,
        userInterests: String
    ) {
        this.email = emailAddress
        this.username = userName
        this.firstName = first
        this.lastName = last
        this.age = userAge
        this.gender = userGender
        this.interests = userInterests
    }
}

/**
 * A single instance keeps one token cache for the whole app; a second instance would hold its own
 * cache.
 */
val prefModule = module {
    single { AppPreferences(androidContext()) }
}
