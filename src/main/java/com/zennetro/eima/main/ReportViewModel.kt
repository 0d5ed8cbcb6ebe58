/*
 * Fetches report data over Retrofit for the report screens and publishes each result into its own
 * MutableLiveData for the screens to observe. Every request goes through the private Call.load
 * extension. It marks a status LiveData as LOADING and enqueues the call. On a 200 reply whose
 * body passes the optional failure check, it hands the body to a per-report callback and then
 * posts SUCCESS; otherwise it posts an error. Date-ranged reports first reject a missing start or
 * end date through noDate. Most calls pass the login's auth token, the API host and the formatted
 * timezone offset from the computed properties.
 */
package com.zennetro.eima.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.TOAgentClaim
import com.zennetro.eima.data.TOAgentClaimDetails
import com.zennetro.eima.data.TOAgentClaimInstallment
import com.zennetro.eima.data.TOBranch
import com.zennetro.eima.data.TOCoachCodeGroup
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.data.TOForwardToWAResults
import com.zennetro.eima.data.TOOTA
import com.zennetro.eima.data.TOOnlineSalesParent
import com.zennetro.eima.data.TOReservedListParent
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.data.TOSummaryParentReport
import com.zennetro.eima.data.TOSummaryReport
import com.zennetro.eima.data.TOSummaryReportV2Parent
import com.zennetro.eima.data.TOTransferSeatReportParent
import com.zennetro.eima.data.TOVoucherReportSummary
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.TripType
import com.zennetro.eima.util.addDays
import com.zennetro.eima.util.authToken
import com.zennetro.eima.util.format
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.toJsonRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Loads every report of the report screens. Each call posts RUNNING, then SUCCESS or FAILED, to
 * loadStatus (users and the report-174 permission to loadStatus2). With isBranchNeeded,
 * getCoachGroups also loads the branches.
 */
class ReportViewModel(private val isBranchNeeded: Boolean = false) : ViewModel() {
    /**
     * Shared by every report load and by noDate, so it only reflects whichever request posted
     * last. For example, getCoachGroups with isBranchNeeded starts two loads that both post here.
     */
    val loadStatus = MutableLiveData<ProcessState>()
    val loadStatus2 = MutableLiveData<ProcessState>()
    /**
     * The generated getter would be named getSummaryParentReports() on the JVM and clash with the
     * explicit function of that name below, so the getter is renamed.
     */
    @get:JvmName("summaryParentReportsData")
    val summaryParentReports = MutableLiveData<List<TOSummaryParentReport>?>()
    /**
     * Same getter rename as above, here to avoid a clash with the no-argument getEimaUsers()
     * function.
     */
    @get:JvmName("eimaUsersData")
    val eimaUsers = MutableLiveData<List<TOEimaUsers>>()
    val branches = MutableLiveData<List<TOBranch>>()
    val coachGroups = MutableLiveData<List<TOCoachCodeGroup>>()
    val otaList = MutableLiveData<TOOTA?>()
    val onlineSalesParent = MutableLiveData<TOOnlineSalesParent?>()
    val reservedListParent = MutableLiveData<TOReservedListParent?>()
    val summaryReportV2Parent = MutableLiveData<TOSummaryReportV2Parent?>()
    val transferSeatReportParent = MutableLiveData<TOTransferSeatReportParent?>()
    val voucherReportSummaryList = MutableLiveData<List<TOVoucherReportSummary>?>()
    val forwardToWAResultList = MutableLiveData<TOForwardToWAResults?>()
    val dailySalesReportHtml = MutableLiveData<String>()
    val totalBusFilledReportHtml = MutableLiveData<String>()
    val hasPermissionReport174 = MutableLiveData<Boolean>()
    val claimList = MutableLiveData<TOAgentClaim?>()
    val agentClaimDetails = MutableLiveData<List<TOAgentClaimDetails>?>()
    val agentClaimInstallment = MutableLiveData<TOAgentClaimInstallment?>()
    /**
     * Only ever set to true, after requestClaimInstallment's reply passes its status check;
     * failures show up on loadStatus instead.
     */
    val requestSuccess = MutableLiveData<Boolean>()

    /**
     * These are getters, not stored values: the repository, host and offset are re-evaluated on
     * each request, so a changed EbPara.timezoneOffset or host applies to the next call.
     */
    private val repo get() = RemoteRepo.create()
    private val host get() = ApiCall.getApiHost()
    private val offset get() = format(EbPara.timezoneOffset, 0)

