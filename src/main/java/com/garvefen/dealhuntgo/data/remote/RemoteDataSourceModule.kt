/*
 * Koin module registering one shared RemoteDataSource built from the ApiService binding.
 */
package com.garvefen.dealhuntgo.data.remote

import com.garvefen.dealhuntgo.network.ApiService
import org.koin.dsl.module

val remoteDataSourceModule = module {
    single { RemoteDataSource(get<ApiService>()) }
}
