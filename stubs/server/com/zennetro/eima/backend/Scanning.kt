// Backend stand-in: the endpoints of Scanning and check-in, over the shared store.
package com.zennetro.eima.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

class Scanning(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store
    private val seed get() = backend.seed

    override val routes: Map<String, Route> = mapOf(
        "getTicketInfoByTicketCodeOrOrderNumberAR" to Route("GET", 3, true) { lookup(it, it.args[0].toInt(), null, it.args[1], null) },
        "getTicketInfoByTicketCodeOrOrderNumberAR_2" to Route("GET", 4, true) { lookup(it, it.args[0].toInt(), null, it.args[1], it.args[3]) },
        "getTicketInfoByTicketCodeOrOrderNumberAR_CTT" to Route("GET", 4, true) {
            lookup(it, it.args[0].toInt(), it.args[1].toInt(), it.args[2], null)
        },
        "getTicketInfoByTicketCodeOrOrderNumberAR_CTT_2" to Route("GET", 5, true) {
            lookup(it, it.args[0].toInt(), it.args[1].toInt(), it.args[2], it.args[4])
        },
        "getSubCompany" to Route("GET", 1, true) { call ->
            ownCompany(call) { c -> json(c.subCompanies.map { mapOf("SubCompanyID" to it.id, "SubCompanyName" to it.name) }) }
        },
        "getCTTCompany" to Route("GET", 1, true) { call ->
            ownCompany(call) { c ->
                json(c.scheduleCompanyIds.map { seed.company(it) }.map { mapOf("CompanyID" to it.id, "CompanyName" to it.name) })
            }
        },
        "checkIn" to Route("POST", 0, true) { call -> mark(call, null, "checked in") { it.checkedInAt } },
        "checkin_CTT" to Route("POST", 0, true) { call -> mark(call, call.body["Schedule_CompanyID"].asInt, "checked in") { it.checkedInAt } },
        "boarding" to Route("POST", 0, true) { call -> mark(call, null, "boarded") { it.boardedAt } },
        "getCBSSales" to Route("GET", 2, false) { sales(listOf(it.args[0].toInt()), it.args[1]) },
        "getSalesForOfflineCheckIn" to Route("GET", 2, false) {
            val id = it.args[0].toInt()
            sales(listOf(id) + (seed.companies.firstOrNull { c -> c.id == id }?.scheduleCompanyIds ?: listOf()), it.args[1])
        },
        "updateCBSData" to Route("POST", 0, true) { upload(it) },
        "updateOfflineDataToServer" to Route("POST", 0, true) { upload(it) },
        "getParcelDetails" to Route("GET", 1, true) { call ->
            json(seed.parcels.filter { it.companyId == call.user!!.companyId && it.receiptNumber.equals(call.args[0], true) }
                .flatMap { p -> p.items.map { parcelRow(p, it) } })
        },
        "checkInParcel" to Route("POST", 0, true) { checkInParcel(it) }
    )

    /** The refusal the app reads off a scan answer: Status -99 and the reason. */
    private fun refuse(text: String) = json(mapOf("Status" to -99, "Message" to text))

    private fun ownCompany(call: Call, answer: (Company) -> MockResponse): MockResponse =
        if (call.args[0].toInt() != call.user!!.companyId) status(403) else answer(seed.company(call.user.companyId))

    /** The companies whose tickets [user] checks: its own, or for a CTT company the schedule company chosen. */
    private fun checkedCompany(user: User, companyId: Int, scheduleCompanyId: Int?): Int? = when {
        companyId != user.companyId -> null
        scheduleCompanyId == null -> companyId
        scheduleCompanyId in seed.company(companyId).scheduleCompanyIds -> scheduleCompanyId
        else -> null
    }

    private fun companyOf(t: Ticket) = store.schedule(t.scheduleId).companyId

    /**
     * The tickets of a code or order number on the trips of the checked company, one row each; with a date, only those
     * departing that day. Unknown codes give an empty list, tickets not (or no longer) valid a refusal.
     */
    private fun lookup(call: Call, companyId: Int, scheduleCompanyId: Int?, code: String, departDate: String?): MockResponse {
        val company = checkedCompany(call.user!!, companyId, scheduleCompanyId) ?: return status(403)
        val found = store.find(code).filter { companyOf(it) == company }
        val sold = found.filter { it.status == TicketStatus.SOLD }
        if (found.isNotEmpty() && sold.isEmpty())
            return json(listOf(mapOf("Status" to -99, "Message" to "Ticket $code is ${found[0].status.name.lowercase()}")))
        val day = departDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val onDay = sold.filter { day == null || store.departure(store.schedule(it.scheduleId)).toLocalDate() == day }
        if (sold.isNotEmpty() && onDay.isEmpty())
            return json(listOf(mapOf("Status" to -99,
                "Message" to "Ticket $code departs on ${store.departure(store.schedule(sold[0].scheduleId)).format(DAY)}, not on $departDate")))
        return json(onDay.map { row(it) })
    }

    private fun row(t: Ticket): Map<String, Any> {
        val schedule = store.schedule(t.scheduleId)
        val coach = store.coach(schedule)
        val from = seed.subPlace(t.fromSubPlaceId)
        val to = seed.subPlace(t.toSubPlaceId)
        return mapOf(
            "Status" to 0, "Message" to "", "TicketCode" to t.code, "InvoiceNum" to t.orderNo,
            "TransactionID" to t.transactionId, "SubTransactionID" to t.subTransactionId,
            "AttendanceStatus" to (if (t.checkedInAt != null) 1 else 0), "BoardingStatus" to (if (t.boardedAt != null) 1 else 0),
            "CrossBorderQRScanCount" to (if (t.checkedInAt != null) 1 else 0),
            "CoachScheduleID" to schedule.id.toString(), "CoachCode" to coach.number, "CoachType" to coach.typeName,
            "CoachTypeName" to coach.typeName, "CompanyID" to schedule.companyId, "CompanyName" to seed.company(schedule.companyId).name,
            "DepartureDateTime" to store.departure(schedule).format(MINUTE), "PurchaseDate" to t.soldAt.format(MINUTE),
            "FromSubPlaceID" to from.id, "FromSubPlaceName" to from.name, "FromSubPlaceNameOTH" to from.nameOth,
            "FromPlaceName" to seed.placeOf(from.id).name, "ToSubPlaceID" to to.id, "ToSubPlaceName" to to.name,
            "ToSubPlaceNameOTH" to to.nameOth, "ToPlaceName" to seed.placeOf(to.id).name,
            "SeatNumber" to t.seatNumber, "CoachSeatID" to t.seatId, "Currency" to t.currency, "TicketPrice" to t.price,
            "PassengerType" to t.priceTypeName, "CustomerName" to t.customerName, "CustomerContact" to t.customerContact,
            "CustomerNRIC" to t.customerNric, "CustomerPassport" to t.customerPassport, "CustomerNationality" to t.nationality,
            "SoldBy" to t.soldBy, "SoldByName" to (seed.user(t.soldBy)?.name ?: "")
        )
    }

    /**
     * Check-in (or boarding) of one ticket by its sub-transaction id, for the user's company or, on a CTT check-in, the
     * schedule company the terminal serves. Recorded once: a second time is refused with the time of the first.
     */
    private fun mark(call: Call, scheduleCompanyId: Int?, done: String, at: (Ticket) -> LocalDateTime?): MockResponse {
        val user = call.user!!
        val companyId = if (scheduleCompanyId == null) user.companyId else call.body["CTT_CompanyID"].asInt
        val company = checkedCompany(user, companyId, scheduleCompanyId)
        val id = call.body["SubTransactionID"].asInt
        val t = store.tickets.firstOrNull { it.subTransactionId == id && companyOf(it) == company }
            ?: return refuse("Ticket not found")
        if (t.status != TicketStatus.SOLD) return refuse("Ticket ${t.code} is ${t.status.name.lowercase()}")
        at(t)?.let { return refuse("Ticket ${t.code} has already been $done at ${it.format(MINUTE)}") }
        if (done == "boarded") t.boardedAt = LocalDateTime.now() else t.checkedInAt = LocalDateTime.now()
        return json(mapOf("Status" to 0, "Message" to "Ticket ${t.code} $done"))
    }

    /** The sold tickets of these companies' trips departing on [date], for a phone to check in offline. */
    private fun sales(companyIds: List<Int>, date: String): MockResponse {
        val day = LocalDate.parse(date)
        return json(store.tickets.filter {
            it.status == TicketStatus.SOLD && companyOf(it) in companyIds && store.departure(store.schedule(it.scheduleId)).toLocalDate() == day
        }.map { row(it) })
    }

    /** Offline check-ins sent later: each ticket scanned is checked in at its scan time, unless it already was. */
    private fun upload(call: Call): MockResponse {
        val user = call.user!!
        val companies = listOf(user.companyId) + seed.company(user.companyId).scheduleCompanyIds
        val scans = call.body["Data"].asJsonArray.map { it.asJsonObject }
        val tickets = scans.map { scan ->
            val id = scan["SubTransactionID"].asInt
            store.tickets.firstOrNull { it.subTransactionId == id && companyOf(it) in companies }
                ?: return refuse("Ticket of sub-transaction $id not found")
        }
        tickets.zip(scans).forEach { (t, scan) ->
            if (t.checkedInAt == null) t.checkedInAt = LocalDateTime.parse(scan["ScannedDate"].asString, SECOND)
        }
        return json(mapOf("Status" to 0, "Message" to "${scans.size} check-ins received"))
    }

    private fun parcelStatus(item: ParcelItem) = store.parcelCheckIns.lastOrNull { it.itemId == item.id }?.statusId ?: 1

    private fun parcelRow(p: Parcel, item: ParcelItem): Map<String, Any> {
        val status = parcelStatus(item)
        return mapOf(
            "ParcelID" to p.id, "ParcelDetailID" to item.id, "ReceiptNumber" to p.receiptNumber, "TypeOfParcel" to item.type,
            "Quantity" to item.quantity, "FromName" to p.fromName, "FromTelephone" to p.fromTelephone, "ToName" to p.toName,
            "ToTelephone" to p.toTelephone, "DestinationSubplaceID" to p.destinationSubPlaceId,
            "DestinationSubplaceName" to seed.subPlace(p.destinationSubPlaceId).name, "NeedTransit" to p.needTransit,
            "ParcelStatusID" to status, "ParcelStatusName" to PARCEL_STATUS.getValue(status)
        )
    }

    /** A parcel item checked in at the user's branch; refused once it has arrived, or a second time at one branch. */
    private fun checkInParcel(call: Call): MockResponse {
        val b = call.body
        val id = b["ParcelDetailID"].asInt
        val parcel = seed.parcels.firstOrNull { p -> p.companyId == call.user!!.companyId && p.items.any { it.id == id } }
            ?: return message(false, "Parcel not found")
        val item = parcel.items.first { it.id == id }
        val subPlaceId = b["SubPlaceID"].asInt
        if (parcelStatus(item) == 2) return message(false, "Parcel ${parcel.receiptNumber} (${item.type}) has already arrived")
        if (store.parcelCheckIns.any { it.itemId == id && it.subPlaceId == subPlaceId })
            return message(false, "Parcel ${parcel.receiptNumber} (${item.type}) is already checked in at ${seed.subPlace(subPlaceId).name}")
        store.parcelCheckIns += ParcelCheckIn(id, subPlaceId, b["StatusID"].asInt, call.user!!.loginId, LocalDateTime.now())
        return message(true, "Parcel ${parcel.receiptNumber} (${item.type}) checked in")
    }

    companion object {
        private val MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        private val PARCEL_STATUS = mapOf(1 to "Sent", 2 to "Arrived", 5 to "In transit")
    }
}
