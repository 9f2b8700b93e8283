/*
 * Gson type token that lets Gson deserialize into List<TaskStatusUpdateRequest> despite erasure.
 */
package com.renbetix.trackQilk.view

import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.google.gson.reflect.TypeToken

internal class OnViewCreatedStatusTokenTwo : TypeToken<List<TaskStatusUpdateRequest>>()
