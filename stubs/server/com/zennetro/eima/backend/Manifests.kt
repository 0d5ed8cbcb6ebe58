// Backend stand-in: the endpoints of Manifests, booking lists, way bill, offline sale and sync, over the shared store.
package com.zennetro.eima.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Manifests(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store
    private val seed get() = backend.seed

    override val routes: Map<String, Route> = mapOf(
        "getCoachCodes" to Route("GET", 1, true) { coachCodes(it) },
        "getSimpleCoachScheduleList" to Route("GET", 5, true) { simpleSchedules(it) },
        "getManifestAR" to Route("GET", 10, true) { manifest(it) },
        "getScheduleManifestWithSummary" to Route("GET", 1, true) { manifestWithSummary(it) },
        "getPaxDetails" to Route("GET", 1, true) { bookings(it) },
        "GetScheduleManifest" to Route("GET", 1, true) { bookings(it) },
        "getOfflineCoachSchedule" to Route("GET", 4, false) { offlineSchedules(it) },
        "UploadOfflineSales" to Route("POST", 0, false) { uploadOfflineSales(it) },
        "getVoucherCode" to Route("GET", 2, false) { voucherCodes(it) },
        "useVoucherCode" to Route("POST", 0, false) { useVoucherCodes(it) }
    )

    /** The vouchers used on each trip (schedule id). */
    private val vouchersUsed = mutableMapOf<Int, MutableList<VoucherRequest>>()

    /** Offline sales already received, by the device's offline ticket id: the codes of the tickets they became. */
    private val receivedOfflineSales = mutableMapOf<String, List<String>>()

    override val pages: Map<String, (Call) -> okhttp3.mockwebserver.MockResponse> = mapOf(
        "operator/manifest304.aspx" to { call -> manifestPage(call) },
        "operator/manifest_summary304.aspx" to { call -> manifestSummaryPage(call) }
    )

    /** A schedule of the caller's company, by id or guid; any other is refused. */
    private fun ownSchedule(call: Call, guid: String): Schedule? =
        seed.schedules.firstOrNull { it.guid.equals(guid, true) && it.companyId == call.user!!.companyId }

    private fun coachCodes(call: Call) = call.args[0].toInt().let { companyId ->
        if (companyId != call.user!!.companyId) status(403)
        else json(seed.coaches.filter { it.companyId == companyId }
            .map { mapOf("CoachID" to it.id, "CoachTypeID" to it.typeId, "CoachName" to it.number) })
    }

    /** The trips of one day, narrowed to a route (sub-place ids) or a coach where those are not 0. */
    private fun simpleSchedules(call: Call): okhttp3.mockwebserver.MockResponse {
        val (companyId, date, fromSub, toSub, coachId) = call.args
        if (companyId.toInt() != call.user!!.companyId) return status(403)
        val day = LocalDate.parse(date)
        return json(seed.schedules.filter {
            it.companyId == companyId.toInt() && store.departure(it).toLocalDate() == day &&
                (fromSub == "0" || it.fromSubPlaceId == fromSub.toInt()) && (toSub == "0" || it.toSubPlaceId == toSub.toInt()) &&
                (coachId == "0" || it.coachId == coachId.toInt())
        }.sortedBy { store.departure(it) }.map {
            val coach = store.coach(it)
            mapOf("CoachID" to coach.id, "CoachNumber" to coach.number, "PhysicalCoachNumber" to coach.number,
                "DepartureDateTime" to store.departure(it).format(DATE_TIME), "ScheduleGUID" to it.guid)
        })
    }

    /** The passengers of the company's trips departing from [fromDate] until [toDate] on a route (sub-place ids, 0 for any). */
    private fun manifest(call: Call): okhttp3.mockwebserver.MockResponse {
        val a = call.args
        if (a[0].toInt() != call.user!!.companyId) return status(403)
        val from = LocalDate.parse(a[3]).atStartOfDay()
        val to = LocalDate.parse(a[4]).atStartOfDay()
        val fromSub = a[6].toInt()
        val toSub = a[8].toInt()
        val trips = seed.schedules.filter {
            it.companyId == a[0].toInt() && !store.departure(it).isBefore(from) && store.departure(it).isBefore(to)
        }
        return json(trips.flatMap { schedule -> store.liveTickets(schedule.id).map { schedule to it } }
            .filter { (_, t) -> (fromSub == 0 || t.fromSubPlaceId == fromSub) && (toSub == 0 || t.toSubPlaceId == toSub) }
            .sortedWith(compareBy({ store.departure(it.first) }, { it.second.seatNumber }))
            .map { (schedule, t) ->
                val coach = store.coach(schedule)
                mapOf("CoachCode" to coach.number, "CoachType" to coach.typeName, "CustomerName" to t.customerName,
                    "CustomerContact" to t.customerContact, "DepartureDateTime" to store.departure(schedule).format(DATE_TIME),
                    "FromSubPlaceName" to seed.subPlace(t.fromSubPlaceId).name, "ToSubPlaceName" to seed.subPlace(t.toSubPlaceId).name,
                    "InvoiceNumber" to t.orderNo, "TicketCode" to t.code, "SeatNumber" to t.seatNumber, "SoldBy" to t.soldBy,
                    "PurchaseDateTime" to t.soldAt.format(DATE_TIME), "TicketPrice" to t.price, "Currency" to t.currency,
                    "PaymentMode" to t.paymentMode, "SubTransactionID" to t.subTransactionId, "TransStatus" to transStatus(t),
                    "Source" to "Counter", "Status" to 0, "Message" to "")
            })
    }

    private fun manifestWithSummary(call: Call): okhttp3.mockwebserver.MockResponse {
        val schedule = ownSchedule(call, call.args[0]) ?: return status(404)
        val tickets = store.liveTickets(schedule.id).sortedBy { it.seatNumber }
        fun pickup(t: Ticket) = seed.subPlace(t.fromSubPlaceId).name
        fun dropOff(t: Ticket) = seed.subPlace(t.toSubPlaceId).name
        return json(mapOf(
            "TotalSeat" to store.coach(schedule).seats.size, "TotalPassenger" to tickets.size,
            "Pickup" to tickets.groupBy(::pickup).map { (place, ts) -> mapOf("PickupLocation" to place, "NumberOfPassenger" to ts.size) },
            "DropOff" to tickets.groupBy(::dropOff).map { (place, ts) -> mapOf("DropOffLocation" to place, "NumberOfPassenger" to ts.size) },
            "Pickup_DropOff" to tickets.groupBy { pickup(it) to dropOff(it) }.map { (route, ts) ->
                mapOf("PickupLocation" to route.first, "DropOffLocation" to route.second, "NumberOfPassenger" to ts.size)
            },
            "Manifest" to tickets.map { manifestRow(schedule, it) },
            "ManifestGroupByDeparture" to tickets.groupBy(::pickup).map { (place, ts) ->
                mapOf("PickupLocation" to place, "Manifest" to ts.map { manifestRow(schedule, it) })
            }
        ))
    }

    private fun manifestRow(schedule: Schedule, t: Ticket): Map<String, Any> {
        val departure = store.departure(schedule)
        return mapOf(
            "TicketCode" to t.code, "InvoiceNumber" to t.orderNo, "SeatNumber" to t.seatNumber, "CustomerName" to t.customerName,
            "CustomerContact" to t.customerContact, "CustomerNRIC" to t.customerNric, "CustomerPassport" to t.customerPassport,
            "PassengerGender" to t.gender, "FromSubPlaceID" to t.fromSubPlaceId, "FromSubPlaceName" to seed.subPlace(t.fromSubPlaceId).name,
            "ToSubPlaceID" to t.toSubPlaceId, "ToSubPlaceName" to seed.subPlace(t.toSubPlaceId).name, "SoldBy" to t.soldBy,
            "DepartureDate" to departure.format(DATE), "DepartureTime" to departure.format(TIME), "BusNo" to store.coach(schedule).number,
            "CompanyName" to seed.company(schedule.companyId).name, "CoachTypeName" to store.coach(schedule).typeName,
            "TicketPrice" to t.price, "Currency" to t.currency, "PaymentMode" to t.paymentMode, "TransStatus" to transStatus(t),
            "ReserveID" to t.reserveId, "PurchaseDateTime" to t.soldAt.format(DATE_TIME), "SubTransactionID" to t.subTransactionId
        )
    }

    /** The passengers of one trip, as the booking list, the driver manifest and the way bill show them. */
    private fun bookings(call: Call): okhttp3.mockwebserver.MockResponse {
        val schedule = ownSchedule(call, call.args[0]) ?: return status(404)
        return json(store.liveTickets(schedule.id).sortedBy { it.seatNumber }.map { bookingDetail(schedule, it) })
    }

    internal fun bookingDetail(schedule: Schedule, t: Ticket): Map<String, Any> {
        val from = seed.subPlace(t.fromSubPlaceId)
        val to = seed.subPlace(t.toSubPlaceId)
        return mapOf(
            "CoachScheduleID" to schedule.id, "CoachSeatID" to t.seatId, "SeatNumber" to t.seatNumber, "TicketCode" to t.code,
            "InvoiceNumber" to t.orderNo, "TransactionID" to t.transactionId, "SubTransactionID" to t.subTransactionId,
            "CustomerName" to t.customerName, "CustomerContact" to t.customerContact, "CustomerNRIC" to t.customerNric,
            "PassengerGender" to t.gender, "PassengerType" to "Adult", "FromSubPlaceID" to from.id, "FromSubPlaceName" to from.name,
            "FromSubPlaceNameOTH" to from.nameOth, "ToSubPlaceID" to to.id, "ToSubPlaceName" to to.name, "ToSubPlaceNameOTH" to to.nameOth,
            "SoldBy" to t.soldBy, "PurchaseDate" to t.soldAt.format(DATE_TIME), "Currency" to t.currency,
            "TicketPrice" to "%.2f".format(t.price), "TicketPriceValue" to t.price, "PaymentMode" to t.paymentMode,
            "ReserveID" to t.reserveId, "Downpayment" to t.downPayment, "TransStatus" to transStatus(t), "isCounterSale" to true,
            "BusNo" to store.coach(schedule).number, "CompanyName" to seed.company(schedule.companyId).name,
            "DepartureDateTime" to store.departure(schedule).format(DATE_TIME), "PickupDescription" to from.name,
            "DropOffDescription" to to.name, "AttendanceStatus" to if (t.checkedInAt != null) "Checked" else ""
        )
    }

    /**
     * The company's trips departing from [fromDate] until [toDate] (yyyy-MM-dd), for a device of the company to sell
     * offline: each with its seats as they are now, the bookings already made on it and its stops in order.
     */
    private fun offlineSchedules(call: Call): okhttp3.mockwebserver.MockResponse {
        val (companyId, fromDate, toDate, loginId) = call.args
        if (seed.user(loginId)?.companyId != companyId.toInt()) return status(403)
        val from = LocalDate.parse(fromDate).atStartOfDay()
        val to = LocalDate.parse(toDate).atStartOfDay()
        return json(seed.schedules.filter {
            it.companyId == companyId.toInt() && !store.departure(it).isBefore(from) && store.departure(it).isBefore(to)
        }.sortedBy { store.departure(it) }.map { schedule ->
            val tickets = store.liveTickets(schedule.id)
            Selling(backend).scheduleJson(schedule) + mapOf(
                "CoachSeats" to store.coach(schedule).seats.map { seat ->
                    val t = tickets.firstOrNull { it.seatId == seat.id }
                    val blocked = (schedule.id to seat.id) in store.blockedSeats
                    mapOf("CoachScheduleID" to schedule.id, "CoachSeatID" to seat.id, "SeatNumber" to seat.number, "Deck" to seat.deck,
                        "SeatPositionX" to seat.y + 1, "SeatPositionY" to ('A' + seat.x).toString(),
                        "SeatStatus" to when { t?.status == TicketStatus.SOLD -> 1; t != null -> 2; blocked -> 6; else -> 0 },
                        "isBlocked" to blocked, "isCounterSale" to (t != null), "TransactionID" to (t?.transactionId ?: 0),
                        "SubTransactionID" to (t?.subTransactionId ?: 0), "CuatomerName" to (t?.customerName ?: ""),
                        "CustomerContact" to (t?.customerContact ?: ""), "SeatSoldBy" to (t?.soldBy ?: ""))
                },
                "BookingDetails" to tickets.map { bookingDetail(schedule, it) },
                "CoachScheduleSequence" to listOf(schedule.fromSubPlaceId, schedule.toSubPlaceId).mapIndexed { i, sub ->
                    mapOf("FromPlaceID" to seed.placeOf(sub).id, "FromSubPlaceID" to sub, "SequenceNumber" to i + 1)
                }
            )
        })
    }

    /**
     * Records the sales a device made offline, each once (by its offline ticket id): a ticket per passenger on the
     * seat sold, or on free seating when the trip has no seat for it, dated at the device's time or, with none sent, when
     * received. A sale whose seat was sold meanwhile is refused.
     */
    private fun uploadOfflineSales(call: Call): okhttp3.mockwebserver.MockResponse {
        val companyId = call.body["CompanyID"].asInt
        if (seed.user(call.body["LoginID"].asString)?.companyId != companyId) return message(false, "Login ID is not of company $companyId")
        val refused = mutableListOf<String>()
        var received = 0
        call.body["SalesData"].asJsonArray.map { it.asJsonObject }.forEach { sale ->
            val id = sale["OfflineTicketID"].asString
            if (id in receivedOfflineSales) return@forEach
            val schedule = seed.schedules.firstOrNull { it.id == sale["CoachScheduleID"].asInt && it.companyId == companyId }
            val seller = seed.user(sale["LoginID"].asString)?.takeIf { it.companyId == companyId }
            if (schedule == null || seller == null) { refused += "$id: unknown trip or seller"; return@forEach }
            val seats = store.coach(schedule).seats.map { it.id }
            val passengers = sale["OrderDetails"].asJsonArray.map { it.asJsonObject }
            val seatIds = sale["SelectedCoachSeatID"].asString.split(",").filter { it.isNotBlank() }.map { it.trim().toInt() }
            val tickets = try {
                store.record(schedule, seller, passengers.indices.map { i -> seatIds.getOrNull(i)?.takeIf { it in seats } ?: 0 },
                    sale["DeviceDateTime"].asString.takeIf { it.isNotEmpty() }?.let { LocalDateTime.parse(it, DATE_TIME_SECONDS) } ?: LocalDateTime.now())
            } catch (e: SeatTakenException) {
                refused += "$id: seat ${e.seatNumber} is no longer available"; return@forEach
            }
            tickets.zip(passengers).forEach { (t, p) ->
                t.customerName = p["PassengerName"].asString
                t.customerContact = p["PassengerContact"].asString
                t.customerNric = p["PassengerNRIC"].asString
                t.gender = p["PassengerGender"].asString
                t.remark = "Offline sale $id"
            }
            receivedOfflineSales[id] = tickets.map { it.code }
            received++
        }
        return message(refused.isEmpty(), "$received offline sale(s) received" + refused.joinToString("") { "; refused $it" })
    }

    private fun transStatus(t: Ticket) = if (t.status == TicketStatus.RESERVED) "Reserved" else "Sold"

    /**
     * The operator portal's trip manifest (E0 company, E1 branch, E2 schedule id, E3 the print time, E4 login id): an
     * HTML page of the trip's passengers, for the company's own users only.
     */
    private fun manifestPage(call: Call): okhttp3.mockwebserver.MockResponse {
        val companyId = call.query("E0")!!.toInt()
        val user = call.query("E4")?.let { seed.user(it) }
        val schedule = seed.schedules.firstOrNull { it.id == call.query("E2")!!.toInt() }
        if (user == null || user.companyId != companyId || schedule == null || schedule.companyId != companyId) return status(403)
        val coach = store.coach(schedule)
        val rows = store.liveTickets(schedule.id).sortedBy { it.seatNumber }.joinToString("") {
            "<tr><td>${it.seatNumber}</td><td>${it.code}</td><td>${esc(it.customerName)}</td><td>${esc(it.customerContact)}</td>" +
                "<td>${seed.subPlace(it.fromSubPlaceId).name}</td><td>${seed.subPlace(it.toSubPlaceId).name}</td><td>${it.soldBy}</td></tr>"
        }
        return html("<html><head><title>Manifest ${coach.number}</title></head><body>" +
            "<h2>${esc(seed.company(companyId).name)} - Manifest</h2>" +
            "<p>Trip ${coach.number} ${seed.subPlace(schedule.fromSubPlaceId).name} - ${seed.subPlace(schedule.toSubPlaceId).name}, " +
            "${store.departure(schedule).format(DATE_TIME)}</p><p>Printed by ${user.loginId} at ${esc(call.query("E3") ?: "")}</p>" +
            "<table border=\"1\"><tr><th>Seat</th><th>Ticket</th><th>Name</th><th>Contact</th><th>From</th><th>To</th><th>Sold by</th></tr>" +
            rows + "</table><p>Passengers: ${store.liveTickets(schedule.id).size} / ${coach.seats.size}</p></body></html>")
    }

    /** A voucher an agent exchanged its cash for: one code per exchange request. */
    private fun voucherCode(v: VoucherRequest) = v.voucherCode.ifEmpty { "VA%06d".format(v.id) }

    /** The branch's vouchers not used yet that were exchanged by the departure day. */
    private fun voucherCodes(call: Call): okhttp3.mockwebserver.MockResponse {
        val branchId = call.args[0].toInt()
        val day = LocalDate.parse(call.args[1])
        return json(mapOf("Status" to 0, "Message" to "", "VoucherCode" to store.voucherRequests
            .filter { it.branchId == branchId && !it.used && !it.at.toLocalDate().isAfter(day) }
            .map { mapOf("VoucherAgentRequestId" to it.id, "VoucherAgentCodeId" to it.id, "VoucherCode" to voucherCode(it),
                "Value" to it.value, "VoucherDetails" to "${it.bank} ${it.at.format(DATE_TIME)}") }))
    }

    /** Pays part of a trip's takings with the branch's vouchers: each one once, by a user of the branch, on a trip of its company. */
    private fun useVoucherCodes(call: Call): okhttp3.mockwebserver.MockResponse {
        val b = call.body
        val user = seed.user(b["LoginID"].asString)?.takeIf { it.branchId == b["BranchID"].asInt }
            ?: return message(false, "Login ID is not of branch ${b["BranchID"].asInt}")
        val schedule = seed.schedules.firstOrNull { it.id == b["CoachScheduleID"].asInt && it.companyId == user.companyId }
            ?: return message(false, "Unknown trip")
        val ids = b["VoucherCodes"].asJsonArray.map { it.asJsonObject["VoucherAgentCodeId"].asInt }
        val vouchers = ids.map { id -> store.voucherRequests.firstOrNull { it.id == id && it.branchId == user.branchId && !it.used } }
        if (ids.isEmpty() || vouchers.any { it == null }) return message(false, "A voucher is not available")
        vouchers.forEach { it!!.used = true; it.status = "Used" }
        vouchersUsed.getOrPut(schedule.id) { mutableListOf() } += vouchers.map { it!! }
        return message(true, "${vouchers.size} voucher(s) used on ${store.coach(schedule).number}")
    }

    /**
     * The portal's manifest summary of a trip (same query as the manifest page): passengers, takings, the vouchers used
     * on it and what the agent still deposits.
     */
    private fun manifestSummaryPage(call: Call): okhttp3.mockwebserver.MockResponse {
        val companyId = call.query("E0")!!.toInt()
        val user = call.query("E4")?.let { seed.user(it) }
        val schedule = seed.schedules.firstOrNull { it.id == call.query("E2")!!.toInt() }
        if (user == null || user.companyId != companyId || schedule == null || schedule.companyId != companyId) return status(403)
        val tickets = store.liveTickets(schedule.id).filter { it.status == TicketStatus.SOLD }
        val takings = tickets.sumOf { it.price }
        val vouchers = vouchersUsed[schedule.id].orEmpty()
        val currency = store.fare(schedule).currency
        fun money(v: Double) = "$currency %.2f".format(v)
        return html("<html><head><title>Manifest summary ${store.coach(schedule).number}</title></head><body>" +
            "<h2>${esc(seed.company(companyId).name)} - Manifest summary</h2>" +
            "<p>Trip ${store.coach(schedule).number}, ${store.departure(schedule).format(DATE_TIME)}</p><table border=\"1\">" +
            "<tr><td>Passengers</td><td>${tickets.size} / ${store.coach(schedule).seats.size}</td></tr>" +
            "<tr><td>Ticket sales</td><td>${money(takings)}</td></tr>" +
            vouchers.joinToString("") { "<tr><td>Voucher ${voucherCode(it)}</td><td>${money(it.value)}</td></tr>" } +
            "<tr><td>Paid with vouchers</td><td>${money(vouchers.sumOf { it.value })}</td></tr>" +
            "<tr><td>To deposit</td><td>${money(takings - vouchers.sumOf { it.value })}</td></tr></table></body></html>")
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val DATE_TIME_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")
    }
}
