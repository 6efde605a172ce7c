/*
 * Click listener with an empty onClick; INSTANCE is the one shared object, since it holds no
 * state.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class NoOpClickListener32 implements View.OnClickListener {
    public static final NoOpClickListener32 INSTANCE = new NoOpClickListener32();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
