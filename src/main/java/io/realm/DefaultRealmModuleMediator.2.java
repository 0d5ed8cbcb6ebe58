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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Set;

@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Matches by isAssignableFrom, so a subclass of any listed model also reports a primary
        // key. Every one of the eleven model classes answers true, so no class in this module is
        // keyless.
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

    @SuppressWarnings("unchecked")
    @Override
    public final <E extends RealmModel> Class<E> getClazzImpl(String className) {
        // An empty name is rejected the same way as null, with a NullPointerException rather than
        // a RealmException.
        if (className == null || className.isEmpty()) throw new NullPointerException("A class extending RealmObject must be provided");

        // Names are compared exactly and case-sensitively; they must match the strings returned by
        // getSimpleClassNameImpl, or a round trip from class to name and back fails.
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
            // Any name not in the eleven branches, including a different letter case, ends here
            // and reports that it is not part of this Realm's schema.
            throw new RealmException(NetworkType$EnumUnboxingLocalUtility.m("'", className, "' is not part of the schema for this Realm."));
        }
    }

    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity is set to the number of model classes. When a model is added or removed, this
        // map, MODEL_CLASSES and every branch chain in this class need the same change, or schema
        // lookups disagree.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(11);
        // Each entry pairs a model class with the schema its proxy expects, so a missing entry
        // leaves that class without expected schema info.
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

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared static set itself, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Uses equals, not isAssignableFrom, so unlike hasPrimaryKeyImpl a subclass of a model is
        // not matched and falls through to the exception.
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
            // Reached for any class outside the eleven models; the exception comes from the base
            // mediator.
            throw getMissingProxyClassException(clazz);
        }
    }
}
