/*
 * Base fragment that reaches its host by casting to BaseActivity. It forwards progress, finish and
 * navigation calls to the host and offers empty hooks for subclasses.
 */
package com.renbetix.trackQilk.quickhelper

import android.os.Bundle

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), IViewManager {

    /**
     * The cast throws if the fragment is detached or hosted by another activity type.
     * getHostActivity below throws the same way through requireActivity.
     */
    fun getActivityContext(): BaseActivity {
        return activity as BaseActivity
    }

    open fun setUI() {

    }

    open fun registerUIEventListeners() {

    }

    open fun keyBoardIsOpen(isVisible: Boolean) {

    }

    fun showProgress() {
        (activity as BaseActivity).showProgress()
    }

    fun dismissProgress() {
        (activity as BaseActivity).dismissProgress()
    }

    fun Finish() {
        (activity as BaseActivity).finish()
    }

    override fun addFragment(viewId: Int, fragment: Fragment) {
        (activity as BaseActivity).addFragment(viewId, fragment)
    }

    override fun addFragmentToStack(viewId: Int, fragment: Fragment) {
        (activity as BaseActivity).addFragmentToStack(viewId, fragment)
    }

    override fun replaceFragment(viewId: Int, fragment: Fragment) {
        (activity as BaseActivity).replaceFragment(viewId, fragment)
    }

    override fun replaceFragmentToStack(viewId: Int, fragment: Fragment) {
        (activity as BaseActivity).replaceFragmentToStack(viewId, fragment)
    }

    /**
     * Unlike the other navigation overrides, this one does not forward to the host, so calling it
     * leaves the back stack unchanged.
     */
    override fun clearFragmentStack() {

    }

    override fun launchActivity(activityClass: Class<*>, bundleData: Bundle?, withFinish: Boolean) {
        (activity as BaseActivity).launchActivity(activityClass, bundleData, withFinish)
    }

    fun getHostActivity(): BaseActivity {
        return requireActivity() as BaseActivity
    }
}
