/*
 * Activity base with the same shape as MvvmBaseActivity: a nullable view model of type T and an
 * empty, overridable observer hook.
 */
package com.renbetix.trackQilk.quickhelper.mvvm

import com.renbetix.trackQilk.quickhelper.BaseActivity

open class MvvmBaseLoginActivity<T> : BaseActivity(){

    var viewModel: T? = null
    open fun registerObservers(){}

}
