package com.renbetix.trackQilk.utility

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * takes bitmap of an image and convert into a string
 */
object EncodeImage {
    /**
     * JPEG drops transparency. Base64.DEFAULT inserts line breaks into long output. The result is
     * never null here.
     */
    fun encodeImage(bm: Bitmap): String? {
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }
}
