/*
 * Holds view visibility shortcuts, a copier from stored offline seats back to seat plan objects,
 * and the login id used in reports. The seat copy goes field by field. A field added to Seat or
 * TOSeat therefore needs a line here and in Database.insertSeatOfflineToRealm, or its value is
 * lost on the way back from storage.
 */
package com.zennetro.eima.util

import android.view.View
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.realmdb.Seat

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

/**
 * GONE also frees the view's layout space; INVISIBLE keeps it.
 */
fun View.gone() { visibility = View.GONE }

/**
 * Copies seats stored for offline selling back into the form the seat plan uses; the fields are
 * the ones Database.insertSeatOfflineToRealm writes.
 */
fun Iterable<Seat>.convertSeatToTOSeat(companyId: Int): List<TOSeat> = map { seatDB ->
    TOSeat().apply {
        coachScheduleID = seatDB.coachScheduleID
        coachSeatId = seatDB.coachSeatId
        customerContact = seatDB.customerContact
        customerName = seatDB.customerName
        customerGender = seatDB.customerGender
        deck = seatDB.deck
        fromPlaceName = seatDB.fromPlaceName
        fromSubPlaceName = seatDB.fromSubPlaceName
        reservedId = seatDB.reservedId
        seatNumber = seatDB.seatNumber
        seatPositionX = seatDB.seatPositionX
        seatPositionY = seatDB.seatPositionY
        seatSoldBy = seatDB.seatSoldBy
        seatStatus = seatDB.seatStatus
        subTransactionId = seatDB.subTransactionId
        toPlaceName = seatDB.toPlaceName
        toSubPlaceName = seatDB.toSubPlaceName
        transactionId = seatDB.transactionId
        deckId = seatDB.deckId
        deckName = seatDB.deckName
        // A stored cabinId may be null. It becomes an empty string, the only field given a
        // fallback.
        cabinId = seatDB.cabinId ?: ""
        seatFeatures = seatDB.seatFeatures
        seatFeaturesName = seatDB.seatFeaturesName
        seatFeaturesPrice = seatDB.seatFeaturesPrice
        isAgentTicket = seatDB.isAgentTicket
        isBDB = seatDB.isBDB
        isBlocked = seatDB.isBlocked
        isCSD = seatDB.isCSD
        isCounterSale = seatDB.isCounterSale
        isMerchantReserved = seatDB.isMerchantReserved
        isOnlineSale = seatDB.isOnlineSale
        isSequenceBlocked = seatDB.isSequenceBlocked
        isReservedSequenceBlocked = seatDB.isReservedSequenceBlocked
    }
}

/**
 * Reports use the user's loginId unchanged.
 */
fun TOLoginUser.getLoginIdForReport(): String = loginId
