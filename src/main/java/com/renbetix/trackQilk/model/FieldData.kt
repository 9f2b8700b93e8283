/*
 * Pairs a template detail with its entered form state as one Serializable value.
 */
package com.renbetix.trackQilk.model

import java.io.Serializable

data class FieldData(
    var taskDetail: TaskDetailModelResponse.LstTaskTemplateDetail,
    var stateData: DynamicForm
) : Serializable
