/*
 * A compound row view that shows one coach trip: date and time, route, prices, seat count,
 * transfer note, sub-company, plate number and schedule highlight. The init block inflates and
 * binds the row layout once, and setLayout must then be called to fill it. Company 304, the search
 * mode and EbPara.countryId decide which parts appear and how they are formatted.
 */
package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCoachScheduleDiscountDetail
import com.zennetro.eima.databinding.ItemSearchtripBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.SearchTripMode
import com.zennetro.eima.util.*
import java.util.Date

class SearchTripItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    lateinit var binding: ItemSearchtripBinding

    init {
        // The layout is inflated without attaching so that addView can add it explicitly; the
        // binding then wraps that child rather than this layout itself.
        val inflatedView = LayoutInflater.from(context).inflate(
            R.layout.item_searchtrip, this, false
        )

        addView(inflatedView)

        binding = ItemSearchtripBinding.bind((inflatedView))
    }

    @SuppressLint("SetTextI18n")
    fun setLayout(
        mode: SearchTripMode,
        departDate: Date,
        coachType: String,
        currency: String,
        priceBig: Double,
        priceSmall: Double,
        seatBig: Int,
        transferNote: String?,
        subCompany: String?,
        plateNumber: String?,
        sequenceNo: String?,
        isDoubleDecker: Boolean?,
        availableSeats: Int? = -1,
        totalSeats: Int? = -1,
        coachScheduleDiscount: TOCoachScheduleDiscountDetail = TOCoachScheduleDiscountDetail()

    ) {
        binding.viewDepartDate.text = formatString(departDate, "dd-MM-yyyy")
        // Company 304 gets a 24-hour time and an optional discount line, while every other company
        // gets a 12-hour time with AM/PM and no discount line.
        if (context.getLoginUser().companyId==304){
            binding.viewDepartTime.text = formatString(departDate, "HH:mm")
            if (coachScheduleDiscount.discount==0.0){
                binding.viewPriceDisc.visibility=View.GONE
            }else{
                binding.viewPriceDisc.visibility=View.VISIBLE
                // Type "p" shows discountPrice and type "f" shows the discount value itself, each
                // placed after the currency code.
                if (coachScheduleDiscount.discountType== "p"){
                    binding.viewPriceDisc.text=context.getString(R.string.disc)+" : "+currency+""+formatCurrency(coachScheduleDiscount.discountPrice)
                }else if ( coachScheduleDiscount.discountType== "f"){
                    binding.viewPriceDisc.text=context.getString(R.string.disc) +" : "+currency+""+formatCurrency(coachScheduleDiscount.discount)
                }
            }
        }else{
            binding.viewDepartTime.text = formatString(departDate, "hh:mm a")
            binding.viewPriceDisc.visibility=View.GONE
        }

        binding.viewRoute.text = coachType


        // The driver manifest hides both prices, using INVISIBLE for the big price so its space is
        // kept, and restyles the route text with a larger centred font and a fixed colour.
        if (mode == SearchTripMode.PRINT_DRIVER_MANIFEST) {
            binding.viewPriceBig.visibility = INVISIBLE
            binding.viewPriceSmall.visibility = GONE

            binding.viewRoute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.viewRoute.setTextAlignment(TEXT_ALIGNMENT_CENTER)
            binding.viewRoute.setTextColor(Color.parseColor("#ffff8800"))
        } else {
            binding.viewPriceBig.visibility = VISIBLE
            binding.viewPriceSmall.visibility = VISIBLE

            binding.viewPriceBig.text = "$currency " + formatCurrency(priceBig)
            binding.viewPriceSmall.text = "$currency " + formatCurrency(priceSmall)
        }

        // An availableSeats of exactly 1 chooses between seatBig and totalSeats by country and
        // company, while null, the default -1 or any other value shows seatBig. For example,
        // availableSeats 1, countryId 5, a company other than 304 and totalSeats 40 give "40
        // seats".
        if (availableSeats != null && availableSeats == 1) {
            if (EbPara.countryId == 2){
                binding.viewSeatAvailable.text = "$seatBig seats"
            } else if (context.getLoginUser().companyId==304 || EbPara.countryId==9 || EbPara.countryId==8){
                binding.viewSeatAvailable.text = "$seatBig seats"
            }else{
                binding.viewSeatAvailable.text = "$totalSeats seats"
            }
        } else {
            binding.viewSeatAvailable.text = "$seatBig seats"
        }

        // The separator line is hidden and shown together with the note, so an empty note leaves
        // no lone divider.
        if (transferNote.isNullOrEmpty()) {
            binding.viewTransferNote.visibility = GONE
            binding.viewLineTransferNote.visibility = GONE
        } else {
            binding.viewTransferNote.text = transferNote
            binding.viewTransferNote.visibility = VISIBLE
            binding.viewLineTransferNote.visibility = VISIBLE
        }

        if (subCompany.isNullOrEmpty()) {
            binding.viewSubCompany.text = ""
        } else {
            binding.viewSubCompany.text = subCompany
        }

        // The plate text is always set, but it is only shown for company 304.
        binding.viewPlateNumber.text=plateNumber
        if (context.getLoginUser().companyId==304){
            binding.viewLinePlateNumber.visibility=View.VISIBLE
            binding.viewPlateNumber.visibility=View.VISIBLE
        }else{
            binding.viewLinePlateNumber.visibility=View.GONE
            binding.viewPlateNumber.visibility=View.GONE
        }

        // Highlight colour depends on whether a sequence number is set and on the double-decker flag
        if (context.getLoginUser().companyId==304) {
            // The four branches cover each mix of sequence number set or empty with single or
            // double decker. When isDoubleDecker is null, no branch matches and both highlight
            // views keep their earlier state.
            if ((sequenceNo.isNullOrEmpty() || sequenceNo.length <= 0) && isDoubleDecker == false) {
                binding.tvScheduleHighlightDouble.setVisibility(View.GONE)
                binding.tvScheduleHighlight.setVisibility(View.VISIBLE)
                binding.tvScheduleHighlight.setBackgroundResource(R.color.color_non_sequence)
            }
            else if ((!sequenceNo.isNullOrEmpty() && sequenceNo.length > 0) && isDoubleDecker == false) {
                binding.tvScheduleHighlightDouble.setVisibility(View.GONE)
                binding.tvScheduleHighlight.setVisibility(View.VISIBLE)
                binding.tvScheduleHighlight.setBackgroundResource(R.color.color_sequence)
            }
            else if ((sequenceNo.isNullOrEmpty() || sequenceNo.length <= 0) && isDoubleDecker == true) {
                binding.tvScheduleHighlightDouble.setVisibility(View.GONE)
                binding.tvScheduleHighlight.setVisibility(View.VISIBLE)
                binding.tvScheduleHighlight.setBackgroundResource(R.color.color_double_decker)
            }
            else if ((!sequenceNo.isNullOrEmpty() && sequenceNo.length > 0) && isDoubleDecker == true) {
                // Only a sequenced double decker shows both strips: the main one in the sequence
                // colour and the second in the double-decker colour.
                binding.tvScheduleHighlightDouble.setVisibility(View.VISIBLE)
                binding.tvScheduleHighlight.setVisibility(View.VISIBLE)
                binding.tvScheduleHighlight.setBackgroundResource(R.color.color_sequence)
                binding.tvScheduleHighlightDouble.setBackgroundResource(R.color.color_double_decker)
            }

        }
        else {
            // Other companies show no schedule highlight at all.
            binding.tvScheduleHighlight.setVisibility(View.GONE)
            binding.tvScheduleHighlightDouble.setVisibility(View.GONE)
        }
    }
}
