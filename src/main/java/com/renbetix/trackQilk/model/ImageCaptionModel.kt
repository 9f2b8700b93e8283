/*
 * Gson maps the Url and Caption JSON keys onto one image caption pair.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

data class ImageCaptionModel(
    @SerializedName("Url")
    var url: String? = null,
    @SerializedName("Caption")
    var Caption: String? = null
)
