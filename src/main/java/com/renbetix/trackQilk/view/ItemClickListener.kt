/*
 * Callback contract by which a list reports a tap on the row at a position, or on that row's
 * delete control.
 */
package com.renbetix.trackQilk.view

interface ItemClickListener {
    fun onClickedItem(position: Int)
    fun onDeleteClicked(position: Int)
}
