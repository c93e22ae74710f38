/*
 * Holds a response whose data groups four name and value string pairs, one for each Apple or
 * Google in-app purchase key and price.
 */
package com.garvefen.dealhuntgo.model

data class BuyDetailsResponse(
    val `data`: Data,
    val success: Boolean
) {
    data class Data(
        val partial_peek_buy_iap_key_apple: PartialPeekBuyIapKeyApple,
        val partial_peek_buy_iap_key_google: PartialPeekBuyIapKeyGoogle,
        val partial_peek_price_in_app_purchase_apple: PartialPeekPriceInAppPurchaseApple,
        val partial_peek_price_in_app_purchase_google: PartialPeekPriceInAppPurchaseGoogle
    ) {
        /**
         * The four nested classes have identical fields but are distinct types, so the compiler
         * rejects passing one pair where another is expected.
         */
        data class PartialPeekBuyIapKeyApple(
            val name: String,
            val value: String
        )

        data class PartialPeekBuyIapKeyGoogle(
            val name: String,
            val value: String
        )

        data class PartialPeekPriceInAppPurchaseApple(
            val name: String,
            val value: String
        )

        data class PartialPeekPriceInAppPurchaseGoogle(
            val name: String,
            val value: String
        )
    }
}
