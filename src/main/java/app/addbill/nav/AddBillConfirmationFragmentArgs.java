/*
 * Holds the five values handed to the bill confirmation screen: nickname, reference number,
 * category, enm and the biller service type. A caller can build it directly, and the constructor
 * rejects any null. It can also be rebuilt from a Bundle with fromBundle, which requires every key
 * to be present with a non-null value and then calls the same constructor. Instances never change
 * after construction. They compare, hash and print by all five fields, so two instances holding
 * equal values are interchangeable.
 */
package app.addbill.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;
import com.a2a.madfooatcom.efawateercom.model.Category;
import com.a2a.madfooatcom.efawateercom.model.Enum;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AddBillConfirmationFragmentArgs implements NavArgs {
    public final String nickname;

    public final String referenceNumber;

    public final Category category;

    public final Enum enm;

    /**
     * This field is read back from the Bundle key Biller_srv_type, not from a key spelled like the
     * field's name.
     */
    public final BillerSrvType BillerSrvType;

    /** The service type chosen in step three, as the confirmation screen reads it. */
    public BillerSrvType getBillerSrvType() {
        return BillerSrvType;
    }

    public AddBillConfirmationFragmentArgs(String nickname, String referenceNumber,
            Category category, Enum enm, BillerSrvType BillerSrvType) {
        // Each null check passes the null to the Kotlin runtime check, which throws an exception
        // naming the parameter. The throw null that follows only closes the branch and is never
        // reached.
        if (nickname == null) {
            Intrinsics.checkNotNullParameter(null, "nickname");
            throw null;
        }
        if (referenceNumber == null) {
            Intrinsics.checkNotNullParameter(null, "referenceNumber");
            throw null;
        }
        if (category == null) {
            Intrinsics.checkNotNullParameter(null, "category");
            throw null;
        }
        if (enm == null) {
            Intrinsics.checkNotNullParameter(null, "enm");
            throw null;
        }
        if (BillerSrvType == null) {
            Intrinsics.checkNotNullParameter(null, "BillerSrvType");
            throw null;
        }
        this.nickname = nickname;
        this.referenceNumber = referenceNumber;
        this.category = category;
        this.enm = enm;
        this.BillerSrvType = BillerSrvType;
    }

    /**
     * Keys are read in a fixed order: nickname, referenceNumber, category, enm, Biller_srv_type.
     * The first key that is absent or holds null stops the read with an IllegalArgumentException
     * naming that key. A Bundle missing both nickname and category therefore reports only
     * nickname.
     */
    public static final AddBillConfirmationFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        String nickname;
        String referenceNumber;
        Category category;
        Enum enm;
        BillerSrvType BillerSrvType;
        // The class's own loader is set on the Bundle so that stored Parcelable or Serializable
        // model objects can be restored. The default loader may fail to find the app's classes
        // when the Bundle is unpacked.
        bundle.setClassLoader(AddBillConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("nickname")) {
            nickname = bundle.getString("nickname");
            // A key that is present but mapped to null is rejected just like a missing key.
            if (nickname == null) {
                throw new IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("referenceNumber")) {
            referenceNumber = bundle.getString("referenceNumber");
            if (referenceNumber == null) {
                throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"referenceNumber\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("category")) {
            // This check depends only on the fixed class Category, so it gives the same answer on
            // every call. If Category were neither Parcelable nor Serializable, even a present key
            // would end in UnsupportedOperationException. The stored value is then cast, so a
            // value of another type under this key throws ClassCastException.
            if (Parcelable.class.isAssignableFrom(Category.class) || Serializable.class.isAssignableFrom(Category.class)) {
                category = (Category) bundle.get("category");
                if (category == null) {
                    throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("enm")) {
            if (Parcelable.class.isAssignableFrom(Enum.class) || Serializable.class.isAssignableFrom(Enum.class)) {
                enm = (Enum) bundle.get("enm");
                if (enm == null) {
                    throw new IllegalArgumentException("Argument \"enm\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Enum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"enm\" is missing and does not have an android:defaultValue");
        }
        // The key here is Biller_srv_type, while the field and the constructor parameter are named
        // BillerSrvType. Code that fills the Bundle by hand must use this key.
        if (bundle.containsKey("Biller_srv_type")) {
            if (Parcelable.class.isAssignableFrom(BillerSrvType.class) || Serializable.class.isAssignableFrom(BillerSrvType.class)) {
                BillerSrvType = (BillerSrvType) bundle.get("Biller_srv_type");
                if (BillerSrvType == null) {
                    throw new IllegalArgumentException("Argument \"Biller_srv_type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(BillerSrvType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"Biller_srv_type\" is missing and does not have an android:defaultValue");
        }
        // Every value reaching this line has passed its null check, so the constructor's own
        // checks cannot fail.
        return new AddBillConfirmationFragmentArgs(nickname, referenceNumber, category, enm, BillerSrvType);
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference returns true at once. Otherwise, other must be an
        // AddBillConfirmationFragmentArgs whose five fields each match under null-safe equality. A
        // different type or any single mismatch returns false.
        if (this != other) {
            if (other instanceof AddBillConfirmationFragmentArgs) {
                AddBillConfirmationFragmentArgs otherAddBillConfirmationFragmentArgs = (AddBillConfirmationFragmentArgs) other;
                if (Intrinsics.areEqual((Object) this.nickname, (Object) otherAddBillConfirmationFragmentArgs.nickname)
                        && Intrinsics.areEqual((Object) this.referenceNumber, (Object) otherAddBillConfirmationFragmentArgs.referenceNumber)
                        && Intrinsics.areEqual(this.category, otherAddBillConfirmationFragmentArgs.category)
                        && Intrinsics.areEqual(this.enm, otherAddBillConfirmationFragmentArgs.enm)
                        && Intrinsics.areEqual(this.BillerSrvType, otherAddBillConfirmationFragmentArgs.BillerSrvType)
                   ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode1;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        // The five field hashes are combined in declaration order with multiplier 31, and a null
        // field counts as 0. If every field hash is 1, the running value goes 31, 992, 30783,
        // 954304 and finally 954305. The int arithmetic wraps silently on overflow.
        String str = this.nickname;
        if (str != null) {
            hashCode1 = str.hashCode();
        } else {
            hashCode1 = 0;
        }
        int hashCode = hashCode1 * 31;
        String str2 = this.referenceNumber;
        if (str2 != null) {
            hashCode2 = str2.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 31;
        Category category = this.category;
        if (category != null) {
            hashCode3 = category.hashCode();
        } else {
            hashCode3 = 0;
        }
        int i2 = (hashCode + hashCode3) * 31;
        Enum enm = this.enm;
        if (enm != null) {
            hashCode4 = enm.hashCode();
        } else {
            hashCode4 = 0;
        }
        i2 = (i2 + hashCode4) * 31;
        BillerSrvType BillerSrvType = this.BillerSrvType;
        if (BillerSrvType != null) {
            hashCode5 = BillerSrvType.hashCode();
        } else {
            hashCode5 = 0;
        }
        return i2 + hashCode5;
    }

    @Override
    public String toString() {
        // Each field is printed with its name, in declaration order, inside
        // AddBillConfirmationFragmentArgs(...), and each value uses its own toString.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AddBillConfirmationFragmentArgs(nickname=");
        stringBuilder.append(this.nickname);
        stringBuilder.append(", referenceNumber=");
        stringBuilder.append(this.referenceNumber);
        stringBuilder.append(", category=");
        stringBuilder.append(this.category);
        stringBuilder.append(", enm=");
        stringBuilder.append(this.enm);
        stringBuilder.append(", BillerSrvType=");
        stringBuilder.append(this.BillerSrvType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
