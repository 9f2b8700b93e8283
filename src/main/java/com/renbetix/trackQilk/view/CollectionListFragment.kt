/*
 * Displays the collections handed over by CollectionListActivity in a vertical RecyclerView with
 * dividers. The adapter is built once over listData. setData and clearData mutate that same list
 * in place and then notify the adapter of a full change.
 */
package com.renbetix.trackQilk.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.FragmentCollectionBinding
import com.renbetix.trackQilk.model.CollectionData
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.view.adapters.CollectionListAdapter

internal class CollectionListFragment : MvvmBaseFragment<Any>() {
    private lateinit var dataBinding: FragmentCollectionBinding
    /**
     * This is the same instance given to the adapter in initAdapter, and it is changed only
     * through clear and addAll.
     */
    private var listData: ArrayList<CollectionData> = arrayListOf()
    private lateinit var recyclerViewAdapter: CollectionListAdapter

    /**
     * Registers nothing; this fragment is typed on Any and reads no view model.
     */
    override fun registerVM() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // We use the data binding library to inflate this layout
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    override fun setUI() {
        super.setUI()
        // Runs from onViewCreated, so the binding exists here; recyclerViewAdapter stays
        // uninitialised until then, and calling setData or clearData earlier would throw.
        initAdapter()
    }

    private fun initAdapter() {
        recyclerViewAdapter = CollectionListAdapter(listData)
        val dividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
        )
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        dataBinding.recyclerView.adapter = recyclerViewAdapter
    }

    fun setData(collectionData: List<CollectionData>) {
        // Results that arrive after the fragment is detached are dropped.
        if (isAdded) {
            listData.clear()
            listData.addAll(collectionData)
            recyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun clearData(){
        // There is no isAdded check here, unlike setData, but initAdapter must still have run
        // first.
        listData.clear()
        recyclerViewAdapter.notifyDataSetChanged()
    }
}
