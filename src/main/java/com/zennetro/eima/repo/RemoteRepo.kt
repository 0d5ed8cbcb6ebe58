/*
 * Declares the Retrofit HTTP API the app uses to reach its backend service, and builds a ready
 * client for it through create(). Each method maps one endpoint: path placeholders are filled from
 * @Path arguments, headers from @Header arguments, and POST bodies are passed in already
 * serialized as RequestBody. Most calls take the same Authorization, Host and ClientTimeOffset
 * headers, so callers supply them on every call rather than through an interceptor. create() reads
 * the shared preferences, builds an OkHttpClient with logging, an authenticator and an optional
 * host override, then binds a Gson converter for responses.
 */
package com.zennetro.eima.repo

import android.content.Context
import com.zennetro.eima.EimaApp
import com.zennetro.eima.data.TOActivation
import com.zennetro.eima.data.TOAgentClaim
import com.zennetro.eima.data.TOAgentClaimInstallment
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOBranch
import com.zennetro.eima.data.TOCancelTicketResponse
import com.zennetro.eima.data.TOCashDeposit
import com.zennetro.eima.data.TOClaimRecord
import com.zennetro.eima.data.TOClaimRecordExpress
import com.zennetro.eima.data.TOClaimedMealReceipt
import com.zennetro.eima.data.TOCoachCode
import com.zennetro.eima.data.TOCoachCodeGroup
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOCounterSurcharge
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.data.TOExchangeVoucherHistory
import com.zennetro.eima.data.TOForwardToWAResults
import com.zennetro.eima.data.TOGeneratedCode
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOMealReport
import com.zennetro.eima.data.TOMealReportDetail
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TOOTA
import com.zennetro.eima.data.TOOnlineSale
import com.zennetro.eima.data.TOParcelDetails
import com.zennetro.eima.data.TOPaymentOption
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOReserveList
import com.zennetro.eima.data.TOReserveSeatBody
import com.zennetro.eima.data.TOReservedTicketPayment
import com.zennetro.eima.data.TOResponseMessageStatus
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantDistribution
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.data.TOScheduleCompany
import com.zennetro.eima.data.TOScheduleManifestSummary
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOSimpleCoachSchedule
import com.zennetro.eima.data.TOSubCompany
import com.zennetro.eima.data.TOSummaryReportV2
import com.zennetro.eima.data.TOSummaryReportV2Detail
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.data.TOTransferSeat
import com.zennetro.eima.data.TOTransferSeatReport
import com.zennetro.eima.data.TOVoucherCode
import com.zennetro.eima.data.TOVoucherInfo
import com.zennetro.eima.data.TOVoucherReportSummary
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOInsertTicketTracking
import com.zennetro.eima.data.container.TOReason
import com.zennetro.eima.util.EbPara
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import com.zennetro.eima.util.getContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every method returns an unexecuted Call, so nothing goes over the network until the caller runs
 * execute() or enqueue(). Relative paths in the annotations resolve against the base URL chosen in
 * create(). OkHttp only adds a Host header when the request has none, so the Host value passed
 * here is sent as given while the connection still goes to the host in the URL.
 */
public interface RemoteRepo {
    /**
     * Login id, password, verify code, device id, phone number and GPS all travel as URL path
     * segments, each percent-encoded by Retrofit before it is inserted. Unlike most calls below,
     * no Authorization header is sent.
     */
    @GET("verifyUser2/{loginId}/{password}/{verifyCode}/{deviceId}/{phoneNumber}/{gps}")
    fun verifyUser(@Path("loginId") loginId: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("password") password: String, @Path("verifyCode") verifyCode: String, @Path("deviceId") deviceId: String, @Path("phoneNumber") phoneNumber: String, @Path("gps") gps: String) : Call<List<TOLoginUser>>

    /**
     * Also carries no Authorization header; the caller identifies itself only through the login
     * id, device id, phone number and GPS path values.
     */
    @GET("requestActivationCode/{loginId}/{deviceId}/{phoneNumber}/{gps}")
    fun requestActivationCode(@Path("loginId") loginId: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("deviceId") deviceId: String, @Path("phoneNumber") phoneNumber: String, @Path("gps") gps: String) : Call<TOResponseMessageStatus>

    /**
     * The Int companyId is written into the path in decimal, so companyId 12 produces
     * getEIMAUsers/12.
     */
    @GET("getEIMAUsers/{companyId}")
    fun getEimaUsers(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int) : Call<List<TOEimaUsers>>

