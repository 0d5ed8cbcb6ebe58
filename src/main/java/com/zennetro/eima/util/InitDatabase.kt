/*
 * Must run before Database.realmDB is read. Realm.init comes first because configuration and
 * instances depend on it, and the instance opened here belongs to the calling thread.
 */
package com.zennetro.eima.util

import android.content.Context
import com.zennetro.eima.realmdb.Database
import io.realm.Realm
import io.realm.RealmConfiguration

/** Sets up Realm with MyMigration as the default configuration and opens Database.realmDB. */
fun initDatabase(context: Context) {
    Realm.init(context)
    // Schema version 1; a schema change needs a higher number and matching steps in MyMigration.
    Realm.setDefaultConfiguration(
        RealmConfiguration.Builder()
            .schemaVersion(1)
            .migration(Database.MyMigration())
            .build()
    )
    Database.realmDB = Realm.getDefaultInstance()
}
