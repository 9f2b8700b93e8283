package com.renbetix.trackQilk.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renbetix.trackQilk.view.AdminTaskListFragment

/**
 * Three fixed pages, built once, with each position always mapped to the same fragment instance.
 */
class AdminTaskListPagerAdapter(activity: FragmentActivity) :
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
     * Uses the same mapping as createFragment, so it returns the instance the pager was given.
     */
    fun getCurrentFragment(position: Int): AdminTaskListFragment {
        return when (position) {
            0 -> todoFragment
            1 -> inProgressFragment
            else -> closedFragment
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
