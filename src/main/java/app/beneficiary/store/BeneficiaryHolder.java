/*
 * Keeps one beneficiary in a mutable static field that all callers in the process share.
 */
package app.beneficiary.store;

import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary;

public final class BeneficiaryHolder {
    public static Beneficiary selectedBeneficiary;
}
