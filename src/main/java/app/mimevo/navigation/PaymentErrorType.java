package app.mimevo.navigation;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class PaymentErrorType implements View.OnClickListener {

    /**
     * Holds no state, so a single shared instance is enough.
     */
    public static final PaymentErrorType INSTANCE = new PaymentErrorType();
    /** The dismissal of any payment error. */
    public static final PaymentErrorType generic = INSTANCE;
    /** The dismissal of a one-time postpaid payment's error. */
    public static final PaymentErrorType ONE_TIME_POSTPAID = INSTANCE;

    @Override
    public final void onClick(View it) {
    }
}