    fun getSummaryParentReports(): LiveData<List<TOSummaryParentReport>?> = summaryParentReports

    fun getEimaUsers(): LiveData<List<TOEimaUsers>> = eimaUsers

    fun getEimaUsers(context: Context) {
        repo.getEimaUsers(context.authToken(), host, offset, context.getLoginUser().companyId).load(loadStatus2) { eimaUsers.postValue(it) }
    }

    /**
     * Fills the same eimaUsers list as getEimaUsers(context), but through ApiCall by company id
     * alone, without token, host or offset. If both run, the reply that lands last wins.
     */
    fun getAllUsers(context: Context) {
        ApiCall.getAllUsers(context.getLoginUser().companyId).load(loadStatus2) { eimaUsers.postValue(it) }
    }

    fun getBranches(context: Context) {
        repo.getBranches(context.authToken(), host, offset, context.getLoginUser().companyId).load(loadStatus) {
            branches.postValue(it.sortedWith(ReportViewModelBranchComparator()))
        }
    }

    fun getCoachGroups(context: Context) {
        repo.getCoachGroup(context.authToken(), host, offset, context.getLoginUser().companyId).load(loadStatus) { coachGroups.postValue(it) }
        // The branch request starts right after the coach-group request is enqueued, not after it
        // returns. Both run at once and share loadStatus.
        if (isBranchNeeded) getBranches(context)
    }

    fun getOTAList(companyId: Int) {
        // A reply with status 0 counts as data; any other status turns its message into the error,
        // and otaList is not updated.
        repo.getOTAList(EimaApp.context.authToken(), host, offset, companyId).load(loadStatus, { if (it.status == 0) null else it.message }) { otaList.postValue(it) }
    }

    fun getReport174Permission(context: Context) {
        repo.getReport174Permission(context.authToken(), host, offset, context.getLoginUser().loginId).load(loadStatus2) {
            // Any non-zero status means no permission. No failure check is passed, so the load
            // still ends in SUCCESS on loadStatus2.
            hasPermissionReport174.postValue(it.status == 0)
        }
    }

    /** The whole end day is included: the request runs up to the day after it. */
    fun getSalesReport(context: Context, startDate: Date?, endDate: Date?) {
        // noDate returns Unit, so this both posts the please-choose-date error and ends the method
        // without sending a request.
        if (startDate == null || endDate == null) return noDate(context)
        val user = context.getLoginUser()
        repo.getSalesReport(context.authToken(), host, offset, user.companyId, "sales", user.loginId, startDate.formatString(DAY),
            endDate.addDays().formatString(DAY), 0, 0, 0, 0, user.loginId).load(loadStatus, null, ::loadedSalesReports)
    }

    /**
     * Same day-after end date and row handling as getSalesReport, with the sale type and seller
     * passed through as given.
     */
    fun getSalesReportJavaTrans(context: Context, startDate: Date?, endDate: Date?, typeSales: String, seller: String) {
        if (startDate == null || endDate == null) return noDate(context)
        val user = context.getLoginUser()
        repo.getSalesReportJavaTrans(context.authToken(), host, offset, user.companyId, user.loginId, "sales", typeSales, seller,
            startDate.formatString(DAY), endDate.addDays().formatString(DAY), 0, 0, 0, 0, user.loginId).load(loadStatus, null, ::loadedSalesReports)
    }

    /**
     * Keeps the rows in EbPara.tempSalesReports for the detail screen and sums them per agent,
     * then per departure day.
     */
    private fun loadedSalesReports(reports: List<TOSalesReport>) {
        // The list is cleared before adding, so the detail screen sees only this load's rows, not
        // rows left from an earlier range.
        EbPara.tempSalesReports.run { clear(); addAll(reports) }
        // Rows with a null agentName fall into one "" group. Example: two sales for one agent on
        // the same day, priced 30 and 20 with commissions 3 and 2, give one day row with
        // totalPayment 50, commision 5 and totalSeat 2. The parent then gets 50, 5 and a net of
        // 45. Grouping keys use the yyyy-MM-dd pattern, so toSortedMap orders days
        // chronologically.
        summaryParentReports.postValue(reports.groupBy { it.agentName ?: "" }.map { (agent, sales) ->
            TOSummaryParentReport(sales.groupBy { it.departureDateTime.formatString(DAY) }.toSortedMap().values.map { day ->
                TOSummaryReport().apply {
                    // The day's date is the first sale's departure time, so it carries that sale's
                    // time of day.
                    date = day[0].departureDateTime
                    commision = day.sumOf { it.commission }
                    totalPayment = day.sumOf { it.ticketPrice }
                    totalSeat = day.size
                    // Set to 1 only if every sale of that day has already departed at the moment
                    // of mapping. A day with any later departure gets 0.
                    status = if (day.all { it.departureDateTime.before(Date()) }) 1 else 0
                }
            }, agent, sales.sumOf { it.ticketPrice }, sales.sumOf { it.commission }, sales.sumOf { it.ticketPrice - it.commission })
        })
    }

