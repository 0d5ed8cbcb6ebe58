/*
 * Runs one of four Realm operations chosen by index, and result carries a different type for each.
 * Index 0 loads every unsubmitted TicketScan into a Ref shared with the caller. Indexes 1 and 2
 * hand the open Realm to a fragment's handler. Any other index stores a coach schedule's sequence
 * details when none are saved for the schedule's origin.
 */
package com.zennetro.eima.realmdb

import android.util.Log

import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.main.offlineModeSellingTicket.OfflineModeSellingTicketFragment
import com.zennetro.eima.main.syncDataOfflineMode.SyncDataOfflineModeFragment

import io.realm.Realm
import io.realm.RealmResults

import java.util.Random

import kotlin.jvm.internal.Ref

/**
 * result is cast differently in each branch, so a value of the wrong type for the index throws
 * ClassCastException inside the transaction.
 */
class ScanTicketTransaction (var index:Int, var result:Any?) : Realm.Transaction {
    override fun execute(realm: Realm) {
        when (index) {
            0 -> {
                // The caller reads the query result back through the shared reference
                val resultRef = result as Ref.ObjectRef<RealmResults<TicketScan>?>
                // The results are assigned before the log line, which dereferences them with !!.
                resultRef.element = realm.where<TicketScan>(TicketScan::class.java)
                    .equalTo("isSubmitted", false)
                    .findAll()
                Log.v("REALM", "Not Submitted Ticket : " + resultRef.element!!.size)
            }
            1 -> {
                // The fragment's handler does its writes inside this same transaction.
                OfflineModeSellingTicketFragment.handleRealmTransaction(
                    result as OfflineModeSellingTicketFragment,
                    realm
                )
            }
            2 -> {
                SyncDataOfflineModeFragment.handleRealmTransaction(
                    result as SyncDataOfflineModeFragment,
                    realm
                )
            }
            else -> {

                // Every index other than 0, 1 and 2 lands here; Database passes 3.
                val coachSchedule = result as TOCoachSchedule
                val realmResults = realm.where(CoachScheduleSequenceDetail::class.java)
                realmResults.equalTo("coachScheduleId", coachSchedule.coachScheduleId)
                realmResults.and()
                realmResults.equalTo("fromPlaceId", coachSchedule.fromPlaceId)
                realmResults.and()
                realmResults.equalTo("fromSubPlaceId", coachSchedule.fromSubPlaceId)
                // The check uses the schedule's own fromPlaceId and fromSubPlaceId, but each
                // inserted row takes its sequence entry's place IDs. So the insert is skipped only
                // when a stored row shares the schedule's origin.
                if (realmResults.findAll().isEmpty() && coachSchedule.coachScheduleSequence.isNotEmpty()) {
                    for (scheduleDetail in coachSchedule.coachScheduleSequence!!) {
                        val insertScheduleSequenceOffline = CoachScheduleSequenceDetail()
                        // Each row gets a random Int ID that is not derived from the schedule.
                        insertScheduleSequenceOffline.coachScheduleSequenceDetailID = Random().nextInt()
                        insertScheduleSequenceOffline.coachScheduleId = coachSchedule.coachScheduleId
                        insertScheduleSequenceOffline.fromPlaceId = scheduleDetail.fromPlaceId
                        insertScheduleSequenceOffline.fromSubPlaceId = scheduleDetail.fromSubPlaceId
                        insertScheduleSequenceOffline.sequenceNumber = scheduleDetail.sequenceNumber
                        realm.insert(insertScheduleSequenceOffline)
                    }
                }
            }
        }
    }

}
