// Stand-in for Realm (io.realm): its native core cannot load on this host, so objects are kept in memory.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The objects a query matched when it ran. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        synchronized (realm.data) {
            for (E object : objects) {
                List<RealmModel> table = realm.table(object.getClass());
                int index = Realm.indexOf(table, object);
                if (index >= 0) table.remove(index);
            }
        }
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }
}
