/*
 * Wraps a call outcome in a status plus optional data, message and code; each factory fills only
 * the fields its status uses.
 */
package com.garvefen.dealhuntgo.network

data class Resource<T>(val status: Status, val data: T?, val message: String?, val code: Int?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        /**
         * Only ERROR carries a message and code; getResult passes 429 when the call throws or a
         * 2xx reply has no body.
         */
        fun <T> error(msg: String?, data: T?, code: Int?): Resource<T> {
            return Resource(Status.ERROR, data, msg, code)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }
    }
}
