/*
 * Holds app-wide state and configuration as static fields of one abstract class that has no
 * methods. It keeps mutable values such as loginMode, companyId, gpsDetail and phoneNumber, "temp"
 * slots for booking, seat, print and report objects, and fixed tables of integer ids grouped under
 * feature-like names. Id lists start from literal CollectionsKt.listOf values, and several are
 * then passed with earlier lists to UtilKt.concatenate, so groups nest. For example,
 * NameOnlyAndNationalityConfig feeds SamarindaGroup, which in turn feeds indoFerryIds,
 * cidRequireGender, cidsRequiredNRIC and cidsRequiredDOB. Because every field is static, whatever
 * one caller writes into a temp field is what every later reader sees until it is overwritten.
 */
package com.zennetro.eima.util;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.EbLocationListener;
import com.zennetro.eima.data.APIKeyModel;
import com.zennetro.eima.data.TOForwardToWAResults;
import com.zennetro.eima.data.TOVoucherReportSummary;
import com.zennetro.eima.data.TOSummaryParentReport;
import com.zennetro.eima.data.TOSeat;
import com.zennetro.eima.data.TOSalesReport;
import com.zennetro.eima.data.TOBookingDetail;
import com.zennetro.eima.data.TOMealReport;
import com.zennetro.eima.data.TOMealReportDetail;
import com.zennetro.eima.data.TOOnlineSalesParent;
import com.zennetro.eima.data.TOPrintText;
import com.zennetro.eima.data.TOQuickTrip;
import com.zennetro.eima.data.TOReservedListParent;
import com.zennetro.eima.data.TOSummaryReportV2DetailParent;
import com.zennetro.eima.data.TOSummaryReportV2Parent;
import com.zennetro.eima.data.TOTicketInfoV2;
import com.zennetro.eima.data.TOTransferSeatReportParent;
import com.zennetro.eima.data.container.TOCoachSchedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Declared abstract so it cannot be created with new, and its members are reached through the
 * class name. Derived lists depend on textual order, because Java initialises statics from top to
 * bottom and rejects a simple-name forward reference to a later static field. A list such as
 * SamarindaGroup must therefore stay below every list it is built from.
 */
public abstract class EbPara {
    public static int loginMode = 0;
    public static String coachType = "";
    /**
     * companyId and countryId start at -1, a value that appears in no id list or map key in this
     * class, so checking an unset id against any table here finds no match.
     */
    public static int companyId = -1;
    public static int countryId = -1;
    public static String loginCode = "";
    /**
     * Boxed Integer starting at null, so unboxing it into an int before any caller assigns it
     * throws NullPointerException.
     */
    public static Integer tempReserveId = null;
    /**
     * The key model for insertWhatsappForwardLog; not part of this source, so the call is sent
     * unauthorised.
     */
    public static APIKeyModel apiKeyModel = null;
    /**
     * The app token for the parcel calls; its value is not part of this source, so those calls
     * send an empty one, which the backend refuses and ApiCall's authenticator renews.
     */
    public static String appToken = "";
    /**
     * These object slots start as null, unlike the temp lists further down, which start empty. Any
     * reader must check for null before dereferencing one that no caller has assigned yet.
     */
    public static Date tempQuickTime = null;
    public static TOQuickTrip tempQuickTrip = null;
    public static TOCoachSchedule tempCoachSchedule = null;
    public static List<TOBookingDetail> tempBookingDetails = null;
    public static TOMealReport tempMealReport = null;
    public static TOMealReportDetail tempMealReportDetail = null;
    public static TOOnlineSalesParent tempOnlineSalesParent = null;
    public static TOReservedListParent tempReserveListParent = null;
    public static TOTransferSeatReportParent tempTransferSeatReportParents = null;
    public static TOSummaryReportV2DetailParent tempSummaryParentReportsV2Detail = null;
    public static TOSummaryReportV2Parent tempSummaryParentReportsV2 = null;
    /*cac cid dac biet */

    public static final List<Integer> cwlIds = CollectionsKt.listOf(5877,5881);

    /**
     * Passed as an input to both PreviewImageTicketCIDs and PrintingImageTicketCIDs, so an id
     * added here reaches both at class initialisation.
     */
    public static final List<Integer> listCIDIssue6476 = CollectionsKt.listOf(56,
            63,
            692,
            1051,
            1334,
            2044,
            3603,
            5705);


