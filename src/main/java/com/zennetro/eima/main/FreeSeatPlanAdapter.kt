/*
 * Adapts a mutable list of passenger records into editable rows of a RecyclerView for booking free
 * seats on one coach schedule, writing every edit straight back into the record at that row's
 * position. Binding fills each row from its record, recalculates its seat price from the
 * schedule's base and extra prices, and attaches listeners. Some listeners are objects built from
 * the adapter, position and holder, and others run the companion functions, which update the
 * record and refresh the price label. Which fields appear depends on the logged-in company ID and
 * on the useCustomLayout flag. After editing, validateFreeSeatPurchase checks every record and
 * reports whether all passed.
 */
package com.zennetro.eima.main

import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TimePicker
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOPassengerInfo
import com.zennetro.eima.databinding.ItemFreeSeatPassengerDetailBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*
import com.zennetro.eima.base.DateTimeTextListener
import android.text.Editable
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.zennetro.eima.util.EbPara.BaliGroups
import com.zennetro.eima.util.EbPara.countryId
import com.zennetro.eima.util.EbPara.listCIDAzure3269
import com.zennetro.eima.util.EbPara.listOfflineModeSellingTicket
import com.pawegio.kandroid.KTextWatcher
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date

/**
 * Needs a FragmentActivity as well as a Context because openDateDialog shows its picker through
 * the activity's support fragment manager.
 */
