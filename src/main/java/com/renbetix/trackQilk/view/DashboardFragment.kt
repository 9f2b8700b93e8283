/*
 * Shows the signed-in user's dashboard: a header with name, user name, phone and an initials
 * avatar, plus a two-column grid of additional-information entries that open as web links. When
 * the view is created, it loads the stored user details into AppSession and leaves for login, or
 * finishes the activity, when no user is stored or PrefrenceUtils.getState is false. Otherwise it
 * wires the view model, adapter and menu button, then fetches data. getUserData asks
 * DashboardViewModel for today's user info when online, caches the result in
 * SharedPreferencesHelper and passes it to loadData; offline it reuses the cached info and shows
 * an alert. Swipe-to-refresh repeats the same fetch, and the FCM token is saved when its request
 * succeeds.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.DashboardViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.databinding.FragmentDashboardBinding
import com.renbetix.trackQilk.drawer.LoginActivity
import com.renbetix.trackQilk.drawer.MainScreenDialog
import com.renbetix.trackQilk.drawer.MenuScreenDialog
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.model.AdditionalInformation
import com.renbetix.trackQilk.model.UserInfoDetails
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.view.adapters.DashboardListAdapter
import com.renbetix.trackQilk.view.adapters.ItemClickListener
import com.github.ramiz.nameinitialscircleimageview.NameInitialsCircleImageView
import com.google.firebase.messaging.FirebaseMessaging

class DashboardFragment : MvvmBaseFragment<Any>() {

    private lateinit var dashboardViewModel: DashboardViewModel
    lateinit var dataBinding: FragmentDashboardBinding
    private lateinit var dashboardListAdapter: DashboardListAdapter
    /**
     * This is the same list object handed to DashboardListAdapter in setUI; loadData refills it in
     * place and notifies the adapter, so replacing the reference would leave the adapter showing
     * the old list.
     */
    private var listData = ArrayList<AdditionalInformation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dashboard,
            container, false
        )
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads the session user from preferences every time the view is created; a null result
        // means no login is stored.
        AppSession.geSessionInstance().userData = SharedPreferencesHelper.getInstance().userDetails

        // Returning right after finish keeps the view model and observers from being set up on a
        // screen that is closing.
        if(AppSession.geSessionInstance().userData == null) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            requireActivity().finish()
            return
        }

        // Here the activity just finishes, whereas onResume opens MainScreenDialog before
        // finishing.
        if (!PrefrenceUtils.getState(requireContext())) {
            requireActivity().finish()
            return
        }

        // Order matters: registerVM sets dashboardViewModel and setUI creates
        // dashboardListAdapter, and getUserData needs both lateinit fields.
        registerVM()
        setUI()
        registerUIEventListeners()
        getUserData()

        // The spinner is cleared when data arrives, in the offline branch, or by the error
        // observer in registerVM.
        dataBinding.swipeContainer.setOnRefreshListener ({
            getUserData()
        })

        // Configure the refreshing colors
        dataBinding.swipeContainer.setColorSchemeResources(
            R.color.background_bottom_task_detail,
            R.color.green,
            R.color.orange_dark,
            R.color.redlight
        )

        // The token may be null even on success; it is stored as received and logged as "-" in
        // that case.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("token", "fcm token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            SharedPreferencesHelper.getInstance().fcmToken = token
            Log.d("token", "fcm token = ${token ?: "-"}")
        }

    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a state that turns false while the fragment is in the
        // background sends the user to MainScreenDialog.
        if (!PrefrenceUtils.getState(requireContext())) {
            launchActivity(MainScreenDialog::class.java)
            requireActivity().finish()
        }
    }

    override fun registerVM() {
        dashboardViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)

        // The success observer in getUserData only reacts to non-null results, so failures rely on
        // this observer to hide progress and stop the refresh spinner.
        dashboardViewModel.getError().observe(viewLifecycleOwner) { message ->
            dismissProgress()
            dataBinding.swipeContainer.isRefreshing = false
            val context = TrackQlikApplication.getContext()!!
            AlertUtils.showToast(context, message)
        }
    }

    override fun setUI() {
        super.setUI()
        dashboardListAdapter = DashboardListAdapter(listData, object : ItemClickListener {
            override fun onClickedItem(item: AdditionalInformation, position: Int) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        if(item.value?.contains("http") == true) item.value else "http://${item.value}")
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }

        })

        dataBinding.recyclerView.apply {
            // Two columns laid out vertically; items of different heights stagger rather than
            // align in rows.
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )

            adapter = dashboardListAdapter
        }
    }

    override fun registerUIEventListeners() {
        super.registerUIEventListeners()
        dataBinding.imgBtnMenu.setOnClickListener {
            launchActivity(MenuScreenDialog::class.java)
        }

    }

    /**
     * Saves the info in the session, replaces the grid contents (a null additionalInformation
     * leaves the grid empty) and fills the header. The avatar shows initials of "App User" when
     * the name is null.
     */
    private fun loadData(userInfo: UserInfoDetails) {
        AppSession.geSessionInstance().userInfo = userInfo

        listData.clear()
        userInfo.additionalInformation?.let {
            listData.addAll(it)
        }
        dashboardListAdapter.notifyDataSetChanged()

        dataBinding.tvName.text = userInfo.name ?: ""
        dataBinding.tvUserName.text = userInfo.userName ?: ""
        dataBinding.tvPhone.text = userInfo.phoneNo ?: ""

        val info = NameInitialsCircleImageView.ImageInfo.Builder(Utils.getNameInitials(
            userInfo.name ?: "App User"))
            .setTextColor(R.color.black)
            .setImageUrl(userInfo.profilePic)
            .setCircleBackgroundColorRes(R.color.yellow)
            .build()
        dataBinding.usrImage.imageInfo = info
    }

    /**
     * Does nothing at all when the stored user details or their resultSet are null. Online, it
     * requests info for the stored loginID, with today's date as both the start and the end of the
     * range.
     */
    private fun getUserData() {
        SharedPreferencesHelper.getInstance().userDetails?.apply {
            resultSet?.let {
                if (NetworkConnection.isConnected(requireContext())) {
                    showProgress()
                    dashboardViewModel.getUserInfo(it.loginID.toString(), getCurrentDate(), getCurrentDate())
                        .observe(viewLifecycleOwner) {
                            // Only non-null results dismiss progress and update the screen and
                            // cache.
                            it?.let {
                                dismissProgress()
                                SharedPreferencesHelper.getInstance().userInfoDetails = it
                                loadData(it)
                                dataBinding.swipeContainer.isRefreshing = false
                            }
                        }
                } else {
                    // Offline, it shows the last cached user info, if any, before showing the
                    // no-internet alert.
                    dataBinding.swipeContainer.isRefreshing = false
                    SharedPreferencesHelper.getInstance().userInfoDetails?.apply {
                        loadData(this)
                    }
                    val activity = requireActivity() as BaseActivity
                    val message = getString(R.string.no_internet)
                    AlertUtils.showSingleBtnAlert(activity, message, null)
                }
            }
        }
    }

    /**
     * Returns today's date in the given pattern, for example yyyy-MM-dd by default, which is what
     * getUserData uses.
     */
    private fun getCurrentDate(format: String = "yyyy-MM-dd"): String {
        return Utils.getDateToday(format)
    }
}
