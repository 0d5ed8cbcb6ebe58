/*
 * A dialog that lets the user pick a coach code from a searchable list and reports the choice to a
 * listener. newInstance sorts the caller's list by coachName and hands the presenter two copies:
 * coachCodes for display and masterCoachCodes. Each text change in the search box is sent to
 * presenter.searchCoachCodes, and an Enter key press triggers onDefaultCoachCodeClicked.
 * reInitCoachNameRoute swaps in a new adapter that reads the presenter's current coachCodes. Row
 * taps go to the presenter, and onClickCoachNameRoute delivers the selection and closes the
 * dialog.
 */
package com.zennetro.eima.main.coachNameRoute

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActualDialogFragment
import com.zennetro.eima.data.TOCoachCode
import com.zennetro.eima.databinding.FragmentCoachNameRouteBinding

class CoachNameRouteDialogFragment : MvpKtActualDialogFragment<CoachNameRoutePresenter>(),
    CoachNameRouteView {

    /**
     * This must be set before a row is chosen, because onClickCoachNameRoute dereferences it with
     * !! and throws if it is null.
     */
    var onCompleteListener: OnCompleteListener? = null
    private lateinit var bindingCoachNameRoute: FragmentCoachNameRouteBinding
    /**
     * This is replaced whenever the list is reinitialised, not updated in place.
     */
    private var coachNameRouteAdapter: CoachNameRouteAdapter? = null

    companion object {
        fun newInstance(
            onCompleteListener: OnCompleteListener,
            dataCoachCodes: MutableList<TOCoachCode>
        ): CoachNameRouteDialogFragment {
            return CoachNameRouteDialogFragment().apply {
                this.onCompleteListener = onCompleteListener
                // sortBy reorders the caller's own list in place. The two toMutableList copies are
                // separate lists, so narrowing coachCodes leaves masterCoachCodes whole.
                dataCoachCodes.sortBy { it.coachName }
                this.presenter.coachCodes = dataCoachCodes.toMutableList()
                this.presenter.masterCoachCodes = dataCoachCodes.toMutableList()
            }
        }
    }

    override fun onClickCoachNameRoute(coachCode: TOCoachCode) {
        // The listener runs before the dismiss. A null listener or a missing dialog throws here.
        onCompleteListener!!.onCoachNameSelected(coachCode)
        this.dialog!!.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A dialog that the system restores has lost the coach codes and listener that
        // newInstance set, so it closes.
        if (savedInstanceState != null) { dismiss(); return null }
        val view = inflater.inflate(R.layout.fragment_coach_name_route, container, false)
        // The binding is lateinit and is set only here, so onViewCreated and reInitCoachNameRoute
        // depend on this step having run.
        this.bindingCoachNameRoute = FragmentCoachNameRouteBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No list is passed, so the adapter takes presenter.coachCodes.
        this.coachNameRouteAdapter = CoachNameRouteAdapter(this.presenter)
        this.bindingCoachNameRoute.viewCoachNameRouteList.adapter = coachNameRouteAdapter

        val layoutManager = LinearLayoutManager(context)
        this.bindingCoachNameRoute.viewCoachNameRouteList.layoutManager = layoutManager

        this.bindingCoachNameRoute.viewSearchTxt.addTextChangedListener(getCoachNameTxtWatcher())

        // Only ACTION_DOWN is checked, so a single Enter press, which sends both a down and an up
        // event, triggers the default once. Returning false leaves the event to the EditText's
        // normal handling.
        this.bindingCoachNameRoute.viewSearchTxt.setOnKeyListener { view, key, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_ENTER) {
                this.presenter.onDefaultCoachCodeClicked()
            }
            return@setOnKeyListener false
        }
    }

    private fun getCoachNameTxtWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every edit, deletions included, sends the whole current text, so the search
                // reruns on each keystroke.
                this@CoachNameRouteDialogFragment.presenter.searchCoachCodes(charSequence)
            }
        }
    }


    /**
     * A new adapter is attached instead of notifying the old one, because an adapter's list cannot
     * change after its first read. The new adapter picks up the presenter's current coachCodes.
     */
    override fun reInitCoachNameRoute(coachCodes: List<TOCoachCode>) {
        this.coachNameRouteAdapter = CoachNameRouteAdapter(this.presenter).apply {
            this@CoachNameRouteDialogFragment.bindingCoachNameRoute.viewCoachNameRouteList.adapter =
                this
        }
    }

    /**
     * The presenter receives this fragment as its view.
     */
    override fun createPresenter() = CoachNameRoutePresenter(this)

    /**
     * This is supplied through newInstance, and it receives the chosen coach code just before the
     * dialog is dismissed.
     */
    interface OnCompleteListener {
        fun onCoachNameSelected(coachCode: TOCoachCode)
    }
}
