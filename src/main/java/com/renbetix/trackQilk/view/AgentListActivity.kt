/*
 * Lets the user pick one agent for a task and hands the pick back to the screen that started it.
 * The agent query takes three inputs: the task ID from the launching intent, the company ID from
 * the login JSON in shared preferences, and the login ID from the stored user details. Its
 * LiveData observer refills the list the adapter draws. A tap sets RESULT_OK with that agent under
 * the "agent" extra and closes the screen. The adapter must exist before observers are registered,
 * since every emission notifies it.
 */
package com.renbetix.trackQilk.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProviders
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.UserListViewModel
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.databinding.ActivityUserListBinding
import com.renbetix.trackQilk.model.Agent
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.view.adapters.AgentListAdapter
import com.google.gson.Gson

class AgentListActivity : MvvmBaseActivity<UserListViewModel>() {
    lateinit var binding: ActivityUserListBinding
    lateinit var userLisAdapter: AgentListAdapter
    private var selectedItemPosition = 0
    private var userList: MutableList<Agent> = ArrayList()
    private lateinit var taskId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list)
        val extras = intent.extras
        // With no "taskId" extra the safe call yields null, and toString turns that into the text
        // "null", which is then passed to the agent query.
        taskId = extras?.getString("taskId").toString()
        initAdapter()
        registerObservers()

        findViewById<AppCompatImageView>(R.id.imvCancel).setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        userLisAdapter = AgentListAdapter(userList, object : ItemClickListener {
            override fun onClickedItem(position: Int) {
                selectedItemPosition = position
                // The position indexes userList, the same list object the adapter displays.
                onSelectedAgent(userList[position])
            }

            override fun onDeleteClicked(position: Int) {
            }
        })

        binding.userList.apply {
            layoutManager =
                LinearLayoutManager(this@AgentListActivity)
            adapter = userLisAdapter
        }
    }

    override fun registerObservers() {
        super.registerObservers()

        viewModel = ViewModelProviders.of(this).get(UserListViewModel::class.java)
        viewModel?.getError()?.observe(this) {
            AlertUtils.showToast(this, it)
        }

        val userData = SharedPreferencesHelper.getInstance().userData
        val userRes = Gson().fromJson(
            userData,
            LoginResult::class.java
        )

        // Falls back to 0 when nothing is stored, the JSON has no result set, or parsing gives
        // null.
        val userId = userRes?.resultSet?.companyID ?: 0
        viewModel?.getAgents(
            userId,
            SharedPreferencesHelper.getInstance().userDetails?.resultSet?.loginID ?: 0,
            taskId
        )?.observe(this) {
            // The list is cleared and refilled in place because the adapter holds this same list
            // object; a null emission leaves it empty.
            userList.clear()
            if (it != null)
                userList.addAll(it)
            userLisAdapter.notifyDataSetChanged()
        }
    }

    // Returns the chosen agent to the calling screen
    private fun onSelectedAgent(agent: Agent)
    {
        val i = Intent()
        i.putExtra("agent", agent)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

}
