/*
 * Koin module of singletons: an OkHttpClient whose interceptor sets each request's headers, one
 * Gson, a Retrofit on BASE_URL using both, and the ApiService it creates.
 */
package com.garvefen.dealhuntgo.network

import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.extensions.Constants
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's address: the backend stand-in (stubs/backend) listens here on this machine.
 */
const val BASE_URL = "http://127.0.0.1:8737/"

val networkModule = module {
    single {
        val pref = get<AppPreferences>()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("Content-Type", Constants.CONTENT_TYPE)
                // The token is read from preferences on every request, so one saved after login is
                // sent without rebuilding the client; with none stored, no Authorization header is
                // added.
                pref.accessToken?.let { request.header("Authorization", it) }
                chain.proceed(request.build())
            }
            .build()
    }
    single { Gson() }
    single {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }
    single { get<Retrofit>().create(ApiService::class.java) }
}
