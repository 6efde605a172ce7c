package app.billing.request;

import java.util.ArrayList;

/**
 * One day of a bill's payment history: the formatted date and that day's payments. Both fields
 * start non-null: an empty date and an empty list.
 */
public final class BillHistoryGroup {
    public String date;
    public ArrayList<BillInquiryResponse.A2AResponse.Body.Bill.SubBill.HisBill> items;

    public BillHistoryGroup() {
        this.date = "";
        this.items = new ArrayList();
    }

    /** The group's heading, its date. */
    public String getTitle() {
        return date;
    }

    /** The day's payments. */
    public ArrayList<BillInquiryResponse.A2AResponse.Body.Bill.SubBill.HisBill> getHistory() {
        return items;
    }
}
