/*
 * Adapts screens for tablets and phones, and every branch is keyed off the is_tablet boolean
 * resource read by isTablet. Orientation, sheet dialogs and content width all switch on it. Phones
 * get a portrait lock, a bottom sheet and unchanged layouts. Tablets get free rotation, a centered
 * card dialog and content capped at a dimension width. A dialog from createSheetDialog should go
 * through setSheetContent, which picks its layout path by the dialog's runtime type. The two width
 * helpers cap content in different ways: one wraps the view in a new centered parent, and the
 * other pads the existing root on every layout.
 */
package com.beldeza.parent.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.beldeza.parent.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object TabletHelper {

    /**
     * The boolean is read from resources on every call and is never cached.
     */
    fun isTablet(context: Context): Boolean =
        context.resources.getBoolean(R.bool.is_tablet)

    /** 平板跟随用户旋转，手机锁定竖屏 */
    fun applyOrientation(activity: Activity) {
        activity.requestedOrientation = if (isTablet(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun createSheetDialog(context: Context): Dialog = if (isTablet(context)) {
        Dialog(context, R.style.Theme_ParentApp_TabletSheet)
    } else {
        BottomSheetDialog(context)
    }

    /**
     * This branches on the dialog's runtime type, not on isTablet, so a BottomSheetDialog always
     * gets its content directly, and any other Dialog gets the card treatment.
     */
    fun setSheetContent(dialog: Dialog, content: View) {
        when (dialog) {
            is BottomSheetDialog -> dialog.setContentView(content)
            else -> {
                val context = content.context
                val maxWidth = context.resources.getDimensionPixelSize(R.dimen.sheet_max_width)
                content.setBackgroundResource(R.drawable.bg_dialog_sheet_card)
                // This is 16dp converted to pixels, so at density 2.0 it is 32px, applied on every
                // side of the card.
                val pad = (16 * context.resources.displayMetrics.density).toInt()
                val container = FrameLayout(context).apply {
                    setPadding(pad, pad, pad, pad)
                    addView(
                        content,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                // The cap keeps the card inside the screen minus the padding on both sides. For
                // example, with sheet_max_width 600px, a 1000px screen and pad 32, the width is
                // min(600, 936) = 600.
                val dialogWidth = maxWidth.coerceAtMost(
                    context.resources.displayMetrics.widthPixels - pad * 2
                )
                dialog.setContentView(
                    container,
                    ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                // The window gets the same width and is centered. Its transparent background
                // leaves the card drawable on the content as the only visible surface.
                dialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setGravity(Gravity.CENTER)
                }
            }
        }
    }

    fun wrapWithMaxWidth(
        activity: AppCompatActivity,
        content: View,
        maxWidthDimen: Int = R.dimen.content_max_width
    ): View {
        // Phones get the same view back, so callers can use the result as their content view
        // either way.
        if (!isTablet(activity)) return content
        val boundedMax = activity.resources.getDimensionPixelSize(maxWidthDimen)
        val centeredParent = FrameLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(activity.getColor(R.color.bg_page))
        }
        content.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER_HORIZONTAL
        )
        centeredParent.addView(content)
        // The content width is recomputed from the parent's actual width on each layout pass. The
        // equality check skips reassigning layoutParams when nothing changed, since reassigning
        // requests another layout.
        centeredParent.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            val width = boundedMax.coerceAtMost(right - left)
            (content.layoutParams as FrameLayout.LayoutParams).apply {
                if (this.width != width) {
                    this.width = width
                    gravity = Gravity.CENTER_HORIZONTAL
                    content.layoutParams = this
                }
            }
        }
        return centeredParent
    }

    /**
     * 平板：主内容按 maxWidthDimen 约束，两侧白边居中。
     */
    fun applyCenteredMaxWidth(root: View, maxWidthDimen: Int = R.dimen.content_max_width) {
        val context = root.context
        if (!isTablet(context)) return
        val maxWidth = root.resources.getDimensionPixelSize(maxWidthDimen)
        // The listener keeps the padding in step with later size changes such as rotation. The
        // posted call covers the first pass, because width is 0 before layout.
        root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyMaxWidthPadding(root, maxWidth)
        }
        root.post { applyMaxWidthPadding(root, maxWidth) }
    }

    private fun applyMaxWidthPadding(view: View, maxWidth: Int) {
        val width = view.width
        if (width <= 0) return
        // The excess is split evenly between the two sides. Width 1600 with max 1000 gives 300px
        // per side, and integer division drops an odd pixel.
        val horizontal = if (width > maxWidth) (width - maxWidth) / 2 else 0
        // Padding is only reset when it differs, because setPadding requests a layout, which fires
        // the listener again.
        if (view.paddingLeft != horizontal || view.paddingRight != horizontal) {
            view.setPadding(horizontal, view.paddingTop, horizontal, view.paddingBottom)
        }
    }

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** 平板且详情面板可见时才启用主从详情双栏 */
    fun canUseDetailPane(detailPanel: View?): Boolean =
        detailPanel != null &&
            isTablet(detailPanel.context) &&
            detailPanel.visibility == View.VISIBLE
}
