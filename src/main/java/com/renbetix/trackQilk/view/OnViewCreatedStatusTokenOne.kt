/*
 * Gson type token capturing List<TaskStatusUpdateRequest> so deserialization survives generic
 * erasure.
 */
package com.renbetix.trackQilk.view

import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.google.gson.reflect.TypeToken

internal class OnViewCreatedStatusTokenOne : TypeToken<List<TaskStatusUpdateRequest>>()
