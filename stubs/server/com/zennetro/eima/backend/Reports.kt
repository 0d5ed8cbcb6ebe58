// Backend stand-in: the endpoints of Reports, over the shared store.
package com.zennetro.eima.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

/**
 * Every report is computed from the store's tickets (the seed's and those the selling and ticket jobs recorded), its
 * transfers, forwards and claim instalments, and the seed's users, coach groups and claims. Sales are dated by their
 * trip's departure. Company and branch admins see the whole company; any other user sees what they sold. A user whose
 * role is "ota" is an online travel agent: what it sold is an online sale.
 */
class Reports(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store
    private val seed get() = backend.seed

    override val routes: Map<String, Route> = mapOf(
        "getSalesReportAR" to Route("GET", 10, true) { salesReport(it, 3, 4, null, null) },
        "getSalesReportAR_2" to Route("GET", 12, true) { salesReport(it, 5, 6, it.args[3], it.args[4]) },
        "getEIMAUsers" to Route("GET", 1, true) { users(it) },
        "getBranches" to Route("GET", 1, true) { branches(it) },
        "getCoachGroup" to Route("GET", 1, true) { coachGroups(it) },
        "getSalesSummary" to Route("GET", 6, true) { salesSummary(it) },
        "getSalesSummaryDetails" to Route("GET", 1, true) { salesSummaryDetails(it) },
        "getReservedList" to Route("GET", 6, true) { reservedList(it) },
        "getOTAList" to Route("GET", 1, true) { otaList(it) },
        "getOnlineSales" to Route("GET", 6, true) { onlineSales(it) },
        "getReport174Permission" to Route("GET", 1, true) { report174Permission(it) },
        "getTransferSwapSeatReport" to Route("GET", 4, true) { transferReport(it) },
        "getAgentClaim" to Route("GET", 1, true) { agentClaims(it) },
        "getAgentClaimInstallment" to Route("GET", 1, true) { claimInstallments(it) },
        "requestClaimInstallment" to Route("POST", 0, true) { requestInstallment(it) },
        "getVoucherReportSummary" to Route("GET", 3, true) { voucherSummary(it) },
        "getWhatsappForwardLogData" to Route("GET", 4, true) { whatsappForwards(it) }
    )

    override val pages: Map<String, (Call) -> MockResponse> = mapOf(
        "operator/report_branchdailysales.aspx" to ::branchDailySales,
        "operator/report_totalbusfilled.aspx" to ::totalBusFilled,
        "operator/report_manifestcheckinandboarding.aspx" to ::checkInBoardingManifest
    )

    private fun isAdmin(user: User) = user.role.lowercase() in setOf("superadmin", "companyadmin")
    private fun isOnline(t: Ticket) = seed.user(t.soldBy)?.role == "ota"
    private fun company(t: Ticket) = store.schedule(t.scheduleId).companyId
    private fun departure(t: Ticket) = store.departure(store.schedule(t.scheduleId))
    private fun on(day: LocalDateTime, from: String, to: String) = day.toLocalDate().let { !it.isBefore(LocalDate.parse(from)) && !it.isAfter(LocalDate.parse(to)) }
    private fun branchOf(loginId: String) = seed.user(loginId)?.branchId ?: 0

    /** The company's sold tickets the user may see: all of them for an admin, else the user's own. */
    private fun sales(user: User, companyId: Int) = store.tickets.filter {
        it.status == TicketStatus.SOLD && company(it) == companyId && (isAdmin(user) || it.soldBy.equals(user.loginId, true))
    }

    /** The sales report rows of the trips departing from fromDate up to (not including) toDate; with a sales type, only online or offline ones. */
    private fun salesReport(call: Call, fromArg: Int, toArg: Int, salesType: String?, seller: String?): MockResponse {
        val user = call.user!!
        val companyId = call.args[0].toInt()
        if (companyId != user.companyId || !call.args[1].equals(user.loginId, true)) return status(403)
        val from = LocalDate.parse(call.args[fromArg]).atStartOfDay()
        val to = LocalDate.parse(call.args[toArg]).atStartOfDay()
        return json(sales(user, companyId).filter { departure(it) >= from && departure(it) < to }.filter {
            when (salesType) {
                "Online" -> isOnline(it)
                "Offline" -> !isOnline(it) && (seller == "All" || it.soldBy.equals(seller, true))
                else -> true
            }
        }.map { t ->
            val agent = seed.user(t.soldBy)
            val coach = store.coach(store.schedule(t.scheduleId))
            mapOf(
                "AgentName" to (agent?.name ?: t.soldBy), "SoldBy" to t.soldBy, "Commission" to t.price * (agent?.commission ?: 0.0) / 100,
                "CoachCode" to coach.number, "CoachType" to coach.typeName, "Currency" to t.currency,
                "CustomerName" to t.customerName, "CustomerContact" to t.customerContact,
                "DepartureDateTime" to departure(t).format(MINUTES), "PurchaseDateTime" to t.soldAt.format(MINUTES),
                "FromSubPlaceName" to seed.subPlace(t.fromSubPlaceId).name, "ToSubPlaceName" to seed.subPlace(t.toSubPlaceId).name,
                "InvoiceNumber" to t.orderNo, "ODNumber" to t.orderNo, "TicketCode" to t.code, "SeatNumber" to t.seatNumber,
                "TicketPrice" to t.price, "PaymentMode" to t.paymentMode, "SubTransactionID" to t.subTransactionId,
                "Source" to if (isOnline(t)) "Online" else "Counter", "TransStatus" to "Sold"
            )
        })
    }

    private fun users(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        return json(seed.users.filter { it.companyId == companyId }.map {
            mapOf("UserID" to it.userId, "LoginID" to it.loginId, "Role" to it.role, "Name" to it.name, "Contact" to "", "BranchID" to it.branchId)
        })
    }

    /** A company's branches: where its users work. */
    private fun branchList(companyId: Int) = seed.users.filter { it.companyId == companyId && it.branchId != 0 }.distinctBy { it.branchId }

    private fun branches(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        return json(branchList(companyId).map {
            mapOf("BranchID" to it.branchId, "PlaceID" to seed.placeOf(it.branchSubPlaceId).id, "SubPlaceID" to it.branchSubPlaceId,
                "SubPlaceName" to seed.subPlace(it.branchSubPlaceId).name, "Address" to it.branchAddress)
        })
    }

    private fun coachGroups(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        return json(seed.coachGroups.filter { it.companyId == companyId }.map { mapOf("CoachGroupID" to it.id, "CoachGroupName" to it.name) })
    }

    /** The trip's seats as the summary counts them. */
    private fun seatCounts(s: Schedule, tickets: List<Ticket>): Map<String, Int> {
        val sold = tickets.count { it.status == TicketStatus.SOLD }
        val reserved = tickets.count { it.status == TicketStatus.RESERVED }
        val blocked = store.blockedSeats.count { it.first == s.id }
        return mapOf("SeatPurchased" to sold, "SeatReserved" to reserved, "SeatBlocked" to blocked, "SeatHangus" to 0)
    }

    /** Per trip departing from fromDate to toDate, of a coach group (0: any) and a trip type (ALL: any), its seats. */
    private fun salesSummary(call: Call): MockResponse {
        val (companyId, loginId, from, to, groupId, tripType) = call.args
        if (companyId.toInt() != call.user!!.companyId || !loginId.equals(call.user.loginId, true)) return status(403)
        val group = seed.coachGroups.firstOrNull { it.id == groupId.toInt() }
        return json(seed.schedules.filter {
            it.companyId == companyId.toInt() && on(store.departure(it), from, to) && (group == null || it.coachId in group.coachIds) &&
                (tripType == "ALL" || it.tripType == tripType)
        }.map { s ->
            val coach = store.coach(s)
            val counts = seatCounts(s, store.liveTickets(s.id))
            mapOf("DayPosition" to 0, "CoachNumber" to coach.number, "ScheduleGUID" to s.guid, "SequenceGUID" to "",
                "FromPlace" to seed.placeOf(s.fromSubPlaceId).name, "ToPlace" to seed.placeOf(s.toSubPlaceId).name,
                "DapartureDate" to store.departure(s).format(MINUTES), "SeatMerchant" to 0, "SeatTotal" to coach.seats.size,
                "SeatEmpty" to coach.seats.size - counts.getValue("SeatPurchased") - counts.getValue("SeatReserved") - counts.getValue("SeatBlocked")) + counts
        })
    }

    /** A trip's seats per leg sold on it (its whole route first). */
    private fun salesSummaryDetails(call: Call): MockResponse {
        val s = seed.schedules.firstOrNull { it.guid.equals(call.args[0], true) } ?: return status(404)
        if (s.companyId != call.user!!.companyId) return status(403)
        val tickets = store.liveTickets(s.id)
        val legs = (listOf(s.fromSubPlaceId to s.toSubPlaceId) + tickets.map { it.fromSubPlaceId to it.toSubPlaceId }).distinct()
        return json(legs.map { (from, to) ->
            val onLeg = tickets.filter { it.fromSubPlaceId == from && it.toSubPlaceId == to }
            val fare = seed.prices.firstOrNull { it.companyId == s.companyId && it.fromSubPlaceId == from && it.toSubPlaceId == to }
            mapOf("TicketCost" to (fare?.ticketCost ?: onLeg.firstOrNull()?.price ?: 0.0),
                "FromPlace" to seed.placeOf(from).name, "FromSubPlace" to seed.subPlace(from).name,
                "Toplace" to seed.placeOf(to).name, "ToSubPlace" to seed.subPlace(to).name) +
                seatCounts(s, onLeg).let { if (from == s.fromSubPlaceId && to == s.toSubPlaceId) it else it + ("SeatBlocked" to 0) }
        })
    }

    /** The reservations on trips departing from fromDate to toDate, of a branch (0: any) and coach group (0: any). */
    private fun reservedList(call: Call): MockResponse {
        val (companyId, branchId, loginId, from, to, groupId) = call.args
        val user = call.user!!
        if (companyId.toInt() != user.companyId || !loginId.equals(user.loginId, true)) return status(403)
        val group = seed.coachGroups.firstOrNull { it.id == groupId.toInt() }
        return json(store.tickets.filter {
            val s = store.schedule(it.scheduleId)
            it.status == TicketStatus.RESERVED && s.companyId == user.companyId && (isAdmin(user) || it.soldBy.equals(user.loginId, true)) &&
                on(departure(it), from, to) && (group == null || s.coachId in group.coachIds) &&
                (branchId == "0" || branchOf(it.soldBy).toString() == branchId)
        }.map { t ->
            val s = store.schedule(t.scheduleId)
            mapOf("ReserveID" to t.reserveId, "SeatNumber" to t.seatNumber, "Name" to t.customerName, "Contact" to t.customerContact,
                "CoachNumber" to store.coach(s).number, "CoachGroupName" to (seed.coachGroups.firstOrNull { s.coachId in it.coachIds && it.companyId == s.companyId }?.name ?: ""),
                "DepartureDateTime" to departure(t).format(MINUTES), "ReleaseDateTime" to (t.releaseAt?.format(SECONDS) ?: ""),
                "FromPlaceName" to seed.placeOf(t.fromSubPlaceId).name, "FromSubPlaceName" to seed.subPlace(t.fromSubPlaceId).name,
                "ToPlaceName" to seed.placeOf(t.toSubPlaceId).name, "ToSubPlaceName" to seed.subPlace(t.toSubPlaceId).name,
                "DownPayment" to t.downPayment, "RemainingPayment" to t.price - t.downPayment, "UpdateUser" to t.soldBy)
        })
    }

    /** The online travel agents that sell the company's trips. */
    private fun otaList(call: Call): MockResponse {
        val companyId = call.args[0].toInt()
        if (companyId != call.user!!.companyId) return status(403)
        return json(mapOf("Status" to 0, "Message" to "",
            "OTAList" to seed.users.filter { it.companyId == companyId && it.role == "ota" }.map { it.name }.distinct().map { mapOf("Name" to it) }))
    }

    /** The online sales of trips departing from fromDate to toDate, from a branch's sub-place (branch 0: any), of an agent ("All": any). */
    private fun onlineSales(call: Call): MockResponse {
        val (companyId, loginId, from, to, branchId, operator) = call.args
        val user = call.user!!
        if (companyId.toInt() != user.companyId || !loginId.equals(user.loginId, true)) return status(403)
        return json(store.tickets.filter {
            it.status == TicketStatus.SOLD && company(it) == user.companyId && isOnline(it) && on(departure(it), from, to) &&
                (branchId == "0" || it.fromSubPlaceId == branchList(user.companyId).firstOrNull { b -> b.branchId.toString() == branchId }?.branchSubPlaceId) &&
                (operator == "All" || seed.user(it.soldBy)?.name == operator)
        }.map { t ->
            mapOf("CoachCode" to store.coach(store.schedule(t.scheduleId)).number, "Currency" to t.currency,
                "CustomerName" to t.customerName, "CustomerContact" to t.customerContact, "DepartureDateTime" to departure(t).format(MINUTES),
                "PurchaseDateTime" to t.soldAt.format(MINUTES), "DiscountCode" to "", "EBWOnlineDiscount" to t.discount,
                "FromSubPlaceName" to seed.subPlace(t.fromSubPlaceId).name, "ToSubPlaceName" to seed.subPlace(t.toSubPlaceId).name,
                "ODNumber" to t.orderNo, "SeatNumber" to t.seatNumber, "SoldBy" to seed.user(t.soldBy)!!.name, "Source" to t.soldBy,
                "SubTransactionID" to t.subTransactionId, "TicketPrice" to t.price, "NewTicketPrice" to t.price)
        })
    }

    private fun report174Permission(call: Call): MockResponse {
        if (!call.args[0].equals(call.user!!.loginId, true)) return status(403)
        val allowed = seed.report174Users.any { it.equals(call.user.loginId, true) }
        return json(mapOf("Status" to if (allowed) 0 else -1, "Message" to if (allowed) "" else "No permission for this report"))
    }

    /** The swaps and transfers made from fromDate to toDate on the company's trips, by a branch's users (0: any). */
    private fun transferReport(call: Call): MockResponse {
        val (companyId, branchId, from, to) = call.args
        if (companyId.toInt() != call.user!!.companyId) return status(403)
        return json(store.transfers.filter {
            company(it.ticket) == call.user.companyId && on(it.at, from, to) && (branchId == "0" || branchOf(it.by).toString() == branchId)
        }.map { x ->
            val ori = store.schedule(x.oriScheduleId)
            val new = store.schedule(x.newScheduleId)
            mapOf("ODNumber" to x.ticket.orderNo, "SubTransaction_ID" to x.ticket.subTransactionId,
                "TransferedSwapedBy" to x.by, "TransferedSwapedDateTime" to x.at.format(MINUTES), "TopUp" to x.topUp, "Surcharge" to x.surcharge,
                "Ori_CoachCode" to store.coach(ori).number, "Ori_SeatNumber" to x.oriSeatNumber, "Ori_DepartureDateTime" to store.departure(ori).format(MINUTES),
                "Ori_FromSubPlaceName" to seed.subPlace(ori.fromSubPlaceId).name, "Ori_ToSubPlaceName" to seed.subPlace(ori.toSubPlaceId).name,
                "Ori_TicketPrice" to x.oriPrice, "Ori_Currency" to x.ticket.currency,
                "New_CoachCode" to store.coach(new).number, "New_SeatNumber" to x.newSeatNumber, "New_DepartureDateTime" to store.departure(new).format(MINUTES),
                "New_FromSubPlaceName" to seed.subPlace(new.fromSubPlaceId).name, "New_ToSubPlaceName" to seed.subPlace(new.toSubPlaceId).name,
                "New_TicketPrice" to x.newPrice, "New_Currency" to x.ticket.currency)
        })
    }

    private fun approved(claim: AgentClaim) = store.claimInstallments.filter { it.claimId == claim.id && it.approvedAt != null }
    private fun total(claim: AgentClaim) = claim.lines.sumOf { it.amount }
    private fun paidFull(claim: AgentClaim) = approved(claim).sumOf { it.amount } >= total(claim)

    /** The claim bills of a branch (by its sub-place, the user's own). */
    private fun agentClaims(call: Call): MockResponse {
        if (call.args[0].toInt() != call.user!!.branchSubPlaceId) return status(403)
        return json(mapOf("AgentClaim" to seed.agentClaims.filter { it.branchSubPlaceId == call.user.branchSubPlaceId }.map { c ->
            val paidDate = if (paidFull(c)) approved(c).maxOf { it.approvedAt!! }.format(DAY) else ""
            mapOf("ClaimSubject" to c.subject, "TotalClaim" to c.lines.size, "TotalClaimAmount" to total(c),
                "TotalApprovedInstalment" to approved(c).sumOf { it.amount }, "IsPaidFull" to paidFull(c),
                "ClaimDetails" to c.lines.map {
                    mapOf("ClaimID" to c.id, "Active" to true, "ClaimAmount" to it.amount, "ClaimBy" to c.claimBy,
                        "ClaimDate" to LocalDate.now().plusDays(c.day.toLong()).format(DAY), "ClaimRemark" to it.remark, "ClaimType" to it.type,
                        "PaidFullDate" to paidDate, "SubTransactionID" to it.subTransactionId)
                })
        }))
    }

    private fun claimOf(call: Call, id: Int) = seed.agentClaims.firstOrNull { it.id == id && it.branchSubPlaceId == call.user!!.branchSubPlaceId }

    private fun claimInstallments(call: Call): MockResponse {
        val claim = claimOf(call, call.args[0].toInt()) ?: return status(404)
        return json(mapOf("AgentClaimInstallment" to store.claimInstallments.filter { it.claimId == claim.id }.map {
            mapOf("InstallmentId" to it.id, "InstallmentAmount" to it.amount, "InstallmentRemark" to it.remark, "SubmissionBy" to it.by,
                "SubmissionDate" to it.submittedAt.format(SECONDS), "ApproveStatus" to if (it.approvedAt == null) "Pending" else "Approved",
                "ApproveDate" to (it.approvedAt?.format(SECONDS) ?: ""))
        }))
    }

    /** An instalment on a claim of the user's branch, for no more than what is still owed (pending instalments included). */
    private fun requestInstallment(call: Call): MockResponse {
        val body = call.body
        val claim = claimOf(call, body.get("ClaimID").asInt) ?: return message(false, "Claim not found")
        if (!body.get("SubmissionBy").asString.equals(call.user!!.loginId, true)) return message(false, "Submission by another user")
        val amount = body.get("InstallmentAmount").asDouble
        val owed = total(claim) - store.claimInstallments.filter { it.claimId == claim.id }.sumOf { it.amount }
        if (amount <= 0 || amount > owed) return message(false, "The instalment must be between 0 and the remaining %,.0f".format(owed))
        store.claimInstallments += ClaimInstallment(store.claimInstallments.size + 1, claim.id, amount, body.get("InstallmentRemark").asString,
            call.user.loginId, LocalDateTime.parse(body.get("SubmissionDate").asString, SECONDS))
        return message(true, "Instalment submitted")
    }

    /**
     * Per voucher agent (a branch of the company) from fromDate to toDate: its counters' sales (the cash it takes), the
     * vouchers it requested for that cash (approved or not), the value of its vouchers not yet used, and today's sales.
     */
    private fun voucherSummary(call: Call): MockResponse {
        val (companyId, from, to) = call.args
        if (companyId.toInt() != call.user!!.companyId) return status(403)
        val amount = { v: Double -> "%.2f".format(v) }
        return json(branchList(call.user.companyId).map { agent ->
            val counters = seed.users.filter { it.companyId == agent.companyId && it.branchId == agent.branchId }.map { it.loginId.lowercase() }
            val sales = store.tickets.filter { it.status == TicketStatus.SOLD && it.soldBy.lowercase() in counters }
            val cash = sales.filter { on(it.soldAt, from, to) }.sumOf { it.price }
            val requests = store.voucherRequests.filter { it.branchId == agent.branchId }
            val requested = requests.filter { on(it.at, from, to) }
            mapOf("Title" to "Voucher Agent", "StartDate" to from, "EndDate" to to, "Agent" to seed.subPlace(agent.branchSubPlaceId).name,
                "DepartureDate" to to, "Voucher" to requested.size.toString(), "RequestValue" to amount(requested.sumOf { it.value }),
                "ApprovedValue" to amount(requested.filter { it.status == "Approved" }.sumOf { it.value }),
                "VoucherBalance" to amount(requests.filter { !it.used }.sumOf { it.value }), "Cash" to amount(cash),
                "TotalDeposited" to amount(requested.sumOf { it.value }), "RemainingCash" to amount(cash - requested.sumOf { it.value }),
                "TodaySales" to amount(sales.filter { it.soldAt.toLocalDate() == LocalDate.now() }.sumOf { it.price }),
                "TodayEndSales" to amount(sales.filter { !it.soldAt.toLocalDate().isAfter(LocalDate.now()) }.sumOf { it.price } - requests.sumOf { it.value }))
        })
    }

    /** How many tickets each counter of the company (or the one login; "0": all) forwarded on WhatsApp from fromDate to toDate. */
    private fun whatsappForwards(call: Call): MockResponse {
        val (companyId, loginId, from, to) = call.args
        if (companyId.toInt() != call.user!!.companyId) return status(403)
        val counts = store.whatsappForwards.filter { it.companyId == call.user.companyId && on(it.at, from, to) && (loginId == "0" || it.loginId.equals(loginId, true)) }
            .groupingBy { it.loginId }.eachCount()
        if (counts.isEmpty()) return json(mapOf("Status" to -1, "Message" to "No WhatsApp forward in this period", "Data" to listOf<Any>()))
        return json(mapOf("Status" to 0, "Message" to "", "Data" to counts.map { (login, n) -> mapOf("LoginID" to login, "Count" to n) }))
    }

    // The operator portal's report pages (report 142, report 174, the ferry check-in and boarding manifest)

    private fun page(title: String, lines: List<String>, head: List<String>, rows: List<List<Any>>, foot: List<Any>) = html(buildString {
        append("<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h2>$title</h2>")
        lines.forEach { append("<p>$it</p>") }
        append("<table border=\"1\"><tr>").append(head.joinToString("") { "<th>$it</th>" }).append("</tr>")
        rows.forEach { r -> append("<tr>").append(r.joinToString("") { "<td>$it</td>" }).append("</tr>") }
        append("<tr>").append(foot.joinToString("") { "<th>$it</th>" }).append("</tr></table></body></html>")
    })

    /** Report 142: the tickets sold on Date at a branch (0: all) by a login ("0": all). */
    private fun branchDailySales(call: Call): MockResponse {
        val companyId = call.query("CompanyID")!!.toInt()
        val branchId = call.query("BranchID")!!.toInt()
        val loginId = call.query("LoginID")!!
        val day = LocalDate.parse(call.query("Date"))
        val sold = store.tickets.filter {
            it.status == TicketStatus.SOLD && company(it) == companyId && it.soldAt.toLocalDate() == day &&
                (branchId == 0 || branchOf(it.soldBy) == branchId) && (loginId == "0" || it.soldBy.equals(loginId, true))
        }.sortedBy { it.soldAt }
        val branch = branchList(companyId).firstOrNull { it.branchId == branchId }?.let { seed.subPlace(it.branchSubPlaceId).name } ?: "All"
        return page("Branch Daily Sales", listOf("${seed.company(companyId).name}", "Date: ${day.format(DAY)}", "Branch: $branch", "User: ${if (loginId == "0") "All" else loginId}"),
            listOf("Time", "Invoice", "Ticket", "Seat", "From", "To", "Sold By", "Price"),
            sold.map { listOf(it.soldAt.format(TIME), it.orderNo, it.code, it.seatNumber, seed.subPlace(it.fromSubPlaceId).name,
                seed.subPlace(it.toSubPlaceId).name, it.soldBy, "%.2f".format(it.price)) },
            listOf("Total", "", "${sold.size} tickets", "", "", "", "", "%.2f".format(sold.sumOf { it.price })))
    }

    /** Report 174: how full the trips departing on Date are, from a branch's sub-place (0: all). */
    private fun totalBusFilled(call: Call): MockResponse {
        val companyId = call.query("CompanyID")!!.toInt()
        val branchId = call.query("BranchID")!!.toInt()
        val day = LocalDate.parse(call.query("Date"))
        val branch = branchList(companyId).firstOrNull { it.branchId == branchId }
        val trips = seed.schedules.filter {
            it.companyId == companyId && store.departure(it).toLocalDate() == day && (branch == null || it.fromSubPlaceId == branch.branchSubPlaceId)
        }.sortedBy { store.departure(it) }
        val filled = trips.map { s -> store.liveTickets(s.id).count { it.status == TicketStatus.SOLD } }
        val seats = trips.map { store.coach(it).seats.size }
        return page("Total Bus Filled", listOf("${seed.company(companyId).name}", "Date: ${day.format(DAY)}",
            "Branch: ${branch?.let { seed.subPlace(it.branchSubPlaceId).name } ?: "All"}"),
            listOf("Departure", "Coach", "From", "To", "Sold", "Seats", "Filled"),
            trips.mapIndexed { i, s -> listOf(store.departure(s).format(TIME), store.coach(s).number, seed.subPlace(s.fromSubPlaceId).name,
                seed.subPlace(s.toSubPlaceId).name, filled[i], seats[i], "${filled[i] * 100 / seats[i]}%") },
            listOf("Total", "${trips.size} trips", "", "", filled.sum(), seats.sum(), if (seats.sum() == 0) "0%" else "${filled.sum() * 100 / seats.sum()}%"))
    }

    /** The passengers of a trip (GUID) of company LOGIN, with the time each checked in (TYPE CheckIn) or boarded (TYPE Boarding). */
    private fun checkInBoardingManifest(call: Call): MockResponse {
        val s = seed.schedules.firstOrNull { it.guid.equals(call.query("GUID"), true) && it.companyId.toString() == call.query("LOGIN") } ?: return status(404)
        val boarding = call.query("TYPE") == "Boarding"
        val pax = store.liveTickets(s.id).filter { it.status == TicketStatus.SOLD }.sortedBy { it.seatNumber }
        val at = { t: Ticket -> if (boarding) t.boardedAt else t.checkedInAt }
        val what = if (boarding) "Boarding" else "Check-In"
        return page("Manifest $what", listOf("${seed.company(s.companyId).name}", "${store.coach(s).number} ${store.departure(s).format(MINUTES)}",
            "${seed.subPlace(s.fromSubPlaceId).name} - ${seed.subPlace(s.toSubPlaceId).name}"),
            listOf("Seat", "Ticket", "Name", "Contact", what),
            pax.map { listOf(it.seatNumber, it.code, it.customerName, it.customerContact, at(it)?.format(TIME) ?: "-") },
            listOf("Total", "${pax.size} passengers", "", "", "${pax.count { at(it) != null }} $what"))
    }

    private operator fun <T> List<T>.component6() = this[5]

    companion object {
        val MINUTES: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val SECONDS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
