@file:JvmName("AppPreferencesKt")

package com.garvefen.dealhuntgo.data.local

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val prefModule = module {
    // One AppPreferences per Koin container, so all callers share the same token cache.
    single { AppPreferences(androidContext()) }
}
