package com.garvefen.dealhuntgo.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.dealhuntgo.model.ErrorResponse
import retrofit2.Response

abstract class BaseDataSource {

    /**
     * Runs the call and turns every outcome into a Resource. Exceptions are caught and returned as
     * ERROR, never rethrown.
     */
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            val body=response.body()
            when {
                response.isSuccessful -> {
                    body?.let {
                        return Resource.success(body)
                    }
                }

                else -> {
                    // Non-2xx replies have their error body parsed as ErrorResponse. Its message
                    // (the HTTP reason when the body is not one) and the HTTP status code go into
                    // the ERROR result.
                    val errorData = runCatching { Gson().fromJson<ErrorResponse>(
                        response.errorBody()!!.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    ) }.getOrNull()

                    return Resource.error(
                        if (errorData == null) response.message() else errorData.message,
                        body,
                        response.code()
                    )
                }

            }

            return Resource.error(null, null, 429)
        } catch (e: Exception) {
            Log.e("[Koin]", e.message, e)
            return Resource.error(e.message ?: e.toString(), null, 429)
        }
    }

}
