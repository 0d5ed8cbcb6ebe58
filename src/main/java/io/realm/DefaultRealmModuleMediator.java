/*
 * Routes per-model work to the generated proxy class of each of the eleven model types, as
 * overrides of RealmProxyMediator. Most methods run one chain of checks over the same eleven types
 * in the same order. When a class or simple name matches, that type's proxy supplies schema info,
 * column keys, a new object or an insert; when nothing matches, most methods throw. The simple
 * names in getClazzImpl, getSimpleClassNameImpl and createColumnInfo must stay identical, so
 * adding or renaming a model means editing every chain. newInstance fills a per-thread object
 * context around each proxy construction and clears it afterwards.
 */
package io.realm;

import androidx.work.NetworkType$EnumUnboxingLocalUtility;

import com.zennetro.eima.realmdb.CoachSchedule;
import com.zennetro.eima.realmdb.CoachScheduleSequenceDetail;
import com.zennetro.eima.realmdb.ExtraPrice;
import com.zennetro.eima.realmdb.Location;
import com.zennetro.eima.realmdb.PassengerInfo;
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline;
import com.zennetro.eima.realmdb.RestaurantItem;
import com.zennetro.eima.realmdb.Seat;
import com.zennetro.eima.realmdb.SeatFeaturePrice;
import com.zennetro.eima.realmdb.TicketInfo;
import com.zennetro.eima.realmdb.TicketScan;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Maps each model type to its generated proxy. These mediator overrides check
 * embedded status, create instances, update embedded objects, insert or update
 * rows, and report the transformer state.
 */
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Declared static and final, so every mediator instance shares this one set. getModelClasses
     * hands it out directly rather than building a copy.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Answers true for any class that is one of the eleven models or a subclass of one. Unlike the
     * other lookups here, it answers false for every other class instead of throwing.
     * isAssignableFrom is used rather than equals, so a proxy class whose superclass is a model
     * also yields true. Other methods rely on proxies having the model as superclass when they
     * cast. A null argument fails with NullPointerException from the first isAssignableFrom call.
     * A new model class must be placed in or left out of this chain on purpose, as well as added
     * to the other chains.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The tests short-circuit on the first true result. Each test is independent, so their
        // order does not change the answer. For example, Seat.class matches the fourth test, and
        // the seven tests after it are never evaluated.
        return com.zennetro.eima.realmdb.TicketScan.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.TicketInfo.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.SeatFeaturePrice.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.Seat.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.RestaurantItem.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.PurchaseTicketRequestOffline.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.PassengerInfo.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.Location.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.ExtraPrice.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.CoachScheduleSequenceDetail.class.isAssignableFrom(clazz)
                || com.zennetro.eima.realmdb.CoachSchedule.class.isAssignableFrom(clazz);
    }

    /**
     * Resolves a simple class name back to its model class, as the inverse of
     * getSimpleClassNameImpl; the strings tested here are exactly the ones that method returns.
     * The cast to Class<E> is unchecked because the branch is picked from the string alone and
     * nothing ties it to the caller's E. That is why the unchecked warning is suppressed on this
     * method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <E extends RealmModel> Class<E> getClazzImpl(String className) {
        // Null and the empty string are both rejected with NullPointerException, not
        // RealmException. The null test comes first so that isEmpty is never called on a null
        // reference.
        if (className == null || className.isEmpty()) throw new NullPointerException("A class extending RealmObject must be provided");

        // String.equals makes matching exact and case-sensitive. "Seat" returns Seat.class, while
        // "seat", "Seat " or the qualified "com.zennetro.eima.realmdb.Seat" match nothing and
        // reach the RealmException at the end. Testing "SeatFeaturePrice" before "Seat" has no
        // effect on the result, because equals never matches on a prefix.
        if (className.equals("TicketScan")) {
            return (Class<E>) com.zennetro.eima.realmdb.TicketScan.class;
        } else if (className.equals("TicketInfo")) {
            return (Class<E>) com.zennetro.eima.realmdb.TicketInfo.class;
        } else if (className.equals("SeatFeaturePrice")) {
            return (Class<E>) com.zennetro.eima.realmdb.SeatFeaturePrice.class;
        } else if (className.equals("Seat")) {
            return (Class<E>) com.zennetro.eima.realmdb.Seat.class;
        } else if (className.equals("RestaurantItem")) {
            return (Class<E>) com.zennetro.eima.realmdb.RestaurantItem.class;
        } else if (className.equals("PurchaseTicketRequestOffline")) {
            return (Class<E>) com.zennetro.eima.realmdb.PurchaseTicketRequestOffline.class;
        } else if (className.equals("PassengerInfo")) {
            return (Class<E>) com.zennetro.eima.realmdb.PassengerInfo.class;
        } else if (className.equals("Location")) {
            return (Class<E>) com.zennetro.eima.realmdb.Location.class;
        } else if (className.equals("ExtraPrice")) {
            return (Class<E>) com.zennetro.eima.realmdb.ExtraPrice.class;
        } else if (className.equals("CoachScheduleSequenceDetail")) {
            return (Class<E>) com.zennetro.eima.realmdb.CoachScheduleSequenceDetail.class;
        } else if (className.equals("CoachSchedule")) {
            return (Class<E>) com.zennetro.eima.realmdb.CoachSchedule.class;
        } else {
            // Reached by any non-empty name that is not one of the eleven simple names above. The
            // result is a RealmException rather than the missing-proxy exception the class-based
            // lookups use.
            throw new RealmException(NetworkType$EnumUnboxingLocalUtility.m("'", className, "' is not part of the schema for this Realm."));
        }
    }

    /**
     * Builds a new map on every call, keyed by model class, with each proxy's
     * expectedObjectSchemaInfo static field as the value. Callers may add or remove entries
     * without affecting later calls. The OsObjectSchemaInfo values themselves are the proxies'
     * shared static fields, not copies.
     */
    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 11 matches the eleven puts below. HashMap rounds it up to a
        // table of 16, with a resize threshold of 16 × 0.75 = 12, so all 11 entries fit without
        // rehashing. A twelfth entry would still fit; a thirteenth would cause one resize.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(11);
        // Keys are the model classes themselves, not proxy classes, so a lookup with a proxy's
        // Class object finds nothing. Putting the same key twice would keep only the later value.
        infoMap.put(com.zennetro.eima.realmdb.TicketScan.class, com_zennetro_eima_realmdb_TicketScanRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.TicketInfo.class, com_zennetro_eima_realmdb_TicketInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.SeatFeaturePrice.class, com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.Seat.class, com_zennetro_eima_realmdb_SeatRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.RestaurantItem.class, com_zennetro_eima_realmdb_RestaurantItemRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.PurchaseTicketRequestOffline.class, com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.PassengerInfo.class, com_zennetro_eima_realmdb_PassengerInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.Location.class, com_zennetro_eima_realmdb_LocationRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.ExtraPrice.class, com_zennetro_eima_realmdb_ExtraPriceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.CoachScheduleSequenceDetail.class, com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.zennetro.eima.realmdb.CoachSchedule.class, com_zennetro_eima_realmdb_CoachScheduleRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Returns the shared static set itself, so each call yields the same instance.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Gives the object schema name for a model class. createColumnInfo passes this same string to
     * schemaInfo.getObjectSchemaInfo, and getClazzImpl maps it back, so all three must change
     * together. equals is used, not isAssignableFrom, so only the exact model class matches. A
     * proxy class such as com_zennetro_eima_realmdb_SeatRealmProxy.class falls through to the
     * exception, although hasPrimaryKeyImpl accepts it.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // A null clazz fails here with NullPointerException from the equals call, before any name
        // is returned.
        if (clazz.equals(com.zennetro.eima.realmdb.TicketScan.class)) {
            return "TicketScan";
        } else if (clazz.equals(com.zennetro.eima.realmdb.TicketInfo.class)) {
            return "TicketInfo";
        } else if (clazz.equals(com.zennetro.eima.realmdb.SeatFeaturePrice.class)) {
            return "SeatFeaturePrice";
        } else if (clazz.equals(com.zennetro.eima.realmdb.Seat.class)) {
            return "Seat";
        } else if (clazz.equals(com.zennetro.eima.realmdb.RestaurantItem.class)) {
            return "RestaurantItem";
        } else if (clazz.equals(com.zennetro.eima.realmdb.PurchaseTicketRequestOffline.class)) {
            return "PurchaseTicketRequestOffline";
        } else if (clazz.equals(com.zennetro.eima.realmdb.PassengerInfo.class)) {
            return "PassengerInfo";
        } else if (clazz.equals(com.zennetro.eima.realmdb.Location.class)) {
            return "Location";
        } else if (clazz.equals(com.zennetro.eima.realmdb.ExtraPrice.class)) {
            return "ExtraPrice";
        } else if (clazz.equals(com.zennetro.eima.realmdb.CoachScheduleSequenceDetail.class)) {
            return "CoachScheduleSequenceDetail";
        } else if (clazz.equals(com.zennetro.eima.realmdb.CoachSchedule.class)) {
            return "CoachSchedule";
        } else {
            // Any class outside the eleven, including subclasses of them, gets the exception from
            // getMissingProxyClassException instead of a name.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Builds the column keys of the given model class from the object schema of the same name.
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Checking for null first gives a clear message; otherwise the first clazz.equals call
        // would throw a bare NullPointerException. A null schemaInfo is not checked here and only
        // fails once a branch calls getObjectSchemaInfo on it.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // Every branch follows the same pattern. It creates that proxy's column-info object,
        // fetches the object schema by the simple name, then registers each column and keeps the
        // returned key in the field of the same name. The first constructor argument always equals
        // the number of addColumnDetails calls that follow. For TicketScan that is 6, for the six
        // columns from SubTransactionID to ScheduleCompanyID. Adding a field to a model means
        // adding a call here and raising that number by one.
        if (clazz.equals(TicketScan.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_TicketScanRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_TicketScanRealmProxy.TicketScanColumnInfo columnInfo = new com_zennetro_eima_realmdb_TicketScanRealmProxy.TicketScanColumnInfo(6, true);
            // The lookup string must be the same one getSimpleClassNameImpl returns for
            // TicketScan, so that the keys come from this model's own object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketScan");
            // The same string is passed twice, once as the Java-side name and once as the
            // schema-side name, so the two coincide for every column in this method. Renaming a
            // column means changing both arguments and the receiving ColKey field together. Each
            // key lands in a named field, not a position, so the order of these calls does not
            // decide which key a field gets.
            columnInfo.SubTransactionIDColKey = columnInfo.addColumnDetails("SubTransactionID", "SubTransactionID", objectSchemaInfo);
            columnInfo.ScannedByColKey = columnInfo.addColumnDetails("ScannedBy", "ScannedBy", objectSchemaInfo);
            columnInfo.ScannedDateColKey = columnInfo.addColumnDetails("ScannedDate", "ScannedDate", objectSchemaInfo);
            columnInfo.isSubmittedColKey = columnInfo.addColumnDetails("isSubmitted", "isSubmitted", objectSchemaInfo);
            columnInfo.TransactionIDColKey = columnInfo.addColumnDetails("TransactionID", "TransactionID", objectSchemaInfo);
            columnInfo.ScheduleCompanyIDColKey = columnInfo.addColumnDetails("ScheduleCompanyID", "ScheduleCompanyID", objectSchemaInfo);
            return columnInfo;
        }

        // TicketInfo has 34 columns, from subTransactionID through CompanyID: 34 calls, matching
        // the argument 34. Names keep their own capitalisation (BoardingStatus,
        // CrossBorderQRScanCount and CompanyID start upper-case, the rest lower-case). Each string
        // must match its field's spelling exactly.
        if (clazz.equals(TicketInfo.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_TicketInfoRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_TicketInfoRealmProxy.TicketInfoColumnInfo columnInfo = new com_zennetro_eima_realmdb_TicketInfoRealmProxy.TicketInfoColumnInfo(34, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketInfo");
            columnInfo.subTransactionIDColKey = columnInfo.addColumnDetails("subTransactionID", "subTransactionID", objectSchemaInfo);
            columnInfo.attendanceStatusColKey = columnInfo.addColumnDetails("attendanceStatus", "attendanceStatus", objectSchemaInfo);
            columnInfo.busNumColKey = columnInfo.addColumnDetails("busNum", "busNum", objectSchemaInfo);
            columnInfo.coachCodeColKey = columnInfo.addColumnDetails("coachCode", "coachCode", objectSchemaInfo);
            columnInfo.coachScheduleIDColKey = columnInfo.addColumnDetails("coachScheduleID", "coachScheduleID", objectSchemaInfo);
            columnInfo.coachSeatIDColKey = columnInfo.addColumnDetails("coachSeatID", "coachSeatID", objectSchemaInfo);
            columnInfo.coachTypeColKey = columnInfo.addColumnDetails("coachType", "coachType", objectSchemaInfo);
            columnInfo.companyNameColKey = columnInfo.addColumnDetails("companyName", "companyName", objectSchemaInfo);
            columnInfo.currencyColKey = columnInfo.addColumnDetails("currency", "currency", objectSchemaInfo);
            columnInfo.commissionColKey = columnInfo.addColumnDetails("commission", "commission", objectSchemaInfo);
            columnInfo.customerContactColKey = columnInfo.addColumnDetails("customerContact", "customerContact", objectSchemaInfo);
            columnInfo.customerNameColKey = columnInfo.addColumnDetails("customerName", "customerName", objectSchemaInfo);
            columnInfo.departureDateTimeColKey = columnInfo.addColumnDetails("departureDateTime", "departureDateTime", objectSchemaInfo);
            columnInfo.downPaymentColKey = columnInfo.addColumnDetails("downPayment", "downPayment", objectSchemaInfo);
            columnInfo.dropOffDescriptionColKey = columnInfo.addColumnDetails("dropOffDescription", "dropOffDescription", objectSchemaInfo);
            columnInfo.fromSubPlaceNameColKey = columnInfo.addColumnDetails("fromSubPlaceName", "fromSubPlaceName", objectSchemaInfo);
            columnInfo.fromSubPlaceNameOTHColKey = columnInfo.addColumnDetails("fromSubPlaceNameOTH", "fromSubPlaceNameOTH", objectSchemaInfo);
            columnInfo.invoiceNumColKey = columnInfo.addColumnDetails("invoiceNum", "invoiceNum", objectSchemaInfo);
            columnInfo.messageColKey = columnInfo.addColumnDetails("message", "message", objectSchemaInfo);
            columnInfo.newTicketPriceColKey = columnInfo.addColumnDetails("newTicketPrice", "newTicketPrice", objectSchemaInfo);
            columnInfo.purchaseDateColKey = columnInfo.addColumnDetails("purchaseDate", "purchaseDate", objectSchemaInfo);
            columnInfo.seatNumberColKey = columnInfo.addColumnDetails("seatNumber", "seatNumber", objectSchemaInfo);
            columnInfo.soldByColKey = columnInfo.addColumnDetails("soldBy", "soldBy", objectSchemaInfo);
            columnInfo.statusColKey = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.subCompanyColKey = columnInfo.addColumnDetails("subCompany", "subCompany", objectSchemaInfo);
            columnInfo.ticketCodeColKey = columnInfo.addColumnDetails("ticketCode", "ticketCode", objectSchemaInfo);
            columnInfo.ticketPriceColKey = columnInfo.addColumnDetails("ticketPrice", "ticketPrice", objectSchemaInfo);
            columnInfo.toSubPlaceNameColKey = columnInfo.addColumnDetails("toSubPlaceName", "toSubPlaceName", objectSchemaInfo);
            columnInfo.toSubPlaceNameOTHColKey = columnInfo.addColumnDetails("toSubPlaceNameOTH", "toSubPlaceNameOTH", objectSchemaInfo);
            columnInfo.transactionIDColKey = columnInfo.addColumnDetails("transactionID", "transactionID", objectSchemaInfo);
            columnInfo.ticketReferenceColKey = columnInfo.addColumnDetails("ticketReference", "ticketReference", objectSchemaInfo);
            columnInfo.BoardingStatusColKey = columnInfo.addColumnDetails("BoardingStatus", "BoardingStatus", objectSchemaInfo);
            columnInfo.CrossBorderQRScanCountColKey = columnInfo.addColumnDetails("CrossBorderQRScanCount", "CrossBorderQRScanCount", objectSchemaInfo);
            columnInfo.CompanyIDColKey = columnInfo.addColumnDetails("CompanyID", "CompanyID", objectSchemaInfo);
            return columnInfo;
        }

        // SeatFeaturePrice has 8 columns, from seatFeatureId to ticketCostCsdAddOn: 8 calls,
        // matching the argument 8. The four ticketCost variants are separate columns, each with
        // its own key field.
        if (clazz.equals(SeatFeaturePrice.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy.SeatFeaturePriceColumnInfo columnInfo = new com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy.SeatFeaturePriceColumnInfo(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SeatFeaturePrice");
            columnInfo.seatFeatureIdColKey = columnInfo.addColumnDetails("seatFeatureId", "seatFeatureId", objectSchemaInfo);
            columnInfo.coachScheduleIdColKey = columnInfo.addColumnDetails("coachScheduleId", "coachScheduleId", objectSchemaInfo);
            columnInfo.seatFeatureCodeColKey = columnInfo.addColumnDetails("seatFeatureCode", "seatFeatureCode", objectSchemaInfo);
            columnInfo.seatFeatureDescColKey = columnInfo.addColumnDetails("seatFeatureDesc", "seatFeatureDesc", objectSchemaInfo);
            columnInfo.ticketCostColKey = columnInfo.addColumnDetails("ticketCost", "ticketCost", objectSchemaInfo);
            columnInfo.ticketCostAddonColKey = columnInfo.addColumnDetails("ticketCostAddon", "ticketCostAddon", objectSchemaInfo);
            columnInfo.ticketCostCsdColKey = columnInfo.addColumnDetails("ticketCostCsd", "ticketCostCsd", objectSchemaInfo);
            columnInfo.ticketCostCsdAddOnColKey = columnInfo.addColumnDetails("ticketCostCsdAddOn", "ticketCostCsdAddOn", objectSchemaInfo);
            return columnInfo;
        }

        // Seat has 35 columns, from coachSeatId to sequenceGUID: 35 calls, matching the argument
        // 35. seatFeatures, seatFeaturesName, seatFeaturesPrice and seatFeaturePrices differ only
        // slightly in spelling but are four distinct columns. Each must be paired with the ColKey
        // field of exactly the same name.
        if (clazz.equals(Seat.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_SeatRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_SeatRealmProxy.SeatColumnInfo columnInfo = new com_zennetro_eima_realmdb_SeatRealmProxy.SeatColumnInfo(35, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Seat");
            columnInfo.coachSeatIdColKey = columnInfo.addColumnDetails("coachSeatId", "coachSeatId", objectSchemaInfo);
            columnInfo.coachScheduleIDColKey = columnInfo.addColumnDetails("coachScheduleID", "coachScheduleID", objectSchemaInfo);
            columnInfo.customerContactColKey = columnInfo.addColumnDetails("customerContact", "customerContact", objectSchemaInfo);
            columnInfo.customerNameColKey = columnInfo.addColumnDetails("customerName", "customerName", objectSchemaInfo);
            columnInfo.customerGenderColKey = columnInfo.addColumnDetails("customerGender", "customerGender", objectSchemaInfo);
            columnInfo.deckColKey = columnInfo.addColumnDetails("deck", "deck", objectSchemaInfo);
            columnInfo.fromPlaceNameColKey = columnInfo.addColumnDetails("fromPlaceName", "fromPlaceName", objectSchemaInfo);
            columnInfo.fromSubPlaceNameColKey = columnInfo.addColumnDetails("fromSubPlaceName", "fromSubPlaceName", objectSchemaInfo);
            columnInfo.reservedIdColKey = columnInfo.addColumnDetails("reservedId", "reservedId", objectSchemaInfo);
            columnInfo.seatNumberColKey = columnInfo.addColumnDetails("seatNumber", "seatNumber", objectSchemaInfo);
            columnInfo.seatPositionXColKey = columnInfo.addColumnDetails("seatPositionX", "seatPositionX", objectSchemaInfo);
            columnInfo.seatPositionYColKey = columnInfo.addColumnDetails("seatPositionY", "seatPositionY", objectSchemaInfo);
            columnInfo.seatSoldByColKey = columnInfo.addColumnDetails("seatSoldBy", "seatSoldBy", objectSchemaInfo);
            columnInfo.seatStatusColKey = columnInfo.addColumnDetails("seatStatus", "seatStatus", objectSchemaInfo);
            columnInfo.subTransactionIdColKey = columnInfo.addColumnDetails("subTransactionId", "subTransactionId", objectSchemaInfo);
            columnInfo.toPlaceNameColKey = columnInfo.addColumnDetails("toPlaceName", "toPlaceName", objectSchemaInfo);
            columnInfo.toSubPlaceNameColKey = columnInfo.addColumnDetails("toSubPlaceName", "toSubPlaceName", objectSchemaInfo);
            columnInfo.transactionIdColKey = columnInfo.addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            columnInfo.deckIdColKey = columnInfo.addColumnDetails("deckId", "deckId", objectSchemaInfo);
            columnInfo.deckNameColKey = columnInfo.addColumnDetails("deckName", "deckName", objectSchemaInfo);
            columnInfo.cabinIdColKey = columnInfo.addColumnDetails("cabinId", "cabinId", objectSchemaInfo);
            columnInfo.seatFeaturesColKey = columnInfo.addColumnDetails("seatFeatures", "seatFeatures", objectSchemaInfo);
            columnInfo.seatFeaturesNameColKey = columnInfo.addColumnDetails("seatFeaturesName", "seatFeaturesName", objectSchemaInfo);
            columnInfo.seatFeaturesPriceColKey = columnInfo.addColumnDetails("seatFeaturesPrice", "seatFeaturesPrice", objectSchemaInfo);
            columnInfo.seatFeaturePricesColKey = columnInfo.addColumnDetails("seatFeaturePrices", "seatFeaturePrices", objectSchemaInfo);
            columnInfo.isAgentTicketColKey = columnInfo.addColumnDetails("isAgentTicket", "isAgentTicket", objectSchemaInfo);
            columnInfo.isBDBColKey = columnInfo.addColumnDetails("isBDB", "isBDB", objectSchemaInfo);
            columnInfo.isBlockedColKey = columnInfo.addColumnDetails("isBlocked", "isBlocked", objectSchemaInfo);
            columnInfo.isCSDColKey = columnInfo.addColumnDetails("isCSD", "isCSD", objectSchemaInfo);
            columnInfo.isCounterSaleColKey = columnInfo.addColumnDetails("isCounterSale", "isCounterSale", objectSchemaInfo);
            columnInfo.isMerchantReservedColKey = columnInfo.addColumnDetails("isMerchantReserved", "isMerchantReserved", objectSchemaInfo);
            columnInfo.isOnlineSaleColKey = columnInfo.addColumnDetails("isOnlineSale", "isOnlineSale", objectSchemaInfo);
            columnInfo.isSequenceBlockedColKey = columnInfo.addColumnDetails("isSequenceBlocked", "isSequenceBlocked", objectSchemaInfo);
            columnInfo.isReservedSequenceBlockedColKey = columnInfo.addColumnDetails("isReservedSequenceBlocked", "isReservedSequenceBlocked", objectSchemaInfo);
            columnInfo.sequenceGUIDColKey = columnInfo.addColumnDetails("sequenceGUID", "sequenceGUID", objectSchemaInfo);
            return columnInfo;
        }

        // RestaurantItem has 14 columns, from itemId to selectedQty: 14 calls, matching the
        // argument 14.
        if (clazz.equals(RestaurantItem.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_RestaurantItemRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_RestaurantItemRealmProxy.RestaurantItemColumnInfo columnInfo = new com_zennetro_eima_realmdb_RestaurantItemRealmProxy.RestaurantItemColumnInfo(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RestaurantItem");
            columnInfo.itemIdColKey = columnInfo.addColumnDetails("itemId", "itemId", objectSchemaInfo);
            columnInfo.coachCodeItemIdColKey = columnInfo.addColumnDetails("coachCodeItemId", "coachCodeItemId", objectSchemaInfo);
            columnInfo.coachIdColKey = columnInfo.addColumnDetails("coachId", "coachId", objectSchemaInfo);
            columnInfo.coachNumberColKey = columnInfo.addColumnDetails("coachNumber", "coachNumber", objectSchemaInfo);
            columnInfo.itemNameColKey = columnInfo.addColumnDetails("itemName", "itemName", objectSchemaInfo);
            columnInfo.priceColKey = columnInfo.addColumnDetails("price", "price", objectSchemaInfo);
            columnInfo.priceTypeIdColKey = columnInfo.addColumnDetails("priceTypeId", "priceTypeId", objectSchemaInfo);
            columnInfo.priceTypeNameColKey = columnInfo.addColumnDetails("priceTypeName", "priceTypeName", objectSchemaInfo);
            columnInfo.scanMethodIdColKey = columnInfo.addColumnDetails("scanMethodId", "scanMethodId", objectSchemaInfo);
            columnInfo.scanMethodNameColKey = columnInfo.addColumnDetails("scanMethodName", "scanMethodName", objectSchemaInfo);
            columnInfo.restaurantSellItemIdColKey = columnInfo.addColumnDetails("restaurantSellItemId", "restaurantSellItemId", objectSchemaInfo);
            columnInfo.restaurantIdColKey = columnInfo.addColumnDetails("restaurantId", "restaurantId", objectSchemaInfo);
            columnInfo.restaurantNameColKey = columnInfo.addColumnDetails("restaurantName", "restaurantName", objectSchemaInfo);
            columnInfo.selectedQtyColKey = columnInfo.addColumnDetails("selectedQty", "selectedQty", objectSchemaInfo);
            return columnInfo;
        }

        // PurchaseTicketRequestOffline is the largest, with 53 columns from offlineTicketID to
        // coachCode: 53 calls, matching the argument 53. Names such as customerName, seatNumber
        // and coachScheduleId also appear in other branches. Each branch reads its own object
        // schema, so those keys belong to different schemas and are not shared.
        if (clazz.equals(PurchaseTicketRequestOffline.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.PurchaseTicketRequestOfflineColumnInfo columnInfo = new com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.PurchaseTicketRequestOfflineColumnInfo(53, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseTicketRequestOffline");
            columnInfo.offlineTicketIDColKey = columnInfo.addColumnDetails("offlineTicketID", "offlineTicketID", objectSchemaInfo);
            columnInfo.loginIdColKey = columnInfo.addColumnDetails("loginId", "loginId", objectSchemaInfo);
            columnInfo.customerNameColKey = columnInfo.addColumnDetails("customerName", "customerName", objectSchemaInfo);
            columnInfo.customerNoColKey = columnInfo.addColumnDetails("customerNo", "customerNo", objectSchemaInfo);
            columnInfo.csdCountColKey = columnInfo.addColumnDetails("csdCount", "csdCount", objectSchemaInfo);
            columnInfo.totalTicketColKey = columnInfo.addColumnDetails("totalTicket", "totalTicket", objectSchemaInfo);
            columnInfo.pickupDescriptionColKey = columnInfo.addColumnDetails("pickupDescription", "pickupDescription", objectSchemaInfo);
            columnInfo.dropOffDescriptionColKey = columnInfo.addColumnDetails("dropOffDescription", "dropOffDescription", objectSchemaInfo);
            columnInfo.isBdbColKey = columnInfo.addColumnDetails("isBdb", "isBdb", objectSchemaInfo);
            columnInfo.genderColKey = columnInfo.addColumnDetails("gender", "gender", objectSchemaInfo);
            columnInfo.ticketRefColKey = columnInfo.addColumnDetails("ticketRef", "ticketRef", objectSchemaInfo);
            columnInfo.discountIndexColKey = columnInfo.addColumnDetails("discountIndex", "discountIndex", objectSchemaInfo);
            columnInfo.discountReasonColKey = columnInfo.addColumnDetails("discountReason", "discountReason", objectSchemaInfo);
            columnInfo.extraPriceColKey = columnInfo.addColumnDetails("extraPrice", "extraPrice", objectSchemaInfo);
            columnInfo.priceTypeNameColKey = columnInfo.addColumnDetails("priceTypeName", "priceTypeName", objectSchemaInfo);
            columnInfo.extraPriceIDColKey = columnInfo.addColumnDetails("extraPriceID", "extraPriceID", objectSchemaInfo);
            columnInfo.extraPriceTypeIDColKey = columnInfo.addColumnDetails("extraPriceTypeID", "extraPriceTypeID", objectSchemaInfo);
            columnInfo.extraPriceSettingIDColKey = columnInfo.addColumnDetails("extraPriceSettingID", "extraPriceSettingID", objectSchemaInfo);
            columnInfo.extraCurrencyColKey = columnInfo.addColumnDetails("extraCurrency", "extraCurrency", objectSchemaInfo);
            columnInfo.extraTicketCostColKey = columnInfo.addColumnDetails("extraTicketCost", "extraTicketCost", objectSchemaInfo);
            columnInfo.extraTicketCostCSDColKey = columnInfo.addColumnDetails("extraTicketCostCSD", "extraTicketCostCSD", objectSchemaInfo);
            columnInfo.paymentModeColKey = columnInfo.addColumnDetails("paymentMode", "paymentMode", objectSchemaInfo);
            columnInfo.customerNRICColKey = columnInfo.addColumnDetails("customerNRIC", "customerNRIC", objectSchemaInfo);
            columnInfo.customerDOBColKey = columnInfo.addColumnDetails("customerDOB", "customerDOB", objectSchemaInfo);
            columnInfo.surchargeFeeColKey = columnInfo.addColumnDetails("surchargeFee", "surchargeFee", objectSchemaInfo);
            columnInfo.hasCoachSeatColKey = columnInfo.addColumnDetails("hasCoachSeat", "hasCoachSeat", objectSchemaInfo);
            columnInfo.selectedCoachSeatIdColKey = columnInfo.addColumnDetails("selectedCoachSeatId", "selectedCoachSeatId", objectSchemaInfo);
            columnInfo.coachScheduleIdColKey = columnInfo.addColumnDetails("coachScheduleId", "coachScheduleId", objectSchemaInfo);
            columnInfo.deviceDateTimeColKey = columnInfo.addColumnDetails("deviceDateTime", "deviceDateTime", objectSchemaInfo);
            columnInfo.ticketReferenceColKey = columnInfo.addColumnDetails("ticketReference", "ticketReference", objectSchemaInfo);
            columnInfo.counterDiscountColKey = columnInfo.addColumnDetails("counterDiscount", "counterDiscount", objectSchemaInfo);
            columnInfo.counterDiscountReasonColKey = columnInfo.addColumnDetails("counterDiscountReason", "counterDiscountReason", objectSchemaInfo);
            columnInfo.passengerInfoListColKey = columnInfo.addColumnDetails("passengerInfoList", "passengerInfoList", objectSchemaInfo);
            columnInfo.surchargeColKey = columnInfo.addColumnDetails("surcharge", "surcharge", objectSchemaInfo);
            columnInfo.foodListColKey = columnInfo.addColumnDetails("foodList", "foodList", objectSchemaInfo);
            columnInfo.isSuccessOfflineColKey = columnInfo.addColumnDetails("isSuccessOffline", "isSuccessOffline", objectSchemaInfo);
            columnInfo.fromSubPlaceNameColKey = columnInfo.addColumnDetails("fromSubPlaceName", "fromSubPlaceName", objectSchemaInfo);
            columnInfo.toSubPlaceNameColKey = columnInfo.addColumnDetails("toSubPlaceName", "toSubPlaceName", objectSchemaInfo);
            columnInfo.seatNumberColKey = columnInfo.addColumnDetails("seatNumber", "seatNumber", objectSchemaInfo);
            columnInfo.departureDateTimeColKey = columnInfo.addColumnDetails("departureDateTime", "departureDateTime", objectSchemaInfo);
            columnInfo.ticketPriceColKey = columnInfo.addColumnDetails("ticketPrice", "ticketPrice", objectSchemaInfo);
            columnInfo.subCompanyNameColKey = columnInfo.addColumnDetails("subCompanyName", "subCompanyName", objectSchemaInfo);
            columnInfo.invoiceNoColKey = columnInfo.addColumnDetails("invoiceNo", "invoiceNo", objectSchemaInfo);
            columnInfo.isPushedDataColKey = columnInfo.addColumnDetails("isPushedData", "isPushedData", objectSchemaInfo);
            columnInfo.physicalCoachNumberColKey = columnInfo.addColumnDetails("physicalCoachNumber", "physicalCoachNumber", objectSchemaInfo);
            columnInfo.departureDateColKey = columnInfo.addColumnDetails("departureDate", "departureDate", objectSchemaInfo);
            columnInfo.fromSubPlaceIdColKey = columnInfo.addColumnDetails("fromSubPlaceId", "fromSubPlaceId", objectSchemaInfo);
            columnInfo.toSubPlaceIdColKey = columnInfo.addColumnDetails("toSubPlaceId", "toSubPlaceId", objectSchemaInfo);
            columnInfo.isSequenceTripColKey = columnInfo.addColumnDetails("isSequenceTrip", "isSequenceTrip", objectSchemaInfo);
            columnInfo.sequenceNumberColKey = columnInfo.addColumnDetails("sequenceNumber", "sequenceNumber", objectSchemaInfo);
            columnInfo.sequenceNumberFromPlaceIdColKey = columnInfo.addColumnDetails("sequenceNumberFromPlaceId", "sequenceNumberFromPlaceId", objectSchemaInfo);
            columnInfo.sequenceNumberFromSubPlaceIdColKey = columnInfo.addColumnDetails("sequenceNumberFromSubPlaceId", "sequenceNumberFromSubPlaceId", objectSchemaInfo);
            columnInfo.coachCodeColKey = columnInfo.addColumnDetails("coachCode", "coachCode", objectSchemaInfo);
            return columnInfo;
        }

        // PassengerInfo has 20 columns, from seatID to extraPrice: 20 calls, matching the argument
        // 20. NRIC and DOB are upper-case strings and map to NRICColKey and DOBColKey exactly as
        // spelled.
        if (clazz.equals(PassengerInfo.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_PassengerInfoRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_PassengerInfoRealmProxy.PassengerInfoColumnInfo columnInfo = new com_zennetro_eima_realmdb_PassengerInfoRealmProxy.PassengerInfoColumnInfo(20, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PassengerInfo");
            columnInfo.seatIDColKey = columnInfo.addColumnDetails("seatID", "seatID", objectSchemaInfo);
            columnInfo.isBDBColKey = columnInfo.addColumnDetails("isBDB", "isBDB", objectSchemaInfo);
            columnInfo.isForeignerColKey = columnInfo.addColumnDetails("isForeigner", "isForeigner", objectSchemaInfo);
            columnInfo.passengerTypeColKey = columnInfo.addColumnDetails("passengerType", "passengerType", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.infantNameColKey = columnInfo.addColumnDetails("infantName", "infantName", objectSchemaInfo);
            columnInfo.contactNoColKey = columnInfo.addColumnDetails("contactNo", "contactNo", objectSchemaInfo);
            columnInfo.genderColKey = columnInfo.addColumnDetails("gender", "gender", objectSchemaInfo);
            columnInfo.NRICColKey = columnInfo.addColumnDetails("NRIC", "NRIC", objectSchemaInfo);
            columnInfo.passportColKey = columnInfo.addColumnDetails("passport", "passport", objectSchemaInfo);
            columnInfo.nationalityColKey = columnInfo.addColumnDetails("nationality", "nationality", objectSchemaInfo);
            columnInfo.DOBColKey = columnInfo.addColumnDetails("DOB", "DOB", objectSchemaInfo);
            columnInfo.ageColKey = columnInfo.addColumnDetails("age", "age", objectSchemaInfo);
            columnInfo.isBedSeatColKey = columnInfo.addColumnDetails("isBedSeat", "isBedSeat", objectSchemaInfo);
            columnInfo.seatPriceColKey = columnInfo.addColumnDetails("seatPrice", "seatPrice", objectSchemaInfo);
            columnInfo.currencyColKey = columnInfo.addColumnDetails("currency", "currency", objectSchemaInfo);
            columnInfo.isValidTempColKey = columnInfo.addColumnDetails("isValidTemp", "isValidTemp", objectSchemaInfo);
            columnInfo.seatNumberColKey = columnInfo.addColumnDetails("seatNumber", "seatNumber", objectSchemaInfo);
            columnInfo.deckNameColKey = columnInfo.addColumnDetails("deckName", "deckName", objectSchemaInfo);
            columnInfo.extraPriceColKey = columnInfo.addColumnDetails("extraPrice", "extraPrice", objectSchemaInfo);
            return columnInfo;
        }

        // Location has 8 columns, from subPlaceId to sequenceNumber: 8 calls, matching the
        // argument 8. The "Oth" suffix is spelled with lower-case "th" here, while TicketInfo uses
        // "OTH"; each string is used exactly as written.
        if (clazz.equals(Location.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_LocationRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_LocationRealmProxy.LocationColumnInfo columnInfo = new com_zennetro_eima_realmdb_LocationRealmProxy.LocationColumnInfo(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Location");
            columnInfo.subPlaceIdColKey = columnInfo.addColumnDetails("subPlaceId", "subPlaceId", objectSchemaInfo);
            columnInfo.placeIdColKey = columnInfo.addColumnDetails("placeId", "placeId", objectSchemaInfo);
            columnInfo.placeNameColKey = columnInfo.addColumnDetails("placeName", "placeName", objectSchemaInfo);
            columnInfo.placeNameOthColKey = columnInfo.addColumnDetails("placeNameOth", "placeNameOth", objectSchemaInfo);
            columnInfo.subPlaceNameColKey = columnInfo.addColumnDetails("subPlaceName", "subPlaceName", objectSchemaInfo);
            columnInfo.subPlaceNameOthColKey = columnInfo.addColumnDetails("subPlaceNameOth", "subPlaceNameOth", objectSchemaInfo);
            columnInfo.typeLocationColKey = columnInfo.addColumnDetails("typeLocation", "typeLocation", objectSchemaInfo);
            columnInfo.sequenceNumberColKey = columnInfo.addColumnDetails("sequenceNumber", "sequenceNumber", objectSchemaInfo);
            return columnInfo;
        }

        // ExtraPrice has 7 columns, from extraPriceID to ticketCostCSD: 7 calls, matching the
        // argument 7.
        if (clazz.equals(ExtraPrice.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_ExtraPriceRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_ExtraPriceRealmProxy.ExtraPriceColumnInfo columnInfo = new com_zennetro_eima_realmdb_ExtraPriceRealmProxy.ExtraPriceColumnInfo(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExtraPrice");
            columnInfo.extraPriceIDColKey = columnInfo.addColumnDetails("extraPriceID", "extraPriceID", objectSchemaInfo);
            columnInfo.currencyColKey = columnInfo.addColumnDetails("currency", "currency", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.extraPriceSettingIDColKey = columnInfo.addColumnDetails("extraPriceSettingID", "extraPriceSettingID", objectSchemaInfo);
            columnInfo.extraPriceTypeIDColKey = columnInfo.addColumnDetails("extraPriceTypeID", "extraPriceTypeID", objectSchemaInfo);
            columnInfo.ticketCostColKey = columnInfo.addColumnDetails("ticketCost", "ticketCost", objectSchemaInfo);
            columnInfo.ticketCostCSDColKey = columnInfo.addColumnDetails("ticketCostCSD", "ticketCostCSD", objectSchemaInfo);
            return columnInfo;
        }

        // CoachScheduleSequenceDetail is the smallest, with 5 columns from
        // coachScheduleSequenceDetailID to sequenceNumber: 5 calls, matching the argument 5.
        if (clazz.equals(CoachScheduleSequenceDetail.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.CoachScheduleSequenceDetailColumnInfo columnInfo = new com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.CoachScheduleSequenceDetailColumnInfo(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CoachScheduleSequenceDetail");
            columnInfo.coachScheduleSequenceDetailIDColKey = columnInfo.addColumnDetails("coachScheduleSequenceDetailID", "coachScheduleSequenceDetailID", objectSchemaInfo);
            columnInfo.coachScheduleIdColKey = columnInfo.addColumnDetails("coachScheduleId", "coachScheduleId", objectSchemaInfo);
            columnInfo.fromPlaceIdColKey = columnInfo.addColumnDetails("fromPlaceId", "fromPlaceId", objectSchemaInfo);
            columnInfo.fromSubPlaceIdColKey = columnInfo.addColumnDetails("fromSubPlaceId", "fromSubPlaceId", objectSchemaInfo);
            columnInfo.sequenceNumberColKey = columnInfo.addColumnDetails("sequenceNumber", "sequenceNumber", objectSchemaInfo);
            return columnInfo;
        }

        // CoachSchedule has 43 columns, from coachScheduleId to departureDateString: 43 calls,
        // matching the argument 43. The calls are not in strict name order
        // (latestReserveTimeInHour and noOfStandingPax come between the two toSubPlace
        // coordinates). Since each key is stored by field name, that order does not change which
        // field gets which key.
        if (clazz.equals(CoachSchedule.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_zennetro_eima_realmdb_CoachScheduleRealmProxy.expectedObjectSchemaInfo;
            com_zennetro_eima_realmdb_CoachScheduleRealmProxy.CoachScheduleColumnInfo columnInfo = new com_zennetro_eima_realmdb_CoachScheduleRealmProxy.CoachScheduleColumnInfo(43, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CoachSchedule");
            columnInfo.coachScheduleIdColKey = columnInfo.addColumnDetails("coachScheduleId", "coachScheduleId", objectSchemaInfo);
            columnInfo.coachIdColKey = columnInfo.addColumnDetails("coachId", "coachId", objectSchemaInfo);
            columnInfo.availabilityColKey = columnInfo.addColumnDetails("availability", "availability", objectSchemaInfo);
            columnInfo.coachNumberColKey = columnInfo.addColumnDetails("coachNumber", "coachNumber", objectSchemaInfo);
            columnInfo.coachSeatsColKey = columnInfo.addColumnDetails("coachSeats", "coachSeats", objectSchemaInfo);
            columnInfo.coachTypeIdColKey = columnInfo.addColumnDetails("coachTypeId", "coachTypeId", objectSchemaInfo);
            columnInfo.coachTypeNameColKey = columnInfo.addColumnDetails("coachTypeName", "coachTypeName", objectSchemaInfo);
            columnInfo.coachTypeTypeColKey = columnInfo.addColumnDetails("coachTypeType", "coachTypeType", objectSchemaInfo);
            columnInfo.companyNameColKey = columnInfo.addColumnDetails("companyName", "companyName", objectSchemaInfo);
            columnInfo.currencyColKey = columnInfo.addColumnDetails("currency", "currency", objectSchemaInfo);
            columnInfo.departureDateTimeColKey = columnInfo.addColumnDetails("departureDateTime", "departureDateTime", objectSchemaInfo);
            columnInfo.fromPlaceIdColKey = columnInfo.addColumnDetails("fromPlaceId", "fromPlaceId", objectSchemaInfo);
            columnInfo.fromSubPlaceAddIdColKey = columnInfo.addColumnDetails("fromSubPlaceAddId", "fromSubPlaceAddId", objectSchemaInfo);
            columnInfo.fromSubPlaceIdColKey = columnInfo.addColumnDetails("fromSubPlaceId", "fromSubPlaceId", objectSchemaInfo);
            columnInfo.scheduleGuidColKey = columnInfo.addColumnDetails("scheduleGuid", "scheduleGuid", objectSchemaInfo);
            columnInfo.sequenceGuidColKey = columnInfo.addColumnDetails("sequenceGuid", "sequenceGuid", objectSchemaInfo);
            columnInfo.subCompanyNameColKey = columnInfo.addColumnDetails("subCompanyName", "subCompanyName", objectSchemaInfo);
            columnInfo.ticketCostColKey = columnInfo.addColumnDetails("ticketCost", "ticketCost", objectSchemaInfo);
            columnInfo.ticketCostCsdColKey = columnInfo.addColumnDetails("ticketCostCsd", "ticketCostCsd", objectSchemaInfo);
            columnInfo.toPlaceIdColKey = columnInfo.addColumnDetails("toPlaceId", "toPlaceId", objectSchemaInfo);
            columnInfo.toSubPlaceAddIdColKey = columnInfo.addColumnDetails("toSubPlaceAddId", "toSubPlaceAddId", objectSchemaInfo);
            columnInfo.toSubPlaceIdColKey = columnInfo.addColumnDetails("toSubPlaceId", "toSubPlaceId", objectSchemaInfo);
            columnInfo.totalSeatColKey = columnInfo.addColumnDetails("totalSeat", "totalSeat", objectSchemaInfo);
            columnInfo.autoSeatColKey = columnInfo.addColumnDetails("autoSeat", "autoSeat", objectSchemaInfo);
            columnInfo.totalSeatSoldColKey = columnInfo.addColumnDetails("totalSeatSold", "totalSeatSold", objectSchemaInfo);
            columnInfo.fromSubPlaceNameColKey = columnInfo.addColumnDetails("fromSubPlaceName", "fromSubPlaceName", objectSchemaInfo);
            columnInfo.toSubPlaceNameColKey = columnInfo.addColumnDetails("toSubPlaceName", "toSubPlaceName", objectSchemaInfo);
            columnInfo.downPaymentTypeColKey = columnInfo.addColumnDetails("downPaymentType", "downPaymentType", objectSchemaInfo);
            columnInfo.downPaymentValueColKey = columnInfo.addColumnDetails("downPaymentValue", "downPaymentValue", objectSchemaInfo);
            columnInfo.transferNoteColKey = columnInfo.addColumnDetails("transferNote", "transferNote", objectSchemaInfo);
            columnInfo.extraPriceColKey = columnInfo.addColumnDetails("extraPrice", "extraPrice", objectSchemaInfo);
            columnInfo.counterDiscountColKey = columnInfo.addColumnDetails("counterDiscount", "counterDiscount", objectSchemaInfo);
            columnInfo.fromSubPlaceLatitudeColKey = columnInfo.addColumnDetails("fromSubPlaceLatitude", "fromSubPlaceLatitude", objectSchemaInfo);
            columnInfo.fromSubPlaceLongitudeColKey = columnInfo.addColumnDetails("fromSubPlaceLongitude", "fromSubPlaceLongitude", objectSchemaInfo);
            columnInfo.toSubPlaceLatitudeColKey = columnInfo.addColumnDetails("toSubPlaceLatitude", "toSubPlaceLatitude", objectSchemaInfo);
            columnInfo.latestReserveTimeInHourColKey = columnInfo.addColumnDetails("latestReserveTimeInHour", "latestReserveTimeInHour", objectSchemaInfo);
            columnInfo.noOfStandingPaxColKey = columnInfo.addColumnDetails("noOfStandingPax", "noOfStandingPax", objectSchemaInfo);
            columnInfo.toSubPlaceLongitudeColKey = columnInfo.addColumnDetails("toSubPlaceLongitude", "toSubPlaceLongitude", objectSchemaInfo);
            columnInfo.unlimitedSeatColKey = columnInfo.addColumnDetails("unlimitedSeat", "unlimitedSeat", objectSchemaInfo);
            columnInfo.physicalCoachNumberColKey = columnInfo.addColumnDetails("physicalCoachNumber", "physicalCoachNumber", objectSchemaInfo);
            columnInfo.plateNumberColKey = columnInfo.addColumnDetails("plateNumber", "plateNumber", objectSchemaInfo);
            columnInfo.isDoubleDeckerColKey = columnInfo.addColumnDetails("isDoubleDecker", "isDoubleDecker", objectSchemaInfo);
            columnInfo.departureDateStringColKey = columnInfo.addColumnDetails("departureDateString", "departureDateString", objectSchemaInfo);
            return columnInfo;
        }

        // Reached only when clazz is non-null and equal to none of the eleven models. Every branch
        // uses equals, so a proxy class or any other subclass also ends here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * All eleven models answer false, which agrees with updateEmbeddedObject throwing a
     * not-embedded exception for each of them. An unknown class throws instead of answering false.
     * A null clazz fails with NullPointerException on the first equals call.
     */
    @Override
    public final boolean isEmbedded(Class<? extends RealmModel> clazz) {
        if (clazz.equals(TicketScan.class)) {
            return false;
        } else if (clazz.equals(TicketInfo.class)) {
            return false;
        } else if (clazz.equals(SeatFeaturePrice.class)) {
            return false;
        } else if (clazz.equals(Seat.class)) {
            return false;
        } else if (clazz.equals(RestaurantItem.class)) {
            return false;
        } else if (clazz.equals(PurchaseTicketRequestOffline.class)) {
            return false;
        } else if (clazz.equals(PassengerInfo.class)) {
            return false;
        } else if (clazz.equals(Location.class)) {
            return false;
        } else if (clazz.equals(ExtraPrice.class)) {
            return false;
        } else if (clazz.equals(CoachScheduleSequenceDetail.class)) {
            return false;
        } else if (clazz.equals(CoachSchedule.class)) {
            return false;
        } else {
            // An unknown class is reported as a missing proxy rather than treated as non-embedded,
            // so callers cannot mistake a typo'd class for a valid top-level model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The proxy constructors take no arguments. The realm, row, column info, default-value flag
     * and excluded field names reach this call only through the object context, which is set
     * before construction. The finally block clears the context on every exit, including the
     * exceptions for a null or unknown class.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is read through BaseRealm.objectContext.get(), which returns the current
        // thread's context. Two threads building proxies at the same time therefore each fill and
        // clear their own context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // set runs before the null check, so even a call with a null clazz fills the context
            // and then relies on the finally block to clear it. The context is never left filled
            // after this method returns or throws.
            objectContext.set(baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            // clazz.cast returns the new proxy typed as E. Each proxy is a subclass of its model,
            // so the cast succeeds in whichever branch matched by equals.
            if (clazz.equals(TicketScan.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_TicketScanRealmProxy());
            } else if (clazz.equals(TicketInfo.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_TicketInfoRealmProxy());
            } else if (clazz.equals(SeatFeaturePrice.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy());
            } else if (clazz.equals(Seat.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_SeatRealmProxy());
            } else if (clazz.equals(RestaurantItem.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_RestaurantItemRealmProxy());
            } else if (clazz.equals(PurchaseTicketRequestOffline.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy());
            } else if (clazz.equals(PassengerInfo.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_PassengerInfoRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_LocationRealmProxy());
            } else if (clazz.equals(ExtraPrice.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_ExtraPriceRealmProxy());
            } else if (clazz.equals(CoachScheduleSequenceDetail.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy());
            } else if (clazz.equals(CoachSchedule.class)) {
                return clazz.cast(new com_zennetro_eima_realmdb_CoachScheduleRealmProxy());
            } else {
                // The missing-proxy exception is thrown inside the try block, so the finally block
                // still clears the context before the exception leaves this method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing drops the references to baseRealm, row and column info that set stored, so
            // they are not kept in the thread's context once this call ends.
            objectContext.clear();
        }
    }

    /**
     * Because every known model is non-embedded (see isEmbedded), this method never updates
     * anything. Each of the eleven branches throws getNotEmbeddedClassException with the model's
     * fully qualified name, and any other class gets the missing-proxy exception. The model class
     * is taken from managedTarget alone.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedSource, RealmModel managedTarget, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedTarget is treated as a proxy whose superclass is the model. For a managed Seat,
        // getClass() is com_zennetro_eima_realmdb_SeatRealmProxy and getSuperclass() is Seat. A
        // null managedTarget fails here with NullPointerException before any branch is tried.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedTarget.getClass().getSuperclass();
        // This exception takes the fully qualified class name, whereas getSimpleClassNameImpl
        // works with simple names only.
        if (clazz.equals(TicketScan.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.TicketScan");
        } else if (clazz.equals(TicketInfo.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.TicketInfo");
        } else if (clazz.equals(SeatFeaturePrice.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.SeatFeaturePrice");
        } else if (clazz.equals(Seat.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.Seat");
        } else if (clazz.equals(RestaurantItem.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.RestaurantItem");
        } else if (clazz.equals(PurchaseTicketRequestOffline.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.PurchaseTicketRequestOffline");
        } else if (clazz.equals(PassengerInfo.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.PassengerInfo");
        } else if (clazz.equals(Location.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.Location");
        } else if (clazz.equals(ExtraPrice.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.ExtraPrice");
        } else if (clazz.equals(CoachScheduleSequenceDetail.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.CoachScheduleSequenceDetail");
        } else if (clazz.equals(CoachSchedule.class)) {
        throw getNotEmbeddedClassException("com.zennetro.eima.realmdb.CoachSchedule");
        } else {
            // Reached when the superclass of managedTarget's class is none of the eleven models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insertOrUpdate and returns the long value that
     * call returns. Both managed and unmanaged objects are accepted. The first step reduces either
     * kind to the plain model class, and then the same equals chain used elsewhere picks the
     * proxy.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap<RealmModel,Long> cache) {
        Class<? extends RealmModel> clazz;
        // A managed object is a proxy implementing RealmObjectProxy, and its superclass is the
        // model; an unmanaged object is a model instance, so its own class is used. Example: a
        // managed Seat gives com_zennetro_eima_realmdb_SeatRealmProxy and then Seat, while an
        // unmanaged Seat gives Seat directly; both reach the Seat branch. A null object fails
        // instanceof, takes the else branch, and fails with NullPointerException on getClass().
        if (object instanceof RealmObjectProxy) {
            clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(TicketScan.class)) {
            // The cast to TicketScan holds for both managed and unmanaged objects, since a proxy
            // is a subclass of its model. cache is passed to the proxy unchanged; this method
            // neither reads nor clears it.
            return com_zennetro_eima_realmdb_TicketScanRealmProxy.insertOrUpdate(realm, (TicketScan) object, cache);
        } else if (clazz.equals(TicketInfo.class)) {
            return com_zennetro_eima_realmdb_TicketInfoRealmProxy.insertOrUpdate(realm, (TicketInfo) object, cache);
        } else if (clazz.equals(SeatFeaturePrice.class)) {
            return com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy.insertOrUpdate(realm, (SeatFeaturePrice) object, cache);
        } else if (clazz.equals(Seat.class)) {
            return com_zennetro_eima_realmdb_SeatRealmProxy.insertOrUpdate(realm, (Seat) object, cache);
        } else if (clazz.equals(RestaurantItem.class)) {
            return com_zennetro_eima_realmdb_RestaurantItemRealmProxy.insertOrUpdate(realm, (RestaurantItem) object, cache);
        } else if (clazz.equals(PurchaseTicketRequestOffline.class)) {
            return com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.insertOrUpdate(realm, (PurchaseTicketRequestOffline) object, cache);
        } else if (clazz.equals(PassengerInfo.class)) {
            return com_zennetro_eima_realmdb_PassengerInfoRealmProxy.insertOrUpdate(realm, (PassengerInfo) object, cache);
        } else if (clazz.equals(Location.class)) {
            return com_zennetro_eima_realmdb_LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
        } else if (clazz.equals(ExtraPrice.class)) {
            return com_zennetro_eima_realmdb_ExtraPriceRealmProxy.insertOrUpdate(realm, (ExtraPrice) object, cache);
        } else if (clazz.equals(CoachScheduleSequenceDetail.class)) {
            return com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.insertOrUpdate(realm, (CoachScheduleSequenceDetail) object, cache);
        } else if (clazz.equals(CoachSchedule.class)) {
            return com_zennetro_eima_realmdb_CoachScheduleRealmProxy.insertOrUpdate(realm, (CoachSchedule) object, cache);
        } else {
            // An instance of a model subclass that is not a proxy keeps its own class at the first
            // step, matches no equals test and ends in this exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns the constant true, which no other member of this class reads or changes.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
