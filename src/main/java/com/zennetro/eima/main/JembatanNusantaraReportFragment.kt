/*
 * Lets the user pick a departure date, list the coach trips for that date and request a CheckIn or
 * Boarding report for one trip. onCreateView binds the layout and creates the progress dialog.
 * onViewCreated then registers listeners, fills in today's date and calls presenter.initView. The
 * search button sends the parsed date to the presenter. populateCoachSchedules builds one trip
 * item per distinct schedule GUID. Tapping an item reveals the two generate buttons.
 * goToReportPage opens WifiTicketWebActivity with the returned HTML.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.databinding.FragmentJembatanReportBinding
import java.util.Calendar
import com.zennetro.eima.util.*

class JembatanNusantaraReportFragment :
    MvpKtDialogFragment<JembatanReportPresenter>(),
    JembatanReportView {

    // The calendar fields are read once, when the fragment is constructed, so "today" is fixed at
    // that moment; Calendar.MONTH is zero-based.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    private lateinit var bindingJembatanNusantaraReport: FragmentJembatanReportBinding
    lateinit var progressDialog1: SweetAlertDialog

    private fun registerListener() {
        // Only a superadmin may pick a departure date other than today
        getLoginUser(context!!).role.lowercase().let {
            // The role is lowercased first, so any casing of "superadmin" matches; other roles get
            // no click listener on the date field.
            if (it.equals("superadmin")) {
                bindingJembatanNusantaraReport.viewDepartDateText.editText?.setOnClickListener(
                    View.OnClickListener {
                        openDateDialog(bindingJembatanNusantaraReport.viewDepartDateText.editText!!)
                    }
                )
            }
        }

        bindingJembatanNusantaraReport.viewSearchBtn.setOnClickListener {
            // The text is read at click time and parsed with the same dd/MM/yyyy pattern used to
            // fill the field in onViewCreated.
            val searchDate = bindingJembatanNusantaraReport.viewDepartDateText.editText?.text.toString()
            val predefinedCoachSchedules = ArrayList<TOCoachSchedule>()
            // An empty list makes the trip scroll invisible, so results from an earlier search are
            // hidden while the new search runs.
            populateCoachSchedules(predefinedCoachSchedules)
            presenter.searchTrips(context!!, searchDate.toDate("dd/MM/yyyy"))
            // This hides the buttons still bound to a trip from an earlier search, so they can't
            // be pressed.
            hideGenerateBtn()
        }
    }

    override fun goToReportPage(html: String, coachScheduleGuid: String) {
        val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
        intent.putExtra("coach_schedule_id", coachScheduleGuid)
        intent.putExtra("html", html)
        intent.putExtra("mode", "online-report")
        // The request code 998 is passed to the hosting activity's startActivityForResult, so the
        // result goes to that activity.
        activity!!.startActivityForResult(intent, 998)
    }

    fun hideGenerateBtn() {
        // INVISIBLE rather than GONE keeps the buttons' layout space, so the screen does not
        // shift.
        bindingJembatanNusantaraReport.viewBtnGenerateCheckIn.visibility = View.INVISIBLE
        bindingJembatanNusantaraReport.viewBtnGenerateBoarding.visibility = View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view1 = inflater.inflate(R.layout.fragment_jembatan_report, container, false)

        // The binding must be set here, because registerListener and every other method read it
        // after this point.
        bindingJembatanNusantaraReport = FragmentJembatanReportBinding.bind(view1)

        progressDialog1 = createProgressDialog(getString(R.string.LOADING), context!!)

        return bindingJembatanNusantaraReport.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerListener()

        // Zero-padding gives a fixed dd/MM/yyyy string; for example, day 5 with Calendar month 2
        // becomes "05/03/" followed by the year.
        bindingJembatanNusantaraReport.viewDepartDateText.editText!!.setText(
            "${day.toString().padStart(2, '0')}/${(month + 1).toString().padStart(2, '0')}/${year.toString().padStart(4, '0')}"
        )

        presenter.initView(context!!)
    }

    override fun populateCoachSchedules(coachSchedules: List<TOCoachSchedule>) {
        // Keep only the first schedule for each schedule GUID
        val set: MutableSet<String> = HashSet()
        val newList: MutableList<TOCoachSchedule> = ArrayList()
        for (coachSchedule in coachSchedules) {
            // set.add returns false for a GUID already seen; for example, GUIDs A, B, A yield
            // items A (the first one) and B.
            if (set.add(coachSchedule.scheduleGuid)) {
                newList.add(coachSchedule)
            }
        }
        if (newList.isEmpty()) {
            // An empty result only hides the scroll and leaves the old items in the gallery.
            bindingJembatanNusantaraReport.viewTripScroll.visibility = View.INVISIBLE
        } else {
            bindingJembatanNusantaraReport.viewTripScroll.visibility = View.VISIBLE
            // This clears the items from the previous search before the new ones are added.
            bindingJembatanNusantaraReport.viewTripGallery.removeAllViews()
            for (schedule in newList) {
                val jembatanTripItem = JembatanTripItem(context!!)
                jembatanTripItem.setOnClickListener{
                    hideGenerateBtn()
                    progressDialog1.show()
                    // Short delay before showing the report buttons for the selected trip
                    object : CountDownTimer(300, 300) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            progressDialog1.hide()
                            bindingJembatanNusantaraReport.viewBtnGenerateCheckIn.visibility = View.VISIBLE
                            // Each tap rebinds both buttons to this item's schedule, replacing
                            // earlier listeners, so the buttons act on the trip tapped last.
                            bindingJembatanNusantaraReport.viewBtnGenerateCheckIn.setOnClickListener {
                                val scheduleGuid  = schedule.scheduleGuid
                                presenter.onReportSelected(context!!,
                                    scheduleGuid, "CheckIn")
                                hideGenerateBtn()
                            }
                            bindingJembatanNusantaraReport.viewBtnGenerateBoarding.visibility = View.VISIBLE
                            bindingJembatanNusantaraReport.viewBtnGenerateBoarding.setOnClickListener {
                                val scheduleGuid = schedule.scheduleGuid
                                presenter.onReportSelected(context!!,
                                    scheduleGuid, "Boarding")
                                hideGenerateBtn()
                            }
                            this.cancel()
                        }
                    }.start()
                }
                val dateTimeRange = schedule.departureDateTime
                val coachNubmer = schedule.coachNumber

                jembatanTripItem.setLayout(dateTimeRange, schedule.coachTypeName, coachNubmer)
                bindingJembatanNusantaraReport.viewTripGallery.addView(jembatanTripItem)

            }
        }
    }

    override fun showInternetErrDialog() {
        // The explicit supertype qualifier picks the JembatanReportView implementation, not one
        // inherited from MvpKtDialogFragment.
        super<JembatanReportView>.showInternetErrDialog()
    }

    override fun showNoInternetErrDialog() {
        super<JembatanReportView>.showNoInternetErrDialog()
    }

    override fun createPresenter(): JembatanReportPresenter {
        // The presenter is given this fragment as its view.
        return JembatanReportPresenter(this)
    }
}
