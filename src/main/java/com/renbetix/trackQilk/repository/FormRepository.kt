/*
 * Wraps the app's Retrofit endpoints for tasks, duty requests, dynamic forms, signatures, file
 * uploads, products, voice previews and rescheduling, and exposes each result as LiveData. Every
 * method builds a fresh MutableLiveData, enqueues the call asynchronously and returns that holder
 * at once, before any response exists. A success posts the parsed body, which may be null. Most
 * failures go to the shared error LiveData handed to the constructor, so callers must observe
 * both. The batch status update and the reschedule call instead post a response object whose
 * isSuccess is false.
 */
package com.renbetix.trackQilk.repository

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.BaseSingleObjectResp
import com.renbetix.trackQilk.model.CustomerSignature
import com.renbetix.trackQilk.model.DutyRequestModel
import com.renbetix.trackQilk.model.DynamicFormRequest
import com.renbetix.trackQilk.model.DynamicFormResult
import com.renbetix.trackQilk.model.FileModelResponse
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskListResult
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseRepository
import com.renbetix.trackQilk.remote.AppApiService
import com.renbetix.trackQilk.remote.voiceit.VoiceItApiService

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The error holder passed here is handed to MvvmBaseRepository, and the callbacks below post to it
 * through the inherited error property. Any screen that shares this holder sees failures from
 * every method of the repository, with no tag for which call failed.
 */
class FormRepository(error: MutableLiveData<String>) : MvvmBaseRepository(error) {

