/*
 * Shows one coach schedule's details, lets the user select voucher codes and submit them, and
 * opens a manifest print page. When the view is created it takes the schedule from the host
 * UseVoucherActivity and asks the presenter for voucher codes and a manifest summary. The
 * presenter answers through the UseVoucherView callbacks: showVoucherCode fills the list and
 * showManifestSummary fills the web view. One mutable list is handed to the adapter and later
 * placed in the use-voucher request. The schedule must be set before the click handlers run,
 * because both read it.
 */
package com.zennetro.eima.main.systemVoucherAgent.useVoucher

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TODetailsVoucherCode
import com.zennetro.eima.data.TORequestUseVoucher
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.databinding.FragmentUseVoucherBinding
import com.zennetro.eima.main.WifiTicketWebActivity
import com.zennetro.eima.main.systemVoucherAgent.useVoucher.adapter.SelectVoucherAdapter
import com.zennetro.eima.util.*

class UseVoucherFragment : MvpKtDialogFragment<UseVoucherPresenter>(), UseVoucherView {

    // Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
    private lateinit var bindingUseVoucher: FragmentUseVoucherBinding
    private lateinit var selectVoucherAdapter: SelectVoucherAdapter
    // Starts as an empty default and is replaced in onViewCreated by the host activity's schedule.
    private var coachSchedule = TOCoachSchedule()
    private var requestUseVoucher = TORequestUseVoucher()
    // The same list instance goes to SelectVoucherAdapter and into the request, so it is not
    // copied at either point.
    private var listVoucherCodeAgentIt = mutableListOf<Int>()

    // Expects the date as "yyyy-MM-dd", which is the form onViewCreated passes in; the branch id
    // comes from the stored login user.
    private fun callApiGetVoucherCode(dates: String) {
        val loginUser = getLoginUser(EimaApp.context)
        presenter.getVoucherCode(loginUser.branchId, dates)
    }
    private fun registerListener() {
        bindingUseVoucher.apply {
            frgUseVoucherBtnPakaiVoucher.setOnClickListener {
                // With nothing selected, only a warning appears and no request is sent.
                if (listVoucherCodeAgentIt.isEmpty()){
                    showWarningDialog(subTitle = getString(R.string.need_to_choose_voucher))
                } else {
                    // One request object is reused across clicks, and each click overwrites every
                    // field. context!! throws if the fragment is detached.
                    requestUseVoucher.branchID = getLoginUser(context!!).branchId
                    requestUseVoucher.loginID = getLoginUser(context!!).loginId
                    requestUseVoucher.scheduleGUID = coachSchedule.scheduleGuid
                    // The request holds the list itself, not a snapshot of it.
                    requestUseVoucher.voucherCode = listVoucherCodeAgentIt
                    requestUseVoucher.coachScheduleID = coachSchedule.coachScheduleId
                    presenter.requestUseVoucherCode(requestUseVoucher,coachSchedule.coachScheduleId)
                }
            }
            frgUseVoucherBtnLanjutCetak.setOnClickListener {
                // Passes only the schedule id; the page opens when the presenter calls
                // goToPrintManifestPage.
                presenter.retrieveWifiManifest(context!!,coachSchedule.coachScheduleId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDataForDetails() {
        bindingUseVoucher.apply {
            frgUseVoucherTvValueJumlah.text = ": Rp 2.800.000"
            frgUseVoucherTvValueJumlahTiketOnline.text = ": Rp 2.800.000"
            frgUseVoucherTvValueJumlahTiketBayarDenganOVO.text = ": Rp 2.800.000"
            frgUseVoucherTvValueJumlahPenjualanSuperCS.text = ": Rp 2.800.000"
            frgUseVoucherTvValueBonusPenjualan.text = ": Rp 2.800.000"
            frgUseVoucherTvValueJumlahKursiHangus.text = ": Rp 2.800.000"
            frgUseVoucherTvValueJumlahPindahKursi.text = ": Rp 2.800.000"
            frgUseVoucherTvValueJumlahBatalTiket.text = ": Rp 2.800.000"
            frgUseVoucherTvValuePotonganHargaUntukAgen.text = ": Rp 2.800.000"
            frgUseVoucherTvValueDisetorDenganVoucher.text = ": Rp 2.800.000"
            frgUseVoucherTvValueYangDisetorkan.text = ": Rp 2.800.000"
            frgUseVoucherTvValueKodePerjalanan.text = ": ${coachSchedule.coachNumber}"
            // Shows the departure time with the pattern "dd MMM yyyy HH:mm".
            frgUseVoucherTvValueKeberangkatan.text = ": ${formatString(coachSchedule.departureDateTime,"dd MMM yyyy HH:mm")}"
        }
    }

    // Starts WifiTicketWebActivity from the host activity with request code 998, then finishes the
    // host. The cast throws ClassCastException under any other activity.
    override fun goToPrintManifestPage(html: String,coachScheduleId:Int) {
        val context = activity!!
        val intent = Intent(context,WifiTicketWebActivity::class.java)
            .putExtra("coach_schedule_id",coachScheduleId)
            .putExtra("html",html)
            .putExtra("mode","manifest")
        activity!!.startActivityForResult(intent,998)
        (activity as UseVoucherActivity).finish()

    }

    override fun createPresenter(): UseVoucherPresenter {
        return UseVoucherPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated here rather than through the base class, so its result is not used.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_use_voucher, container, false)
        bindingUseVoucher = FragmentUseVoucherBinding.bind(view)
        return bindingUseVoucher.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the activity's schedule is null or of another type.
        coachSchedule = (activity as UseVoucherActivity).coachSchedule as TOCoachSchedule
        // Must run after coachSchedule is assigned, because it derives the date from the departure
        // time.
        callApiGetVoucherCode(formatString(coachSchedule.departureDateTime,"yyyy-MM-dd"))
        registerListener()
        setDataForDetails()
        presenter.getManifestSummary(context!!,coachSchedule.coachScheduleId)
    }

    override fun showInternetErrDialog() {
        super<UseVoucherView>.showInternetErrDialog()
    }

    override fun showManifestSummary(html: String) {
        bindingUseVoucher.frgUseVoucherWebViewDetail.apply {
            // Returning false lets the WebView load clicked links itself instead of handing them
            // to another app.
            this.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return false
                }
            }
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            // A null base URL means the HTML is loaded without a page origin.
            loadDataWithBaseURL(null, html, "text/html","UTF-8", null)

        }
    }

    override fun showNoInternetErrDialog() {
        super<UseVoucherView>.showNoInternetErrDialog()
    }

    override fun showToastSuccess() {
        Toast.makeText(this.context,"Berhasil Menggunakan Voucher",Toast.LENGTH_SHORT).show()
    }

    override fun showVoucherCode(listVoucherCode: List<TODetailsVoucherCode>) {
        // Each call builds a new adapter around the same selection list, so earlier selections
        // stay in the list.
        selectVoucherAdapter = SelectVoucherAdapter(listVoucherCode, listVoucherCodeAgentIt)
        bindingUseVoucher.frgUseVoucherRcvSelectVoucher.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = selectVoucherAdapter
        }
    }
}
