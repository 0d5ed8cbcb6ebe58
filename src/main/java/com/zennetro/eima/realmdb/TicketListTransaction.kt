/*
 * Applies one of three batch writes to a ticket list chosen by index, casting the list to the
 * element type that branch expects. Index 0 turns downloaded ticket info into upserted TicketInfo
 * rows. Index 1 marks scans submitted and upserts them. Any other index marks offline purchases
 * pushed and copies them into Realm.
 */
package com.zennetro.eima.realmdb

import android.util.Log

import com.zennetro.eima.data.TOCodeTicketInfo

import io.realm.Realm

class TicketListTransaction (private var ticketList:List<*>, private var index:Int) : Realm.Transaction {
    override fun execute(realm: Realm) {

        when (index) {
        0-> {
            for (ticket in ticketList as List<TOCodeTicketInfo>) {
                val tic = TicketInfo()
                val ticScan = TicketScan()
                tic.subTransactionID = ticket.subTransactionId
                tic.coachCode = ticket.coachCode
                tic.customerName = ticket.customerName
                tic.seatNumber = ticket.seatNumber
                // The ticket code is stored as text.
                tic.ticketCode = ticket.ticketCode.toString()
                tic.departureDateTime = ticket.departureDateTime
                tic.BoardingStatus = ticket.boardingStatus
                tic.CrossBorderQRScanCount = ticket.crossBorderQRScanCount
                tic.CompanyID = ticket.companyID
                tic.transactionID = ticket.transactionId
                ticScan.ScheduleCompanyID = ticket.companyID
                realm.insertOrUpdate(tic)
            }
        }
        1->{
            val scannedTickets = ticketList as List<TicketScan>
            for (ticket in scannedTickets) {
                // The flag is set before the upsert, so the stored scans with the same
                // SubTransactionID are marked submitted.
                ticket.isSubmitted = true
            }
            realm.insertOrUpdate(scannedTickets)
            Log.v("REALM", "updateScannedTicketBySubmit")

        }
        else-> {
            val offlineTickets = ticketList as List<PurchaseTicketRequestOffline>
            for (ticket in offlineTickets) {
                // The flag is set on the given objects before copyToRealm, so the stored copies
                // are already marked as pushed.
                ticket.isPushedData = true
            }
            realm.copyToRealm(offlineTickets)
        }
    }
    }
}
