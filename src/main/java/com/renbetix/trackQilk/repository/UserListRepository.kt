/*
 * Fetches two lists for a company, users not yet enrolled and agents for a task, and exposes each
 * as a new MutableLiveData. Both methods unwrap the response body's ResultSet and set its users
 * list. Failures and empty bodies are written to the error LiveData shared with the base
 * repository. Values are set with setValue, not postValue, so the callbacks must run on the main
 * thread.
 */
package com.renbetix.trackQilk.repository

import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.faceauth.AgentListResponse
import com.renbetix.trackQilk.faceauth.AgentListResultSet
import com.renbetix.trackQilk.faceauth.UserListResponse
import com.renbetix.trackQilk.faceauth.UserListResultSet
import com.renbetix.trackQilk.model.Agent
import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseRepository
import com.renbetix.trackQilk.remote.AppApiService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserListRepository(error: MutableLiveData<String>):MvvmBaseRepository(error) {
    /**
     * If ResultSet is null, observers receive a null list instead of an error.
     */
    fun getUserList(companyId: Int): MutableLiveData<List<User>> {
        val data= MutableLiveData<List<User>>()
        AppApiService.getInstance().getNotEnrolledUserList(getToken(),companyId).enqueue(object :
            Callback<UserListResponse?> {
            override fun onFailure(call: Call<UserListResponse?>, t: Throwable) {
                // The throwable's localized message may be null, and it is stored as is.
                getError().value = t.localizedMessage
            }

            override fun onResponse(
                call: Call<UserListResponse?>,
                response: Response<UserListResponse?>
            ) {
                if (response.isSuccessful) {
                    // A successful status with no body counts as an error. In Retrofit,
                    // errorBody() is null on a successful response, so the generic message is what
                    // is normally set.
                    if (response.body() != null) {
                        val body = response.body()!!
                        val resultSet: UserListResultSet? = body.ResultSet
                        data.setValue(resultSet?.users)
                    } else {
                        getError().setValue(response.errorBody()?.toString() ?: "Some thing went wrong")
                    }
                } else {
                    getError().setValue("Some thing went wrong")
                }
            }
        })
        return data
    }

    /**
     * taskId is passed to the server with the company and manager ids. The agents come from the
     * ResultSet field named users.
     */
    fun getAgentList(companyId: Int,managerId: Int,taskId:String): MutableLiveData<List<Agent>> {
        val data= MutableLiveData<List<Agent>>()
        AppApiService.getInstance().getAgentList(getToken(),companyId,managerId,taskId).enqueue(object :
            Callback<AgentListResponse?> {
            override fun onFailure(call: Call<AgentListResponse?>, t: Throwable) {
                getError().value = t.localizedMessage
            }

            override fun onResponse(
                call: Call<AgentListResponse?>,
                response: Response<AgentListResponse?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val body = response.body()!!
                        val resultSet: AgentListResultSet? = body.ResultSet
                        data.setValue(resultSet?.users)
                    } else {
                        getError().setValue(response.errorBody()?.toString() ?: "Some thing went wrong")
                    }
                } else {
                    getError().setValue("Some thing went wrong")
                }
            }
        })
        return data
    }
}
