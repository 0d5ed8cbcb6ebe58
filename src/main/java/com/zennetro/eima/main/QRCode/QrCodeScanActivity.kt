/*
 * Scans QR_CODE and CODE_39 barcodes from the camera and shows each new result as status text,
 * with a beep and vibration. onCreate sets up the decoder and starts continuous decoding. Every
 * decode goes to the shared callback, which ignores a repeat of the previous text. For new text,
 * the callback copies the captured frame, draws the result points in yellow and shows the copy in
 * the preview ImageView. The lifecycle and button methods pause or resume the camera, or ask for
 * one more decode.
 */
package com.zennetro.eima.main.QRCode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.zennetro.eima.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class QrCodeScanActivity : Activity() {

    private lateinit var barcodeView: DecoratedBarcodeView
    private lateinit var beepManager: BeepManager
    /**
     * Text of the last accepted scan, null until the first one; each result is compared against
     * it.
     */
    private var lastText: String? = null

    /**
     * The same instance serves both decodeContinuous and decodeSingle, so both share the duplicate
     * check.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val mResult = result.result
            val resultString: String? = mResult.text
            // A null text is dropped, as is a repeat: scanning "A", "A", "B" accepts only the
            // first "A" and then "B".
            if (resultString != null && resultString != lastText) {
                lastText = resultString
                barcodeView.setStatusText(resultString)
                beepManager.playBeepSoundAndVibrate()

                //Preview of scanned barcode
                val imageView = findViewById<View>(R.id.barcodePreview) as ImageView
                var barcode = result.bitmap
                val resultPoints = mResult.resultPoints
                // With no raw result points the list stays empty, so no overlay is drawn and the
                // plain frame is shown.
                val transformedPoints = if (resultPoints == null) {
                    emptyList()
                } else {
                    result.transformedResultPoints
                }

                // The overlay is drawn only when there are points and a frame; otherwise the
                // frame, which may be null, is set as it is.
                if (transformedPoints.isNotEmpty() && barcode != null) {
                    // Drawing happens on a new ARGB_8888 bitmap of the same size, with the
                    // captured frame painted in first.
                    val bitmap =
                        Bitmap.createBitmap(barcode.width, barcode.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(barcode, 0f, 0f, null)


                    val paint = Paint()
                    paint.color = Color.YELLOW

                    // Two points are joined by one 4px line.
                    if (transformedPoints.size == 2) {
                        paint.strokeWidth = 4.0f
                        drawLine(canvas, paint, transformedPoints[0], transformedPoints[1])
                    } else if (transformedPoints.size == 4 &&
                            (mResult.barcodeFormat == BarcodeFormat.UPC_A || mResult.barcodeFormat == BarcodeFormat.EAN_13)) {
                        // Hacky special case -- draw two lines, for the barcode and metadata
                        drawLine(canvas, paint, transformedPoints[0], transformedPoints[1])
                        // Stroke width is left at the Paint default in this branch.
                        drawLine(canvas, paint, transformedPoints[2], transformedPoints[3])
                    } else {
                        // Any other count marks each non-null point with a 10px dot at half its
                        // coordinates, matching how drawLine scales.
                        paint.strokeWidth = 10.0f
                        for (point in transformedPoints) {
                            if (point != null) {
                                canvas.drawPoint(point.x / 2.0f, point.y / 2.0f, paint)
                            }
                        }
                    }
                    barcode = bitmap
                }
                // The view shows the annotated copy when one was made, and otherwise the raw
                // frame.
                imageView.setImageBitmap(barcode)
            }

        }
        // Intermediate candidate points are ignored.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.activity_qrcodescan)
        barcodeView = findViewById(R.id.barcode_scanner)
        // Only these two formats are decoded; any other symbology is not reported.
        val formats: Collection<BarcodeFormat> = listOf(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_39
        )
        barcodeView.getBarcodeView().setDecoderFactory(DefaultDecoderFactory(formats))
        barcodeView.initializeFromIntent(intent)
        barcodeView.decodeContinuous(callback)
        beepManager = BeepManager(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return barcodeView!!.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * The camera stops whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        barcodeView!!.pause()
    }

    /**
     * Scanning restarts on return, and lastText is kept, so re-reading the same code stays silent.
     */
    override fun onResume() {
        super.onResume()
        barcodeView!!.resume()
    }

    /**
     * Stops the scanner as onPause does, but from a handler that takes a View.
     */
    fun pause(view: View?) {
        barcodeView!!.pause()
    }

    fun resume(view: View?) {
        barcodeView!!.resume()
    }

    /** Joins two points on the half-size preview frame. */
    private fun drawLine(canvas: Canvas, paint: Paint, a: ResultPoint?, b: ResultPoint?) {
        if (a != null && b != null) canvas.drawLine(a.x / 2.0f, a.y / 2.0f, b.x / 2.0f, b.y / 2.0f, paint)
    }

    /**
     * Requests a single decode through the shared callback, so a repeat of lastText is still
     * ignored.
     */
    fun triggerScan(view: View?) {
        barcodeView.decodeSingle(callback)
    }
}
