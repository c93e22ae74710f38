/*
 * Koin definitions that wire five view models to their dependencies: four resolve the shared
 * APIRepository, which repoModules builds from RemoteDataSource and AppPreferences. Both of those
 * must be declared in a loaded module, or get() fails when the repository is first created.
 */
package com.garvefen.dealhuntgo.di

import android.content.Context
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.data.remote.RemoteDataSource
import com.garvefen.dealhuntgo.repositories.APIRepository
import com.garvefen.dealhuntgo.viewmodels.DealViewModel
import com.garvefen.dealhuntgo.viewmodels.HomeViewModel
import com.garvefen.dealhuntgo.viewmodels.InAppViewModel
import com.garvefen.dealhuntgo.viewmodels.SettingViewModel
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModules = module {
    viewModel { HomeViewModel(get<APIRepository>()) }
    viewModel { UserViewModel(get<APIRepository>()) }
    viewModel { DealViewModel(get<APIRepository>()) }
    // Resolving Context works only if androidContext was given when Koin started.
    viewModel { InAppViewModel(get<Context>()) }
    viewModel { SettingViewModel(get<APIRepository>()) }
}

val repoModules = module {
    // single keeps one repository instance, so every view model shares it.
    single { APIRepository(get<RemoteDataSource>(), get<AppPreferences>()) }
}
