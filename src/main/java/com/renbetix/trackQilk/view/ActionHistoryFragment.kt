/*
 * Shows TaskActionHistory rows in a RecyclerView and opens a row's coordinates in Google Maps when
 * the adapter reports a map selection. The host passes rows in through setData, which replaces the
 * contents of listData and, once the adapter exists, tells it to refresh. Rows set before setUI
 * runs are already in listData when the adapter is built from it.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.FragmentRecyclerviewBinding
import com.renbetix.trackQilk.model.TaskActionHistory
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.view.adapters.ActionClickListener
import com.renbetix.trackQilk.view.adapters.ActionHistoryListAdapter

class ActionHistoryFragment: MvvmBaseFragment<Any>() {

    private val listData = ArrayList<TaskActionHistory>()
    private lateinit var adapter: ActionHistoryListAdapter
    private lateinit var dataBinding: FragmentRecyclerviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    override fun registerVM() {

    }

    override fun setUI() {
        super.setUI()
        adapter = ActionHistoryListAdapter(listData, object : ActionClickListener{
            override fun onMapNavigationSelected(coordinates: String) {
                // The coordinates string goes straight into a geo: URI, so it must already be in
                // latitude,longitude form; z=21 sets the zoom level.
                val gmmIntentUri: Uri = Uri.parse("geo:${coordinates}?z=21")

                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // The intent is limited to the Maps package, so it may resolve to nothing; this
                // check skips the launch in that case, because startActivity would throw
                // ActivityNotFoundException.
                if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(mapIntent)
                }
            }
        })

        with(dataBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ActionHistoryFragment.adapter
        }
    }

    fun setData(actionHistory: List<TaskActionHistory>) {
        listData.clear()
        listData.addAll(actionHistory)
        // setData can run before onViewCreated, and this guard keeps it from touching the lateinit
        // adapter before the adapter is assigned.
        if (this::adapter.isInitialized)
        adapter.notifyDataSetChanged()
    }
}
