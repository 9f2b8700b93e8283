/*
 * Contract every dynamic form field implements; notifyField defaults to doing nothing, so
 * overriding it is optional.
 */
package com.renbetix.trackQilk.view.fields

import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

interface IDynamicField {
    fun setUI()
    fun registerListeners()
    fun validate():String
    fun getFilledData(): DynamicForm
    fun notifyField(fieldData: FieldData){}

}
