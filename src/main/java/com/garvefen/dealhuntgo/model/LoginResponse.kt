/*
 * Models a login reply: a success flag plus a payload carrying access and refresh tokens,
 * account-state flags and the user.
 */
package com.garvefen.dealhuntgo.model

data class LoginResponse(
    val `data`: Data,
    val success: Boolean
) {
    data class Data(
        val access_token: String,
        val is_account_setup_complete: Boolean,
        val is_new_account: Boolean,
        val refresh_token: String,
        val user: User
    ) {
        /**
         * Of these fields only username is nullable.
         */
        data class User(
            val email: String,
            val first_name: String,
            val role: String,
            val role_id: Int,
            val user_id: Int,
            val device_id: Int,
            val username: String?
        )
    }
}
