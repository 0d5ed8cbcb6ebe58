/*
 * Builds every backend request the app sends, as Retrofit Calls that the caller later runs with
 * execute or enqueue. Each builder creates a service from RemoteRepo.Factory and passes it the
 * auth token, the host picked by getApiHost from the EbPara country and company ids, and the
 * formatted EbPara timezone offset. Most builders also record the request URL or JSON body through
 * workerService before returning. The companion is also an OkHttp Authenticator. When a request is
 * challenged, it re-verifies the stored login synchronously, saves the refreshed user and replays
 * the request with that user's token. State is shared through the EbPara globals and the login
 * user read from EimaApp.context.
 */
package com.zennetro.eima.repo

import android.content.Context
import android.util.Log
import com.zennetro.eima.EimaApp
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOAgentClaim
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOCancelTicketResponse
import com.zennetro.eima.data.TOCashDeposit
import com.zennetro.eima.data.TOClaimedMealReceipt
import com.zennetro.eima.data.TOCoachCode
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOCounterSurcharge
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOMealReport
import com.zennetro.eima.data.TOMealReportDetail
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOResponseMessageStatus
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.data.TOScheduleManifestSummary
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOSimpleCoachSchedule
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.TOValidatePhysicalTkt
import com.zennetro.eima.data.container.GetLocationRequest
import com.zennetro.eima.data.container.GetUserInfoRequest
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.service.WorkerService_Factory
import com.zennetro.eima.util.*
import dagger.internal.DoubleCheck
import java.util.Date
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * Being abstract with only a companion object, its members are reached as ApiCall.name and need no
 * instance.
 */
abstract class ApiCall {

