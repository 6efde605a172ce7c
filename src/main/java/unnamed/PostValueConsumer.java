/*
 * Feeds bill results from an RxJava stream into the billResultEvent live data of a
 * BillInquiryViewModel3.
 */
package unnamed;

import app.bill.inquiry.BillInquiryViewModel3;
import app.net.rx.BillRepository.BillResult;
import io.reactivex.functions.Consumer;

/**
 * Posts each received bill result to the view model's live data; {@code index} picks the variant.
 */
public final class PostValueConsumer<T> implements Consumer {
    public final int index;
    /**
     * Must be a BillInquiryViewModel3, because accept casts it without checking.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.index) {
            case 0: {
                // postValue is safe from a background thread and delivers on the main thread. If
                // several results arrive before dispatch, only the last one reaches observers.
                BillResult result = (BillResult) value;
                ((BillInquiryViewModel3)this.target).billResultEvent.postValue(result);
                return;
            }
            case 1: {
                BillResult result = (BillResult) value;
                ((BillInquiryViewModel3)this.target).billResultEvent.postValue(result);
                return;
            }
            default: {
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
            }
        }
    }

    public PostValueConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
