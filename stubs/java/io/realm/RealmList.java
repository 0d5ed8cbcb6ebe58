// Stand-in for Realm (io.realm): its native core cannot load on this host, so objects are kept in memory.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
