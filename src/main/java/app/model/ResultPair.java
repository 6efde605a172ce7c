/*
 * Holds an Integer code together with an arbitrary value in final fields.
 */
package app.model;

public final class ResultPair {
    public final Integer code;
    public final Object value;

    public ResultPair(Integer code, Object value) {
        this.code = code;
        this.value = value;
    }
}
