package com.renbetix.trackQilk.utility.viewutils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose three methods do nothing, so users override only the ones they need.
 */
open class TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
