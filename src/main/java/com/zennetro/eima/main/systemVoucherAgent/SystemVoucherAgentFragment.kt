/*
 * Shows an agent's voucher summary and lets the agent submit a voucher exchange request.
 * onViewCreated wires the buttons and the bank spinner, then asks the presenter for voucher info.
 * The presenter answers through showVoucherInfo, which fills the labels and stores the agent ID.
 * The request button checks the form, fills the shared requestExchangeVoucher object and opens a
 * confirmation dialog. That dialog's OK button passes the same object to the presenter, and
 * requestSuccess shows the result.
 */
package com.zennetro.eima.main.systemVoucherAgent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TORequestExchangeVoucher
import com.zennetro.eima.data.TOVoucherInfo
import com.zennetro.eima.databinding.FragmentSystemVoucherAgentBinding
import com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher.HistoryConversionVoucherActivity
import java.util.Calendar
import java.util.Date
import com.zennetro.eima.util.*

class SystemVoucherAgentFragment : MvpKtDialogFragment<SystemVoucherAgentPresenter>(),
    SystemVoucherAgentView {

    // Stays -1 until showVoucherInfo runs, so a request sent before the info arrives carries -1.
    private var voucherAgentID : Int = -1
    // One instance is reused for every request; each submit overwrites its fields, and the confirm
    // dialog sends whatever it holds when OK is tapped.
    private var requestExchangeVoucher = TORequestExchangeVoucher()
    // The spinner adapter is built from this array and the listener indexes it by position, so
    // both stay in the same order.
    private val listBankTujuan: Array<String> = arrayOf(
        "Bank BCA",
        "Bank Mandiri"
    )
    // Empty means no bank is chosen, which the request check rejects.
    private var bankTujuanSelected: String = ""
    // Assigned in onCreateView; touching it before then throws.
    private lateinit var bindingSystemVoucherAgent: FragmentSystemVoucherAgentBinding

    private fun registerListener() {
        bindingSystemVoucherAgent.frgSystemVoucherAgentBtnRequestPenukaranVoucher.setOnClickListener {
            onClickRequestPenukaranVoucher()
        }

        bindingSystemVoucherAgent.frgSystemVoucherAgentBtnHistoriPenukaranVoucher.setOnClickListener {
            // Needs the fragment attached, since activity and context are asserted non-null.
            activity!!.startActivity(
                createIntent(
                    context!!,
                    HistoryConversionVoucherActivity::class.java
                )
            )
        }

        bindingSystemVoucherAgent.frgSystemVoucherAgentBtnDetailLaporanVoucher.setOnClickListener {
        }
    }

    private fun onClickRequestPenukaranVoucher() {

        // A null text returns quietly with no warning dialog.
        val minimumChange = bindingSystemVoucherAgent.frgSystemVoucherAgentEtNilaiTransfer.text ?: return

        // All three inputs are required; any empty one shows the warning and leaves
        // requestExchangeVoucher unchanged.
        if (bankTujuanSelected.isEmpty() || minimumChange.isEmpty() ||
            bindingSystemVoucherAgent.frgSystemVoucherAgentEtValueCatatanTransfer.text.isEmpty()
        ) {
            val msgError = getString(R.string.PleaseFillInAll)
            showWarningDialog(subTitle = msgError)
        } else {

            requestExchangeVoucher.voucherAgentId = voucherAgentID
            // strip thousand separators before parsing
            requestExchangeVoucher.requestValue = minimumChange.replace("[.]".toRegex(), "").toLong()
            requestExchangeVoucher.bankSelected = bankTujuanSelected
            requestExchangeVoucher.note =
                bindingSystemVoucherAgent.frgSystemVoucherAgentEtValueCatatanTransfer.text.toString()
            requestExchangeVoucher.loginId = getLoginUser(context!!).loginId
            // Records the device time at validation, not the moment OK is tapped in the
            // confirmation dialog.
            requestExchangeVoucher.deviceDateTime = formatString(Date(), "yyyy-MM-dd HH:mm:ss")

            // Parses the same stripped text as a Double only to format it for the dialog; the
            // request keeps the Long.
            val upRequestVoucherFormat = formatCurrency(minimumChange.replace("[.]".toRegex(), "").toDouble())
            showConfirmRequestPenukaranVouhcerDialog(upRequestVoucherFormat, bankTujuanSelected,
                bindingSystemVoucherAgent.frgSystemVoucherAgentEtValueCatatanTransfer.text.toString())

        }
    }

    private fun setupBankTujuan(){

        val bankTujuan = ArrayAdapter(
            context!!,
            android.R.layout.simple_spinner_item, listBankTujuan
        )
        // The closed spinner uses the simple item layout, and the opened list shows single-choice
        // rows.
        bankTujuan.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

        bindingSystemVoucherAgent.frgSystemVoucherAgentSpValueBankTujuan.adapter = bankTujuan
        val onItemSelectedListener: AdapterView.OnItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                // Position i maps straight into listBankTujuan because the adapter was built from
                // that array, e.g. 1 gives "Bank Mandiri".
                bankTujuanSelected = listBankTujuan[i]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Resets to empty so the request check treats the bank as unselected.
                bankTujuanSelected = ""
            }
        }
        bindingSystemVoucherAgent.frgSystemVoucherAgentSpValueBankTujuan.onItemSelectedListener = onItemSelectedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_system_voucher_agent, container, false)
        // Binds the already inflated root, so the binding and the returned view are the same tree.
        bindingSystemVoucherAgent = FragmentSystemVoucherAgentBinding.bind(root)

        return root
    }

    @SuppressLint("SetTextI18n")
    override fun showVoucherInfo(info: TOVoucherInfo) {
        // Uses the device's current time when the info arrives, not a value from info.
        val datetimeStr = formatString(Calendar.getInstance().time, "dd/MM/yyyy HH:mm")
        val setDatetime = "Date time $datetimeStr"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvDateTime.text = setDatetime

        val setNamaAgent = ": ${info.branchSubPlaceName}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValueNamaAgent.text = setNamaAgent

        val setPeriodeAktif = ": ${info.activePeriod}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValuePeriodeAktif.text = setPeriodeAktif

        val setMinimalTukar = ": ${info.minimalChange}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValueMinimalTukar.text = setMinimalTukar

        val setTerjualHariIni = ": ${info.totalSalesWithinActivePeriod}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValueTerjualHariIni.text = setTerjualHariIni

        val setTunaiTersisa = ": ${info.tunaiTersisa}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValueTunaiTersisa.text = setTunaiTersisa

        val setSaldoVoucher = ": ${info.balanceVoucher}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValueSaldoVoucher.text = setSaldoVoucher

        val setTunaiDiAgent = ": ${info.cashOnHand}"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValueTunaiDiAgent.text = setTunaiDiAgent

        val setPenukaran = ": ${info.numberOfVoucherUsed} Kali"
        bindingSystemVoucherAgent.frgSystemVoucherAgentTvValuePenukaran.text = setPenukaran

        // Kept for the next exchange request; the other values are only displayed.
        voucherAgentID = info.voucherAgentId

    }

    override fun createPresenter(): SystemVoucherAgentPresenter {
        return SystemVoucherAgentPresenter(this)
    }

    override fun showNoInternetErrDialog() {
        // Calls SystemVoucherAgentView's own implementation rather than one from the base fragment
        // class.
        super<SystemVoucherAgentView>.showNoInternetErrDialog()
    }

    override fun showInternetErrDialog() {
        super<SystemVoucherAgentView>.showInternetErrDialog()
    }

    override fun requestSuccess(){
        // The same string serves as both title and message.
        showSuccessDialog(getString(R.string.success), getString(R.string.success))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the spinner are set up before the info is requested.
        registerListener()

        setupBankTujuan()

        presenter.getVoucherInfo()
    }

    private fun showConfirmRequestPenukaranVouhcerDialog(valueRequestVoucher:String, bankTujuan : String, catatan : String) {

        val alertDialog = AlertDialog.Builder(activity!!)
        val inflater = layoutInflater
        // Inflated with no parent because the dialog supplies its own container.
        val dialogView = inflater.inflate(R.layout.dialog_confirm_request_penukaran_voucher, null)

        val tvValueNilaiTransfer = dialogView.findViewById<TextView>(R.id.tvValueNilaiTransfer)
        val tvValueBankTujuan = dialogView.findViewById<TextView>(R.id.tvValueBankTujuan)
        val tvDots = dialogView.findViewById<TextView>(R.id.tvDots)
        val tvValueCatatanTransfer = dialogView.findViewById<TextView>(R.id.tvValueCatatanTransfer)
        val btnOK = dialogView.findViewById<Button>(R.id.btnOK)
        val btnKembali = dialogView.findViewById<Button>(R.id.btnKembali)

        tvValueNilaiTransfer.text = valueRequestVoucher
        tvDots.text = ":"
        tvValueBankTujuan.text = bankTujuan
        tvValueCatatanTransfer.text = catatan

        alertDialog.setView(dialogView)
        // Not cancelable, so only the OK or Kembali buttons close it.
        alertDialog.setCancelable(false)

        val dialog = alertDialog.create()
        // The button handlers are attached once the dialog is shown and capture this dialog
        // instance for dismissal.
        dialog.setOnShowListener {
            btnOK.setOnClickListener {
                dialog.dismiss()
                // Sends the shared requestExchangeVoucher as filled by the last successful check.
                presenter.requestExchangeVoucher(requestExchangeVoucher)
            }

            btnKembali.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }
}
