/*
 * Lists coach codes by name in a RecyclerView and passes each tapped row's TOCoachCode to the
 * presenter. The rows come from items, which is computed lazily from the given initializer.
 * lazyValue resolves the list as the constructor list when one is given, or otherwise the
 * presenter's coachCodes.
 */
package com.zennetro.eima.main.coachNameRoute

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOCoachCode
import com.zennetro.eima.databinding.ItemCoachNameRouteBinding

class CoachNameRouteAdapter constructor(
    private val presenter: CoachNameRoutePresenter,
    private val coachCodes: List<TOCoachCode>? = null
) : RecyclerView.Adapter<CoachNameRouteAdapter.ViewHolder>() {

    /**
     * After the first access the list is fixed, so getItemCount and onBindViewHolder always read
     * the same list even if the presenter later replaces its coachCodes.
     */
    private val items: List<TOCoachCode> by lazy(MvpKtActivityLambda0(22, this)) as Lazy<List<TOCoachCode>>

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coachCode = items[position]
        holder.coachNameRouteTextView.text = coachCode.coachName
        // The listener captures this row's coachCode, so rebinding a recycled view replaces its
        // earlier click target.
        holder.coachNameRouteRootView.setOnClickListener {
            this.presenter.onClickCoachNameRoute(coachCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coach_name_route, parent, false)
                .let(ItemCoachNameRouteBinding::bind)
        return ViewHolder(viewBinding)
    }

    class ViewHolder(val binding: ItemCoachNameRouteBinding) : RecyclerView.ViewHolder(binding.root) {
        val coachNameRouteTextView: TextView = binding.viewCoachNameRoute
        val coachNameRouteRootView: RelativeLayout = binding.viewRootCoachNameRoute
    }

    companion object {
        @JvmStatic fun lazyValue(x: CoachNameRouteAdapter) = with(x) {
        // A non-null constructor list takes priority. The dialog builds adapters with only the
        // presenter, so they fall back to presenter.coachCodes.
        this.coachCodes ?: this.presenter.coachCodes
    }
    }
}
