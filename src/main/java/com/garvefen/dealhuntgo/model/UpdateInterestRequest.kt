/*
 * Body for updateUserInterest: one action string applied to a list of ids.
 */
package com.garvefen.dealhuntgo.model

data class UpdateInterestRequest(val action: String,val ids: List<Int> )