    /**
     * @list CID can chuyen ve che do offline khi vao tab..De so ve
     */
    public static final List<Integer> listOfflineModeSellingTicket = CollectionsKt.listOf(5819,
            5820,
            6029,
            3046,
            3047,
            3048,
            3064,
            3065,
            1426,
            5837,
            3775,
            5984,
            6779,
            6780,
            6781,
            6782,
            6755,
            6756);

    /**
     * Must stay above listCIDAzure3269, which takes this list as its second concatenate argument.
     */
    public static final List<Integer> listCIDAzure4747 = CollectionsKt.listOf(6554
            , 6552, 6551, 6553, 6196, 6177, 6683, 6172);

    /**
     * Raw ArrayList, so elements read from it come back as Object and need a cast. Its literal
     * part repeats 6196, 6177 and 6551 to 6554, which listCIDAzure4747 also holds. The literal
     * adds 6556, and the second input adds 6683 and 6172. This list is then passed into
     * SaveFilePDFGroup, PreviewImageTicketCIDs and PrintingImageTicketCIDs, so an edit here
     * reaches all three.
     */
    public static final ArrayList listCIDAzure3269 = UtilKt.concatenate(CollectionsKt.listOf(6196, 6177, 6551, 6552, 6553, 6554, 6556),listCIDAzure4747);

    /**
     * No field in this class references PemenangGroup. NameOnlyAndNationalityConfig repeats all
     * sixteen of its ids literally, so adding an id here does not carry into that config or
     * anything built from it.
     */
    public static final List<Integer> PemenangGroup = CollectionsKt.listOf(1230,
            1223,
            1229,
            3128,
            1520,
            6003,
            6004,
            6005,
            1307,
            6002,
            3106,
            6015,
            6012,
            6013,
            6014,
            6018);


    /**
     * 3106 is here and also in the literal part of NameOnlyAndNationalityConfig, so it appears
     * twice among the inputs that field passes to concatenate.
     */
    public static final List<Integer> BaliGroups = CollectionsKt.listOf(1221,
            1260,
            1325,
            1396,
            1401,
            1491,
            1493,
            1499,
            2992,
            2994,
            3063,
            3072,
            3106,
            3127,
            3130,
            3133,
            3196,
            3213,
            3221,
            3448,
            3449,
            3450,
            3451,
            3769,
            3776,
            3786,
            5941,
            5942,
            5943,
            5944,
            5945,
            5946,
            5947,
            5960,
            5961);

    /**
     * Root of the largest chain. SamarindaGroup, cidsRequiredPassport, cidsRequiredNameOnly and
     * USE_CUSTOM_TICKET_LAYOUT_CIDs take it directly. indoFerryIds, cidRequireGender,
     * cidsRequiredNRIC, cidsRequiredDOB and PrintingTicketDefaultTemplateCIDs take it through
     * SamarindaGroup.
     */
    public static final ArrayList NameOnlyAndNationalityConfig = UtilKt.concatenate(CollectionsKt.listOf(1119,
            5974,
            5975,
            5976,
            5977,
            1230,
            1223,
            1229,
            3128,
            1520,
            6003,
            6004,
            6005,
            1307,
            6002,
            3106,
            6015,
            6012,
            6013,
            6014,
            6018,
            3008,
            1101,
            1425,
            5972,
            5793),
            BaliGroups);
    public static final ArrayList SamarindaGroup = UtilKt.concatenate(CollectionsKt.listOf(
            5793,
            3395,
            3394,
            3066),
            NameOnlyAndNationalityConfig);
    /**
     * INDONESIA Ferry.
     */
    public static final ArrayList indoFerryIds = UtilKt.concatenate(CollectionsKt.listOf(3395,
            3396,
            3030,
            6097
    ), SamarindaGroup);

    public static final List<Integer> cttLumutIds = CollectionsKt.listOf(872);

    /**
     * Single-id list passed into cidsRequiredNRIC, PreviewImageTicketCIDs and
     * PrintingImageTicketCIDs.
     */
    public static final List<Integer> MTNGroups = CollectionsKt.listOf(3452);

    /**
     * Combines its literal ids with listCIDAzure3269, which itself was built with listCIDAzure4747
     * as an input.
     */
    public static final ArrayList SaveFilePDFGroup = UtilKt.concatenate(CollectionsKt.listOf(
            3340,
            5958,
            6086,
            3420,
            3798,
            6162,
            6065,
            3373,
            6212,
            6318,
            1359,
            5823,
            6460,
            6455,
            6550,
            304,
            917,
            6055,
            6736), listCIDAzure3269);

