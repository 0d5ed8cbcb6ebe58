/*
 * Lists restaurant meals as a single-choice list with round checkboxes. selectedMeal starts as the
 * first item; each bound row shows checked when its coachCodeItemId equals the selected one, and
 * tapping another row replaces the selection and rebinds every row so the old check clears.
 */
package com.zennetro.eima.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.TORestaurantItem

class RestaurantMealRecyclerViewAdapter(val data: List<TORestaurantItem>) : RecyclerView.Adapter<RestaurantMealRecyclerViewAdapter.ViewHolder>() {

    /**
     * Stays unset when data is empty, and any read then throws
     * UninitializedPropertyAccessException; after init it changes only through a row click.
     */
    lateinit var selectedMeal: TORestaurantItem
        private set

    init {
        if (data.isNotEmpty()) selectedMeal = data[0]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.item_meal_checkbox,
                                parent,
                                false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val curItem = data[position]

        viewHolder.foodName.text = curItem.itemName

        // Matching is by coachCodeItemId, so rows sharing the selected id all show checked.
        viewHolder.checkbox.setImageDrawable(
                if (selectedMeal.coachCodeItemId == curItem.coachCodeItemId) ContextCompat.getDrawable(EimaApp.context, R.drawable.ic_round_checkbox_checked)
                else ContextCompat.getDrawable(EimaApp.context, R.drawable.ic_round_checkbox_unchecked)
        )

        viewHolder.container.setOnClickListener {
            // Tapping the already selected row does nothing; otherwise notifyDataSetChanged
            // rebinds every row, checking the tapped one and unchecking the previous one.
            if (selectedMeal.coachCodeItemId != curItem.coachCodeItemId) {
                selectedMeal = curItem
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var item: TORestaurantItem? = null
        var checkbox: ImageView = view.findViewById(R.id.viewMealCheckbox)
        var container: ConstraintLayout = view.findViewById(R.id.viewMealCont)
        var foodName: TextView = view.findViewById(R.id.viewMealName)
    }

    override fun getItemCount() = data.count()
}
