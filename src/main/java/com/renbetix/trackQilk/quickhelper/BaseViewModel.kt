/*
 * Base view model exposing an error LiveData as a plain JVM field.
 */
package com.renbetix.trackQilk.quickhelper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    @JvmField
    var error: MutableLiveData<String> = MutableLiveData<String>()

}
