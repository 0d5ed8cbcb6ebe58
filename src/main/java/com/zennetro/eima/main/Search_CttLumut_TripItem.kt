/*
 * Inflates the trip row layout into this LinearLayout once at construction and keeps its binding,
 * so setLayout can later fill the depart date, depart time and coach number fields from one Date
 * and a coach string.
 */
package com.zennetro.eima.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zennetro.eima.R
import com.zennetro.eima.databinding.ItemCttlumutSearchtripBinding
import com.zennetro.eima.util.*

import java.util.Date

class Search_CttLumut_TripItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    lateinit var bindingSearchCttLumutTripItem: ItemCttlumutSearchtripBinding
    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding is
        // bound to that added child view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_cttlumut_searchtrip, this, false)
        addView(view)
        bindingSearchCttLumutTripItem = ItemCttlumutSearchtripBinding.bind(view)
    }

    fun setLayout(departDate: Date, PhysicalCoach:String?){
        bindingSearchCttLumutTripItem.viewDepartDate.text = departDate.formatString("dd-MM-yyyy")
        // Date and time come from the same Date with separate patterns; "hh" with "a" is the
        // 12-hour form with a marker.
        bindingSearchCttLumutTripItem.viewDepartTime.text = departDate.formatString("hh:mm a")
        // A null coach leaves the TextView empty.
        bindingSearchCttLumutTripItem.viewPhysicalCoachNumber.text = PhysicalCoach
    }

}
