package app.billing.request;

/**
 * code and value are fixed once built; value may hold any object.
 */
public final class BillListItem {
    public final Integer code;
    public final Object value;

    public BillListItem(Integer code, Object value) {
        this.code = code;
        this.value = value;
    }
}
