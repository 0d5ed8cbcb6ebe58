/*
 * Writes offline-mode data to the shared Realm held in realmDB, and every helper here does its
 * work through executeTransaction. Ticket list writes go to TicketListTransaction, where the index
 * picks the branch: 0 saves, 1 marks submitted and 2 marks pushed. Coach schedule sequences go to
 * ScanTicketTransaction with index 3, and locations, schedules and seats go to
 * ManifestFragmentLambda3 with a numeric code. Offline purchases are stored either through
 * InsertPurchaseTicketOfflineTransaction or through the inline transaction in
 * insertPurchaseTicketOfflineToRealm. realmDB must be assigned before any helper is called, and
 * MyMigration supplies an empty schema migration.
 */
package com.zennetro.eima.realmdb

import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOPassengerInfo
import com.zennetro.eima.main.ManifestFragmentLambda3
import com.zennetro.eima.util.formatString

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmMigration

import java.util.Date

abstract class Database {
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so it
         * must be set before any helper below runs. executeTransaction on it runs synchronously on
         * the calling thread.
         */
        lateinit var realmDB: Realm

        fun insertOfflineTicket(
            offlineTicketID: String, request: PurchaseTicketRequest, passengerInfo: TOPassengerInfo,
            fromSubPlaceName: String?, toSubPlaceName: String?, seatNumber: String, departureDateTime: Date,
            ticketPrice: Double, subCompanyName: String, isSettingNewSeatId: Boolean, invoiceNo: String,
            physicalCoachNumber: String, departureDate: String, fromSubPlaceId: Int, toSubPlaceId: Int,
            isSequenceTrip: Boolean, sequenceNumberDetail: TOCoachScheduleSequenceDetail, coachSchedule: TOCoachSchedule
        ) {
            // The transaction stores nothing when a ticket with the same offlineTicketID is
            // already saved, so calling this twice with one ID leaves a single row.
            realmDB.executeTransaction(InsertPurchaseTicketOfflineTransaction(offlineTicketID, request, passengerInfo,
                fromSubPlaceName, toSubPlaceName, seatNumber, departureDateTime, ticketPrice, subCompanyName,
                isSettingNewSeatId, invoiceNo, physicalCoachNumber, departureDate, fromSubPlaceId, toSubPlaceId,
                isSequenceTrip, sequenceNumberDetail, coachSchedule))
        }

        /**
         * Index 0 builds one TicketInfo per downloaded ticket and upserts each one.
         */
        fun saveToRealm(ticketList: List<TOCodeTicketInfo>) = realmDB.executeTransaction(TicketListTransaction(ticketList, 0))

        /**
         * Index 1 sets isSubmitted on every given scan and then upserts the whole list.
         */
        fun updateOfflineDataToServer(submitList: List<TicketScan>) = realmDB.executeTransaction(TicketListTransaction(submitList, 1))

        fun updateTicketOfflinePushed(ticketOfflineList: List<PurchaseTicketRequestOffline>) =
            realmDB.executeTransaction(TicketListTransaction(ticketOfflineList, 2))

        fun insertLocationToRealm(typeLocation: String, locations: List<TOLocation>) =
            locations.forEach { realmDB.executeTransaction(ManifestFragmentLambda3(it, typeLocation, 14)) }

        fun insertCoachScheduleOfflineToRealm(coachSchedule: TOCoachSchedule, departureDateString: String) =
            realmDB.executeTransaction(ManifestFragmentLambda3(coachSchedule, departureDateString, 15))

        fun insertSeatOfflineToRealm(seats: List<TOSeat>, coachSchedule: TOCoachSchedule) =
            realmDB.executeTransaction(ManifestFragmentLambda3(seats, coachSchedule, 13))

        fun insertCoachScheduleSequenceOfflineToRealm(coachSchedule: TOCoachSchedule) =
            realmDB.executeTransaction(ScanTicketTransaction(3, coachSchedule))

