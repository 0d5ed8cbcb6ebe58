/*
 * Bundles many unrelated callbacks into one object. The constructor stores two captured values and
 * a classId, and each interface method casts first and second to the types its branch expects,
 * then either forwards them to a static handler or does the work inline. One instance can act as a
 * Realm transaction, a two- or three-argument function, a date-set listener or a sweet-alert click
 * listener. The classId fixed at construction picks the branch in execute and both invoke methods,
 * while onClick and onDateSet ignore it. If classId does not match what first and second hold, the
 * mismatch shows up as a failed cast when the callback fires, not at construction.
 */
package com.zennetro.eima.main

import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.zennetro.eima.base.DateTimeTextListener
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.ShowScanResultCallback
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.extension.TOOrderSummary
import com.zennetro.eima.iclass.view.SettingView
import com.zennetro.eima.main.GenerateActivationCode.GACMainFragment
import com.zennetro.eima.main.laporanForwardToWA.LaporanForwardToWAFragment
import com.zennetro.eima.main.syncDataOfflineMode.SyncDataOfflineModeFragment
import com.zennetro.eima.realmdb.CoachSchedule
import com.zennetro.eima.realmdb.Location
import com.zennetro.eima.realmdb.Seat
import com.zennetro.eima.util.EbPara
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults

import java.util.ArrayList
import java.util.Date

import com.zennetro.eima.util.doCheckIn
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Ref
import com.zennetro.eima.util.nationalityList

