/*
 * Runs the camera decoder continuously but pauses it while one code is handled, so each scan
 * produces one result dialog; closing that dialog clears lastText and restarts whichever scanner
 * is active. sm is the shared state that tells every restart path whether the device scanner or
 * the camera is in use. A ScanReceiver for the "scan.rcv.message" action is registered only
 * between onResume and onPause.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.content.IntentFilter
import android.device.ScanDevice
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.zennetro.eima.R
import com.zennetro.eima.databinding.ActivityContinuousCaptureBinding
import com.zennetro.eima.extension.CheckedChangeListener
import com.zennetro.eima.extension.TOOrderSummary
import com.zennetro.eima.extension.TOOrderSummaryTicketInfoCallback
import com.zennetro.eima.main.ManifestFragmentLambda3
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.createErrorDialog
import com.zennetro.eima.util.createSuccessDialog
import com.zennetro.eima.util.createWarningDialog
import com.zennetro.eima.util.decrypt
import com.zennetro.eima.util.findTicket
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import java.util.Date
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Checks tickets in one after another: each code read by the camera, or by the PDA's own scanner
 * when the switch is on, is looked up and checked in, and the result shown before the next scan.
 */
class ContinuousCaptureActivity : AppCompatActivity() {

    lateinit var binding: ActivityContinuousCaptureBinding
    /**
     * Non-null exactly while the device scanner is chosen, and every resume path tests it.
     */
    var sm: ScanDevice? = null
    var lastText: String? = null
    val context: ContinuousCaptureActivity get() = this
    /**
     * Stays 0 when the intent lacks it, which selects the plain lookup in onScanResult.
     */
    var scheduleCompanyID = 0
    var tripNo: String? = null
    var subCompanyName: String? = null
    private var isDP = false
    private var offlineMode = true
    private lateinit var beepManager: BeepManager
    private val scanReceiver = ScanReceiver(3, this)

    // The camera reports a code on every frame; only a code other than the last one is handled.
    private val callback = BarcodeCallback { result ->
        if (result.text != null && result.text != lastText) {
            lastText = result.text
            beepManager.playBeepSoundAndVibrate()
            onScanResult(result.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContinuousCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scheduleCompanyID = intent.getIntExtra("scheduleCompanyID", 0)
        tripNo = intent.getStringExtra("tripNo")
        subCompanyName = intent.getStringExtra("subCompanyName")
        isDP = intent.getBooleanExtra("isDP", false)
        // Only the online scans say "offlineMode"; the offline check-in starts this without it.
        offlineMode = intent.getBooleanExtra("offlineMode", true)
        beepManager = BeepManager(this)
        binding.barcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        // Scanner settings carried by the starting intent are applied before continuous decoding
        // begins.
        binding.barcodeScanner.initializeFromIntent(intent)
        binding.barcodeScanner.setStatusText(intent.getStringExtra("statusText") ?: "")
        binding.barcodeScanner.decodeContinuous(callback)
        binding.stack.setOnCheckedChangeListener(CheckedChangeListener(1, this))
    }

    /**
     * Offline, the code is checked in against the downloaded tickets. Online it is looked up; a
     * found ticket goes on to check-in, anything else to the result dialog.
     */
    fun onScanResult(text: String) {
        // Pausing stops further camera frames from reaching the callback until the dialog is
        // dismissed.
        binding.barcodeScanner.pause()
        // As on the single-scan screen, the ticket code is the part before the first "_".
        val code = if (isDP) decrypt(text) else text.substringBefore("_")
        // Only decrypt can give null here; substringBefore returns the whole text when there is no
        // "_", so "AB12" stays "AB12" and "AB12_7" gives "AB12".
        if (code == null) {
            showResultDialog(getString(R.string.InvalidTicketCode), false)
            return
        }
        if (offlineMode) {
            val message = findTicket(this, code)
            // Success depends only on the message starting with "Valid Ticket"; any other message
            // shows as an error.
            showResultDialog(message, message.startsWith("Valid Ticket"))
            return
        }
        val user = getLoginUser(this)
        // The lookup carries today's date from the device clock, in yyyy-MM-dd form.
        val today = Date().formatString("yyyy-MM-dd")
        // A positive scheduleCompanyID picks the CTT lookup with both company IDs; 0 or less picks
        // the plain one.
        val call = if (scheduleCompanyID > 0)
            ApiCall.getTicketInfoByTicketCodeOrOrderNumberCTT(user.companyId, scheduleCompanyID, code, user.loginId, today, isDP)
        else ApiCall.getTicketInfoByTicketCodeOrOrderNumber(code, user.companyId, user.loginId, today, isDP)
        // The full scanned text, not the shortened code, is handed to the callback through this
        // Ref.
        val osInfo = Ref.ObjectRef<String>().apply { element = text }
        @Suppress("UNCHECKED_CAST")
        (call as Call<Any>).enqueue(TOOrderSummaryTicketInfoCallback(osInfo, ManifestFragmentLambda3(this, TOOrderSummary(), 1), this, if (isDP) 1 else 0))
    }

    /** The PDA's scanner replaces the camera while [pda] is on. */
    fun switchScanMode(pda: Boolean) {
        // Turning the device scanner on pauses the camera; turning it off closes the device and
        // clears sm before the camera resumes, so later restarts pick the camera.
        if (pda) {
            binding.barcodeScanner.pause()
            sm = ScanDevice().apply { setOutScanMode(0) }
        } else {
            sm?.closeScan()
            sm = null
            binding.barcodeScanner.resume()
        }
    }

    fun showWarningDialog(title: String, message: String) = createWarningDialog(title, message).show()

    /** Once the result is closed the next code, even the same one again, is taken. */
    fun showResultDialog(message: String, success: Boolean) {
        val dialog = if (success) createSuccessDialog(getString(R.string.success), message)
        else createErrorDialog(getString(R.string.Error), message)
        dialog.setOnDismissListener {
            lastText = null
            // Only the active scanner restarts: the camera when sm is null, otherwise the device
            // through openScan.
            if (sm == null) binding.barcodeScanner.resume() else sm?.openScan()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The camera stays paused while the device scanner is in use.
        if (sm == null) binding.barcodeScanner.resume()
        val filter = IntentFilter("scan.rcv.message")
        // On API 34 and later, apps targeting 34 must state whether a runtime receiver is
        // exported; RECEIVER_EXPORTED lets broadcasts from other apps reach it.
        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(scanReceiver, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing and unregistering here stop scans while the activity is not in front, and
        // onResume redoes both.
        binding.barcodeScanner.pause()
        unregisterReceiver(scanReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the device scanner needs shutting down here, because the camera was already paused
        // in onPause.
        sm?.let {
            it.stopScan()
            it.setScanLaserMode(8)
            it.closeScan()
        }
    }
}
