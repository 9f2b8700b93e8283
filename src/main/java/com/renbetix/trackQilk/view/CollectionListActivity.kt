/*
 * Shows the collections recorded for a date range, starting with today, and lets the user change
 * the range through a bottom-sheet filter or reload it by pulling down. The range is kept as two
 * millisecond fields and formatted as yyyy-MM-dd strings for CollectionDataViewModel. Results go
 * to the hosted CollectionListFragment, which owns the rows. Each change to the shared Singleton
 * filter rewrites the header label and starts a new request, and loading indicators are cleared on
 * success, on error and when offline.
 */
package com.renbetix.trackQilk.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.CollectionDataViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.databinding.ActivityCollectionsBinding
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.utility.extensions.DateUtils
import com.renbetix.trackQilk.utility.extensions.formatDate
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet

internal class CollectionListActivity : MvvmBaseActivity<CollectionDataViewModel>() {
    val progressBar = CustomProgressBar()
    lateinit var dataBinding: ActivityCollectionsBinding
    private lateinit var collectionFragment: CollectionListFragment
    /**
     * Range bounds in epoch millis; both are zero until onCreate sets them to today, and both
     * swipe-to-refresh and the filter observer read them to build each request.
     */
    var startDate = 0L
    var endDate = 0L
    /**
     * Empty string when the session holds no login ID; it is sent unchanged with every collections
     * request.
     */
    private lateinit var userId:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =  DataBindingUtil.setContentView(this, R.layout.activity_collections)
        userId= AppSession.geSessionInstance().userData?.resultSet?.loginID?.toString() ?: ""
        registerObservers()
        setUpSwipeToRefresh()
        dataBinding.drawerLayout.backNav.setImageResource(R.drawable.ic_view_headline_black_24dp)
        // Clearing the shared filter means the observer registered below first sees null and skips
        // it, so the first load comes from the posted block further down.
        Singleton.invoicesListingFilter.value = null
        dataBinding.drawerLayout.datePicker.text = getCurrentViewDate()
        dataBinding.drawerLayout.downArrowHistory.setOnClickListener {
            openFilter()
        }

        // Overrides the icon set above, so the back arrow is what the user sees.
        dataBinding.drawerLayout.backNav.setImageResource(R.drawable.ic_arrow_back_black_24dp)
        dataBinding.drawerLayout.backNav.setOnClickListener {
            onBackPressed()
        }

        startDate = DateUtils.getCurrentDateInMillis()
        endDate = startDate
        // Deferred to a later main-thread message so the fragment from the layout can be looked up
        // first; requestList uses the lateinit collectionFragment and would throw if called before
        // this runs.
        Handler().post {
            collectionFragment = supportFragmentManager.findFragmentById(R.id.collectionFragment) as CollectionListFragment
            if (NetworkConnection.isConnected(this)) {
                requestList(DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"), DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"))
            } else {
                showAlertDialog(getString(R.string.no_internet), "Ok")
            }
        }
        observeFilterChange()
    }


    private fun setUpSwipeToRefresh() {
        // Reloads whatever range the fields currently hold, so a refresh after filtering repeats
        // the filtered range rather than today.
        dataBinding.swipeContainer?.setOnRefreshListener {
            requestList(DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"), DateUtils.millisToDate(endDate).formatDate("yyyy-MM-dd"))
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.setColorSchemeResources(R.color.background_bottom_task_detail, R.color.green, R.color.orange_dark, R.color.redlight)
    }


    private fun observeFilterChange() {
        Singleton.invoicesListingFilter.observe(this, Observer {
            // A filter with one bound becomes a single-day range on that bound, and one with
            // neither resets to today; for example start set and end null gives endDate equal to
            // startDate, and start null with end set gives both equal to the end.
            if (it != null) {
                if (it.startDate != null) {
                    startDate = it.startDate!!
                    if (it.endDate == null) endDate = it.startDate!!
                }
                if (it.endDate != null) {
                    endDate = it.endDate!!
                    if (it.startDate == null) startDate = endDate
                }
                if (it.startDate == null && it.endDate == null) {
                    startDate = DateUtils.getCurrentDateInMillis()
                    endDate = DateUtils.getCurrentDateInMillis()
                }
                // The header shows one MMM dd date for a single day, or two of them joined by a
                // hyphen when the bounds differ.
                findViewById<TextView>(R.id.datePicker).text = StringBuilder().apply {
                    append(DateUtils.millisToDate(startDate).formatDate("MMM dd"))
                    if (startDate != endDate) {
                        append("-" + DateUtils.millisToDate(endDate).formatDate("MMM dd"))
                    }
                }.toString()
                requestList(DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"), DateUtils.millisToDate(endDate).formatDate("yyyy-MM-dd"))
            }
        })
    }

    private fun openFilter() {
        ListingFilterBottomSheet.getNewInstance(ListingFilterBottomSheet.FILTER_TYPE_INVOICES).show(supportFragmentManager, null)
    }

    /**
     * Defaults to MMM-dd, which differs from the MMM dd label written after a filter change.
     */
    fun getCurrentViewDate(format: String = "MMM-dd"): String {
        return Utils.getDateToday(format)
    }


    override fun registerObservers() {
        super.registerObservers()
        val factory = ViewModelProvider(this)
        viewModel = factory.get(CollectionDataViewModel::class.java)
        // Any error ends both the refresh spinner and the progress bar before the message is shown
        // as a toast.
        viewModel?.getError()?.observe(this, Observer {
            dataBinding.swipeContainer.isRefreshing = false
            dismissProgress()
            AlertUtils.showToast(this, it)
        })

    }


        private fun requestList(fromDate: String, toDate: String) {
            if (NetworkConnection.isConnected(this)) {
                showProgress()
                // The previous range's rows are removed before the request, so they are not shown
                // while loading.
                collectionFragment.clearData()

                // Each call observes the LiveData returned for this range; a null result leaves
                // the rows cleared and, like an empty one, shows the no-task layout.
                viewModel?.getCollections(fromDate, toDate,userId)?.observe(this, Observer {
                    it?.run {
                        collectionFragment.setData(this)
                    }
                    this@CollectionListActivity.dataBinding.noTaskLayout.visibility = if ((it?.size ?: 0) == 0) View.VISIBLE else View.GONE
                    dataBinding.swipeContainer.isRefreshing = false
                    dismissProgress()
                })
            } else {
                // Offline, no request is made and the existing rows stay as they are.
                dataBinding.swipeContainer.isRefreshing = false
                AlertUtils.showToast(this, "Internet connection error")
                dismissProgress()
            }
        }

}
