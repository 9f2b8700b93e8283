/*
 * Declares the navigation operations: adding or replacing a fragment in a container view, with or
 * without a back-stack entry, clearing that stack, and starting an activity.
 */
package com.renbetix.trackQilk.quickhelper

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Fragment and screen navigation that activities and fragments share.
 */
interface IViewManager {

    fun addFragment(viewId: Int, fragment: Fragment)

    fun addFragmentToStack(viewId: Int, fragment: Fragment)

    fun replaceFragment(viewId: Int, fragment: Fragment)

    fun replaceFragmentToStack(viewId: Int, fragment: Fragment)

    fun clearFragmentStack()

    /**
     * Callers may pass only the class; implementations get these defaults, because an override
     * cannot declare its own.
     */
    fun launchActivity(activityClass: Class<*>, bundleData: Bundle? = null, withFinish: Boolean = false)
}
