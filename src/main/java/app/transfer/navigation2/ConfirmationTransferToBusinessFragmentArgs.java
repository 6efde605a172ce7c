/*
 * Holds the six string navigation arguments for the business transfer confirmation screen and
 * rebuilds them from an Android Bundle. fromBundle checks each key in a fixed order, then calls
 * the constructor, which checks each value for null again. equals, hashCode and toString compare,
 * hash and print all six fields, so two argument sets with equal strings count as equal. The
 * amounts stay as strings and are never parsed or checked here.
 */
package app.transfer.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.OutlineSupport;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationTransferToBusinessFragmentArgs implements NavArgs {
    /**
     * Each field is non-null once built, because the constructor throws if any argument is null.
     */
    public final String businessEntityId;
    public final String alias;
    public final String amount;
    public final String fees;
    public final String totalAmount;
    public final String srvId;

    public ConfirmationTransferToBusinessFragmentArgs(String businessEntityId, String alias, String amount, String fees,
                                                      String totalAmount, String srvId) {
        // Values are checked in declaration order, and the first null one throws. The names passed
        // to the check follow the bundle key spelling for businessEntityID and srvID, not the
        // field names.
        if (null != businessEntityId) {
            if (null != alias) {
                if (null != amount) {
                    if (null != fees) {
                        if (null != totalAmount) {
                            if (null != srvId) {
                                this.businessEntityId = businessEntityId;
                                this.alias = alias;
                                this.amount = amount;
                                this.fees = fees;
                                this.totalAmount = totalAmount;
                                this.srvId = srvId;
                                return;
                            } else {
                                Intrinsics.checkNotNullParameter(null, "srvID");
                                throw null;
                            }
                        } else {
                            Intrinsics.checkNotNullParameter(null, "totalAmount");
                            throw null;
                        }
                    } else {
                        Intrinsics.checkNotNullParameter(null, "fees");
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(null, "amount");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "alias");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "businessEntityID");
            throw null;
        }
    }

    /**
     * Each key is checked in turn: businessEntityID, alias, amount, fees, total_amount, srvID. The
     * first problem stops the method with an IllegalArgumentException, and a later fault is never
     * reported. For example, a bundle whose fees key holds null throws the fees null message even
     * if srvID is missing as well.
     */
    public static final ConfirmationTransferToBusinessFragmentArgs fromBundle(Bundle bundle) {
        if (null != bundle) {
            // key is reused for each lookup, so it always names the argument that is currently
            // being read.
            String key = "businessEntityID";
            // Only this first lookup goes through OutlineSupport.containsKey, with this class
            // passed in; the later keys call Bundle.containsKey directly.
            if (OutlineSupport.containsKey(ConfirmationTransferToBusinessFragmentArgs.class, bundle, key)) {
                String businessEntityId = bundle.getString(key);
                // A key that is present but maps to null gets a different message from a key that
                // is absent, so a maintainer can tell the two cases apart.
                if (null != businessEntityId) {
                    key = "alias";
                    if (bundle.containsKey(key)) {
                        String alias = bundle.getString(key);
                        if (null != alias) {
                            key = "amount";
                            if (bundle.containsKey(key)) {
                                String amount = bundle.getString(key);
                                if (null != amount) {
                                    key = "fees";
                                    if (bundle.containsKey(key)) {
                                        String fees = bundle.getString(key);
                                        if (null != fees) {
                                            // The bundle key is total_amount, while the field and
                                            // constructor parameter are named totalAmount.
                                            key = "total_amount";
                                            if (bundle.containsKey(key)) {
                                                String totalAmount = bundle.getString(key);
                                                if (null != totalAmount) {
                                                    key = "srvID";
                                                    if (bundle.containsKey(key)) {
                                                        String srvId = bundle.getString(key);
                                                        if (null != srvId) {
                                                            return new ConfirmationTransferToBusinessFragmentArgs(businessEntityId, alias, amount, fees,
                                                                    totalAmount, srvId);
                                                        } else {
                                                            throw new IllegalArgumentException("Argument \"srvID\" is marked as non-null but was passed a null value.");
                                                        }
                                                    } else {
                                                        throw new IllegalArgumentException("Required argument \"srvID\" is missing and does not have an android:defaultValue");
                                                    }
                                                } else {
                                                    throw new IllegalArgumentException("Argument \"total_amount\" is marked as non-null but was passed a null value.");
                                                }
                                            } else {
                                                throw new IllegalArgumentException("Required argument \"total_amount\" is missing and does not have an android:defaultValue");
                                            }
                                        } else {
                                            throw new IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("Required argument \"fees\" is missing and does not have an android:defaultValue");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
                            }
                        } else {
                            throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"businessEntityID\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"businessEntityID\" is missing and does not have an android:defaultValue");
            }
        } else {
            // A null bundle is rejected before any key is read.
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // If other is this same instance, the method returns true at once; otherwise other must be
        // this class and all six fields must match.
        if (this != other) {
            if (other instanceof ConfirmationTransferToBusinessFragmentArgs) {
                ConfirmationTransferToBusinessFragmentArgs args = (ConfirmationTransferToBusinessFragmentArgs) other;
                // Intrinsics.areEqual compares two nulls as equal and otherwise uses equals, so
                // the comparison does not throw on a null field.
                if (Intrinsics.areEqual((Object) this.businessEntityId, (Object) args.businessEntityId)
                        && Intrinsics.areEqual((Object) this.alias, (Object) args.alias)
                        && Intrinsics.areEqual((Object) this.amount, (Object) args.amount)
                        && Intrinsics.areEqual((Object) this.fees, (Object) args.fees)
                        && Intrinsics.areEqual((Object) this.totalAmount, (Object) args.totalAmount)
                        && Intrinsics.areEqual((Object) this.srvId, (Object) args.srvId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The result is ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, where h1 to h6 are the field
        // hashes in declaration order and a null field counts as 0. For example, if only srvId has
        // a nonzero hash, 97 as for "a", the result is 97. If only businessEntityId hashes to 97,
        // the result is 97*28629151 = 2777027647, which wraps in int arithmetic to -1517939649.
        String value = this.businessEntityId;
        int part = 0;
        int result;
        if (null != value) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        String aliasValue = this.alias;
        if (null != aliasValue) {
            part = aliasValue.hashCode();
        }

        // part serves as the running total from here on, so each step adds the next field's hash
        // only when that field is non-null.
        result = (result + part) * 31;
        part = result;
        String amountValue = this.amount;
        if (null != amountValue) {
            part = result + amountValue.hashCode();
        }

        result = part * 31;
        String other = this.fees;
        part = result;
        if (null != other) {
            part = result + other.hashCode();
        }

        result = part * 31;
        other = this.totalAmount;
        part = result;
        if (null != other) {
            part = result + other.hashCode();
        }

        result = part * 31;
        value = this.srvId;
        part = result;
        if (null != value) {
            part = result + value.hashCode();
        }

        return part;
    }

    @Override
    public String toString() {
        // The labels use the bundle key spelling for businessEntityID and srvID but the field name
        // for totalAmount. srvId and the closing parenthesis are added through
        // OutlineSupport.appendAndBuild.
        return OutlineSupport.appendAndBuild(OutlineSupport.newBuilder("ConfirmationTransferToBusinessFragmentArgs(businessEntityID=")
                .append(this.businessEntityId)
                .append(", alias=")
                .append(this.alias)
                .append(", amount=")
                .append(this.amount)
                .append(", fees=")
                .append(this.fees)
                .append(", totalAmount=")
                .append(this.totalAmount)
                .append(", srvID="), this.srvId, ")");
    }
}
