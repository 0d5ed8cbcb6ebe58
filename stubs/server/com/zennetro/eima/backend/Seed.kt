// Data of the stand-in for the app's REST backend: the records read from backend-data.json.
package com.zennetro.eima.backend

class Seed(
    val companies: List<Company> = listOf(),
    val places: List<Place> = listOf(),
    val users: List<User> = listOf(),
    val coaches: List<Coach> = listOf(),
    val schedules: List<Schedule> = listOf(),
    val prices: List<Price> = listOf(),
    val tickets: List<SeedTicket> = listOf(),
    val parcels: List<Parcel> = listOf(),
    val restaurants: List<Restaurant> = listOf(),
    val meals: List<SeedMeal> = listOf(),
    val coachGroups: List<CoachGroup> = listOf(),
    val agentClaims: List<AgentClaim> = listOf(),
    /** Login ids allowed the total-bus-filled report (report 174). */
    val report174Users: List<String> = listOf(),
    val whatsappForwards: List<SeedForward> = listOf()
) {
    fun company(id: Int) = companies.first { it.id == id }
    fun placeOf(subPlaceId: Int) = places.first { p -> p.subPlaces.any { it.id == subPlaceId } }
    fun subPlace(id: Int) = places.flatMap { it.subPlaces }.first { it.id == id }
    fun user(loginId: String) = users.firstOrNull { it.loginId.equals(loginId, true) }
}

/**
 * [surcharges]: the counter surcharges a counter may add; [paymentOptions]: the payment modes its counters offer;
 * [scheduleCompanyIds]: the companies whose tickets a CTT (terminal) company checks in; [subCompanies]: its operators.
 */
class Company(
    val id: Int = 0, val name: String = "", val countryId: Int = 0,
    val surcharges: List<Double> = listOf(), val paymentOptions: List<String> = listOf(),
    val scheduleCompanyIds: List<Int> = listOf(), val subCompanies: List<SubCompany> = listOf()
)

class SubCompany(val id: Int = 0, val name: String = "")

class Place(val id: Int = 0, val name: String = "", val nameOth: String = "", val subPlaces: List<SubPlace> = listOf())

class SubPlace(val id: Int = 0, val name: String = "", val nameOth: String = "", val latitude: Double = 0.0, val longitude: Double = 0.0)

class User(
    val userId: Int = 0,
    val loginId: String = "",
    val password: String = "",
    val name: String = "",
    val role: String = "",
    val companyId: Int = 0,
    val branchId: Int = 0,
    val branchSubPlaceId: Int = 0,
    val branchAddress: String = "",
    val mainAgentId: Int = 0,
    val commTemplateId: Int = 0,
    val commission: Double = 0.0,
    val enableCheckIn: Boolean = false,
    val enableOfflineMode: Boolean = false,
    val internalEB: Boolean = false,
    val hasRestaurant: Boolean = false,
    val ctt: Boolean = false,
    val coachType: String = "",
    val contact: String = "",
    /** A cash agent's deposit and the credit the company allows past it. */
    val deposit: Double = 0.0,
    val creditLimit: Double = 0.0
)

/** A coach without [seats] is free seating for up to [capacity] passengers. */
class Coach(
    val id: Int = 0, val companyId: Int = 0, val number: String = "", val typeId: Int = 0, val typeName: String = "",
    val seats: List<Seat> = listOf(), val capacity: Int = 0
)

class Seat(val id: Int = 0, val number: String = "", val x: Int = 0, val y: Int = 0, val deck: Int = 1)

/** [day] counts days from today, [time] is the departure time (HH:mm) on that day. */
class Schedule(
    val id: Int = 0,
    val guid: String = "",
    val companyId: Int = 0,
    val coachId: Int = 0,
    val day: Int = 0,
    val time: String = "",
    val fromSubPlaceId: Int = 0,
    val toSubPlaceId: Int = 0,
    /** 1: the counter gives a count and the seats are picked for it. */
    val autoSeat: Int = 0,
    /** Down payment of a reservation: "f" a flat amount, "p" a percentage of the fare. */
    val downPaymentType: String? = null,
    val downPaymentValue: Double? = null,
    /** A departure this many minutes after the stand-in starts, instead of [day] and [time]. */
    val inMinutes: Int? = null,
    /** The legs of one trip with stops (one schedule a pair of stops) share a sequence GUID. */
    val sequenceGuid: String = "",
    /** DEPARTURE or RETURN, as the sales summary filters trips. */
    val tripType: String = "DEPARTURE"
)

