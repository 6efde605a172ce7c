/*
 * Click handler for one row of BillerSrvTypeAdapter. It keeps the row position given at
 * construction and, on click, reports that position with an empty string through onItemSelected2.
 */
package app.mimevo.adapter;

import android.view.View;

import com.a2a.madfooatcom.callback.AdapterOnClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidItemClickListener implements View.OnClickListener {
  public final int position;
  public final BillerSrvTypeAdapter adapter;

  public PrepaidItemClickListener(BillerSrvTypeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    AdapterOnClickListener listener = this.adapter.clickListener;
    // If the adapter's clickListener was never set, this throws an uninitialized-property
    // exception naming adapterOnClickListener.
    if (listener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapterOnClickListener");
      throw null;
    } else {
      listener.onItemSelected2(this.position, "");
    }
  }
}
