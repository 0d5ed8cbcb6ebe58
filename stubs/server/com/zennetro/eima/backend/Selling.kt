// Backend stand-in: the endpoints of Online selling, over the shared store.
package com.zennetro.eima.backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Selling(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store
    private val seed get() = backend.seed

    override val routes: Map<String, Route> = mapOf(
        "getCoachScheduleAR" to Route("GET", 10, true) { schedules(it) },
        "getCoachSeat" to Route("GET", 1, true) { seats(it) },
        "getCounterSurcharge" to Route("GET", 1, true) { surcharges(it) },
        "getPaymentOption" to Route("GET", 2, false) { paymentOptions(it) },
        "PurchaseTicket" to Route("POST", 0, true) { purchase(it) },
        "PurchaseTicketPATAS" to Route("POST", 0, true) { purchaseWithMeals(it) },
        "reserveSeat" to Route("POST", 0, true) { reserve(it) },
        "getReservedTicketDownpayment" to Route("POST", 0, true) { downPayment(it) },
        "purchaseReservedTicket" to Route("POST", 0, true) { purchaseReserved(it) },
        "transferSeat" to Route("POST", 0, true) { transfer(it, TicketStatus.SOLD) },
        "TransferReservedSeat" to Route("POST", 0, true) { transfer(it, TicketStatus.RESERVED) },
        "blockSeat" to Route("POST", 0, true) { block(it, true) },
        "unblockSeat" to Route("POST", 0, true) { block(it, false) }
    )

    /** The company's trips between the two sub-places (0: any) departing on the days from fromDate to toDate. */
    private fun schedules(call: Call): MockResponse {
        val a = call.args
        val companyId = a[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        val from = LocalDate.parse(a[2])
        val to = LocalDate.parse(a[3])
        val fromSub = a[5].toInt()
        val toSub = a[7].toInt()
        return json(seed.schedules.filter {
            it.companyId == companyId && (fromSub == 0 || it.fromSubPlaceId == fromSub) && (toSub == 0 || it.toSubPlaceId == toSub) &&
                store.departure(it).toLocalDate().let { d -> !d.isBefore(from) && !d.isAfter(to) }
        }.sortedBy { store.departure(it) }.map { scheduleJson(it) })
    }

    /** A trip as the app's TOCoachSchedule reads it, with the seats left and the fare. */
    fun scheduleJson(s: Schedule): Map<String, Any?> {
        val coach = store.coach(s)
        val fare = store.fare(s)
        val from = seed.subPlace(s.fromSubPlaceId)
        val to = seed.subPlace(s.toSubPlaceId)
        val fromPlace = seed.placeOf(s.fromSubPlaceId)
        val toPlace = seed.placeOf(s.toSubPlaceId)
        return mapOf(
            "CoachID" to coach.id, "CoachNumber" to coach.number, "CoachTypeID" to coach.typeId, "CoachTypeName" to coach.typeName,
            "CoachScheduleID" to s.id, "ScheduleGUID" to s.guid, "SequenceGUID" to s.sequenceGuid, "AutoSeat" to s.autoSeat,
            "DepartureDateTime" to store.departure(s).format(MINUTES),
            "TotalSeat" to coach.seats.size, "Availability" to store.seatsLeft(s), "TotalSeatSold" to store.liveTickets(s.id).size,
            "SeatCapacityFreeSeat" to coach.capacity, "UnlimitedSeat" to if (coach.seats.isEmpty()) 1 else 0, "CompanyName" to seed.company(s.companyId).name,
            "FromPlaceID" to fromPlace.id, "FromPlaceName" to fromPlace.name, "FromSubPlaceID" to from.id, "FromSubPlaceAddID" to from.id,
            "FromSubPlaceName" to from.name, "FromSubPlaceLatitude" to from.latitude.toString(), "FromSubPlaceLongitude" to from.longitude.toString(),
            "ToPlaceID" to toPlace.id, "ToPlaceName" to toPlace.name, "ToSubPlaceID" to to.id, "ToSubPlaceAddID" to to.id,
            "ToSubPlaceName" to to.name, "ToSubPlaceLatitude" to to.latitude.toString(), "ToSubPlaceLongitude" to to.longitude.toString(),
            "Currency" to fare.currency, "TicketCost" to fare.ticketCost, "TicketCostCSD" to fare.ticketCostCsd,
            "PhysicalCoachNumber" to coach.number, "DownPaymentType" to s.downPaymentType, "DownPaymentValue" to s.downPaymentValue,
            "ExtraPrice" to listOf<Any>(), "CounterDiscount" to listOf<Any>()
        )
    }

    /** The seats of a trip with their state: 0 free, 1 sold, 2 reserved, 6 blocked. */
    private fun seats(call: Call): MockResponse {
        val schedule = seed.schedules.firstOrNull { it.id == call.args[0].toInt() } ?: return status(404)
        if (schedule.companyId != call.user!!.companyId) return status(403)
        val tickets = store.liveTickets(schedule.id)
        return json(store.coach(schedule).seats.map { seat ->
            val t = tickets.firstOrNull { it.seatId == seat.id }
            val blocked = (schedule.id to seat.id) in store.blockedSeats
            mapOf(
                "CoachScheduleID" to schedule.id, "CoachSeatID" to seat.id, "SeatNumber" to seat.number, "Deck" to seat.deck, "DeckName" to "Deck ${seat.deck}",
                "SeatPositionX" to seat.y + 1, "SeatPositionY" to ('A' + seat.x).toString(),
                "SeatStatus" to when { t?.status == TicketStatus.SOLD -> 1; t != null -> 2; blocked -> 6; else -> 0 },
                "isBlocked" to blocked, "isCounterSale" to (t != null), "isCSD" to (t?.csd == true),
                "TransactionID" to (t?.transactionId ?: 0), "SubTransactionID" to (t?.subTransactionId ?: 0),
                "ReservedID" to (t?.reserveId ?: 0), "CuatomerName" to (t?.customerName ?: ""),
                "CustomerContact" to (t?.customerContact ?: ""), "CustomerGender" to (t?.gender ?: ""), "SeatSoldBy" to (t?.soldBy ?: ""),
                "FromSubPlaceName" to seed.subPlace(schedule.fromSubPlaceId).name, "ToSubPlaceName" to seed.subPlace(schedule.toSubPlaceId).name
            )
        })
    }

    private fun surcharges(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        return json(seed.company(companyId).surcharges.mapIndexed { i, v -> mapOf("SurchargeID" to i + 1, "SurchargeValue" to v) })
    }

    /** The payment modes of a company's counters at a boarding sub-place (where its trips start). */
    private fun paymentOptions(call: Call): MockResponse {
        val subPlaceId = call.args[0].toInt()
        val company = seed.companies.firstOrNull { it.id == call.args[1].toInt() }
        if (company == null || seed.schedules.none { it.companyId == company.id && it.fromSubPlaceId == subPlaceId })
            return json(mapOf("Status" to -1, "Message" to "No payment option for this place", "PaymentOption" to listOf<Any>()))
        return json(mapOf("Status" to 0, "Message" to "", "PaymentOption" to company.paymentOptions.map { mapOf("Name" to it) }))
    }

    /**
     * Sells the seats of SelectedCoachSeatID on the trip (or, on free seating, one place a passenger of OrderDetails):
     * tickets with their codes under one order number. A seat taken meanwhile refuses the whole order.
     */
    private fun purchase(call: Call): MockResponse {
        val order = checkOrder(call) { return it }
        val (schedule, seatIds) = order
        val body = call.body
        val passengers = body.get("OrderDetails")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: listOf()
        val surcharge = body.num("CounterSurcharge")
        if (surcharge != 0.0 && surcharge !in seed.company(schedule.companyId).surcharges)
            return purchased(-1, "Counter surcharge $surcharge is not set for this company")
        // On free seating the seat ids only count the places (the express sale numbers them 1..n).
        val ids = if (store.coach(schedule).seats.isEmpty()) List(maxOf(passengers.size, seatIds.size, 1)) { 0 } else seatIds
        if (ids.isEmpty()) return purchased(-1, "No seat selected")
        if (ids.first() == 0 && ids.size > store.seatsLeft(schedule)) return purchased(-1, "Only ${store.seatsLeft(schedule)} seats left on this trip")
        val tickets = try {
            store.record(schedule, call.user!!, ids)
        } catch (e: SeatTakenException) {
            return purchased(-1, e.message!!)
        }
        val csd = body.int("CSDCount")
        tickets.forEachIndexed { i, t ->
            t.customerName = body.str("CustomerName")
            t.customerContact = body.str("CustomerContact")
            t.customerNric = body.str("CustomerNRIC")
            t.dob = body.str("CustomerDOB")
            t.gender = body.str("CustomerGender")
            t.paymentMode = body.str("PaymentMode").ifEmpty { "Cash" }
            t.remark = body.str("Remark")
            t.surcharge = surcharge
            t.discount = if (passengers.isEmpty()) body.num("CounterDiscount") else body.num("CounterDiscount") / tickets.size
            t.csd = i < csd
            passengers.getOrNull(i)?.let { p ->
                t.customerName = p.str("PassengerName")
                t.customerContact = p.str("PassengerContact")
                t.customerNric = p.str("PassengerNRIC")
                t.customerPassport = p.str("PassengerPassport")
                t.nationality = p.str("PassengerNationality")
                t.gender = p.str("PassengerGender")
                t.dob = p.str("PassengerDOB")
                t.priceTypeName = p.str("PassengerType")
                t.csd = p.str("PassengerType").equals("child", true)
                if (p.str("PassengerType").equals("infant", true)) t.price = 0.0
                if (p.num("ExtraTicketCost") > 0) t.price = if (t.csd) p.num("ExtraTicketCostCSD") else p.num("ExtraTicketCost")
            }
            if (t.csd) t.price = store.fare(schedule).ticketCostCsd
            if (body.bool("BDB")) t.price = 0.0
            t.price = t.price - t.discount + surcharge
        }
        return json(mapOf(
            "Status" to 0, "Message" to "Purchase successful", "TransactionID" to tickets.first().transactionId,
            "CoachSeatID" to tickets.joinToString(",") { it.seatId.toString() }, "OrderNumber" to tickets.first().orderNo
        ))
    }

    /**
     * The express sale with meals: the seats of OrderDetails (a line a meal, or a seat without one) are sold, and each
     * meal is recorded for its seat's ticket, to be claimed at the restaurant. A meal not served on the coach refuses all.
     */
    private fun purchaseWithMeals(call: Call): MockResponse {
        val (schedule, _) = checkOrder(call) { return it }
        val lines = call.body.getAsJsonArray("OrderDetails").map { it.asJsonObject }
        val seats = store.coach(schedule).seats
        val seatIds = lines.map { it.int("CoachSeatID") }.distinct()
        seatIds.firstOrNull { id -> seats.none { it.id == id } }?.let { return purchased(-1, "Seat $it is not on this coach") }
        val meals = lines.filter { it.int("ItemID") != 0 }
        meals.firstOrNull { line ->
            seed.restaurants.none { r ->
                r.id == line.int("RestaurantID") && r.companyId == schedule.companyId &&
                    r.menu.any { it.itemId == line.int("ItemID") && it.coachId == schedule.coachId }
            }
        }?.let { return purchased(-1, "${it.str("ItemName")} is not served on this coach") }
        val surcharge = call.body.num("CounterSurcharge")
        if (surcharge != 0.0 && surcharge !in seed.company(schedule.companyId).surcharges)
            return purchased(-1, "Counter surcharge $surcharge is not set for this company")
        val tickets = try {
            store.record(schedule, call.user!!, seatIds)
        } catch (e: SeatTakenException) {
            return purchased(-1, e.message!!)
        }
        tickets.forEach { it.surcharge = surcharge; it.price += surcharge }
        meals.forEach { line -> store.sellMeal(tickets.first { it.seatId == line.int("CoachSeatID") }, line.int("RestaurantID"), line.int("ItemID")) }
        return json(mapOf(
            "Status" to 0, "Message" to "Purchase successful", "TransactionID" to tickets.first().transactionId,
            "CoachSeatID" to tickets.joinToString(",") { it.seatId.toString() }, "OrderNumber" to tickets.first().orderNo
        ))
    }

    /**
     * Reserves the seats until ReleaseDateTime, with DownpaymentPerTicket paid on each: the seats are taken until the
     * reservation is paid or released. Company 304 takes reservations only until 3 hours before departure.
     */
    private fun reserve(call: Call): MockResponse {
        val (schedule, seatIds) = checkOrder(call) { return it }
        val body = call.body
        val release = LocalDateTime.parse(body.str("ReleaseDateTime"), SECONDS)
        val fare = store.fare(schedule)
        val downPayment = body.num("DownpaymentPerTicket")
        when {
            seatIds.isEmpty() -> return message(false, "No seat selected")
            schedule.companyId == 304 && LocalDateTime.now().plusHours(3).isAfter(store.departure(schedule)) ->
                return message(false, "Reservations close 3 hours before departure")
            release.isBefore(LocalDateTime.now()) || release.isAfter(store.departure(schedule)) ->
                return message(false, "The release time must be between now and the departure")
            downPayment < 0 || downPayment > fare.ticketCost -> return message(false, "Invalid down payment")
        }
        val tickets = try {
            store.record(schedule, call.user!!, seatIds, status = TicketStatus.RESERVED)
        } catch (e: SeatTakenException) {
            return message(false, e.message!!)
        }
        val csd = body.int("CSDCount")
        tickets.forEachIndexed { i, t ->
            t.customerName = body.str("CustomerName")
            t.customerContact = body.str("CustomerContact")
            t.customerNric = body.str("CustomerNRIC")
            t.gender = body.str("PassengerGender")
            t.paymentMode = body.str("PaymentMode").ifEmpty { "Cash" }
            t.csd = i < csd
            if (t.csd) t.price = fare.ticketCostCsd
            t.downPayment = downPayment
            t.releaseAt = release
        }
        val from = seed.subPlace(schedule.fromSubPlaceId)
        val to = seed.subPlace(schedule.toSubPlaceId)
        return json(mapOf(
            "Status" to 0, "Message" to "Seats reserved",
            "TotalBookingFee" to money(fare.currency, tickets.sumOf { it.downPayment }),
            "TotalRemainingFee" to money(fare.currency, tickets.sumOf { it.price - it.downPayment }),
            "Details" to tickets.map { t ->
                mapOf(
                    "ReserveID" to t.reserveId, "SeatNo" to t.seatNumber, "CustomerName" to t.customerName, "CustomerContact" to t.customerContact,
                    "DepartureDate" to store.departure(schedule).format(MINUTES), "ReleaseDateTime" to release.format(MINUTES),
                    "FromPlace" to seed.placeOf(from.id).name, "FromSubPlace" to from.name, "ToPlace" to seed.placeOf(to.id).name, "ToSubPlace" to to.name,
                    "AgentName" to call.user.name, "BookingFee" to money(fare.currency, t.downPayment),
                    "RemainingFee" to money(fare.currency, t.price - t.downPayment), "PassengerGender" to t.gender, "PaymentMode" to t.paymentMode
                )
            }
        ))
    }

    /** The reservations of the trip holding the seats of SelectedCoachSeatID (all of them, or a refusal). */
    private inline fun reservations(call: Call, refuse: (MockResponse) -> Nothing): List<Ticket> {
        val (schedule, seatIds) = checkOrder(call) { refuse(it) }
        return seatIds.map { id ->
            store.liveTickets(schedule.id).firstOrNull { it.seatId == id && it.status == TicketStatus.RESERVED }
                ?: refuse(purchased(-1, "Seat ${store.coach(schedule).seats.first { it.id == id }.number} is not reserved"))
        }
    }

    /** What was paid down on the reserved seats, and the balance left to pay. */
    private fun downPayment(call: Call): MockResponse {
        val tickets = reservations(call) { return it }
        val paid = tickets.sumOf { it.downPayment }
        return json(mapOf("Status" to 0, "Message" to "", "Currency" to tickets.first().currency,
            "Downpayment" to paid, "Balance" to tickets.sumOf { it.price } - paid))
    }

    /** Pays the balance of the reserved seats: their tickets are sold, under their reservation's order number. */
    private fun purchaseReserved(call: Call): MockResponse {
        val tickets = reservations(call) { return it }
        val body = call.body
        tickets.forEach { t ->
            t.status = TicketStatus.SOLD
            t.customerName = body.str("CustomerName").ifEmpty { t.customerName }
            t.customerContact = body.str("CustomerContact").ifEmpty { t.customerContact }
            t.customerNric = body.str("CustomerNRIC").ifEmpty { t.customerNric }
            t.gender = body.str("CustomerGender").ifEmpty { t.gender }
            t.paymentMode = body.str("PaymentMode").ifEmpty { t.paymentMode }
            t.discount = body.num("CounterDiscount")
            t.price -= t.discount
            t.releaseAt = null
        }
        return json(mapOf(
            "Status" to 0, "Message" to "Reserved tickets paid", "TransactionID" to tickets.first().transactionId,
            "CoachSeatID" to tickets.joinToString(",") { it.seatId.toString() }, "OrderNumber" to tickets.first().orderNo
        ))
    }

    /**
     * Moves the tickets of the original seats ([status]: sold or reserved) to the new seats of another trip of the
     * company: the old seats are freed, the new ones taken. The fare difference is returned as the top-up to collect.
     */
    private fun transfer(call: Call, status: TicketStatus): MockResponse {
        val body = call.body
        val user = call.user!!
        val refuse = { text: String -> json(mapOf("Status" to -1, "Message" to text, "Currency" to "", "TopUpAmount" to 0.0)) }
        if (!body.str("LoginID").equals(user.loginId, true)) return refuse("Login ID does not match the session")
        val ori = seed.schedules.firstOrNull { it.id == body.int("OriCoachScheduleID") && it.companyId == user.companyId }
        val new = seed.schedules.firstOrNull { it.id == body.int("NewCoachScheduleID") && it.companyId == user.companyId }
        if (ori == null || new == null) return refuse("Trip not found")
        if (store.departure(new).isBefore(LocalDateTime.now())) return refuse("The new trip has departed")
        val oriIds = body.getAsJsonArray("SelectedOriSeatData").map { it.asJsonObject.int("CoachSeatID") }
        val newIds = body.getAsJsonArray("SelectedNewSeatData").map { it.asJsonObject.int("CoachSeatID") }
        if (oriIds.isEmpty() || oriIds.size != newIds.size) return refuse("Select as many new seats as seats to transfer")
        val tickets = oriIds.map { id ->
            store.liveTickets(ori.id).firstOrNull { it.seatId == id && it.status == status }
                ?: return refuse("Seat ${store.coach(ori).seats.firstOrNull { it.id == id }?.number ?: id} is not ${status.name.lowercase()} on the trip")
        }
        val newSeats = newIds.map { id -> store.coach(new).seats.firstOrNull { it.id == id } ?: return refuse("Seat $id is not on this coach") }
        newSeats.firstOrNull { store.seatTaken(new.id, it.id) && !(new.id == ori.id && it.id in oriIds) }?.let { return refuse("Seat ${it.number} is not available") }
        val fare = store.fare(new)
        var topUp = 0.0
        tickets.zip(newSeats).forEach { (t, seat) ->
            val newPrice = (if (t.csd) fare.ticketCostCsd else fare.ticketCost) - t.discount
            topUp += maxOf(0.0, newPrice - t.price)
            store.transfers += SeatTransfer(t, t.scheduleId, t.seatNumber, t.price, new.id, seat.number, maxOf(newPrice, t.price), user.loginId,
                LocalDateTime.now(), maxOf(0.0, newPrice - t.price))
            t.scheduleId = new.id
            t.seatId = seat.id
            t.seatNumber = seat.number
            t.fromSubPlaceId = new.fromSubPlaceId
            t.toSubPlaceId = new.toSubPlaceId
            t.price = maxOf(newPrice, t.price)
            body.getAsJsonArray("SelectedNewSeatData").first().asJsonObject.str("ReleaseDateTime").takeIf { status == TicketStatus.RESERVED && it.isNotEmpty() }
                ?.let { t.releaseAt = LocalDateTime.parse(it, SECONDS) }
        }
        return json(mapOf("Status" to 0, "Message" to "Seats transferred", "Currency" to fare.currency, "TopUpAmount" to topUp))
    }

    /** Blocks free seats of a trip so that nobody can sell them, or unblocks blocked ones. */
    private fun block(call: Call, block: Boolean): MockResponse {
        val body = call.body
        val user = call.user!!
        if (!body.str("LoginID").equals(user.loginId, true)) return message(false, "Login ID does not match the session")
        val schedule = seed.schedules.firstOrNull { it.guid.equals(body.str("ScheduleGUID"), true) && it.companyId == user.companyId }
            ?: return message(false, "Trip not found")
        val seats = body.str("SelectedCoachSeatID").split(',').filter { it.isNotBlank() }.map { id ->
            store.coach(schedule).seats.firstOrNull { it.id == id.trim().toInt() } ?: return message(false, "Seat $id is not on this coach")
        }
        if (seats.isEmpty()) return message(false, "No seat selected")
        seats.forEach { seat ->
            val blocked = (schedule.id to seat.id) in store.blockedSeats
            if (block && store.seatTaken(schedule.id, seat.id)) return message(false, "Seat ${seat.number} is not available")
            if (!block && !blocked) return message(false, "Seat ${seat.number} is not blocked")
        }
        seats.forEach { if (block) store.blockedSeats += schedule.id to it.id else store.blockedSeats -= schedule.id to it.id }
        return message(true, if (block) "Seats blocked" else "Seats unblocked")
    }

    /**
     * The trip and seat ids of an order body, checked: the login is the session's, the trip is of the user's company, the
     * seats are on its coach (a trip under way still sells: the express sale sells on the bus). A refusal goes to [refuse].
     */
    private inline fun checkOrder(call: Call, refuse: (MockResponse) -> Nothing): Pair<Schedule, List<Int>> {
        val body = call.body
        if (!body.str("LoginID").equals(call.user!!.loginId, true)) refuse(purchased(-1, "Login ID does not match the session"))
        val schedule = seed.schedules.firstOrNull { it.id == body.int("CoachScheduleID") && it.companyId == call.user.companyId }
            ?: refuse(purchased(-1, "Trip not found"))
        val seatIds = body.str("SelectedCoachSeatID").split(',').filter { it.isNotBlank() }.map { it.trim().toInt() }
        val seats = store.coach(schedule).seats
        seatIds.firstOrNull { id -> seats.isNotEmpty() && seats.none { it.id == id } }?.let { refuse(purchased(-1, "Seat $it is not on this coach")) }
        return schedule to seatIds
    }

    private fun purchased(status: Int, message: String) =
        json(mapOf("Status" to status, "Message" to message, "TransactionID" to 0, "CoachSeatID" to "", "OrderNumber" to ""))

    companion object {
        val MINUTES: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val SECONDS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        private fun money(currency: String, amount: Double) = "$currency %,.2f".format(amount)
    }
}

private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
private fun JsonObject.num(name: String): Double = str(name).toDoubleOrNull() ?: 0.0
private fun JsonObject.int(name: String): Int = num(name).toInt()
private fun JsonObject.bool(name: String): Boolean = str(name).toBoolean()
