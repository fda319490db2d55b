// Stand-in for Realm Java's io.realm.RealmResults (not served on Maven Central): the objects a query
// of the in-process Realm stand-in found, taken when the query ran. Only sort(field, Sort) and
// deleteAllFromRealm besides reading the list.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    // As in Realm, a null value sorts before every other; the sort is stable.
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<E> byField = (a, b) -> {
            Object x = Realm.get(field, a);
            Object y = Realm.get(field, b);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return ((Comparable<Object>) x).compareTo(y);
        };
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(sortOrder == Sort.ASCENDING ? byField : byField.reversed());
        return new RealmResults<>(realm, clazz, sorted);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        for (E object : items) {
            realm.remove(object);
        }
        items.clear();
        return true;
    }
}
