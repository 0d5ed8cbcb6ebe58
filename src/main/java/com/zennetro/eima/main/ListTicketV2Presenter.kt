package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.iclass.view.ListTicketV2View
import com.zennetro.eima.util.EbPara

class ListTicketV2Presenter(view: ListTicketV2View) : MvpKtPresenter<ListTicketV2View>(view) {
    // Takes the pending tickets handed over through EbPara and clears them there
    private val ticketInfoV2s: List<TOTicketInfoV2> by lazy {
        val ticketInfoV2s = EbPara.tempTicketInfoV2s
        EbPara.tempTicketInfoV2s = mutableListOf()
        ticketInfoV2s
    }
    // Takes the pending reserve id handed over through EbPara and clears it there
    private val reserveId: Int? by lazy {
        val id = EbPara.tempReserveId
        EbPara.tempReserveId = null
        id
    }

    fun initView() {
        // Groups keep the order in which each invoice number first appears.
        val seatGroups = ticketInfoV2s.groupBy { it.invoiceNum }.toList()

        view?.initList(seatGroups)
    }

    fun moveToTicketInfo(selectedTicketInfos: MutableList<TOTicketInfoV2>) {
        // Hands the tickets and reserve id on through EbPara before navigating; reserveId is read
        // here, so it is taken and cleared on first use.
        EbPara.tempTicketInfoV2s = selectedTicketInfos
        EbPara.tempReserveId = reserveId

        view?.moveToTicketInfoPage()
    }
}
