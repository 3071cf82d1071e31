/*
 * Builds the one OkHttp client and Retrofit service used for the parent API. `init` must run
 * before `service` or `httpClient` is read, because lateinit properties throw until they are
 * assigned. Each request goes through the auth interceptor first, then the summary logger, then
 * the body logger, so both loggers see the request with the token header already added.
 */
package com.beldeza.parent.api

import com.beldeza.parent.BuildConfig
import com.beldeza.parent.util.Prefs
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    lateinit var service: ApiService
        private set
    lateinit var httpClient: OkHttpClient
        private set

    fun init() {
        val authInterceptor = Interceptor { chain ->
            val originalRequest = chain.request()
            // The token is read on every request, so a changed token takes effect without
            // rebuilding the client; with no token the request is sent without an Authorization
            // header.
            val token = Prefs.token
            val requestBuilder = originalRequest.newBuilder()
            token?.let {
                requestBuilder.addHeader("Authorization", "Bearer $it")
            }
            chain.proceed(requestBuilder.build())
        }

        httpClient = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(ApiLogging.summaryInterceptor())
            .addInterceptor(ApiLogging.bodyLogger())
            .build()

        service = Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(ApiGson.create()))
            .build()
            .create(ApiService::class.java)
    }
}
