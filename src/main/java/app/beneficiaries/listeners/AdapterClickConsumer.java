/*
 * Forwards an Rx click event from a lookup adapter row to that adapter's click listener, passing
 * the row position captured at construction and the adapter's tag.
 */
package app.beneficiaries.listeners;

import com.a2a.madfooatcom.callback.AdapterOnClickListener;

public final class AdapterClickConsumer<T> implements io.reactivex.functions.Consumer {
    public final LookupAdapter holder;
    public final int position;

    public AdapterClickConsumer(LookupAdapter lookupAdapter, int i) {
        this.holder = lookupAdapter;
        this.position = i;
    }

    @Override
    public void accept(Object o) {
        // The emitted value is only cast to Unit and not used further, so only the captured
        // position matters.
        kotlin.Unit event = (kotlin.Unit) o;
        LookupAdapter lookupAdapter = this.holder;
        AdapterOnClickListener adapterOnClickListener = lookupAdapter.getOnClickListener();
        if (adapterOnClickListener != null) {
            adapterOnClickListener.onItemClick(this.position, lookupAdapter.tag);
            return;
        }
        // With no listener set, this throws UninitializedPropertyAccessException, so the line
        // after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterOnClickListener");
        throw null;
    }
}
