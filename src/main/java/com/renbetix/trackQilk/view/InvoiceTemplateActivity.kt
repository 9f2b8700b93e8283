/*
 * Shows an HTML invoice, passed in the "invoiceTemplate" extra, as styled text, and on the share
 * button turns the same HTML into a PDF file and offers it to other apps. The activity is its own
 * Html2Pdf completion callback. The share tap sets pdfFile and starts the conversion, and
 * onSuccess then builds the send intent from that file.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.Html
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.utility.FileProviderUtils
import io.github.lucasfsc.html2pdf.Html2Pdf
import java.io.File

class InvoiceTemplateActivity : BaseActivity(), Html2Pdf.OnCompleteConversion {
    /**
     * Null until the first share tap. It is written by the share handler and read back in
     * onSuccess.
     */
    private var pdfFile: File? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        // Empty VM policy so the generated PDF can be shared as a file:// URI
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val invoiceTemplate = intent.getStringExtra("invoiceTemplate")
        // The fromHtml overload that takes a mode flag exists only from API 24 (N). Older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.textview).text = Html
                .fromHtml(
                    invoiceTemplate,
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            @Suppress("DEPRECATION")
            findViewById<TextView>(R.id.textview).text = Html
                .fromHtml(invoiceTemplate)
        }
        findViewById<ImageView>(R.id.back).setOnClickListener{finish()}

        findViewById<ImageView>(R.id.share).setOnClickListener{
            // Each share tap creates a new file, so pdfFile always points at the latest PDF.
            pdfFile = FileProviderUtils.createFileInFolder(
                FileProviderUtils.generateFilePdFName())
            val pdf: Html2Pdf = Html2Pdf.Companion.Builder().context(this)
                .html(invoiceTemplate ?: "")
                .file(File(pdfFile!!.path))
                .build()

            pdf.convertToPdf(this)
        }

    }

    /**
     * Only logs, so no chooser opens when conversion fails.
     */
    override fun onFailed() {
        Log.d("Response", "Failed");
    }

    override fun onSuccess() {
        Log.d("Response", "Successed");
        // The chooser opens once the PDF is written.
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // The stream is a file-scheme URI built from the path of the file the last tap created.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://${pdfFile!!.path}"))
        share.type = "application/pdf"
        startActivity(Intent.createChooser(share, "Share File"))
    }

}
