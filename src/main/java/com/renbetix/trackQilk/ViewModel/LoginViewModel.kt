/*
 * Gives the screens one entry point for login, duty, task history, task detail, preview and task
 * assignment calls. Each call is forwarded unchanged to a single LoginRepository, which returns
 * LiveData for the caller to observe. Input checks and the geofence test are computed here.
 * Failures reach the UI through getError rather than through the returned LiveData.
 */
package com.renbetix.trackQilk.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.BaseSingleObjectResp
import com.renbetix.trackQilk.model.DutyRequestModel
import com.renbetix.trackQilk.model.LoginRequest
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskHistoryResult
import com.renbetix.trackQilk.model.UserInfoDetails
import com.renbetix.trackQilk.quickhelper.BaseViewModel
import com.renbetix.trackQilk.repository.LoginRepository
import com.renbetix.trackQilk.utility.Utils

class LoginViewModel : BaseViewModel() {
    /**
     * Repository failures are posted to the shared error LiveData that getError exposes.
     */
    private val repository = LoginRepository(error)

    fun getError(): LiveData<String> = error

    /**
     * Rejects empty strings and strings made only of whitespace: "  " fails, while " a " passes.
     */
    fun validateUserName(userName: String): Boolean = userName.isNotBlank()

    fun validatePassword(password: String): Boolean = password.isNotBlank()

    fun login(loginRequest: LoginRequest): LiveData<LoginResult> = repository.login(loginRequest)

    fun isDutyRequest(dutyRequestModel: DutyRequestModel): LiveData<TaskDetailModelResponse> =
        repository.dutyRequestModle(dutyRequestModel)

    fun getPreview(apiCallId: String, username: String, pwd: String): LiveData<ByteArray> =
        repository.getPreview(apiCallId, username, pwd)

    fun taskHistoryList(agentId: Int, fromDate: String, toDate: String): LiveData<TaskHistoryResult> =
        repository.taskHistoryList(agentId, fromDate, toDate)

    fun taskListDetailById(taskID: Int, pickUpPoint: Boolean): LiveData<TaskDetailModelResponse> =
        repository.taskDetailListById(taskID, pickUpPoint)

    fun adminTaskList(managerId: Int, fromDate: String, toDate: String): LiveData<TaskHistoryResult> =
        repository.getAdminTaskList(managerId, fromDate, toDate)

    /**
     * Unlike the other calls, the two assignment calls return the repository's MutableLiveData as
     * is.
     */
    fun assignTask(agentId: Int, taskIds: String): MutableLiveData<BaseSingleObjectResp<Any>> =
        repository.assignTask(agentId, taskIds)

    fun autoAssignTask(taskIds: String): MutableLiveData<BaseSingleObjectResp<Any>> =
        repository.autoAssignTask(taskIds)

    /**
     * True when the agent is within allowedDistance metres of the point; false when either
     * is unknown.
     */
    fun isInGeoFence(latitude: Double?, longitude: Double?, agentLatitude: Double, agentLongitude: Double,
                     allowedDistance: Double?): Boolean {
        // A missing point or radius cannot be checked, so the agent is treated as outside rather
        // than inside.
        if (latitude == null || longitude == null || allowedDistance == null) return false
        // The boundary counts as inside. With a distance of 100 and allowedDistance 100, the
        // comparison 100 <= 100 gives true, while a distance of 100.5 gives false.
        return Utils.calculateDistance(Utils.getLocation(latitude, longitude),
            Utils.getLocation(agentLatitude, agentLongitude)) <= allowedDistance
    }

    /**
     * The fence of the agent's hub, with the agent's geofence radius.
     */
    fun isInGeoFence(userInfoDetails: UserInfoDetails, agentLatitude: Double, agentLongitude: Double): Boolean {
        // If the hub coordinates cannot be turned into a location, getLocation yields null and the
        // elvis returns false. Otherwise the hub's latitude and longitude and the user's radius go
        // to the nullable overload, which also returns false when the radius is null.
        val hub = Utils.getLocation(userInfoDetails.hubGPSCoordinates) ?: return false
        return isInGeoFence(hub.latitude, hub.longitude, agentLatitude, agentLongitude,
            userInfoDetails.geofenceRestrictionRadius)
    }
}
