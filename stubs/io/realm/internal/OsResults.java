// Stands in for Realm's io.realm.internal.OsResults, here only its Iterator: it walks a copy of
// the list taken when it is made, so changes made while iterating don't move it.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class OsResults {

    public static class Iterator<E> implements java.util.Iterator<E> {

        private final List<E> list;
        private int position;

        public Iterator(List<E> list) {
            this.list = new ArrayList<>(list);
        }

        @Override
        public boolean hasNext() {
            return position < list.size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return list.get(position++);
        }
    }
}