    fun getSalesSummaryReport(context: Context, startDate: Date?, endDate: Date?, coachGroupId: Int, tripType: TripType) {
        if (startDate == null || endDate == null) return noDate(context)
        val user = context.getLoginUser()
        // Unlike the sales reports, the end date is sent as is, without the extra day.
        repo.getSalesSummary(context.authToken(), host, offset, user.companyId, user.loginId, startDate.formatString(DAY),
            endDate.formatString(DAY), coachGroupId, tripType.name).load(loadStatus) {
            // Reads the coach groups already held in coachGroups, so getCoachGroups must have
            // finished first; otherwise the group is null.
            val group = coachGroups.value?.firstOrNull { g -> g.coachGroupId == coachGroupId }
            summaryReportV2Parent.postValue(TOSummaryReportV2Parent(it, startDate, endDate, group).apply { sortReports() })
        }
    }

    fun getReservedList(context: Context, startDate: Date?, endDate: Date?, branchId: Int, coachGroupId: Int) {
        if (startDate == null || endDate == null) return noDate(context)
        val user = context.getLoginUser()
        repo.getReservedList(context.authToken(), host, offset, user.companyId, branchId, user.loginId, startDate.formatString(DAY),
            endDate.formatString(DAY), coachGroupId).load(loadStatus) {
            reservedListParent.postValue(TOReservedListParent().apply { reservedList = it })
        }
    }

    fun getOnlineSales(context: Context, startDate: Date?, endDate: Date?, departSubPlaceId: Int, operator: String) {
        if (startDate == null || endDate == null) return noDate(context)
        val user = context.getLoginUser()
        repo.getOnlineSales(context.authToken(), host, offset, user.companyId, user.loginId, startDate.formatString(DAY),
            endDate.formatString(DAY), departSubPlaceId, operator).load(loadStatus) {
            // A mutable copy of the reply list is stored in the parent.
            onlineSalesParent.postValue(TOOnlineSalesParent().apply { onlineSales = it.toMutableList() })
        }
    }

    fun getTransferSwapSeatReport(context: Context, startDate: Date?, endDate: Date?, branchId: Int) {
        if (startDate == null || endDate == null) return noDate(context)
        repo.getTransferSwapSeatReport(context.authToken(), host, offset, context.getLoginUser().companyId, branchId,
            startDate.formatString(DAY), endDate.formatString(DAY)).load(loadStatus) {
            transferSeatReportParent.postValue(TOTransferSeatReportParent().apply { transferSeatReport = it })
        }
    }

    fun getVoucherReportSummary(context: Context, startDate: Date?, endDate: Date?) {
        if (startDate == null || endDate == null) return noDate(context)
        repo.getVoucherReportSummary(context.authToken(), host, offset, context.getLoginUser().companyId,
            startDate.formatString(DAY), endDate.formatString(DAY)).load(loadStatus) { voucherReportSummaryList.postValue(it) }
    }

    /** The forwards of a login ("0" = all users) of the user's company. */
    fun getWhatsappForwardLogData(fromDate: Date?, toDate: Date?, loginId: String) {
        // Uses the application context, as the method takes no Context.
        val context = EimaApp.context
        if (fromDate == null || toDate == null) return noDate(context)
        val user = context.getLoginUser()
        repo.getWhatsappForwardLogData(context.authToken(), host, offset, user.companyId, loginId, fromDate.formatString(DAY),
            toDate.formatString(DAY)).load(loadStatus, { if (it.status == 0) null else it.message }) { forwardToWAResultList.postValue(it) }
    }

