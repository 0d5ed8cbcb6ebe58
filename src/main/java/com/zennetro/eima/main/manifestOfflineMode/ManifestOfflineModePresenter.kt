/*
 * Builds an offline manifest from ticket requests stored in Realm and passes it to the view. The
 * view supplies a departure date, sequence number and sub place; queryTicketOffline checks them
 * and runs a Realm transaction, and loadOfflineManifest queries stored tickets for that date and
 * filters them. A matching list goes to the view, and an empty one brings an error dialog and
 * hides the report. The chosen origin is kept in tripInput.
 */
package com.zennetro.eima.main.manifestOfflineMode

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.realmdb.CoachScheduleSequenceDetail
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.main.SeatSelectionFragmentLambda6
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline

import io.realm.Realm

class ManifestOfflineModePresenter(view: ManifestOfflineModeView) : MvpKtPresenter<ManifestOfflineModeView>(view) {

    var tripInput = TOTripInput()
    var allScheduleSequence: List<CoachScheduleSequenceDetail> = mutableListOf()

    fun loadAllScheduleSequence() {
        // The query runs inside a write transaction, and its results replace allScheduleSequence.
        Database.realmDB.executeTransaction { realm ->
            allScheduleSequence = realm.where(CoachScheduleSequenceDetail::class.java).findAll()
        }
    }

    /**
     * Only an origin pick is stored; with isFrom false nothing changes.
     */
    fun onLocationSelected(isFrom: Boolean, location: TOLocation) {
        if (isFrom) {
            tripInput.fromLocation = location
            view?.setOriginEditText(location.getFullName(), location)
        }
    }

    fun queryTicketOffline(departureDate: String?, sequenceNumber: Int?, toSubPlaceId: Int?) {
        // A null sequence passes this check, but a -1 sequence or a missing date brings the
        // fill-in-all error instead.
        if (departureDate != null && (sequenceNumber == null || sequenceNumber != -1)) {
            Database.realmDB.executeTransaction(SeatSelectionFragmentLambda6(departureDate, sequenceNumber, this, toSubPlaceId))
        } else {
            view?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
        }
    }

    companion object {
        /**
         * Throws if presenter is null. With a null sequenceNumber no ticket is kept, so the view
         * always gets the no-data error.
         */
        @JvmStatic
        fun loadOfflineManifest(departureDate: String?, sequenceNumber: Int?, presenter: ManifestOfflineModePresenter?, toSubPlaceId: Int?, realm: Realm) = with(presenter!!) {
                val realmQuery = realm.where(PurchaseTicketRequestOffline::class.java)
                realmQuery.equalTo("departureDate", departureDate)
                val cloneList = realmQuery.findAll()
                val list = mutableListOf<PurchaseTicketRequestOffline>()

                if (cloneList.isNotEmpty()) {
                    sequenceNumber?.let { seq ->
                        for (data in cloneList) {
                            // Keep tickets up to the given sequence that are not bound for the excluded sub place
                            if (data.sequenceNumber <= seq) {
                                val suid = data.toSubPlaceId
                                // Example: seq 3 and toSubPlaceId 5 keep tickets with sequence 1
                                // to 3 except those bound for 5; a null toSubPlaceId keeps every
                                // ticket up to seq.
                                if (toSubPlaceId == null || suid != toSubPlaceId) {
                                    list.add(data)
                                }
                            }
                        }
                    }
                }

                if (list.isNotEmpty()) {
                    view?.loadedReports(list)
                } else {
                    view?.showErrorDialog(R.string.Error, R.string.dont_have_data)
                    view?.hideReport()
                }
        }
    }
}
