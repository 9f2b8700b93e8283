/*
 * Shows a full-screen, non-cancelable dialog that reports a missing internet connection, disabled
 * location, or both. newInstance stores a ConnectionTypes value under "type" in the arguments, and
 * onViewCreated reads it back to choose which checks to run. The failed checks are joined into one
 * message. The location button is shown only while location is off, and it opens the system
 * location settings. Window styling happens in onCreateView, and sizing and cancelability are set
 * in onStart.
 */
package com.renbetix.trackQilk.quickhelper.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils

class DialogConnectionErrorFragment : DialogFragment() {

    var alertType : ConnectionTypes = ConnectionTypes.INTERNET_ONLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // These window calls must come before the layout is inflated, because requestFeature is
        // only accepted before content is added to the window.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#A0FFFFFF")))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_connection_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enable-location button is hidden when location is already on, so it only appears
        // when it can help.
        val isLocationEnabled = Utils.checkProviderEnabled(requireActivity())
        if (isLocationEnabled) view.findViewById<Button>(R.id.btnEnableLocation).visibility = View.GONE
        else view.findViewById<Button>(R.id.btnEnableLocation).visibility = View.VISIBLE

        arguments?.let {
            // If arguments exist, they must hold a ConnectionTypes under "type", as newInstance
            // writes; a missing key gives null and the cast throws. Without arguments, the
            // INTERNET_ONLY default stays.
            alertType = it.getSerializable("type") as ConnectionTypes
        }

        // On API 24 and above, a combined request is narrowed to the location check alone, so
        // internet is not checked there.
        if(alertType == ConnectionTypes.INTERNET_AND_GPS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            alertType = ConnectionTypes.GPS_ONLY
        }

        // Collects one line per failed check. For example, if both fail, the text is the
        // connection error, a newline, then the location error. If neither fails, the message view
        // is left empty.
        var error = ""

        if(alertType == ConnectionTypes.INTERNET_ONLY || alertType == ConnectionTypes.INTERNET_AND_GPS){
            if(!NetworkConnection.isConnected(requireActivity())){
                error = getString(R.string.connection_error)
            }
        }
        if(alertType == ConnectionTypes.GPS_ONLY || alertType == ConnectionTypes.INTERNET_AND_GPS){
            if(!Utils.checkProviderEnabled(requireActivity())){
                if(error.isNotEmpty()) error += "\n"
                error += "${getString(R.string.location_off_error)}"
            }
        }


        view.findViewById<TextView>(R.id.tvErrorMessage).text = error

        // Runs here because registerOnClickListeners uses requireView, which only works once the
        // view exists.
        registerOnClickListeners()
    }

    /**
     * Make the dialog full screen and non-cancelable
     */
    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen, and blocks back-press and outside-touch
        // dismissal.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isCancelable = false
    }

    /**
     * Register Click Listeners on ui views if necessary
     */
    fun registerOnClickListeners(){
        // Opening settings does not dismiss this dialog, and the message is not rebuilt when the
        // user returns.
        requireView().findViewById<Button>(R.id.btnEnableLocation).setOnClickListener {
            val gpsOptionsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            requireActivity().startActivity(gpsOptionsIntent)
        }
    }

    companion object {
        /**
         * Passes the type through arguments, so it survives when the fragment is recreated.
         */
        fun newInstance(errorType : ConnectionTypes): DialogConnectionErrorFragment {
            val fragment = DialogConnectionErrorFragment()
            val args = Bundle()
            args.putSerializable("type", errorType)
            fragment.arguments = args
            return fragment
        }
    }

}
