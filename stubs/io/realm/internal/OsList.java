// Stand-in for Realm Java's native list (see io.realm.Realm): the values live in memory.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final List<Object> values = new ArrayList<>();

    public Object getValue(int index) {
        return values.get(index);
    }

    public void insertFloat(int index, float value) {
        values.add(index, value);
    }

    public void addFloat(float value) {
        values.add(value);
    }

    public void setFloat(int index, float value) {
        values.set(index, value);
    }
}
