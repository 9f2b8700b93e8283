/*
 * Base for form field views, holding the context, listener, field data, list position and task
 * status plus the view and binding that subclasses assign. updateStatus reapplies the subclass's
 * lock rules after a status change.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.View
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.Utils

abstract class BaseDynamicField<T>(
    val context: Context,
    val interactionListener: FieldInteractionListener,
    var fieldData: FieldData,
    var position:Int = 0,
    var status: ActionType = ActionType.ASSIGNED
) : IDynamicField {


    override fun notifyField(data: FieldData) {
        super.notifyField(data)
    }

    lateinit var view: View

    var binding: T? = null

    open fun enableFieldBaseOnStatus(){

    }

    open fun isStateBeforeStart():Boolean {

        return Utils.isBeforeStart(status)
    }

    /**
     * The status is stored first because the lock rules read it through isStateBeforeStart.
     */
    open fun updateStatus(newStatus : ActionType){
        status = newStatus
        enableFieldBaseOnStatus()
    }

     open fun updateValue(stringValue : String) {
    }
}
