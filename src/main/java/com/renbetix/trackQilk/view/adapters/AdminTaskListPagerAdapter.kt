package com.renbetix.trackQilk.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renbetix.trackQilk.view.AdminTaskListFragment

/**
 * Three fixed pages, built once, with each position always mapped to the same fragment instance.
 */
class AdminTaskListPagerAdapter(private val activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private var todoFragment = AdminTaskListFragment()
    private var inProgressFragment = AdminTaskListFragment()
    private var closedFragment = AdminTaskListFragment()


    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> todoFragment
            1 -> inProgressFragment
            else -> closedFragment
        }
    }

    /**
     * The page the pager holds: after a recreation, the fragment that it restored under the tag
     * "f" + position; else the instance createFragment returns for that position.
     */
    fun getCurrentFragment(position: Int): AdminTaskListFragment {
        return activity.supportFragmentManager.findFragmentByTag("f$position") as AdminTaskListFragment? ?: when (position) {
            0 -> todoFragment
            1 -> inProgressFragment
            else -> closedFragment
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
