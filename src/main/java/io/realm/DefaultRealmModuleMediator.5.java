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
import io.realm.internal.ColumnInfo;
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
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public final boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Every model in this module is a top-level type, so each known class answers false; a
        // class outside the module is an error rather than false.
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
            // Keep this list in step with newInstance, updateEmbeddedObject and insertOrUpdate: a
            // model added to one but not the others fails there with a missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per-thread and read by the proxy constructors, so it must be set before
        // any proxy is created below; otherwise the new proxy would not be bound to this realm,
        // row and column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null check runs after the context is set, so the finally block still clears it
            // when this throws.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            // Dispatch uses exact class equality, so a subclass of a model type is not matched and
            // falls through to the missing-proxy error.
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
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps a stale realm and row from leaking into the next proxy
            // built on this thread, including when the class is unknown and an exception is
            // thrown.
            objectContext.clear();
        }
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedSource, RealmModel managedTarget, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed target is always a generated proxy, whose superclass is the model type, so
        // the superclass is what the comparisons below must match.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedTarget.getClass().getSuperclass();
        // None of the eleven model types is embedded, so every known type is rejected here; only
        // an unknown type reaches the missing-proxy error instead.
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
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap<RealmModel,Long> cache) {
        Class<? extends RealmModel> clazz;
        // A managed object is a proxy subclass, so its superclass names the model; an unmanaged
        // object is the model class itself. Using getClass() alone on a proxy would match none of
        // the branches.
        if (object instanceof RealmObjectProxy) {
            clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        // Each branch casts to the model type and hands off to that type's proxy, which returns
        // the row key. The same cache map is passed through so objects already written in this
        // call are reused rather than written again.
        if (clazz.equals(TicketScan.class)) {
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
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean transformerApplied() {
        // Always true here, reporting that the model classes were processed to route field access
        // through their proxies.
        return true;
    }

}