    fun getAgentClaim() {
        // The claim lookup uses the login's branchSubPlaceId, not its company id. The whole claim
        // goes to claimList, and its agentClaim list goes to agentClaimDetails.
        ApiCall.getAgentClaim(EimaApp.context.getLoginUser().branchSubPlaceId).load(loadStatus) {
            claimList.postValue(it)
            agentClaimDetails.postValue(it.agentClaim)
        }
    }

    fun getAgentClaimInstallment(claimId: Int) {
        repo.getAgentClaimInstallment(EimaApp.context.authToken(), host, offset, claimId).load(loadStatus) { agentClaimInstallment.postValue(it) }
    }

    fun requestClaimInstallment(claimId: Int, amount: Double, remark: String, loginId: String, submissionDate: String) {
        // The claim id, amount, remark, submitter and date go into a JSON object, sent as the
        // request body.
        val body = JSONObject().put("ClaimID", claimId).put("InstallmentAmount", amount).put("InstallmentRemark", remark)
            .put("SubmissionBy", loginId).put("SubmissionDate", submissionDate).toJsonRequestBody()
        repo.requestClaimInstallment(EimaApp.context.authToken(), host, offset, body)
            .load(loadStatus, { if (it.status == 0) null else it.message }) { requestSuccess.postValue(true) }
    }

    /** Today's sales of a branch (0 = all) and login ("0" = all), as an HTML page of the admin site. */
    fun retrieveDailySalesReport(context: Context, branchId: Int?, loginId: String?) {
        // The report date is the device's current day at call time. A null branch becomes 0 and a
        // null login becomes "0", the all-values markers from the doc above. The reply body is
        // read as text inside the callback.
        ApiCall.getWifiManifest(adminPage("Report_BranchDailySales.aspx?CompanyID=${context.getLoginUser().companyId}&BranchID=${branchId ?: 0}" +
                "&LoginID=${loginId ?: "0"}&Date=${Date().formatString(DAY)}")).load(loadStatus) { dailySalesReportHtml.postValue(it.string()) }
    }

    fun retrieveTotalBusFilledReort(context: Context, branchId: Int?) {
        ApiCall.getWifiManifest(adminPage("Report_TotalBusFilled.aspx?CompanyID=${context.getLoginUser().companyId}&BranchID=${branchId ?: 0}" +
                "&Date=${Date().formatString(DAY)}")).load(loadStatus) { totalBusFilledReportHtml.postValue(it.string()) }
    }

    /**
     * The base address depends on whether the current EbPara.companyId is listed in
     * EbPara.indoFerryIds; the page path is appended after "Operator/".
     */
    private fun adminPage(page: String) =
        (if (EbPara.indoFerryIds.contains(EbPara.companyId)) "https://ferry-admin-id.service.example/" else "https://admin-id.service.example/") + "Operator/" + page

    /**
     * Always posts to loadStatus, which is also where every date-ranged report reports its state.
     */
    private fun noDate(context: Context) = loadStatus.postValue(ProcessState.error(context.getString(R.string.please_choose_date)))

    /** [failure] gives the error message of a body that reports one, or null when it holds data. */
    private fun <T> Call<T>.load(status: MutableLiveData<ProcessState>, failure: ((T) -> String?)? = null, loaded: (T) -> Unit) {
        // LOADING is posted before enqueueing, so the screen sees the busy state even if the reply
        // comes back at once.
        status.postValue(ProcessState.LOADING)
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // Any code other than 200, or a missing body, makes the HTTP status message the
                // error. With a 200 and a body, the error is only what the failure check returns,
                // or null when no check is given.
                val error = if (response.code() == 200 && body != null) failure?.invoke(body) else response.message()
                // Only the 200-with-body branch can yield no error, which is what makes the
                // non-null assertion hold.
                if (error == null) loaded(body!!)
                // loaded posts its data before SUCCESS is posted, so observers of the data receive
                // it no later than the status change.
                status.postValue(if (error == null) ProcessState.SUCCESS else ProcessState.error(error))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network or conversion failures end here. The throwable's message, which may be
                // null, becomes the error, and loaded is never called.
                status.postValue(ProcessState.error(t.message))
            }
        })
    }

    private companion object {
        /**
         * Pattern for every date sent to the server and for grouping sales by day.
         */
        const val DAY = "yyyy-MM-dd"
    }
}
