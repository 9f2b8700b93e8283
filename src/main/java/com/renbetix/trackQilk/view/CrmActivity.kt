package com.renbetix.trackQilk.view

import android.os.Bundle
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.quickhelper.BaseActivity

/**
 * The CRM entry of the menu: nothing in the app tells what it shows, so it opens with its title.
 */
class CrmActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.crm)
    }
}
