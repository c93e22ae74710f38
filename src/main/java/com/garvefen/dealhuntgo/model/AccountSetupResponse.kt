/*
 * Models the account-setup reply: a success flag, a message, and the user's identity, email and
 * role nested under data.
 */
package com.garvefen.dealhuntgo.model

data class AccountSetupResponse(
    val `data`: Data,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val user: User
    ) {
        data class User(
            val email: String,
            val first_name: String,
            val role: String,
            val role_id: Int,
            val user_id: Int,
            val username: String
        )
    }
}
