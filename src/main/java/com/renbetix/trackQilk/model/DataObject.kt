/*
 * Plain holder wrapping one optional DynamicForm, with no Gson annotations.
 */
package com.renbetix.trackQilk.model

class DataObject {
    var dynamicForm: DynamicForm? = null
}
