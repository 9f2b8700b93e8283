/*
 * Callback that receives the product the user picked in the ProductSpinner dialog.
 */
package com.renbetix.trackQilk.view.alerts

import com.renbetix.trackQilk.model.ProductListResult

interface productClickListner {
  fun onItemSelect(item: ProductListResult.Product)

}
