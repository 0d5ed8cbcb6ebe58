/*
 * Shows one trip row by inflating item_jembatan_trip into this LinearLayout and keeping its
 * binding. setLayout then fills the date, time, coach name and coach number. The time format
 * depends on the login user's company.
 */
package com.zennetro.eima.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zennetro.eima.R
import com.zennetro.eima.databinding.ItemJembatanTripBinding
import java.util.Date
import com.zennetro.eima.util.*

class JembatanTripItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var bindingJembatanTripItem: ItemJembatanTripBinding

    // Inflating with attachToRoot false and then calling addView makes the layout's root a child
    // of this view, and the binding is bound to that root.
    init {
        val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_jembatan_trip, this, false)
        addView(inflate)
        bindingJembatanTripItem = ItemJembatanTripBinding.bind(inflate)
    }

    fun setLayout(
            departDate: Date, coachName: String, coachNumber: String
    ) {
        // For example, 5 March 2024 shows as 05-03-2024.
        bindingJembatanTripItem.viewDepartDate.text = departDate.formatString("dd-MM-yyyy")
        // company 304 shows departure times in 24-hour format
        if (getLoginUser(context).companyId == 304) {
            bindingJembatanTripItem.viewDepartTime.text = departDate.formatString("HH:mm")
        } else {
            // A 14:05 departure shows as 02:05 with an AM/PM marker in the default locale.
            bindingJembatanTripItem.viewDepartTime.text = departDate.formatString("hh:mm a")
        }
        bindingJembatanTripItem.viewCoachName.text = coachName
        bindingJembatanTripItem.viewCoachNumber.text = coachNumber
    }

}
