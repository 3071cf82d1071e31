/*
 * Shows an app icon in an ImageView from whichever form the icon string takes. Absolute,
 * scheme-relative and server-relative URLs are loaded asynchronously through Coil. Any other
 * non-empty text is decoded as Base64 image data, and an empty value goes straight to a drawn
 * placeholder. Every failed path ends in showPlaceholder, which paints the name's initial from
 * AppDisplayHelper over one of five backgrounds chosen by list position. bindInitial applies the
 * same initial and background to a TextView.
 */
package com.beldeza.parent.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.dispose
import coil.request.ErrorResult
import coil.request.ImageRequest

import com.beldeza.parent.BuildConfig
import com.beldeza.parent.R

object AppIconLoader {

    /**
     * Indexed by position modulo the list size, so position 7 uses the third background.
     */
    private val iconBgs = listOf(
        R.drawable.bg_app_icon_1,
        R.drawable.bg_app_icon_2,
        R.drawable.bg_app_icon_3,
        R.drawable.bg_app_icon_4,
        R.drawable.bg_app_icon_5
    )

    fun load(
        imageView: ImageView,
        appIcon: String?,
        packageName: String,
        displayName: String,
        position: Int = 0
    ) {
        // A null or whitespace-only icon becomes empty and reaches the placeholder branch.
        val icon = appIcon?.trim().orEmpty()
        // A request still pending for a row's earlier app would otherwise draw over this icon.
        imageView.dispose()
        when {
            icon.startsWith("http", ignoreCase = true) -> loadRemote(imageView, icon, displayName, position)
            // Must stay ahead of the single-slash branch, because "//host/x.png" also starts with
            // "/".
            icon.startsWith("//") -> loadRemote(imageView, "https:$icon", displayName, position)
            // Server-relative path: prefix with the API base URL
            icon.startsWith("/") ->
                loadRemote(imageView, BuildConfig.API_BASE_URL.trimEnd('/') + icon, displayName, position)
            // Covers both bare Base64 and "data:" URIs.
            icon.isNotEmpty() -> loadBase64(imageView, icon, displayName, position)
            else -> showPlaceholder(imageView, displayName, position)
        }
    }

    private fun loadRemote(imageView: ImageView, url: String, displayName: String, position: Int) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Clears any leftover background so nothing shows behind the loaded image.
        imageView.background = null
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .listener(object : ImageRequest.Listener {
                // Success is drawn by the target. Only failures replace the image with the
                // placeholder, after the request finishes.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    showPlaceholder(imageView, displayName, position)
                }
            })
            .build()
        // The call is asynchronous, so the view keeps its previous content until the request
        // completes.
        loader.enqueue(request)
    }

    private fun loadBase64(imageView: ImageView, raw: String, displayName: String, position: Int) {
        val encoded = if (raw.startsWith("data:", ignoreCase = true)) {
            // A data URI without "base64," yields an empty payload, which decodes to null and
            // leads to the placeholder.
            raw.substringAfter("base64,", "")
        } else {
            raw
        }
        val bitmap = decodeBase64Bitmap(encoded)
        if (bitmap != null) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.background = null
            imageView.setImageBitmap(bitmap)
            return
        }
        showPlaceholder(imageView, displayName, position)
    }

    private fun decodeBase64Bitmap(payload: String): Bitmap? {
        if (payload.isBlank()) return null
        return try {
            val bytes = Base64.decode(payload, Base64.DEFAULT)
            // Base64.decode throws on malformed input and decodeByteArray returns null for
            // non-image bytes; both cases end as null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (_: Exception) {
            null
        }
    }

    fun showPlaceholder(imageView: ImageView, displayName: String, position: Int = 0) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.background = null
        imageView.setImageBitmap(buildInitialBitmap(imageView, displayName, position))
    }

    private fun buildInitialBitmap(imageView: ImageView, displayName: String, position: Int): Bitmap {
        // 44 dp converted to pixels; at density 3.0 this is 132 px. The minimum of 1 keeps
        // createBitmap from getting a zero size.
        val sizePx = (44 * imageView.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgRes = iconBgs[position % iconBgs.size]
        // If the drawable cannot be resolved, the initial is drawn on a transparent bitmap.
        ContextCompat.getDrawable(imageView.context, bgRes)?.apply {
            setBounds(0, 0, sizePx, sizePx)
            draw(canvas)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(imageView.context, R.color.primary)
            // About 42% of the side, so roughly 55 px on a 132 px bitmap.
            textSize = sizePx * 0.42f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        val text = AppDisplayHelper.initial(displayName)
        val x = sizePx / 2f
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyph vertically.
        val y = sizePx / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(text, x, y, paint)
        return bitmap
    }

    /**
     * Builds no bitmap; the TextView shows the letter itself over the same rotating background.
     */
    fun bindInitial(textView: TextView, displayName: String, position: Int = 0) {
        textView.text = AppDisplayHelper.initial(displayName)
        textView.setBackgroundResource(iconBgs[position % iconBgs.size])
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.primary))
    }
}
