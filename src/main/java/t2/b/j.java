/*
 * Converts between boxed Java numbers and the float storage of one OsList. Reads return each
 * element cast to Float. Validation accepts null or any Number and rejects other types with
 * IllegalArgumentException, and each of the three writes narrows its value with floatValue before
 * the matching OsList call.
 */
package t2.b;

import io.realm.internal.OsList;

import java.util.Locale;

// List operations for float values stored in an OsList.
public final class j extends io.realm.ManagedListOperator {

    public j(io.realm.BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Object get(int index) {
        return (Float) osList.getValue(index);
    }

    @Override
    public void checkValidValue(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", Number.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void insertValue(int index, Object value) {
        OsList osList = this.osList;
        // Any Number is narrowed: Integer 3 becomes 3.0f, while Double 0.1 becomes the nearest
        // float, about 0.100000001.
        float floatValue = ((Number) value).floatValue();
        osList.insertFloat(index, floatValue);
    }

    @Override
    public void appendValue(Object value) {
        OsList osList = this.osList;
        float floatValue = ((Number) value).floatValue();
        osList.addFloat(floatValue);
    }

    @Override
    public void setValue(int index, Object value) {
        OsList osList = this.osList;
        float floatValue = ((Number) value).floatValue();
        osList.setFloat(index, floatValue);
    }
}
