/*
 * Describes an attached file; url and Caption map to the JSON keys Url and Caption, while the
 * other fields keep their own names.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class FileData(
    @SerializedName("Url")
    var url: String ? = null,

    @SerializedName("Caption")
    var Caption: String? = null,

    var uri:String ? = null,
    var type:String ? = null,
    var isUploaded: Boolean = true,
    var isUploading: Boolean = false
):Serializable{
    /**
     * Returns type when it is set, and otherwise image whatever the url holds, so an untyped
     * doc.pdf also yields image.
     */
    fun getFileType():String {
        return type ?: if (url?.lowercase(Locale.ENGLISH)?.contains(".png") == true
            || url?.lowercase(Locale.ENGLISH)?.contains(".jpg") == true
            || url?.lowercase(Locale.ENGLISH)?.contains(".jpeg") == true) "image"
        else "image" // Files without an explicit type are treated as images.
    }
}