    /**
     * The companion itself implements Authenticator, so ApiCall can be given to an OkHttp client
     * as its authenticator; OkHttp then calls authenticate when a response is an authentication
     * challenge.
     */
    companion object : Authenticator {

        //Called when a request is rejected: verifies the user again and retries the request with the new token
        override fun authenticate(route: Route?, response: Response): Request? {
            Log.d("APP_NETWORK", "Requesting new token...")
            // Declared var because a successful verification replaces it with the user from the
            // server; otherwise the stored user, and its old token, is what the retried request
            // carries.
            var loginUser = EimaApp.context!!.getLoginUser()
            val spController = SpController()
            // Read before verification because the server's user object replaces the local one; a
            // blank coach type collapses to "" and is later not copied back.
            val coachType = if (loginUser.coachType.isNotBlank()) loginUser.coachType else ""
            // These fallbacks are written into the EbPara globals, not just used locally, so every
            // later call that reads gpsDetail or phoneNumber also sends this text.
            if (EbPara.gpsDetail.isEmpty()) {
                EbPara.gpsDetail = "Failed to get location"
            }
            if (EbPara.phoneNumber.isEmpty()) {
                EbPara.phoneNumber = "Failed to get number"
            }
            // Kept aside so the refreshed user keeps the locally known password, whatever the
            // server returns in that field.
            val password = loginUser.password

            //Make the verify user call in synchronous way
            val verifyResponse =
                ApiCall.verifyUser(
                    GetUserInfoRequest(
                        loginUser.loginId,
                        loginUser.password,
                        spController.getVerifyCode(EimaApp.context!!, loginUser.loginId),
                        SpController.getDeviceId(EimaApp.context!!),
                        EbPara.gpsDetail,
                        EbPara.phoneNumber
                    )
                ).execute()
            //If we get a successful version, replace our current user with the response
            if (verifyResponse.body() != null && verifyResponse.code() == 200 && !(verifyResponse.body() as? MutableList<*>)?.isEmpty()!!) {
                // Only the first user in the returned list is used; any further entries are
                // ignored.
                val wrapper = verifyResponse.body()!!  as MutableList<TOLoginUser>
                loginUser = wrapper[0]
                //Keep the locally known password and coach type on the refreshed user
                loginUser.password = password
                if (coachType.isNotBlank()) {
                    loginUser.coachType = coachType
                }
                // Saving the user means later reads of the stored login user, and so later
                // builders in this object, see the new token.
                setLoginUserPersist(loginUser)
            }
            Log.d("APP_NETWORK", "Requested new token...")
            //Return the request with the new token
            return response.request.newBuilder()
                .header("Authorization", loginUser.token)
                .build()
        }

        /**
         * The Dagger DoubleCheck provider is created and asked for its instance only on first
         * access. Kotlin's default synchronized lazy then caches that one instance for all the
         * logging calls below.
         */
        val workerService by lazy { DoubleCheck.provider(WorkerService_Factory.create()).get() }

        /**
         * The JvmName is needed because the property getter and the function below would both
         * compile to getApiHost on the JVM. Each read recomputes the host from the current EbPara
         * values.
         */
        @get:JvmName("apiHostName")
        val apiHost: String get() = getApiHost()

        /**
         * Get the host name according to country, company
         */
        fun getApiHost(): String {
            // The default is kept when no rule matches, for example countryId 7. The company check
            // runs first, so companyId 282 selects api-id even when countryId is 9. A companyId in
            // indoFerryIds selects api-ferryid even when countryId is 1.
            var url = "api.service.example"

            if (EbPara.companyId == 282 || EbPara.companyId == 486)
                url = "api-id.service.example"
            else if (EbPara.countryId == 9 || EbPara.indoFerryIds.contains(EbPara.companyId)) {
                url = "api-ferryid.service.example"
            } else if (EbPara.countryId == 1) {
                url = "api.service.example"
            } else if (EbPara.countryId == 2) {
                url = "api-id.service.example"
            } else if (EbPara.countryId == 3) {
                url = "api-mm.service.example"
            } else if (EbPara.countryId == 4) {
                url = "api-th.service.example"
            } else if (EbPara.countryId == 5) {
                url = "api-vn.service.example"
            } else if (EbPara.countryId == 6) {
                url = "api-kh.service.example"
            } else if (EbPara.countryId == 10) {
                url = "api-ph.service.example"
            } else if (EbPara.countryId == 8) {
                url = "api-ferry.service.example"
            }else if (EbPara.countryId == 11) {
                url = "api-trainkh.service.example"
            }
            return url
        }

        /**
         * Unlike its neighbours, this builder takes the token straight from the stored login user
         * and sends that user's companyId. Like every builder here, it only creates the Call;
         * request() builds the request for logging but sends nothing.
         */
        fun getCoachSeat(coachScheduleId: Int): Call<List<TOSeat>> {
            val loginUser = EimaApp.context!!.getLoginUser()
            val seatService = RemoteRepo.Factory.create()
            val seatCall = seatService.getCoachSeatByCID(
                loginUser.token,
                getApiHost(), format(EbPara.timezoneOffset, 0),
                coachScheduleId, loginUser.companyId
            )
            workerService.logNewApiEvent("Call getCoachSeat API", seatCall.request().url.toUrl().toString())
            return seatCall
        }

        /**
         * Returns the bookings on one schedule, identified by its GUID, with the usual token, host
         * and offset.
         */
        fun getManifestDriver(scheduleGUID: String): Call<MutableList<TOBookingDetail>> {
            val seatService = RemoteRepo.Factory.create()
            val seatCall = seatService.getManifestDriver(
                EimaApp.context!!.authToken(),
                getApiHost(),
                format(EbPara.timezoneOffset, 0), scheduleGUID
            )
            workerService.logNewApiEvent("Call getManifestDriver API", seatCall.request().url.toUrl().toString())
            return seatCall
        }

        /**
         * Same inputs as getManifestDriver, but built through the service's getPaxDetails
         * endpoint.
         */
        fun getPaxDetails(scheduleGuid: String): Call<MutableList<TOBookingDetail>> {
            val seatService = RemoteRepo.Factory.create()
            val seatCall = seatService.getPaxDetails(
                EimaApp.context!!.authToken(), getApiHost(),
                format(EbPara.timezoneOffset, 0), scheduleGuid
            )
            workerService.logNewApiEvent("Call getPaxDetails API", seatCall.request().url.toUrl().toString())
            return seatCall
        }

        /**
         * The caller passes the full URL. The host header comes from a choice between two admin
         * hosts based only on whether the company is in indoFerryIds; getApiHost is not used.
         */
        fun getWifiManifest(url: String): Call<ResponseBody> {
            val seatService = RemoteRepo.Factory.create()
            val wifiCall = seatService.getWifiManifest(
                url,
                if (EbPara.indoFerryIds.contains(EbPara.companyId)) "ferry-admin-id.service.example" else "admin-id.service.example",
                format(EbPara.timezoneOffset, 0)
            )
            workerService.logNewApiEvent("Call WifiManifest API", wifiCall.request().url.toUrl().toString())
            return wifiCall
        }

        /**
         * Uses the same URL-plus-admin-host scheme as getWifiManifest, for the restaurant summary
         * report.
         */
        fun getWifiRestaurantSummary(url: String): Call<ResponseBody> {
            val seatService = RemoteRepo.Factory.create()
            val wifiCall = seatService.getWifiRestaurantSummary(
                url,
                if (EbPara.indoFerryIds.contains(EbPara.companyId)) "ferry-admin-id.service.example" else "admin-id.service.example",
                format(EbPara.timezoneOffset, 0)
            )
            workerService.logNewApiEvent("Call Operator/Report_Restaurant_DetailsSimpleVersion.aspx API", wifiCall.request().url.toUrl().toString())
            return wifiCall
        }

        fun getCoachSchedule(
            agentCompanyId: Int,
            tripInput: TOTripInput,
            loginId: String
        ): Call<List<TOCoachSchedule>> {
            // Both dates must be set; a null fromDate or toDate throws at the !!. Dates are sent
            // as yyyy-MM-dd, so the time of day is dropped. A missing from or to location sends 0
            // for both its place and sub-place id, and the fifth argument is always 0.
            val scheduleService = RemoteRepo.Factory.create()
            val scheduleCall = scheduleService.getCoachSchedule(
                EimaApp.context!!.authToken(),
                getApiHost(), format(EbPara.timezoneOffset, 0),
                agentCompanyId,
                0,
                tripInput.fromDate!!.formatString("yyyy-MM-dd"),
                tripInput.toDate!!.formatString("yyyy-MM-dd"),
                tripInput.fromLocation?.placeId ?: 0,
                tripInput.fromLocation?.subPlaceId ?: 0,
                tripInput.toLocation?.placeId ?: 0,
                tripInput.toLocation?.subPlaceId ?: 0,
                tripInput.coachTypeId,
                loginId
            )
            workerService.logNewApiEvent("Call getCoachScheduleAR API", scheduleCall.request().url.toUrl().toString())
            return scheduleCall
        }

        fun getLocation(type: Int, req: GetLocationRequest): Call<List<TOLocation>> {
            // Type 0 asks for pick-up locations and any other value asks for drop-off locations.
            // In both cases the branch and branch sub-place come from the stored login user, not
            // from req; only companyId and loginId are taken from req.
            if (type == 0) {
                val locationService = RemoteRepo.Factory.create()
                val locationCall = locationService.getPickUpLocation(
                    EimaApp.context!!.authToken(),
                    getApiHost(), format(EbPara.timezoneOffset, 0),
                    req.companyId,
                    EimaApp.context!!.getLoginUser().branchId,
                    EimaApp.context!!.getLoginUser().branchSubPlaceId,
                    req.loginId
                )
                workerService.logNewApiEvent("Call PickUp/DropOffLocationAR API", locationCall.request().url.toUrl().toString())
                return locationCall
            } else {
                val locationService = RemoteRepo.Factory.create()
                val locationCall = locationService.getDropOffLocation(
                    EimaApp.context!!.authToken(),
                    getApiHost(), format(EbPara.timezoneOffset, 0),
                    req.companyId,
                    EimaApp.context!!.getLoginUser().branchId,
                    EimaApp.context!!.getLoginUser().branchSubPlaceId,
                    req.loginId
                )
                workerService.logNewApiEvent("Call PickUp/DropOffLocationAR API", locationCall.request().url.toUrl().toString())
                return locationCall
            }
        }

        /**
         * Returns the claim data for one coach schedule id, with the usual token, host and offset.
         */
        fun getAgentClaim(coachScheduleId: Int): Call<TOAgentClaim> {
            val service = RemoteRepo.Factory.create()
            val call = service.getAgentClaim(
                EimaApp.context!!.authToken(),
                getApiHost(), format(EbPara.timezoneOffset, 0),
                coachScheduleId
            )
            workerService.logNewApiEvent("Call getAgentClaim API", call.request().url.toUrl().toString())
            return call
        }

        /**
         * Get all users of the given company
         */
        fun getAllUsers(counterCompanyId: Int): Call<List<TOEimaUsers>> {
            val service = RemoteRepo.Factory.create()
            val call = service.getAllUsers(
                EimaApp.context!!.authToken(),
                getApiHost(), format(EbPara.timezoneOffset, 0),
                counterCompanyId
            )
            // This builder returns without a logNewApiEvent entry, unlike most others here.
            return call
        }

        /**
         * Looks up ticket information from a ticket string and the agent's loginId.
         */
        fun getTicketInfo(ticket: String, loginId: String): Call<List<TOTicketInfo>> {
            val ticketService = RemoteRepo.Factory.create()
            val ticketCall = ticketService.getTicketInfo(
                EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0),
                ticket, loginId
            )
            workerService.logNewApiEvent("Call getTicketInfoAR API", ticketCall.request().url.toUrl().toString())
            return ticketCall
        }



