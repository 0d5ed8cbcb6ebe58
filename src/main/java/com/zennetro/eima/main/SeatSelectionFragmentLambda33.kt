/*
 * Realm transaction that updates offline seat data for a purchase request. classId 0 marks the
 * seats sold, and any other id reduces the seat counts.
 */
package com.zennetro.eima.main

import com.zennetro.eima.data.container.PurchaseTicketRequest
import io.realm.Realm

class SeatSelectionFragmentLambda33(
  		private val fragment: SeatSelectionFragment,
  		private val request: PurchaseTicketRequest,
  		private val classId: Int,
  ) : Realm.Transaction {
  override fun execute(realm : Realm) {
  when (classId) {
      0 -> fragment.markOfflineSeatsSold(request, realm);
      else -> fragment.reduceOfflineSeatCounts(request, realm);
  }
  }

}
