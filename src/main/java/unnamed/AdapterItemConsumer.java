/*
 * Rx consumer that turns a click event on a beneficiary row into a call on the adapter's click
 * listener. It passes the row position and, as a string, the id of the row's edit image (variant
 * 0) or delete image (variant 1). The listener is read from the adapter on each event, so one set
 * after construction is still used.
 */
package unnamed;

import com.a2a.madfooatcom.callback.AdapterOnClickListener;

import app.beneficiaries.listeners.BeneficiariesAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemConsumer<T> implements io.reactivex.functions.Consumer {
    // Selects which of the two actions this instance performs.
    public final int variant;
    public final int position;
    public final Object adapter;
    public final Object holder;

    public AdapterItemConsumer(int i, int i2, Object obj, Object obj2) {
        this.variant = i;
        this.position = i2;
        this.adapter = obj;
        this.holder = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast means the stream must emit Unit; anything else fails with a
                // ClassCastException before the listener is reached.
                Unit event = (Unit) obj;
                AdapterOnClickListener listener = ((BeneficiariesAdapter) this.adapter).getOnClickListener();
                if (listener != null) {
                    // The view id is sent as text, so an edit image id of 42 reaches the listener
                    // as "42".
                    listener.onItemSelected(this.position, String.valueOf(((BeneficiariesAdapter.BeneficiaryViewHolder) this.holder).getEditImage().getId()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterOnClickListener");
                    throw null;
                }
                return;
            case 1:
                Unit event2 = (Unit) obj;
                AdapterOnClickListener listener2 = ((BeneficiariesAdapter) this.adapter).getOnClickListener();
                if (listener2 != null) {
                    listener2.onItemSelected(this.position, String.valueOf(((BeneficiariesAdapter.BeneficiaryViewHolder) this.holder).getDeleteImage().getId()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterOnClickListener");
                    throw null;
                }
                return;
            // Any variant other than 0 or 1 ends in a NullPointerException from throw null.
            default:
                throw null;
        }
    }
}
