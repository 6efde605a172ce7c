package app.billing.request;

/**
 * type (1 a header row, 2 a bill row) and content are fixed once built; content may hold any object.
 */
public final class BillListItem {
    public final Integer type;
    public final Object content;

    public BillListItem(Integer code, Object value) {
        this.type = code;
        this.content = value;
    }
}
