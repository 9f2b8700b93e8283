/*
 * Declares the TrackQlik REST endpoints as a Retrofit interface. AppApiService.getInstance turns
 * it into a live client: each relative path is joined to the base URL, and the Gson converter
 * writes each @Body as JSON and parses each response into the declared result type. Every method
 * only returns an unexecuted Call, so nothing reaches the network until a caller runs execute or
 * enqueue. Header values arrive as parameters on each call, so callers supply the bearer token and
 * content type, for example from MvvmBaseRepository.getToken and getTypeContent.
 */
package com.renbetix.trackQilk.remote

import com.renbetix.trackQilk.faceauth.AgentListResponse
import com.renbetix.trackQilk.faceauth.UserListResponse
import com.renbetix.trackQilk.model.BaseSingleObjectResp
import com.renbetix.trackQilk.model.CollectionsResponse
import com.renbetix.trackQilk.model.CustomerSignature
import com.renbetix.trackQilk.model.DutyRequestModel
import com.renbetix.trackQilk.model.DynamicFormRequest
import com.renbetix.trackQilk.model.DynamicFormResult
import com.renbetix.trackQilk.model.FileModelResponse
import com.renbetix.trackQilk.model.LocationUpdate
import com.renbetix.trackQilk.model.LoginRequest
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.RegistrationRequest
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskHistoryResult
import com.renbetix.trackQilk.model.TaskListResult
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.model.UserInfoResponse
import com.renbetix.trackQilk.tracker.PositionModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface TrackQlik {
    /**
     * Login sends no Authorization header; the LoginRequest becomes the JSON body and the reply is
     * parsed as LoginResult.
     */
    @POST("User/Login")
    fun login(@Header("Content-Type") contentType:String,
              @Body loginRequest: LoginRequest):Call<LoginResult>



    /**
     * Both IDs go out as query parameters; for example, 12 and 3 give taskID=12&taskPdID=3.
     */
    @GET("Task/GetTaskCustomerSignature")
    fun GetCustomerSignature(@Header("Content-Type") contentType: String,@Header("Authorization") Authorization:String,
                             @Query("taskID") TaskID:Int,
                             @Query("taskPdID") taskPdID:Int):Call<CustomerSignature>


    /**
     * The date strings are URL-encoded and sent as given, so their format is set by the caller.
     */
    @GET("Task/GetTasks")
    fun taskList(@Header("Content-Type") contentType:String,
                 @Header("Authorization") Authorization:String,
                 @Query("agentID") agentID:Int,
                 @Query("fromDate") fromDate:String,
                 @Query("toDate") toDate:String):Call<TaskListResult>

    /**
     * Keyed by managerId rather than agentID, and parsed as TaskHistoryResult, the same type that
     * taskHistoryList returns.
     */
    @GET("Task/GetManagerTasks")
    fun getAdminTaskList(@Header("Content-Type") contentType:String,
                         @Header("Authorization") Authorization:String,
                         @Query("managerId") managerID:Int,
                         @Query("fromDate") fromDate:String,
                         @Query("toDate") toDate:String):Call<TaskHistoryResult>

    /**
     * The Kotlin parameter is named Authentication, but the annotation sends it as the
     * Authorization header; several methods below do the same.
     */
    @GET("Task/GetTasksHistory")
    fun taskHistoryList(@Header("Content-Type") contentType:String,
                        @Header("Authorization") Authentication:String,
                        @Query("agentID") agentID:Int,
                        @Query("fromDate") fromDate:String,
                        @Query("toDate") toDate:String):Call<TaskHistoryResult>


    /**
     * This call and GetPickupDeliveryTaskById both send the task as id and parse
     * TaskDetailModelResponse; they differ only in path.
     */
    @GET("Task/GetTaskByIdWithTemplateSection")
    fun taskListDetail(@Header("Content-Type") contentType:String,
                       @Header("Authorization") Authorization:String,
                       @Query("id") ID:Int):Call<TaskDetailModelResponse>

    @GET("Task/GetPickupDeliveryTaskByIdWithTemplateSection")
    fun GetPickupDeliveryTaskById(@Header("Content-Type") contentType:String,
                        @Header("Authorization") Authorization:String,
                        @Query("id") ID:Int):Call<TaskDetailModelResponse>

    /**
     * This call, dutyRequestModel and taskMultipleStatusesUpdate all reuse TaskDetailModelResponse
     * as their reply type.
     */
    @POST("Task/UpdateTaskStatus")
    fun taskStatusUpdate(@Header("Content-Type") contentType:String,
                         @Header("Authorization") Authorization:String,
                         @Body taskStatusUpdateRequest:TaskStatusUpdateRequest):Call<TaskDetailModelResponse>


    @POST("User/UpdateAgentStatus")
    fun dutyRequestModel(@Header("Content-Type")contentType:String,
                         @Header("Authorization")Authorization:String,
                         @Body dutyRequestModel:DutyRequestModel):Call<TaskDetailModelResponse>

    @POST("Task/UpdateTaskValues")
    fun DynamicFormPost(@Header("Content-Type") contentType: String,
                        @Header("Authorization") Authentication:String,
                        @Body dynamicFormRequest: DynamicFormRequest):Call<DynamicFormResult>

    /**
     * Sends the company ID as a CompanyID header rather than as a query parameter, and takes no
     * Content-Type header.
     */
    @GET("Product/GetList")
    fun getProductList(@Header("CompanyID")companyId:String,
                       @Header("Authorization")Authorization:String):Call<ProductListResult>

    @Multipart
    @POST("Task/UploadTaskFilesData")
    fun uploadImage(@Part file: MultipartBody.Part):Call<FileModelResponse>
    /**
     * Gson writes the List body as a JSON array, so several positions travel in one request.
     */
    @POST("User/SaveAgentTrackingDetails")
    fun updateLocation(
        @Header("Authorization") Authentication:String,
        @Body locations : List<LocationUpdate>
    ):Call<TaskDetailModelResponse>

    /**
     * The PositionModel? type argument reaches Gson through the method's generic return type, so
     * the nested object is parsed as a PositionModel.
     */
    @POST("User/UpdateAgentDetailAndTracking")
    fun SaveTracking(
        @Header("Authorization") Authentication:String,
        @Body position : PositionModel
    ):Call<BaseSingleObjectResp<PositionModel?>>

    /**
     * Latitude and longitude travel as strings, so their decimal formatting is whatever the caller
     * produced.
     */
    @GET("Task/RescheduleTaskWithLocation")
    fun rescheduleTask(@Header("Content-Type") contentType:String,
                       @Header("Authorization") Authorization:String,
                       @Query("taskID") taskID:String,
                       @Query("rescheduleDate") rescheduleDate: String,
                       @Query("latitude")lat:String,
                       @Query("longitude")lng:String):Call<BaseSingleObjectResp<Any>>
    @GET("Task/AutoAllocateUnassignTask")
    fun autoAssignTask(@Header("Authorization") Authorization:String,
                       @Query("taskIDs") taskIDs:String):Call<BaseSingleObjectResp<Any>>
    /**
     * unassignTaskIDs is a single string, so any list of IDs must be joined by the caller; agentID
     * goes out as a number.
     */
    @GET ("Task/AssignedUnassignedTasks")
    fun assignTask(@Header("Authorization") Authorization:String,
                   @Query("agentID") agentID:Int,
                   @Query ("unassignTaskIDs") unassignTaskIDs:String):Call<BaseSingleObjectResp<Any>>

    @Multipart
    @POST("User/UpdateAgentStatusWithFaceAuthentication")
    fun onDutyWithFace(
        @Header("Authorization") Authentication:String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?):Call<TaskDetailModelResponse>

    /**
     * Here companyID is a query parameter, while getAgentList sends it as a header.
     */
    @GET("User/GetAgentsWithoutFaceID")
    fun getNotEnrolledUserList(@Header("Authorization") Authorization:String,
                               @Query("companyID") companyID:Int):Call<UserListResponse>

    /**
     * This GET changes server data.
     */
    @GET("User/UpdateAgentFaceID")
    fun enrollFaceAuth(@Header("Authorization") Authorization:String,
                       @Query("agentID") agentID:String,
                       @Query ("faceID") faceID:String):Call<BaseSingleObjectResp<Any>>

    /**
     * companyID goes as a header here, and taskID is a string query next to the numeric managerId.
     */
    @GET ("User/GetManagerAgents")
    fun getAgentList(@Header("Authorization") Authorization:String,
                     @Header("companyID") companyID:Int,
                     @Query("managerId") managerId:Int,
                     @Query ("taskID") taskID:String):Call<AgentListResponse>

    /**
     * The agent ID is sent as a string, unlike the Int agentID in taskList.
     */
    @GET ("User/GetAgentInfo")
    fun getUserInfo(@Header("Authorization") Authorization:String,
                    @Query("agentID") agentID:String,
                    @Query ("fromDate") fromDate:String,
                    @Query ("toDate") toDate:String):Call<UserInfoResponse>


    /**
     * The list is written as a JSON array, so several task status changes go in one request.
     */
    @POST ("Task/UpdateMultipleTasksStatus")
    fun taskMultipleStatusesUpdate(@Header("Content-Type") contentType:String,
                                   @Header("Authorization") Authentication:String,
                                   @Body taskStatusUpdateRequest:List<TaskStatusUpdateRequest>):Call<TaskDetailModelResponse>

    /**
     * Unlike the other endpoints, this one authenticates with Client-Service and Auth-Key headers;
     * MvvmBaseRepository.getAuthKey returns a fixed string for the latter.
     */
    @POST("book/create")
    fun registration(
        @Header("Client-Service") clientService:String,
        @Header("Auth-Key")authKey:String,
        @Header("Content-Type") contentType:String,
        @Body registrationRequest: RegistrationRequest):Call<LoginResult>

    /**
     * Takes no Content-Type header, and the dates and agentID are all passed as strings.
     */
    @GET("Task/GetAgentCourierTasks")
    fun getCollections(@Header("Authorization") Authentication:String,
                       @Query("fromDate") fromDate:String,
                       @Query("toDate")toDate:String,
                       @Query("agentID")agentID:String):Call<CollectionsResponse>
}
