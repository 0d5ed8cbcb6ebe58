// Stand-in for Realm (io.realm): its native core cannot load on this host, so objects are kept in memory.
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each configuration holds its own store: the stored objects per model class. The store starts
 * empty, so there is never an older schema and the schema version and migration are not used.
 */
public class RealmConfiguration {
    /**
     * Two configurations built alike hold separate stores here, unlike Realm, where configurations
     * for one file share its data.
     */
    final Map<Class<?>, List<RealmModel>> data = new HashMap<>();

    private RealmConfiguration() {
    }

    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