    /**
     * Raw List of autoboxed Integers. List.contains compares with equals, so an int argument boxes
     * to Integer and matches, while a Long with the same numeric value does not. The same holds
     * for the other raw lists here.
     */
    public static final List surchargeFeeGroup = CollectionsKt.listOf(6021,
            6085,

            6128,
            6323,
            6324,
            6325);

    /**
     * All six ids are among the literal ids of PrintingTicketDefaultTemplateCIDs and are also keys
     * of CompanyLogoResources.
     */
    public static final List eima1120CIDGroup = CollectionsKt.listOf(103, 177, 524, 6100, 923, 417);

    public static final List showDownPayment = CollectionsKt.listOf(1359, 5823, 6159, 6162, 3373, 6212, 6318, 6460,6550, 917, 6055, 6736);

    /**
     * Shares 1359, 5823, 917, 6055 and 6736 with showDownPayment. 3798, 6455 and 304 appear only
     * here, and 6159, 6162, 3373, 6212, 6318, 6460 and 6550 appear only in showDownPayment.
     */
    public static final List ForwardToWAGroup = CollectionsKt.listOf(3798, 1359, 5823, 6455, 304, 917, 6055, 6736);
    public static final ArrayList cidRequireGender = UtilKt.concatenate(CollectionsKt.listOf(3094,
                    3146,
                    3147,
                    3158
            ),
            SamarindaGroup);
    /**
     * Both ids, 63 and 1334, also belong to listCIDIssue6476.
     */
    public static final List cidRequireTxReference = CollectionsKt.listOf(63, 1334);
    /**
     * Has no literal ids of its own; it is MTNGroups followed by SamarindaGroup as concatenate
     * inputs.
     */
    public static final ArrayList cidsRequiredNRIC = UtilKt.concatenate(MTNGroups, SamarindaGroup);
    /**
     * Calls concatenate with a single list rather than pointing at NameOnlyAndNationalityConfig
     * directly, unlike cidsRequiredDOB on the next line.
     */
    public static final ArrayList cidsRequiredPassport = UtilKt.concatenate(NameOnlyAndNationalityConfig);
    /**
     * Holds the same ArrayList object as SamarindaGroup, not a copy. final fixes only the
     * reference, so adding or removing through either name changes what both names see.
     */
    public static final ArrayList cidsRequiredDOB = SamarindaGroup;
    public static final List cidsRequiredBDB = CollectionsKt.listOf(2, 9);

    /**
     * 3066 is in SamarindaGroup's literal part but not in NameOnlyAndNationalityConfig, so this
     * list adds it explicitly.
     */
    public static final ArrayList cidsRequiredNameOnly = UtilKt.concatenate(CollectionsKt.listOf(3066), NameOnlyAndNationalityConfig);

    /**
     * The inputs overlap, because SamarindaGroup, which cidsRequiredDOB names, was itself built
     * from 3066's group and NameOnlyAndNationalityConfig.
     */
    public static final ArrayList USE_CUSTOM_TICKET_LAYOUT_CIDs
            = UtilKt.concatenate(CollectionsKt.listOf(3066), cidsRequiredDOB, NameOnlyAndNationalityConfig
    );

    /**
     * A literal list, not derived from listOfflineModeSellingTicket. It holds sixteen of that
     * list's eighteen ids but not 5837 or 3775, so adding an id to the offline list does not add
     * it here.
     */
    public static final List<Integer> SKIP_RECHECK_TICKETINFO = CollectionsKt.listOf(3394,
            3395,
            3396,
            5816,
            5886,
            5897,
            5898,
            5899,
            5906,
            5923,
            5959,
            5982,
            5992,
            6050,
            5793,
            6111,
            6118,
            6097,
            6152,
            6144,
            6072,
            6191,
            5820,
            6029,
            5819,
            3046,
            3047,
            3048,
            3064,
            3065,
            1426,
            6002,
            5984,
            6779,
            6780,
            6781,
            6782,
            6755,
            6756);

    public static final List<Integer> ENABLE_PRICE_TYPE = CollectionsKt.listOf(3217);

    public static final List<Integer> ENABLE_PICKUP_DROPOFF = CollectionsKt.listOf(1500, 6033, 5958, 6065, 5823, 6064, 3377, 6159, 6162, 3420, 3373, 6212, 6318, 3798, 6460, 6550, 917, 6055);


