/*
 * Converts one boolean navigation argument, fromRegister, to and from a Bundle or a
 * SavedStateHandle. Both writers and both readers use the same "fromRegister" key, so a value
 * written by one side is read back by the other. When the key is absent, both read paths give
 * false.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NameFragmentArgs(
    val fromRegister: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one that fromBundle and fromSavedStateHandle look up; otherwise
        // the value silently falls back to false.
        result.putBoolean("fromRegister", this.fromRegister)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromRegister", this.fromRegister)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NameFragmentArgs {
            bundle.classLoader = NameFragmentArgs::class.java.classLoader
            val __fromRegister : Boolean
            if (bundle.containsKey("fromRegister")) {
                __fromRegister = bundle.getBoolean("fromRegister")
            } else {
                __fromRegister = false
            }
            return NameFragmentArgs(__fromRegister)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameFragmentArgs {
            val __fromRegister : Boolean?
            if (savedStateHandle.contains("fromRegister")) {
                __fromRegister = savedStateHandle["fromRegister"]
                // A key that is present but holds null is rejected with an exception. An absent
                // key is not rejected; it gives false.
                if (__fromRegister == null) {
                    throw IllegalArgumentException("Argument \"fromRegister\" of type boolean does not support null values")
                }
            } else {
                __fromRegister = false
            }
            return NameFragmentArgs(__fromRegister)
        }
    }
}
