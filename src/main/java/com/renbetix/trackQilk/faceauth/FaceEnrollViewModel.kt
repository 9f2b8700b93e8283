/*
 * Forwards user-list and enrollment requests to UserEnrollRepository, returning the LiveData each
 * request creates; failures of either reach observers only through getError.
 */
package com.renbetix.trackQilk.faceauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.BaseSingleObjectResp
import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.quickhelper.BaseViewModel

class FaceEnrollViewModel :BaseViewModel(){
    /**
     * The repository writes failures into this view model's shared error LiveData, which
     * getError exposes.
     */
    private val repository = UserEnrollRepository(error)

    fun getNotEnrolledUsers(companyId: Int): MutableLiveData<List<User>> = repository.getNotEnrolledUsers(companyId)
    fun getError(): LiveData<String> = error
    /**
     * Each call starts a new request and returns a fresh LiveData, so observers attach to a new
     * object every time.
     */
    fun enrollUser(userId: String,faceId:String): MutableLiveData<BaseSingleObjectResp<Any>> = repository.enrollUser(userId,faceId)
}
