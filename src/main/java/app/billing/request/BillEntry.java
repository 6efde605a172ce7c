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

  /** The row's type, 1 a biller's header and 2 a bill, under the names the partial bulk screen and its adapter read. */
  public Integer getViewType() {
    return code;
  }

  /** The header's biller name, or the saved bill. */
  public Object getRegBill() {
    return data;
  }

  public Object getValue() {
    return data;
  }

  /** The saved bill's inquiry, whose amount to pay the edit screen sets. */
  public Object getBulkBill() {
    return extra;
  }

  public void setBulkBill(Object bulkBill) {
    extra = bulkBill;
  }

  public Object getInquiry() {
    return extra;
  }
}
