// Stands in for Realm's OsResults.Iterator (obfuscated io.realm.internal.s_2): it walks a copy of
// the list taken when it is made, so changes made while iterating don't move it.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class s_2<E> implements Iterator<E> {

    private final List<E> list;
    private int position;

    public s_2(List<E> list) {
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