    @GET("getOTAList/{Company_ID}")
    fun getOTAList(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("Company_ID") Company_ID: Int) : Call<TOOTA>

    /**
     * The login id is a string path segment, so any characters in it that are not legal in a URL
     * path are percent-encoded.
     */
    @GET("getReport174Permission/{loginId}")
    fun getReport174Permission(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("loginId") loginId: String) : Call<TOResponseMessageStatus>

    /**
     * The Kotlin parameter Company_ID fills the {CompanyID} placeholder because the annotation
     * names it.
     */
    @GET("getCoachCodes/{CompanyID}")
    fun getCoachCodes(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("CompanyID") Company_ID: Int) : Call<List<TOCoachCode>>

    /**
     * Same header trio and single company id as getCoachCodes, answered with a list of
     * TOCoachCodeGroup.
     */
    @GET("getCoachGroup/{companyId}")
    fun getCoachGroup(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int) : Call<List<TOCoachCodeGroup>>

    /**
     * Six placeholders are filled in URL order regardless of argument order; fromDate and toDate
     * are inserted exactly as the caller formats them, since no date conversion happens here.
     */
    @GET("getReservedList/{companyID}/{branchID}/{loginID}/{fromDate}/{toDate}/{CoachGroupID}")
    fun getReservedList(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("branchID") branchID: Int, @Path("loginID") loginID: String, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String, @Path("CoachGroupID") CoachGroupID: Int) : Call<List<TOReserveList>>

    /**
     * The response is a list of TOCounterSurcharge, one request per company id.
     */
    @GET("getCounterSurcharge/{companyId}")
    fun getCounterSurcharge(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int) : Call<List<TOCounterSurcharge>>

    /**
     * Sends no Authorization header, only Host and ClientTimeOffset, and takes two ids: the
     * sub-place id first in the URL, then the company id.
     */
    @GET("getPaymentOption/{SubPlaceAdd_ID}/{companyID}")
    fun getPaymentOption(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("SubPlaceAdd_ID") SubPlaceAdd_ID: Int, @Path("companyID") companyID: Int) : Call<TOPaymentOption>

    /**
     * Returns the list of TOSubCompany for the given company id.
     */
    @GET("getSubCompany/{companyId}")
    fun getSubCompany(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int) : Call<List<TOSubCompany>>

