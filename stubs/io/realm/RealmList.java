// Stand-in for Realm Java's list field type (see Realm): in the stand-in every list is unmanaged,
// a plain in-memory list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> elements = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int location, E element) {
        return elements.set(location, element);
    }

    @Override
    public void add(int location, E element) {
        elements.add(location, element);
    }

    @Override
    public E remove(int location) {
        return elements.remove(location);
    }
}
