/*
 * Nested immutable value types describe one page of coupons: a success flag wraps a Data block
 * that holds the coupon entries and the paging details. The types carry no logic beyond the
 * equality, copy and toString members that Kotlin generates for data classes.
 */
package com.garvefen.dealhuntgo.model

data class CouponsResponse(
    val `data`: Data,
    val success: Boolean
) {
    /**
     * edges is nullable, so a page with no entries may hold null rather than an empty list, and
     * callers must handle both cases.
     */
    data class Data(
        val edges: ArrayList<Edge>?,
        val pageInfo: PageInfo
    ) {
        /**
         * advertiser and custom_brand are nullable, so a coupon may carry either one, neither or
         * both.
         */
        data class Edge(
            val __typename: String,
            val advertiser: Advertiser?,
            val category: Category,
            val code: String,
            val created_at: String,
            val custom_brand: CustomBrand?,
            val id: Int,
            val name: String
        ) {
            /**
             * Fields typed Any have no declared shape, so code that reads them must check the
             * runtime type first.
             */
            data class Advertiser(
                val __typename: String,
                val account_verified: Any,
                val address: String,
                val address_coordinate: String,
                val age_range: Any,
                val allow_push_notifications: Any,
                val bio: Any,
                val cover_image: Any,
                val email: Any,
                val first_name: String,
                val gender: Any,
                val id: Int,
                val image: Any,
                val last_name: String,
                val next_peek_claim: Any,
                val peek_amount: Any,
                val role: String,
                val role_id: Int,
                val social_media_urls: List<SocialMediaUrl>,
                val token_amount: Any,
                val two_factor_authentication: Any,
                val user_id: Int,
                val username: String
            ) {
                data class SocialMediaUrl(
                    val __typename: String,
                    val type: String,
                    val url: String
                )
            }

            /**
             * image is the only nullable field in a category.
             */
            data class Category(
                val __typename: String,
                val created_at: String,
                val id: Int,
                val image: String?,
                val name: String
            )

            data class CustomBrand(
                val __typename: String,
                val id: Int,
                val image: String,
                val name: String,
                val website_url: String
            )
        }

        /**
         * nextCursor is typed Any, so this class leaves its form unspecified.
         */
        data class PageInfo(
            val count: Int,
            val hasMore: Boolean,
            val nextCursor: Any
        )
    }
}
