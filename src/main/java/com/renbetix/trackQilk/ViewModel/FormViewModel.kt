/*
 * Serves task screens from two sources. Network operations are passed straight to FormRepository,
 * which returns LiveData and shares the inherited error LiveData. Room reads and writes happen
 * here, synchronously on the calling thread. Cached task rows hold JSON strings that Gson decodes
 * into TaskListDataModel and sorts by sortOrder. Status edits on cached task details decode the
 * stored JSON, change it and re-encode it.
 */
package com.renbetix.trackQilk.ViewModel

import android.content.Context
import android.net.Uri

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
import com.renbetix.trackQilk.model.TaskListDataModel
import com.renbetix.trackQilk.model.TaskListResult
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.BaseViewModel
import com.renbetix.trackQilk.repository.FormRepository
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.room.TaskStatusRecord
import com.renbetix.trackQilk.utility.Utils
import com.google.gson.Gson

import java.io.File

class FormViewModel : BaseViewModel() {

    /**
     * Public, unlike the repositories of the other view models, so callers can reach
     * FormRepository directly; it shares the inherited error LiveData.
     */
    val repository = FormRepository(error)

    fun taskListDetailById(taskID: Int, pickupPoint: Boolean): LiveData<TaskDetailModelResponse> {
        return repository.taskDetailListById(taskID, pickupPoint)
    }

    fun taskupdateStatus(taskStatusUpdateRequest: TaskStatusUpdateRequest): LiveData<TaskDetailModelResponse> =
        repository.taskStatusUpdate(taskStatusUpdateRequest)

    /**
     * Batch counterpart of taskupdateStatus: the whole list goes to the repository in one call and
     * yields a single response LiveData.
     */
    fun taskupdateMultipleStatuses(taskStatusUpdateRequest: List<TaskStatusUpdateRequest>): LiveData<TaskDetailModelResponse> =
        repository.taskMultipleStatusesUpdate(taskStatusUpdateRequest)

    fun getCustomerSignature(
        taskId: Int,
        taskPdId: Int
    ): LiveData<CustomerSignature> =
        repository.getCustomerSignature(taskId, taskPdId)

    fun isDutyRequest(dutyRequestModel: DutyRequestModel): LiveData<TaskDetailModelResponse> =
        repository.dutyRequestModle(dutyRequestModel)

    fun dynamicForm(dynamicFormRequest: DynamicFormRequest): LiveData<DynamicFormResult> =
        repository.dynamicFormUpdate(dynamicFormRequest)

    /**
     * Two upload overloads: this one takes a Uri together with a Context, the next one a File;
     * both return the repository's upload LiveData.
     */
    fun uploadFile(fileUri: Uri, context: Context): LiveData<FileModelResponse> {
        return repository.uploadFile(fileUri, context)
    }

    fun uploadFile(file: File): LiveData<FileModelResponse> {
        return repository.uploadFile(file)
    }

    fun getError(): LiveData<String> = error

    fun getProductListModel(): LiveData<ProductListResult> {
        return repository.getProductList()
    }

    fun taskList(
        agentID: Int,
        date: String,
        toDate: String
    ): LiveData<TaskListResult> {
        return repository.taskList(agentID, date, toDate)
    }

    // Loads the locally cached tasks of one day (yyyy-MM-dd), ordered by sort order
    fun getFromRoom(fromDate: String):List<TaskListDataModel>{
        val listOfTaskListDataModel:MutableList<TaskListDataModel> = mutableListOf()

        // Turns the yyyy-MM-dd text into a millisecond value with Utils.getTimeInMillis, the
        // numeric form that loadByDate filters on.
        val convertdate = Utils.getTimeInMillis(fromDate, "yyyy-MM-dd")
        val listOfTaskItem = RoomDb.db.taskItemDao().loadByDate(convertdate)

        // The check only skips the loop; an empty query produces an empty list either way.
        if (listOfTaskItem.isNotEmpty()) {

            for (taskItem in listOfTaskItem) {
                val dt: String? = taskItem.data
                 // Each row stores one task as JSON. A null data string makes Gson return null,
                 // and assigning that to the declared non-null type throws.
                 val taskListDataModel:TaskListDataModel= Gson().fromJson(dt, TaskListDataModel::class.java)

                listOfTaskListDataModel.add(taskListDataModel)

            }
        }

        // sortedBy is stable and returns a new list, so tasks with equal sortOrder keep the DAO's
        // row order; for example, orders 2, 1, 2 come out as 1, 2, 2 with the two 2s in their
        // original order.
        return listOfTaskListDataModel.sortedBy { it.sortOrder }
    }

    /**
     * Same decoding and ordering as getFromRoom, but the bounds arrive already in milliseconds and
     * go unchanged to loadByDateRange, whose query decides whether they are inclusive.
     */
    fun getDataByDateRange(fromDate: Long, endDate: Long): List<TaskListDataModel> {

        val listOfTaskListDataModel: MutableList<TaskListDataModel> = mutableListOf()

        val data = RoomDb.db.taskItemDao().loadByDateRange(fromDate, endDate)

        if (data.isNotEmpty()) {

            for (taskItem in data) {

                val dt: String? = taskItem.data
                val taskListDataModel: TaskListDataModel = Gson().fromJson(dt, TaskListDataModel::class.java)

                listOfTaskListDataModel.add(taskListDataModel)
            }
        }

        return listOfTaskListDataModel.sortedBy { it.sortOrder }


    }

    /**
     * Returns null when no status record is stored for the id; deleteStatusesById removes the
     * record by the same string id.
     */
    fun getLocalTaskStatuses(taskId: String): TaskStatusRecord? {
        return RoomDb.db.taskStatusDao().getStatusesByTaskId(taskId)
    }

    fun deleteStatusesById(taskId: String) {
        RoomDb.db.taskStatusDao().deleteById(taskId)
    }

    fun updateTaskDetailsStatus(taskId: String, status: String) {
        val taskItem = RoomDb.db.taskDetailDao().getItemById(taskId)
        // If no cached detail row has this id, nothing is changed.
        if (taskItem != null) {
            val taskDetail = Gson().fromJson(taskItem.data, TaskDetailModelResponse.TaskDetail::class.java)
            taskDetail.status = status
            // Gson re-serializes the whole TaskDetail object, so any JSON fields that TaskDetail
            // does not declare are dropped from the stored row.
            taskItem.data = Gson().toJson(taskDetail)
            RoomDb.db.taskDetailDao().updateDetails(taskItem)
        }
    }

    fun getPreview(
        apiCallId: String,
        userName: String,
        password: String
    ): LiveData<ByteArray> = repository.getPreview(apiCallId, userName, password)

    fun rescheduleTask(
        taskId: String,
        date: String,
        latitude: String,
        longitude: String
    ): MutableLiveData<BaseSingleObjectResp<Any>> {
        return repository.rescheduleTask(
            taskId,
            date,
            latitude,
            longitude
        )
    }
}
