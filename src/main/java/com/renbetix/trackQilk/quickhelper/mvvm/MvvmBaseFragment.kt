/*
 * Abstract fragment base that holds a nullable view model of type T; every subclass must implement
 * registerVM.
 */
package com.renbetix.trackQilk.quickhelper.mvvm

import com.renbetix.trackQilk.quickhelper.BaseFragment

abstract class MvvmBaseFragment<T>: BaseFragment(){
   var viewModel:T?=null

   abstract fun registerVM()
}
