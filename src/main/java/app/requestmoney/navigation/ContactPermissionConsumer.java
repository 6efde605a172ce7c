/*
 * On each emission, reads a contact number if the contact permissions are already granted.
 * Otherwise it requests them with request code 10. The answer to the request is delivered to the
 * fragment's permission callback.
 */
package app.requestmoney.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.locale.PermissionHelper;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import permissions.dispatcher.PermissionUtils;

public final class ContactPermissionConsumer implements Consumer<Unit> {
    public final RequestMoneyFragment fragment;

    public ContactPermissionConsumer(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) {
        RequestMoneyFragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = ContactPermissions.permissions;
        // The check gets a copy of the shared permission array, not the array itself.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            helper.getContactNumber(fragment);
        } else {
            String[] rationalePermissions = ContactPermissions.permissions;
            // When a rationale applies, the request goes through a weak reference that is read at
            // once, and it is skipped if the reference returns null.
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(rationalePermissions, rationalePermissions.length))) {
                Fragment weakTarget = (RequestMoneyFragment) new WeakReference<>(fragment).get();
                if (weakTarget != null) {
                    weakTarget.requestPermissions(ContactPermissions.permissions, 10);
                }
            } else {
                // Without a rationale, the same permissions and request code go straight to the
                // fragment.
                fragment.requestPermissions(ContactPermissions.permissions, 10);
            }
        }
    }
}
