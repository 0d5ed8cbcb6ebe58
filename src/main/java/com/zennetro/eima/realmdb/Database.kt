package com.zennetro.eima.realmdb

import io.realm.Realm

/**
 * Holds the shared Realm handle in realmDB, which must be assigned before first use or reading it
 * throws.
 */
abstract class Database {
    companion object {
        lateinit var realmDB: Realm
    }

    class MyMigration {
        /**
         * Every MyMigration equals every other one, matching the constant hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            return other is MyMigration
        }

        override fun hashCode(): Int {
            return MyMigration::class.java.hashCode()
        }
    }

}
