/*
 * Uploads a picked image: reads the bytes behind the content uri, posts them as multipart form
 * data through ApiClient.httpClient (so the token header is added) and returns the url from the
 * ApiResponse<UploadImageData> envelope, or null when anything fails.
 */
package com.beldeza.parent.api

import android.content.Context
import android.net.Uri
import com.beldeza.parent.BuildConfig
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object ImageUploadHelper {

    suspend fun uploadImage(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            val resolver = context.contentResolver
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@withContext null
            val type = resolver.getType(uri) ?: "image/jpeg"
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", uri.lastPathSegment ?: "avatar.jpg", bytes.toRequestBody(type.toMediaTypeOrNull()))
                .build()
            val request = Request.Builder().url(BuildConfig.API_BASE_URL + "api/upload").post(body).build()
            ApiClient.httpClient.newCall(request).execute().use { resp ->
                val text = resp.body?.string() ?: return@use null
                if (!resp.isSuccessful) return@use null
                val envelope: ApiResponse<UploadImageData> = ApiGson.create()
                    .fromJson(text, object : TypeToken<ApiResponse<UploadImageData>>() {}.type)
                envelope.takeIf { it.isSuccess() }?.data?.url?.takeIf { it.isNotBlank() }
            }
        } catch (e: Exception) {
            null
        }
    }
}
