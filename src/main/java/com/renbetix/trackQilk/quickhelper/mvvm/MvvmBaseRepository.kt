/*
 * Base class for repositories: it shares a LiveData error channel with its owner and builds
 * request header values from the AppSession user data. getToken and getCompanyId tolerate missing
 * session data, but getLoginID throws when userData or resultSet is null. isUserLogout posts
 * logged-out on a 401 so that observers of error can react, while errorText turns any other failed
 * response into the server's error body.
 */
package com.renbetix.trackQilk.quickhelper.mvvm

import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.adapter.local.AppSession

import retrofit2.Response

open class MvvmBaseRepository(@JvmField val error: MutableLiveData<String>) {

    fun getError(): MutableLiveData<String> = error

    fun getToken(): String{
      return "Bearer ${AppSession.geSessionInstance().userData?.resultSet?.token.orEmpty()}"
    }
    fun getLoginID(): String{
        return  AppSession.geSessionInstance().userData!!.resultSet!!.loginID.toString()
    }

    fun getCompanyId(): String {
        // With no session data this returns the text null, because toString on a null value gives
        // that.
        return AppSession.geSessionInstance().userData?.resultSet?.companyID.toString()

    }

    fun getAuthKey() : String{
        return "YOUR_AUTH_KEY"
    }

    fun getTypeContent() : String{
        return "application/json"
    }

    /**
     * The server's error text for an unsuccessful response. A 401 gives "null", for which
     * AlertUtils.showToast tells of the logout.
     */
    fun errorText(response: Response<*>): String =
        if (response.code() == 401) "null" else "${response.errorBody()?.string()}"

    fun isUserLogout(response: Response<*>): Boolean {
        if (response.code() == 401){
            error.postValue("logged-out")
            return true
        }
        return false
    }
}
