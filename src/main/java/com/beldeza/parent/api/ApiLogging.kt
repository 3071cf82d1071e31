package com.beldeza.parent.api

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object ApiLogging {

    const val TAG = "ParentApi"

    fun bodyLogger(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { message -> Log.d(TAG, message) }.apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

    fun summaryInterceptor(): Interceptor =
        Interceptor { chain ->
            val request = chain.request()
            val startMs = System.currentTimeMillis()
            Log.i(TAG, ">>> ${request.method} ${request.url}")
            try {
                val response = chain.proceed(request)
                val costMs = System.currentTimeMillis() - startMs
                Log.i(
                    TAG,
                    "<<< ${response.code} ${request.method} ${request.url} (${costMs}ms)"
                )
                response
            } catch (e: Exception) {
                val costMs = System.currentTimeMillis() - startMs
                Log.e(
                    TAG,
                    "<<< FAIL ${request.method} ${request.url} (${costMs}ms): ${e.message}"
                )
                throw e
            }
        }
}
