// Backend stand-in: the endpoints of Tickets after sale: lookup, print pages, search, refund and cancel, physical stock; quick sale, over the shared store.
package com.zennetro.eima.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

class Tickets(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store
    private val seed get() = backend.seed

    override val routes: Map<String, Route> = mapOf(
        "getTicketInfoAR" to Route("GET", 2, true) { ticketInfo(it) },
        "searchTicket" to Route("POST", 0, true) { searchTicket(it) },
        "getReservedTicket" to Route("GET", 1, true) { reservedTicket(it) },
        "getRefundAmount" to Route("POST", 0, true) { cancel(it, false) },
        "CancelTicket" to Route("POST", 0, true) { cancel(it, true) },
        // The app sends its API key (not the session token) with this call.
        "insertWhatsappForwardLog" to Route("POST", 0, false) { forwardLog(it) },
        "validatePhysicalTicket" to Route("POST", 0, true) { validatePhysical(it) },
        "insertTicketTracking" to Route("POST", 0, true) { trackPhysical(it) },
        "deletePhysicalTicket" to Route("POST", 0, true) { physicalStock(it) { t, no -> releasePhysical(t, no) } },
        "replacePhysicalTicket" to Route("POST", 0, true) { physicalStock(it) { t, no -> replacePhysical(t, no, it.body.str("NewPhysicalTicketNo") ?: "") } },
        "disablePhysicalTicket" to Route("POST", 0, true) { physicalStock(it) { t, no -> disablePhysical(t, no) } }
    )

    override val pages: Map<String, (Call) -> MockResponse> = mapOf("operator/ticket304.aspx" to { call -> ticketPage(call) })

    private fun companyOf(t: Ticket) = store.schedule(t.scheduleId).companyId

    /** The tickets of the caller's company, as the app asks for them. */
    private fun ofCompany(user: User) = store.tickets.filter { companyOf(it) == user.companyId }

    private fun ticketInfo(call: Call): MockResponse {
        val code = call.args[0]
        val found = store.find(code).filter { companyOf(it) == call.user!!.companyId }
        val sold = found.filter { it.status == TicketStatus.SOLD }
        return json(sold.map { infoOf(it) }.ifEmpty {
            listOf(mapOf("Status" to -99, "Message" to
                if (found.any { it.status == TicketStatus.CANCELLED }) "Ticket $code has been cancelled" else "Ticket $code not found"))
        })
    }

    /** A ticket as the print screens read it (TOTicketInfo). */
    private fun infoOf(t: Ticket): Map<String, Any> {
        val schedule = store.schedule(t.scheduleId)
        val coach = store.coach(schedule)
        val seller = seed.user(t.soldBy)!!
        val (from, to) = seed.subPlace(t.fromSubPlaceId) to seed.subPlace(t.toSubPlaceId)
        return mapOf(
            "TransactionID" to t.transactionId, "SubTransactionID" to t.subTransactionId, "TicketCode" to t.code,
            "InvoiceNum" to t.orderNo, "CompanyName" to seed.company(schedule.companyId).name, "CoachCode" to coach.number,
            "BusNum" to coach.number, "CoachTypeName" to coach.typeName, "Currency" to t.currency, "TicketPrice" to t.price,
            "NewTicketPrice" to t.price, "Discount" to t.discount, "Surcharge" to t.surcharge, "CustomerName" to t.customerName,
            "CustomerContact" to t.customerContact, "CustomerNRIC" to t.customerNric, "CustomerPassport" to t.customerPassport,
            "CustomerNationality" to t.nationality, "DepartureDateTime" to store.departure(schedule).format(DATE_TIME),
            "PurchaseDate" to t.soldAt.format(DATE_TIME), "FromPlaceName" to seed.placeOf(from.id).name, "FromSubPlaceID" to from.id,
            "FromSubPlaceName" to from.name, "FromSubPlaceOTH" to from.nameOth, "ToPlaceName" to seed.placeOf(to.id).name,
            "ToSubPlaceID" to to.id, "ToSubPlaceName" to to.name, "ToSubPlaceNameOTH" to to.nameOth, "SeatNumber" to t.seatNumber,
            "SoldBy" to seller.loginId, "SoldByName" to seller.name, "SoldByBranchAddress" to seller.branchAddress,
            "PaymentMode" to t.paymentMode, "PassengerType" to t.priceTypeName, "Remark" to t.remark, "Status" to 0, "Message" to ""
        )
    }

    /** Bookings of the caller's company matching every criterion given; no criterion at all matches nothing. */
    private fun searchTicket(call: Call): MockResponse {
        val user = call.user!!
        val b = call.body
        val reserveId = b.str("ReserveID")?.toInt()
        val from = b.str("FromDate")?.let { LocalDate.parse(it) }
        val to = b.str("ToDate")?.let { LocalDate.parse(it) }
        val criteria = listOf("InvoiceNum", "TicketCode", "PhysicalTicketNo", "CustomerName", "CustomerContact", "CustomerNRIC")
            .associateWith { b.str(it) }
        if (criteria.values.all { it == null } && reserveId == null && from == null && to == null) return json(listOf<Any>())
        val branch = if (b.get("IsOwnBranchOnly")?.asBoolean == true) user.branchId else null
        fun matches(value: String, key: String, partly: Boolean = false) =
            criteria[key]?.let { if (partly) value.contains(it, true) else value.equals(it, true) } ?: true
        return json(ofCompany(user).filter { t ->
            val departure = store.departure(store.schedule(t.scheduleId)).toLocalDate()
            t.status != TicketStatus.CANCELLED && matches(t.orderNo, "InvoiceNum") && matches(t.code, "TicketCode") &&
                matches(t.physicalNo, "PhysicalTicketNo") && matches(t.customerName, "CustomerName", true) &&
                matches(t.customerContact, "CustomerContact", true) && matches(t.customerNric, "CustomerNRIC") &&
                (reserveId == null || t.reserveId == reserveId) && (from == null || !departure.isBefore(from)) &&
                (to == null || !departure.isAfter(to)) && (branch == null || seed.user(t.soldBy)?.branchId == branch)
        }.map { infoV2Of(it) })
    }

    /** A booking as the search list and details screen read it (TOTicketInfoV2); a reservation has no invoice yet. */
    private fun infoV2Of(t: Ticket): Map<String, Any> {
        val schedule = store.schedule(t.scheduleId)
        val coach = store.coach(schedule)
        val (from, to) = seed.subPlace(t.fromSubPlaceId) to seed.subPlace(t.toSubPlaceId)
        val sold = t.status == TicketStatus.SOLD
        return mapOf(
            "TransactionID" to t.transactionId, "SubTransactionID" to t.subTransactionId, "TicketCode" to if (sold) t.code else "",
            "InvoiceNum" to if (sold) t.orderNo else "", "CoachScheduleID" to schedule.id, "CoachSeatID" to t.seatId,
            "CoachCode" to coach.number, "BusNum" to coach.number, "CoachType" to coach.typeName,
            "CompanyName" to seed.company(schedule.companyId).name, "Currency" to t.currency, "TicketPrice" to t.price,
            "Downpayment" to t.downPayment, "CustomerName" to t.customerName, "CustomerContact" to t.customerContact,
            "CustomerNRIC" to t.customerNric, "PassengerGender" to t.gender, "PaymentMode" to t.paymentMode,
            "DepartureDateTime" to store.departure(schedule).format(DATE_TIME), "PurchaseDate" to t.soldAt.format(DATE_TIME),
            "FromSubPlaceName" to from.name, "FromSubPlaceNameOTH" to from.nameOth, "ToSubPlaceName" to to.name,
            "ToSubPlaceNameOTH" to to.nameOth, "SeatNumber" to t.seatNumber, "SoldBy" to t.soldBy,
            "AttendanceStatus" to if (t.checkedInAt != null) 1 else 0, "Status" to 0, "Message" to ""
        )
    }

    private fun reservedTicket(call: Call): MockResponse {
        val reserveId = call.args[0].toInt()
        val seats = ofCompany(call.user!!).filter { it.reserveId == reserveId && it.status == TicketStatus.RESERVED }
        if (seats.isEmpty()) return message(false, "Reservation $reserveId not found")
        val currency = seats[0].currency
        return json(mapOf("Status" to 0, "Message" to "",
            "TotalBookingFee" to "$currency %.2f".format(seats.sumOf { it.downPayment }),
            "TotalRemainingFee" to "$currency %.2f".format(seats.sumOf { it.price - it.downPayment }),
            "Details" to seats.map { t ->
                val (from, to) = seed.subPlace(t.fromSubPlaceId) to seed.subPlace(t.toSubPlaceId)
                mapOf("ReserveID" to t.reserveId, "SeatNo" to t.seatNumber, "CustomerName" to t.customerName,
                    "CustomerContact" to t.customerContact, "PassengerGender" to t.gender, "PaymentMode" to t.paymentMode,
                    "DepartureDate" to store.departure(store.schedule(t.scheduleId)).format(DATE_TIME),
                    "FromPlace" to seed.placeOf(from.id).name, "FromSubPlace" to from.name, "ToPlace" to seed.placeOf(to.id).name,
                    "ToSubPlace" to to.name, "AgentName" to seed.user(t.soldBy)!!.name, "ReleaseDateTime" to (t.releaseAt?.format(DATE_TIME) ?: ""),
                    "BookingFee" to "$currency %.2f".format(t.downPayment), "RemainingFee" to "$currency %.2f".format(t.price - t.downPayment))
            }))
    }

    /**
     * The refund of sold tickets of the caller's company (a refund that is not full keeps half the fare); [commit]
     * cancels them, which frees their seats.
     */
    private fun cancel(call: Call, commit: Boolean): MockResponse {
        val b = call.body
        val ids = b.str("SubTransactionID")?.split(",")?.map { it.trim().toInt() } ?: listOf()
        val tickets = ids.map { id -> ofCompany(call.user!!).firstOrNull { it.subTransactionId == id } ?: return cancelRefused("Ticket $id not found") }
        tickets.firstOrNull { it.status != TicketStatus.SOLD }?.let {
            return cancelRefused(if (it.status == TicketStatus.CANCELLED) "Ticket ${it.code} has already been cancelled" else "Ticket ${it.code} is not sold")
        }
        if (tickets.isEmpty()) return cancelRefused("No ticket to cancel")
        val full = b.get("FullRefund")?.asBoolean == true
        val refunds = tickets.map { (it.price - it.discount + it.surcharge) * if (full) 1.0 else 0.5 }
        if (commit) tickets.forEachIndexed { i, t ->
            t.status = TicketStatus.CANCELLED
            t.refund = refunds[i]
            t.cancelReason = b.str("Reason") ?: ""
            t.cancelledAt = b.str("DeviceDateTime")?.let { LocalDateTime.parse(it, DATE_TIME) } ?: LocalDateTime.now()
        }
        return json(mapOf("Status" to 0, "Message" to if (commit) "Cancelled" else "", "Currency" to tickets[0].currency,
            "RefundedAmount" to refunds.sum()))
    }

    private fun cancelRefused(text: String) = json(mapOf("Status" to -1, "Message" to text, "Currency" to "", "RefundedAmount" to 0.0))

    private fun forwardLog(call: Call): MockResponse {
        val b = call.body
        val user = seed.user(b.str("LoginID") ?: "")?.takeIf { it.companyId == b.get("CompanyID")?.asInt }
            ?: return message(false, "Unknown user")
        store.whatsappForwards += WhatsappForward(user.companyId, user.loginId,
            b.str("DeviceDateTime")?.let { LocalDateTime.parse(it, DATE_TIME_SECONDS) } ?: LocalDateTime.now())
        return message(true, "Forward logged")
    }

    /** Why a physical ticket number can't go on a ticket of [companyId], or null when it can. */
    private fun physicalRefusal(companyId: Int, number: String): String? = when {
        (companyId to number) in store.disabledPhysicalTickets -> "Physical ticket $number is disabled"
        holder(companyId, number) != null -> "Physical ticket $number is already used"
        else -> null
    }

    private fun holder(companyId: Int, number: String) =
        store.tickets.firstOrNull { it.physicalNo == number && it.status != TicketStatus.CANCELLED && companyOf(it) == companyId }

    private fun validatePhysical(call: Call): MockResponse {
        val b = call.body
        if (b.get("CompanyID")?.asInt != call.user!!.companyId) return message(false, "Not allowed")
        val number = b.str("PhysicalTicketNo") ?: return message(false, "Physical ticket number is empty")
        return physicalRefusal(call.user.companyId, number)?.let { message(false, it) } ?: message(true, "Physical ticket $number is valid")
    }

    /** Puts a physical number on a sold ticket; a ticket that has one already answers with it. */
    private fun trackPhysical(call: Call): MockResponse {
        val b = call.body
        val number = b.str("PhysicalTicketNo") ?: ""
        val id = b.get("SubTransactionID")?.asInt
        val ticket = ofCompany(call.user!!).firstOrNull { it.subTransactionId == id && it.status == TicketStatus.SOLD }
            ?: return tracking(-1, "Ticket not found", "")
        if (ticket.physicalNo.isNotEmpty()) return tracking(0, "", ticket.physicalNo)
        physicalRefusal(call.user.companyId, number)?.let { return tracking(-1, it, "") }
        ticket.physicalNo = number
        return tracking(0, "Ticket tracked", number)
    }

    private fun tracking(status: Int, text: String, number: String) =
        json(mapOf("Status" to status, "Message" to text, "PhysicalTicketNumber" to number))

    /** The physical stock of the caller's company, changed by its company admin or superadmin only. */
    private fun physicalStock(call: Call, change: (User, String) -> MockResponse): MockResponse {
        val user = call.user!!
        if (user.role.lowercase() !in listOf("companyadmin", "superadmin") || call.body.get("CompanyID")?.asInt != user.companyId)
            return message(false, "Not allowed")
        return change(user, call.body.str("PhysicalTicketNo") ?: return message(false, "Physical ticket number is empty"))
    }

    private fun releasePhysical(user: User, number: String): MockResponse {
        val ticket = holder(user.companyId, number) ?: return message(false, "Physical ticket $number is not used")
        ticket.physicalNo = ""
        return message(true, "Physical ticket $number released from ${ticket.code}")
    }

    private fun replacePhysical(user: User, number: String, newNumber: String): MockResponse {
        val ticket = holder(user.companyId, number) ?: return message(false, "Physical ticket $number is not used")
        physicalRefusal(user.companyId, newNumber)?.let { return message(false, it) }
        ticket.physicalNo = newNumber
        return message(true, "Physical ticket $number replaced by $newNumber on ${ticket.code}")
    }

    private fun disablePhysical(user: User, number: String): MockResponse {
        physicalRefusal(user.companyId, number)?.let { return message(false, it) }
        store.disabledPhysicalTickets += user.companyId to number
        return message(true, "Physical ticket $number disabled")
    }

    /** The operator portal's page of one ticket (INV transaction, STID sub-transaction) for a user (LID) of company CID. */
    private fun ticketPage(call: Call): MockResponse {
        val companyId = call.query("CID")!!.toInt()
        seed.user(call.query("LID")!!)?.takeIf { it.companyId == companyId } ?: return status(403)
        val t = store.tickets.firstOrNull {
            it.transactionId == call.query("INV")!!.toInt() && it.subTransactionId == call.query("STID")!!.toInt() &&
                it.status == TicketStatus.SOLD && companyOf(it) == companyId
        } ?: return status(404)
        val info = infoOf(t)
        val rows = listOf("Invoice" to t.orderNo, "Ticket code" to t.code, "Physical ticket" to t.physicalNo,
            "From" to info["FromSubPlaceName"], "To" to info["ToSubPlaceName"], "Departure" to info["DepartureDateTime"],
            "Coach" to info["CoachCode"], "Seat" to t.seatNumber, "Name" to t.customerName, "Contact" to t.customerContact,
            "Price" to "${t.currency} %.2f".format(t.price))
        return html("<html><body><h3>${esc(info["CompanyName"])}</h3><table>" +
            rows.joinToString("") { (k, v) -> "<tr><td>$k</td><td>${esc(v)}</td></tr>" } +
            "</table><p>${esc(call.query("LID"))} ${esc(call.query("dt"))}</p></body></html>")
    }

    private fun esc(v: Any?) = v.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }

    companion object {
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val DATE_TIME_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
