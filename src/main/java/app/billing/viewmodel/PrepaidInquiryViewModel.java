/*
 * Holds the state of a prepaid amount screen. The enabled value starts false and is recomputed
 * from the typed amount and a min and max. The result event carries fee results to observers, and
 * DetailsResponseConsumer posts into it. The compositeDisposable gathers subscriptions and is
 * cleared when the view model is cleared.
 */
package app.billing.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.fees.result.FeesRepository;
import app.common.live.SingleLiveEvent;

public final class PrepaidInquiryViewModel extends ViewModel {
    public SingleLiveEvent<FeesRepository.Result> result;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public final MutableLiveData<Boolean> enabled;
    public final FeesRepository feesCalculateUWalletRepository;

    /**
     * Sets enabled to true only when amount is non-empty, is not a lone ".", and parses to a value
     * inside the inclusive range from min to max. With min 1 and max 10, "5" and "10" give true,
     * "10.5" gives false, and ".5" parses as 0.5 and gives false.
     */
    public final void validateAmount(String amount, double min, double max) {
        if (amount == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        }
        boolean notEmpty;
        if (amount.length() > 0) {
            notEmpty = true;
        } else {
            notEmpty = false;
        }

        // A lone "." is not a number yet, so it keeps the amount disabled.
        if (notEmpty && (!kotlin.text.StringsKt.startsWith(amount, ".", false) || amount.length() > 1)) {
            MutableLiveData<Boolean> enabled = this.enabled;
            double value = Double.parseDouble(amount);
            boolean inRange;
            if (value >= min && value <= max) {
                inRange = true;
            } else {
                inRange = false;
            }

            enabled.setValue(inRange);
        } else {
            this.enabled.setValue(false);
        }

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the gathered subscriptions so none of them keep posting to this view model
        // after it is cleared.
        this.compositeDisposable.clear();
    }

    public PrepaidInquiryViewModel() {
        this.feesCalculateUWalletRepository = new FeesRepository();
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // Starts disabled, so the amount stays off until validateAmount first accepts a value.
        this.enabled = new MutableLiveData<>(false);
        this.result = new SingleLiveEvent<>();
    }
}
