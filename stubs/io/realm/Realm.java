// Stand-in for Realm Java's io.realm.Realm (io.realm:realm-android-library, which is not served on
// Maven Central): a small working in-process store. Objects are kept in memory for the life of the
// process, in a static store keyed by the realm file's path (default.realm in the app's files
// folder), one table per model class, keyed by the field marked @PrimaryKey. Nothing is written to
// disk: the app and its Robolectric tests run in one process, and Robolectric gives each test its
// own files folder, hence its own store. Only the members the app calls: init, getInstance, the
// write transaction (begin/commit/isInTransaction), createObject with a primary key,
// copyToRealmOrUpdate, where(...) queries and delete(Class). As in Realm, writes outside a write
// transaction throw, a second object with the same primary key is refused by createObject, and
// copyToRealmOrUpdate keeps a copy of the object it is given (replacing the one with that key).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static Context applicationContext;

    // realm file path -> model class -> primary key value -> object, in insertion order
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, RealmModel>>> STORE = new HashMap<>();
    // As in Realm, getInstance hands the same instance back on the same thread.
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return INSTANCES.get().computeIfAbsent(configuration.path, path -> new Realm(configuration));
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.path);
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no @PrimaryKey field");
        }
        synchronized (STORE) {
            Map<Object, RealmModel> table = table(clazz);
            if (table.containsKey(primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue
                        + " in " + clazz.getSimpleName());
            }
            E object = newInstance(clazz);
            set(key, object, primaryKeyValue);
            table.put(primaryKeyValue, object);
            return object;
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getSimpleName());
        }
        E copy = newInstance(clazz);
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    set(f, copy, get(f, object));
                }
            }
        }
        synchronized (STORE) {
            table(clazz).put(get(key, copy), copy);
        }
        return copy;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            table(clazz).clear();
        }
    }

    // A snapshot of the class's objects, in insertion order.
    <E extends RealmModel> List<E> all(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        synchronized (STORE) {
            for (RealmModel object : table(clazz).values()) {
                objects.add(clazz.cast(object));
            }
        }
        return objects;
    }

    void remove(RealmModel object) {
        checkInTransaction();
        synchronized (STORE) {
            table(object.getClass()).remove(get(primaryKey(object.getClass()), object), object);
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private LinkedHashMap<Object, RealmModel> table(Class<?> clazz) {
        return STORE.computeIfAbsent(configuration.path, path -> new HashMap<>())
                .computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getSimpleName() + " needs a public no-argument constructor", e);
        }
    }
}