        /**
         * Stores a booking downloaded for offline use, so the offline manifest lists it. It is
         * already on the server, so it is stored as pushed: a push skips it and clearing removes it.
         */
        fun insertPurchaseTicketOfflineToRealm(
            bookingDetail: TOBookingDetail, offlineTicketID: String,
            sequenceNumberDetail: TOCoachScheduleSequenceDetail, coachSchedule: TOCoachSchedule
        ) {
            // Unlike insertOfflineTicket, this inserts without first checking for a stored ticket
            // with the same offlineTicketID.
            realmDB.executeTransaction { realm ->
                val ticket = PurchaseTicketRequestOffline()
                ticket.offlineTicketID = offlineTicketID
                ticket.coachScheduleId = bookingDetail.coachScheduleId
                ticket.customerName = bookingDetail.customerName
                ticket.customerNo = bookingDetail.customerContact
                ticket.customerNRIC = bookingDetail.customerNRIC
                ticket.gender = bookingDetail.passengerGender
                ticket.isBdb = bookingDetail.isBDB
                ticket.paymentMode = bookingDetail.paymentMode
                ticket.pickupDescription = bookingDetail.pickupDescription
                ticket.dropOffDescription = bookingDetail.dropOffDescription
                ticket.selectedCoachSeatId.add(bookingDetail.coachSeatId)
                ticket.seatNumber = bookingDetail.seatNumber
                ticket.ticketPrice = bookingDetail.ticketPriceValue
                ticket.invoiceNo = bookingDetail.invoiceNumber
                ticket.fromSubPlaceId = bookingDetail.fromSubPlaceId
                ticket.fromSubPlaceName = bookingDetail.fromSubPlaceName
                ticket.toSubPlaceId = bookingDetail.toSubPlaceId
                ticket.toSubPlaceName = bookingDetail.toSubPlaceName
                val passenger = PassengerInfo()
                passenger.name = bookingDetail.customerName
                passenger.contactNo = bookingDetail.customerContact
                passenger.NRIC = bookingDetail.customerNRIC
                passenger.gender = bookingDetail.passengerGender
                passenger.passengerType = bookingDetail.passengerType
                // An age string that is empty or not a number, such as "abc", is stored as 0
                // instead of throwing.
                passenger.age = bookingDetail.passengerAge.toIntOrNull() ?: 0
                passenger.isBDB = bookingDetail.isBDB
                passenger.seatID = bookingDetail.coachSeatId
                passenger.seatNumber = bookingDetail.seatNumber
                passenger.seatPrice = bookingDetail.ticketPriceValue
                passenger.currency = bookingDetail.currency
                ticket.passengerInfoList.add(passenger)
                ticket.departureDateTime = coachSchedule.departureDateTime
                // The departure is kept both as the Date and as a day/month/year string built from
                // it with this pattern.
                ticket.departureDate = formatString(coachSchedule.departureDateTime, "dd/MM/yyyy")
                ticket.subCompanyName = coachSchedule.subCompanyName
                // A null coach number is stored as an empty string.
                ticket.physicalCoachNumber = coachSchedule.physicalCoachNumber ?: ""
                ticket.coachCode = coachSchedule.coachNumber
                // Any non-empty sequenceGuid marks the ticket as a sequence trip.
                ticket.isSequenceTrip = coachSchedule.sequenceGuid.isNotEmpty()
                ticket.sequenceNumberFromPlaceId = sequenceNumberDetail.fromPlaceId
                ticket.sequenceNumberFromSubPlaceId = sequenceNumberDetail.fromSubPlaceId
                ticket.sequenceNumber = sequenceNumberDetail.sequenceNumber
                ticket.isPushedData = true
                realm.insert(ticket)
            }
        }
    }

    /**
     * No older schema version exists in this source, so there is nothing to migrate.
     */
    class MyMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        }

        /**
         * Any two MyMigration instances are equal. hashCode depends only on the class, so equal
         * instances also have equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return other is MyMigration
        }

        override fun hashCode(): Int {
            return MyMigration::class.java.hashCode()
        }
    }

}
