/*
 * Base activity that holds a nullable view model of type T and an observer hook that does nothing
 * unless overridden.
 */
package com.renbetix.trackQilk.quickhelper.mvvm

import com.renbetix.trackQilk.quickhelper.BaseActivity

open class MvvmBaseActivity<T> : BaseActivity(){
    var viewModel: T? = null
    open fun registerObservers(){}


}