        /**
         * Delegates with an empty departDate and zone false, which selects the endpoint without a
         * date below.
         */
        fun getTicketInfoByTicketCodeOrOrderNumber(
            ticketCodeOrOrderNumber: String,
            agentCompanyId: Int,
            loginId: String
        ): Call<List<TOCodeTicketInfo>> {
            return getTicketInfoByTicketCodeOrOrderNumber(ticketCodeOrOrderNumber, agentCompanyId, loginId, "", false)
        }

        fun getTicketInfoByTicketCodeOrOrderNumber(
            ticketCodeOrOderNumber: String,
            agentCompanyId: Int,
            loginId: String,
            departDate:String,
            zone:Boolean
        ): Call<List<TOCodeTicketInfo>> {
            val ticketService = RemoteRepo.Factory.create()
            var ticketCall:Call<List<TOCodeTicketInfo>>
            // An empty departDate selects the plain AR endpoint, which ignores zone. Any other
            // value selects the _v2 endpoint, which also sends departDate and zone. Both paths log
            // under the same label.
            if (departDate.isEmpty()) {
                ticketCall = ticketService.getTicketInfoByTicketCodeOrOrderNumberAR(
                    EimaApp.context!!.authToken(), getApiHost(),
                    format(EbPara.timezoneOffset, 0), agentCompanyId, ticketCodeOrOderNumber, loginId
                )
            } else {
                ticketCall = ticketService.getTicketInfoByTicketCodeOrOrderNumberAR_v2(
                    EimaApp.context!!.authToken(), getApiHost(),
                    format(EbPara.timezoneOffset, 0), agentCompanyId, ticketCodeOrOderNumber, loginId, departDate, zone
                )
            }

            workerService.logNewApiEvent("Call getTicketInfoByTicketCodeOrOrderNumberAR API", ticketCall.request().url.toUrl().toString())
            return ticketCall
        }

