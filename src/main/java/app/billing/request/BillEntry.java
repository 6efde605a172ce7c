package app.billing.request;

/**
 * code and data are fixed once built; only extra can be reassigned.
 */
public final class BillEntry {
  public final Integer code;
  public final Object data;
  public Object extra;

  public BillEntry(Integer code, Object data, Object extra) {
    this.code = code;
    this.data = data;
    this.extra = extra;
  }
}
