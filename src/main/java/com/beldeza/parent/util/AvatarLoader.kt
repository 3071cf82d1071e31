/*
 * Loads an image URL into an ImageView with Coil, and shows the default avatar drawable when there
 * is no URL, while the image loads and when loading fails.
 */
package com.beldeza.parent.util

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.beldeza.parent.R

object AvatarLoader {
    fun load(imageView: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            imageView.setImageResource(R.drawable.ic_child_avatar)
            return
        }
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .placeholder(R.drawable.ic_child_avatar)
            .error(R.drawable.ic_child_avatar)
            .build()
        // The request runs asynchronously, so the view shows the placeholder until it completes.
        loader.enqueue(request)
    }
}