    /**
     * The Kotlin parameter reservedId fills the {reserveId} placeholder through its annotation;
     * the response is a single TOReserveSeatBody, the same type reserveSeat returns.
     */
    @GET("getReservedTicket/{reserveId}")
    fun getReservedTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("reserveId") reservedId: Int) : Call<TOReserveSeatBody>

    /**
     * Despite the get prefix this is a POST: the lookup criteria travel in the prebuilt request
     * body rather than in the path.
     */
    @POST("getReservedTicketDownpayment")
    fun getReservedTicketDownpayment(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOReservedTicketPayment>

    /**
     * Only the Host header is sent, with neither Authorization nor ClientTimeOffset; generateDate
     * is a raw string segment.
     */
    @GET("getActivationCode/{companyId}/{generateDate}")
    fun getActivationCode(@Header("Host") host: String, @Path("companyId") companyId: Int, @Path("generateDate") generateDate: String) : Call<List<TOActivation>>

    /**
     * The Kotlin name ends in V2 but the endpoint path is searchTicket; the search criteria are in
     * the body and the result is a list of TOTicketInfoV2.
     */
    @POST("searchTicket")
    fun searchTicketV2(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<List<TOTicketInfoV2>>

    /**
     * This call and the two that follow share one shape: the header trio plus a body, answered
     * with a TOMessageStatus.
     */
    @POST("deletePhysicalTicket")
    fun deletePhysicalTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * Uses the same body-and-status contract as deletePhysicalTicket, only the endpoint path
     * differs.
     */
    @POST("disablePhysicalTicket")
    fun disablePhysicalTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * Uses the same body-and-status contract as deletePhysicalTicket, only the endpoint path
     * differs.
     */
    @POST("validatePhysicalTicket")
    fun validatePhysicalTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * Carries no Authorization header and returns the same TOCoachSchedule type as
     * getCoachSchedule, so both can feed the same consumers.
     */
    @GET("getOfflineCoachSchedule/{companyID}/{fromDate}/{toDate}/{loginID}")
    fun getOfflineCoachSchedule(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String, @Path("loginID") loginID: String) : Call<List<TOCoachSchedule>>

    /**
     * Sends only the Host header; companyID and saleDate fill the two path segments in that order.
     */
    @GET("getSalesForOfflineCheckIn/{companyID}/{saleDate}")
    fun getSalesForOfflineCheckIn(@Header("Host") host: String, @Path("companyID") companyID: Int, @Path("saleDate") saleDate: String) : Call<List<TOCodeTicketInfo>>

    /**
     * Same shape and response type as getSalesForOfflineCheckIn; only the endpoint path differs.
     */
    @GET("getCBSSales/{companyID}/{saleDate}")
    fun getCBSSales(@Header("Host") host: String, @Path("companyID") companyID: Int, @Path("saleDate") saleDate: String) : Call<List<TOCodeTicketInfo>>

    /**
     * Sends only the Host header; both login ids go into the path and the reply is a single
     * TOGeneratedCode.
     */
    @GET("generateActivationCode/{loginID}/{selectedUserLoginID}")
    fun generateActivationCode(@Header("Host") host: String, @Path("loginID") loginID: String, @Path("selectedUserLoginID") selectedUserLoginID: String) : Call<TOGeneratedCode>

    /**
     * The event payload is prebuilt by the caller; Retrofit passes a RequestBody argument through
     * unchanged instead of running it through the Gson converter.
     */
    @POST("logEvent")
    fun logEvent(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * The password data travels in the request body rather than the URL, unlike verifyUser.
     */
    @POST("changePassword")
    fun changePassword(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * Takes the header trio and a prebuilt body and is answered with a TOMessageStatus.
     */
    @POST("updateCBSData")
    fun updateCBSData(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * checkIn, checkInParcel and checkInCTT share the same signature and reply type, so a caller
     * can switch between them by endpoint alone.
     */
    @POST("checkIn")
    fun checkIn(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * Same contract as checkIn, posted to the checkInParcel path.
     */
    @POST("checkInParcel")
    fun checkInParcel(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * The Kotlin name differs from the endpoint path checkin_CTT, which is sent exactly as
     * written, underscore included.
     */
    @POST("checkin_CTT")
    fun checkInCTT(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * Same contract as the other body posts, answered with a TOMessageStatus.
     */
    @POST("updateOfflineDataToServer")
    fun updateOfflineDataToServer(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Sends no Authorization header; the path keeps its leading capital because endpoint paths are
     * sent exactly as written.
     */
    @POST("UploadOfflineSales")
    fun uploadOfflineSales(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody) : Call<TOMessageStatus>

    /**
     * The code and device id are path segments, so the verification values appear in the request
     * URL itself.
     */
    @GET("verifyDevice/{loginId}/{code}/{deviceId}")
    fun verifyDevice(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("loginId") loginId: String, @Path("code") code: String, @Path("deviceId") deviceId: String) : Call<TOResponseMessageStatus>

    /**
     * The Kotlin parameters list reportType before loginID, while the URL expects loginID first;
     * Retrofit fills placeholders by name, so companyID 5, loginID "u" and reportType "R" give
     * getManifestAR/5/u/R/... no matter how the arguments are ordered.
     */
    @GET("getManifestAR/{companyID}/{loginID}/{reportType}/{fromDate}/{toDate}/{fromPlaceID}/{fromSubPlaceID}/{toPlaceID}/{toSubPlaceID}/{loginIdAr}")
    fun getManifest(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("reportType") reportType: String, @Path("loginID") loginID: String, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String, @Path("fromPlaceID") fromPlaceID: Int, @Path("fromSubPlaceID") fromSubPlaceID: Int, @Path("toPlaceID") toPlaceID: Int, @Path("toSubPlaceID") toSubPlaceID: Int,
                    @Path("loginIdAr") loginIdAr: String?) : Call<List<TOSalesReport>>

    /**
     * Returns a MutableList, so the caller can add, remove or reorder the booking rows in place
     * after the call completes.
     */
    @GET("GetScheduleManifest/{scheduleGUID}")
    fun getManifestDriver(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("scheduleGUID") scheduleGUID: String) : Call<MutableList<TOBookingDetail>>

    @GET("getSalesReportAR/{companyID}/{loginID}/{reportType}/{fromDate}/{toDate}/{fromPlaceID}/{fromSubPlaceID}/{toPlaceID}/{toSubPlaceID}/{loginIdAr}")
    fun getSalesReport(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("reportType") reportType: String, @Path("loginID") loginID: String, @Path("fromDate") fromDate: String,
                       @Path("toDate") toDate: String, @Path("fromPlaceID") generateInt: Int, @Path("fromSubPlaceID") fromSubPlaceID: Int, @Path("toPlaceID") toPlaceID: Int, @Path("toSubPlaceID") toSubPlaceID: Int, @Path("loginIdAr") loginIdAr: String?) : Call<List<TOSalesReport>>

    @GET("getSalesReportAR_2/{companyID}/{loginID}/{reportType}/{salesType}/{seller}/{fromDate}/{toDate}/{fromPlaceID}/{fromSubPlaceID}/{toPlaceID}/{toSubPlaceID}/{accessRightLoginID}")
    fun getSalesReportJavaTrans(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String,
                                 @Path("companyID") companyID: Int, @Path("loginID") loginID: String, @Path("reportType") reportType: String,
                                  @Path("salesType") salesType: String, @Path("seller")seller: String,
                                 @Path("fromDate") fromDate: String, @Path("toDate") toDate: String,
                                 @Path("fromPlaceID") fromPlaceID: Int, @Path("fromSubPlaceID") fromSubPlaceID: Int,
                                 @Path("toPlaceID") toPlaceID: Int, @Path("toSubPlaceID") toSubPlaceID: Int,
                                 @Path("accessRightLoginID") accessRightLoginID: String?) : Call<List<TOSalesReport>>

    /**
     * Four path segments, company and branch ids followed by the two date strings, answered with a
     * list of TOTransferSeatReport.
     */
    @GET("getTransferSwapSeatReport/{companyID}/{branchID}/{fromDate}/{toDate}")
    fun getTransferSwapSeatReport(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("branchID") branchID: Int, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String) : Call<List<TOTransferSeatReport>>

    /**
     * coachGroupSettingId and tripType are the last two segments, after the date range.
     */
    @GET("getSalesSummary/{companyId}/{loginId}/{fromDate}/{toDate}/{coachGroupSettingId}/{tripType}")
    fun getSalesSummary(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String,
                        @Path("companyId") companyId: Int, @Path("loginId") loginId: String, @Path("fromDate") fromDate: String,
                        @Path("toDate") toDate: String, @Path("coachGroupSettingId") coachGroupSettingId: Int,
                        @Path("tripType") tripType: String?): Call<List<TOSummaryReportV2>>

    /**
     * Keyed by a single schedule GUID string; the reply is a list of TOSummaryReportV2Detail.
     */
    @GET("getSalesSummaryDetails/{scheduleGuid}")
    fun getSalesSummaryDetails(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("scheduleGuid") scheduleGuid: String) : Call<List<TOSummaryReportV2Detail>>

    /**
     * getPickUpLocation and getDropOffLocation take identical arguments and return TOLocation
     * lists; only the endpoint path differs.
     */
    @GET("getPickupLocationAR/{companyId}/{branchId}/{branchSubPlaceId}/{loginId}")
    fun getPickUpLocation(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("branchId") branchId: Int, @Path("branchSubPlaceId") branchSubPlaceId: Int, @Path("loginId") loginId: String): Call<List<TOLocation>>

    /**
     * Mirror of getPickUpLocation posted to the drop-off path.
     */
    @GET("getDropoffLocationAR/{companyId}/{branchId}/{branchSubPlaceId}/{loginId}")
    fun getDropOffLocation(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("branchId") branchId: Int, @Path("branchSubPlaceId") branchSubPlaceId: Int, @Path("loginId") loginId: String): Call<List<TOLocation>>

    /**
     * Five path values: company, date, the two sub-place ids and the coach id.
     */
    @GET("getSimpleCoachScheduleList/{companyID}/{fromDate}/{fromSubPlaceID}/{toSubPlaceID}/{coachID}")
    fun getSimpleCoachScheduleList(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int
                                                , @Path("fromDate") fromDate: String
                                                , @Path("fromSubPlaceID") fromSubPlaceID: Int
                                                , @Path("toSubPlaceID") toSubPlaceID: Int
                                                , @Path("coachID") coachID: Int): Call<List<TOSimpleCoachSchedule>>

    /**
     * companyId is a query parameter rather than a path segment, so coachId 12 with companyId 3
     * requests getCoachSeat/12?companyId=3.
     */
    @GET("getCoachSeat/{coachId}")
    fun getCoachSeatByCID(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("coachId") coachId: Int, @Query("companyId") companyId: Int): Call<List<TOSeat>>

    /**
     * Ten placeholders fill in URL order; coachType is an Int written in decimal like the id
     * values.
     */
    @GET("getCoachScheduleAR/{companyId}/{branchId}/{fromDate}/{toDate}/{fromPlaceId}/{fromSubPlaceId}/{toPlaceId}/{toSubPlaceId}/{coachType}/{loginId}")
    fun getCoachSchedule(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int
                         , @Path("branchId") branchId: Int,@Path("fromDate") fromDate: String
                                                , @Path("toDate") toDate: String
                                                , @Path("fromPlaceId") fromPlaceId: Int
                                                , @Path("fromSubPlaceId") fromSubPlaceId: Int
                                                , @Path("toPlaceId") toPlaceId: Int
                                                , @Path("toSubPlaceId") toSubPlaceId: Int
                                                , @Path("coachType") coachType: Int
                                                , @Path("loginId") loginId: String): Call<List<TOCoachSchedule>>

    /**
     * The ticket code is a path segment and is percent-encoded, so a code with spaces or '?' still
     * reaches the server as one segment.
     */
    @GET("getTicketInfoAR/{ticketCode}/{loginId}")
    fun getTicketInfo(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("ticketCode") ticketCode: String, @Path("loginId") loginId: String): Call<List<TOTicketInfo>>

    /**
     * Takes the company id ahead of the ticket-code-or-order-number string, which shares one
     * segment for either kind of value.
     */
    @GET("getTicketInfoByTicketCodeOrOrderNumberAR/{companyId}/{ticketCodeOrderNumber}/{loginId}")
    fun getTicketInfoByTicketCodeOrOrderNumberAR(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("ticketCodeOrderNumber") ticketCodeOrderNumber: String, @Path("loginId") loginId: String): Call<List<TOCodeTicketInfo>>

    /**
     * Adds a scheduleCompanyId segment between the company id and the code, otherwise the same as
     * the call above.
     */
    @GET("getTicketInfoByTicketCodeOrOrderNumberAR_CTT/{companyId}/{scheduleCompanyId}/{ticketCodeOrderNumber}/{loginId}")
    fun getTicketInfoByTicketCodeOrOrderNumberAR_CTT(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("scheduleCompanyId") scheduleCompanyId: Int, @Path("ticketCodeOrderNumber") ticketCodeOrderNumber: String, @Path("loginId") loginId: String): Call<List<TOCodeTicketInfo>>




    /**
     * isDigitalPass is appended as a query parameter, so true produces ...?isDigitalPass=true
     * after the departDate segment.
     */
    @GET("getTicketInfoByTicketCodeOrOrderNumberAR_CTT_2/{companyId}/{scheduleCompanyId}/{ticketCodeOrderNumber}/{loginId}/{departDate}")
    fun getTicketInfoByTicketCodeOrOrderNumberAR_CTT_v2(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int
                                                            , @Path("scheduleCompanyId") scheduleCompanyId: Int
                                                            , @Path("ticketCodeOrderNumber") ticketCodeOrderNumber: String
                                                            , @Path("loginId") loginId: String
                                                            , @Path("departDate") departDate: String
                                                            , @Query("isDigitalPass") isDigitalPass: Boolean): Call<List<TOCodeTicketInfo>>

    /**
     * Same as the CTT v2 call without the scheduleCompanyId segment; isDigitalPass again goes in
     * the query string.
     */
    @GET("getTicketInfoByTicketCodeOrOrderNumberAR_2/{companyId}/{ticketCodeOrderNumber}/{loginId}/{departDate}")
    fun getTicketInfoByTicketCodeOrOrderNumberAR_v2(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int
                                                        , @Path("ticketCodeOrderNumber") ticketCodeOrderNumber: String
                                                        , @Path("loginId") loginId: String
                                                        , @Path("departDate") departDate: String
                                                        , @Query("isDigitalPass") isDigitalPass: Boolean): Call<List<TOCodeTicketInfo>>


    /**
     * The purchase details are in the body; the reply TOPurchasedTicket is the same type
     * purchaseReservedTicket and purchaseExpressTicket return.
     */
    @POST("PurchaseTicket")
    fun purchaseTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOPurchasedTicket>

    /**
     * blockSeat and unblockSeat share one contract, so the body a caller builds for one has the
     * same role for the other.
     */
    @POST("blockSeat")
    fun blockSeat(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Same contract as blockSeat, posted to the unblockSeat path.
     */
    @POST("unblockSeat")
    fun unblockSeat(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Looks up by branch id and returns a single TOAgentClaim, not a list.
     */
    @GET("getAgentClaim/{branchID}")
    fun getAgentClaim(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("branchID") branchID: Int): Call<TOAgentClaim>

    /**
     * Keyed by claim id, answered with a single TOAgentClaimInstallment.
     */
    @GET("getAgentClaimInstallment/{claimID}")
    fun getAgentClaimInstallment(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("claimID") claimID: Int): Call<TOAgentClaimInstallment>

    /**
     * Installment details are posted in the body; success or failure comes back as a
     * TOMessageStatus.
     */
    @POST("requestClaimInstallment")
    fun requestClaimInstallment(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Same shape as getEimaUsers but a different endpoint path, so the two may return different
     * user sets.
     */
    @GET("getAllUsers/{companyID}")
    fun getAllUsers(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyId: Int) : Call<List<TOEimaUsers>>

    /**
     * This and the voucher calls that follow send no Authorization header, only Host and
     * ClientTimeOffset.
     */
    @POST("requestExchangeVoucher")
    fun requestExchangeVoucher(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Branch id is the only path value; the reply is a single TOVoucherInfo.
     */
    @GET("getVoucherInfo/{branchId}")
    fun getVoucherInfo(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("branchId") branchId: Int): Call<TOVoucherInfo>

    /**
     * The Kotlin name differs from the endpoint path useVoucherCode; the voucher data travels in
     * the body.
     */
    @POST("useVoucherCode")
    fun requestUseVoucherCode(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Keyed by branch id alone and returned as one TOExchangeVoucherHistory object.
     */
    @GET("viewExchangeVoucherHistory/{branchId}")
    fun getViewExchangeVoucherHistory(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("branchId") branchId: Int): Call<TOExchangeVoucherHistory>

    /**
     * Branch id then depart date, with the date string inserted as given.
     */
    @GET("getVoucherCode/{branchId}/{departDate}")
    fun getVoucherCode(@Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("branchId") branchId: Int, @Path("departDate") departDate: String): Call<TOVoucherCode>

    /**
     * Returns the manifest and its summary together in one TOScheduleManifestSummary for a single
     * schedule GUID.
     */
    @GET("getScheduleManifestWithSummary/{scheduleGUID}")
    fun getScheduleManifestWithSummary(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("scheduleGUID") scheduleGUID: String) : Call<TOScheduleManifestSummary>

    /**
     * Answers with TOInsertTicketTracking, a type from the container package, instead of the usual
     * TOMessageStatus.
     */
    @POST("insertTicketTracking")
    fun insertTicketTracking(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOInsertTicketTracking>

    /**
     * Answers with a TOReserveSeatBody, the same type getReservedTicket returns for a reserve id.
     */
    @POST("reserveSeat")
    fun reserveSeat(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOReserveSeatBody>

    /**
     * Answers with a TOPurchasedTicket, the same type as a direct purchaseTicket.
     */
    @POST("purchaseReservedTicket")
    fun purchaseReservedTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOPurchasedTicket>

    /**
     * getRefundAmount and cancelTicket both answer with TOCancelTicketResponse, so the same
     * parsing serves the refund amount lookup and the cancellation.
     */
    @POST("getRefundAmount")
    fun getRefundAmount(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOCancelTicketResponse>

    /**
     * The endpoint path CancelTicket is sent with its capital letter as written.
     */
    @POST("CancelTicket")
    fun cancelTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOCancelTicketResponse>

    /**
     * Takes the header trio and a prebuilt body and is answered with a TOMessageStatus.
     */
    @POST("boarding")
    fun boarding(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * transferSeat and transferReservedSeat both return TOTransferSeat; only the endpoint path
     * differs.
     */
    @POST("transferSeat")
    fun transferSeat(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOTransferSeat>

    /**
     * Same contract as transferSeat, posted to the TransferReservedSeat path.
     */
    @POST("TransferReservedSeat")
    fun transferReservedSeat(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOTransferSeat>

    /**
     * Company id and a from/to date pair, answered with a list of TOVoucherReportSummary.
     */
    @GET("getVoucherReportSummary/{companyID}/{fromDate}/{toDate}")
    fun getVoucherReportSummary(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String) : Call<List<TOVoucherReportSummary>>

    /**
     * The receipt number is a string path segment, percent-encoded like the other string segments.
     */
    @GET("getParcelDetails/{receiptNumber}")
    fun getParcelDetails(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("receiptNumber") receiptNumber: String) : Call<List<TOParcelDetails>>

    /**
     * Same GUID-keyed shape and MutableList reply as getManifestDriver, under a different endpoint
     * path.
     */
    @GET("getPaxDetails/{scheduleGuid}")
    fun getPaxDetails(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("scheduleGuid") scheduleGuid: String) : Call<MutableList<TOBookingDetail>>

    /**
     * Returns the TOScheduleCompany list for a company id.
     */
    @GET("getCTTCompany/{companyId}")
    fun getCTTCompany(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int): Call<List<TOScheduleCompany>>

    /**
     * manualScanClaimFood and directScanClaimFood share one contract and reply with
     * TOResponseMessageStatus rather than TOMessageStatus.
     */
    @POST("manualScanClaimFood")
    fun manualScanClaimFood(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOResponseMessageStatus>

    /**
     * Same contract as manualScanClaimFood, posted to the directScanClaimFood path.
     */
    @POST("directScanClaimFood")
    fun directScanClaimFood(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOResponseMessageStatus>

    /**
     * The trailing comma after branchId is legal Kotlin and adds no parameter.
     */
    @GET("getRestaurantData/{companyId}/{branchId}")
    fun getRestaurantData(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("branchId") branchId: Int,): Call<TORestaurantData>

    /**
     * The scanned QR code string becomes the third path segment after company and branch ids.
     */
    @GET("getDistributionData/{companyId}/{branchId}/{qrCode}")
    fun getRestaurantDistributionData(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("branchId") branchId: Int, @Path("qrCode") qrCode: String): Call<TORestaurantDistribution>

    /**
     * Sends company id and QR code and returns a single TOClaimRecord.
     */
    @GET("getClaimRecord/{companyId}/{qrCode}")
    fun checkTicketMealScanRecord(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("qrCode") qrCode: String): Call<TOClaimRecord>

    /**
     * Same arguments as checkTicketMealScanRecord but answered with TOClaimRecordExpress.
     */
    @GET("getClaimRecordPATAS/{companyId}/{qrCode}")
    fun checkExpressTicketMealScanRecord(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int, @Path("qrCode") qrCode: String): Call<TOClaimRecordExpress>

    /**
     * Restaurant id and the date range fill the path in that order; the reply is one TOMealReport.
     */
    @GET("getClaimedMealReportPATAS/{restaurantId}/{fromDate}/{endDate}")
    fun getClaimedMealReport(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String,
                             @Path("restaurantId") restaurantId: Int, @Path("fromDate") fromDate: String, @Path("endDate") endDate: String): Call<TOMealReport>
    /**
     * The Int parameter named fromDate is what fills {restaurantId}, because the annotation
     * decides the binding.
     */
    @GET("getClaimedMealReportDetailsPATAS/{restaurantId}/{scheduleGuid}/{sequenceGuid}")
    fun getClaimedMealReportDetail(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String,
                             @Path("restaurantId") fromDate: Int, @Path("scheduleGuid") scheduleGuid: String, @Path("sequenceGuid") sequenceGuid: String): Call<TOMealReportDetail>
    /**
     * Same binding as the detail call: the Int named fromDate fills {restaurantId}; the reply is a
     * TOClaimedMealReceipt.
     */
    @GET("getClaimedMealSummaryPATAS/{restaurantId}/{scheduleGuid}/{sequenceGuid}")
    fun getClaimedMealReceipt(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String,
                             @Path("restaurantId") fromDate: Int, @Path("scheduleGuid") scheduleGuid: String, @Path("sequenceGuid") sequenceGuid: String): Call<TOClaimedMealReceipt>

    /**
     * Answers with the same TOPurchasedTicket type as purchaseTicket, posted to
     * PurchaseTicketPATAS.
     */
    @POST("PurchaseTicketPATAS")
    fun purchaseExpressTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOPurchasedTicket>

    /**
     * Returns the TOReason list, a container type, for a company id.
     */
    @GET("getReasonList/{companyId}")
    fun getReasonList(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyId") companyId: Int): Call<List<TOReason>>

    /**
     * The declared type lets both the list and each element be null, so callers must null-check
     * the parsed body and every TOCashDeposit in it.
     */
    @GET("getCashAgentBalance/{userId}")
    fun getCashDeposit(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("userId") userId: Int): Call<List<TOCashDeposit?>?>

    /**
     * The log entry is prebuilt in the body and acknowledged with a TOMessageStatus.
     */
    @POST("insertWhatsappForwardLog")
    fun insertWhatsappForwardLog(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    /**
     * Company id, login id and a date range fill the path; the reply is a single
     * TOForwardToWAResults.
     */
    @GET("getWhatsappForwardLogData/{companyID}/{loginID}/{fromDate}/{toDate}")
    fun getWhatsappForwardLogData(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("loginID") loginID: String, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String) : Call<TOForwardToWAResults>

    /**
     * Same body-and-status contract as directScanClaimFood, posted to directScanClaimFoodPATAS.
     */
    @POST("directScanClaimFoodPATAS")
    fun directScanClaimFoodExpress(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOResponseMessageStatus>

    /**
     * Takes the header trio and a prebuilt body, answered with a TOMessageStatus.
     */
    @POST("replacePhysicalTicket")
    fun replacePhysicalTicket(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Body body: RequestBody): Call<TOMessageStatus>

    @GET
    fun getWifiTicket(@Url url: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String): Call<ResponseBody>

    @GET
    fun getWifiManifest(@Url url: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String): Call<ResponseBody>

    @GET
    fun getWifiRestaurantSummary(@Url url: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String): Call<ResponseBody>

    /**
     * Returns the TOBranch list for a company id.
     */
    @GET("getBranches/{companyID}")
    fun getBranches(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int) : Call<List<TOBranch>>

    /**
     * The operator string is the last path segment, after the depart sub-place id.
     */
    @GET("getOnlineSales/{companyID}/{loginID}/{fromDate}/{toDate}/{departSubPlaceID}/{operator}")
    fun getOnlineSales(@Header("Authorization") auth: String, @Header("Host") host: String, @Header("ClientTimeOffset") date: String, @Path("companyID") companyID: Int, @Path("loginID") loginID: String, @Path("fromDate") fromDate: String, @Path("toDate") toDate: String, @Path("departSubPlaceID") departSubPlaceID: Int, @Path("operator") operator: String) : Call<List<TOOnlineSale>>

    /**
     * A named companion lets callers write RemoteRepo.create() directly on the interface.
     */
    companion object Factory {
        // Each call builds a fresh OkHttpClient and Retrofit instance, so preference values are
        // read once per instance and later changes only reach instances created afterward.
        fun create(): RemoteRepo {
            // Every java.util.Date field in a parsed response goes through DateDeserializer
            // instead of Gson's default date parsing.
            val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()


            // Application interceptors run in the order added, so this logger sees each request
            // before any host rewrite added below.
            val logging = HttpLoggingInterceptor()

            // At level NONE the interceptor records nothing; raising it to HEADERS or BODY would
            // start logging traffic.
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Keeps the Authorization value out of the log output even when the logging level is
            // raised.
            logging.redactHeader("Authorization")


            val ctx = EimaApp.context
            // Settings live in the private eb_android preferences file; a missing
            // force_mobile_data entry reads as false.
            val pref = ctx.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            val networkType = pref.getBoolean("force_mobile_data", false)


            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(logging)
            // OkHttp consults ApiCall when a response arrives with status 401; it can return a new
            // request to retry or null to hand the 401 back to the caller.
            httpClient.authenticator(ApiCall)
            // A "backend_host" setting (host:port) sends every call there instead of to the hosts named in the code.
            pref.getString("backend_host", null)?.let { backend ->
                httpClient.addInterceptor { chain ->
                    val url = chain.request().url.newBuilder().host(backend.substringBefore(':')).port(backend.substringAfter(':').toInt()).build()
                    // Only host and port change, so scheme, path and query from the base URL
                    // survive; a value of h:8443 yields host h on port 8443. The value must
                    // contain a numeric port after ':', otherwise toInt throws.
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }

            // The read timeout limits the wait between bytes of a response, not the total call
            // time, giving slow report endpoints up to three minutes of silence.
            httpClient.readTimeout(180, TimeUnit.SECONDS)
            // A connection that cannot be established within 60 seconds fails the call.
            httpClient.connectTimeout(60, TimeUnit.SECONDS)


            // The built client carries the logger, authenticator, optional rewrite and timeouts
            // for every call made through the interface.
            val clientHeader = httpClient.build()


            // Handing the client to Retrofit makes every interface method share its connection
            // pool and interceptors.
            val retrofit = Retrofit.Builder().client(clientHeader)
            // Reads the same eb_android file again, this time through getContext().
            val sharedPreferences = getContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            val isForceMobileData = sharedPreferences.getBoolean("force_mobile_data", false)

            var baseUrl = if (isForceMobileData) {
                var dns = ApiCall.apiHost
                var cId = EbPara.companyId
                "https://" + ApiCall.apiHost + "/Service.svc/"
            } else {
                var cId = EbPara.companyId
                "https://" + ApiCall.apiHost + "/Service.svc/"

            }

            // Gson converts JSON responses into the declared types, and create() returns a runtime
            // proxy that implements every method of this interface.
            return retrofit.baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(RemoteRepo::class.java)
        }
    }
}
