/*
 * Gson shape of the product-list reply: a success flag, error text, and a ResultSet wrapping the
 * Products array. Every field is nullable and stays null when its key is absent.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class ProductListResult {
    @SerializedName("IsSuccess")
    var isSuccess: Boolean? = null

    @SerializedName("ErrorMessage")
    var errorMessage: String? = null

    @SerializedName("ResultSet")
    var resultSet: ResultSet? = null

    class ResultSet {
        @SerializedName("Products")
        var products: List<Product>? = null
    }

    class Product {
        /**
         * Declared as Double, so Gson reads a whole JSON number such as 12 as 12.0.
         */
        @SerializedName("ID")
        var id: Double? = null

        @SerializedName("Name")
        var name: String? = null

        @SerializedName("Code")
        var code: String? = null

        /**
         * UnitPrice and Tax are also Double; any missing value stays null.
         */
        @SerializedName("UnitPrice")
        var unitPrice: Double? = null

        @SerializedName("Tax")
        var tax: Double? = null
    }
}
