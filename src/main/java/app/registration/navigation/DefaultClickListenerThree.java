/*
 * Click handler that ignores every click; callers reuse the single INSTANCE instead of creating
 * new ones.
 */
package app.registration.navigation;

import android.view.View;

public final class DefaultClickListenerThree implements View.OnClickListener {
    public static final DefaultClickListenerThree INSTANCE = new DefaultClickListenerThree();

    @Override
    public final void onClick(View it) {
    }
}
