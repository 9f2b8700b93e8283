/*
 * Keeps the generic type List<TaskStatusUpdateRequest?>, so Gson can turn a JSON array into that
 * typed list.
 */
package com.renbetix.trackQilk.drawer

import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.google.gson.reflect.TypeToken

internal class TaskStatusUpdateListToken : TypeToken<List<TaskStatusUpdateRequest?>?>()
