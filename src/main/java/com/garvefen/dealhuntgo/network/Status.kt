/*
 * States of a request result that the fragments' observers switch on.
 */
package com.garvefen.dealhuntgo.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
