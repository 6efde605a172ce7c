package app.billing.request;

import java.util.ArrayList;

/**
 * Both fields start non-null: an empty message and an empty list.
 */
public final class BillHistoryGroup {
    public String message;
    public ArrayList<BillInquiryResponse.A2AResponse.Body.Bill.SubBill.HisBill> items;

    public BillHistoryGroup() {
        this.message = "";
        this.items = new ArrayList();
    }
}
