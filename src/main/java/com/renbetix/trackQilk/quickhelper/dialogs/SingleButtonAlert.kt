/*
 * Shows a dialog with a scrollable message and one button. The three newInstance variants put a
 * required description, the button text, and an optional button colour or id into the arguments.
 * onViewCreated applies them to the views. Pressing the button dismisses the dialog and then
 * notifies alertActionListener. The listener is a plain field, not an argument, so the caller sets
 * it after creation, and a recreated fragment starts with it null.
 */
package com.renbetix.trackQilk.quickhelper.dialogs

import android.os.Bundle
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.utility.BundleConstants
import com.renbetix.trackQilk.utility.Utils

class SingleButtonAlert : DialogFragment() {

    var alertActionListener: AlertActionListener? = null
    /**
     * -1 means no id was supplied, so an id of -1 passed to newInstance cannot be told apart from
     * none.
     */
    private var alertId = -1

    companion object {

        // Call SingleButtonAlert(message, btnColor, btnText) with a custom btnColor
        fun newInstance(message: String, btnColor: Int, btnText : String): SingleButtonAlert {
            val args = Bundle()
            args.putString("description", message)
            args.putInt(BundleConstants.ALERT_BTN_COLOR, btnColor)
            args.putString(BundleConstants.ALERT_BTN_TEXT, btnText)
            val fragment = SingleButtonAlert()
            fragment.arguments = args
            return fragment
        }

        // Call SingleButtonAlert(message, btnText) with default btnColor
        fun newInstance(message: String, btnText : String): SingleButtonAlert {
            val args = Bundle()
            args.putString("description", message)
            args.putString(BundleConstants.ALERT_BTN_TEXT, btnText)
            val fragment = SingleButtonAlert()
            fragment.arguments = args
            return fragment
        }

        // Call SingleButtonAlert with id, in order to identify which dialog is being used
        fun newInstance(alertId: Int, message: String, btnText : String): SingleButtonAlert {
            val args = Bundle()
            args.putString("description", message)
            args.putString(BundleConstants.ALERT_BTN_TEXT, btnText)
            args.putInt("id", alertId)
            val fragment = SingleButtonAlert()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_single_btn, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Each newInstance stores "description", and the non-null assertion throws if it is
            // absent.
            var description = it.getString("description")!!
            // HTML parsing is used only when the text contains a bold tag. Newlines become <br>
            // because HTML ignores them. For example, "Hi\n<b>X</b>" is rendered as
            // "Hi<br><b>X</b>": a line break, then bold X.
            if(description.contains("<b>")){
                description = description.replace("\n","<br>")
                val errortext: Spanned = Utils.fromHtml(description)
                requireView().findViewById<TextView>(R.id.tvAlert).text = errortext
            } else requireView().findViewById<TextView>(R.id.tvAlert).text = description

            // Each newInstance sets the text, but the colour comes only from the first variant;
            // otherwise the layout's default background stays.
            if (it.containsKey(BundleConstants.ALERT_BTN_TEXT)) {
                val btnText = it.getString(BundleConstants.ALERT_BTN_TEXT)
                requireView().findViewById<AppCompatButton>(R.id.btnAlert).text = btnText
            }

            if (it.containsKey(BundleConstants.ALERT_BTN_COLOR)) {
                val btnColor = it.getInt(BundleConstants.ALERT_BTN_COLOR)
                requireView().findViewById<AppCompatButton>(R.id.btnAlert).setBackgroundColor(btnColor)
            }
            // Only the id variant stores "id", so the id callback fires only for dialogs built
            // that way.
            if (it.containsKey("id")) {
                alertId = it.getInt("id")
            }

        }

        // Lets a long message scroll inside its view instead of being cut off.
        requireView().findViewById<TextView>(R.id.tvAlert).movementMethod = ScrollingMovementMethod()
        requireView().findViewById<AppCompatButton>(R.id.btnAlert).setOnClickListener { onClickDone() }
    }

    override fun onStart() {
        super.onStart()
        // Sets cancelability on both the dialog and the fragment, so the button is the only way to
        // close it.
        dialog!!.setCancelable(false)
        isCancelable = false
    }

    fun onClickDone(){
        // Dismisses first, then calls onActionDone(). When an id is present, it also calls
        // onActionDone(alertId), so such a listener receives two calls per press.
        dismiss()
        alertActionListener?.let { actionListener ->
            actionListener.onActionDone()
            if (alertId != -1) actionListener.onActionDone(alertId)
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implementers must provide both methods, even if they only use one.
     */
    interface AlertActionListener{
        fun onActionDone()
        fun onActionDone(alertId : Int)
    }
}
