/*
 * Keeps process-wide, in-memory state for the logged-in user and the current task, reached through
 * one lazily created instance. Reading userData falls through to SharedPreferencesHelper when it
 * is empty, so a restarted process regains the stored login. Every other field lives only in
 * memory and starts out null or empty.
 */
package com.renbetix.trackQilk.adapter.local

import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskHistoryResult
import com.renbetix.trackQilk.model.TaskListResult
import com.renbetix.trackQilk.model.UserInfoDetails

class AppSession private constructor() {
    var userData: LoginResult? = null
        get() {
            // Falls back to the user stored in preferences when the session has none
            if (field == null) {
                field = SharedPreferencesHelper.getInstance().userDetails
            }
            return field
        }
    var userRegistrationData: LoginResult? = null
    var authToken = ""
    var taskDetailModel: TaskDetailModelResponse.TaskDetail? = null
    var taskPdid: Int? = null
    var userId: Int? = null
    var UserModelRes: String? = null


    var userInfo: UserInfoDetails? = null

    /**
     * Only userData is reset here. Its next read reloads it from preferences if a user is still
     * stored there.
     */
    fun clearData() {
        userData = null
    }

    var taskListResultHistory: TaskHistoryResult? = null
    var taskListResult: TaskListResult? = null


    companion object {
        private var instance: AppSession? = null
        fun geSessionInstance(): AppSession {
            if (instance == null) {
                instance = AppSession()
            }
            return instance!!
        }
    }
}
