/*
 * Models one seat on a coach schedule, filled by Gson from the JSON keys named in each
 * SerializedName. Its numeric seatStatus drives three things: the seat's state flags, whether it
 * can be selected, and which drawable the seat map shows. Grid position comes from the row letter
 * in seatPositionY and the number in seatPositionX. canSelect and seatIcon also read company
 * settings from getLoginUser and EbPara on every access, so those must be ready before a seat map
 * is drawn.
 */
package com.zennetro.eima.data

import com.zennetro.eima.R
import com.zennetro.eima.util.EbPara
import com.google.gson.annotations.SerializedName
import com.zennetro.eima.util.getContext
import com.zennetro.eima.util.getLoginUser

class TOSeat {
    @SerializedName("CoachScheduleID")
    var coachScheduleID = 0

    @SerializedName("CoachSeatID")
    var coachSeatId = 0

    @SerializedName("ReservedID")
    var reservedId = 0

    @SerializedName("Deck")
    var deck = 0

    @SerializedName("DeckID")
    var deckId : String? = null

    @SerializedName("DeckName")
    var deckName : String? = null

    @SerializedName("SeatPositionX")
    var seatPositionX = 0

    @SerializedName("SeatStatus")
    var seatStatus = 0

    @SerializedName("TransactionID")
    var transactionId = 0

    @SerializedName("SubTransactionID")
    var subTransactionId = 0

    @SerializedName("CustomerContact")
    var customerContact = ""

    /**
     * Gson matches this key exactly as written, so the payload must send CuatomerName for
     * customerName to be filled.
     */
    @SerializedName("CuatomerName")
    var customerName = ""

    @SerializedName("CustomerGender")
    var customerGender = ""

    @SerializedName("FromPlaceName")
    var fromPlaceName = ""

    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName = ""

    @SerializedName("SeatNumber")
    var seatNumber = ""

    @SerializedName("SeatPositionY")
    var seatPositionY = ""

    @SerializedName("SeatSoldBy")
    var seatSoldBy = ""

    @SerializedName("ToPlaceName")
    var toPlaceName = ""

    @SerializedName("ToSubPlaceName")
    var toSubPlaceName = ""

    @SerializedName("isBlocked")
    var isBlocked = false

    @SerializedName("isSequenceBlocked")
    var isSequenceBlocked = false

    @SerializedName("CabinID")
    var cabinId = ""

    @SerializedName("isBDB")
    var isBDB = false

    @SerializedName("isCounterSale")
    var isCounterSale = false

    @SerializedName("isAgentTicket")
    var isAgentTicket = false

    @SerializedName("isCSD")
    var isCSD  = false
    @SerializedName("isMerchantReserved")
    var isMerchantReserved = false

    @SerializedName("isReservedSequenceBlocked")
    var isReservedSequenceBlocked = false

    @SerializedName("isOnlineSale")
    var isOnlineSale = false

    @SerializedName("SeatFeatures")
    var seatFeatures = ""

    @SerializedName("SeatFeaturesName")
    var seatFeaturesName = ""

    @SerializedName("SeatFeaturesPrices")
    var seatFeaturesPrice = ""

    /**
     * Only the first entry is used, by finalPrice; the field stays null when the key is absent.
     */
    @SerializedName("SeatFeaturePrice")
    var seatFeaturePrices : List<TOSeatFeaturePrice>? = null

    @SerializedName("PassengerGender")
    var passengerGender = ""

    /**
     * The isCsd argument is passed in by the caller and is not the isCSD field. With isCsd true, a
     * null or empty list gives standardPrice, for example 40; otherwise the first entry's
     * finalPriceCsd(pmsPrice) is used. With isCsd false, pmsPrice (for example 50) is returned
     * unchanged unless a first entry exists.
     */
    val finalPrice : (isCsd : Boolean, pmsPrice : Double, standardPrice : Double) -> Double = { isCsd, pmsPrice, standardPrice ->
        var price = pmsPrice
        if (isCsd) {
            price = if (seatFeaturePrices == null || seatFeaturePrices!!.isEmpty()) standardPrice else seatFeaturePrices!![0].finalPriceCsd(pmsPrice)
        } else {
            if (seatFeaturePrices != null && (seatFeaturePrices!!.isNotEmpty())) {
                price = seatFeaturePrices!![0].finalPrice(pmsPrice)
            }
        }
        price
    }



