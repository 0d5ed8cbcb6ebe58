/*
 * Shows a list of restaurant meals for a coach ticket and lets the user tick a meal and change its
 * quantity. It keeps two totals in step: a trailing row with the meal subtotal, and an outside
 * text field with tickets plus surcharge plus meals. Each row wraps the same item object held in
 * data, so quantity changes made through a row are seen by getSelectedMeal.
 */
package com.zennetro.eima.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.R
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.util.*
import com.google.android.material.textfield.TextInputLayout

class ExpressRestaurantMealRecyclerViewAdapter(val context: Context
                                               , val coachSchedule: TOCoachSchedule
                                               , val data: MutableList<TORestaurantItem>
                                               , private val ticketCount: Int
                                               , val presenter:ExpressTicketingPresenter
                                               , val totalPriceView: TextInputLayout
                                               ) : RecyclerView.Adapter<ExpressRestaurantMealRecyclerViewAdapter.ViewHolder>() {



    enum class TYPE {
        ITEM, TOTAL
    }

    /**
     * Row model. The TOTAL row gets a default item only as filler, and binding ignores it for that
     * type.
     */
    class RestaurantFoodItem(val type:TYPE, val item: TORestaurantItem = TORestaurantItem()) {}

    /**
     * Holds one ITEM row per entry in data, in the same order, then exactly one TOTAL row, so
     * getItemCount is data.size + 1.
     */
    val list:MutableList<RestaurantFoodItem> = mutableListOf()
    init {
        data.forEach {
            list.add(RestaurantFoodItem(TYPE.ITEM, it))
        }
        // Trailing row that shows the total of all selected meals
        list.add(RestaurantFoodItem(TYPE.TOTAL))
    }

    private fun updateTotalPriceView(){
        // The surcharge applies only when the presenter's selected index is above 0, so index 0
        // adds nothing. A positive index needs surchargeList and that entry to be non-null, or the
        // !! throws.
        val surchargeAmt = if (presenter.selectedSurchargeIndex > 0){
            presenter.surchargeList!![presenter.selectedSurchargeIndex]!!.surchargeValue
        } else {
            0.0
        }
        // Example: ticketCost 20.0, surcharge 2.5 and ticketCount 3 give 67.5. One meal at 5.0
        // with quantity 3 adds 15.0, for a total of 82.5.
        val tktPrice = (coachSchedule.ticketCost + surchargeAmt)  * ticketCount.toDouble()
        var mealPrice = 0.0
        getSelectedMeal().forEach {
            mealPrice += (it.price * it.selectedQty.toDouble())
        }
        val totalPrice = "${coachSchedule.currency} ${formatCurrency(
            tktPrice + mealPrice)
        }"
        // The field must have an EditText, or the !! throws.
        totalPriceView.editText!!.setText(totalPrice)
    }

    /**
     * Filters data rather than list, so the TOTAL row's filler item is never included. The result
     * keeps the order of data.
     */
    fun getSelectedMeal():MutableList<TORestaurantItem>{
        val selectedList: MutableList<TORestaurantItem> = mutableListOf()
        data.forEach {
            if (it.selectedQty > 0){
                selectedList.add(it)
            }
        }
        return selectedList
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemDetail = list[position]
        when(itemDetail.type){
            TYPE.ITEM -> {
                val item = itemDetail.item
                holder.container.visibility = View.VISIBLE
                holder.totalContainer.visibility = View.GONE
                holder.restaurantName.text = item.restaurantName
                // The listener is cleared before isChecked is set, so the old listener on a
                // recycled holder does not fire and change another item's quantity.
                holder.checkbox.setOnCheckedChangeListener(null)
                holder.checkbox.isChecked = item.selectedQty > 0
                holder.foodPrice.text = "${coachSchedule.currency} ${formatCurrency(item.price)}"
                holder.totalSingleFoodPrice.text = "${coachSchedule.currency} ${formatCurrency(item.price * item.selectedQty.toDouble())}"
                holder.checkbox.setOnCheckedChangeListener { it, isChecked ->
                    if (isChecked){
                        // Ticking selects one meal per ticket, so ticketCount 2 sets the quantity
                        // to 2.
                        item.selectedQty = ticketCount
                    } else {
                        item.selectedQty = 0
                    }
                    // A full refresh rebinds every row, including the TOTAL row, so the subtotal,
                    // this row's quantity and its line total all show the change.
                    notifyDataSetChanged()
                    updateTotalPriceView()
                }
                holder.foodQty.text = item.selectedQty.toString()
                holder.qtyPlus.setOnClickListener {
                    // The quantity buttons only act on ticked items.
                    if (holder.checkbox.isChecked) {
                        item.selectedQty += 1
                        notifyDataSetChanged()
                        updateTotalPriceView()
                    }
                }
                holder.qtyMinus.setOnClickListener {
                    if (holder.checkbox.isChecked) {
                        // Minus stops at 1 while the item is ticked. Only unticking brings the
                        // quantity to 0.
                        if (item.selectedQty > 1) {
                            item.selectedQty -= 1
                        }
                        notifyDataSetChanged()
                        updateTotalPriceView()
                    }
                }
            }
            TYPE.TOTAL -> {
                holder.container.visibility = View.GONE
                holder.totalContainer.visibility = View.VISIBLE
                // This subtotal covers meals only. Ticket cost and surcharge appear only in
                // totalPriceView.
                var total = 0.0
                val selectedMeal = getSelectedMeal()
                selectedMeal.forEach {
                    total += (it.price * it.selectedQty.toDouble())
                }
                holder.totalAllFoodPrice.text = " : ${coachSchedule.currency} ${formatCurrency(total)}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row uses the same layout, and onBindViewHolder shows either the item container or
        // the total container.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_express_restaurant_data, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        var view = view
        var item: TORestaurantItem? = null
        var checkbox = view.findViewById<CheckBox>(R.id.viewRestaurantItemCheckbox)
        var container = view.findViewById<ConstraintLayout>(R.id.viewItemContainer)
        var totalContainer = view.findViewById<ConstraintLayout>(R.id.viewTotalContainer)
        var restaurantName = view.findViewById<TextView>(R.id.viewRestaurantName)
        var foodPrice = view.findViewById<TextView>(R.id.viewFoodPrice)
        var totalSingleFoodPrice = view.findViewById<TextView>(R.id.viewSingleFoodTotal)
        var totalAllFoodPrice = view.findViewById<TextView>(R.id.viewTotalFoodPrice)
        var qtyPlus = view.findViewById<ConstraintLayout>(R.id.viewButtonPlus)
        var qtyMinus = view.findViewById<ConstraintLayout>(R.id.viewButtonMinus)
        var foodQty = view.findViewById<TextView>(R.id.viewFoodQty)
    }
}
