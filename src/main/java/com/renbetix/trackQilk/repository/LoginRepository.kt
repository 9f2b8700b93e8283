/*
 * Wraps the server calls for login, task lists, task details, on-duty check-in with an optional
 * photo, the product list, preview bytes and task assignment, and turns each asynchronous Retrofit
 * callback into LiveData. Each public method creates a fresh MutableLiveData, enqueues its call
 * and returns at once, so the caller gets the result only when the callback posts it. Successful
 * bodies go to that call's own LiveData. Network failures and error responses go to the error
 * LiveData given to the constructor, which all methods share. Apart from login and getPreview,
 * each call sends the value of getToken().
 */
package com.renbetix.trackQilk.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.BaseSingleObjectResp
import com.renbetix.trackQilk.model.DutyRequestModel
import com.renbetix.trackQilk.model.LoginRequest
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskHistoryResult
import com.renbetix.trackQilk.model.TaskListResult
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseRepository
import com.renbetix.trackQilk.remote.AppApiService
import com.renbetix.trackQilk.remote.voiceit.VoiceItApiService

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The error LiveData is handed to the base repository and read back through getError(), so one
 * observer sees errors from every method here.
 */
class LoginRepository(error:MutableLiveData<String>):MvvmBaseRepository(error){

    /**
     * No token is sent here, since the caller is not yet signed in. If the call fails, the
     * returned LiveData is never set and only the error LiveData changes.
     */
    fun login(loginRequest:LoginRequest):LiveData<LoginResult>{
        val data=MutableLiveData<LoginResult>()
        // The callback types allow a null body, so a successful response with no body posts null
        // to observers.
        AppApiService.getInstance().login(getTypeContent(),loginRequest).enqueue(object :Callback<LoginResult?>{
            override fun onFailure(call: Call<LoginResult?>, t: Throwable) {
                getError().postValue("${t.localizedMessage}")
                Log.d("Response","${t.localizedMessage}")
            }

            override fun onResponse(call: Call<LoginResult?>, response: Response<LoginResult?>) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    // When isUserLogout(response) is true, nothing is posted to the error
                    // LiveData. Only login makes this check before reporting.
                    if(!isUserLogout(response)){
                        // If errorText throws while reading the error response, the catch posts a
                        // generic message followed by the errorBody object's string form.
                        try{
                            getError().postValue(errorText(response))
                        }catch (ex:java.lang.Exception){
                            getError().postValue("Some thing went wrong\n${response.errorBody()}")
                        }
                    }
                }
            }
        })
        return data
    }

    /**
     * The date and toDate strings are passed to the server unchanged, and nothing here checks
     * their format or order.
     */
    fun taskList(agentId:Int,date:String,toDate:String):LiveData<TaskListResult>{
        val data=MutableLiveData<TaskListResult>()
        AppApiService.getInstance().taskList(getTypeContent(),getToken(),agentId,date,toDate).enqueue(object :Callback<TaskListResult?>{
            override fun onFailure(call: Call<TaskListResult?>, t: Throwable) {
                Log.d("Response","${t.localizedMessage}")
                getError().postValue("${t.localizedMessage}")
            }

            override fun onResponse(call: Call<TaskListResult?>, response: Response<TaskListResult?>) {
               if(response.isSuccessful){
                   data.postValue(response.body())
               }else{
                   try{
                       getError().postValue(errorText(response))
                   }catch (ex:java.lang.Exception){
                       getError().postValue("Some thing went wrong\n${response.errorBody()}")
                   }
               }
            }
        })
        return data
    }

    /**
     * Same flow as taskList on a different endpoint, returning TaskHistoryResult.
     */
    fun taskHistoryList(agentId:Int,date:String,toDate:String):LiveData<TaskHistoryResult>{
        val data=MutableLiveData<TaskHistoryResult>()
        AppApiService.getInstance().taskHistoryList(getTypeContent(),getToken(),agentId,date,toDate).enqueue(object :Callback<TaskHistoryResult?>{
            override fun onFailure(call: Call<TaskHistoryResult?>, t: Throwable) {
                getError().postValue("${t.localizedMessage}")
                Log.d("Response","${t.localizedMessage}")
            }

            override fun onResponse(call: Call<TaskHistoryResult?>, response: Response<TaskHistoryResult?>) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    try{
                        getError().postValue(errorText(response))
                    }catch (ex:java.lang.Exception){
                        getError().postValue("Some thing went wrong\n${response.errorBody()}")
                    }
                }
            }
        })
        return data
    }

    /**
     * Filters by manager id instead of agent id, and returns the same TaskHistoryResult type as
     * taskHistoryList.
     */
    fun getAdminTaskList(managerId:Int,date:String,toDate:String):LiveData<TaskHistoryResult>{
        val data=MutableLiveData<TaskHistoryResult>()
        AppApiService.getInstance().getAdminTaskList(getTypeContent(),getToken(),managerId,date,toDate).enqueue(object :Callback<TaskHistoryResult?>{
            override fun onFailure(call: Call<TaskHistoryResult?>, t: Throwable) {
                getError().postValue("${t.localizedMessage}")
                Log.d("Response","${t.localizedMessage}")
            }

            override fun onResponse(call: Call<TaskHistoryResult?>, response: Response<TaskHistoryResult?>) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    try{
                        getError().postValue(errorText(response))
                    }catch (ex:java.lang.Exception){
                        getError().postValue("Some thing went wrong\n${response.errorBody()}")
                    }
                }
            }
        })
        return data
    }

    fun taskDetailListById(taskID:Int,pickUpPoint:Boolean):LiveData<TaskDetailModelResponse>{
        val data=MutableLiveData<TaskDetailModelResponse>()
        // pickUpPoint chooses the endpoint: true calls GetPickupDeliveryTaskById and false calls
        // taskListDetail. Both return TaskDetailModelResponse, so one callback handles either.
        val callTask=if(pickUpPoint) AppApiService.getInstance().GetPickupDeliveryTaskById(getTypeContent(),getToken(),taskID) else AppApiService.getInstance().taskListDetail(getTypeContent(),getToken(),taskID)

        callTask.enqueue(object :Callback<TaskDetailModelResponse?>{
            override fun onFailure(call: Call<TaskDetailModelResponse?>, t: Throwable) {
                Log.d("Response","${t.localizedMessage}")
                getError().postValue("${t.localizedMessage}")
            }

            override fun onResponse(call: Call<TaskDetailModelResponse?>, response: Response<TaskDetailModelResponse?>) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    try{
                        getError().postValue(errorText(response))
                    }catch (ex:java.lang.Exception){
                        getError().postValue("Some thing went wrong\n${response.errorBody()}")
                    }
                }
            }
        })
        return data
    }

    /**
     * Sends the duty state as multipart text parts, plus one file part when a file is set.
     */
    fun dutyRequestModle(dutyRequestModel: DutyRequestModel):LiveData<TaskDetailModelResponse>{
        val data=MutableLiveData<TaskDetailModelResponse>()
        // Stays null when there is no file, and is then passed to the call as null.
        var body:MultipartBody.Part?=null
        val map=HashMap<String,RequestBody?>()

        // A null model field becomes a null map entry, left out of the request when it is sent.
        map["AgentID"]=dutyRequestModel.agentID?.toString()?.toRequestBody()
        map["Location"]=dutyRequestModel.location?.toString()?.toRequestBody()
        map["IsOnDuty"]=dutyRequestModel.isduty?.toString()?.toRequestBody()
        map["Latitude"]=dutyRequestModel.latitude?.toString()?.toRequestBody()
        map["Longitude"]=dutyRequestModel.longitude?.toString()?.toRequestBody()
        // There is no safe call on this line, so this entry is never null and is always sent.
        map["IsFaceAuthenticated"]=dutyRequestModel.isFaceAuthenticated.toString().toRequestBody()
        map["Longitude"]=dutyRequestModel.longitude?.toString()?.toRequestBody()
        if(dutyRequestModel.file!=null){
            // The whole file is the content of this part, and its media type is
            // multipart/form-data.
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), dutyRequestModel.file!!)
            // The part is named "file" and the upload file name gets a prefix. For example, a file
            // named photo.jpg is sent as file_photo.jpg.
            body = MultipartBody.Part.createFormData("file", "file_${dutyRequestModel.file?.name}", requestBody)
        }

        // mapNotNull keeps only the pairs whose value is non-null. Unlike most calls here, no
        // content-type value is passed.
        AppApiService.getInstance().onDutyWithFace(getToken(),map.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),body).enqueue(object :Callback<TaskDetailModelResponse?>{
            override fun onFailure(call: Call<TaskDetailModelResponse?>, t: Throwable) {
                Log.d("Response","${t.localizedMessage}")
                getError().postValue("${t.localizedMessage}")
            }

            override fun onResponse(
                call: Call<TaskDetailModelResponse?>,
                response: Response<TaskDetailModelResponse?>
            ) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    try{
                        getError().postValue(errorText(response))
                    }catch (ex:java.lang.Exception){
                        getError().postValue("Some thing went wrong\n${response.errorBody()}")
                    }
                }
            }
        })
        return data
    }

    /**
     * The company id comes from the base repository, and there is no content-type argument.
     */
    fun getProductList():LiveData<ProductListResult>{
        val data=MutableLiveData<ProductListResult>()
        AppApiService.getInstance().getProductList(getCompanyId(),getToken()).enqueue(object :Callback<ProductListResult?>{
            override fun onFailure(call: Call<ProductListResult?>, t: Throwable) {
                Log.d("Response","${t.localizedMessage}")
                getError().postValue("${t.localizedMessage}")
            }

            override fun onResponse(
                call: Call<ProductListResult?>,
                response: Response<ProductListResult?>
            ) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    try{
                        getError().postValue(errorText(response))
                    }catch (ex:java.lang.Exception){
                        getError().postValue("Some thing went wrong\n${response.errorBody()}")
                    }
                }
            }
        })
        return data
    }

    /**
     * A null receiver gives null and any other string becomes a text/plain body. This is what lets
     * the ?.toString()?.toRequestBody() chains above carry a missing field through as null.
     */
    private fun String?.toRequestBody(): RequestBody? {
        (this)?.let {
            return RequestBody.create(MediaType.parse("text/plain"), it)
        }
        return null
    }

    /**
     * The VoiceIt service is fetched with the given username and password for each call, not with
     * the app token.
     */
    fun getPreview(apiCallId: String, username: String, pwd: String):LiveData<ByteArray>{
        val data=MutableLiveData<ByteArray>()
        VoiceItApiService.getInstance(username,pwd).getPreview(apiCallId).enqueue(object :Callback<ResponseBody?>{
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                getError().postValue(""+t.message)
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if(response.isSuccessful){
                    // bytes() reads the whole response into memory, and a null body posts null.
                    data.postValue(response.body()?.bytes())
                }else{
                    // Any non-success status posts this fixed text. The response is not read for
                    // details.
                    getError().postValue("Failed to upload")
                }
            }
        })
        return data
    }

    /**
     * taskIds is one string passed to the server as is. Failed statuses post a fixed message and
     * are not passed through errorText.
     */
    fun assignTask(agentId:Int, taskIds:String): MutableLiveData<BaseSingleObjectResp<Any>> {
        val data= MutableLiveData<BaseSingleObjectResp<Any>>()
        AppApiService.getInstance().assignTask(getToken(),agentId,taskIds).enqueue(object :Callback<BaseSingleObjectResp<Any>>{
            override fun onFailure(call: Call<BaseSingleObjectResp<Any>>, t: Throwable) {
                getError().postValue("${t.localizedMessage}")
            }

            override fun onResponse(call: Call<BaseSingleObjectResp<Any>>, response: Response<BaseSingleObjectResp<Any>>) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    getError().postValue("Some thing went wrong..")
                }
            }
        })
        return data
    }

    /**
     * Same flow as assignTask but with no agent id.
     */
    fun autoAssignTask(taskIds:String): MutableLiveData<BaseSingleObjectResp<Any>> {
        val data= MutableLiveData<BaseSingleObjectResp<Any>>()
        AppApiService.getInstance().autoAssignTask(getToken(),taskIds).enqueue(object :Callback<BaseSingleObjectResp<Any>>{
            override fun onFailure(call: Call<BaseSingleObjectResp<Any>>, t: Throwable) {
                getError().postValue("${t.localizedMessage}")
            }

            override fun onResponse(call: Call<BaseSingleObjectResp<Any>>, response: Response<BaseSingleObjectResp<Any>>) {
                if(response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    getError().postValue("Some thing went wrong..")
                }
            }
        })
        return data
    }

}
