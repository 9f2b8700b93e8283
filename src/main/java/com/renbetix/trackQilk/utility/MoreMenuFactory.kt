/*
 * Builds the sort options popup: three items with the first preselected, dismissed automatically
 * after a click, and styled white with the primary color marking the selected item.
 */
package com.renbetix.trackQilk.utility

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.renbetix.trackQilk.R
import com.skydoves.powermenu.CircularEffect
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem

/**
 * Power menu factory class used for build options menu
 */
class MoreMenuFactory : PowerMenu.Factory() {
    /**
     * A fresh menu is built on each call, bound to the given lifecycle owner.
     */
    override fun create(context: Context, lifecycle: LifecycleOwner): PowerMenu {

        // setPreferenceName stores the last clicked position under that name, and
        // setInitializeRule restores it when the lifecycle owner reaches ON_CREATE, defaulting to
        // position 0.
        val builder = PowerMenu.Builder(context)
                .addItem(PowerMenuItem("Sort By Date", true))
                .addItem(PowerMenuItem("Ascending Order", false))
                .addItem(PowerMenuItem("Descending Order", false))
                .setAutoDismiss(true)
                .setLifecycleOwner(lifecycle)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setCircularEffect(CircularEffect.BODY)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextSize(15)
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColorResource(R.color.colorPrimary)
                .setPreferenceName("HamburgerPowerMenu")
                .setInitializeRule(Lifecycle.Event.ON_CREATE, 0)

        return builder.build()
    }
}
