/*
 * Callback that reports a clicked AdditionalInformation item with its list position.
 */
package com.renbetix.trackQilk.view.adapters

import com.renbetix.trackQilk.model.AdditionalInformation

interface ItemClickListener {
    fun onClickedItem(item: AdditionalInformation, position:Int)
}
