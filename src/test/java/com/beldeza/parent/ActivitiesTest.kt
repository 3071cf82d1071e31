/*
 * Checks under Robolectric that every activity the package manager lists for this app can be built
 * and set up once AppRun.main has logged in, and that each one gets a content view.
 */
package com.beldeza.parent

import android.app.Activity
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {
    /** Every activity the manifest declares opens for a logged-in parent without a missing resource. */
    @Test
    fun everyDeclaredActivityOpens() {
        AppRun.main()
        val app = RuntimeEnvironment.getApplication()
        // GET_ACTIVITIES fills activities from the merged manifest, and the !! fails the test if
        // that array comes back null.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // A floor of 20 makes the test fail if the lookup finds far fewer activities, instead of
        // passing over a near-empty loop.
        assertTrue(declared.size >= 20)
        for (info in declared) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            val activity = Robolectric.buildActivity(type).setup().get()
            // The condition is always true, so this idles the main looper once for 20 ms, letting
            // work posted during setup run before the check.
            AppRun.waitFor(info.name, 5) { true }
            assertTrue(info.name, activity.window.decorView.findViewById<android.view.View>(android.R.id.content) != null)
        }
    }
}
