/*
 * Holds a profile reply: a success flag wrapping one user's account fields, with their interests
 * nested as separate records that each carry an id, name, image and creation time.
 */
package com.garvefen.dealhuntgo.model

data class ProfileResponse(
    val `data`: Data,
    val success: Boolean
) {
    data class Data(
        val account_verified: Boolean,
        val age: Int,
        val bio: Any,
        val email: String,
        val first_name: String,
        val gender: String,
        val id: Int,
        val interests: List<Interest>,
        val last_name: String,
        val peek_amount: Int,
        val role: String,
        val role_id: Int,
        val two_factor_authentication: Boolean,
        val user_id: Int,
        val username: String
    ) {
        data class Interest(
            val created_at: String,
            val id: Int,
            val image: String,
            val name: String
        )
    }
}
