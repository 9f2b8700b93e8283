/*
 * Shows a bottom sheet where the user picks a start and end date, then publishes them as a filter
 * to one of four shared holders in Singleton, chosen by an integer type passed in the arguments.
 * onCreate reads the type. onViewCreated wires the click listeners, makes the sheet open expanded,
 * and prefills the dates from the holder for that type. Each date pick updates startTimeStamp or
 * endTimeStamp. Update writes both into a FilterData, assigns it to the matching holder and
 * dismisses; Cancel dismisses without publishing.
 */
package com.renbetix.trackQilk.view.filter

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.databinding.FragmentListingFilterBinding
import com.renbetix.trackQilk.model.FilterData
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.utility.extensions.DateUtils
import com.renbetix.trackQilk.utility.extensions.formatDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class ListingFilterBottomSheet : BottomSheetDialogFragment() {

    private lateinit var dataBinding: FragmentListingFilterBinding
    /**
     * Tells the shared date-picker callback which field the chosen date belongs to; each date
     * view's click listener sets it just before calling openDatePicker.
     */
    private var isSelectedStartDate: Boolean = true
    /**
     * Epoch millis at local midnight of the chosen day, or null when unset; these are kept apart
     * from filterData so nothing reaches the holder until Update is pressed.
     */
    private var startTimeStamp: Long? = null
    private var endTimeStamp: Long? = null

    /**
     * Filter read from the holder for this type in loadFilterData; when non-null, Update mutates
     * this same object.
     */
    private var filterData: FilterData? = null

    /**
     * An unrecognised value falls through to the else branches, which use the task-list holder.
     */
    private var filterType: Int = FILTER_TYPE_TASK_LIST


    companion object {
        const val FILTER_TYPE_TASK_LIST = 0
        const val FILTER_TYPE_ADMIN_TASK_LIST = 1
        const val FILTER_TYPE_HISTORY_TASK_LIST = 2
        const val FILTER_TYPE_INVOICES = 3

        /**
         * Stores the type under the "type" key that onCreate reads back.
         */
        fun getNewInstance(filterType: Int) =
            ListingFilterBottomSheet().apply {
                arguments = bundleOf(
                    "type" to filterType
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 for a missing key, which equals FILTER_TYPE_TASK_LIST.
            filterType = it.getInt("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(false)
        setUpViewModel()

        setUI()
        setExpandedByDefault()
        // Runs after the listeners are attached, so it only prefills the views and the timestamps.
        loadFilterData()
    }

    private fun setUI() {
        setUiEventListeners()
    }

    private fun setUiEventListeners() {


        dataBinding.tvStartDate.setOnClickListener {
            isSelectedStartDate = true
            openDatePicker()
        }

        dataBinding.tvEndDate.setOnClickListener {
            isSelectedStartDate = false
            openDatePicker()
        }

        dataBinding.btnUpdate.setOnClickListener {

            // When a filter already exists it is changed in place, so its other fields survive and
            // the holder receives the same reference it already held.
            val filterData = this.filterData ?: FilterData()

            // A null timestamp clears that bound in the published filter.
            filterData.startDate = startTimeStamp
            filterData.endDate = endTimeStamp

            // Uses the same type-to-holder mapping as loadFilterData; the two must stay in step or
            // the sheet would read one holder and write another.
            when (filterType) {
                FILTER_TYPE_TASK_LIST -> {
                    Singleton.taskListingFilter.value = filterData
                }
                FILTER_TYPE_ADMIN_TASK_LIST -> {
                    Singleton.adminTaskListingFilter.value = filterData
                }
                FILTER_TYPE_HISTORY_TASK_LIST -> {
                    Singleton.historyTaskListingFilter.value = filterData
                }
                FILTER_TYPE_INVOICES -> {
                    Singleton.invoicesListingFilter.value = filterData
                }
                else -> {
                    Singleton.taskListingFilter.value = filterData
                }
            }

            dismiss()
        }

        dataBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun loadFilterData() {
        when (filterType) {
            FILTER_TYPE_TASK_LIST -> {
                filterData = Singleton.taskListingFilter.value
            }
            FILTER_TYPE_ADMIN_TASK_LIST -> {
                filterData = Singleton.adminTaskListingFilter.value
            }
            FILTER_TYPE_HISTORY_TASK_LIST -> {
                filterData = Singleton.historyTaskListingFilter.value
            }
            FILTER_TYPE_INVOICES -> {
                filterData = Singleton.invoicesListingFilter.value
            }
            else -> {
                filterData = Singleton.taskListingFilter.value
            }
        }

        // If the holder is empty, the views stay blank and both timestamps stay null.
        filterData?.let { fltData ->
            startTimeStamp = fltData.startDate
            endTimeStamp = fltData.endDate
            dataBinding.tvEndDate.text = fltData.endDate?.let {
                DateUtils.millisToDate(it).formatDate("dd/MM/yyyy")
            } ?: ""
            dataBinding.tvStartDate.text = fltData.startDate?.let {
                DateUtils.millisToDate(it).formatDate("dd/MM/yyyy")
            } ?: ""
        }
    }


    private fun openDatePicker() {
        // The picker always opens on today's date, not on the current selection.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            requireContext(), { _, mYear: Int, mMonth: Int, mDayOfMonth: Int ->
                val cal = Calendar.getInstance()
                // set() below leaves milliseconds untouched, so zeroing first makes every pick
                // exactly local midnight; two picks of the same day then compare equal.
                cal.timeInMillis = 0

                cal.set(mYear, mMonth, mDayOfMonth, 0, 0, 0)
                if (isSelectedStartDate) {
                    startTimeStamp = cal.timeInMillis
                    if (endTimeStamp != null) {
                        // A new start later than the stored end clears the end. Same-day start and
                        // end are kept because the comparison is strict.
                        if (cal.timeInMillis > (endTimeStamp!!)) {
                            endTimeStamp = null
                            dataBinding.tvEndDate.text = ""
                        }
                    }

                    dataBinding.tvStartDate.text =
                        DateUtils.millisToDate(startTimeStamp!!).formatDate("dd/MM/yyyy")
                }
                else {
                    if (startTimeStamp != null) {
                        // An end earlier than the start shows an alert and returns before storing
                        // it, so the previous end date and its text remain.
                        if (cal.timeInMillis < startTimeStamp!!) {
                            AlertUtils.showSingleBtnAlert(
                                requireActivity() as BaseActivity,
                                "End date should be greater than start date"
                            )
                            return@DatePickerDialog
                        }
                    }
                    endTimeStamp = cal.timeInMillis
                    dataBinding.tvEndDate.text =
                        DateUtils.millisToDate(endTimeStamp!!).formatDate("dd/MM/yyyy")
                }
            }, year, month, day
        ).show()
    }

    /**
     * Resets both views and timestamps to the empty state; if Update ran afterwards it would
     * publish null for both bounds.
     */
    private fun clear() {
        dataBinding.tvStartDate.text = ""
        dataBinding.tvEndDate.text = ""
        startTimeStamp = null
        endTimeStamp = null
    }

    /*
    * Function used to open BottomSheetDialog in expanded mode by default*/
    private fun setExpandedByDefault() {
        // Registered before the dialog is shown, so the listener fires on first display.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the container view that the Material BottomSheetDialog wraps
            // its content in; the safe cast leaves the behaviour untouched if it is absent.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed and isHideable both set, dragging the sheet down dismisses it
                // instead of stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }
    }

    private fun getLayoutRes() = R.layout.fragment_listing_filter

    private fun setUpViewModel() {
    }
}
