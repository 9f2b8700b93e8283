package com.renbetix.trackQilk.view

import android.app.Activity
import android.content.Context
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a validation message in a snackbar at the bottom of the activity that the context is.
 */
class ValidationSnackbar private constructor() {

    companion object {
        private val instance = ValidationSnackbar()

        fun getInstance(): ValidationSnackbar = instance
    }

    fun show(context: Context, message: String) {
        Snackbar.make((context as Activity).findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }
}
