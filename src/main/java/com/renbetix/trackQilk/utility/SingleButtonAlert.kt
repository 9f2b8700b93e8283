/*
 * Shows a dialog with one message and one button that the user cannot cancel. newInstance stores
 * the message and the button label in the fragment arguments. onViewCreated reads them back,
 * renders the message as HTML into tvAlert and sets the label on btnAlert. Tapping the button
 * dismisses the dialog and then calls alertActionListener if one is set, so the caller must assign
 * the listener before showing the dialog. onStart turns off cancelling, which leaves the button as
 * the only way to close it.
 */
package com.renbetix.trackQilk.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.renbetix.trackQilk.R

class SingleButtonAlert : DialogFragment() {

    var alertActionListener: AlertActionListener? = null

    companion object {
        /**
         * Values go into the arguments Bundle rather than the constructor, because Android
         * restores arguments when it recreates a fragment; the label defaults to Ok.
         */
        fun newInstance(message: String, btnText: String = "Ok"): SingleButtonAlert {
            val bundle = Bundle()
            bundle.putString("description", message)
            bundle.putString(BundleConstants.ALERT_BTN_TEXT, btnText)
            val alert = SingleButtonAlert()
            alert.arguments = bundle
            return alert
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_single_btn, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // A missing description becomes an empty message.
            var desc: String = arguments?.getString("description") ?: ""
            // HTML text ignores plain newlines, so turn them into line breaks
            if (desc.contains("<b>")) {
                desc = desc.replace("\n", "<br>");
            }
            requireView().findViewById<TextView>(R.id.tvAlert).text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // newInstance always stores this key, so the layout's own button text is kept only
            // when the arguments come from somewhere else.
            if (arguments?.containsKey(BundleConstants.ALERT_BTN_TEXT) == true) {
                val btnText = arguments?.getString(BundleConstants.ALERT_BTN_TEXT)
                requireView().findViewById<AppCompatButton>(R.id.btnAlert).text = btnText
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.btnAlert).setOnClickListener {
            onClickDone()
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting both the Dialog and the fragment flag stops a back press or a touch outside from
        // closing it.
        dialog!!.setCancelable(false)
        isCancelable = false
    }

    fun onClickDone() {
        // Dismiss runs before the callback, so the listener fires while the dialog is already
        // closing.
        dismiss()
        if (alertActionListener != null) {
            alertActionListener!!.onActionDone()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface AlertActionListener {
        fun onActionDone()
    }

}
