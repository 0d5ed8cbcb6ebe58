/*
 * Forwards a ticket lookup result to onResponse. A network failure reports the throwable message
 * with false. A response goes through postResponse with one list handler and two failure handlers.
 * Id 0 gives these handlers the codes 1, 1 and 2, and every other id gives them 2, 3 and 4.
 */
package com.zennetro.eima.extension

import com.zennetro.eima.custom.TicketLookupFailedHandler
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.main.ManifestFragmentLambda3
import com.zennetro.eima.main.TicketLookupListHandler
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.*

// classId picks which set of response handlers is posted
class TOOrderSummaryTicketInfoCallback (private val osInfo : Ref.ObjectRef<String>,
                                                    private val onResponse: ManifestFragmentLambda3,
                                                    private val context: ContinuousCaptureActivity,
                                                    private val classId: Int) : Callback<Any> {

    // Both branches do the same thing: a null throwable or message becomes an empty string,
    // reported with false.
    override fun onFailure(call: Call<Any>, t: Throwable?) {
        when (classId) {
            0 -> {
                onResponse.invoke(t?.message ?: "", false)
            }
            else -> {
                onResponse.invoke(t?.message ?: "", false)
            }
        }
    }

    // A null response is dropped without calling onResponse.
    override fun onResponse(call: Call<Any>, response: Response<Any>?) {
        when (classId) {
            0 -> {
                response?.let {
                    // osInfo is a Ref.ObjectRef, so the list handler receives the shared holder
                    // object instead of the string it holds.
                    postResponse(response,
                        TicketLookupListHandler(response, osInfo, onResponse, context,1),
                        TicketLookupFailedHandler(onResponse, context,1),
                        TicketLookupFailedHandler(onResponse, context,2))
                }
            }
            else -> {
                response?.let {
                    postResponse(response,
                        TicketLookupListHandler(response, osInfo, onResponse, context,2),
                        TicketLookupFailedHandler(onResponse, context, 3),
                        TicketLookupFailedHandler(onResponse, context, 4))
                }
            }
        }
    }
}
