// Stand-in for Realm (io.realm): its native core cannot load on this host, so objects are kept in memory.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stored objects are "managed": queries return them, so changing one changes the store. insert,
 * insertOrUpdate and copyToRealm store copies of unmanaged objects; copyFromRealm returns copies.
 * A transaction that throws is not rolled back.
 */
public class Realm {
    private static RealmConfiguration defaultConfiguration;
    final Map<Class<?>, List<RealmModel>> data;

    private Realm(RealmConfiguration configuration) {
        data = configuration.data;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        // With no configuration set, this throws NullPointerException, where Realm throws
        // IllegalStateException.
        return new Realm(defaultConfiguration);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (data) {
            transaction.execute(this);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Neither this nor any other write here needs a write transaction or checks a primary key,
     * unlike Realm, which throws IllegalStateException outside a transaction and refuses a
     * duplicate primary key or a createObject call without one.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object = newInstance(clazz);
        table(clazz).add(object);
        return object;
    }

    public void insert(RealmModel object) {
        table(object.getClass()).add(copy(object));
    }

    public void insertOrUpdate(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        if (indexOf(table, object) >= 0) return;
        Field key = primaryKey(object.getClass());
        if (key != null) {
            for (RealmModel stored : table) {
                if (Objects.equals(get(key, stored), get(key, object))) {
                    copyFields(object, stored);
                    return;
                }
            }
        }
        table.add(copy(object));
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) insertOrUpdate(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            List<RealmModel> table = table(object.getClass());
            if (indexOf(table, object) < 0) {
                object = copy(object);
                table.add(object);
            }
            managed.add(object);
        }
        return managed;
    }

    /**
     * The copies are shallow, so a list field is shared with the stored object, and unmanaged
     * objects are copied too, unlike Realm, which copies deeply and refuses unmanaged objects.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copy(object));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        table(clazz).clear();
    }

    List<RealmModel> table(Class<?> clazz) {
        return data.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static int indexOf(List<RealmModel> table, Object object) {
        for (int i = 0; i < table.size(); i++) if (table.get(i) == object) return i;
        return -1;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) if (field.getName().equals(name)) return field;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) field.set(to, field.get(from));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        E copy = (E) newInstance(object.getClass());
        copyFields(object, copy);
        return copy;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
