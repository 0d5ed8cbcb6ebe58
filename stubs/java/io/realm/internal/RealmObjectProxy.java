// Stand-in for Realm (io.realm): its native core cannot load on this host, so objects are kept in memory.
package io.realm.internal;

/** Implemented by managed proxies in the real library; this in-memory store has none. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
