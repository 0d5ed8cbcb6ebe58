// The backend stand-in's one in-memory store: what the selling jobs (and the seed) write, every job's calls read.
package com.zennetro.eima.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

enum class TicketStatus { SOLD, RESERVED, CANCELLED }

/** One seat (or, on free seating, one passenger) of an order. */
class Ticket(
    val code: String,
    val orderNo: String,
    val transactionId: Int,
    val subTransactionId: Int,
    var scheduleId: Int,
    var seatId: Int,
    var seatNumber: String,
    var fromSubPlaceId: Int,
    var toSubPlaceId: Int,
    val soldBy: String,
    val soldAt: LocalDateTime,
    var price: Double,
    val currency: String,
    var status: TicketStatus
) {
    var customerName = ""
    var customerContact = ""
    var customerNric = ""
    var customerPassport = ""
    var nationality = ""
    var gender = ""
    var dob = ""
    var priceTypeName = ""
    var paymentMode = "Cash"
    var discount = 0.0
    var surcharge = 0.0
    var downPayment = 0.0
    var reserveId = 0
    var remark = ""
    var physicalNo = ""
    var csd = false
    /** When an unpaid reservation lets its seat go. */
    var releaseAt: LocalDateTime? = null
    var checkedInAt: LocalDateTime? = null
    var boardedAt: LocalDateTime? = null
    var refund = 0.0
    var cancelReason = ""
    var cancelledAt: LocalDateTime? = null
}

/** A parcel item checked in at a branch: status 2 at its destination, 5 on the way. */
class ParcelCheckIn(val itemId: Int, val subPlaceId: Int, val statusId: Int, val loginId: String, val at: LocalDateTime)

/** A meal of a ticket, at a restaurant: sold with the ticket (express sale) or served on the ticket's scan, until claimed. */
class Meal(val id: Int, val ticket: Ticket, val restaurant: Restaurant, val item: MenuItem) {
    var claimedBy = ""
    var claimedAt: LocalDateTime? = null
    /** The text of the meal's QR code: <coach code item id>_<meal id>. */
    val qrCode get() = "${item.coachCodeItemId}_$id"
}

/** An activation code generated for [loginId] by an internal user; bound to the first device that logs in with it. */
class ActivationCode(val loginId: String, val code: String, val generatedBy: String, val at: LocalDateTime) {
    var deviceId = ""
}

/** A voucher agent's (branch's) request to exchange cash, sent by bank transfer, for vouchers. */
class VoucherRequest(
    val id: Int, val branchId: Int, val loginId: String, val value: Double, val bank: String, val note: String,
    val deviceDateTime: String, val at: LocalDateTime
) {
    var status = "Pending"
    var voucherCode = ""
    var used = false
}

/** A ticket moved to another seat or trip (a swap or transfer): where it was, where it went, who moved it and when. */
class SeatTransfer(
    val ticket: Ticket,
    val oriScheduleId: Int, val oriSeatNumber: String, val oriPrice: Double,
    val newScheduleId: Int, val newSeatNumber: String, val newPrice: Double,
    val by: String, val at: LocalDateTime, val topUp: Double = 0.0, val surcharge: Double = 0.0
)

/** One ticket forwarded on WhatsApp by a counter. */
class WhatsappForward(val companyId: Int, val loginId: String, val at: LocalDateTime)

/** An instalment an agent submitted on a claim bill; [approvedAt] is null while it waits for approval. */
class ClaimInstallment(val id: Int, val claimId: Int, val amount: Double, val remark: String, val by: String, val submittedAt: LocalDateTime) {
    var approvedAt: LocalDateTime? = null
}

class SeatTakenException(val seatNumber: String) : RuntimeException("Seat $seatNumber is not available")

class Store(val seed: Seed) {
    val tickets = mutableListOf<Ticket>()
    /** (schedule id, seat id) of the seats blocked by a counter. */
    val blockedSeats = mutableSetOf<Pair<Int, Int>>()
    val parcelCheckIns = mutableListOf<ParcelCheckIn>()
    /** (company id, number) of the physical ticket stock taken out of use. */
    val disabledPhysicalTickets = mutableSetOf<Pair<Int, String>>()
    private val startedAt = LocalDateTime.now()
    /** Every swap and transfer of a seat, oldest first (transferSeat and TransferReservedSeat add one per ticket moved). */
    val transfers = mutableListOf<SeatTransfer>()
    val whatsappForwards = mutableListOf<WhatsappForward>()
    val claimInstallments = mutableListOf<ClaimInstallment>()
    private var lastTransaction = 10000
    private var lastReserve = 500
    private var lastSubTransaction = 50000
    /** Passwords changed since the seed, by login id. */
    private val passwords = mutableMapOf<String, String>()
    val activationCodes = mutableListOf<ActivationCode>()
    val meals = mutableListOf<Meal>()
    private var lastMeal = 400000
    val voucherRequests = mutableListOf<VoucherRequest>()