    /**
     * Returns an empty LiveData at once; it gets one value when the call finishes, or none if the
     * call fails. Each call makes a new holder, so observers of an earlier result are not updated
     * by later calls.
     */
    fun taskList(agentId: Int, date : String,toDate : String): LiveData<TaskListResult> {
        val data = MutableLiveData<TaskListResult>()
        AppApiService.getInstance()
            .taskList(getTypeContent(), getToken(), agentId ,date,toDate)
            .enqueue(object : Callback<TaskListResult> {
                override fun onResponse(
                    call: Call<TaskListResult>,
                    response: Response<TaskListResult>
                ) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        try {
                            // errorText lives in the base class; if it throws while reading the
                            // error response, the catch posts a fixed prefix joined to
                            // response.errorBody() instead.
                            error.postValue(errorText(response))
                        } catch (e: Exception) {
                            error.postValue("Some thing went wrong\n" + response.errorBody())
                        }

                    }
                }

                override fun onFailure(call: Call<TaskListResult>, t: Throwable) {
                    // Prefixing with "" turns a null localizedMessage into the text "null" rather
                    // than posting a null string.
                    error.postValue("" + t.localizedMessage)
                    Log.d("Response", "" + t.localizedMessage)
                }
            })
        return data
    }

    /**
     * pickUpPoint picks the endpoint: true calls GetPickupDeliveryTaskById, false calls
     * taskListDetail. Both return the same response type, so one callback serves either branch.
     */
    fun taskDetailListById(taskID : Int,pickUpPoint : Boolean): LiveData<TaskDetailModelResponse> {
        val data = MutableLiveData<TaskDetailModelResponse>()
        val service = AppApiService.getInstance()
        val call = if(pickUpPoint) service.GetPickupDeliveryTaskById(getTypeContent(),getToken(),taskID) else
            service.taskListDetail(getTypeContent(), getToken(), taskID)
        // The nullable type argument matches the Call type declared on the service; a successful
        // empty body still posts null to data.
        call.enqueue(object : Callback<TaskDetailModelResponse?> {
                override fun onResponse(call: Call<TaskDetailModelResponse?>, response: Response<TaskDetailModelResponse?>) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        try {
                            error.postValue(errorText(response))
                        } catch (e: Exception) {
                            error.postValue("Some thing went wrong\n" + response.errorBody())
                        }
                    }
                }
                override fun onFailure(call: Call<TaskDetailModelResponse?>, t: Throwable) {
                    Log.d("Response", "" + t.localizedMessage)
                    error.postValue("" + t.localizedMessage)
                }
            })
        return data
    }

    /**
     * Sends one status change and posts the updated task detail. Errors take the shared error
     * path, unlike the batch variant below.
     */
    fun taskStatusUpdate(taskStatusUpdateRequest: TaskStatusUpdateRequest): LiveData<TaskDetailModelResponse> {
        val data = MutableLiveData<TaskDetailModelResponse>()
        AppApiService.getInstance()
            .taskStatusUpdate(getTypeContent(), getToken(), taskStatusUpdateRequest)
            .enqueue(object : Callback<TaskDetailModelResponse?> {
                override fun onResponse(call: Call<TaskDetailModelResponse?>, response: Response<TaskDetailModelResponse?>) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        try {
                            error.postValue(errorText(response))
                        } catch (e: Exception) {
                            error.postValue("Some thing went wrong\n" + response.errorBody())
                        }
                    }

                }

                override fun onFailure(call: Call<TaskDetailModelResponse?>, t: Throwable) {
                    Log.d("Response", "" + t.localizedMessage)
                    error.postValue("" + t.localizedMessage)
                }
            })
        return data
    }

    /**
     * Batch update of multiple task statuses in a single API call
     */
    fun taskMultipleStatusesUpdate(taskStatusUpdateRequest: List<TaskStatusUpdateRequest>): LiveData<TaskDetailModelResponse> {
        val data = MutableLiveData<TaskDetailModelResponse>()
        AppApiService.getInstance()
            .taskMultipleStatusesUpdate(getTypeContent(), getToken(), taskStatusUpdateRequest)
            .enqueue(object : Callback<TaskDetailModelResponse?> {
                // A list of requests goes out in one call, so the result is all-or-nothing from
                // the client side. Nothing here splits it per task.
                override fun onResponse(call: Call<TaskDetailModelResponse?>, response: Response<TaskDetailModelResponse?>) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        // Neither failure path here touches the shared error LiveData. Both post a
                        // synthetic TaskDetailModelResponse with isSuccess false and a fixed
                        // message, so observers must check isSuccess instead of watching error.
                        val errorResponse = TaskDetailModelResponse()
                        errorResponse.isSuccess = false
                        errorResponse.message = "Failed to update task status"
                        data.postValue(errorResponse)
                    }
                }

                override fun onFailure(call: Call<TaskDetailModelResponse?>, t: Throwable) {
                    // The Throwable is dropped, so a network fault and an HTTP error reach the
                    // observer as the same fixed message.
                    val errorResponse = TaskDetailModelResponse()
                    errorResponse.isSuccess = false
                    errorResponse.message = "Failed to update task status"
                    data.postValue(errorResponse)
                }
            })
        return data
    }

    /**
     * Posts a duty request, which goes to the dutyRequestModel endpoint, and returns the
     * task-detail response type. Failure handling matches taskStatusUpdate.
     */
    fun dutyRequestModle(dutyRequestModel: DutyRequestModel): LiveData<TaskDetailModelResponse> {
        val data = MutableLiveData<TaskDetailModelResponse>()
        AppApiService.getInstance()
            .dutyRequestModel(getTypeContent(), getToken(), dutyRequestModel)
            .enqueue(object : Callback<TaskDetailModelResponse?> {
                override fun onResponse(call: Call<TaskDetailModelResponse?>, response: Response<TaskDetailModelResponse?>) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        try {
                            error.postValue(errorText(response))
                        } catch (e: Exception) {
                            error.postValue("Some thing went wrong\n" + response.errorBody())
                        }
                    }

                }

                override fun onFailure(call: Call<TaskDetailModelResponse?>, t: Throwable) {
                    Log.d("Response", "" + t.localizedMessage)
                    error.postValue("" + t.localizedMessage)
                }
            })
        return data
    }

    /**
     * Submits the filled dynamic form through DynamicFormPost. The DynamicFormResult body is
     * posted unchanged, null included.
     */
    fun dynamicFormUpdate(dynamicFormRequest: DynamicFormRequest): LiveData<DynamicFormResult> {
        val data = MutableLiveData<DynamicFormResult>()
        AppApiService.getInstance()
            .DynamicFormPost(getTypeContent(), getToken(), dynamicFormRequest)
            .enqueue(object : Callback<DynamicFormResult> {
                override fun onResponse(
                    call: Call<DynamicFormResult>,
                    response: Response<DynamicFormResult>
                ) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        try {
                            error.postValue(errorText(response))
                        } catch (e: Exception) {
                            error.postValue("Some thing went wrong\n" + response.errorBody())
                        }

                    }
                }

                override fun onFailure(call: Call<DynamicFormResult>, t: Throwable) {
                    Log.d("Response", "" + t.localizedMessage)
                    error.postValue("" + t.localizedMessage)
                }
            })
        return data
    }

    /**
     * Both ids go to GetCustomerSignature. The signature object arrives on data, or the message
     * arrives on error.
     */
    fun getCustomerSignature(taskID : Int,taskPDId : Int): LiveData<CustomerSignature> {
        val data = MutableLiveData<CustomerSignature>()
        AppApiService.getInstance().GetCustomerSignature(getTypeContent(),getToken(),taskID,taskPDId).enqueue(object : Callback<CustomerSignature?> {
            override fun onResponse(call: Call<CustomerSignature?>, response: Response<CustomerSignature?>) {
                if (response.isSuccessful){
                    data.postValue(response.body())
                }else{
                    try {
                        error.postValue(errorText(response))
                    }catch (e : Exception){
                        error.postValue("Some thing went wrong\n"+response.errorBody())
                    }
                }
            }

            override fun onFailure(call: Call<CustomerSignature?>, t: Throwable) {
                Log.d("Response", "" + t.localizedMessage)
                error.postValue("" + t.localizedMessage)
            }
        })
        return data
    }

    /**
     * Only the Uri's path is used, opened as a plain File. path!! throws a NullPointerException
     * when the Uri has no path, and the upload then fails when that path names no readable file.
     */
    fun uploadFile(fileUri: Uri,context: Context): LiveData<FileModelResponse> {
        return uploadFile(File(fileUri.path!!))
    }

    fun uploadFile(file: File): LiveData<FileModelResponse> {
        val data = MutableLiveData<FileModelResponse>()
        // The whole file becomes the part body, with media type multipart/form-data.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The form field is named "file", and the sent filename gets a "file_" prefix. For
        // example, photo.jpg is uploaded as file_photo.jpg.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            "file_" + file.name, requestBody)
        // uploadImage gets only the part, with none of the type-content or token values the other
        // calls pass.
        AppApiService.getInstance().uploadImage(filePart).enqueue(object : Callback<FileModelResponse?>{
            override fun onResponse(call: Call<FileModelResponse?>, response: Response<FileModelResponse?>) {
                if (response.isSuccessful) {
                    data.postValue(response.body())
                } else {
                    try {
                        error.postValue(errorText(response))
                    } catch (e: Exception) {
                        error.postValue("Some thing went wrong\n" + response.errorBody())
                    }
                }
            }

            // Unlike most other failure handlers, this one posts the error without writing a log
            // line.
            override fun onFailure(call: Call<FileModelResponse?>, t: Throwable) {
                error.postValue("" + t.localizedMessage)
            }
        })
        return data
    }

    /**
     * The first argument here is getCompanyId(), where the other AppApiService calls pass
     * getTypeContent().
     */
    fun getProductList(): LiveData<ProductListResult> {
        val data = MutableLiveData<ProductListResult>()
        AppApiService.getInstance().getProductList(getCompanyId(),getToken())
            .enqueue(object : Callback<ProductListResult> {
                override fun onResponse(
                    call: Call<ProductListResult>,
                    response: Response<ProductListResult>
                ) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        try {
                            error.postValue(errorText(response))
                        } catch (e: Exception) {
                            error.postValue("Some thing went wrong\n" + response.errorBody())
                        }

                    }
                }

                override fun onFailure(call: Call<ProductListResult>, t: Throwable) {
                    Log.d("Response", "" + t.localizedMessage)
                    error.postValue("" + t.localizedMessage)
                }
            })
        return data
    }

    /**
     * Uses VoiceItApiService, built from the given username and password instead of the stored
     * token, to fetch a preview for apiCallId as raw bytes.
     */
    fun getPreview(apiCallId: String, username: String, pwd: String): LiveData<ByteArray> {
        val data: MutableLiveData<ByteArray> = MutableLiveData()
        VoiceItApiService.getInstance(username, pwd).getPreview(apiCallId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // bytes() reads the entire body into memory on the callback thread and
                        // consumes it. A null body posts null to data.
                        data.postValue(body?.bytes())
                    } else {
                        // Any non-success status posts this fixed text, and no status code or
                        // error body is included.
                        error.postValue("Failed to upload")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // t.message is used here rather than localizedMessage. The "" prefix turns a
                    // null message into the text "null".
                    error.postValue("" + t.message)
                }
            })
        return data
    }

    /**
     * Returns the MutableLiveData type itself, so callers may also post into it. The id, date and
     * coordinates are passed as strings with no parsing here.
     */
    fun rescheduleTask(taskId: String, date: String, latitude: String, longitude: String): MutableLiveData<BaseSingleObjectResp<Any>> {
        val data = MutableLiveData<BaseSingleObjectResp<Any>>()
        AppApiService.getInstance().rescheduleTask(getTypeContent(), getToken(), taskId, date, latitude, longitude)
            .enqueue(object : Callback<BaseSingleObjectResp<Any>?> {
                override fun onFailure(call: Call<BaseSingleObjectResp<Any>?>, t: Throwable) {
                    Log.d("Response", "" + t.localizedMessage)
                    // Failures reach the observer as a BaseSingleObjectResp with isSuccess false
                    // rather than through error. For example, a Throwable whose localizedMessage
                    // is null yields the message "Failed to reschedule task".
                    val errorResponse = BaseSingleObjectResp<Any>()
                    errorResponse.isSuccess = false
                    errorResponse.message = t.localizedMessage ?: "Failed to reschedule task"
                    data.postValue(errorResponse)
                }

                override fun onResponse(call: Call<BaseSingleObjectResp<Any>?>, response: Response<BaseSingleObjectResp<Any>?>) {
                    if (response.isSuccessful) {
                        data.postValue(response.body())
                    } else {
                        // An HTTP error gets the same fixed message as the fallback above. The
                        // server's error body is not read, so observers cannot tell it from a
                        // network fault that had no message.
                        val errorResponse = BaseSingleObjectResp<Any>()
                        errorResponse.isSuccess = false
                        errorResponse.message = "Failed to reschedule task"
                        data.postValue(errorResponse)
                    }
                }
            })
        return data
    }

}
