/*
 * Shows users not yet enrolled for face authentication and enrolls one when it is tapped. A tap
 * stores the row position and asks voiceItHelper to create a user; onUserCreatedSuccess keeps the
 * returned id and starts face enrollment, and onRegisterSuccess then sends the row's user id and
 * that id to the backend through FaceEnrollViewModel. userList is shared with the adapter, so it
 * is changed in place and the adapter notified. The company id for the list request comes from the
 * stored login JSON.
 */
package com.renbetix.trackQilk.faceauth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.databinding.ActivityNotEnrolledUsersBinding
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.view.ItemClickListener
import com.google.gson.Gson

class NotEnrolledUsersActivity : MvvmBaseActivity<FaceEnrollViewModel>(), FaceAuthListener {
    private val userList = mutableListOf<User>()
    /**
     * Row tapped last; read only after the asynchronous enrollment chain finishes, so a later tap
     * replaces it.
     */
    private var selectedItemPosition = 0

    lateinit var userLisAdapter: UserListAdapter
    lateinit var binding: ActivityNotEnrolledUsersBinding
    private var voiceItUserId: String? = null
    lateinit var voiceItHelper: VoiceItHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_not_enrolled_users)
        // Created before initAdapter because the click listener calls voiceItHelper.
        voiceItHelper = VoiceItHelper(this, this)
        initAdapter()
        registerObservers()
    }

    private fun initAdapter() {
        userLisAdapter =
            UserListAdapter(userList, itemClickListener = object : ItemClickListener {
                override fun onClickedItem(position: Int) {
                    selectedItemPosition = position
                    voiceItHelper.createUser()
                }
                override fun onDeleteClicked(position: Int) {
                    TODO("Not yet implemented")
                }
            })
        binding.userList.layoutManager = LinearLayoutManager(this)
        binding.userList.adapter = userLisAdapter
    }

    override fun registerObservers() {
        super.registerObservers()
        viewModel = ViewModelProviders.of(this).get(FaceEnrollViewModel::class.java)
        viewModel?.getError()?.observe(this) {
            AlertUtils.showToast(this, it)
        }

        // Falls back to 0 when the stored login JSON parses to null or has no company id.
        val cmpnyId = SharedPreferencesHelper.getInstance().userData.run {
            Gson().fromJson(this, LoginResult::class.java)?.resultSet?.companyID
        } ?: 0
        viewModel?.getNotEnrolledUsers(cmpnyId)?.observe(this) {
            // Changes contents in place because the adapter holds this same list reference.
            userList.clear()
            it?.let { users -> userList.addAll(users) }
            userLisAdapter.notifyDataSetChanged()
        }
    }

    private fun enrollNewUser() {
        voiceItUserId?.let {
            viewModel?.let { viewModel ->
                viewModel.enrollUser(userList[selectedItemPosition].iD?.toString() ?: "", it)
                    ?.observe(this) {
                        showAlertDialog("User enrolled successfully", "Ok")
                        // Removes the row at selectedItemPosition as it stands when the response
                        // arrives.
                        userList.removeAt(selectedItemPosition)
                        userLisAdapter.notifyItemRemoved(selectedItemPosition)
                    }
            }
        }

    }

    override fun onRegisterSuccess() {
        enrollNewUser()
    }

    override fun onFailure(message: String) {
        showAlertDialog(message, "Ok")
    }

    override fun onUserCreatedSuccess(userId: String) {
        // Kept so enrollNewUser can send it after registration succeeds; enrollNewUser does
        // nothing while this is null.
        voiceItUserId = userId
        voiceItHelper.encapsulatedFaceEnrollment(userId)
    }

    override fun authSuccess(result: FaceAuthResponse) {

    }
}
