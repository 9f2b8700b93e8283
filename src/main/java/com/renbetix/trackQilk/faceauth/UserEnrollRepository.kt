/*
 * Issues Retrofit calls for the not-enrolled user list and for face enrollment, each returning a
 * new MutableLiveData that is set only on success. Failures of either call are written to the
 * error LiveData passed in from the view model, so callers watch two sources. Both requests use
 * getToken() from the base repository.
 */
package com.renbetix.trackQilk.faceauth

import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.BaseSingleObjectResp
import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseRepository
import com.renbetix.trackQilk.remote.AppApiService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserEnrollRepository(error: MutableLiveData<String>) : MvvmBaseRepository(error) {

    fun getNotEnrolledUsers(companyId: Int): MutableLiveData<List<User>> {
        val users = MutableLiveData<List<User>>()
        AppApiService.getInstance().getNotEnrolledUserList(getToken(), companyId).enqueue(object :
            Callback<UserListResponse> {
            override fun onFailure(call: Call<UserListResponse>, t: Throwable) {
                // Network or conversion failure; the localized message may be null.
                error.value = t.localizedMessage
            }

            override fun onResponse(
                call: Call<UserListResponse>,
                response: Response<UserListResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val userListResponse = response.body() as UserListResponse
                        // Posts the users list, which is null when the response carries none.
                        users.value = userListResponse.ResultSet?.users
                    } else {
                        // The fixed message is used only when errorBody is null; otherwise the
                        // error body object's toString is shown.
                        error.value = response.errorBody().run {
                            return@run this?.toString() ?: "Some thing went wrong"
                        }
                    }
                } else error.value = "Some thing went wrong"
            }
        })
        return users
    }

    fun enrollUser(userId: String, faceId: String): MutableLiveData<BaseSingleObjectResp<Any>> {
        // Stays empty unless the body reports isSuccess true; any other response goes to error.
        var resp = MutableLiveData<BaseSingleObjectResp<Any>>()
        AppApiService.getInstance().enrollFaceAuth(getToken(), userId, faceId)
            .enqueue(object : Callback<BaseSingleObjectResp<Any>> {
                override fun onFailure(call: Call<BaseSingleObjectResp<Any>>, t: Throwable) {
                    // Uses postValue, so observers see the message on a later main-thread pass
                    // rather than at once.
                    error.postValue(t.localizedMessage)
                }

                override fun onResponse(
                    call: Call<BaseSingleObjectResp<Any>>,
                    response: Response<BaseSingleObjectResp<Any>>
                ) {
                    // Checks only the body's flag, not the HTTP status, so a response with no
                    // parsed body falls to the generic message.
                    if (response.body()?.isSuccess == true) {
                        resp.value = response.body()
                    } else error.value = response.body()?.message ?: "Some thing went wrong"
                }
            })
        return resp
    }
}