class FreeSeatPlanAdapter(
    private val context: Context,
    passengerList: MutableList<TOPassengerInfo>,
    private val coachSchedule: TOCoachSchedule,
    private val useCustomLayout: Boolean = false,
    private val activity: FragmentActivity
) :
    RecyclerView.Adapter<FreeSeatPlanAdapter.ViewHolder>() {
    /**
     * Other code can read the list but can replace it only through updatePassengerList. Rows and
     * listeners index into it by adapter position.
     */
    var passengerList = passengerList
        private set
    /**
     * Used for every string and dialog lookup in this class through get()!!, so it assumes the
     * context is still alive while rows are bound or dialogs open.
     */
    private val contextRef = WeakReference(context)
    /**
     * Read once at construction. Many checks below call getLoginUser again instead, so they see
     * the user current at that moment.
     */
    private val companyID = getLoginUser(context).companyId

    /**
     * Only gives the starting checked state of each row's BDB switch in the custom layout. Each
     * passenger's own isBDB is set by the switch listener.
     */
    var isBDB = false

    /**
     * Exposes the binding's views under short names so the bind code and the companion listeners
     * can reach them from one holder.
     */
    class ViewHolder(val binding: ItemFreeSeatPassengerDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var isInit = false

        val passengerNum = binding.viewPassengerNum
        val ticketPrice = binding.viewTicketPrice
        val type = binding.viewPassengerType
        val seatBed = binding.viewPassengerSeatBed
        val name = binding.viewPassengerName
        val infantName = binding.viewPassengerInfantName
        val contactNo = binding.viewPassengerContactNo
        val age = binding.viewPassengerAge
        val ageEdit = binding.viewPassengerAgeEdit
        val category = binding.viewCategoryGroup
        val foreignerGroup = binding.viewRadioForeigner
        val domestic = binding.radioDomestic
        val foreigner = binding.radioForeigner
        val nationality = binding.viewPassengerNationality
        val nric = binding.viewPassengerNRIC
        val passport = binding.viewPassengerPassport
        val dob = binding.viewPassengerDOBText
        val genderGroup = binding.viewPassengerGender
        val gender = binding.viewRadioGender
        val bdb = binding.viewPassengerFreeSeatBDB
        val discount = binding.viewDiscount

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFreeSeatPassengerDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type. A holder is then only reused for
     * the row it was built for, so listeners that capture that position still point at the right
     * record.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Builds a new list on each call. Its order sets the indexes the type dialog reports back, and
     * passenger types are stored in this lowercase form.
     */
    fun getPassengerTypes(): MutableList<String> {
        return arrayOf("adult", "child", "infant").toMutableList()
    }

    /**
     * Recalculates the price through updateSeatPrice, which also stores it on paxInfo, and formats
     * the label with the schedule's currency.
     */
    fun getSeatPrice(paxInfo: TOPassengerInfo): String {
        val currency = coachSchedule.currency
        val seatPrice = updateSeatPrice(paxInfo)
        return "${contextRef.get()!!.getString(R.string.priceDot)} ${currency} " +
                seatPrice.formatCurrency()
    }

    /**
     * The price and currency are refreshed on the record before the row is filled, so the price
     * label built below reads current values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!holder.isInit) {
            updateSeatPrice(passengerList[position])
            passengerList[position].currency = coachSchedule.currency
            holder.isInit = true
        } else {
            updateSeatPrice(passengerList[position])
            passengerList[position].currency = coachSchedule.currency
            holder.isInit = true
        }
        //region label content
        holder.passengerNum.text = "${contextRef.get()!!.getText(R.string.passenger)} ${position + 1}"
        //endregion
        //region passenger type
        val info = passengerList[position]
        // Example: a stored type of "child" shows as "Child". The click listener opens the type
        // dialog with this list.
        val list = getPassengerTypes()
        holder.type.editText!!.setText(info.passengerType.capitalize())
        holder.type.editText!!.setOnClickListener(FreeSeatPlanAdapterExternalSyntheticLambda4(this, list, info, position, holder))
        //endregion
        //region ticket price
        val priceText =
            "${contextRef.get()!!.getString(R.string.priceDot)} ${info.currency} ${info.seatPrice.formatCurrency()}"
        // Uses the record's currency and seatPrice that were just set above, not a fresh
        // calculation.
        holder.ticketPrice.text = priceText
        //endregion
        //region seatBed
        val data = if (coachSchedule.extraPrice.isNullOrEmpty()) null else
            coachSchedule.extraPrice?.filter { t -> t.extraPriceTypeID == 31 }?.toMutableList() // bed seat
        // The bed-seat toggle is hidden when the schedule has no extra price of type 31, or when
        // the company is in the offline-selling list or has ID 5793.
        if (data.isNullOrEmpty() || data.size == 0 || listOfflineModeSellingTicket.contains(
                getLoginUser(
                    context
                ).companyId
            ) ||
            getLoginUser(context).companyId == 5793
        ) {
            holder.seatBed.visibility = View.GONE
        } else {
            holder.seatBed.visibility = View.VISIBLE
        }
        // The stored state is applied before this bind's listener is attached, so restoring it
        // does not trigger the new listener.
        holder.seatBed.isChecked = info.isBedSeat
        // info and passengerList[position] are the same record, so the price shown next reflects
        // the flag just written.
        holder.seatBed.setOnCheckedChangeListener { _, isChecked ->
            passengerList[position].isBedSeat = isChecked
            holder.ticketPrice.text = getSeatPrice(info)
        }
        //endregion
        //region name
        holder.name.editText!!.setText(passengerList[position].name)
        holder.name.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 0) as (Editable?) -> Unit))
        //endregion
        //region infant name
        if (BaliGroups.contains(companyID)){
            // Only shown for companies in BaliGroups. For other companies no watcher is added, and
            // infantName keeps whatever the record holds.
            holder.infantName.visibility = View.VISIBLE
            holder.infantName.editText!!.setText(passengerList[position].infantName)
            holder.infantName.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 1) as (Editable?) -> Unit))
        }else{
            holder.infantName.visibility = View.GONE
        }

        //endregion
        //region contact no
        holder.contactNo.editText!!.setText(passengerList[position].contactNo)
        // Each field is filled from the record first and then watched. Every text change from here
        // on writes the field back to the record at this position.
        holder.contactNo.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 2) as (Editable?) -> Unit))
        //endregion
        //region age
        holder.age.editText!!.setText(passengerList[position].age.toString())
        // The age is shown as text. Its watcher stores an empty field as 0, as onTextChanged3
        // shows.
        holder.age.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 3) as (Editable?) -> Unit))
        //endregion
        //region gender
        if (getLoginUser(context).companyId != 304 && countryId != 9 && countryId != 8) {
            // Shown unless the company is 304 or countryId is 8 or 9. Otherwise the group's
            // visibility is left as it is, although enableCustomLayout makes it visible again.
            holder.genderGroup.visibility = View.VISIBLE
            holder.gender.setOnCheckedChangeListener(FreeSeatPlanAdapterExternalSyntheticLambda10(this, position, holder, 0))
        }
        //endregion
        //region discount
        if (listCIDAzure3269.contains(getLoginUser(context).companyId)) {
            // The same discount section is applied again in enableCustomLayout, so with the custom
            // layout this field gets a second watcher.
            holder.discount.visibility = View.VISIBLE
            holder.discount.editText!!.setText(passengerList[position].discount.toString())
            holder.discount.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 4) as (Editable?) -> Unit))
        } else {
            holder.discount.visibility = View.GONE
        }
        //endregion

        if (useCustomLayout) {
            // Runs after the base bind, so its visibility choices override the ones above for age,
            // contact number, gender, discount and ticket price.
            enableCustomLayout(holder, passengerList[position], position)
        }
    }

    private fun enableCustomLayout(
        holder: ViewHolder,
        info: TOPassengerInfo,
        position: Int
    ) {
        // One membership check decides whether this row shows the domestic/foreigner group and the
        // nationality picker.
        val nationalityCompanyID =
            EbPara.NameOnlyAndNationalityConfig.contains(companyID)
        //region age
        usePassport(holder, passengerList[position].isForeigner)
        // Company 5793 hides age and contact number here. validateFreeSeatPurchase also skips the
        // contact and age checks for that company.
        if (getLoginUser(context).companyId == 5793) {
            holder.age.visibility = View.GONE
            holder.contactNo.visibility = View.GONE
        } else {
            holder.age.visibility = View.VISIBLE
            holder.contactNo.visibility = View.VISIBLE
        }
        holder.category.visibility =
            if (nationalityCompanyID) {
                View.VISIBLE
            } else {
                View.GONE
            } //name only passengerCategory toggle
        // The radio is set before the group listener below is attached, so restoring the stored
        // choice does not call this bind's listener.
        if (passengerList[position].isForeigner) {
            holder.foreigner.isChecked = true
        } else {
            holder.domestic.isChecked = true
        }

        // From here on, checking domestic or foreigner reaches the group listener. That includes
        // the checks made by updateNationality just below.
        holder.foreignerGroup.setOnCheckedChangeListener(FreeSeatPlanAdapterExternalSyntheticLambda10(this, position, holder, 1))

        //endregion age
        //region NRIC or KTP
        if (getLoginUser(context).companyId == 6002) {
            // Only the hint changes by company. In both cases the value is stored in the record's
            // NRIC field.
            holder.nric.hint = "NRIC"
        } else {
            holder.nric.hint = "KTP"
        }
        holder.nric.editText!!.setText(passengerList[position].NRIC)
        holder.nric.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 5) as (Editable?) -> Unit))
        //endregion
        //region passport
        holder.passport.editText!!.setText(passengerList[position].passport)
        holder.passport.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 6) as (Editable?) -> Unit))
        //endregion
        //region nationality
        if (nationalityCompanyID) {
            holder.nationality.visibility = View.VISIBLE
            // indexOfFirst returns -1 when the stored code is not in nationalityList. The next
            // line then falls back to entry 0.
            val storedIndex = nationalityList.indexOfFirst { it.countryIsoCode == passengerList[position].nationality }
            // This writes the chosen code back to the record and checks a radio button, so the
            // foreigner state can be changed to match the nationality.
            updateNationality(holder, if (storedIndex >= 0) storedIndex else 0, position)
            // Tapping the field opens the nationality picker. Its chosen index comes back through
            // onTriple to updateNationality.
            holder.nationality.editText!!.setOnClickListener(FreeSeatPlanAdapterExternalSyntheticLambda22(position, holder, this))
        } else {
            holder.nationality.visibility = View.GONE
        }
        //endregion
        //region dob
        if (getLoginUser(context).companyId == 5793) {
            holder.dob.visibility = View.GONE
        } else {
            holder.dob.visibility = View.VISIBLE
        }
        // Picking a date fills both the DOB field and the age field, so the age watchers run as
        // well.
        holder.dob.editText!!.setOnClickListener {
            openDateDialog(holder.dob.editText!!, holder.age.editText!!)
        }
        // The DOB watcher turns the shown dd/MM/yyyy text into yyyy-MM-dd for the record, as
        // onTextChanged7 does.
        holder.dob.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 7) as (Editable?) -> Unit))
        //endregion dob
        //region bus age validation
        holder.age.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda25(holder, this, 0) as (Editable?) -> Unit))
        //endregion
        //region gender
        holder.genderGroup.visibility = View.VISIBLE
        // Here the gender group is made visible without the company and country check used in the
        // base bind.
        holder.gender.setOnCheckedChangeListener(FreeSeatPlanAdapterExternalSyntheticLambda10(this, position, holder, 0))
        //endregion
        //region BDB
        holder.bdb.visibility = View.GONE
        // The switch is hidden but still carries a state and listener. A change reaching the
        // listener sets the record's isBDB and refreshes the price.
        holder.bdb.isChecked = isBDB
        holder.bdb.setOnCheckedChangeListener(FreeSeatPlanAdapterExternalSyntheticLambda27(position, holder, this))
        // In the custom layout the price is shown only for offline-selling companies and company
        // 5793. It is hidden for all others.
        if (listOfflineModeSellingTicket.contains(getLoginUser(context).companyId) ||
            getLoginUser(context).companyId == 5793
        ) {
            holder.ticketPrice.visibility = View.VISIBLE
        } else {
            holder.ticketPrice.visibility = View.GONE
        }
        //endregion
        //region discount
        if (listCIDAzure3269.contains(getLoginUser(context).companyId)) {
            // Repeats the base discount setup, so this field ends up with two watchers that both
            // store the parsed discount.
            holder.discount.visibility = View.VISIBLE
            holder.discount.editText!!.setText(passengerList[position].discount.toString())
            holder.discount.editText!!.addTextChangedListener(KTextWatcher(FreeSeatPlanAdapterExternalSyntheticLambda6(this, position, 8) as (Editable?) -> Unit))
        } else {
            holder.discount.visibility = View.GONE
        }
        //endregion
    }

    /**
     * `index` selects an entry of `nationalityList`; on bind it is the stored nationality, or 0.
     * Checking a radio button here fires the foreigner group listener, which can call back into
     * this method. The `nationality == "id"` guard limits that loop.
     */
    private fun updateNationality(holder: ViewHolder, index: Int, position: Int) {
        // The local companyId is not used below.
        val companyId = EbPara.companyId
        val nationID = nationalityList[index].countryIsoCode
        val nationName = nationalityList[index].countryName
        // The tag keeps the ISO code next to the displayed name. onViewClick reads it back to
        // preselect the current entry in the dialog.
        holder.nationality.editText!!.setTag(R.id.tag_key, nationID)
        holder.nationality.editText!!.setText(nationName)
        passengerList[position].nationality = nationID
        // Only the code "id" counts as domestic. Any other nationality checks foreigner, which
        // fires the group listener attached in enableCustomLayout.
        if (nationID == "id") {
            holder.domestic.isChecked = true
        } else {
            holder.foreigner.isChecked = true
        }
    }

    /**
     * Shows the passport field for foreigners and the NRIC field otherwise. Only one of them is
     * visible at a time after a switch.
     */
    private fun usePassport(holder: ViewHolder, isForeigner: Boolean) {
        // Returns early when the passport field's visibility already matches, for example a
        // foreigner whose passport field is visible. In that case the NRIC field is not touched
        // either.
        if ((holder.passport.visibility == View.VISIBLE) == isForeigner) {
            return
        }
        if (isForeigner) {
            holder.nric.visibility = View.GONE
            holder.passport.visibility = View.VISIBLE
        } else {
            holder.nric.visibility = View.VISIBLE
            holder.passport.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return passengerList.size
    }

    /**
     * The picker opens on the date already in editText when it parses, and on today otherwise.
     * withMinDate stops past dates from being picked, and withTime adds a time step after the
     * date.
     */
    fun openDateDialog(
        editText: EditText,
        ageText: EditText,
        withMinDate: Boolean = false,
        withTime: Boolean = false
    ) {
        val cal = Calendar.getInstance()
        var date = Date()
        // The parse pattern has to match the text this method writes. Slash-separated dates match
        // the date-only path.
        val dateText = if (withTime) {
            editText.text.toString().toDate("dd/MM/yyyy hh:mm a")
        } else {
            editText.text.toString().toDate("dd/MM/yyyy")
        }
        if (dateText != null) {
            cal.time = dateText
            date = dateText
        }
        val datePickerDialog = DatePickerDialog.newInstance({ _, year, month, day ->
            if (withTime) {
                // For timed entries the time picker starts at 11:12 in 24-hour mode. Its listener
                // receives the picked day, month and year, and in this path the age is not
                // changed.
                TimePickerDialog(
                    context,
                    DateTimeTextListener(editText, day, month, year, 4), 11, 12, true
                ).show()
            } else {
                // The age is the number of whole years from the picked day to today. The picker's
                // month is 0-based, hence month + 1.
                ageText.setText(
                    Period.between(
                        LocalDate.of(year, month + 1, day),
                        LocalDate.now()
                    ).years.toString()
                )
                // Example: day 5 and month 2, which is 0-based, are written as "05/03/" followed
                // by the four-digit year. This is the form onTextChanged7 parses.
                editText.setText("${day.toString().padStart(2, '0')}/${
                    (month + 1).toString().padStart(2, '0')
                }/${year.toString().padStart(4, '0')}")
            }
        }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        if (withMinDate) {
            datePickerDialog.minDate = Calendar.getInstance()
        }
        // Goes through the activity's support fragment manager, so the activity given to the
        // constructor must still be able to show fragments.
        datePickerDialog.show(activity.supportFragmentManager, "Datepickerdialog")
    }

    /**
     * Example: with 3 rows and count 1, the last records at indexes 2 and then 1 are removed. With
     * count 4, one blank TOPassengerInfo is added. Each loop ends because itemCount is the list
     * size.
     */
    fun updatePassengerCount(count: Int) {
        if (itemCount > count) {
            while (itemCount > count) {
                passengerList.removeAt(itemCount - 1)
            }
        } else if (itemCount < count) {
            while (itemCount < count) {
                passengerList.add(TOPassengerInfo())
            }
        }
        // The whole list is rebound, so every row recalculates its price and reattaches listeners.
        notifyDataSetChanged()
    }

    /**
     * Replaces the list reference itself. Records held by the old list no longer receive edits.
     */
    fun updatePassengerList(value: MutableList<TOPassengerInfo>) {
        passengerList = value
        notifyDataSetChanged()
    }

    /**
     * Sets the price by priority: BDB is free, then the bed-seat extra price of type 31, then the
     * foreigner extra price of type 6, and otherwise the base fare. Infants and unknown types cost
     * 0.
     */
    fun updateSeatPrice(paxInfo: TOPassengerInfo): Double {
        var seatPrice = 0.0
        // Example: an adult on a schedule with ticketCost 50 starts at 50, and a child starts at
        // ticketCostCsd.
        seatPrice = when (paxInfo.passengerType) {
            "adult" -> coachSchedule.ticketCost
            "child" -> coachSchedule.ticketCostCsd
            else -> 0.0
        }
        // BDB wins over all other flags. A BDB passenger marked as a bed seat or foreigner still
        // costs 0.
        if (paxInfo.isBDB) {
            seatPrice = 0.0
        } else if (paxInfo.isBedSeat) {
            // Only the first extra price of type 31 is used. With none, the base fare from above
            // stays and the record's extraPrice is left unchanged.
            val data = if (coachSchedule.extraPrice.isNullOrEmpty()) null else
                coachSchedule.extraPrice?.filter { t -> t.extraPriceTypeID == 31 }?.toMutableList() // bed seat
            val extraPrice = if (data != null && data.size > 0) data[0] else null
            if (extraPrice != null) {
                seatPrice = when (paxInfo.passengerType) {
                    "adult" -> extraPrice.ticketCost
                    "child" -> extraPrice.ticketCostCSD
                    else -> 0.0
                }
                // The chosen extra-price entry is stored on the record next to the price that came
                // from it.
                paxInfo.extraPrice = extraPrice
            }
        } else if (paxInfo.isForeigner) {
            // The foreigner price is applied only when the passenger is neither BDB nor bed seat.
            // Example: an adult foreigner with a type 6 entry costing 80 pays 80 rather than the
            // base fare.
            val data = if (coachSchedule.extraPrice.isNullOrEmpty()) null else
                coachSchedule.extraPrice?.filter { t -> t.extraPriceTypeID == 6 }?.toMutableList() // foreigner
            val extraPrice = if (data != null && data.size > 0) data[0] else null
            if (extraPrice != null) {
                seatPrice = when (paxInfo.passengerType) {
                    "adult" -> extraPrice.ticketCost
                    "child" -> extraPrice.ticketCostCSD
                    else -> 0.0
                }
                paxInfo.extraPrice = extraPrice
            }
        }
        // The result is stored on the record as well as returned. onBindViewHolder and
        // getSeatPrice rely on that write.
        paxInfo.seatPrice = seatPrice
        return seatPrice
    }

    /**
     * Every record is checked and gets its own isValid flag, and the result is true only if all
     * pass. An empty list returns true.
     */
    fun validateFreeSeatPurchase(): Boolean {
        var isValid = true
        // Company 3066 is "Belibis" here. It skips the contact and negative-age checks and uses
        // its own age rule.
        val isBelibis = companyID == 3066
        val companyMigrated = EbPara.NameOnlyAndNationalityConfig.contains(companyID)
        // forEach does not stop at the first failure, so every record's isValid is refreshed for
        // display.
        passengerList.forEach { info ->
            info.isValid = true
            // The name is required for every company, including those exempted below.
            if (info.name.isEmpty()) {
                info.isValid = false
            }
            // These companies need only a name, so the empty block leaves isValid as set above.
            if (getLoginUser(context).companyId == 5793 ||
                listOfflineModeSellingTicket.contains(getLoginUser(context).companyId) ||
                listCIDAzure3269.contains(getLoginUser(context).companyId) ||
                getLoginUser(context).companyId == 6002
            ) {
            } else {

                // A contact number is required only in the base layout and only for companies
                // other than Belibis.
                if (info.contactNo.isEmpty() && !useCustomLayout && !isBelibis) {
                    info.isValid = false
                }
                // The age watcher stores 0 for an empty field, so this check passes an empty age.
                if (info.age < 0 && !isBelibis) {
                    info.isValid = false
                }
                // The custom layout adds the type-aware age rule. Non-Belibis companies must also
                // give an NRIC unless they use the nationality config.
                if (useCustomLayout) {
                    val age = info.age
                    val type = info.passengerType
                    if (isBelibis) {
                        // The empty trailing lambda is the message callback, so failures here only
                        // set the flag and show no message.
                        if (!ageValidationForBelibis(context, age, type) {

                            }) {
                            info.isValid = false
                        }
                    } else {
                        if (info.NRIC.isEmpty() && !companyMigrated) {
                            info.isValid = false
                        }
                        if (!ageValidation(context, age, type) {

                            }) {
                            info.isValid = false
                        }
                    }
                }
            }
            // One failing record makes the whole result false, but the loop still goes on to flag
            // the rest.
            if (!info.isValid) {
                isValid = false
            }
        }
        return isValid
    }

    companion object {
        /**
         * Opens a single-choice dialog of capitalised types with the current type preselected.
         * Because of waitForPositiveButton, the choice is applied only when the positive button is
         * pressed.
         */
        @JvmStatic fun onPassengerClick(adapter: FreeSeatPlanAdapter, list: List<String>, info: TOPassengerInfo, position: Int, holder: ViewHolder, view: View) = with(adapter) {
            MaterialDialog(
                contextRef.get()!!
            ).show {
                listItemsSingleChoice(
                    items = list.map { it.capitalize() },
                    initialSelection = list.indexOf(info.passengerType),
                    waitForPositiveButton = true
                ) { _, index, _ ->
                    passengerList[position].passengerType = list[index]
                    // The field shows the capitalised form, while the record keeps the lowercase
                    // one that updateSeatPrice matches.
                    holder.type.editText!!.setText(list[index].capitalize())
                    // re-setting the age text triggers its watchers for the new type
                    holder.age.editText!!.text = holder.age.editText!!.text
                    // Recalculates the price, for example after switching from "adult" to "infant"
                    // it drops to 0.
                    holder.ticketPrice.text = getSeatPrice(passengerList[position])
                }
            }
        }

        /**
         * Each text watcher of this kind stores the field's full text on the record at the
         * captured position.
         */
        @JvmStatic fun onTextChanged0(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
            passengerList[position].name = it.toString()
        }

        @JvmStatic fun onTextChanged1(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
                passengerList[position].infantName = it.toString()
        }

        @JvmStatic fun onTextChanged2(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
            passengerList[position].contactNo = it.toString()
        }

        @JvmStatic fun onTextChanged3(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
            // An empty field stores 0 instead of calling toInt on an empty string.
            passengerList[position].age = if (it.toString().isNotEmpty()) {
                it.toString().toInt()
            } else 0
        }

        /**
         * Text that is not a number stores 0.0, as does an empty field, so the discount is always
         * a number.
         */
        @JvmStatic fun onTextChanged4(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
                val discount = if (it.toString().length > 0) {
                    it.toString().toDoubleOrNull() ?: 0.0
                } else 0.0
                passengerList[position].discount = discount
        }

        @JvmStatic fun onTextChanged5(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
            passengerList[position].NRIC = it.toString()
        }

        @JvmStatic fun onTextChanged6(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
            passengerList[position].passport = it.toString()
        }

        /**
         * Turns the displayed dd/MM/yyyy text into yyyy-MM-dd on the record. Example: "05/03/"
         * followed by a year becomes that year followed by "-03-05".
         */
        @JvmStatic fun onTextChanged7(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
            val date = it.toString().toDate("dd/MM/yyyy")!!
            passengerList[position].DOB = date.formatString("yyyy-MM-dd")
        }

        @JvmStatic fun onTextChanged8(adapter: FreeSeatPlanAdapter, position: Int, it: Editable) = with(adapter) {
                val discount = if (it.toString().length > 0) {
                    it.toString().toDoubleOrNull() ?: 0.0
                } else 0.0
                passengerList[position].discount = discount
        }

        @JvmStatic fun onRadioChecked(adapter: FreeSeatPlanAdapter, position: Int, holder: ViewHolder, group: RadioGroup, checkedId: Int) = with(adapter) {
            // Reads the group's current checked ID rather than the checkedId argument. Male maps
            // to "m", female to "f", and no selection to an empty string.
            passengerList[position].gender = when (holder.gender.checkedRadioButtonId) {
                R.id.radioMale -> "m"
                R.id.radioFemale -> "f"
                else -> ""
            }
        }

        /**
         * Runs when domestic or foreigner changes. It stores the flag, switches NRIC and passport
         * fields, keeps the nationality in line with the flag, and refreshes the price, since
         * foreigners can have an extra price.
         */
        @JvmStatic fun onRadioCheckedAlt(adapter: FreeSeatPlanAdapter, position: Int, holder: ViewHolder, group: RadioGroup, checkedId: Int) = with(adapter) {
            val nationalityCompanyID = EbPara.NameOnlyAndNationalityConfig.contains(companyID)
            val isForeigner = checkedId == R.id.radioForeigner

            passengerList[position].isForeigner = isForeigner
            usePassport(holder, passengerList[position].isForeigner)

            if (nationalityCompanyID) {
                // Nationality is changed only when it is still "id" or the row is switched to
                // domestic. A foreigner who has already picked another nationality keeps it.
                if (passengerList[position].nationality == "id" || !isForeigner) {
                    // Picks entry 1 for foreigners and entry 0 for domestic. updateNationality
                    // then checks a radio button from that entry's code, which can call this
                    // listener again.
                    updateNationality(holder, if (isForeigner) 1 else 0, position)
                }
            } else {
                usePassport(holder, isForeigner)
            }
            // isForeigner feeds the type 6 extra price in updateSeatPrice, so the label is rebuilt
            // after every toggle.
            holder.ticketPrice.text = getSeatPrice(passengerList[position])
        }

        /**
         * Opens the nationality dialog with the code stored in the field's tag as the current
         * value. The callback is built from this row's position and holder.
         */
        @JvmStatic fun onViewClick(holder: ViewHolder, adapter: FreeSeatPlanAdapter, position: Int, view: View) = with(adapter) {
                val companyId = EbPara.companyId
                showNationalityDialog(
                    holder.nationality.editText!!.getTag(R.id.tag_key).toString(),
                    context,
                    FreeSeatPlanAdapterExternalSyntheticLambda14(position, holder, adapter)
                )
        }
        /**
         * Applies the dialog's choice by index, and updateNationality updates the field, the tag,
         * the record and the radio buttons. The country name and code passed in are not used.
         */
        @JvmStatic fun onTriple(adapter: FreeSeatPlanAdapter, holder: ViewHolder, position: Int, index: Int, countryName: String, countryCode: String) =
                    adapter.updateNationality(holder, index, position)

        /**
         * Validates the age against the row's displayed type whenever the age text changes, except
         * for offline-selling companies and companies 6002 and 5793. Messages are shown as the age
         * field's error.
         */
        @JvmStatic fun onEditableChanged(holder: ViewHolder, adapter: FreeSeatPlanAdapter, it: Editable) = with(adapter) {
            if (!listOfflineModeSellingTicket.contains(getLoginUser(context).companyId) && getLoginUser(
                    context
                ).companyId != 6002 && getLoginUser(
                    context
                ).companyId != 5793
            ) {
                if (holder.age.editText!!.text.isNullOrEmpty() || holder.age.editText!!.text.isNullOrEmpty()) {
                    holder.age.error = "Please input age or select DOB"
                } else {
                    try {
                        val age = holder.age.editText!!.text.toString().toInt()
                        // The type is taken from the displayed text and lowercased, so "Child" is
                        // checked as "child".
                        val type = holder.type.editText!!.text.toString().lowercase()
                        // Belibis (3066) uses its own age rule, and all other companies use
                        // ageValidation. Both report failures through the callback that sets the
                        // field error.
                        if (companyID == 3066) {
                            ageValidationForBelibis(context, age, type, FreeSeatPlanAdapterExternalSyntheticLambda15(holder, 0))
                        } else {
                            ageValidation(context, age, type, FreeSeatPlanAdapterExternalSyntheticLambda15(holder, 0))
                        }
                    } catch (e: Exception) {
                        // Any exception, for example from toInt on non-numeric text, is shown as
                        // the field's error text instead of being thrown.
                        holder.age.error = e.toString()
                    }
                }
            }
        }
        @JvmStatic fun onHolderText(holder: ViewHolder, it: String) {
                                holder.age.error = it
        }

        @JvmStatic fun onSwitchChecked(adapter: FreeSeatPlanAdapter, position: Int, holder: ViewHolder, button: CompoundButton, isChecked: Boolean) = with(adapter) {
            // Setting BDB makes updateSeatPrice return 0 whatever the type, and clearing it
            // restores the normal price.
            passengerList[position].isBDB = isChecked
            holder.ticketPrice.text = getSeatPrice(passengerList[position])
        }

        @JvmStatic fun onDateTimeSet(editText: EditText, day: Int, month: Int, year: Int, timePicker: TimePicker?, hour: Int, minute: Int) {
                        // Writes day, month, year, hour and minute with dashes and a 24-hour time.
                        // Example: day 5, month 2, hour 9 and minute 7 give "05-03-", the
                        // four-digit year, then " 09:07".
                        editText.setText("${day.toString().padStart(2, '0')}-${
                            (month + 1).toString().padStart(2, '0')
                        }-${year.toString().padStart(4, '0')} ${hour.toString().padStart(2, '0')}:${
                            minute.toString().padStart(2, '0')
                        }")
        }
    }
}
