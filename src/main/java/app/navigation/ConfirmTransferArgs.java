/*
 * Holds the eleven arguments of the transfer-to-merchant confirmation screen in final fields and
 * builds them from a navigation Bundle. fromBundle reads each key in a fixed order and stops at
 * the first missing key, null string or null model with IllegalArgumentException, then passes the
 * values to the constructor, which checks the non-null arguments again. equals and hashCode both
 * cover all eleven fields, so they agree: objects that compare equal also hash alike.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.qrcode.model.QRCodeModel;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTransferArgs implements NavArgs {
    @NotNull
    public final String merchantId;
    @NotNull
    public final String extraData;
    /**
     * The three boolean arguments only need their key present, because a boolean cannot be null.
     */
    public final boolean isFromQr;
    @NotNull
    public final String alias;
    /**
     * Amount, fees and total are kept as text exactly as passed; nothing here parses them or
     * checks that they are numbers.
     */
    @NotNull
    public final String amount;
    @NotNull
    public final String fees;
    /**
     * Stored under the bundle key "total_amount".
     */
    @NotNull
    public final String totalAmount;
    /**
     * Stored under the bundle key "srvID".
     */
    @NotNull
    public final String srvId;
    /**
     * Stored under the bundle key "p2PQR".
     */
    public final boolean p2pQr;
    public final boolean isAlias;
    @NotNull
    public final QRCodeModel qrModel;

    public ConfirmTransferArgs(@NotNull String merchantId, @NotNull String extraData,
            boolean isFromQr, @NotNull String alias, @NotNull String amount,
            @NotNull String fees, @NotNull String totalAmount,
            @NotNull String srvId, boolean p2pQr, boolean isAlias, @NotNull QRCodeModel qrModel) {
        // Each check throws through the Kotlin helper, naming the argument, before any field is
        // assigned, so no field ever holds null.
        if (merchantId == null) {
            Intrinsics.checkNotNullParameter(null, "merchantID");
            throw null;
        }

        if (extraData == null) {
            Intrinsics.checkNotNullParameter(null, "extraData");
            throw null;
        }

        if (alias == null) {
            Intrinsics.checkNotNullParameter(null, "alias");
            throw null;
        }

        if (amount == null) {
            Intrinsics.checkNotNullParameter(null, "amount");
            throw null;
        }

        if (fees == null) {
            Intrinsics.checkNotNullParameter(null, "fees");
            throw null;
        }

        if (totalAmount == null) {
            Intrinsics.checkNotNullParameter(null, "totalAmount");
            throw null;
        }

        if (srvId == null) {
            Intrinsics.checkNotNullParameter(null, "srvID");
            throw null;
        }

        if (qrModel == null) {
            Intrinsics.checkNotNullParameter(null, "qrModel");
            throw null;
        }

        this.merchantId = merchantId;
        this.extraData = extraData;
        this.isFromQr = isFromQr;
        this.alias = alias;
        this.amount = amount;
        this.fees = fees;
        this.totalAmount = totalAmount;
        this.srvId = srvId;
        this.p2pQr = p2pQr;
        this.isAlias = isAlias;
        this.qrModel = qrModel;
    }

    // Reads the navigation arguments, failing on any missing or null value.
    @NotNull
    public static final ConfirmTransferArgs fromBundle(@NotNull Bundle bundle) {
        // A null bundle fails in the Kotlin check, which names "bundle".
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Set before the first read, because a parceled Bundle unpacks its contents on first
        // access with the loader it holds; the QRCodeModel value needs the app's classes to load.
        bundle.setClassLoader(ConfirmTransferArgs.class.getClassLoader());
        // containsKey separates a missing key from one mapped to null. For example, a bundle
        // holding "merchantID" mapped to null passes this test and then fails the null check below
        // with the "marked as non-null" message.
        if (!bundle.containsKey("merchantID")) {
            throw new IllegalArgumentException("Required argument \"merchantID\" is missing and does not have an android:defaultValue");
        }
        String merchantId = bundle.getString("merchantID");
        if (merchantId == null) {
            throw new IllegalArgumentException("Argument \"merchantID\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("extraData")) {
            throw new IllegalArgumentException("Required argument \"extraData\" is missing and does not have an android:defaultValue");
        }
        String extraData = bundle.getString("extraData");
        if (extraData == null) {
            throw new IllegalArgumentException("Argument \"extraData\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("isFromQr")) {
            throw new IllegalArgumentException("Required argument \"isFromQr\" is missing and does not have an android:defaultValue");
        }
        // getBoolean returns false when the key holds a value of another type, so for isFromQr,
        // p2PQR and isAlias only the key's presence is enforced.
        boolean isFromQr = bundle.getBoolean("isFromQr");
        if (!bundle.containsKey("alias")) {
            throw new IllegalArgumentException("Required argument \"alias\" is missing and does not have an android:defaultValue");
        }
        String alias = bundle.getString("alias");
        if (alias == null) {
            throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("amount")) {
            throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        String amount = bundle.getString("amount");
        if (amount == null) {
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("fees")) {
            throw new IllegalArgumentException("Required argument \"fees\" is missing and does not have an android:defaultValue");
        }
        String fees = bundle.getString("fees");
        if (fees == null) {
            throw new IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.");
        }
        // The key is "total_amount", although the field is totalAmount.
        if (!bundle.containsKey("total_amount")) {
            throw new IllegalArgumentException("Required argument \"total_amount\" is missing and does not have an android:defaultValue");
        }
        String totalAmount = bundle.getString("total_amount");
        if (totalAmount == null) {
            throw new IllegalArgumentException("Argument \"total_amount\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("srvID")) {
            throw new IllegalArgumentException("Required argument \"srvID\" is missing and does not have an android:defaultValue");
        }
        String srvId = bundle.getString("srvID");
        if (srvId == null) {
            throw new IllegalArgumentException("Argument \"srvID\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("p2PQR")) {
            throw new IllegalArgumentException("Required argument \"p2PQR\" is missing and does not have an android:defaultValue");
        }
        boolean p2pQr = bundle.getBoolean("p2PQR");
        if (!bundle.containsKey("isAlias")) {
            throw new IllegalArgumentException("Required argument \"isAlias\" is missing and does not have an android:defaultValue");
        }
        boolean isAlias = bundle.getBoolean("isAlias");
        if (!bundle.containsKey("qrModel")) {
            throw new IllegalArgumentException("Required argument \"qrModel\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on the QRCodeModel class, so it gives the same outcome on every
        // call. A class implementing neither interface would make every bundle fail here, even
        // with a value present.
        if (!Parcelable.class.isAssignableFrom(QRCodeModel.class)
                && !Serializable.class.isAssignableFrom(QRCodeModel.class)) {
            throw new UnsupportedOperationException(QRCodeModel.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A stored value of another type makes this cast throw ClassCastException instead of one
        // of the argument messages.
        QRCodeModel qrModel = (QRCodeModel) bundle.get("qrModel");
        if (qrModel == null) {
            throw new IllegalArgumentException("Argument \"qrModel\" is marked as non-null but was passed a null value.");
        }
        // Every value is already non-null here, so the constructor's checks pass.
        return new ConfirmTransferArgs(merchantId, extraData, isFromQr, alias, amount, fees,
                totalAmount, srvId, p2pQr, isAlias, qrModel);
    }

    @NotNull
    @Override
    public String toString() {
        // Produces text of the form ConfirmationTransferToMerchantFragmentArgs(merchantID=…, …,
        // qrModel=…), using the key spelling for merchantID, srvID and p2PQR. totalAmount keeps
        // its field spelling, and booleans print as true or false.
        return new StringBuilder().append("ConfirmationTransferToMerchantFragmentArgs(merchantID=").append(this.merchantId)
                .append(", extraData=").append(this.extraData).append(", isFromQr=").append(this.isFromQr)
                .append(", alias=").append(this.alias).append(", amount=").append(this.amount)
                .append(", fees=").append(this.fees).append(", totalAmount=").append(this.totalAmount)
                .append(", srvID=").append(this.srvId).append(", p2PQR=").append(this.p2pQr)
                .append(", isAlias=").append(this.isAlias).append(", qrModel=").append(this.qrModel).append(")")
                .toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the factor 31. Each step adds one field's
        // hash to the running value and multiplies by 31, and qrModel's hash is added last without
        // a multiply. With every string and qrModel hash 0 and only p2pQr true, the value is
        // (0+1)*31 = 31 after p2pQr and 31*31 = 961 after isAlias. Booleans count as 1 or 0, and
        // int overflow wraps silently.
        int result = (this.merchantId != null ? this.merchantId.hashCode() : 0) * 31;
        result = (result + (this.extraData != null ? this.extraData.hashCode() : 0)) * 31;
        result = (result + (this.isFromQr ? 1 : 0)) * 31;
        result = (result + (this.alias != null ? this.alias.hashCode() : 0)) * 31;
        result = (result + (this.amount != null ? this.amount.hashCode() : 0)) * 31;
        result = (result + (this.fees != null ? this.fees.hashCode() : 0)) * 31;
        result = (result + (this.totalAmount != null ? this.totalAmount.hashCode() : 0)) * 31;
        result = (result + (this.srvId != null ? this.srvId.hashCode() : 0)) * 31;
        result = (result + (this.p2pQr ? 1 : 0)) * 31;
        result = (result + (this.isAlias ? 1 : 0)) * 31;
        return result + (this.qrModel != null ? this.qrModel.hashCode() : 0);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        // The same reference returns true at once. Otherwise the other object must be a
        // ConfirmTransferArgs whose eleven fields all match: areEqual compares objects by equals,
        // and booleans are compared directly.
        if (this != o) {
            if (o instanceof ConfirmTransferArgs) {
                ConfirmTransferArgs other = (ConfirmTransferArgs) o;
                if (Intrinsics.areEqual((Object) this.merchantId, (Object) other.merchantId) && Intrinsics.areEqual((Object) this.extraData, (Object) other.extraData) && this.isFromQr == other.isFromQr && Intrinsics.areEqual((Object) this.alias, (Object) other.alias) && Intrinsics.areEqual((Object) this.amount, (Object) other.amount) && Intrinsics.areEqual((Object) this.fees, (Object) other.fees) && Intrinsics.areEqual((Object) this.totalAmount, (Object) other.totalAmount) && Intrinsics.areEqual((Object) this.srvId, (Object) other.srvId) && this.p2pQr == other.p2pQr && this.isAlias == other.isAlias && Intrinsics.areEqual(this.qrModel, other.qrModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
