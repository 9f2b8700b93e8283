/*
 * Shows an image whose URI string arrives in the "myData" extra and lets the user type a caption.
 * On the button press it returns RESULT_OK with the URI string, the URI path and the caption text.
 * When the "captionMandatory" extra is true, an empty caption blocks the result and puts an error
 * on the field.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AddCaptionActivity : BaseActivity() {
    lateinit var myUri: Uri
    /**
     * AddImageCaptionFragment reads this string through a cast to its host, so it must be set
     * before that fragment parses it.
     */
    var imageUri: String? = null
    var captionMandatory: Boolean? = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_caption)

        imageUri = intent.getStringExtra("myData")
        captionMandatory = intent.getBooleanExtra("captionMandatory", false)


        myUri = Uri.parse(imageUri)
        findViewById<ImageView>(R.id.imageView).setImageURI(myUri)
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            if (captionMandatory!!) {
                if (validate()) {
                    val intent = Intent()
                    intent.putExtra("myData", myUri.toString())
                    // This extra holds only the path part of the URI, while "myData" holds the
                    // full string.
                    intent.putExtra("myDatauri", myUri.path)

                    intent.putExtra("caption", findViewById<EditText>(R.id.addTextEditText).text.toString())
                    setResult(RESULT_OK, intent)
                    finish()
                } else
                    findViewById<EditText>(R.id.addTextEditText).error = "Field Required"
            } else {
                val intent = Intent()
                intent.putExtra("myData", myUri.toString())
                intent.putExtra("myDatauri", myUri.path)

                intent.putExtra("caption", findViewById<EditText>(R.id.addTextEditText).text.toString())

                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    fun validate(): Boolean {
        // Only an empty field fails, so a caption made only of spaces passes.
        if (findViewById<EditText>(R.id.addTextEditText).text.toString().length > 0) {
            return true
        } else {
            return false
        }
    }

}