        fun getTicketInfoByTicketCodeOrOrderNumberCTT(cttCompanyID: Int,scheduleCompanyID:Int, ticketCodeOrOderNumber: String, loginId: String, departDate: String, zone: Boolean) : Call<List<TOCodeTicketInfo>>{
            val ticketService = RemoteRepo.Factory.create()
            var ticketCall : Call<List<TOCodeTicketInfo>>
            // Follows the same date rule as the non-CTT lookup, but sends both the CTT company id
            // and the schedule's company id.
            if (departDate.isEmpty()) {
                ticketCall = ticketService.getTicketInfoByTicketCodeOrOrderNumberAR_CTT(
                    EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0),
                    cttCompanyID,scheduleCompanyID, ticketCodeOrOderNumber, loginId
                )
            } else {
                ticketCall = ticketService.getTicketInfoByTicketCodeOrOrderNumberAR_CTT_v2(
                    EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0),
                    cttCompanyID,scheduleCompanyID, ticketCodeOrOderNumber, loginId, departDate, zone
                )

            }

            workerService.logNewApiEvent("Call getTicketInfoByTicketCodeOrOrderNumberAR-CTT API", ticketCall.request().url.toUrl().toString())
            return ticketCall
        }

        fun verifyUser(request:GetUserInfoRequest): Call<List<TOLoginUser>> {
            val userService = RemoteRepo.Factory.create()
            // This call sends no auth token; loginId takes the token's place as the first
            // argument. Password and verify code are passed unchanged, while deviceId, phoneNumber
            // and gpsLocation go through asPathSegment. Nothing is logged, and authenticate
            // executes the returned Call synchronously.
            val userCall = userService.verifyUser(
                request.loginId, getApiHost(), format(EbPara.timezoneOffset, 0),
                request.password, request.verifyCode,asPathSegment(request.deviceId),asPathSegment(request.phoneNumber),asPathSegment(request.gpsLocation)
            )
            return userCall
        }

        fun verifyDevice(context: Context, loginId: String, code: String, deviceId: String): Call<TOResponseMessageStatus> {
            // Uses the given context's token rather than EimaApp.context, and sends the login id,
            // the verification code and the device id.
            val call = RemoteRepo.Factory.create().verifyDevice(
                context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), loginId, code, deviceId
            )
            workerService.logNewApiEvent("Call verifyDevice API", call.request().url.toUrl().toString())
            return call
        }

        /**
         * Built in one expression with no event logging. Both the list and its items may be null,
         * so callers must check both.
         */
        fun getCashDeposit(context: Context, userId: Int): Call<List<TOCashDeposit?>?> =
            RemoteRepo.Factory.create().getCashDeposit(context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), userId)

        fun getCoachCodes(companyId: Int): Call<List<TOCoachCode>> {
            // Reads the token through EimaApp.context without the !! used by most other builders
            // here.
            val call = RemoteRepo.Factory.create().getCoachCodes(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), companyId
            )
            workerService.logNewApiEvent("Call getCoachCodes API", call.request().url.toUrl().toString())
            return call
        }

        /**
         * The manifest of the trips between two sub-places over the dates; place ids are sent as 0, as
         * getCoachSchedule does for a missing location.
         */
        fun getManifestAR(
            companyId: Int, loginId: String, fromDate: String, toDate: String,
            fromSubPlaceId: Int, toSubPlaceId: Int, loginIdAr: String
        ): Call<List<TOSalesReport>> {
            // The literal "manifest" is always sent as the report-type argument. The place ids are
            // fixed at 0, so only the sub-place ids narrow the route. loginId and loginIdAr are
            // sent as separate values.
            val call = RemoteRepo.Factory.create().getManifest(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0),
                companyId, "manifest", loginId, fromDate, toDate, 0, fromSubPlaceId, 0, toSubPlaceId, loginIdAr
            )
            workerService.logNewApiEvent("Call getManifestAR API", call.request().url.toUrl().toString())
            return call
        }

        fun getScheduleManifestWithSummary(scheduleGuid: String): Call<TOScheduleManifestSummary> {
            // Fetches the manifest together with its summary for one schedule GUID in a single
            // Call.
            val call = RemoteRepo.Factory.create().getScheduleManifestWithSummary(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), scheduleGuid
            )
            workerService.logNewApiEvent("Call getScheduleManifestWithSummary API", call.request().url.toUrl().toString())
            return call
        }

        fun getSimpleCoachScheduleList(
            companyId: Int, fromDate: String, fromSubPlaceId: Int, toSubPlaceId: Int, coachId: Int
        ): Call<List<TOSimpleCoachSchedule>> {
            // The dates and sub-place ids are sent exactly as given. Unlike getCoachSchedule,
            // fromDate is a caller-formatted string, not a Date.
            val call = RemoteRepo.Factory.create().getSimpleCoachScheduleList(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0),
                companyId, fromDate, fromSubPlaceId, toSubPlaceId, coachId
            )
            workerService.logNewApiEvent("Call getSimpleCoachScheduleList API", call.request().url.toUrl().toString())
            return call
        }

        fun getClaimedMealReport(restaurantId: Int, fromDate: String, endDate: String): Call<TOMealReport> {
            // The restaurant and the date range are passed through unchanged; the log label names
            // the PATAS endpoint.
            val call = RemoteRepo.Factory.create().getClaimedMealReport(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), restaurantId, fromDate, endDate
            )
            workerService.logNewApiEvent("Call getClaimedMealReportPATAS API", call.request().url.toUrl().toString())
            return call
        }

        fun getMealReportDetail(restaurantId: Int, scheduleGUID: String, sequenceGUID: String): Call<TOMealReportDetail> {
            // A detail row is picked out by the pair of schedule GUID and sequence GUID for the
            // restaurant.
            val call = RemoteRepo.Factory.create().getClaimedMealReportDetail(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), restaurantId, scheduleGUID, sequenceGUID
            )
            workerService.logNewApiEvent("Call getClaimedMealReportDetailsPATAS API", call.request().url.toUrl().toString())
            return call
        }

        fun getClaimedMealReceipt(restaurantId: Int, scheduleGuid: String, sequenceGuid: String): Call<TOClaimedMealReceipt> {
            // Takes the same keys as getMealReportDetail but returns the receipt; it is logged
            // under a summary label.
            val call = RemoteRepo.Factory.create().getClaimedMealReceipt(
                EimaApp.context.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), restaurantId, scheduleGuid, sequenceGuid
            )
            workerService.logNewApiEvent("Call getClaimedMealSummaryPATAS API", call.request().url.toUrl().toString())
            return call
        }

        fun getRestaurantData(placeId: Int, subPlaceId: Int): Call<TORestaurantData> {
            val service = RemoteRepo.Factory.create()
            // Looks up restaurant data by a place and sub-place pair.
            val call = service.getRestaurantData(
                EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0),
                placeId, subPlaceId
            )
            workerService.logNewApiEvent("Call getRestaurantData API", call.request().url.toUrl().toString())
            return call
        }

        fun getCounterSurcharges(counterId: Int): Call<List<TOCounterSurcharge>> {
            val service = RemoteRepo.Factory.create()
            // Returns the surcharges set for one counter id; purchaseTicket sends a surcharge only
            // for companies in surchargeFeeGroup.
            val call = service.getCounterSurcharge(
                EimaApp.context!!.authToken(), getApiHost(), format(EbPara.timezoneOffset, 0), counterId
            )
            workerService.logNewApiEvent("Call getCounterSurcharge API", call.request().url.toUrl().toString())
            return call

        }

        /**
         * Only verifyUser uses this helper, for the values placed in URL path segments: device id,
         * phone number and GPS text.
         */
        private fun asPathSegment(s:String): String =replaceInvalidUrlChar(s)

        fun purchaseTicket(
            request: PurchaseTicketRequest
        ): Call<TOPurchasedTicket> {
            // JSONObject.put throws only on a null key or a NaN or infinite double. Such a throw
            // stops the remaining puts, and the catch then lets the partly filled body be sent.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("CustomerName", request.customerName)
                jsonObject.put("CustomerContact", request.customerContact)
                jsonObject.put("CustomerNRIC", request.customerNRIC)
                jsonObject.put("CustomerDOB", request.customerDOB)

                // Seat ids are sent as one comma-joined string, so [12, 15] becomes "12,15" and an
                // empty list becomes "".
                jsonObject.put("SelectedCoachSeatID", request.selectedCoachSeatId.joinToString(","))
                jsonObject.put("CounterDiscount",request.counterDiscount)
                jsonObject.put("DiscountReason",request.counterDiscountReason)
                jsonObject.put("CSDCount",request.csdCount)
                jsonObject.put("CoachScheduleID", request.coachScheduleId)
                jsonObject.put("LoginID", request.loginId)
                jsonObject.put("DeviceDateTime", request.deviceDateTime)

                jsonObject.put("PickupDescription", request.pickupDescription)
                jsonObject.put("DropOffDescription", request.dropOffDescription)
                jsonObject.put("BDB", request.isBbd)
                jsonObject.put("CustomerGender", request.gender)
                jsonObject.put("TicketReference", request.ticketReference)
                jsonObject.put("ExtraPriceTypeName", request.priceTypeName)
                jsonObject.put("ExtraPriceID", request.extraPriceID)
                jsonObject.put("ExtraPriceTypeID", request.extraPriceTypeID)
                jsonObject.put("ExtraPriceSettingID", request.extraPriceSettingID)
                jsonObject.put("ExtraCurrency", request.extraCurrency)
                jsonObject.put("ExtraTicketCost", request.extraTicketCost)
                jsonObject.put("ExtraTicketCostCSD", request.extraTicketCostCSD)
                jsonObject.put("PaymentMode", request.paymentMode)
                // When the login user's companyId is 6055, the Remark field carries
                // informationPlace and request.remark is not sent.
                if (EimaApp.context!!.getLoginUser().companyId == 6055) {
                    jsonObject.put("Remark", request.informationPlace)
                } else {
                    jsonObject.put("Remark", request.remark)
                }
                // Every purchase body carries the fixed value 37001 under Ver.
                jsonObject.put("Ver", 37001)
                // The CounterSurcharge key is left out entirely for companies that are not in
                // EbPara.surchargeFeeGroup.
                if (EbPara.surchargeFeeGroup.contains(EimaApp.context!!.getLoginUser().companyId)) {
                    jsonObject.put("CounterSurcharge", request.surcharge)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val body = jsonObject.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            // The logged string is the same JSONObject that was turned into the request body
            // above.
            workerService.logNewApiEvent("Call PurchaseTicket API",
                jsonObject.toString())
            val call = service.purchaseTicket(
                EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0), body
            )
            return call
        }

        fun purchaseReserveTicket(
            selectedCoachSeatID : String, coachScheduleID : Int, loginId : String,deviceDateTime:Date,customerName:String,customerContact:String,
            pickupDescription:String,dropOffDescription:String, sessionId:String, gender:String,counterDiscount:Double, discountReason:String,
            nric:String,paymentMode: String
        ): Call<TOPurchasedTicket> {
            // The logged JSON and the sent JSON are built separately from the same fields. Any
            // field change must be made in both blocks, or the log will no longer match what was
            // sent.
            workerService.logNewApiEvent("Call purchaseReservedTicket API",
                JSONObject().apply {
                    try {
                        put("CustomerName", customerName)
                        put("CustomerContact", customerContact)
                        put("CustomerNRIC", nric)
                        // The date of birth is always sent empty for reserved purchases. This body
                        // carries no Ver, Remark or surcharge, unlike purchaseTicket.
                        put("CustomerDOB", "")
                        put("CounterDiscount", counterDiscount)
                        put("DiscountReason", discountReason)
                        put("PickupDescription", pickupDescription)
                        put("DropOffDescription", dropOffDescription)
                        put("SelectedCoachSeatID", selectedCoachSeatID)
                        put("CoachScheduleID", coachScheduleID)
                        put("LoginID", loginId)
                        put("DeviceDateTime", deviceDateTime.formatString("yyyy-MM-dd HH:mm:ss"))
                        put("TicketReference", sessionId)
                        put("CustomerGender", gender)
                        put("PaymentMode", paymentMode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.toString())
            val body = JSONObject().apply {
                try {
                    put("CustomerName", customerName)
                    put("CustomerContact", customerContact)
                    put("CustomerNRIC", nric)
                    put("CustomerDOB", "")
                    put("CounterDiscount",counterDiscount)
                    put("DiscountReason", discountReason)
                    put("PickupDescription", pickupDescription)
                    put("DropOffDescription", dropOffDescription)
                    put("SelectedCoachSeatID", selectedCoachSeatID)
                    put("CoachScheduleID", coachScheduleID)
                    put("LoginID", loginId)
                    // The device time is sent with seconds, e.g. "2024-03-05 14:07:09", while
                    // cancelTicket and getRefundAmount send it to the minute only.
                    put("DeviceDateTime", deviceDateTime.formatString("yyyy-MM-dd HH:mm:ss"))
                    put("TicketReference", sessionId)
                    put("CustomerGender", gender)
                    put("PaymentMode", paymentMode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.toJsonRequestBody()
            return RemoteRepo.Factory.create().purchaseReservedTicket(
                EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0), body)
        }

        fun cancelTicket(
            subTransactionID: List<Int>,
            loginId: String,
            reason: String,
            refundDateTime:Date,
            isFullRefund: Boolean
        ): Call<TOCancelTicketResponse> {
            val jsonObject = JSONObject()
            try {
                // Sub-transaction ids are comma-joined, so [101, 102] becomes "101,102". The
                // device time uses yyyy-MM-dd HH:mm, so seconds are dropped.
                jsonObject.put("SubTransactionID", subTransactionID.joinToString(","))
                jsonObject.put("LoginID", loginId)
                jsonObject.put("Reason", reason)
                jsonObject.put("DeviceDateTime", refundDateTime.formatString("yyyy-MM-dd HH:mm"))
                jsonObject.put("FullRefund", isFullRefund)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val body = jsonObject.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            workerService.logNewApiEvent("Call CancelTicket API", jsonObject.toString())
            val call = service.cancelTicket(
                EimaApp.context!!.authToken(),
                getApiHost(), format(EbPara.timezoneOffset, 0), body
            )
            return call
        }

        fun getRefundAmount(
            subTransactionID: List<Int>,
            loginId: String,
            reason: String,
            refundDateTime:Date,
            isFullRefund: Boolean
        ): Call<TOCancelTicketResponse> {
            // Builds the same body as cancelTicket, field for field, but posts it to
            // getRefundAmount and logs it under its own label.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("SubTransactionID", subTransactionID.joinToString(","))
                jsonObject.put("LoginID", loginId)
                jsonObject.put("Reason", reason)
                jsonObject.put("DeviceDateTime", refundDateTime.formatString("yyyy-MM-dd HH:mm"))
                jsonObject.put("FullRefund", isFullRefund)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val body = jsonObject.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            workerService.logNewApiEvent("Call getRefundAmount API", jsonObject.toString())
            val call = service.getRefundAmount(
                EimaApp.context!!.authToken(),getApiHost(), format(EbPara.timezoneOffset, 0), body
            )
            return call
        }


        fun searchTicketV2(
            loginId:String,invoiceNumber:String?,ticketCode:String?,reservationId:Int?,
            physicalTicketNo:String?,customerName:String?,customerContact:String?,
            fromDate:String?,toDate:String?,bOwnTicketOnly : Boolean?,customerNric:String?
        ): Call<List<TOTicketInfoV2>> {
            // put with a null value removes the key, so each null search argument is simply left
            // out. For example, only a ticketCode leaves LoginID, TicketCode and ClientTimeOffset
            // in the body.
            val body = JSONObject().apply {
                try {
                    put("LoginID", loginId)
                    put("InvoiceNum", invoiceNumber)
                    put("TicketCode", ticketCode)
                    put("ReserveID", reservationId)
                    put("PhysicalTicketNo", physicalTicketNo)
                    put("CustomerName", customerName)
                    put("CustomerContact", customerContact)
                    put("CustomerNRIC", customerNric)
                    put("FromDate", fromDate)
                    put("ToDate", toDate)
                    put("IsOwnBranchOnly", bOwnTicketOnly)
                    // This sends the raw EbPara offset in the body, alongside the formatted form
                    // passed as a header argument.
                    put("ClientTimeOffset", EbPara.timezoneOffset)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val requestBody = body.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            workerService.logNewApiEvent("Call searchTicket API", body.toString())
            val call = service.searchTicketV2(EimaApp.context!!.authToken(),getApiHost(),format(EbPara.timezoneOffset, 0), requestBody)
            return call
        }

        fun validatePhysicalTicket(physicalTicketNo: String,companyId : Int,branchId: Int): Call<TOValidatePhysicalTkt> {
            // Identifies the physical ticket by its number together with the company and branch
            // ids.
            val body = JSONObject().apply {
                try {
                    put("CompanyID", companyId)
                    put("BranchID", branchId)
                    put("PhysicalTicketNo", physicalTicketNo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val requestBody = body.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            workerService.logNewApiEvent("Call validatePhysicalTicket API", body.toString())
            val call = service.validatePhysicalTicket(EimaApp.context!!.authToken(),getApiHost(),format(EbPara.timezoneOffset, 0), requestBody)
            return call
        }


        /**
         * The default arguments let plain check-ins pass only the sub-transaction and loginId,
         * which sends empty external-ticket fields and false for IsExternalTicket.
         */
        fun checkIn(
            subTransactionId: Int,
            loginId: String,
            externalTicketID: String = "",
            tripNumber: String = "",
            subCompanyName: String = "",
            isFbtTicket: Boolean = false,
            departureDateTime: String = ""
        ): Call<TOMessageStatus> {
            val body = JSONObject().apply {
                try {
                    put("SubTransactionID", subTransactionId)
                    put("LoginID", loginId)
                    put("ExternalTicketID", externalTicketID)
                    put("IsExternalTicket", isFbtTicket)
                    // TripNo, SubCompanyName and DepartureDateTime are added only for login
                    // companyId 6097 or 6144. For any other company those arguments are ignored.
                    if (EimaApp.context!!.getLoginUser().companyId == 6097 || EimaApp.context!!.getLoginUser().companyId == 6144) {
                        put("TripNo", tripNumber)
                        put("SubCompanyName", subCompanyName)
                        put("DepartureDateTime", departureDateTime)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val requestBody = body.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            workerService.logNewApiEvent("Call checkIn API", body.toString())
            val call =  service.checkIn(EimaApp.context!!.authToken(),getApiHost(),format(EbPara.timezoneOffset, 0), requestBody)
            return call
        }

        fun checkInCTT(subTransactionId: Int, loginId:String, invokerCompanyID:Int, scheduleCompanyID:Int,

                       externalTicketID: String, isFbtTicket: Boolean, tripNumber:String,subCompanyName:String,departureDateTime:String, isManualTicket: Boolean,manualTicketInvoiceNum: String) : Call<TOMessageStatus>{
            val body = JSONObject().apply {
                try {
                    put("SubTransactionID", subTransactionId)
                    put("LoginID", loginId)
                    // Both the calling company and the schedule's company are sent, so the
                    // check-in can refer to a schedule owned by another company.
                    put("CTT_CompanyID", invokerCompanyID)
                    put("Schedule_CompanyID", scheduleCompanyID)
                    put("ExternalTicketID", externalTicketID)
                    put("IsExternalTicket", isFbtTicket)
                    // The trip fields are sent only for companyId 6152 or 5897, and the
                    // manual-ticket fields only for 6455. The two checks are independent, so each
                    // company gets at most one of these groups.
                    if (EimaApp.context!!.getLoginUser().companyId == 6152 || EimaApp.context!!.getLoginUser().companyId == 5897) {
                        put("TripNo", tripNumber)
                        put("SubCompanyName", subCompanyName)
                        put("DepartureDateTime", departureDateTime)
                    }
                    if (EimaApp.context!!.getLoginUser().companyId == 6455) {
                        put("IsManualTicket", isManualTicket)
                        put("ManualTicketInvoiceNum", manualTicketInvoiceNum)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val requestBody = body.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            // This is logged with the same label as checkIn, so the two appear alike in the event
            // log.
            workerService.logNewApiEvent("Call checkIn API", body.toString())
            val call =  service.checkInCTT(EimaApp.context!!.authToken(),getApiHost(),format(EbPara.timezoneOffset, 0), requestBody)
            return call
        }

        fun logEvent(
            user: String,
            type: String,
            page: String,
            dateTime: Date,
            name: String,
            description: String,
            remark: String
        ): Call<TOMessageStatus> {
            // The body records the actor, type, page, timestamp with seconds, name, description
            // and remark. This call sends it without a logNewApiEvent entry.
            val body = JSONObject().apply {
                try {
                    put("ActionUser", user)
                    put("ActionType", type)
                    put("ActionPage", page)
                    put("ActionDateTime", dateTime.formatString("yyyy-MM-dd HH:mm:ss"))
                    put("ActionName", name)
                    put("ActionDescription", description)
                    put("ActionRemark", remark)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val requestBody = body.toJsonRequestBody()
            val service = RemoteRepo.Factory.create()
            return service.logEvent(EimaApp.context!!.authToken(),getApiHost(),format(EbPara.timezoneOffset, 0), requestBody)
        }
    }
}
