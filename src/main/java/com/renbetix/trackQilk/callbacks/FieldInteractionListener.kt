/*
 * Callback contract that form field views use to report actions on a FieldData item at a list
 * position: clicks, adding a child entry given the current child count, and choosing an image or
 * file.
 */
package com.renbetix.trackQilk.callbacks

import com.renbetix.trackQilk.model.FieldData

interface FieldInteractionListener {
    fun onClicked(
        filedType: String,
        position: Int,
        item: FieldData
    )

    fun onClickedAdd(
        filedType: String,
        position: Int,
        item: FieldData,
        childrenSize: Int
    )

    fun selectImage(
        filedType: String,
        position: Int,
        item: FieldData,
        source: Int
    )
    fun selectFile(
            filedType: String,
            position: Int,
            item: FieldData
    )
}
