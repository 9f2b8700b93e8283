/*
 * Wraps DynamicForm rows under the TableData key, with the list starting out empty.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TableData(
    @SerializedName("TableData") var tableData: MutableList<DynamicForm>? = mutableListOf()
) : Serializable
