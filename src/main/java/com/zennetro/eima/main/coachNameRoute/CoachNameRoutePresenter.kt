/*
 * Filters a master list of coach codes by a case-insensitive substring of the coach name, sorts
 * the matches and hands them to the view. The view also receives whichever code is picked. Both
 * lists must be assigned before any search, because the search clears the current list first.
 */
package com.zennetro.eima.main.coachNameRoute

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOCoachCode
import java.util.Locale

class CoachNameRoutePresenter(view: CoachNameRouteView) : MvpKtPresenter<CoachNameRouteView>(view) {

    lateinit var masterCoachCodes: List<TOCoachCode>
    lateinit var coachCodes: MutableList<TOCoachCode>

    private fun reInitLocations() {
        coachCodes = masterCoachCodes.toMutableList()
    }

    fun onClickCoachNameRoute(coachCode: TOCoachCode) {
        view?.onClickCoachNameRoute(coachCode)
    }

    fun onDefaultCoachCodeClicked() {
        if (coachCodes.isNotEmpty()) {
            view?.onClickCoachNameRoute(coachCodes[0])
        }
    }

    fun searchCoachCodes(charSequence: CharSequence) {
        coachCodes.clear()
        // The query is lowercased with Locale.ROOT, and leading and trailing characters up to and
        // including the space are trimmed, so "  Bus " becomes "bus".
        val value = charSequence.toString().lowercase(Locale.ROOT).trim { it <= ' ' }
        if (value.isNotEmpty()) {
            coachCodes = masterCoachCodes.filter { coach: TOCoachCode ->
                coach.coachName.lowercase(Locale.ROOT).contains(value)
            }.toMutableList()
        } else {
            reInitLocations()
        }

        if (coachCodes.size > 1) {
            coachCodes.sortBy { it.coachName }
        }

        view?.reInitCoachNameRoute(coachCodes)
    }

}
