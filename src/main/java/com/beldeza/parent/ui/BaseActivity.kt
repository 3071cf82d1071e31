/*
 * Both setContentView overloads first call the platform version. Then, unless a subclass turns it
 * off, they pass the content's root view to TabletHelper.applyCenteredMaxWidth.
 */
package com.beldeza.parent.ui

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.beldeza.parent.util.TabletHelper

/**
 * 全局平板适配层：内容居中并限制最大宽度
 */
open class BaseActivity : AppCompatActivity() {

    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (view != null && applyTabletContentWidth()) {
            TabletHelper.applyCenteredMaxWidth(view)
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        if (applyTabletContentWidth()) {
            // For a layout id, the inflated layout is the first child of android.R.id.content. If
            // there is no such child, the content frame itself is used.
            val root = findViewById<View>(android.R.id.content).let { content ->
                val child = (content as? ViewGroup)?.getChildAt(0)
                child ?: content
            }
            TabletHelper.applyCenteredMaxWidth(root!!)
        }
    }

    /**
     * Subclasses can return false here to skip the width adjustment for both overloads.
     */
    protected open fun applyTabletContentWidth(): Boolean = true
}
