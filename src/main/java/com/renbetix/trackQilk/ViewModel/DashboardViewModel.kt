/*
 * Forwards user-info requests for a user and date range to DashboardRepository. The repository is
 * built with the inherited error LiveData, and getError returns that same object typed as
 * LiveData.
 */
package com.renbetix.trackQilk.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.UserInfoDetails
import com.renbetix.trackQilk.quickhelper.BaseViewModel
import com.renbetix.trackQilk.repository.DashboardRepository

class DashboardViewModel : BaseViewModel() {
    private val repository = DashboardRepository(error)

    fun getUserInfo(userId: String, fromDate: String, toDate: String): MutableLiveData<UserInfoDetails> =
        repository.getUserInfo(userId, fromDate, toDate)

    fun getError(): LiveData<String> = error
}