    /**
     * Declared as List although concatenate builds it. Its eleven literal ids each have a key in
     * CompanyLogoResources. Ids arriving through cidsRequiredDOB, for example 3395, have none, so
     * HashMap.get returns null for them.
     */
    public static final List PrintingTicketDefaultTemplateCIDs = UtilKt.concatenate(CollectionsKt.listOf(1189,
            3659,
            1428,
            177,
            5717,
            524,
            5991),
            cidsRequiredDOB,
            CollectionsKt.listOf(103,
            923,
            417,
            6100)
    );
    /**
     * None of 486, 3798 or 466 is a key in any of the three logo maps.
     */
    public static final List PrintingTicketCustomTemplateCIDs = CollectionsKt.listOf(486,
            3798,
            466
    );

    /**
     * Its literal block carries 486, 103, 3798, 923 and 6100 itself. By contrast, ids such as 177
     * or 1189 reach PrintingImageTicketCIDs through the default template list but come through
     * none of this field's inputs.
     */
    public static final ArrayList PreviewImageTicketCIDs = UtilKt.concatenate(CollectionsKt.listOf(486,
                    6033,
                    103,
                    5793,
                    1359,
                    5958,
                    3377,
                    3798,
                    923,
                    5823,
                    6159,
                    6162,
                    3420,
                    3373,
                    417,
                    6212,
                    6161,
                    5820,
                    5819,
                    6318,
                    6029,
                    6100,
                    3046,
                    3047,
                    3048,
                    3064,
                    3065,
                    1426,
                    3639,
                    6460,
                    6455,
                    1183,
                    5880,
                    6550,
                    304,
                    917,
                    1154,
                    6002,
                    6055,
                    6736,
                    5984,
                    6779,
                    6780,
                    6781,
                    6782,
                    6755,
                    6756,
                    164
                    , 6981
            ), MTNGroups, listCIDIssue6476, listCIDAzure3269);


    /**
     * Its literal block matches PreviewImageTicketCIDs's except for 486, 103, 3798, 923 and 6100,
     * which reach this list through the two template lists instead. 466 comes only through the
     * custom template list.
     */
    public static final ArrayList PrintingImageTicketCIDs = UtilKt.concatenate(CollectionsKt.listOf(6033,
                    5793,
                    1359,
                    5958,
                    3377,
                    5823,
                    6159,
                    6162,
                    3420,
                    417,
                    3373,
                    6212,
                    6161,
                    5820,
                    5819,
                    6318,
                    6029,
                    3046,
                    3047,
                    3048,
                    3064,
                    3065,
                    1426,
                    3639,
                    6460,
                    6455,
                    1183,
                    5880,
                    6550,
                    304,
                    917,
                    1154,
                    6002,
                    6055,
                    6736,
                    5984,
                    6779,
                    6780,
                    6781,
                    6782,
                    6755,
                    6756,
                    164
                    , 6981
            ),
            PrintingTicketCustomTemplateCIDs,
            PrintingTicketDefaultTemplateCIDs,
            MTNGroups,
            listCIDIssue6476, listCIDAzure3269);

    /**
     * Built by passing PrintingImageTicketCIDs alone to concatenate, with no ids of its own.
     */
    public static final ArrayList PrintingImageContentCIDs = UtilKt.concatenate(PrintingImageTicketCIDs);
    /**
     * Keys are ids and values are R.drawable resource ints. 6161, 3639 and 1183 all map to the
     * same drawable. get on a missing key returns null, and unboxing that into an int throws
     * NullPointerException.
     */
    public static final HashMap<Integer, Integer> CompanyLogoResources = MapsKt.hashMapOf(new Pair(177, R.drawable.sentosa_logo),
            new Pair(1428, R.drawable.sipitang_logo_gray_1),
            new Pair(3659, R.drawable.dyana_line_logo),
            new Pair(5717, R.drawable.sadyatrans_grayscale),
            new Pair(1189, R.drawable.salambuminasexpress),
            new Pair(103, R.drawable.sairah_logo),
            new Pair(524, R.drawable.sabariah_express_logo),
            new Pair(5991, R.drawable.menumbok_express_logo),
            new Pair(923, R.drawable.amin_jaya_logo),
            new Pair(417, R.drawable.sida_express_logo),
            new Pair(6161, R.drawable.tung_ma_nai_luk_logo),
            new Pair(6100, R.drawable.logo_dyana_line),
            new Pair(3639, R.drawable.tung_ma_nai_luk_logo),
            new Pair(1183, R.drawable.tung_ma_nai_luk_logo),
            new Pair(5880, R.drawable.sri_mutiara_express_logo),
            new Pair(164, R.drawable.manisliner_logo),
            new Pair(6981, R.drawable.medal_sekarwangi_logo)
    );

