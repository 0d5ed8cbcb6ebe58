// Stand-in for Realm (io.realm): its native core cannot load on this host, so objects are kept in memory.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions match model fields by name; and() is implied, or() starts a new alternative. */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        alternatives.get(alternatives.size() - 1).add(object -> test.test(Realm.get(field, object)));
        return this;
    }

    /**
     * Objects.equals compares boxed types, so an Integer never matches a Long field here, unlike
     * Realm, which matches integer fields of any width.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v != null && !((Date) v).before(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, v -> v != null && ((Date) v).before(value));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (realm.data) {
            for (RealmModel object : realm.table(clazz)) {
                if (alternatives.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(object)))) {
                    found.add(clazz.cast(object));
                }
            }
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}
