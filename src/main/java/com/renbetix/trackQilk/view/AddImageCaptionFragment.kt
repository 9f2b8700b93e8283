/*
 * Shows the image of its host AddCaptionActivity by parsing the host's imageUri string into myUri
 * when the view is created. The host must be AddCaptionActivity, because the cast throws for any
 * other activity. The safe calls let a layout without the imageView or fab ids skip those steps.
 */
package com.renbetix.trackQilk.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.FragmentImageCaptureBinding
import com.renbetix.trackQilk.quickhelper.BaseFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AddImageCaptionFragment : BaseFragment() {
    lateinit var myUri: Uri
    lateinit var binding: FragmentImageCaptureBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_capture, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myUri = Uri.parse((activity as AddCaptionActivity).imageUri)
        view?.findViewById<ImageView>(R.id.imageView)?.setImageURI(myUri)

        view?.findViewById<FloatingActionButton>(R.id.fab)?.setOnClickListener {
        }
    }
}
