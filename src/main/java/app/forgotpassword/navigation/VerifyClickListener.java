/*
 * Stateless, so the single shared INSTANCE can serve every view whose taps should be ignored.
 */
package app.forgotpassword.navigation;

import android.view.View;

/* Swallows clicks without doing anything. */
public final class VerifyClickListener implements View.OnClickListener {

    public static final VerifyClickListener INSTANCE = new VerifyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
