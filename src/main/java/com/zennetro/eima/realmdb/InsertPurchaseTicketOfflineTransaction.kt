/*
 * Builds one offline ticket record from a purchase request and a single passenger, and inserts it
 * into Realm inside the transaction that runs it. The constructor only captures values. execute
 * does all the work when Realm calls it: it first queries PurchaseTicketRequestOffline by
 * offlineTicketID and writes a new row only when none matches. The stored ticket carries exactly
 * one PassengerInfo and one selected seat ID. The passenger's own seat ID is replaced by a random
 * number when isSettingNewSeatId is set.
 */
package com.zennetro.eima.realmdb

import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOPassengerInfo

import io.realm.Realm
import io.realm.RealmList

import java.util.Date
import java.util.Random

import com.zennetro.eima.util.convertTOExtraPriceToExtraPrice

/**
 * Every value for the row is held as a read-only property, so an instance can go straight to
 * executeTransaction with no further setup.
 */
class InsertPurchaseTicketOfflineTransaction(
        val offlineTicketID: String,
        val request: PurchaseTicketRequest,
        val passengerInfo: TOPassengerInfo,
        val fromSubPlaceName: String?,
        val toSubPlaceName: String?,
        val seatNumber: String,
        val departureDateTime: Date,
        val ticketPrice: Double,
        val subCompanyName: String,
        val isSettingNewSeatId:Boolean,
    val invoiceNo: String,
    val physicalCoachNumber: String,
    val departureDate: String,
    val fromSubPlaceId: Int,
    val toSubPlaceId: Int,
    val isSequenceTrip: Boolean,
    val sequenceNumberDetail: TOCoachScheduleSequenceDetail,
    val coachSchedule: TOCoachSchedule
    ) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // The query and the isEmpty check make the insert happen once per offlineTicketID. A
            // second run with the same ID finds the first row and writes nothing.
            val realmResult = realm.where(PurchaseTicketRequestOffline::class.java)
            realmResult.equalTo("offlineTicketID", offlineTicketID)
            if (realmResult.findAll().isEmpty()) {
                val insertPurchaseTicketOffline = PurchaseTicketRequestOffline()
                insertPurchaseTicketOffline.loginId = request.loginId
                insertPurchaseTicketOffline.customerName = request.customerName
                insertPurchaseTicketOffline.customerNo = request.customerContact
                insertPurchaseTicketOffline.csdCount = request.csdCount
                insertPurchaseTicketOffline.pickupDescription = request.pickupDescription
                insertPurchaseTicketOffline.dropOffDescription = request.dropOffDescription
                insertPurchaseTicketOffline.isBdb = request.isBbd
                insertPurchaseTicketOffline.gender = request.gender
                // ticketRef and ticketReference further down both receive request.ticketReference.
                // Likewise, discountReason and counterDiscountReason both receive
                // counterDiscountReason.
                insertPurchaseTicketOffline.ticketRef = request.ticketReference
                insertPurchaseTicketOffline.discountReason = request.counterDiscountReason
                insertPurchaseTicketOffline.priceTypeName = request.priceTypeName
                insertPurchaseTicketOffline.extraPriceID = request.extraPriceID
                insertPurchaseTicketOffline.extraPriceTypeID = request.extraPriceTypeID
                insertPurchaseTicketOffline.extraPriceSettingID = request.extraPriceSettingID
                insertPurchaseTicketOffline.extraCurrency = request.extraCurrency
                insertPurchaseTicketOffline.extraTicketCost = request.extraTicketCost
                insertPurchaseTicketOffline.extraTicketCostCSD = request.extraTicketCostCSD
                insertPurchaseTicketOffline.paymentMode = request.paymentMode
                insertPurchaseTicketOffline.customerNRIC = request.customerNRIC
                insertPurchaseTicketOffline.customerDOB = request.customerDOB
                insertPurchaseTicketOffline.hasCoachSeat = request.hasCoachSeat
                // The seat list always holds passengerInfo.seatID, even when isSettingNewSeatId
                // replaces the passenger's seatID below. For seat ID 12 with the flag set,
                // selectedCoachSeatId is [12] while the stored passenger gets a random ID.
                val selectedSeatID = RealmList<Int>()
                selectedSeatID.add(passengerInfo.seatID)
                insertPurchaseTicketOffline.selectedCoachSeatId = selectedSeatID
                insertPurchaseTicketOffline.coachScheduleId = request.coachScheduleId
                insertPurchaseTicketOffline.deviceDateTime = request.deviceDateTime
                insertPurchaseTicketOffline.ticketReference = request.ticketReference
                insertPurchaseTicketOffline.counterDiscount = request.counterDiscount
                insertPurchaseTicketOffline.counterDiscountReason = request.counterDiscountReason
                insertPurchaseTicketOffline.surcharge = request.surcharge
                // This transaction sets the flag to true on every row it writes.
                insertPurchaseTicketOffline.isSuccessOffline = true
                insertPurchaseTicketOffline.offlineTicketID = offlineTicketID
                insertPurchaseTicketOffline.fromSubPlaceName = fromSubPlaceName
                insertPurchaseTicketOffline.toSubPlaceName = toSubPlaceName
                insertPurchaseTicketOffline.seatNumber = seatNumber
                insertPurchaseTicketOffline.departureDateTime = departureDateTime
                insertPurchaseTicketOffline.ticketPrice = ticketPrice
                insertPurchaseTicketOffline.subCompanyName = subCompanyName

                // A value is drawn on every insert, whether or not the flag uses it. It comes from
                // the full Int range, so it can be negative.
                val newSeatId = Random().nextInt()
                val realmPassengerInfoList = RealmList<PassengerInfo>()
                val insertPassengerInfo = PassengerInfo()
                insertPassengerInfo.isBDB = passengerInfo.isBDB
                insertPassengerInfo.isForeigner = passengerInfo.isForeigner
                insertPassengerInfo.passengerType = passengerInfo.passengerType
                insertPassengerInfo.name = passengerInfo.name
                insertPassengerInfo.infantName = passengerInfo.infantName
                insertPassengerInfo.contactNo = passengerInfo.contactNo
                insertPassengerInfo.gender = passengerInfo.gender
                insertPassengerInfo.NRIC = passengerInfo.NRIC
                insertPassengerInfo.passport = passengerInfo.passport
                insertPassengerInfo.nationality = passengerInfo.nationality
                insertPassengerInfo.DOB = passengerInfo.DOB
                insertPassengerInfo.age = passengerInfo.age
                insertPassengerInfo.isBedSeat = passengerInfo.isBedSeat
                insertPassengerInfo.seatPrice = passengerInfo.seatPrice
                insertPassengerInfo.currency = passengerInfo.currency
                // The source's isValid value is stored in isValidTemp.
                insertPassengerInfo.isValidTemp = passengerInfo.isValid
                if (isSettingNewSeatId){
                    insertPassengerInfo.seatID = newSeatId
                }else{
                    insertPassengerInfo.seatID = passengerInfo.seatID
                }
                insertPassengerInfo.seatNumber = passengerInfo.seatNumber
                insertPassengerInfo.deckName = passengerInfo.deckName
                // The passenger's extra price is converted to its Realm form by a shared utility
                // before it is attached.
                val realmExtraPrice =
                    convertTOExtraPriceToExtraPrice(passengerInfo.extraPrice)
                insertPassengerInfo.extraPrice = realmExtraPrice
                realmPassengerInfoList.add(insertPassengerInfo)
                // The stored passenger list always contains only this one passenger.
                insertPurchaseTicketOffline.passengerInfoList = realmPassengerInfoList
                insertPurchaseTicketOffline.invoiceNo = invoiceNo
                insertPurchaseTicketOffline.physicalCoachNumber = physicalCoachNumber
                insertPurchaseTicketOffline.departureDate = departureDate
                insertPurchaseTicketOffline.fromSubPlaceId = fromSubPlaceId
                insertPurchaseTicketOffline.toSubPlaceId = toSubPlaceId
                insertPurchaseTicketOffline.isSequenceTrip = isSequenceTrip
                insertPurchaseTicketOffline.sequenceNumberFromPlaceId = sequenceNumberDetail.fromPlaceId
                insertPurchaseTicketOffline.sequenceNumberFromSubPlaceId = sequenceNumberDetail.fromSubPlaceId
                insertPurchaseTicketOffline.sequenceNumber = sequenceNumberDetail.sequenceNumber
                insertPurchaseTicketOffline.coachCode = coachSchedule.coachNumber
                // insert writes the object without returning a managed copy, so later changes to
                // insertPurchaseTicketOffline are not saved.
                realm.insert(insertPurchaseTicketOffline)
            }

        }
    }