    init {
        seed.tickets.forEach { t ->
            val schedule = schedule(t.scheduleId)
            val seat = coach(schedule).seats.first { it.number == t.seatNumber }
            record(schedule, seed.user(t.soldBy)!!, listOf(seat.id), LocalDate.now().plusDays(t.soldDay.toLong()).atTime(9, 0), TicketStatus.valueOf(t.status)).single().apply {
                customerName = t.customerName
                customerContact = t.customerContact
                customerNric = t.customerNric
            }
        }
        seed.whatsappForwards.forEach { whatsappForwards += WhatsappForward(it.companyId, it.loginId, LocalDate.now().plusDays(it.day.toLong()).atTime(10, 0)) }
        seed.agentClaims.forEach { c ->
            c.installments.forEach { i ->
                claimInstallments += ClaimInstallment(claimInstallments.size + 1, c.id, i.amount, i.remark, i.by, LocalDate.now().plusDays(i.day.toLong()).atTime(11, 0))
                    .apply { approvedAt = i.approveDay?.let { LocalDate.now().plusDays(it.toLong()).atTime(15, 0) } }
            }
        }
        seed.meals.forEach { m ->
            val ticket = liveTickets(m.scheduleId).first { it.seatNumber == m.seatNumber }
            val restaurant = seed.restaurants.first { r -> r.menu.any { it.coachCodeItemId == m.coachCodeItemId } }
            meals += Meal(m.id, ticket, restaurant, restaurant.menu.first { it.coachCodeItemId == m.coachCodeItemId }).apply {
                if (m.claimedDay != null) {
                    claimedBy = m.claimedBy
                    claimedAt = LocalDate.now().plusDays(m.claimedDay.toLong()).atTime(12, 0)
                }
            }
            lastMeal = maxOf(lastMeal, m.id)
        }
    }

    fun password(user: User) = passwords[user.loginId] ?: user.password
    fun changePassword(user: User, password: String) { passwords[user.loginId] = password }

    /** Whether [code] was generated for [loginId] and is unused or bound to [deviceId]; an unused one is bound to it. */
    fun useActivationCode(loginId: String, code: String, deviceId: String): Boolean {
        val generated = activationCodes.firstOrNull {
            it.loginId.equals(loginId, true) && it.code == code && (it.deviceId.isEmpty() || it.deviceId == deviceId)
        } ?: return false
        generated.deviceId = deviceId
        return true
    }

    /** Records a meal of [itemId] sold with [ticket], served by restaurant [restaurantId] to the ticket's coach. */
    fun sellMeal(ticket: Ticket, restaurantId: Int, itemId: Int): Meal {
        val restaurant = seed.restaurants.first { it.id == restaurantId }
        val coachId = schedule(ticket.scheduleId).coachId
        return Meal(++lastMeal, ticket, restaurant, restaurant.menu.first { it.itemId == itemId && it.coachId == coachId })
            .also { meals += it }
    }

    fun schedule(id: Int) = seed.schedules.first { it.id == id }
    fun schedule(guid: String) = seed.schedules.first { it.guid.equals(guid, true) }
    fun coach(schedule: Schedule) = seed.coaches.first { it.id == schedule.coachId }
    fun departure(schedule: Schedule): LocalDateTime = schedule.inMinutes?.let { startedAt.plusMinutes(it.toLong()) }
        ?: LocalDate.now().plusDays(schedule.day.toLong()).atTime(LocalTime.parse(schedule.time))
    fun fare(schedule: Schedule) = seed.prices.first {
        it.companyId == schedule.companyId && it.fromSubPlaceId == schedule.fromSubPlaceId && it.toSubPlaceId == schedule.toSubPlaceId
    }

    /** The tickets of a trip that still hold their seat (sold or reserved). */
    fun liveTickets(scheduleId: Int) = tickets.filter { it.scheduleId == scheduleId && it.status != TicketStatus.CANCELLED }

    fun seatTaken(scheduleId: Int, seatId: Int) =
        (scheduleId to seatId) in blockedSeats || liveTickets(scheduleId).any { it.seatId == seatId }

    /** Seats of the trip neither taken nor blocked; on free seating, the places left of the coach's capacity. */
    fun seatsLeft(schedule: Schedule): Int {
        val coach = coach(schedule)
        return if (coach.seats.isEmpty()) coach.capacity - liveTickets(schedule.id).size
        else coach.seats.count { !seatTaken(schedule.id, it.id) }
    }

    /** The tickets of a ticket code, or all tickets of an order number. */
    fun find(codeOrOrder: String) = tickets.filter { it.code.equals(codeOrOrder, true) || it.orderNo.equals(codeOrOrder, true) }

    /**
     * Records one order on [schedule]: a ticket per seat id (0 for a passenger on free seating), at the trip's fare.
     * Refused as a whole, with nothing written, when one of the seats is blocked or already sold or reserved.
     */
    fun record(
        schedule: Schedule, seller: User, seatIds: List<Int>, at: LocalDateTime = LocalDateTime.now(),
        status: TicketStatus = TicketStatus.SOLD
    ): List<Ticket> {
        val seats = coach(schedule).seats
        seatIds.filter { it != 0 && seatTaken(schedule.id, it) }.forEach { id -> throw SeatTakenException(seats.first { it.id == id }.number) }
        val transaction = ++lastTransaction
        val reserveId = if (status == TicketStatus.RESERVED) ++lastReserve else 0
        val fare = fare(schedule)
        return seatIds.mapIndexed { i, seatId ->
            Ticket(
                "T%07d".format(transaction * 10 + i), "INV%06d".format(transaction), transaction, ++lastSubTransaction, schedule.id, seatId,
                seats.firstOrNull { it.id == seatId }?.number ?: "", schedule.fromSubPlaceId, schedule.toSubPlaceId,
                seller.loginId, at, fare.ticketCost, fare.currency, status
            ).also { it.reserveId = reserveId }
        }.also { tickets += it }
    }
}
