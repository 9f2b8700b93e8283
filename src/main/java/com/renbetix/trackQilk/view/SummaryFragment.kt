/*
 * Shows AdditionalInformation entries in a two-column staggered grid, and a tap opens the entry's
 * value as a web address. Data comes through setData, which may run before or after the view
 * exists. It refills listData in place. The adapter created in setUI holds that same list, so it
 * sees the new contents. notifyDataSetChanged is called only once the adapter exists.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.FragmentRecyclerviewBinding
import com.renbetix.trackQilk.model.AdditionalInformation
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.view.adapters.DashboardListAdapter

class SummaryFragment():  MvvmBaseFragment<Any>() {

    private lateinit var dataBinding: FragmentRecyclerviewBinding

    override fun registerVM() {
    }
    /**
     * Shared by reference with the adapter. It must be changed in place, never reassigned, or the
     * adapter keeps showing the old list.
     */
    private var listData = ArrayList<AdditionalInformation>()
    private lateinit var dashboardListAdapter: DashboardListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    override fun setUI() {
        super.setUI()
        dashboardListAdapter = DashboardListAdapter(listData, object : com.renbetix.trackQilk.view.adapters.ItemClickListener{
            override fun onClickedItem(item: AdditionalInformation, position: Int) {
                // Any exception while building or starting the view intent is caught and ignored.
                // For example, a tap with no app able to open the link does nothing.
                try {
                    val action = Intent(Intent.ACTION_VIEW)
                    action.data = Uri.parse(if(item.value?.contains("http") == true) item.value else "http://${item.value}")
                    startActivity(action)
                } catch (e: Exception) {
                }
            }
        })
        // Two columns, with items flowing top to bottom.
        dataBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        dataBinding.recyclerView.adapter = dashboardListAdapter
    }
    fun setData(summaryData: List<AdditionalInformation>) {
            this.listData.clear()
            listData.addAll(summaryData)
        // Guards calls made before onViewCreated. The list is still filled, and setUI later hands
        // it to the new adapter.
        if (::dashboardListAdapter.isInitialized)
            dashboardListAdapter.notifyDataSetChanged()
    }

}
