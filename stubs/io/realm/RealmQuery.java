/*
 * Stand-in for Realm's RealmQuery: a query over all stored objects of one class.
 */
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    /**
     * The object stored first, or null when there is none.
     */
    public E findFirst() {
        synchronized (Realm.LOCK) {
            return objects.isEmpty() ? null : objects.get(0);
        }
    }

}
