/*
 * Sets up the application at process start: it turns on wallpaper-based dynamic colors for
 * activities and starts Koin with the app's dependency modules.
 */
package com.garvefen.dealhuntgo

import android.app.Application
import com.google.android.material.color.DynamicColors
import com.garvefen.dealhuntgo.data.local.prefModule
import com.garvefen.dealhuntgo.data.remote.remoteDataSourceModule
import com.garvefen.dealhuntgo.di.repoModules
import com.garvefen.dealhuntgo.di.viewModules
import com.garvefen.dealhuntgo.network.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Preferences, network, remote data sources, view models and repositories are all registered in
 * one Koin graph, so definitions in one module can depend on another.
 */
val koinModules: List<Module> = listOf(
    prefModule,
    networkModule,
    remoteDataSourceModule,
    viewModules,
    repoModules
)

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        //Apply Dynamic Theme: Wallpaper colors
        DynamicColors.applyToActivitiesIfAvailable(this)

        // This runs in Application.onCreate, so the graph exists before any activity or fragment
        // asks for an injected dependency.
        startKoin {
            // Gives the module definitions access to the Application context.
            androidContext(this@App)
            modules(koinModules)

        }
    }
}
