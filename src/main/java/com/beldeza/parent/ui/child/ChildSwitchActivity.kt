/*
 * Forwards straight to the child management screen and finishes at once, so this activity never
 * stays on the back stack.
 */
package com.beldeza.parent.ui.child

import android.content.Intent
import android.os.Bundle
import com.beldeza.parent.ui.BaseActivity

class ChildSwitchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, ChildManageActivity::class.java))
        finish()
    }
}
