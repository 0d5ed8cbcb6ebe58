package com.zennetro.eima.main

import android.app.Activity
import android.os.Build
import android.view.View
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.container.TOPassengerInfo
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.util.EbPara
import java.time.LocalDate

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(),
    SeatSelectionView {
    private var isGroupTicket = false
    private var surchargeFee = 0.0
    private var paymentModeSelected = ""

    // Reads the passenger form, validates it and either submits the ticket or shows a warning.
    private fun onPurchaseOrReserveClick(type: Int) {
        var name = getBindingSeatSelection().viewPassengerName.editText?.text.toString()
        var nameBdb = getBindingSeatSelection().viewPassengerInfantName.editText?.text.toString()
        val contact = getBindingSeatSelection().viewPassengerContact.editText?.text.toString()
        var route = getBindingSeatSelection().viewRoute.editText?.text.toString()

        var nric =
            if (getBindingSeatSelection().viewPassengerNRIC.editText?.text == null) "" else getBindingSeatSelection().viewPassengerNRIC.editText?.text.toString()
        var passport =
            if (getBindingSeatSelection().viewPassengerPassport.editText?.text == null) "" else getBindingSeatSelection().viewPassengerPassport.editText?.text.toString()
        val dob: Any?
        dob = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An empty DOB keeps the raw editable text, so dob.toString() later sends an empty
            // string rather than a date.
            if (getBindingSeatSelection().viewPassengerDOBText.editText?.text.isNullOrEmpty()) {
                getBindingSeatSelection().viewPassengerDOBText.editText?.text
            } else {
                // A non-empty DOB must match formatter(); otherwise LocalDate.parse throws and the
                // handler stops before any warning is shown.
                LocalDate.parse(
                    getBindingSeatSelection().viewPassengerDOBText.editText?.text.toString(),
                    formatter()
                )
            }
        } else {
            getBindingSeatSelection().viewPassengerDOBText.editText?.text.toString().toDate("dd/MM/yyyy")
        }
        val isBdb = getBindingSeatSelection().viewIsBdb.isChecked
        var dropDownAddress =
            if (getBindingSeatSelection().viewDropOffDescText.editText?.text == null) "" else getBindingSeatSelection().viewDropOffDescText.editText?.text.toString()
        var pickupAddress =
            if (getBindingSeatSelection().viewPickupDescText.editText?.text == null) "" else getBindingSeatSelection().viewPickupDescText.editText?.text.toString()

        val gender: String = getSelectedGender()
        var discountID = 0
        var discountName = ""
        if (getBindingSeatSelection().viewDiscount.visibility == View.VISIBLE) {
            val discounts = getPresenter().getCoachCounterDiscounts()
            // indexOf returns -1 when the typed text matches no discount, and that -1 is sent as
            // discountID.
            discountID =
                discounts.indexOf(getBindingSeatSelection().viewDiscount.editText?.text.toString())
            discountName = getBindingSeatSelection().viewDiscountReason.editText?.text.toString()
        }

        var priceType = ""
        var currency = ""
        var ticketCostRM = 0.0
        var ticketCostCSD = 0.0
        var extraPriceID = 0
        var extraPriceTypeID = 0
        var extraPriceSettingID = 0
        if (getBindingSeatSelection().viewPriceType.visibility == View.VISIBLE) {
            val priceTypes = getPresenter().getExtraPrices()
            priceType = getBindingSeatSelection().viewPriceType.editText?.text.toString()
            if (priceTypes != null && priceTypes.size > 0) {
                // Only the first extra price whose name matches the selected price type is used;
                // with no match the IDs and costs stay 0.
                val priceADTs = priceTypes.filter { it.name.equals(priceType) }.toMutableList()
                if (priceADTs.size > 0) {
                    currency = priceADTs[0].currency
                    extraPriceID = priceADTs[0].extraPriceID
                    extraPriceTypeID = priceADTs[0].extraPriceTypeID
                    extraPriceSettingID = priceADTs[0].extraPriceSettingID
                    ticketCostRM = priceADTs[0].ticketCost
                    ticketCostCSD = priceADTs[0].ticketCostCSD
                } else {
                    currency = ""
                }
            } else {
                currency = ""
            }

        } else {
            priceType = ""
            currency = ""
        }
        val prefix = getBindingSeatSelection().viewPassengerTicketReference.editText?.text.toString()

        val pref = requireContext().getSharedPreferences("eb_android", Activity.MODE_PRIVATE)

        val isBusConfiguration =
            pref.getInt("sp_company", -1) == 304;

        var isNRICRequired =
            EbPara.cidsRequiredNRIC.contains(requireContext().loginUser.companyId)

        // Companies in SamarindaGroup or listCIDIssue6476 do not need a contact number.
        var needContact =
            !EbPara.SamarindaGroup.contains(requireContext().loginUser.companyId) && !EbPara.listCIDIssue6476.contains(requireContext().loginUser.companyId)

        val isNameOnly = EbPara.cidsReuiredNameONLY.contains(requireContext().loginUser.companyId)
        val isImpirialPassport = EbPara.listCIDIssue6476.contains(requireContext().loginUser.companyId)

        // A name-only company needs neither an NRIC nor a contact number, whatever the other lists
        // say.
        if (isNameOnly) {
            isNRICRequired = false
            needContact = false
        }

        // Proceeds only when every rule holds: a contact number is given unless contact is not
        // needed, a name is given unless the company is in listCIDIssue6476, a drop-off
        // description is given when sp_company is 304, and an NRIC is given when one is required,
        // except for company 5793.
        if (((!needContact || contact.isNotEmpty()) && (isImpirialPassport || name.isNotBlank())) && (!isBusConfiguration || dropDownAddress.isNotBlank())
            && !(isNRICRequired && nric.isBlank() && context!!.loginUser.companyId!=5793)) {
            var deposit = 0
            var fare = 0
            // If either field is not an integer, the fare is reset to 0, but a deposit that parsed
            // before the failure keeps its value.
            try {
                deposit = getBindingSeatSelection().viewCsdText.editText?.text.toString().toInt()
                fare = getBindingSeatSelection().viewTotalTicketText.editText?.text.toString().toInt()

            } catch (e: Exception) {
                fare = 0
            }
            // These companies go through the per-passenger path with a seat check; all other
            // companies submit straight through purchaseOrReserveTicket.
            if (EbPara.SamarindaGroup.contains(context!!.loginUser.companyId) || EbPara.listOfflineModeSellingTicket.contains(context!!.loginUser.companyId) || EbPara.listCIDAzure3269.contains(context!!.loginUser.companyId) || requireContext().loginUser.companyId == 5793) {
                var validateAgeLimitMsg: String? = ""
                // Company 5793 skips the age requirement, the age-limit check and the age
                // assignment below.
                if ((getBindingSeatSelection().viewPassengerAge.editText!!.text.isNullOrEmpty()) && (context!!.loginUser.companyId!= 5793)) {
                    var msg =
                        if (isNameOnly) "Please input age or select DOB" else "Please select DOB"
                    if ((context!!.loginUser.companyId!= 5793))
                        showWarningDialog(content = msg)
                    return
                }
                else {
                    var passengerType =
                        getBindingSeatSelection().viewPassengerType.editText!!.text.toString()
                    var nationality = ""
                    if (getBindingSeatSelection().viewPassengerNationality.editText!!.getTag(R.id.tag_key) != null) {
                        nationality =
                            getBindingSeatSelection().viewPassengerNationality.editText!!.getTag(
                                R.id.tag_key
                            ).toString()
                    }
                    var age =
                        if (getBindingSeatSelection().viewPassengerAge.editText!!.text.toString().isEmpty()) 0 else getBindingSeatSelection().viewPassengerAge.editText!!.text.toString().toInt()
                    if ((context!!.loginUser.companyId!= 5793))
                        // The result is read right after the call, so a message is only seen if
                        // ageValidation invokes its callback before returning.
                        context!!.ageValidation(
                            age,
                            passengerType,
                            validateAgeLimitResult = {
                                validateAgeLimitMsg = it!!
                            })
                    // A non-empty message from the age check stops the purchase and is shown to
                    // the user as it is.
                    if (validateAgeLimitMsg?.isNotEmpty() == true) {
                        showWarningDialog(content = validateAgeLimitMsg)
                        return
                    }
                    // add Passenger Info
                    var oPassengerInfo = TOPassengerInfo()
                    oPassengerInfo.name = name
                    oPassengerInfo.infantName = nameBdb
                    oPassengerInfo.contactNo = contact
                    oPassengerInfo.gender = gender
                    oPassengerInfo.passengerType = passengerType
                    oPassengerInfo.DOB = dob.toString()
                    if ((context!!.loginUser.companyId!= 5793))
                        // This is parsed a second time with no fallback, and it is reached only
                        // when the empty-age branch above has already returned.
                        oPassengerInfo.age =
                            getBindingSeatSelection().viewPassengerAge.editText!!.text.toString().toInt()
                    oPassengerInfo.NRIC = nric
                    oPassengerInfo.passport = passport
                    oPassengerInfo.nationality = nationality
                    oPassengerInfo.isForeigner = getBindingSeatSelection().radioForeigner.isChecked
                    oPassengerInfo.bedSeat = false

                    // a foreigner price (extra price type 6) replaces the schedule price
                    val extraPrice =
                        getPresenter().getCoachSchedule()!!.extraPrice?.filter { it.extraPriceTypeID == 6 }
                            ?.toMutableList()
                    // The foreign price applies only when the foreigner option is checked and the
                    // schedule has at least one extra price of type 6.
                    val hasForeignerPrice =
                        (oPassengerInfo.isForeigner && extraPrice != null && extraPrice.size > 0)

                    // Passenger types other than adult or child get a seat price of 0.0.
                    val p = when (oPassengerInfo.passengerType.lowercase()) {
                        "adult" -> {
                            if (hasForeignerPrice) {
                                extraPrice!![0].ticketCost
                            } else {
                                getPresenter().getCoachSchedule()!!.ticketCost
                            }
                        }

                        "child" -> {
                            if (hasForeignerPrice) {
                                extraPrice!![0].ticketCostCSD
                            } else {
                                getPresenter().getCoachSchedule()!!.ticketCostCsd
                            }
                        }

                        else -> 0.0
                    }

                    oPassengerInfo.seatPrice = p

                    if (hasForeignerPrice)
                        // The chosen extra price is attached so the foreign price is carried along
                        // with the seat price.
                        oPassengerInfo.extraPrice = extraPrice!![0]

                    val passengers = mutableListOf<TOPassengerInfo>()
                    passengers.add(oPassengerInfo)

                    // At least one selected seat is required; with none, a warning is shown and
                    // nothing is submitted.
                    val seatId = getPresenter().getAllSeatId(requireContext(), 1)
                    if (seatId.size > 0) {
                        // isBdb is passed through as the second argument of
                        // onPurchaseMultipleSeats.
                        this.onPurchaseMultipleSeats(passengers, isBdb);
                    } else {
                        showWarningDialog(
                            content = getString(R.string.pleaseSelectSeat)
                        )
                        return
                    }
                }
            } else {
                getPresenter().purchaseOrReserveTicket(
                    name = name,
                    contact = contact,
                    deposit = deposit,
                    fare = fare,
                    pickup = pickupAddress,
                    dropOff = dropDownAddress,
                    context = requireContext(),
                    type = type,
                    isReturn = isBdb,
                    gender = gender,
                    prefix = prefix,
                    discountID = discountID,
                    discountName = discountName,
                    priceType = priceType,
                    extraPriceID = extraPriceID,
                    extraPriceTypeID = extraPriceTypeID,
                    extraPriceSettingID = extraPriceSettingID,
                    currency = currency,
                    ticketCost = ticketCostRM,
                    ticketCostCSD = ticketCostCSD,
                    paymentMode = paymentModeSelected,
                    nric = nric,
                    dob = dob.toString(),
                    surchargeFee = surchargeFee,
                    passengerGender = gender,
                    route = route,
                    isGroupTicket = isGroupTicket,
                    information = getBindingSeatSelection().viewInformationText.editText!!.text.toString()
                )
                return
            }
        } else {
            // The warning depends on the company: bus configuration (sp_company 304) comes first,
            // then company 5793, then all others.
            var contents = ""
            if (isBusConfiguration) {
                contents = getString(R.string.pleaseFillInCustomerInfoFull)
            } else if(context!!.loginUser.companyId==5793) {
                contents =getString(R.string.pleaseFillInCustomer)
            }else {
                contents = getString(R.string.pleaseFillInCustomerACont)
            }
            showWarningDialog(content = contents)
        }
    }

}