class Price(val companyId: Int = 0, val fromSubPlaceId: Int = 0, val toSubPlaceId: Int = 0, val currency: String = "", val ticketCost: Double = 0.0, val ticketCostCsd: Double = 0.0)

/** A ticket sold (or reserved) before the stand-in started: [soldDay] counts days from today (negative: in the past). */
class SeedTicket(
    val scheduleId: Int = 0,
    val seatNumber: String = "",
    val soldBy: String = "",
    val soldDay: Int = -1,
    val customerName: String = "",
    val customerContact: String = "",
    val customerNric: String = "",
    /** SOLD or RESERVED. */
    val status: String = "SOLD"
)

/** A parcel sent with a company: one receipt, one item per package, carried to [destinationSubPlaceId]. */
class Parcel(
    val id: Int = 0,
    val receiptNumber: String = "",
    val companyId: Int = 0,
    val fromName: String = "",
    val fromTelephone: String = "",
    val toName: String = "",
    val toTelephone: String = "",
    val destinationSubPlaceId: Int = 0,
    val needTransit: Boolean = false,
    val items: List<ParcelItem> = listOf()
)

class ParcelItem(val id: Int = 0, val type: String = "", val quantity: Int = 1)

/**
 * A restaurant at a rest stop: [branchId] is the branch whose counters scan there, [operatorIds] the user ids of the
 * operators that run it (company 3054 asks by user id). Its [menu] holds each item it serves per coach.
 */
class Restaurant(
    val id: Int = 0,
    val companyId: Int = 0,
    val name: String = "",
    val address: String = "",
    val branchId: Int = 0,
    val operatorIds: List<Int> = listOf(),
    val menu: List<MenuItem> = listOf()
)

/** One item a restaurant serves to the passengers of one coach (a "coach code item"). */
class MenuItem(
    val coachCodeItemId: Int = 0,
    val coachId: Int = 0,
    val itemId: Int = 0,
    val sellItemId: Int = 0,
    val name: String = "",
    val price: Double = 0.0,
    val priceTypeId: Int = 1,
    val priceType: String = "Normal"
)

/** A meal sold with a seed ticket (trip and seat); [claimedDay] counts days from today, null while unclaimed. */
class SeedMeal(
    val id: Int = 0,
    val scheduleId: Int = 0,
    val seatNumber: String = "",
    val coachCodeItemId: Int = 0,
    val claimedBy: String = "",
    val claimedDay: Int? = null
)

/** A company's group of coaches, as the reports filter by it. */
class CoachGroup(val id: Int = 0, val companyId: Int = 0, val name: String = "", val coachIds: List<Int> = listOf())

/** A claim bill against the agents of a branch (by its sub-place), its lines, and the instalments paid on it. */
class AgentClaim(
    val id: Int = 0,
    val branchSubPlaceId: Int = 0,
    val subject: String = "",
    val claimBy: String = "",
    val day: Int = 0,
    val lines: List<ClaimLine> = listOf(),
    val installments: List<SeedInstallment> = listOf()
)

class ClaimLine(val type: String = "", val remark: String = "", val amount: Double = 0.0, val subTransactionId: Int = 0)

/** [day] of the submission, [approveDay] of the approval (null: still pending). */
class SeedInstallment(val amount: Double = 0.0, val remark: String = "", val by: String = "", val day: Int = 0, val approveDay: Int? = null)

/** A ticket forwarded on WhatsApp by [loginId], [day] days from today. */
class SeedForward(val companyId: Int = 0, val loginId: String = "", val day: Int = 0)
