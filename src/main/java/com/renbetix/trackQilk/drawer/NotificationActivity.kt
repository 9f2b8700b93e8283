/*
 * Shows the notification layout as a screen of its own and closes it when the close button is
 * tapped, so the user goes back to the screen below it.
 */
package com.renbetix.trackQilk.drawer

import android.os.Bundle
import android.widget.ImageButton
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity

class NotificationActivity : MvvmBaseActivity<LoginViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.notification_activity)
        val btnClose=findViewById<ImageButton>(R.id.notification_dialog_close)
        btnClose.setOnClickListener {
            this.finish()
        }
    }

}
