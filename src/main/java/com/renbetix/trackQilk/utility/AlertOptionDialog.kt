/*
 * Shows a two-button confirmation dialog whose title, message, button labels and button colors
 * come from an arguments Bundle keyed by BundleConstants. getInstance attaches the Bundle,
 * onCreate copies it into fields, and onViewCreated pushes those fields into the inflated layout
 * and routes both buttons to onClick. A click dismisses the dialog and then reports the choice
 * through dialogActionSelectedListener, which callers assign after creating the fragment. onStart
 * turns off cancelling, so the buttons are the only way to close it.
 */
package com.renbetix.trackQilk.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renbetix.trackQilk.R

class AlertOptionDialog : DialogFragment(), View.OnClickListener {
    private var noBtnText: String? = null
    private var endBtnColor = 0
    private var startBtnColor = 0
    private var yesBtnText: String? = null
    private var alertId = 0
    private var mTitle: String? = ""
    private var mMessage: String? = ""
    /**
     * Set by the caller after getInstance; while it is null, a click only dismisses the dialog.
     */
    var dialogActionSelectedListener: DialogActionSelectedListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mTitle = arguments!!.getString(BundleConstants.TITLE)
            mMessage = arguments!!.getString(BundleConstants.DESCRIPTION)
            alertId = arguments!!.getInt(BundleConstants.ID)
            // Positive keys fill the end fields used by btnOk, and negative keys fill the start
            // fields used by btnCancel; a missing key leaves that button's layout text or color
            // unchanged.
            if (arguments!!.containsKey(BundleConstants.POSITIVE_BTN_TEXT)) yesBtnText =
                arguments!!.getString(BundleConstants.POSITIVE_BTN_TEXT)
            if (arguments!!.containsKey(BundleConstants.NEGATIVE_BTN_TEXT)) noBtnText =
                arguments!!.getString(BundleConstants.NEGATIVE_BTN_TEXT)
            // Zero marks a color as unset, so a passed color value of 0 is never applied to a
            // button.
            if (arguments!!.containsKey(BundleConstants.POSITIVE_BTN_COLOR)) endBtnColor =
                arguments!!.getInt(BundleConstants.POSITIVE_BTN_COLOR, 0)
            if (arguments!!.containsKey(BundleConstants.NEGATIVE_BTN_COLOR)) startBtnColor =
                arguments!!.getInt(BundleConstants.NEGATIVE_BTN_COLOR, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_choice_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = mTitle
        requireView().findViewById<TextView>(R.id.tvAlert).text = mMessage
        // A null or empty title hides the title view instead of leaving a blank line above the
        // message.
        if (mTitle == null || mTitle!!.length == 0) {
            requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (yesBtnText != null) requireView().findViewById<Button>(R.id.btnOk).text = yesBtnText
        if (noBtnText != null) requireView().findViewById<Button>(R.id.btnCancel).text = noBtnText
        if (startBtnColor != 0) requireView().findViewById<Button>(R.id.btnCancel)
            .setBackgroundColor(startBtnColor)
        if (endBtnColor != 0) requireView().findViewById<Button>(R.id.btnOk)
            .setBackgroundColor(endBtnColor)
        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // With cancelling off, the back button and taps outside can't close the dialog, which
        // leaves btnOk and btnCancel as the only exits.
        dialog!!.setCancelable(false)
    }

    internal fun clickedOk() {
        // For both buttons, the dialog is dismissed before the listener runs.
        dismiss()
        if (dialogActionSelectedListener != null) dialogActionSelectedListener!!.onSelectedPositive()
    }

    internal fun clickedCancel() {
        dismiss()
        if (dialogActionSelectedListener != null) dialogActionSelectedListener!!.onSelectedNegative()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCancel -> clickedCancel()
            R.id.btnOk -> clickedOk()
        }
    }

    interface DialogActionSelectedListener {
        fun onSelectedPositive()
        fun onSelectedNegative()
    }

    companion object {
        fun getInstance(bundle: Bundle): AlertOptionDialog {
            val alertFragment = AlertOptionDialog()
            alertFragment.arguments = bundle
            return alertFragment
        }
    }
}
