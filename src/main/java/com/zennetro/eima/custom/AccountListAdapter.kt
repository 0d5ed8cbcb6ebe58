/*
 * Serves three kinds of list from one RecyclerView adapter, chosen by classId. accountList and
 * onSelected are typed Any and cast in each branch. Mode 0 expects a List<TOLoginUser> with a
 * (TOLoginUser, Boolean) callback, and mode 1 expects an ArrayList<TOCountry> with a (TOCountry)
 * callback. Any other value expects a CalendarDay with a DatePickerController. onCreateViewHolder,
 * getItemCount and onBindViewHolder all branch the same way, so the data passed in must match the
 * mode, or the casts throw. In month mode each row is a SimpleMonthView whose day clicks come back
 * to this adapter and are passed on to the controller.
 */
package com.zennetro.eima.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCountry
import com.zennetro.eima.data.TOLoginUser
import com.wdullaer.materialdatetimepicker.date.DatePickerController
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.MonthAdapter
import com.wdullaer.materialdatetimepicker.date.MonthView
import com.wdullaer.materialdatetimepicker.date.SimpleMonthView
import java.security.InvalidParameterException
import java.util.Calendar

// classId: 0 = login accounts, 1 = countries, 2 = months of a date picker
class AccountListAdapter(
    var accountList: Any,
    private val onSelected: Any,
    private val classId : Int
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
MonthView.OnDayClickListener{



    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * contents.
     */
    class AccountViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val loginIDText: AppCompatTextView = parent.findViewById(R.id.viewAccountLoginIDText)
        val companyText: AppCompatTextView = parent.findViewById(R.id.viewAccountCompanyText)
        val deleteBtn: ImageView = parent.findViewById(R.id.viewDeleteBtn)
    }

    /**
     * Builds month mode. It starts from today's CalendarDay in the dialog's time zone and then
     * replaces it with the controller's selected day. Stable ids must be enabled here, before any
     * RecyclerView observes the adapter, because the library rejects the change once observers
     * exist.
     */
    constructor(datepicker:DatePickerController) : this(MonthAdapter.CalendarDay(System.currentTimeMillis(), (datepicker as DatePickerDialog).getTimeZone()),datepicker,2){
        accountList=datepicker.getSelectedDay()
        notifyDataSetChanged()
        setHasStableIds(true)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         when(classId){
             0->{val view =
                 LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false)
                 return AccountViewHolder(view)  }
             1->{val view : View = LayoutInflater.from(parent.context)
                 .inflate(R.layout.item_country_list, parent, false)
                 return CountryListAdapter.CountryViewHolder(view) }
             else->{ val v: MonthView = SimpleMonthView(parent.context, null, onSelected as DatePickerController)
                 // Set up the new view
                 val params: AbsListView.LayoutParams =
                     AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                 v.setLayoutParams(params)
                 v.isClickable = true
                 // Day taps in every month row come back to onDayClick on this adapter.
                 v.setOnDayClickListener(this)
                 return object : RecyclerView.ViewHolder(v) {}}
         }

    }

    /**
     * In month mode, counts whole months inclusively between start and end. For example, a start
     * in month index 10 of year Y and an end in month 1 of year Y+1 give (Y+1)*12+1 − (Y*12+10) +
     * 1 = 4 rows.
     */
    override fun getItemCount(): Int {
        when(classId){
            0-> return (accountList as List<TOLoginUser>).size
            1-> return (accountList as ArrayList<TOCountry>).size
        }
        val controller = onSelected as DatePickerController
        val endDate: Calendar = controller.getEndDate()
        val startDate: Calendar = controller.getStartDate()
        var endMonth = endDate.get(Calendar.YEAR) * 12 + endDate.get(Calendar.MONTH)
        val startMonth: Int = startDate.get(Calendar.YEAR) * 12 + startDate.get(Calendar.MONTH)
        return endMonth - startMonth + 1
    }

    /**
     * Month rows use their position as id, which matches the stable ids enabled in the month-mode
     * constructor.
     */
    override fun getItemId(position: Int): Long {
        return when (classId) {
            2 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(classId){
            0->{
                val account = (accountList as List<*>)[position] as TOLoginUser
                val zxHolder = holder as AccountViewHolder

                zxHolder.loginIDText?.text = account.loginId

                zxHolder.companyText?.text = "${account.companyName} "

                // Tapping the row reports the account with false, while the delete button reports
                // the same account with true.
                zxHolder.parent?.setOnClickListener {
                    (onSelected as (TOLoginUser, Boolean) -> Unit).invoke(account,false)
                }
                zxHolder.deleteBtn?.setOnClickListener {
                    (onSelected as (TOLoginUser, Boolean) -> Unit).invoke(account,true)
                }
            }
            1->{
                val countryList=(accountList as ArrayList<*>)[position] as TOCountry
                val viewHolder=holder as CountryListAdapter.CountryViewHolder

                viewHolder.countryNameText?.text = countryList.countryName
                viewHolder.countryImgView?.setImageResource(countryList.flagId)

                // Country rows have only one action, so the callback gets the country alone.
                viewHolder.parent?.setOnClickListener {
                    (onSelected as (TOCountry) -> Unit).invoke(countryList)
                }
            }
            else->{
                val accountList=accountList as MonthAdapter.CalendarDay
                val viewHolder=holder

                val controller = onSelected as DatePickerController
                // Offsets the start month by the position and wraps it into a year. For example,
                // start month 10 and position 3 give 13, which becomes month 1 in year
                // getMinYear() + 1.
                val month = (controller.getStartDate().get(Calendar.MONTH) + position) % 12
                val year = (controller.getStartDate().get(Calendar.MONTH) + position) / 12 + controller.getMinYear()
                // Only the row whose year and month match the held selection marks a day; all
                // other rows get -1.
                val selectedDay = if ((accountList.year == year) && (accountList.month == month)) {
                    accountList.day
                } else {
                    -1
                }
                val weekStart: Int = controller.getFirstDayOfWeek()
                if ((month == -1) && (year == -1)) {
                    throw InvalidParameterException("You must specify month and year for this view")
                }
                // Set up the new view
                val v: MonthView = holder.itemView as MonthView
                // Reconfigures the recycled MonthView for this position, and the invalidate makes
                // it redraw with the new month.
                v.setMonthParams(selectedDay, year, month, weekStart)
                viewHolder.itemView.invalidate()
            }
        }

    }

    override fun onDayClick(view: MonthView?, calendarDay: MonthAdapter.CalendarDay?) {
        // A null day is ignored; otherwise the year, month and day go to the controller.
        if (calendarDay != null) {
            (onSelected as DatePickerController).onDayOfMonthSelected(calendarDay.year, calendarDay.month, calendarDay.day)
        }
    }

}
