/*
 * Runs a continuous QR scanner that handles each new code by beeping, asking the view model to
 * fetch that code's parcel details, and then showing a dialog where the user picks parcels to
 * check in. The barcode callback and the load-status observer share lastText. It stops the same
 * code from being handled twice until a success or error dialog's callback clears it, and it is
 * also passed as the scanned code when check-in is confirmed. The scanner view is paused and
 * resumed along with the activity.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtActivityLambda0
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.base.AppActivity
import com.zennetro.eima.data.TOParcelDetails
import com.zennetro.eima.databinding.ActivityJbqrcodeScanBinding
import com.zennetro.eima.main.QRCode.QrCodeCheckInParcelAdapter
import com.zennetro.eima.util.ProcessStatus
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.zennetro.eima.util.*

class ParcelScanQRCodeActivity : AppActivity() {

    lateinit var binding: ActivityJbqrcodeScanBinding
    // Created on first access and kept for the life of this activity.
    private val viewModel: ParcelScanViewModel by lazy(MvpKtActivityLambda0(13, this)) as Lazy<ParcelScanViewModel>
    private var beepManager: BeepManager? = null
    // Holds the last code that was handled. Null lets any code be handled again, including the
    // same one.
    private var lastText: String? = null
    private lateinit var multipleParcelsAdapter: QrCodeCheckInParcelAdapter

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            result.result.text?.let { resultText ->
                if (resultText != lastText) {
                    beepManager!!.playBeepSoundAndVibrate()
                    // Sets the view model's pause flag before the detail request for this code
                    // starts.
                    viewModel.setIsPauseQrCodeLiveData(true)
                    viewModel.getParcelDetails(result.result.text, applicationContext)
                    // Saved so that later frames of the same code are skipped and the check-in
                    // request can reuse it.
                    lastText = result.result.text

                }
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
    }

    private fun createCheckInTicketContent(data: List<TOParcelDetails>): View {
        val checkInLayout = layoutInflater.inflate(R.layout.dialog_check_in, null)

        // Set up RecyclerView
        val recyclerView = checkInLayout.findViewById<RecyclerView>(R.id.viewCheckInTicketList)
        // Stored in a field because onCheckInConfirmed later reads the user's selection from it.
        // Each new dialog replaces it.
        multipleParcelsAdapter = QrCodeCheckInParcelAdapter(this, data)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multipleParcelsAdapter
        }

        return checkInLayout
    }

    private fun showCheckInSelection(data: List<TOParcelDetails>) {
        hideProgressDialog()
        val content = createCheckInTicketContent(data)

        // The positive button sends the user's selection to onCheckInConfirmed. The cancel button
        // runs ManifestFragmentLambda2(9).
        showCustomViewAlertDialog(
            title = getString(R.string.checkIn),
            customView = content,
            negativeResId = R.string.cancel,
            negativeAction = ManifestFragmentLambda2(9),
            positiveResId = R.string.checkIn,
            positiveAction = { dialog, which -> onCheckInConfirmed(dialog, which) }
        )
    }

    private fun onCheckInConfirmed(dialog: DialogInterface?, which: Int) {
        val selectedItems = multipleParcelsAdapter.getSelectedCheckInList()
        // An empty selection shows an error and sends no request. A null lastText is sent as an
        // empty string.
        if (selectedItems.isNotEmpty()) {
            viewModel.checkInParcel(selectedItems, this@ParcelScanQRCodeActivity, lastText ?: "")
        } else {
            showErrorDialog(R.string.error, R.string.checkInDesc)
        }
    }

    companion object {
        /**
         * Builds a ParcelScanViewModel from this activity's ViewModelStore using
         * ParcelScanViewModelFactory, so repeated calls return the same instance.
         */
        @JvmStatic
        fun lazyValue(x: ParcelScanQRCodeActivity) =
            ViewModelProvider(x.viewModelStore, ParcelScanViewModelFactory())[ParcelScanViewModel::class.java]

        @JvmStatic
        fun handleClick1(dialog: DialogInterface?, which: Int) {
            // A null dialog is ignored.
            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJbqrcodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialise()
    }

    override fun initComponents() {
        // The decoder factory is set before decodeContinuous starts delivering results to the
        // callback.
        binding.viewBarcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        binding.viewBarcodeScanner.initializeFromIntent(intent)
        binding.viewBarcodeScanner.decodeContinuous(callback)
        beepManager = BeepManager(this)
    }

    override fun initObservation() {

        viewModel.liveDataloadStatus.observe(this) { state ->
            if (state.status == ProcessStatus.RUNNING) return@observe showProgressDialog()
            if (state.status == ProcessStatus.FAILED) {
                hideProgressDialog()
                // A null or empty message shows no dialog and leaves lastText set, so the same
                // code stays blocked. Otherwise the dialog's callback clears lastText, which
                // allows a rescan.
                state.msg?.let { if (it.isNotEmpty()) showErrorDialog(it) { lastText = null } }
                return@observe
            }
            if (state.status == ProcessStatus.SUCCESS) {
                hideProgressDialog()
                state.msg?.let { if (it.isNotEmpty()) showSuccessDialog(it) { lastText = null } }
                return@observe
            }
        }

        viewModel.liveDataParcelInfos.observe(this) { data ->
            if (data.isNotEmpty()) {
                showCheckInSelection(data)
            }
        }

        // Shows the view model's scan history text in the detail label.
        viewModel.scanHistoryTextsLiveData.observe(this) { data ->
            binding.viewScanDetailText1.text = data
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops camera decoding while the activity is not in the foreground. onResume restarts it.
        binding.viewBarcodeScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewBarcodeScanner.resume()
    }
}
