/*
 * Forwards each checked-state change to a Kotlin Function1 as a boxed Boolean, ignoring which
 * button changed and discarding the function's return value.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 listener;

    public CheckedChangeListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.listener.invoke(Boolean.valueOf(isChecked));
    }
}
