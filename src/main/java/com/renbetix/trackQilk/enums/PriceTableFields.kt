/*
 * Holds the column names of a price table; every name but UnitPrice starts with "Item" and has a
 * space.
 */
package com.renbetix.trackQilk.enums

enum class PriceTableFields(val value: String) {
    FILED_UNIT_PRICE("UnitPrice"), FILED_NAME("Item Name"),FILED_TOTAL_COST("Item Total")
    ,FILED_TAX("Item Tax"), FILED_CODE("Item Code")
    , FILED_ITEM_QUANTITY("Item Quantity") , FILED_DISCOUNT("Item Discount")

}
