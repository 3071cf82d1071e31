/*
 * Hosts a three-tab bottom navigation in which each tab click swaps one of three fragment
 * instances into fragmentContainer and then restyles the nav bar through selectNav. The fragments
 * are created once with the activity and reused on every switch. Home is shown and highlighted
 * first. refreshHome lets other code ask the home tab to reload its data, and it does nothing
 * while another tab is showing.
 */
package com.beldeza.parent.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.beldeza.parent.R
import com.beldeza.parent.databinding.ActivityMainBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.ui.main.fragments.HomeFragment
import com.beldeza.parent.ui.main.fragments.ProfileFragment
import com.beldeza.parent.ui.main.fragments.RecordsFragment

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * These instances live as long as the activity, so returning to a tab re-adds the same
     * fragment object, which then builds its view again.
     */
    private val homeFragment = HomeFragment()
    private val recordsFragment = RecordsFragment()
    private val profileFragment = ProfileFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // showFragment and selectNav must always be called as a pair with matching fragment and
        // index, because nothing else keeps the shown fragment and the highlighted tab in step. A
        // recreated activity keeps the fragment the system restored and highlights its tab.
        when (supportFragmentManager.findFragmentById(R.id.fragmentContainer)) {
            is RecordsFragment -> selectNav(1)
            is ProfileFragment -> selectNav(2)
            else -> {
                showFragment(homeFragment)
                selectNav(0)
            }
        }

        binding.navHome.setOnClickListener {
            showFragment(homeFragment)
            selectNav(0)
        }
        binding.navRecords.setOnClickListener {
            showFragment(recordsFragment)
            selectNav(1)
        }
        binding.navMine.setOnClickListener {
            showFragment(profileFragment)
            selectNav(2)
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace removes whatever fragment currently occupies the container. No back stack entry
        // is added, so Back does not step through previously visited tabs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * Index 0 is Home, 1 is Records and 2 is Mine, and any other value styles all three as
     * inactive. For example, selectNav(1) gives Records its active icon, primary text colour and
     * visible dot, while Home and Mine get inactive styling.
     */
    private fun selectNav(index: Int) {
        val activeColor = ContextCompat.getColor(this, R.color.primary)
        val inactiveColor = ContextCompat.getColor(this, R.color.nav_inactive)

        // Home nav icon
        binding.iconHome.setImageResource(R.drawable.slice_nav_home)
        // Home sets both images every time and toggles which one is visible, whereas Records and
        // Mine swap the drawable on a single ImageView.
        binding.iconHomeInactive.setImageResource(R.drawable.slice_nav_home_inactive)
        binding.iconHomeWrap.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.iconHomeInactive.visibility = if (index == 0) View.GONE else View.VISIBLE
        binding.textHome.setTextColor(if (index == 0) activeColor else inactiveColor)
        // INVISIBLE keeps the hidden dot's layout space, unlike GONE.
        binding.dotHome.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE

        // Records nav icon
        binding.iconRecords.setImageResource(
            if (index == 1) R.drawable.slice_nav_records else R.drawable.slice_nav_records_inactive
        )
        binding.textRecords.setTextColor(if (index == 1) activeColor else inactiveColor)
        binding.dotRecords.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE

        // Mine nav icon
        binding.iconMine.setImageResource(
            if (index == 2) R.drawable.slice_nav_mine else R.drawable.slice_nav_mine_inactive
        )
        binding.textMine.setTextColor(if (index == 2) activeColor else inactiveColor)
        binding.dotMine.visibility = if (index == 2) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The safe cast yields null when another tab's fragment is in the container, so loadData runs
     * only while Home is showing.
     */
    fun refreshHome() {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment)?.loadData()
    }

    /**
     * Returns false to the BaseActivity hook, so whatever the base class does when this is true is
     * not applied to this screen.
     */
    override fun applyTabletContentWidth(): Boolean = false
}
