/*
 * Lets the user look up parcels by receipt number, or open a QR scanner, and then pick parcels to
 * check in from a dialog. Button clicks in initComponents send the typed receipt to the view
 * model. initObservation turns the view model's load status into progress, error or success
 * dialogs, and it builds a selection dialog whenever a non-empty parcel list arrives. The check-in
 * button reads the adapter field, and that field is only set once a selection dialog has been
 * built. The binding is assigned in onCreateView and read in initComponents, so onCreateView has
 * to run first.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtActivityLambda0
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOParcelDetails
import com.zennetro.eima.databinding.FragmentParcelcheckinBinding
import com.zennetro.eima.main.QRCode.QrCodeCheckInParcelAdapter
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.*

class ParcelCheckInFragment : AppFragment() {
    companion object {
        @JvmStatic
        fun lazyValue(fragment: ParcelCheckInFragment): ParcelScanViewModel {
            val modelFactory = ParcelScanViewModelFactory()
            return ViewModelProvider(fragment.viewModelStore, modelFactory).get(
                ParcelScanViewModel::class.java
            )
        }
        @JvmStatic
        fun handleClick1(di: DialogInterface?, i: Int) {
            di?.dismiss()
        }
    }

    // Resolved on first access rather than when the fragment is constructed.
    private val viewModel: ParcelScanViewModel by lazy(MvpKtActivityLambda0(12, this)) as Lazy<ParcelScanViewModel>

    private lateinit var bindingParcelCheckIn: FragmentParcelcheckinBinding
    // Reassigned each time a selection dialog is built; reading it before the first dialog throws
    // UninitializedPropertyAccessException.
    private lateinit var multipleParcelsAdapter: QrCodeCheckInParcelAdapter

    override fun initComponents() {
        bindingParcelCheckIn.viewModeTitle.text = "Check In Parcel"


        bindingParcelCheckIn.viewScanQrCodeBtn.setOnClickListener {
            activity?.also {
                it.startActivity(Intent(it, ParcelScanQRCodeActivity::class.java))
            }
        }

        bindingParcelCheckIn.viewCariBtn.setOnClickListener {
            // Sends the receipt text as typed, with no trimming or empty check here; the outcome
            // arrives through the observed live data, not a return value.
            viewModel.getParcelDetails(
                bindingParcelCheckIn.viewReceiptNumber.text.toString(),
                requireContext()
            )
        }

        // Forces letters typed into the receipt field to upper case, so "ab12" is stored as "AB12"
        // before any lookup.
        val fixReceiptFilter: Array<InputFilter> = arrayOf(InputFilter.AllCaps())
        bindingParcelCheckIn.viewReceiptNumber.filters = fixReceiptFilter

    }


    override fun initObservation() {
        viewModel.apply {
            liveDataloadStatus.observe(
                viewLifecycleOwner,
                Observer {
                    when (it.status) {
                        ProcessStatus.RUNNING -> {
                            showProgressDialog()
                        }

                        ProcessStatus.FAILED -> {
                            hideProgressDialog()
                            // Null or empty messages are skipped, so a failure can just hide the
                            // spinner without opening an empty dialog.
                            it.msg?.takeIf { it.isNotEmpty() }
                                ?.also { msg ->
                                    showErrorDialog(msg)
                                }
                        }

                        ProcessStatus.SUCCESS -> {
                            hideProgressDialog()
                            it.msg?.takeIf { it.isNotEmpty() }
                                ?.also { msg ->
                                    showSuccessDialog(msg)
                                }
                        }

                        ProcessStatus.NOT_YET -> {}
                    }
                }
            )
            liveDataParcelInfos.observe(
                viewLifecycleOwner,
                Observer {
                    // An empty result list opens no dialog at all.
                    if (it.isNotEmpty()) {
                        showCheckInSelection(it)
                    }
                }
            )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingParcelCheckIn = FragmentParcelcheckinBinding.inflate(inflater, container, false)
        return bindingParcelCheckIn.root
    }

    private fun showCheckInSelection(parcels: List<TOParcelDetails>) {
        // Closes any spinner still showing before the selection dialog opens over it.
        this.hideProgressDialog()
        showCustomViewAlertDialog(
            requireActivity() as AppCompatActivity,
            getString(
                R.string.checkIn
            ),
            createCheckInTicketContent(
                parcels
            ),
            R.string.cancel,
            ManifestFragmentLambda2(8),
            R.string.checkIn,
            { _: DialogInterface, _: Int ->
                multipleParcelsAdapter.getSelectedCheckInList().takeIf {
                    it.isNotEmpty()
                }?.also {
                    // Passes only the ticked parcels; when none is ticked, takeIf yields null and
                    // the elvis branch shows an error dialog instead of calling the view model.
                    viewModel.checkInParcel(it, requireContext(), "")
                } ?: showErrorDialog(R.string.error, R.string.checkInDesc)
            },
        )
    }

    private fun createCheckInTicketContent(parcels: List<TOParcelDetails>): View {
        val checkInTicketItem: View =
            this.layoutInflater.inflate(R.layout.dialog_check_in, null)
        val parcelRecycler = checkInTicketItem.findViewById<RecyclerView>(R.id.viewCheckInTicketList)
        // A new adapter is built for each dialog, so ticks from an earlier dialog do not carry
        // over.
        multipleParcelsAdapter = QrCodeCheckInParcelAdapter(
            requireContext(), parcels
        )
        parcelRecycler.apply {
            layoutManager = LinearLayoutManager(
                requireContext()
            )
            adapter = multipleParcelsAdapter
        }
        return checkInTicketItem
    }
}
