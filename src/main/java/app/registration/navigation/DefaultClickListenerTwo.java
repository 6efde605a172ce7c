/*
 * Click handler with an empty body; its shared INSTANCE serves wherever a listener is needed that
 * does nothing.
 */
package app.registration.navigation;

import android.view.View;

public final class DefaultClickListenerTwo implements View.OnClickListener {
    public static final DefaultClickListenerTwo INSTANCE = new DefaultClickListenerTwo();

    @Override
    public final void onClick(View it) {
    }
}