// Shared callback object; classId selects which callback body runs.
class ManifestFragmentLambda3(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val classId: Int
) : (Any?, Any?) -> Any?, DatePickerDialog.OnDateSetListener, (Any?, Any?, Any?) -> Any?,
	SweetAlertDialog.OnSweetClickListener, Realm.Transaction, FunctionBase<Any?> {

	/** The arity a cast to a function type checks: two for the two-argument callbacks (classId 1, 4, 5), else three. */
	override val arity: Int get() = if (classId == 1 || classId == 4 || classId == 5) 2 else 3

	/**
	 * Realm calls this with an open realm when the instance is run as a transaction, so all writes
	 * in one branch commit or roll back together. classId 7 and 12 hand off to fragment helpers,
	 * 13 stores seats, 14 stores a location, and every other value stores a coach schedule.
	 */
	override fun execute(realm: Realm) {
		when (classId) {
			7 -> SeatSelectionFragment.runSeatTransaction(first as SeatSelectionFragment, second as Ref.ObjectRef<*>, realm)
			12 -> SyncDataOfflineModeFragment.collectUnpushedSalesOfDay(first as SyncDataOfflineModeFragment, second as Date, realm)
			13 -> {
				val schedule = second as TOCoachSchedule
				// first must be the list of seat transfer objects and second the schedule they
				// belong to. Each seat becomes a new Seat tied to schedule.coachScheduleId, so an
				// empty list writes nothing.
				for (toSeat in first as List<TOSeat>) {
					val seatDB = Seat()
					seatDB.coachScheduleID = schedule.coachScheduleId
					seatDB.coachSeatId = toSeat.coachSeatId
					seatDB.customerContact = toSeat.customerContact
					seatDB.customerName = toSeat.customerName
					seatDB.customerGender = toSeat.customerGender
					seatDB.deck = toSeat.deck
					seatDB.fromPlaceName = toSeat.fromPlaceName
					seatDB.fromSubPlaceName = toSeat.fromSubPlaceName
					seatDB.reservedId = toSeat.reservedId
					seatDB.seatNumber = toSeat.seatNumber
					seatDB.seatPositionX = toSeat.seatPositionX
					seatDB.seatPositionY = toSeat.seatPositionY
					seatDB.seatSoldBy = toSeat.seatSoldBy
					seatDB.seatStatus = toSeat.seatStatus
					seatDB.subTransactionId = toSeat.subTransactionId
					seatDB.toPlaceName = toSeat.toPlaceName
					seatDB.toSubPlaceName = toSeat.toSubPlaceName
					seatDB.transactionId = toSeat.transactionId
					seatDB.deckId = toSeat.deckId
					seatDB.deckName = toSeat.deckName
					seatDB.cabinId = toSeat.cabinId
					seatDB.seatFeatures = toSeat.seatFeatures
					seatDB.seatFeaturesName = toSeat.seatFeaturesName
					seatDB.seatFeaturesPrice = toSeat.seatFeaturesPrice
					seatDB.isAgentTicket = toSeat.isAgentTicket
					seatDB.isBDB = toSeat.isBDB
					seatDB.isBlocked = toSeat.isBlocked
					seatDB.isCSD = toSeat.isCSD
					seatDB.isCounterSale = toSeat.isCounterSale
					seatDB.isMerchantReserved = toSeat.isMerchantReserved
					seatDB.isOnlineSale = toSeat.isOnlineSale
					seatDB.isSequenceBlocked = toSeat.isSequenceBlocked
					seatDB.isReservedSequenceBlocked = toSeat.isReservedSequenceBlocked
					// A null sequenceGuid is skipped, so the seat keeps whatever default Seat
					// gives that field.
					if (schedule.sequenceGuid != null) {
						seatDB.sequenceGUID = schedule.sequenceGuid!!
					}
					// insertOrUpdate overwrites a row with the same primary key, if Seat declares
					// one, instead of failing on the duplicate; storing the same seats again
					// therefore replaces them.
					realm.insertOrUpdate(seatDB)
				}
			}
			14 -> {
				val location = first as TOLocation
				val typeLocation = second as String
				// Existing rows are matched on subPlaceId alone, whatever their typeLocation, so
				// one sub-place is never stored twice by this branch.
				val query: RealmQuery<Location> = realm.where(Location::class.java)
				query.equalTo("subPlaceId", location.subPlaceId)
				val results: RealmResults<Location> = query.findAll()
				if (results.isEmpty()) {
					val locationDB = Location()
					locationDB.placeId = location.placeId
					locationDB.placeName = location.placeName
					locationDB.placeNameOth = location.placeNameOth
					locationDB.subPlaceId = location.subPlaceId
					locationDB.subPlaceName = location.subPlaceName
					locationDB.subPlaceNameOth = location.subPlaceNameOth
					locationDB.sequenceNumber = location.sequenceNumber
					locationDB.typeLocation = typeLocation
					// This plain insert runs only when no stored row shares this subPlaceId.
					realm.insert(locationDB)
				} else {
					// The location is already stored for the other direction
					for (locationDB in results) {
						// Every matching row is relabelled BOTH, even when the typeLocation passed
						// in equals the stored one. For example, a sub-place saved once and then
						// passed again with a different type ends up as BOTH.
						locationDB.typeLocation = "BOTH"
						realm.insertOrUpdate(locationDB)
					}
				}
			}
			else -> {
				// Default branch: first is the schedule transfer object and second a departure
				// date string, which is saved as departureDateString on the new row.
				val schedule = first as TOCoachSchedule
				val departureDateString = second as String
				val coachScheduleDB = CoachSchedule()
				coachScheduleDB.autoSeat = schedule.autoSeat
				coachScheduleDB.availability = schedule.availability
				coachScheduleDB.coachId = schedule.coachId
				coachScheduleDB.coachNumber = schedule.coachNumber
				coachScheduleDB.coachScheduleId = schedule.coachScheduleId
				coachScheduleDB.coachTypeId = schedule.coachTypeId
				coachScheduleDB.coachTypeName = schedule.coachTypeName
				coachScheduleDB.coachTypeType = schedule.coachTypeType
				coachScheduleDB.companyName = schedule.companyName
				// counterDiscount is copied element by element into a fresh RealmList for the
				// entity field. A null source stays null instead of becoming an empty list, while
				// an empty source gives an empty RealmList.
				val scheduleCounterDiscount = schedule.counterDiscount
				val counterDiscount: RealmList<String>?
				if (scheduleCounterDiscount != null) {
					counterDiscount = RealmList()
					for (iter in scheduleCounterDiscount) {
						counterDiscount.add(iter)
					}
				} else {
					counterDiscount = null
				}
				coachScheduleDB.counterDiscount = counterDiscount
				coachScheduleDB.currency = schedule.currency
				coachScheduleDB.departureDateTime = schedule.departureDateTime
				coachScheduleDB.downPaymentType = schedule.downPaymentType
				coachScheduleDB.downPaymentValue = schedule.downPaymentValue
				coachScheduleDB.fromPlaceId = schedule.fromPlaceId
				coachScheduleDB.fromSubPlaceAddId = schedule.fromSubPlaceAddId
				coachScheduleDB.fromSubPlaceId = schedule.fromSubPlaceId
				coachScheduleDB.fromSubPlaceLatitude = schedule.fromSubPlaceLatitude
				coachScheduleDB.fromSubPlaceLongitude = schedule.fromSubPlaceLongitude
				coachScheduleDB.fromSubPlaceName = schedule.fromSubPlaceName
				coachScheduleDB.isDoubleDecker = schedule.isDoubleDecker
				coachScheduleDB.latestReserveTimeInHour = schedule.latestReserveTimeInHour
				coachScheduleDB.physicalCoachNumber = schedule.physicalCoachNumber
				coachScheduleDB.plateNumber = schedule.plateNumber
				coachScheduleDB.scheduleGuid = schedule.scheduleGuid
				coachScheduleDB.sequenceGuid = schedule.sequenceGuid
				coachScheduleDB.subCompanyName = schedule.subCompanyName
				coachScheduleDB.ticketCost = schedule.ticketCost
				coachScheduleDB.ticketCostCsd = schedule.ticketCostCsd
				coachScheduleDB.toPlaceId = schedule.toPlaceId
				coachScheduleDB.toSubPlaceId = schedule.toSubPlaceId
				coachScheduleDB.toSubPlaceLatitude = schedule.toSubPlaceLatitude
				coachScheduleDB.toSubPlaceLongitude = schedule.toSubPlaceLongitude
				coachScheduleDB.toSubPlaceName = schedule.toSubPlaceName
				coachScheduleDB.totalSeat = schedule.totalSeat
				coachScheduleDB.totalSeatSold = schedule.totalSeatSold
				coachScheduleDB.transferNote = schedule.transferNote
				coachScheduleDB.unlimitedSeat = schedule.unlimitedSeat
				coachScheduleDB.departureDateString = departureDateString
				// This is the only field here copied under a different name: the standing
				// passenger count comes from seatCapacityFreeSeat.
				coachScheduleDB.noOfStandingPax = schedule.seatCapacityFreeSeat
				realm.insertOrUpdate(coachScheduleDB)
			}
		}
	}

	/**
	 * Two-argument entry. classId 1 and 4 have their own branches, and every other value,
	 * including 5, goes to the settings sync callback.
	 */
	override fun invoke(first: Any?, second: Any?): Any? {
		when (classId) {
			1 -> {
				val message = first as String
				val success = second as Boolean
				val activity = this.first as ContinuousCaptureActivity
				val summary = this.second as TOOrderSummary
				// On success the scanned order summary is checked in using the activity's company
				// and trip details. On failure only the result dialog is shown, with the given
				// message and the false flag.
				if (success) {
					val context = activity.context
					// A scheduleCompanyID of zero or below counts as having no schedule company,
					// but the raw id is still passed on unchanged.
					val hasScheduleCompany = activity.scheduleCompanyID > 0
					val scheduleCompanyID = activity.scheduleCompanyID
					// Null or empty tripNo and subCompanyName become empty strings before
					// doCheckIn. The !! is reached only after TextUtils.isEmpty has returned
					// false, which excludes null.
					val tripNo = if (TextUtils.isEmpty(activity.tripNo)) "" else activity.tripNo!!
					val subCompanyName = if (TextUtils.isEmpty(activity.subCompanyName)) "" else activity.subCompanyName!!
					doCheckIn(summary, context, 0, hasScheduleCompany, scheduleCompanyID, tripNo, subCompanyName,
						ShowScanResultCallback(2, activity))
				} else {
					activity.showResultDialog(message, success)
				}
				return Unit
			}
			4 -> {
				val text = first as String
				val list = second as List<*>
				val presenter = this.second as QuickListAllPresenter
				// this.first must be a Context and this.second the presenter; the helper's return
				// value becomes this function's result.
				return QuickListAllPresenter.handleQuickListResult(this.first as Context, presenter, text, list)
			}
			else -> {
				val context = first as Context
				val text = second as String
				// Here the call arguments arrive as context and text, while the stored pair
				// supplies the presenter and its view.
				return SettingPresenter.processSyncCustomerCompleteCallback(this.first as SettingPresenter,
					this.second as SettingView, context, text)
			}
		}
	}

	/**
	 * Runs the same way for every classId: first must be the quick-ticket fragment and second its
	 * list, and the clicked dialog is passed through to the print callback.
	 */
	override fun onClick(dialog: SweetAlertDialog?) {
		QuickListQuickTicketFragment.processPrintCallback(first as QuickListQuickTicketFragment, second as List<*>, dialog)
	}

	/**
	 * Ignores classId. The chosen year, month and day are handed with the EditText to
	 * DateTimeTextListener, and a 24-hour TimePickerDialog opens so the time is picked next,
	 * completing the date-time entry in two steps.
	 */
	override fun onDateSet(dialog: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
		val activity = first as AppCompatActivity
		val text = second as EditText
		TimePickerDialog(activity, DateTimeTextListener(text, dayOfMonth, monthOfYear, year, 3), 11, 12, true).show()
	}

	/**
	 * Three-argument entry. The first two arguments are always the dialog and the selected index.
	 * classIds 0, 3, 6, 9, 10 and 11 forward these, with the stored fragment and view, to that
	 * fragment's onDialogItemSelected, and any other classId runs the nationality branch.
	 */
	override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
		val dialog = first as MaterialDialog
		val index = second as Int
		when (classId) {
			0 -> {
				val text = third as String
				return ManifestFragment.onDialogItemSelected(this.first as ManifestFragment, this.second as View,
					dialog, index, text)
			}
			3 -> {
				val text = third as String
				return GACMainFragment.onDialogItemSelected(this.first as GACMainFragment, this.second as View,
					dialog, index, text)
			}
			6 -> {
				val text = third as String
				return RestaurantReportFragment.onDialogItemSelected(this.first as RestaurantReportFragment,
					this.second as View, dialog, index, text)
			}
			9 -> {
				val text = third as String
				return SwapTransferSeatFragment.onDialogItemSelected(this.first as SwapTransferSeatFragment,
					this.second as View, dialog, index, text)
			}
			10 -> {
				val text = third as String
				return TotalBusFilledReportFragment.onDialogItemSelected(this.first as TotalBusFilledReportFragment,
					this.second as View, dialog, index, text)
			}
			11 -> {
				val text = third as String
				return LaporanForwardToWAFragment.onDialogItemSelected(this.first as LaporanForwardToWAFragment,
					this.second as View, dialog, index, text)
			}
			else -> {
				val text = third as String
				// In this branch this.first is itself a three-argument function and this.second
				// the list shown in the dialog.
				val function = this.first as (Any?, Any?, Any?) -> Any?
				val list = this.second as ArrayList<*>
				// The same index selects both the list item and the nationalityList entry whose
				// countryIsoCode is passed on. Both lists must therefore be in the same order and
				// hold more than index elements, or the lookup throws.
				val item = list[index]
				function.invoke(index, item, nationalityList[index].countryIsoCode)
				return Unit
			}
		}
	}
}
