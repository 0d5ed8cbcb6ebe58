/*
 * Writes one model object that this Realm does not already hold, plus the objects it links to,
 * into the Realm's native tables and returns the object key of the row. The single insert method
 * picks a branch from the object's model class. Five classes are handed to their proxy class's own
 * static insert. Six are written here field by field, each skipping objects already managed by
 * this Realm, finding or creating the row by primary key, recording the object in cache, then
 * setting columns. The cache map is shared along the whole call chain, so list members already
 * recorded there are linked by key rather than inserted again.
 */
package io.realm;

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
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import java.util.HashMap;

/**
 * Mediator for the app's realm models. The insert logic dispatches each supported
 * model to its proxy or writes its fields into the native table directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the object key of the row that holds object in realm, inserting a new row when
     * needed. cache maps model instances to row keys written during the current operation. This
     * method adds every instance it writes itself and reads the map back for list members, so a
     * caller inserting many objects can pass one map to all calls and share child rows. The passed
     * object is only read through its getters; it is not attached to the Realm and no managed
     * object is returned. Writes through Table and OsList need an open write transaction on realm,
     * which the caller must hold.
     */
    @Override
    public final long insert(Realm realm, RealmObject object, HashMap cache) {
        // A managed instance is a proxy subclass of its model, so its superclass is used to choose
        // the branch, while an object created with new already reports its model class from
        // getClass(). The branches compare with equals rather than isAssignableFrom. A subclass of
        // a model that is not a proxy therefore matches no branch and falls through to the
        // exception at the end of the method.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
        // TicketScan rows are keyed by the integer SubTransactionID. Besides the key they hold two
        // nullable strings, a boolean and two integer columns, and they have no links to other
        // rows, so this branch never touches cache apart from its own entry.
        if (clazz.equals(TicketScan.class)) {
            TicketScan ticketscanObj = (TicketScan) object;
            // The write is skipped when the object is already a live, unfrozen row of a Realm
            // opened on the same file as realm: its existing key is returned and cache is left as
            // it was. A frozen object, or one managed by a Realm on another path, falls through
            // and is copied as a new row. That copy then hits the duplicate-key check below if its
            // key already exists in this file.
            if (ticketscanObj instanceof RealmObjectProxy && !RealmObject.isFrozen(ticketscanObj) && ((RealmObjectProxy) ticketscanObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) ticketscanObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) ticketscanObj).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            // The table is resolved from realm for the model class each time the branch runs, so
            // the rows land in whichever Realm file the caller passed, not the one the object may
            // already belong to.
            Table table = realm.getTable(TicketScan.class);
            // tableNativePtr is the raw handle that every Table.native call below takes; it is
            // read once here and reused for every column of this one row.
            long tableNativePtr = table.getNativePtr();
            // Column keys come from realm's schema rather than fixed positions, so columnInfo
            // supplies the key for each field written below, including the primary key column
            // chosen on the next line.
            com_zennetro_eima_realmdb_TicketScanRealmProxy.TicketScanColumnInfo columnInfo = (com_zennetro_eima_realmdb_TicketScanRealmProxy.TicketScanColumnInfo) realm.getSchema().getColumnInfo(TicketScan.class);
            long pkColumnKey = columnInfo.SubTransactionIDColKey;
            Integer value = ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$SubTransactionID();
            // Searches the primary key column for the object's SubTransactionID and gives
            // Table.NO_MATCH when no row has it. For example, inserting a TicketScan with
            // SubTransactionID 42 into an empty table yields NO_MATCH, and the next step creates
            // the row.
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$SubTransactionID());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$SubTransactionID());
            } else {
                // A second object with a key already in the table, such as another TicketScan with
                // SubTransactionID 42, is rejected by throwing rather than merged into the
                // existing row. This method never overwrites an existing row, so the setters below
                // only ever run against a row created in this call.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            // The key is cached as soon as the row exists and before any field is written. Any
            // later lookup of this same instance along the call chain then finds the row instead
            // of trying to create it again and tripping the duplicate-key check.
            cache.put(ticketscanObj, rowIndex);
            String realmGet$ScannedBy = ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$ScannedBy();
            // A null string is not written at all. Because the row was created a moment ago, the
            // column simply keeps the value a new row starts with, so skipping the call never
            // leaves data from some older row behind.
            if (realmGet$ScannedBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ScannedByColKey, rowIndex, realmGet$ScannedBy, false);
            }
            String realmGet$ScannedDate = ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$ScannedDate();
            if (realmGet$ScannedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ScannedDateColKey, rowIndex, realmGet$ScannedDate, false);
            }
            // Primitive getters cannot return null, so the boolean and integer columns are written
            // unconditionally; a false or a 0 is stored explicitly just like any other value.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSubmittedColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$isSubmitted(), false);
            // nativeSetLong takes a long, so the getter's integer value is passed as a long; a
            // TransactionID of 1000 is stored as 1000.
            Table.nativeSetLong(tableNativePtr, columnInfo.TransactionIDColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$TransactionID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ScheduleCompanyIDColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketScanRealmProxyInterface) ticketscanObj).realmGet$ScheduleCompanyID(), false);
            // Returns the key of the row just created; the duplicate case never gets here because
            // it throws above.
            return rowIndex;
        }
        else if (clazz.equals(TicketInfo.class)) {
            // TicketInfo follows the same path as TicketScan but is keyed by subTransactionID and
            // carries many more columns: strings, doubles for prices, commission and down payment,
            // integers for ids and statuses, and one timestamp.
            TicketInfo ticketinfoObj = (TicketInfo) (Object) object;
            // Whether realm already holds the object is decided by comparing file paths, not Realm
            // instances, so an object managed by another Realm instance opened on the same file
            // counts as already stored and only its key is returned.
            if (ticketinfoObj instanceof RealmObjectProxy && !RealmObject.isFrozen(ticketinfoObj) && ((RealmObjectProxy) ticketinfoObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) ticketinfoObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) ticketinfoObj).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(TicketInfo.class);
            long tableNativePtr = table.getNativePtr();
            com_zennetro_eima_realmdb_TicketInfoRealmProxy.TicketInfoColumnInfo columnInfo = (com_zennetro_eima_realmdb_TicketInfoRealmProxy.TicketInfoColumnInfo) realm.getSchema().getColumnInfo(TicketInfo.class);
            long pkColumnKey = columnInfo.subTransactionIDColKey;
            // value is read only so it can be passed to the duplicate-key exception if the lookup
            // below finds an existing row with this subTransactionID.
            Integer value = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$subTransactionID();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$subTransactionID());
            if (rowIndex == Table.NO_MATCH) {
                // createRowWithPrimaryKey both adds the row and sets its key column, which is why
                // subTransactionID does not appear again among the setters that follow.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$subTransactionID());
            } else {
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(ticketinfoObj, rowIndex);
            // Each setter writes its own column of the same row, so the order of the calls below
            // has no effect on the stored result; the order only mirrors the model's fields.
            Table.nativeSetLong(tableNativePtr, columnInfo.attendanceStatusColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$attendanceStatus(), false);
            String realmGet$busNum = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$busNum();
            if (realmGet$busNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.busNumColKey, rowIndex, realmGet$busNum, false);
            }
            String realmGet$coachCode = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$coachCode();
            if (realmGet$coachCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachCodeColKey, rowIndex, realmGet$coachCode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.coachScheduleIDColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$coachScheduleID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coachSeatIDColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$coachSeatID(), false);
            String realmGet$coachType = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$coachType();
            if (realmGet$coachType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachTypeColKey, rowIndex, realmGet$coachType, false);
            }
            String realmGet$companyName = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$companyName();
            if (realmGet$companyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyNameColKey, rowIndex, realmGet$companyName, false);
            }
            String realmGet$currency = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
            }
            // Doubles go straight to nativeSetDouble with no rounding or currency handling; a
            // commission of 2.5 is stored as 2.5 whatever the currency column holds.
            Table.nativeSetDouble(tableNativePtr, columnInfo.commissionColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$commission(), false);
            String realmGet$customerContact = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$customerContact();
            if (realmGet$customerContact != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerContactColKey, rowIndex, realmGet$customerContact, false);
            }
            String realmGet$customerName = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$customerName();
            if (realmGet$customerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNameColKey, rowIndex, realmGet$customerName, false);
            }
            java.util.Date realmGet$departureDateTime = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$departureDateTime();
            if (realmGet$departureDateTime != null) {
                // A Date is stored as a timestamp built from getTime(), the millisecond count
                // since the Unix epoch, so a Date whose getTime() returns 1500 is stored as 1500
                // ms after the epoch. A null date skips the call and leaves the column as the new
                // row had it.
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.departureDateTimeColKey, rowIndex, realmGet$departureDateTime.getTime(), false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.downPaymentColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$downPayment(), false);
            String realmGet$dropOffDescription = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$dropOffDescription();
            if (realmGet$dropOffDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropOffDescriptionColKey, rowIndex, realmGet$dropOffDescription, false);
            }
            String realmGet$fromSubPlaceName = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$fromSubPlaceName();
            if (realmGet$fromSubPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromSubPlaceNameColKey, rowIndex, realmGet$fromSubPlaceName, false);
            }
            String realmGet$fromSubPlaceNameOTH = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$fromSubPlaceNameOTH();
            if (realmGet$fromSubPlaceNameOTH != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromSubPlaceNameOTHColKey, rowIndex, realmGet$fromSubPlaceNameOTH, false);
            }
            String realmGet$invoiceNum = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$invoiceNum();
            if (realmGet$invoiceNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.invoiceNumColKey, rowIndex, realmGet$invoiceNum, false);
            }
            String realmGet$message = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.newTicketPriceColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$newTicketPrice(), false);
            String realmGet$purchaseDate = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$purchaseDate();
            if (realmGet$purchaseDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseDateColKey, rowIndex, realmGet$purchaseDate, false);
            }
            String realmGet$seatNumber = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$seatNumber();
            if (realmGet$seatNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seatNumberColKey, rowIndex, realmGet$seatNumber, false);
            }
            String realmGet$soldBy = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$soldBy();
            if (realmGet$soldBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.soldByColKey, rowIndex, realmGet$soldBy, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$status(), false);
            String realmGet$subCompany = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$subCompany();
            if (realmGet$subCompany != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subCompanyColKey, rowIndex, realmGet$subCompany, false);
            }
            String realmGet$ticketCode = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$ticketCode();
            if (realmGet$ticketCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketCodeColKey, rowIndex, realmGet$ticketCode, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ticketPriceColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$ticketPrice(), false);
            String realmGet$toSubPlaceName = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$toSubPlaceName();
            if (realmGet$toSubPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toSubPlaceNameColKey, rowIndex, realmGet$toSubPlaceName, false);
            }
            String realmGet$toSubPlaceNameOTH = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$toSubPlaceNameOTH();
            if (realmGet$toSubPlaceNameOTH != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toSubPlaceNameOTHColKey, rowIndex, realmGet$toSubPlaceNameOTH, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.transactionIDColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$transactionID(), false);
            String realmGet$ticketReference = ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$ticketReference();
            if (realmGet$ticketReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketReferenceColKey, rowIndex, realmGet$ticketReference, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.BoardingStatusColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$BoardingStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.CrossBorderQRScanCountColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$CrossBorderQRScanCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDColKey, rowIndex, ((com_zennetro_eima_realmdb_TicketInfoRealmProxyInterface) ticketinfoObj).realmGet$CompanyID(), false);
            // The row is complete here, with every column that had a non-null value written, and
            // its key goes back to the caller.
            return rowIndex;
        }
        else if (clazz.equals(SeatFeaturePrice.class)) {
            // SeatFeaturePrice, like Seat, RestaurantItem, PassengerInfo and ExtraPrice, is
            // written by its proxy class's static insert, which receives the same realm and cache
            // as this call.
            return io.realm.com_zennetro_eima_realmdb_SeatFeaturePriceRealmProxy.insert(realm, (SeatFeaturePrice) object, cache);
        }
        else if (clazz.equals(Seat.class)) {
            // Seat rows are also reached from CoachSchedule's coachSeats list below, which calls
            // this same proxy insert for each seat that has no key in cache.
            return io.realm.com_zennetro_eima_realmdb_SeatRealmProxy.insert(realm, (Seat) object, cache);
        }
        else if (clazz.equals(RestaurantItem.class)) {
            // RestaurantItem rows can also come from the foodList of a
            // PurchaseTicketRequestOffline, which calls this same proxy insert for each uncached
            // item.
            return io.realm.com_zennetro_eima_realmdb_RestaurantItemRealmProxy.insert(realm, (RestaurantItem) object, cache);
        }
        else if (clazz.equals(PurchaseTicketRequestOffline.class)) {
            // Offline purchase requests are keyed by the string offlineTicketID. Besides many
            // scalar columns they own three lists: integer seat ids, links to PassengerInfo rows
            // and links to RestaurantItem rows.
            PurchaseTicketRequestOffline purchaseticketrequestofflineObj = (PurchaseTicketRequestOffline) object;
            if (purchaseticketrequestofflineObj instanceof RealmObjectProxy && !RealmObject.isFrozen(purchaseticketrequestofflineObj) && ((RealmObjectProxy) purchaseticketrequestofflineObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) purchaseticketrequestofflineObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) purchaseticketrequestofflineObj).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(PurchaseTicketRequestOffline.class);
            long tableNativePtr = table.getNativePtr();
            com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.PurchaseTicketRequestOfflineColumnInfo columnInfo = (com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxy.PurchaseTicketRequestOfflineColumnInfo) realm.getSchema().getColumnInfo(PurchaseTicketRequestOffline.class);
            long pkColumnKey = columnInfo.offlineTicketIDColKey;
            String value = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$offlineTicketID();
            // A string key may be null, so the search runs only for a non-null value. With a null
            // key, rowIndex stays NO_MATCH and the next step creates a row with a null key without
            // looking for an existing one first.
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // value is passed unchanged, null included, so the key column receives exactly
                // what the getter returned.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            } else {
                // For example, saving two offline requests that share one offlineTicketID throws
                // on the second one instead of replacing the first.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            // The parent is registered in cache before any child row is inserted through the
            // shared map, the same order the other branches keep.
            cache.put(purchaseticketrequestofflineObj, rowIndex);
            String realmGet$loginId = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$loginId();
            if (realmGet$loginId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loginIdColKey, rowIndex, realmGet$loginId, false);
            }
            String realmGet$customerName = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$customerName();
            if (realmGet$customerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNameColKey, rowIndex, realmGet$customerName, false);
            }
            String realmGet$customerNo = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$customerNo();
            if (realmGet$customerNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNoColKey, rowIndex, realmGet$customerNo, false);
            }
            // csdCount and totalTicket are stored as given; nothing here checks that they agree
            // with each other or with the sizes of the lists written further down.
            Table.nativeSetLong(tableNativePtr, columnInfo.csdCountColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$csdCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalTicketColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$totalTicket(), false);
            String realmGet$pickupDescription = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$pickupDescription();
            if (realmGet$pickupDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pickupDescriptionColKey, rowIndex, realmGet$pickupDescription, false);
            }
            String realmGet$dropOffDescription = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$dropOffDescription();
            if (realmGet$dropOffDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dropOffDescriptionColKey, rowIndex, realmGet$dropOffDescription, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBdbColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$isBdb(), false);
            String realmGet$gender = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
            }
            String realmGet$ticketRef = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$ticketRef();
            if (realmGet$ticketRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketRefColKey, rowIndex, realmGet$ticketRef, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.discountIndexColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$discountIndex(), false);
            String realmGet$discountReason = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$discountReason();
            if (realmGet$discountReason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.discountReasonColKey, rowIndex, realmGet$discountReason, false);
            }
            // extraPrice in this model is a plain string column, unlike CoachSchedule where
            // extraPrice is a list of links to ExtraPrice rows.
            String realmGet$extraPrice = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraPrice();
            if (realmGet$extraPrice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extraPriceColKey, rowIndex, realmGet$extraPrice, false);
            }
            String realmGet$priceTypeName = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$priceTypeName();
            if (realmGet$priceTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceTypeNameColKey, rowIndex, realmGet$priceTypeName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.extraPriceIDColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraPriceID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.extraPriceTypeIDColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraPriceTypeID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.extraPriceSettingIDColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraPriceSettingID(), false);
            String realmGet$extraCurrency = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraCurrency();
            if (realmGet$extraCurrency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extraCurrencyColKey, rowIndex, realmGet$extraCurrency, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.extraTicketCostColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraTicketCost(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.extraTicketCostCSDColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$extraTicketCostCSD(), false);
            String realmGet$paymentMode = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$paymentMode();
            if (realmGet$paymentMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentModeColKey, rowIndex, realmGet$paymentMode, false);
            }
            String realmGet$customerNRIC = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$customerNRIC();
            if (realmGet$customerNRIC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerNRICColKey, rowIndex, realmGet$customerNRIC, false);
            }
            String realmGet$customerDOB = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$customerDOB();
            if (realmGet$customerDOB != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerDOBColKey, rowIndex, realmGet$customerDOB, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.surchargeFeeColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$surchargeFee(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasCoachSeatColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$hasCoachSeat(), false);
            RealmList<Integer> realmGet$selectedCoachSeatId = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$selectedCoachSeatId();
            // A null list writes nothing, so the row's list stays as created. A non-null list is
            // appended element by element in iteration order.
            if (realmGet$selectedCoachSeatId != null) {
                // The OsList is bound to the row just created and to the list column, so each add
                // goes straight into the stored list; no Java list is attached to the object.
                OsList selectedCoachSeatIdOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.selectedCoachSeatIdColKey);
                for (Integer selectedCoachSeatIdItem : realmGet$selectedCoachSeatId) {
                    // Null elements are kept as null entries rather than dropped, so the stored
                    // list has the same length as the Java list.
                    if (selectedCoachSeatIdItem == null) {
                        selectedCoachSeatIdOsList.addNull();
                    } else {
                        // Each Integer is widened with longValue(); seat ids 12, null, 15 are
                        // stored as the list 12, null, 15.
                        selectedCoachSeatIdOsList.addLong(selectedCoachSeatIdItem.longValue());
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.coachScheduleIdColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$coachScheduleId(), false);
            String realmGet$deviceDateTime = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$deviceDateTime();
            if (realmGet$deviceDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceDateTimeColKey, rowIndex, realmGet$deviceDateTime, false);
            }
            String realmGet$ticketReference = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$ticketReference();
            if (realmGet$ticketReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketReferenceColKey, rowIndex, realmGet$ticketReference, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.counterDiscountColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$counterDiscount(), false);
            String realmGet$counterDiscountReason = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$counterDiscountReason();
            if (realmGet$counterDiscountReason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.counterDiscountReasonColKey, rowIndex, realmGet$counterDiscountReason, false);
            }
            RealmList<PassengerInfo> realmGet$passengerInfoList = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$passengerInfoList();
            if (realmGet$passengerInfoList != null) {
                // passengerInfoList holds links, so every element must exist as a PassengerInfo
                // row first; the list itself stores only each child's row key.
                OsList passengerInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.passengerInfoListColKey);
                for (PassengerInfo passengerInfoListItem : realmGet$passengerInfoList) {
                    // cache is checked first, so an instance whose key is already recorded in this
                    // call chain is linked by that key instead of being inserted a second time.
                    Long cacheItemIndexpassengerInfoList = (Long) cache.get(passengerInfoListItem);
                    if (cacheItemIndexpassengerInfoList == null) {
                        // An uncached passenger goes through the PassengerInfo proxy's insert,
                        // which takes the same cache and returns the key that is linked on the
                        // next line.
                        cacheItemIndexpassengerInfoList = io.realm.com_zennetro_eima_realmdb_PassengerInfoRealmProxy.insert(realm, passengerInfoListItem, cache);
                    }
                    // Links are appended in iteration order, so the stored list order matches the
                    // Java list, including an instance that appears more than once.
                    passengerInfoListOsList.addRow(cacheItemIndexpassengerInfoList);
                }
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.surchargeColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$surcharge(), false);
            RealmList<RestaurantItem> realmGet$foodList = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$foodList();
            if (realmGet$foodList != null) {
                OsList foodListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.foodListColKey);
                for (RestaurantItem foodListItem : realmGet$foodList) {
                    // Food items follow the same cache-first rule. A RestaurantItem already in
                    // cache, for instance from an earlier request inserted with the same map, is
                    // linked to its existing row, so both requests point at one item row.
                    Long cacheItemIndexfoodList = (Long) cache.get(foodListItem);
                    if (cacheItemIndexfoodList == null) {
                        cacheItemIndexfoodList = io.realm.com_zennetro_eima_realmdb_RestaurantItemRealmProxy.insert(realm, foodListItem, cache);
                    }
                    foodListOsList.addRow(cacheItemIndexfoodList);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessOfflineColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$isSuccessOffline(), false);
            String realmGet$fromSubPlaceName = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$fromSubPlaceName();
            if (realmGet$fromSubPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromSubPlaceNameColKey, rowIndex, realmGet$fromSubPlaceName, false);
            }
            String realmGet$toSubPlaceName = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$toSubPlaceName();
            if (realmGet$toSubPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toSubPlaceNameColKey, rowIndex, realmGet$toSubPlaceName, false);
            }
            String realmGet$seatNumber = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$seatNumber();
            if (realmGet$seatNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seatNumberColKey, rowIndex, realmGet$seatNumber, false);
            }
            java.util.Date realmGet$departureDateTime = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$departureDateTime();
            if (realmGet$departureDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.departureDateTimeColKey, rowIndex, realmGet$departureDateTime.getTime(), false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ticketPriceColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$ticketPrice(), false);
            String realmGet$subCompanyName = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$subCompanyName();
            if (realmGet$subCompanyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subCompanyNameColKey, rowIndex, realmGet$subCompanyName, false);
            }
            String realmGet$invoiceNo = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$invoiceNo();
            if (realmGet$invoiceNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.invoiceNoColKey, rowIndex, realmGet$invoiceNo, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPushedDataColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$isPushedData(), false);
            String realmGet$physicalCoachNumber = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$physicalCoachNumber();
            if (realmGet$physicalCoachNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.physicalCoachNumberColKey, rowIndex, realmGet$physicalCoachNumber, false);
            }
            // departureDate is a string column kept beside the departureDateTime timestamp above;
            // the two are written independently and never checked against each other.
            String realmGet$departureDate = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$departureDate();
            if (realmGet$departureDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureDateColKey, rowIndex, realmGet$departureDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fromSubPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$fromSubPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toSubPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$toSubPlaceId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSequenceTripColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$isSequenceTrip(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$sequenceNumber(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberFromPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$sequenceNumberFromPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberFromSubPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$sequenceNumberFromSubPlaceId(), false);
            String realmGet$coachCode = ((com_zennetro_eima_realmdb_PurchaseTicketRequestOfflineRealmProxyInterface) purchaseticketrequestofflineObj).realmGet$coachCode();
            if (realmGet$coachCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachCodeColKey, rowIndex, realmGet$coachCode, false);
            }
            // The key returned is the offline request's own row; the keys of the passenger and
            // food rows are reachable only through its lists.
            return rowIndex;
        }
        else if (clazz.equals(PassengerInfo.class)) {
            // PassengerInfo objects passed directly land here, while those inside a purchase
            // request's passengerInfoList are sent to the same proxy insert from the loop above.
            return io.realm.com_zennetro_eima_realmdb_PassengerInfoRealmProxy.insert(realm, (PassengerInfo) object, cache);
        }
        else if (clazz.equals(Location.class)) {
            // Location rows are keyed by subPlaceId and hold place ids, names and a type as plain
            // columns with no links.
            Location locationObj = (Location) object;
            if (locationObj instanceof RealmObjectProxy && !RealmObject.isFrozen(locationObj) && ((RealmObjectProxy) locationObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) locationObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) locationObj).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(Location.class);
            long tableNativePtr = table.getNativePtr();
            com_zennetro_eima_realmdb_LocationRealmProxy.LocationColumnInfo columnInfo = (com_zennetro_eima_realmdb_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class);
            long pkColumnKey = columnInfo.subPlaceIdColKey;
            Integer value = ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$subPlaceId();
            // Because the key is subPlaceId, two Location objects that share a placeId but differ
            // in subPlaceId become two rows; only a repeated subPlaceId is a conflict.
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$subPlaceId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$subPlaceId());
            } else {
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(locationObj, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.placeIdColKey, rowIndex, ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$placeId(), false);
            String realmGet$placeName = ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$placeName();
            if (realmGet$placeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.placeNameColKey, rowIndex, realmGet$placeName, false);
            }
            String realmGet$placeNameOth = ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$placeNameOth();
            if (realmGet$placeNameOth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.placeNameOthColKey, rowIndex, realmGet$placeNameOth, false);
            }
            String realmGet$subPlaceName = ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$subPlaceName();
            if (realmGet$subPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subPlaceNameColKey, rowIndex, realmGet$subPlaceName, false);
            }
            String realmGet$subPlaceNameOth = ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$subPlaceNameOth();
            if (realmGet$subPlaceNameOth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subPlaceNameOthColKey, rowIndex, realmGet$subPlaceNameOth, false);
            }
            String realmGet$typeLocation = ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$typeLocation();
            if (realmGet$typeLocation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeLocationColKey, rowIndex, realmGet$typeLocation, false);
            }
            // sequenceNumber is an ordinary integer column here; no uniqueness or ordering between
            // locations is enforced when it is written.
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberColKey, rowIndex, ((com_zennetro_eima_realmdb_LocationRealmProxyInterface) locationObj).realmGet$sequenceNumber(), false);
            return rowIndex;
        }
        else if (clazz.equals(ExtraPrice.class)) {
            // ExtraPrice objects passed directly land here, while those in a CoachSchedule's
            // extraPrice list reach the same proxy insert from the loop further down.
            return io.realm.com_zennetro_eima_realmdb_ExtraPriceRealmProxy.insert(realm, (ExtraPrice) object, cache);
        }
        else if (clazz.equals(CoachScheduleSequenceDetail.class)) {
            // Sequence detail rows hold only integer columns and are keyed by
            // coachScheduleSequenceDetailID, so no null checks are needed after the key.
            CoachScheduleSequenceDetail coachschedulesequencedetailObj = (CoachScheduleSequenceDetail) object;
            if (coachschedulesequencedetailObj instanceof RealmObjectProxy && !RealmObject.isFrozen(coachschedulesequencedetailObj) && ((RealmObjectProxy) coachschedulesequencedetailObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) coachschedulesequencedetailObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) coachschedulesequencedetailObj).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(CoachScheduleSequenceDetail.class);
            long tableNativePtr = table.getNativePtr();
            com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.CoachScheduleSequenceDetailColumnInfo columnInfo = (com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxy.CoachScheduleSequenceDetailColumnInfo) realm.getSchema().getColumnInfo(CoachScheduleSequenceDetail.class);
            long pkColumnKey = columnInfo.coachScheduleSequenceDetailIDColKey;
            Integer value = ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$coachScheduleSequenceDetailID();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$coachScheduleSequenceDetailID());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$coachScheduleSequenceDetailID());
            } else {
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(coachschedulesequencedetailObj, rowIndex);
            // coachScheduleId is copied as a number, not as a link, so nothing checks that a
            // CoachSchedule with that id exists.
            Table.nativeSetLong(tableNativePtr, columnInfo.coachScheduleIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$coachScheduleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fromPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$fromPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fromSubPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$fromSubPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleSequenceDetailRealmProxyInterface) coachschedulesequencedetailObj).realmGet$sequenceNumber(), false);
            return rowIndex;
        }
        else if (clazz.equals(CoachSchedule.class)) {
            // CoachSchedule is the widest branch: keyed by coachScheduleId, it writes scalars,
            // nullable boxed values, two link lists for Seat and ExtraPrice, and one list of
            // strings.
            CoachSchedule coachscheduleObj = (CoachSchedule) object;
            // A schedule read from this same Realm and still live short-circuits here, so passing
            // an object fetched by a query returns its key without any write.
            if (coachscheduleObj instanceof RealmObjectProxy && !RealmObject.isFrozen(coachscheduleObj) && ((RealmObjectProxy) coachscheduleObj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) coachscheduleObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) coachscheduleObj).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = realm.getTable(CoachSchedule.class);
            long tableNativePtr = table.getNativePtr();
            com_zennetro_eima_realmdb_CoachScheduleRealmProxy.CoachScheduleColumnInfo columnInfo = (com_zennetro_eima_realmdb_CoachScheduleRealmProxy.CoachScheduleColumnInfo) realm.getSchema().getColumnInfo(CoachSchedule.class);
            long pkColumnKey = columnInfo.coachScheduleIdColKey;
            Integer value = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachScheduleId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachScheduleId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachScheduleId());
            } else {
                Table.throwDuplicatePrimaryKeyException(value);
            }
            // The schedule is cached before its seats and extra prices are inserted, so the
            // parent's key is already in the map while the child rows are written.
            cache.put(coachscheduleObj, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.coachIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.availabilityColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$availability(), false);
            String realmGet$coachNumber = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachNumber();
            if (realmGet$coachNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachNumberColKey, rowIndex, realmGet$coachNumber, false);
            }
            RealmList<Seat> realmGet$coachSeats = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachSeats();
            if (realmGet$coachSeats != null) {
                // Seats are links: each seat is looked up in cache or inserted before its key is
                // appended, so inserting one schedule can add many Seat rows.
                OsList coachSeatsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coachSeatsColKey);
                for (Seat coachSeatsItem : realmGet$coachSeats) {
                    Long cacheItemIndexcoachSeats = (Long) cache.get(coachSeatsItem);
                    if (cacheItemIndexcoachSeats == null) {
                        // Uncached seats go through the Seat proxy's insert with the shared cache;
                        // the returned key is what the schedule's list links to.
                        cacheItemIndexcoachSeats = io.realm.com_zennetro_eima_realmdb_SeatRealmProxy.insert(realm, coachSeatsItem, cache);
                    }
                    coachSeatsOsList.addRow(cacheItemIndexcoachSeats);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.coachTypeIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachTypeId(), false);
            String realmGet$coachTypeName = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachTypeName();
            if (realmGet$coachTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachTypeNameColKey, rowIndex, realmGet$coachTypeName, false);
            }
            String realmGet$coachTypeType = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$coachTypeType();
            if (realmGet$coachTypeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.coachTypeTypeColKey, rowIndex, realmGet$coachTypeType, false);
            }
            String realmGet$companyName = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$companyName();
            if (realmGet$companyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyNameColKey, rowIndex, realmGet$companyName, false);
            }
            String realmGet$currency = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
            }
            java.util.Date realmGet$departureDateTime = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$departureDateTime();
            if (realmGet$departureDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.departureDateTimeColKey, rowIndex, realmGet$departureDateTime.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fromPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$fromPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fromSubPlaceAddIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$fromSubPlaceAddId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fromSubPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$fromSubPlaceId(), false);
            String realmGet$scheduleGuid = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$scheduleGuid();
            if (realmGet$scheduleGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scheduleGuidColKey, rowIndex, realmGet$scheduleGuid, false);
            }
            String realmGet$sequenceGuid = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$sequenceGuid();
            if (realmGet$sequenceGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sequenceGuidColKey, rowIndex, realmGet$sequenceGuid, false);
            }
            String realmGet$subCompanyName = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$subCompanyName();
            if (realmGet$subCompanyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subCompanyNameColKey, rowIndex, realmGet$subCompanyName, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.ticketCostColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$ticketCost(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.ticketCostCsdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$ticketCostCsd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$toPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toSubPlaceAddIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$toSubPlaceAddId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toSubPlaceIdColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$toSubPlaceId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalSeatColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$totalSeat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoSeatColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$autoSeat(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalSeatSoldColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$totalSeatSold(), false);
            String realmGet$fromSubPlaceName = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$fromSubPlaceName();
            if (realmGet$fromSubPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromSubPlaceNameColKey, rowIndex, realmGet$fromSubPlaceName, false);
            }
            String realmGet$toSubPlaceName = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$toSubPlaceName();
            if (realmGet$toSubPlaceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toSubPlaceNameColKey, rowIndex, realmGet$toSubPlaceName, false);
            }
            String realmGet$downPaymentType = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$downPaymentType();
            if (realmGet$downPaymentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.downPaymentTypeColKey, rowIndex, realmGet$downPaymentType, false);
            }
            // downPaymentValue is a boxed Double, so unlike ticketCost it can be null and is then
            // left unset; a value of 10.0 is unboxed with doubleValue() and stored as 10.0.
            Double realmGet$downPaymentValue = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$downPaymentValue();
            if (realmGet$downPaymentValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.downPaymentValueColKey, rowIndex, realmGet$downPaymentValue.doubleValue(), false);
            }
            String realmGet$transferNote = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$transferNote();
            if (realmGet$transferNote != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transferNoteColKey, rowIndex, realmGet$transferNote, false);
            }
            RealmList<ExtraPrice> realmGet$extraPrice = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$extraPrice();
            if (realmGet$extraPrice != null) {
                // The extraPrice list is built with the same cache-first rule as coachSeats, so an
                // ExtraPrice already recorded in cache is linked to its existing row.
                OsList extraPriceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.extraPriceColKey);
                for (ExtraPrice extraPriceItem : realmGet$extraPrice) {
                    Long cacheItemIndexextraPrice = (Long) cache.get(extraPriceItem);
                    if (cacheItemIndexextraPrice == null) {
                        cacheItemIndexextraPrice = io.realm.com_zennetro_eima_realmdb_ExtraPriceRealmProxy.insert(realm, extraPriceItem, cache);
                    }
                    extraPriceOsList.addRow(cacheItemIndexextraPrice);
                }
            }
            RealmList<String> realmGet$counterDiscount = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$counterDiscount();
            if (realmGet$counterDiscount != null) {
                // counterDiscount is a list of plain strings rather than links, so elements are
                // copied by value with addString, without any cache lookup.
                OsList counterDiscountOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.counterDiscountColKey);
                for (String counterDiscountItem : realmGet$counterDiscount) {
                    // A null entry is kept as a null element, so positions in the stored list line
                    // up with the Java list.
                    if (counterDiscountItem == null) {
                        counterDiscountOsList.addNull();
                    } else {
                        counterDiscountOsList.addString(counterDiscountItem);
                    }
                }
            }
            String realmGet$fromSubPlaceLatitude = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$fromSubPlaceLatitude();
            // Coordinates are stored as strings exactly as given; no numeric parsing happens, so a
            // value such as 3.14 stays text in the column.
            if (realmGet$fromSubPlaceLatitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromSubPlaceLatitudeColKey, rowIndex, realmGet$fromSubPlaceLatitude, false);
            }
            String realmGet$fromSubPlaceLongitude = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$fromSubPlaceLongitude();
            if (realmGet$fromSubPlaceLongitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromSubPlaceLongitudeColKey, rowIndex, realmGet$fromSubPlaceLongitude, false);
            }
            String realmGet$toSubPlaceLatitude = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$toSubPlaceLatitude();
            if (realmGet$toSubPlaceLatitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toSubPlaceLatitudeColKey, rowIndex, realmGet$toSubPlaceLatitude, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.latestReserveTimeInHourColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$latestReserveTimeInHour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfStandingPaxColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$noOfStandingPax(), false);
            String realmGet$toSubPlaceLongitude = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$toSubPlaceLongitude();
            if (realmGet$toSubPlaceLongitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toSubPlaceLongitudeColKey, rowIndex, realmGet$toSubPlaceLongitude, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.unlimitedSeatColKey, rowIndex, ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$unlimitedSeat(), false);
            String realmGet$physicalCoachNumber = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$physicalCoachNumber();
            if (realmGet$physicalCoachNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.physicalCoachNumberColKey, rowIndex, realmGet$physicalCoachNumber, false);
            }
            String realmGet$plateNumber = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$plateNumber();
            if (realmGet$plateNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.plateNumberColKey, rowIndex, realmGet$plateNumber, false);
            }
            Boolean realmGet$isDoubleDecker = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$isDoubleDecker();
            if (realmGet$isDoubleDecker != null) {
                // isDoubleDecker is a boxed Boolean: null leaves the column unset, while true or
                // false is unboxed into nativeSetBoolean.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDoubleDeckerColKey, rowIndex, realmGet$isDoubleDecker, false);
            }
            String realmGet$departureDateString = ((com_zennetro_eima_realmdb_CoachScheduleRealmProxyInterface) coachscheduleObj).realmGet$departureDateString();
            if (realmGet$departureDateString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departureDateStringColKey, rowIndex, realmGet$departureDateString, false);
            }
            // The schedule's key is returned; the keys of its Seat and ExtraPrice rows are
            // reachable only through its two link lists.
            return rowIndex;
        }
        else {
            // Any class not matched above, including subclasses of models that are not proxies,
            // ends here with the exception built by getMissingProxyClassException, so a model
            // class can only be inserted through this method once it has its own branch.
            throw getMissingProxyClassException(clazz);
        }
    }

}
