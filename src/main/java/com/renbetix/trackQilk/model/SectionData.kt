/*
 * Groups one titled form section with its template fields; because it is Serializable, each list
 * element must also be serializable when written.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SectionData(
    @SerializedName("ID") var id: Double,
    @SerializedName("Title") var title: String,
    @SerializedName("SectionFields") var fields: List<TaskDetailModelResponse.LstTaskTemplateDetail>
) : Serializable
