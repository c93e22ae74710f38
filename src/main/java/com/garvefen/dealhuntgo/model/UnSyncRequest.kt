/*
 * Body for unSyncDevice, naming the device by its integer id alone.
 */
package com.garvefen.dealhuntgo.model

data class UnSyncRequest(val device_id: Int)
