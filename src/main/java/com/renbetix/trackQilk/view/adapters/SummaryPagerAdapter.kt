package com.renbetix.trackQilk.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renbetix.trackQilk.model.AdditionalInformation
import com.renbetix.trackQilk.model.TaskActionHistory
import com.renbetix.trackQilk.view.ActionHistoryFragment
import com.renbetix.trackQilk.view.SummaryFragment

/**
 * Two pages: the summary and the action history, each a single held instance.
 */
class SummaryPagerAdapter(private val activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private var summaryFragment = SummaryFragment()
    private var actionHistoryFragment = ActionHistoryFragment()

    override fun createFragment(position: Int): Fragment {
        // Any position other than 1 maps to the summary page.
        return when (position) {
            0 -> summaryFragment
            1 -> actionHistoryFragment
            else -> summaryFragment
        }
    }

    /**
     * Sets data on the page the pager holds: after a recreation, the fragment that it restored
     * under the tag "f" + position; before the page exists, the instance createFragment returns.
     */
    fun updateSummaryData(summaryData: List<AdditionalInformation>) {
        (activity.supportFragmentManager.findFragmentByTag("f0") as SummaryFragment? ?: summaryFragment).setData(summaryData)
    }

    fun updateActionHistoryData(data: List<TaskActionHistory>) {
        (activity.supportFragmentManager.findFragmentByTag("f1") as ActionHistoryFragment? ?: actionHistoryFragment).setData(data)
    }
    override fun getItemCount(): Int {
        return 2
    }
}
