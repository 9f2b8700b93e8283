/*
 * Callback that list rows use to request map navigation to some coordinates.
 */
package com.renbetix.trackQilk.view.adapters

interface ActionClickListener {
    fun onMapNavigationSelected(coordinates: String)
}