    /**
     * For offline mode
     */
    public static final HashMap CompanyLogoResourcesOfflineModeCid = MapsKt.hashMapOf(new Pair(1426, R.drawable.logo_pt_citra_baru_adinusantara),
            new Pair(3046, R.drawable.logo_pt_wirayuda_maritim),
            new Pair(3047, R.drawable.logo_pt_surya_bahtera_maritim),
            new Pair(3048, R.drawable.logo_pt_yusika_marine_indonesia),
            new Pair(3065, R.drawable.logo_pt_kawan_bersama_logistik),
            new Pair(3064, R.drawable.logo_pt_inti_samudera_timur),
            new Pair(5819, R.drawable.logo_pt_sinar_saritama_mandiri),
            new Pair(5837, R.drawable.logo_pt_inti_samudra_abdi_nusantara),
            new Pair(5820, R.drawable.pt_luas_line_logo));

    /**
     * Covers five of the eight ids in listCIDIssue6476, so 63, 1051 and 5705 get null. The raw
     * offline-mode map above, whose get returns Object, has keys for nine ids of
     * listOfflineModeSellingTicket and none for the other nine, such as 6029, 3775 or 6755.
     */
    public static final HashMap<Integer, Integer> CompanyLogoResourcesForIssue6476 = MapsKt.hashMapOf(new Pair(56, R.drawable.logo_freesia_express),
            new Pair(692, R.drawable.logo_borneo_express),
            new Pair(2044, R.drawable.logo_lanang_express),
            new Pair(1334, R.drawable.logo_bintang_jaya_express),
            new Pair(3603, R.drawable.logo_sungei_merah));
    /**
     * Add new value default discount
     */
    public static final List<Integer> defaultDiscount = CollectionsKt.listOf(6272, 6280, 6275, 6270, 6300);

    /**
     * Every id here except 6736 is also in ENABLE_PICKUP_DROPOFF.
     */
    public static final List addPickUpDropOffManifest = CollectionsKt.listOf(5823,
            3377,
            6159,
            6162,
            3373,
            6460,
            6550,
            917,
            6736);

    /**
     * Takes listOfflineModeSellingTicket as its second input, so ids added to that list reach this
     * one at class initialisation.
     */
    public static final ArrayList useNewTicketPrice = UtilKt.concatenate(CollectionsKt.listOf(6033,
            5823,
            6159,
            6162,
            6212,
            3420,
            6460,
            6550,
            917,
            5793,
            6736,
            1359,
            3798
    ), listOfflineModeSellingTicket);

    public static final List<Integer> hideScheduleCompany = CollectionsKt.listOf(6455,
            6546,
            6504,
            6556,
            6559,
            6521,
            6002,
            3609,
            6795
    );

    public static final List customManifest = CollectionsKt.listOf(6055);

    public static final List customReportOnlineSales = CollectionsKt.listOf(477
            , 6617
            , 6676
            , 6709
            , 3687);



    public static String gpsDetail = "";
    /**
     * Evaluated once by UtilKt.getTimezoneOffset() when EbPara is first initialised. It keeps that
     * value unless some code assigns the field again.
     */
    public static double timezoneOffset = UtilKt.getTimezoneOffset();
    public static String phoneNumber = "";
    /**
     * A single instance created at class initialisation and shared by every user of this field;
     * final fixes only the reference.
     */
    public static final EbLocationListener ebLocationListener = new EbLocationListener();


    /**
     * The temp lists start as empty ArrayLists rather than null, so iterating them before any
     * assignment sees no elements. Because the fields are reassignable, a caller holding an
     * earlier list object does not see a later replacement.
     */
    public static List<TOSeat> tempTOSeats = new ArrayList<>();

    public static List<TOPrintText> tempPrintText = new ArrayList<>();

    public static List<TOSummaryParentReport> tempSummaryParentReports = new ArrayList<>();
    /**
     * Declared as ArrayList rather than List, unlike its neighbours, so only an ArrayList can be
     * assigned to it.
     */
    public static ArrayList<TOSalesReport> tempSalesReports = new ArrayList<>();
    public static List<TOTicketInfoV2> tempTicketInfoV2s = new ArrayList<>();
    /**
     * Separate from companyId; assigning one leaves the other unchanged.
     */
    public static int tempCompanyId = -1;
    public static List<TOVoucherReportSummary> tempVoucherReportSummaryList = new ArrayList<>();

    /**
     * Starts as a new TOForwardToWAResults instance, not null, so reading its members needs no
     * null check at first.
     */
    public static TOForwardToWAResults forwardToWAList = new TOForwardToWAResults();
    public static String passengerNameOfReserveTicket = "";


}
