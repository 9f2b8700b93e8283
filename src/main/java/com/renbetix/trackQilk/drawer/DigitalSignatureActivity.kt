/*
 * Collects a drawn signature and returns it to the calling screen. SignaturePad keeps one Path
 * that touch events extend and onDraw paints on white. Clear resets that path. Save renders the
 * pad into a bitmap of the pad's current size, compresses it, sets RESULT_OK and finishes the
 * screen.
 */
package com.renbetix.trackQilk.drawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.renbetix.trackQilk.R
import java.io.ByteArrayOutputStream

/**
 * Signature pad: the agent draws with a finger, and Save returns the drawing as JPEG bytes in the
 * "picture" extra. Save with nothing drawn returns nothing.
 */
class DigitalSignatureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_signature)
        val pad = findViewById<SignaturePad>(R.id.signaturePad)
        findViewById<Button>(R.id.btnClear).setOnClickListener { pad.clear() }
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            // While the path is empty, Save does nothing: no result is set and the screen stays
            // open.
            if (!pad.path.isEmpty) {
                // The bitmap takes the pad's current pixel size, and pad.draw runs onDraw, so the
                // white background is painted in as well; this matters because JPEG keeps no
                // transparency.
                val bitmap = Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.ARGB_8888)
                pad.draw(Canvas(bitmap))
                val stream = ByteArrayOutputStream()
                // 90 is the JPEG quality on the 0 to 100 scale, and the compressed bytes go into
                // the result intent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                setResult(Activity.RESULT_OK, Intent().putExtra("picture", stream.toByteArray()))
                finish()
            }
        }
    }

    /**
     * White pad on which each touch stroke is added to one path, drawn in black.
     */
    class SignaturePad(context: Context, attrs: AttributeSet?) : View(context, attrs) {
        /**
         * Public so the activity can check it for emptiness; every stroke since the last clear
         * accumulates here.
         */
        val path = Path()
        /**
         * STROKE style draws each stroke as a 6-pixel line instead of filling the shape it
         * encloses.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }

        fun clear() {
            // Resetting drops all strokes, and invalidate repaints the pad blank white.
            path.reset()
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // DOWN starts a new contour without joining it to the previous stroke; MOVE and UP
                // add a straight segment to the event's latest point, so a drag reported at
                // (10,10) and then (12,15) adds one segment ending at (12,15).
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
            }
            invalidate()
            // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
            return true
        }
    }
}
