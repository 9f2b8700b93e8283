package com.renbetix.trackQilk.drawer

import android.os.Handler
import android.os.Looper

import com.renbetix.trackQilk.quickhelper.BaseActivity

/**
 * A screen that shows for a moment, then hands on to onDelayComplete.
 */
abstract class SplashBase : BaseActivity() {

    private val SPLASH_DELAY = 2000L

    fun runDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing) {
                onDelayComplete()
            }
        }, SPLASH_DELAY)
    }

    abstract fun onDelayComplete()
}
