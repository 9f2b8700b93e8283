/*
 * Carries out navigation through the wrapped activity's support FragmentManager. Each fragment
 * method builds and commits its own transaction. The ToStack variants add an unnamed back-stack
 * entry so Back can undo that step, and clearFragmentStack pops all such entries. launchActivity
 * starts another screen and can finish this one.
 */
package com.renbetix.trackQilk.quickhelper

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The IViewManager that BaseActivity hands its navigation on to.
 */
class ViewManager(private val activity: AppCompatActivity) : IViewManager {

    override fun addFragment(viewId: Int, fragment: Fragment) {
        // commit runs the transaction later rather than at once, and it throws if called after the
        // activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(viewId, fragment).commit()
    }

    override fun addFragmentToStack(viewId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(viewId, fragment).addToBackStack(null).commit()
    }

    override fun replaceFragment(viewId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(viewId, fragment).commit()
    }

    override fun replaceFragmentToStack(viewId: Int, fragment: Fragment) {
        // The unnamed entry records the replace, so Back restores the fragment that was replaced.
        activity.supportFragmentManager.beginTransaction().replace(viewId, fragment).addToBackStack(null).commit()
    }

    override fun clearFragmentStack() {
        // A null name together with INCLUSIVE pops every entry; after three stacked replaces, the
        // container returns to its state before the first one.
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun launchActivity(activityClass: Class<*>, bundleData: Bundle?, withFinish: Boolean) {
        val intent = Intent(activity, activityClass)
        // Extras are copied only when a bundle is passed.
        bundleData?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        // Finishing right after the start removes this activity, so Back from the new screen does
        // not return here.
        if (withFinish) {
            activity.finish()
        }
    }
}
