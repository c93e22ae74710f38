/*
 * Holds a response reporting, under data, whether partial peeks can be bought.
 */
package com.garvefen.dealhuntgo.model

data class BuyingPeekResponse(
    val data: Data,
    val success: Boolean
) {
    data class Data(
        val can_buy_partial_peeks: CanBuyPartialPeeks
    ) {
        /**
         * Pairs a boolean status with a code and message.
         */
        data class CanBuyPartialPeeks(
            val code: String,
            val message: String,
            val status: Boolean
        )
    }
}
