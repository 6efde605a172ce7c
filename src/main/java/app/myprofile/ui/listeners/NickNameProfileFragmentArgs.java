/*
 * Holds the single required nickName argument of the nickname profile screen and rebuilds it from
 * that screen's argument Bundle. fromBundle rejects both a missing key and a null string, so every
 * instance has a non-null nickName.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class NickNameProfileFragmentArgs implements NavArgs {
    public final String nickName;

    /**
     * A null nickName throws through checkNotNullParameter with the parameter name.
     */
    public NickNameProfileFragmentArgs(String nickName) {
        if (nickName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "nickName");
            throw null;
        }
        this.nickName = nickName;
    }

    public static final NickNameProfileFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set before reading, so the Bundle unmarshals with this class's
        // loader.
        bundle.setClassLoader(NickNameProfileFragmentArgs.class.getClassLoader());

        String nickName;
        if (bundle.containsKey("nickName")) {
            // A present key holding null is reported separately from a missing key, each with its
            // own IllegalArgumentException message.
            nickName = bundle.getString("nickName");
            if (nickName == null) {
                throw new IllegalArgumentException("Argument \"nickName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"nickName\" is missing and does not have an android:defaultValue");
        }

        return new NickNameProfileFragmentArgs(nickName);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NickNameProfileFragmentArgs) {
                NickNameProfileFragmentArgs nickNameProfileFragmentArgs = (NickNameProfileFragmentArgs) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.nickName, (Object) nickNameProfileFragmentArgs.nickName)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.nickName;
        // The hash equals the nickName's own hash, so for "a" it is 97, consistent with equals
        // comparing only nickName.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NickNameProfileFragmentArgs(nickName=");
        sb.append(this.nickName);
        sb.append(")");
        return sb.toString();
    }
}
