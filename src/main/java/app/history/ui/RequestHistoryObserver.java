/*
 * onChanged turns each RequestMoneyResult into screen state: Loading toggles the progress bar,
 * Success builds the row list, Failure offers a retry that calls listRtpTransactions again, and
 * GuestMode shows the guest alert.
 */
package app.history.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import app.history.mapper.TransactionResults.RequestMoneyResult;
import app.model.ResultPair;
import app.util.ViewUtils;

/**
 * Follows the request history's reply: the rows, grouped under a header per day in the reply's
 * order (code 1 the day, 3 an outward payment, 2 any other), go to the view model's transaction
 * list; a failure offers to ask again.
 */
public final class RequestHistoryObserver implements Observer<RequestMoneyResult> {
    public final RequestHistoryFragment fragment;
    public final View view;

    public RequestHistoryObserver(RequestHistoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(RequestMoneyResult result) {
        fragment.showProgress(result == RequestMoneyResult.Loading.INSTANCE);
        if (result instanceof RequestMoneyResult.Success) {
            List<TrxDetail> details = ((RequestMoneyResult.Success) result).getResponse().getA2AResponse()
                    .getBody().getListRTPTransactionsResult().getTrxDetails();
            ArrayList<ResultPair> rows = new ArrayList<>();
            // day holds the last header's date; a header is added whenever a row's formatted date
            // differs from it, so only back-to-back rows share a header, e.g. dates A, A, B, A
            // give header A, two rows, header B, a row, header A, a row.
            String day = null;
            for (TrxDetail detail : details) {
                String date = ViewUtils.formatDate(ViewUtils.parseDate(detail.getTransactionDate()));
                if (!date.equals(day)) {
                    day = date;
                    rows.add(new ResultPair(1, date));
                }
                // Comparing from the literal "O" keeps a null direction from throwing; such a row
                // gets code 2.
                rows.add(new ResultPair("O".equals(detail.getPaymentDirection()) ? 3 : 2, detail));
            }
            // The finished list is set in one step, so observers receive every row at once.
            fragment.getViewModel().getTransactionList().setValue(rows);
        } else if (result instanceof RequestMoneyResult.Failure) {
            fragment.mapPayError(v -> fragment.getViewModel().listRtpTransactions(),
                    ((RequestMoneyResult.Failure) result).getThrowable());
        } else if (result instanceof RequestMoneyResult.GuestMode) {
            fragment.showGuestModeAlert();
        }
    }
}
