/*
 * Scans QR codes continuously through the camera view, sends each newly decoded text to the view
 * model for check-in validation against the schedule id taken from the intent, and reacts to the
 * view model's load status. Control runs from the barcode callback to validateCheckIn, then back
 * through liveDataloadStatus to onProcessState, which plays a tone and shows an auto-closing
 * dialog. The decoder stays paused while the dialog is open. Dismissing the dialog clears the
 * shared lastText and resumes scanning. The binding must be inflated in onCreate before anything
 * touches it.
 */
package com.zennetro.eima.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zennetro.eima.R
import com.zennetro.eima.base.AppActivity
import com.zennetro.eima.databinding.ActivityJbqrcodeScanBinding
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.ProcessStatus
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import java.util.Timer
import java.util.TimerTask

class cttLumutScanQRCodeActivity : AppActivity() {
    lateinit var bindingCttLumutScanQRCode: ActivityJbqrcodeScanBinding


    private var lastText: String? = null
    /**
     * Falls back to 0 when the intent has no "coachScheduleId" extra; lazy, so it is read from the
     * intent on first use.
     */
    private val coachScheduleId by lazy {
        intent.getIntExtra("coachScheduleId", 0)
    }
    private val viewModel by lazy {

        // The factory hands the schedule id to the view model; ViewModelProvider on this
        // viewModelStore returns the same instance for later lookups from the same store.
        ViewModelProvider(viewModelStore, CttLumutScanViewModelFactory(coachScheduleId)).get(
            CttLumutScanViewModel::class.java
        )
    }

    // The same code is not validated twice in a row until a result dialog resets lastText
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val scanResult = result.result
            // A null text is skipped. Scanning "A" and then "A" again triggers one validation,
            // while a following "B" triggers a second one.
            if (scanResult.text != null && scanResult.text != lastText) {
                viewModel.setIsPauseQrCodeLiveData(true)
                viewModel.validateCheckIn(scanResult.text, applicationContext, coachScheduleId)
                lastText = scanResult.text
            }
        }

        // Intermediate result points are ignored.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    /**
     * The tones are created once in initObservation and passed in, so every state change reuses
     * the same two players.
     */
    private fun onProcessState(
        errorTone: MediaPlayer,
        successTone: MediaPlayer,
        state: ProcessState
    ) {
        when (state.status) {
            ProcessStatus.RUNNING -> {
                showProgressDialog()
            }

            ProcessStatus.SUCCESS -> {
                hideProgressDialog()
                // Calls the activity's onPause, which also pauses the barcode view, so no further
                // codes are decoded while the result dialog is showing.
                onPause()
                // With a null or empty message, no tone or dialog follows, so lastText is not
                // cleared and the scanner stays paused.
                state.msg?.let {
                    if (it.isEmpty().not()) {
                        successTone.isLooping = false
                        successTone.start()
                        // The dialog closes after 1000 ms; its dismissal clears lastText so the
                        // same code can be validated again, and resumes the scanner.
                        showDialogAutoDismiss(it, onDismissListener = {
                            lastText = null
                            onResume()
                        }, delay = 1000, title = "Success")
                    }
                }
            }

            ProcessStatus.FAILED -> {
                hideProgressDialog()
                onPause()
                state.msg?.let {
                    if (it.isEmpty().not()) {
                        errorTone.isLooping = false
                        errorTone.start()
                        // The error dialog closes after a fixed 1800 ms and then resets state the
                        // same way as the success path.
                        showErrorDialogAutoDismiss(it, onDismissListener = {
                            lastText = null
                            onResume()
                        })

                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Replaces the detail text with the latest history string from the view model.
     */
    private fun onScanHistoryTexts(it: String) {
        bindingCttLumutScanQRCode.viewScanDetailText1.setText(it)
    }

    override fun initComponents() {
        // The decoder and continuous decoding are set up before the camera permission check,
        // whatever its result.
        bindingCttLumutScanQRCode.viewBarcodeScanner.barcodeView.decoderFactory =
            DefaultDecoderFactory();
        bindingCttLumutScanQRCode.viewBarcodeScanner.initializeFromIntent(intent)
        bindingCttLumutScanQRCode.viewBarcodeScanner.decodeContinuous(callback)

        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission is requested with request code 99 only when it is not yet granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                99
            )
        }

    }

    override fun initObservation() {
        // Each player is created once here and reused for every status update.
        val successTone = MediaPlayer.create(this, R.raw.successtone);
        val errorTone = MediaPlayer.create(this, R.raw.errortone);
        viewModel.liveDataloadStatus.observe(this) {
            onProcessState(errorTone, successTone, it)
        }
        viewModel.scanHistoryTextsLiveData.observe(this) {
            onScanHistoryTexts(it)
        }



    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned and set as content before initialise(), so later access
        // finds it ready.
        bindingCttLumutScanQRCode = ActivityJbqrcodeScanBinding.inflate(layoutInflater)
        setContentView(bindingCttLumutScanQRCode.root)
        initialise()
    }


    /**
     * Keeps the camera decoder in step with the activity lifecycle; the result handlers also call
     * this directly.
     */
    override fun onPause() {
        super.onPause()
        bindingCttLumutScanQRCode.viewBarcodeScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        bindingCttLumutScanQRCode.viewBarcodeScanner.resume()
    }

    /**
     * Builds a dialog with a green "Success" header and a centered message, then closes it after
     * delay milliseconds on a Timer.
     */
    fun showDialogAutoDismiss(
        content: String = "",
        onDismissListener: DialogInterface.OnDismissListener? = null,
        delay: Long,
        title: String =" "
    ) {

        val header = TextView(this)
        header.text = "Success"
        header.setBackgroundColor(Color.GREEN)
        header.setPadding(20, 30, 20, 30)
        header.setTextSize(20F)
        header.gravity = Gravity.CENTER


        val builder = AlertDialog.Builder(this)
        builder.setCustomTitle(header)
        builder.setMessage(content)
        val dialog = builder.create()
        dialog.show()
        // The message view is looked up after show(), because the dialog's content views are built
        // by then.
        val messageText = dialog.findViewById<View>(android.R.id.message) as TextView
        messageText.gravity = Gravity.CENTER
        messageText.setPadding(20, 50, 20, 50)
        messageText.setTextSize(14F)


        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                // Cancelling the timer inside its own task ends the timer thread after the single
                // run.
                timer.cancel()
            }
        }, delay)
        onDismissListener?.let {
            dialog.setOnDismissListener(it)
        }
    }

    /**
     * The parameter named title is used as the dialog's message body under a fixed red "Error"
     * header.
     */
    fun showErrorDialogAutoDismiss(
        title: String = "",
        onDismissListener: DialogInterface.OnDismissListener? = null
    ) {

        val header = TextView(this)
        header.text = "Error"
        header.setPadding(20, 30, 20, 30)
        header.setTextSize(20F)
        header.setBackgroundColor(Color.RED)
        header.setTextColor(Color.WHITE)
        header.gravity = Gravity.CENTER


        val builder = AlertDialog.Builder(this)
        builder.setCustomTitle(header)
        builder.setMessage(title)
        val dialog = builder.create()
        dialog.show()
        val messageText = dialog.findViewById<View>(android.R.id.message) as TextView
        messageText.gravity = Gravity.CENTER
        messageText.setPadding(20, 50, 20, 50)
        messageText.setTextSize(14F)


        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                timer.cancel()
            }
        }, 1800)
        onDismissListener?.let {
            dialog.setOnDismissListener(it)
        }
    }

}