    /**
     * Status codes: 0 available, 1 purchased, 2 reserved, 3 not set up, 5 online checkout, 6
     * blocked or reserved by agent. Other values, such as 4, match none of them.
     */
    val isAvailable get() = seatStatus == 0

    val isPurchased get() = seatStatus == 1

    val isReserved get() = seatStatus == 2

    fun isNotSetup() = seatStatus == 3

    fun isOnlineCheckOut() = seatStatus == 5

    // Row letter to 1-based index ('A' -> 1)
    val x : Int get() {
        // Only the first character is used, and seatPositionY must be non-empty. 'A' (65) minus 64
        // gives 1, and 'C' gives 3.
        val char = seatPositionY.toCharArray()
        return char[0].code.minus(64)
    }

    /**
     * The names are crossed: x comes from seatPositionY and y from seatPositionX.
     */
    val y get() = seatPositionX

    var isSelected: Boolean = false

    val canSelect: Boolean get() {
        // Statuses 0, 1 and 2 are selectable for every company; status 6 is selectable only when
        // the user's companyId is in listCIDAzure3269. Statuses 3 and 5 are never selectable.
        val result  =  if(EbPara.listCIDAzure3269.contains(getLoginUser(getContext()).companyId)){
            isAvailable || isReserved|| isPurchased || blockedOrReserveByAgent
        }else{
            isAvailable || isReserved|| isPurchased
        }
        return result
    }

    val blockedOrReserveByAgent: Boolean get() {
        return seatStatus == 6
    }

    /**
     * Branches are tested in order, and within status 6 the first flag that is set wins. For
     * example, isBlocked together with isMerchantReserved shows the internal-blocked icon.
     */
    val seatIcon: Int get() {
        return when {
            isAvailable -> {
                R.drawable.ic_seat_available
            }
            isPurchased -> {
                when {
                    isAgentTicket -> {
                        R.drawable.ic_seat_agentticket
                    }
                    isBDB -> {
                        R.drawable.ic_seat_bdbseat
                    }
                    else -> {
                        // The online-purchase icon appears only when isCounterSale is false and
                        // isOnlineSale is true.
                        if (isCounterSale) R.drawable.ic_seat_purchase else if(isOnlineSale)  R.drawable.ic_seat_onlinepurchase else R.drawable.ic_seat_purchase
                    }
                }
            }
            isNotSetup() -> {
                R.drawable.ic_seat_notsetup
            }
            blockedOrReserveByAgent -> {
                when {
                    isBlocked -> {
                        R.drawable.ic_seat_internalblocked
                    }
                    isMerchantReserved -> {
                        R.drawable.ic_seat_offlineagentreserve
                    }
                    isReservedSequenceBlocked -> {
                        R.drawable.ic_seat_reserve_sequence
                    }
                    isSequenceBlocked -> {
                        // This reads EbPara.companyId, not the logged-in user's companyId that
                        // canSelect uses.
                        if(EbPara.companyId == 304){
                            R.drawable.ic_seat_sequenceblocked_purple
                        }else{
                            R.drawable.ic_seat_sequenceblocked
                        }
                    }
                    else -> {
                        R.drawable.ic_seat_internalblocked
                    }
                }
            }else -> {
                // Status 2 first becomes reachable here; statuses 4, 7 and above, and negative
                // values fall through to the internal-blocked icon.
                when {
                    isOnlineCheckOut() -> {
                        R.drawable.ic_seat_onlinecheckout
                    }
                    isReserved -> {
                        R.drawable.ic_seat_reserved
                    }
                    else -> {
                        R.drawable.ic_seat_internalblocked
                    }
                }
            }
        }
    }
}
