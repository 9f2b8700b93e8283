/*
 * Lists TaskListHistoryData items in a RecyclerView with dividers and routes each row click by the
 * id of the clicked view. The product button opens MainProductDialog, the assign button starts
 * agent assignment, and any other view opens TaskHistoryDetail. Every click first stores its
 * position in selectedItem. showOptionAlert, autoAssignTaskToAgent and getSelectedItem read that
 * value later, so they act on the last clicked row in the current listData. The agent list is
 * started from the host activity, so its result reaches the activity and not this fragment.
 */
package com.renbetix.trackQilk.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.FragmentRecyclerviewBinding
import com.renbetix.trackQilk.drawer.TaskHistoryDetail
import com.renbetix.trackQilk.model.TaskListHistoryData
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.utility.ViewUtils
import com.renbetix.trackQilk.view.adapters.AdminTaskListAdapter
import com.renbetix.trackQilk.view.alerts.MainProductDialog

class AdminTaskListFragment : MvvmBaseFragment<Any>() {

    private val listData = ArrayList<TaskListHistoryData>()
    /**
     * Starts at 0 and is not reset by setData, so before any click, or after new data arrives, it
     * picks whatever row sits at that index; with an empty list, reading it throws
     * IndexOutOfBoundsException.
     */
    private var selectedItem: Int = 0
    private lateinit var recyclerViewAdapter: AdminTaskListAdapter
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

    override fun setUI() {
        super.setUI()
        initAdapter()
    }

    private fun initAdapter() {
        recyclerViewAdapter = AdminTaskListAdapter(listData) { view, task, position ->
            selectedItem = position
            when(view) {
                R.id.btnViewProducts -> {
                    MainProductDialog.showAlert(requireContext(), task.productTableName,
                        task.productTableTotalName, task.productTableGrandTotal, task.productTableHeader, task.productTable)
                }
            R.id.btnAssignTask -> {
                showOptionAlert()
            }
                else -> {
                    val intent = Intent(requireContext(), TaskHistoryDetail::class.java)
                    // A pickup point opens by pickupDeliveryID and any other task opens by id; the
                    // pickUpPoint flag is sent along with it.
                    if (task.pickUpPoint)
                        intent.putExtra("id", task.pickupDeliveryID)
                    else intent.putExtra("id", task.id)
                    intent.putExtra("ShowActions",true)
                    intent.putExtra("pickUpPoint", task.pickUpPoint)
                    intent.putExtra("GPSCoordinate", task.deliveryGPSCordinate)
                    startActivity(intent)
                }
            }
        }
        // Vertical dividers, matching the default vertical orientation of the LinearLayoutManager
        // below.
        val dividerItemDecorator = DividerItemDecoration(
            requireContext(),
            LinearLayout.VERTICAL
        )

        with(dataBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecorator)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_main))
            adapter = recyclerViewAdapter
        }
    }

    private fun showOptionAlert() {
        // The == true comparison treats a null canAutoAssign like false, so the user goes straight
        // to the agent list without a dialog.
        if (listData[selectedItem].canAutoAssign == true) {
            val options = arrayOf("Auto Assign", "Assign to Agent", "Cancel")
            AlertDialog.Builder(requireContext()).apply {
                setItems(options) { di, item ->
                    di.dismiss()
                    // The item index follows options: 0 auto-assigns and 1 opens the agent list.
                    // For 2 (Cancel), no branch matches, so only the dismiss above runs.
                    when(item) {
                        0 -> {
                            autoAssignTaskToAgent()
                        }
                        1 -> {
                            Intent(requireContext(), AgentListActivity::class.java).also {
                                it.putExtra("taskId", listData[selectedItem].id.toString())
                                // Started from the activity, so the RQ_USER_SELECTION result goes
                                // to the activity's onActivityResult.
                                requireActivity().startActivityForResult(
                                    it, ViewUtils.RQ_USER_SELECTION
                                )
                            }
                        }
                    }
                }
                show()
            }
        }else {
            // Started from the activity with the task, as for "Assign to Agent" above, so the
            // RQ_USER_SELECTION result reaches the activity's onActivityResult.
            Intent(requireContext(), AgentListActivity::class.java).also { it.putExtra("taskId", listData[selectedItem].id.toString()); requireActivity().startActivityForResult(it, ViewUtils.RQ_USER_SELECTION) }
        }
    }

    /**
     * The host must be an AdminTaskListActivity, because the cast throws for any other activity;
     * the task is the row at selectedItem.
     */
    private fun autoAssignTaskToAgent() {
        (requireActivity() as AdminTaskListActivity).autoAssignTask(listData[selectedItem])
    }

    /**
     * Replaces the contents of the list without resetting selectedItem, and refreshes only once
     * initAdapter has assigned the adapter, so it is safe to call before the view exists.
     */
    fun setData(data: List<TaskListHistoryData>) {
        listData.clear()
        listData.addAll(data)
        if (this@AdminTaskListFragment::recyclerViewAdapter.isInitialized)
            recyclerViewAdapter.notifyDataSetChanged()
    }

    fun getSelectedItem(): TaskListHistoryData {
        return listData[selectedItem]
    }


    override fun registerVM() { }
}
