/*
 * Receives the string a user taps in MultiSelectionAlert's list.
 */
package com.renbetix.trackQilk.view.alerts

interface ItemClickListner{
    fun onItemSelect(item:String)
}
