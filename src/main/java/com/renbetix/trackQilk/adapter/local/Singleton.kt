/*
 * Keeps app-wide mutable state in one process-wide object: LiveData channels that screens observe
 * for location text, listing filters and notification payloads, plus plain fields for task status,
 * rescheduling and logout. The product list is filled on first read from the JSON cached in
 * preferences. Template products are then found by matching the stored ids against that list.
 */
package com.renbetix.trackQilk.adapter.local

import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.fcm.NotificationBody
import com.renbetix.trackQilk.model.FilterData
import com.renbetix.trackQilk.model.ProductListResult
import com.google.gson.Gson

object Singleton {
    var locationUpdate: MutableLiveData<String> = MutableLiveData()
    var products: MutableList<ProductListResult.Product> = mutableListOf()
    var templateProductIds: List<Double>?=null
    var rescheduledDate: Long?=null
    var taskListingFilter: MutableLiveData<FilterData> = MutableLiveData()
    var adminTaskListingFilter: MutableLiveData<FilterData> = MutableLiveData()
    var historyTaskListingFilter: MutableLiveData<FilterData> = MutableLiveData()
    var invoicesListingFilter: MutableLiveData<FilterData> = MutableLiveData()
    var notificationMessage: MutableLiveData<NotificationBody> = MutableLiveData()
    var currentTaskStatus: String = ""
    var actionAppliedOnSelectedTask: String = ""
    var actionNextStatus: String = ""
    var isUserLoggedOut: Boolean = false



    // Falls back to the product list cached in preferences when nothing is loaded yet
    fun getProductList() : MutableList<ProductListResult.Product> {
       // Only an empty list triggers the reload. If the cached result holds no products, the JSON
       // is parsed again on every call, and once the list is filled, later preference changes are
       // not read.
       if (products.isEmpty()) {
            val productDetails = SharedPreferencesHelper.getInstance().productList
            productDetails?.let {
                val productListResult: ProductListResult =
                    Gson().fromJson(productDetails, ProductListResult::class.java)
                productListResult.resultSet?.products?.let {
                    products.addAll(it)
                }
            }
        }
        return products;
    }
    fun getTemplateProductList(): MutableList<ProductListResult.Product> {
        val activeProductListing = getProductList()
        val mappedProductListing: MutableList<ProductListResult.Product> = mutableListOf()

        // Output follows the order of templateProductIds, and an id that matches several products
        // adds each of them. For example, ids [3.0, 1.0] against products 1.0, 2.0 and 3.0 give
        // [product 3.0, product 1.0]. A null id list gives an empty list.
        templateProductIds?.forEach { id ->
            activeProductListing.forEach { product ->
                if (product.id == id)
                    mappedProductListing.add(product)
            }
        }

        return ArrayList(mappedProductListing)
    }

}
