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
class SummaryPagerAdapter(activity: FragmentActivity) :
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
     * Sets data on the same instance createFragment returns for position 0.
     */
    fun updateSummaryData(summaryData: List<AdditionalInformation>) {
        summaryFragment.setData(summaryData)
    }

    fun updateActionHistoryData(data: List<TaskActionHistory>) {
        actionHistoryFragment.setData(data)
    }
    override fun getItemCount(): Int {
        return 2
    }
}
