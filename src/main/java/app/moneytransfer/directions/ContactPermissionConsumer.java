/*
 * On each RxJava emission, opens the contact picker if the contact permissions in
 * ContactPermissions are already granted; otherwise it requests them from the fragment. Both
 * request branches use request code 4, so the fragment's permission-result callback sees the same
 * code whether or not a rationale applies.
 */
package app.moneytransfer.directions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.locale.PermissionHelper;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class ContactPermissionConsumer<T> implements io.reactivex.functions.Consumer {
    public final MoneyTransferFragment fragment;

    @Override
    public void accept(Object o) {
        MoneyTransferFragment moneyTransferFragment = this.fragment;
        FragmentActivity requireActivity = moneyTransferFragment.requireActivity();
        String[] strArr = ContactPermissions.permissions;
        // Arrays.copyOf passes a copy of the shared permissions array as the varargs argument,
        // leaving the static array untouched.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(requireActivity, Arrays.copyOf(strArr, strArr.length))) {
            // With every permission already granted, the picker opens at once and no request is
            // made.
            PermissionHelper.INSTANCE.pickContact(moneyTransferFragment);
        } else {
            String[] strArr2 = ContactPermissions.permissions;
            // shouldShowRequestPermissionRationale is true when the user denied the request before
            // without blocking further prompts.
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(moneyTransferFragment, Arrays.copyOf(strArr2, strArr2.length))) {
                // Rationale case: request again through a weak reference to the fragment
                Fragment weakTarget = new WeakReference<>(moneyTransferFragment).get();
                // The null check skips the request if the reference yields no fragment.
                if (weakTarget != null) {
                    // Request code 4 is what the fragment's onRequestPermissionsResult receives to
                    // tell this request apart.
                    weakTarget.requestPermissions(ContactPermissions.permissions, 4);
                }
            } else {
                // First-time or no-rationale case: the request goes straight to the fragment with
                // the same code 4.
                moneyTransferFragment.requestPermissions(ContactPermissions.permissions, 4);
            }
        }
    }

    public ContactPermissionConsumer(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }
}
