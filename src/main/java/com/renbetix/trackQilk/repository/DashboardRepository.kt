/*
 * Loads user info details for a user and date range through AppApiService and returns LiveData
 * that is filled when the enqueued request completes, with errors going to the inherited error
 * LiveData.
 */
package com.renbetix.trackQilk.repository

import androidx.lifecycle.MutableLiveData
import com.renbetix.trackQilk.model.UserInfoDetails
import com.renbetix.trackQilk.model.UserInfoResponse
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseRepository
import com.renbetix.trackQilk.remote.AppApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardRepository(error: MutableLiveData<String>) : MvvmBaseRepository(error) {
    fun getUserInfo(userId: String, fromDate: String, toDate: String): MutableLiveData<UserInfoDetails> {
        val userInfoDetails = MutableLiveData<UserInfoDetails>()

        AppApiService.getInstance().getUserInfo(getToken(), userId, fromDate, toDate)
            .enqueue(object : Callback<UserInfoResponse> {
            override fun onResponse(call: Call<UserInfoResponse>, response: Response<UserInfoResponse>) {
                if (response.isSuccessful) {
                    // postValue delivers on the main thread; a null body is posted as null rather
                    // than reported as an error.
                    userInfoDetails.postValue(response.body()?.userInfoDetails)
                } else {
                    error.postValue("Some thing went wrong..")
                }
            }

            override fun onFailure(call: Call<UserInfoResponse>, t: Throwable) {
                // Appending an empty string turns a null message into the text null.
                error.postValue(t.localizedMessage + "")
            }
        })
        return userInfoDetails
    }
}
