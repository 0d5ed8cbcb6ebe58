/*
 * Serves as a discount selection callback and as a Realm transaction that checks in a ticket by
 * its code. In the transaction, the two serializables bound a departure range, first is the code,
 * second is the Context and third is the scan time. fourth is a shared reference whose element
 * receives the outcome message.
 */
package com.zennetro.eima.main

import android.content.Context
import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.zennetro.eima.EimaApp
import com.zennetro.eima.realmdb.TicketInfo
import com.zennetro.eima.realmdb.TicketScan
import com.google.android.material.textfield.TextInputLayout
import io.realm.Realm
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser

// Shared by two callers; the meaning of the captured values depends on which entry point is used.
class SeatSelectionFragmentLambda62(
  private val firstSerializable: Serializable?,
  private val secondSerializable: Serializable?,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  ) : (Any?, Any?, Any?) -> Any?, Realm.Transaction {
  override fun invoke(p1 : Any?, p2 : Any?, p3 : Any?): Any? {
  		// The captured IntRef boxes are passed themselves, so any write through them is visible to
  		// every other holder.
  		return SeatSelectionFragment.onDiscountSelected(firstSerializable as Ref.IntRef?, secondSerializable as Ref.IntRef?, first as View?, second as SeatSelectionFragment?, third as MaterialDialog?, fourth as TextInputLayout?, p1 as MaterialDialog?, p2 as Int, p3 as String?)
  }

  // Checks in the ticket with the given code departing in the captured date range, unless it was already scanned.
  override fun execute(realm : Realm) {
  		val ticketCode = first as String
  		val context = second as Context
  		@Suppress("UNCHECKED_CAST")
  		val error = fourth as Ref.ObjectRef<String>
  		// The range is half-open. Departures equal to the start match, but ones equal to the end
  		// do not. For example, a start at midnight and an end at the next midnight select exactly
  		// one day.
  		val query = realm.where(TicketInfo::class.java)
  		query.greaterThanOrEqualTo("departureDateTime", firstSerializable as Date?)
  		query.lessThan("departureDateTime", secondSerializable as Date?)
  		query.equalTo("ticketCode", ticketCode)
  		// If several tickets share the code within the range, only the first match is used.
  		val info = query.findFirst()
  		Log.v("REALM", "Found ticket : $info")
  		if (info != null) {
  			val scan = realm.where(TicketScan::class.java)
  				.equalTo("SubTransactionID", info.subTransactionID)
  				.findFirst()
  			// A check-in goes ahead only if the counter is zero and no TicketScan exists for the
  			// SubTransactionID. Either condition alone blocks a repeat.
  			if (info.CrossBorderQRScanCount == 0 && scan == null) {
  				info.CrossBorderQRScanCount = 1
  				realm.insertOrUpdate(info)
  				val loginUser = getLoginUser(context)
  				val newScan = TicketScan()
  				newScan.SubTransactionID = info.subTransactionID
  				newScan.ScannedBy = loginUser.loginId
  				val time = (third as Calendar).time
  				newScan.ScannedDate = formatString(time, "yyyy-MM-dd HH:mm:ss")
  				// Only for this company id are the schedule company and transaction ids copied
  				// onto the scan record.
  				if (loginUser.companyId == 5897) {
  					newScan.ScheduleCompanyID = info.CompanyID
  					newScan.TransactionID = info.transactionID
  				}
  				realm.insertOrUpdate(newScan)
  				// The element ends up holding exactly one of three messages: success, already
  				// checked in, or not found.
  				error.element = "Valid Ticket: $ticketCode. Check in SUCCESS!"
  			} else {
  				error.element = "Ticket $ticketCode already checked in."
  			}
  		} else {
  			error.element = "Ticket Not Found or Invalid. Please try again."
  		}
  }

}
