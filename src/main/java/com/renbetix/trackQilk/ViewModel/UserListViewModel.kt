/*
 * Forwards user and agent list lookups for a company to UserListRepository, which is built with
 * the inherited error LiveData that getError returns. Agent lookups also take a manager id and a
 * task id.
 */
package com.renbetix.trackQilk.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.Agent
import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.quickhelper.BaseViewModel
import com.renbetix.trackQilk.repository.UserListRepository

class UserListViewModel : BaseViewModel() {
    private val repository = UserListRepository(error)

    fun getUsers(companyId:Int): MutableLiveData<List<User>> = repository.getUserList(companyId)

    fun getError(): LiveData<String> = error

    fun getAgents(companyId:Int,managerId:Int,taskId:String): MutableLiveData<List<Agent>> =
        repository.getAgentList(companyId,managerId,taskId)
}
