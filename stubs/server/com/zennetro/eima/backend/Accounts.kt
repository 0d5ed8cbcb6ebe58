// Backend stand-in: the endpoints of Account extras, agent vouchers and the restaurant system, over the shared store.
package com.zennetro.eima.backend

import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.mockwebserver.MockResponse

class Accounts(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store
    private val seed get() = backend.seed
    private val random = SecureRandom()

    override val routes: Map<String, Route> = mapOf(
        "changePassword" to Route("POST", 0, true) { changePassword(it) },
        "getAllUsers" to Route("GET", 1, true) { allUsers(it) },
        "generateActivationCode" to Route("GET", 2, false) { generateActivationCode(it.args) },
        "getActivationCode" to Route("GET", 2, false) { activationCodes(it.args) },
        "getCashAgentBalance" to Route("GET", 1, true) { cashAgentBalance(it) },
        "getVoucherInfo" to Route("GET", 1, false) { voucherInfo(it.args[0].toInt()) },
        "requestExchangeVoucher" to Route("POST", 0, false) { requestExchangeVoucher(it) },
        "viewExchangeVoucherHistory" to Route("GET", 1, false) { voucherHistory(it.args[0].toInt()) },
        "getRestaurantData" to Route("GET", 2, true) { restaurantData(it) },
        "getClaimRecord" to Route("GET", 2, true) { claimRecord(it) },
        "getDistributionData" to Route("GET", 3, true) { distributionData(it) },
        "directScanClaimFood" to Route("POST", 0, true) { directScanClaimFood(it) },
        "getClaimRecordPATAS" to Route("GET", 2, true) { claimRecordPatas(it) },
        "directScanClaimFoodPATAS" to Route("POST", 0, true) { directScanClaimFoodPatas(it) },
        "getClaimedMealSummaryPATAS" to Route("GET", 3, true) { claimedMealSummary(it) },
        "getClaimedMealReportPATAS" to Route("GET", 3, true) { claimedMealReport(it) },
        "getClaimedMealReportDetailsPATAS" to Route("GET", 3, true) { claimedMealReportDetails(it) }
    )

    override val pages: Map<String, (Call) -> MockResponse> = mapOf(
        "operator/report_restaurant_summarysimpleversion.aspx" to { summaryPage(it) },
        "operator/report_restaurant_detailssimpleversion.aspx" to { detailsPage(it) }
    )

    /** The old password must be the user's own; the new one replaces it for every later log-in. */
    private fun changePassword(call: Call): MockResponse {
        val user = call.user!!
        if (!user.loginId.equals(call.body["LoginID"].asString, true)) return status(403)
        if (store.password(user) != call.body["OldPassword"].asString) return message(false, "Old password is incorrect")
        store.changePassword(user, call.body["NewPassword"].asString)
        return message(true, "Password changed")
    }

    /** The users of a company, for its own users or an internal (EB) user. */
    private fun allUsers(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId && !call.user.internalEB) return status(403)
        return json(seed.users.filter { it.companyId == companyId }.map {
            mapOf("UserID" to it.userId, "LoginID" to it.loginId, "Role" to it.role, "Name" to it.name, "Contact" to it.contact, "BranchID" to it.branchId)
        })
    }

    /** An internal user generates a code for another user; that user's first log-in with it binds it to the device. */
    private fun generateActivationCode(args: List<String>): MockResponse {
        val (loginId, selectedLoginId) = args
        val by = seed.user(loginId)?.takeIf { it.internalEB } ?: return message(false, "$loginId may not generate activation codes")
        val user = seed.user(selectedLoginId) ?: return message(false, "Login ID $selectedLoginId not found")
        val code = ActivationCode(user.loginId, (100000 + random.nextInt(900000)).toString(), by.loginId, LocalDateTime.now())
        store.activationCodes += code
        return json(mapOf("Status" to 0, "Message" to "Activation code generated", "Code" to code.code))
    }

    /** The codes generated on a date (yyyy-MM-dd) for the users of a company. */
    private fun activationCodes(args: List<String>): MockResponse {
        val companyId = args[0].toInt()
        val date = LocalDate.parse(args[1])
        return json(store.activationCodes.filter { seed.user(it.loginId)!!.companyId == companyId && it.at.toLocalDate() == date }.map {
            mapOf("LoginID" to it.loginId, "Code" to it.code, "Status" to if (it.deviceId.isEmpty()) "Active" else "Used",
                "GenerateDate" to it.at.format(DATE_TIME), "DeviceID" to it.deviceId)
        })
    }

    /** A cash agent's deposit less what the agent's sold tickets took from it. */
    private fun cashAgentBalance(call: Call): MockResponse {
        val agent = seed.users.firstOrNull { it.userId == call.args[0].toInt() } ?: return json(listOf<Any>())
        if (agent.userId != call.user!!.userId || !agent.role.equals("cashagent", true)) return json(listOf<Any>())
        val sold = store.tickets.filter { it.soldBy.equals(agent.loginId, true) && it.status == TicketStatus.SOLD }
        val currency = seed.prices.first { it.companyId == agent.companyId }.currency
        return json(listOf(mapOf("Balance" to agent.deposit - sold.sumOf { it.price }, "CreditLimit" to agent.creditLimit, "Currency" to currency)))
    }

    /** The voucher agent of company 304 that a branch is: its counters' cash sales of the last 30 days are exchanged for vouchers. */
    private class VoucherAgent(val branchId: Int, val users: List<User>, val sales: Double, val exchanged: Double)

    private fun voucherAgent(branchId: Int): VoucherAgent? {
        val users = seed.users.filter { it.companyId == 304 && it.branchId == branchId }.takeIf { it.isNotEmpty() } ?: return null
        val since = LocalDate.now().minusDays(ACTIVE_DAYS - 1).atStartOfDay()
        val sales = store.tickets.filter { t ->
            t.status == TicketStatus.SOLD && !t.soldAt.isBefore(since) && users.any { it.loginId.equals(t.soldBy, true) }
        }.sumOf { it.price }
        val exchanged = store.voucherRequests.filter { it.branchId == branchId && !it.at.isBefore(since) }.sumOf { it.value }
        return VoucherAgent(branchId, users, sales, exchanged)
    }

    /** What the agent sold in the active period, what it exchanged for vouchers, and the cash it still holds. */
    private fun voucherInfo(branchId: Int): MockResponse {
        val agent = voucherAgent(branchId) ?: return message(false, "Branch $branchId is not a voucher agent")
        val requests = store.voucherRequests.filter { it.branchId == branchId }
        val period = "${LocalDate.now().minusDays(ACTIVE_DAYS - 1).format(DATE)} - ${LocalDate.now().format(DATE)}"
        return json(mapOf(
            "Status" to 0, "Message" to "", "VoucherAgentId" to branchId, "VoucherTitle" to "Voucher Agent",
            "BranchSubPlaceName" to seed.subPlace(agent.users.first().branchSubPlaceId).name, "ActivePeriod" to period,
            "MinimalChange" to amount(MINIMAL_CHANGE), "TotalSalesWithinActivePeriod" to amount(agent.sales),
            "CashOnHand" to amount(agent.sales), "TunaiTersisa" to amount(agent.sales - agent.exchanged),
            "BalanceVoucher" to amount(requests.filter { !it.used }.sumOf { it.value }), "NumberOfVoucherUsed" to requests.count { it.used }
        ))
    }

    /** A refused exchange request, as the app reads it: not 200, the reason as the status message. */
    private fun refused(reason: String) = MockResponse().setStatus("HTTP/1.1 422 $reason")

    /** A request of at least the minimal change and at most the cash the agent still holds, by one of its counters. */
    private fun requestExchangeVoucher(call: Call): MockResponse {
        val body = call.body
        val user = seed.user(body["LoginID"].asString) ?: return refused("Unknown login ID")
        val agent = voucherAgent(body["VoucherAgentId"].asInt)?.takeIf { user in it.users }
            ?: return refused("${user.loginId} is not a counter of voucher agent ${body["VoucherAgentId"].asInt}")
        val value = body["RequestValue"].asDouble
        if (value < MINIMAL_CHANGE) return refused("The minimal exchange is ${amount(MINIMAL_CHANGE)}")
        if (value > agent.sales - agent.exchanged) return refused("The request exceeds the cash left (${amount(agent.sales - agent.exchanged)})")
        store.voucherRequests += VoucherRequest(
            400001 + store.voucherRequests.size, agent.branchId, user.loginId, value, body["BankSelected"].asString,
            body["Note"].asString, body["DeviceDateTime"].asString, LocalDateTime.now()
        )
        return message(true, "Exchange request sent")
    }

    /** The branch's exchange requests, oldest first. */
    private fun voucherHistory(branchId: Int): MockResponse {
        voucherAgent(branchId) ?: return message(false, "Branch $branchId is not a voucher agent")
        return json(mapOf("Status" to 0, "Message" to "", "History" to store.voucherRequests.filter { it.branchId == branchId }.map {
            mapOf("VoucherAgentRequestId" to it.id, "RequestDate" to it.at.format(DATE_TIME), "RequestBy" to it.loginId,
                "BankSelected" to it.bank, "RequestValue" to it.value, "VoucherCode" to it.voucherCode, "Status" to it.status)
        }))
    }

    /**
     * The menus of the restaurants a branch scans at (company 3054 asks by the operator's user id, or 0 for all of the
     * company): one item per coach it serves.
     */
    private fun restaurantData(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        val branch = call.args[1].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        val restaurants = seed.restaurants.filter {
            it.companyId == companyId && (branch == 0 || it.branchId == branch || branch in it.operatorIds)
        }
        return json(mapOf(
            "Status" to 0, "Message" to "", "RestaurantID" to (restaurants.firstOrNull()?.id ?: 0),
            "RestaurantName" to (restaurants.firstOrNull()?.name ?: ""),
            "Data" to restaurants.flatMap { r -> r.menu.map { menuItem(r, it) } }
        ))
    }

    private fun menuItem(r: Restaurant, item: MenuItem) = mapOf(
        "ItemID" to item.itemId, "Price" to item.price, "PriceTypeID" to item.priceTypeId, "PriceTypeName" to item.priceType,
        "RestaurantID" to r.id, "RestaurantName" to r.name, "RestaurantSellItemID" to item.sellItemId,
        "ScanMethodID" to 1, "ScanMethodName" to "EIMA", "CoachCodeItemID" to item.coachCodeItemId,
        "CoachID" to item.coachId, "CoachNumber" to seed.coaches.first { it.id == item.coachId }.number, "ItemName" to item.name
    )

    /** The restaurants whose meals the user serves: those of the user's branch or run by the user. */
    private fun restaurantsOf(user: User) =
        seed.restaurants.filter { it.companyId == user.companyId && (it.branchId == user.branchId || user.userId in it.operatorIds) }

    private fun claimed(ticket: Ticket) = store.meals.filter { it.ticket == ticket && it.claimedAt != null }

    /** The sold ticket of a ticket's QR code (its code, before any "_"), on a trip of the company. */
    private fun scannedTicket(companyId: Int, qr: String) = store.find(qr.substringBefore('_'))
        .firstOrNull { it.status == TicketStatus.SOLD && store.schedule(it.scheduleId).companyId == companyId }

    /** The trip and coach of a scanned ticket, and the meals already claimed on it. */
    private fun claimRecord(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        val ticket = scannedTicket(companyId, call.args[1]) ?: return message(false, "Ticket ${call.args[1]} not found")
        val coach = store.coach(store.schedule(ticket.scheduleId))
        return json(mapOf(
            "Status" to 0, "Message" to "", "CoachScheduleID" to ticket.scheduleId, "CoachID" to coach.id, "CoachNumber" to coach.number,
            "isSpecialSeat" to ticket.priceTypeName.equals("Special", true),
            "Record" to claimed(ticket).map {
                val at = it.claimedAt!!.format(DATE_TIME)
                mapOf("CoachCodeItemID" to it.item.coachCodeItemId, "ItemName" to it.item.name, "Price" to amount(it.item.price),
                    "ScanMethodName" to "EIMA", "CreateBy" to it.claimedBy, "CreateDateTime" to at, "UpdateBy" to it.claimedBy, "UpdateDateTime" to at)
            }
        ))
    }

    /** How the scanned ticket's passengers are served here; no coach hands its passengers to another (ToCoachID 0). */
    private fun distributionData(call: Call): MockResponse {
        val user = call.user!!
        val companyId = call.args[0].toInt()
        if (companyId != user.companyId || call.args[1].toInt() != user.branchId) return status(403)
        val ticket = scannedTicket(companyId, call.args[2]) ?: return message(false, "Ticket ${call.args[2]} not found")
        val coach = store.coach(store.schedule(ticket.scheduleId))
        val restaurant = restaurantsOf(user).firstOrNull { r -> r.menu.any { it.coachId == coach.id } }
            ?: return message(false, "No restaurant here serves coach ${coach.number}")
        return json(mapOf(
            "Status" to 0, "Message" to "", "DistributionDate" to LocalDateTime.now().format(MINUTES), "RestaurantID" to restaurant.id,
            "RestaurantName" to restaurant.name, "FromCoachID" to coach.id, "FromCoachNumber" to coach.number,
            "FromCoachTotalPassenger" to store.liveTickets(ticket.scheduleId).size, "ToCoachID" to 0, "ToCoachNumber" to "",
            "Data" to restaurant.menu.filter { it.coachId == coach.id }.map {
                mapOf("Price" to it.price, "PriceTypeID" to it.priceTypeId, "PriceTypeName" to it.priceType, "SellItemID" to it.sellItemId, "SellItemName" to it.name)
            }
        ))
    }

    /** Serves the chosen item of the restaurant to the scanned ticket's passenger, once per ticket. */
    private fun directScanClaimFood(call: Call): MockResponse {
        val user = call.user!!
        if (!user.loginId.equals(call.body["LoginID"].asString, true)) return status(403)
        val qr = call.body["QrCodeContent"].asString
        val ticket = scannedTicket(user.companyId, qr) ?: return message(false, "Ticket $qr not found")
        val coachId = store.schedule(ticket.scheduleId).coachId
        val itemId = call.body["CoachCodeItemID"].asInt
        val restaurant = restaurantsOf(user).firstOrNull { r -> r.menu.any { it.coachCodeItemId == itemId && it.coachId == coachId } }
            ?: return message(false, "This meal is not served to the ticket's coach here")
        if (claimed(ticket).isNotEmpty()) return message(false, "The meal of ticket ${ticket.code} has already been claimed")
        store.sellMeal(ticket, restaurant.id, restaurant.menu.first { it.coachCodeItemId == itemId }.itemId).claim(user)
        return message(true, "Meal claimed")
    }

    /** For company 3054, a meal code printed with an express ticket: <coach code item id>_<meal id>. */
    private fun claimRecordPatas(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        val meal = store.meals.firstOrNull { it.qrCode == call.args[1] && it.restaurant.companyId == companyId }
            ?: return message(false, "Meal code ${call.args[1]} not found")
        val coach = store.coach(store.schedule(meal.ticket.scheduleId))
        return json(mapOf(
            "Status" to 0, "Message" to "", "ID" to meal.id, "Claimed" to (meal.claimedAt != null), "CoachID" to coach.id,
            "CoachNumber" to coach.number, "CoachScheduleID" to meal.ticket.scheduleId, "ItemID" to meal.item.itemId,
            "ItemName" to meal.item.name, "ItemPrice" to meal.item.price, "ItemPriceName" to meal.item.priceType,
            "RestaurantID" to meal.restaurant.id, "RestaurantName" to meal.restaurant.name
        ))
    }

    /** For company 3054, claims the meal of a code at the operator's restaurant, once. */
    private fun directScanClaimFoodPatas(call: Call): MockResponse {
        val user = call.user!!
        if (!user.loginId.equals(call.body["LoginID"].asString, true)) return status(403)
        val qr = call.body["QrCodeContent"].asString
        val meal = store.meals.firstOrNull { it.qrCode == qr && it.restaurant in restaurantsOf(user) }
            ?: return message(false, "Meal code $qr is not served here")
        if (meal.claimedAt != null) return message(false, "Meal code $qr has already been claimed")
        meal.claim(user)
        return message(true, "Meal claimed")
    }

    private fun Meal.claim(user: User) {
        claimedBy = user.loginId
        claimedAt = LocalDateTime.now()
    }

    /** The restaurant of a report, which must be one of the user's company. */
    private fun reportedRestaurant(call: Call) =
        seed.restaurants.firstOrNull { it.id == call.args[0].toInt() && it.companyId == call.user!!.companyId }

    /** The meals claimed at a restaurant on the trip of a schedule GUID ("0" for none). */
    private fun claimedOnTrip(restaurant: Restaurant, scheduleGuid: String) = store.meals.filter {
        it.restaurant == restaurant && it.claimedAt != null && store.schedule(it.ticket.scheduleId).guid.equals(scheduleGuid, true)
    }

    /** The claimed meals of each trip departing from [from] to [to] (inclusive), at the restaurant. */
    private fun claimedByTrip(restaurant: Restaurant, from: LocalDate, to: LocalDate) = store.meals
        .filter { it.restaurant == restaurant && it.claimedAt != null }
        .groupBy { store.schedule(it.ticket.scheduleId) }
        .filterKeys { store.departure(it).toLocalDate() in from..to }
        .toList().sortedBy { store.departure(it.first) }

    private fun tripRow(schedule: Schedule, meals: List<Meal>) = mapOf(
        "CoachNumber" to store.coach(schedule).number, "DepartureDateTime" to store.departure(schedule).format(MINUTES),
        "ScheduleGUID" to schedule.guid, "SequenceGUID" to "", "TotalItemCount" to meals.size, "TotalItemPrice" to meals.sumOf { it.item.price }
    )

    /** What a restaurant claims for the meals it served on one trip. */
    private fun claimedMealSummary(call: Call): MockResponse {
        val restaurant = reportedRestaurant(call) ?: return message(false, "Restaurant ${call.args[0]} not found")
        val meals = claimedOnTrip(restaurant, call.args[1])
        val total = meals.sumOf { it.item.price }
        return json(mapOf(
            "Status" to 0, "Message" to "", "RestaurantName" to restaurant.name, "RestaurantAddress" to restaurant.address,
            "CoachNumber" to (meals.firstOrNull()?.let { store.coach(store.schedule(it.ticket.scheduleId)).number } ?: ""),
            "TotalItemCount" to meals.size, "TotalItemPrice" to total, "ItemPrice" to if (meals.isEmpty()) 0.0 else total / meals.size
        ))
    }

    /** The meals a restaurant served, trip by trip, over a date range (yyyy-MM-dd). */
    private fun claimedMealReport(call: Call): MockResponse {
        val restaurant = reportedRestaurant(call) ?: return message(false, "Restaurant ${call.args[0]} not found")
        val trips = claimedByTrip(restaurant, LocalDate.parse(call.args[1]), LocalDate.parse(call.args[2]))
        return json(mapOf("Status" to 0, "Message" to "", "Record" to trips.map { (schedule, meals) -> tripRow(schedule, meals) }))
    }

    /** The coupons (meal codes) a restaurant took on one trip. */
    private fun claimedMealReportDetails(call: Call): MockResponse {
        val restaurant = reportedRestaurant(call) ?: return message(false, "Restaurant ${call.args[0]} not found")
        return json(mapOf("Status" to 0, "Message" to "", "Record" to claimedOnTrip(restaurant, call.args[1]).map {
            mapOf("OrderNumber" to it.ticket.orderNo, "QRCode" to it.qrCode, "SeatNumber" to it.ticket.seatNumber)
        }))
    }

    private fun page(title: String, head: List<String>, rows: List<List<String>>) = html(
        "<html><head><title>$title</title></head><body><h2>$title</h2><table border=\"1\">" +
            "<tr>${head.joinToString("") { "<th>$it</th>" }}</tr>" +
            rows.joinToString("") { row -> "<tr>${row.joinToString("") { "<td>$it</td>" }}</tr>" } + "</table></body></html>"
    )

    /** The operator portal's restaurant summary over a date range (DateFrom, DateTo: yyyy-MM-dd HH:mm:ss). */
    private fun summaryPage(call: Call): MockResponse {
        val restaurant = seed.restaurants.first { it.id == call.query("RestaurantID")!!.toInt() }
        val from = LocalDateTime.parse(call.query("DateFrom")!!, DATE_TIME).toLocalDate()
        val to = LocalDateTime.parse(call.query("DateTo")!!, DATE_TIME).toLocalDate()
        val trips = claimedByTrip(restaurant, from, to)
        val meals = trips.flatMap { it.second }
        return page("${restaurant.name} ${from.format(DATE)} - ${to.format(DATE)}", listOf("Departure", "Coach", "Coupons", "Amount"),
            trips.map { (schedule, tripMeals) ->
                listOf(store.departure(schedule).format(MINUTES), store.coach(schedule).number, "${tripMeals.size}", amount(tripMeals.sumOf { it.item.price }))
            } + listOf(listOf("Total", "", "${meals.size}", amount(meals.sumOf { it.item.price }))))
    }

    /** The operator portal's coupons of one trip (GUID) at a restaurant. */
    private fun detailsPage(call: Call): MockResponse {
        val restaurant = seed.restaurants.first { it.id == call.query("RestaurantID")!!.toInt() }
        val meals = claimedOnTrip(restaurant, call.query("GUID")!!)
        return page("${restaurant.name} ${call.query("CoachCode")}", listOf("Order", "Seat", "Coupon", "Meal", "Amount"),
            meals.map { listOf(it.ticket.orderNo, it.ticket.seatNumber, it.qrCode, it.item.name, amount(it.item.price)) })
    }

    private fun amount(value: Double) = String.format(Locale.US, "%.2f", value)

    companion object {
        private const val ACTIVE_DAYS = 30L
        private const val MINIMAL_CHANGE = 20.0
        private val DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        private val MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
