/*
 * Picks the reports for one day and agent from the shared EbPara.tempSalesReports when it is
 * built. initView then clears the view and hands it that list with the formatted date, agent name
 * and branch address.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.iclass.view.DetailReportView
import com.zennetro.eima.util.EbPara
import java.util.Date
import com.zennetro.eima.util.*

class DetailReportPresenter(view: DetailReportView, private var selectedDate: Date?, private var agentName: String?, private var branchAddress: String?) : MvpKtPresenter<DetailReportView>(view) {

    private var salesReports :  MutableList<TOSalesReport>

    init {
        // Both sides are formatted as "dd/MM/yyyy", so time of day is ignored. The agent test
        // passes if the names match or either is null, so a null agentName keeps every report of
        // that day.
        this.salesReports  = EbPara.tempSalesReports.filter {
            (formatString(it.departureDateTime, "dd/MM/yyyy") == formatString(this.selectedDate!!, "dd/MM/yyyy"))
                    && (( it.agentName == this.agentName || it.agentName == null ||  this.agentName == null)  )    }.toMutableList()
    }

    fun initView(context: Context) {
        this.view?.clearRootView()
        val period = formatString(this.selectedDate!!, "dd/MM/yyyy")
        getLoginUser(context)

        this.view?.addNewAgentReport(this.salesReports,period,this.agentName!!,this.branchAddress!!)
    }
}
