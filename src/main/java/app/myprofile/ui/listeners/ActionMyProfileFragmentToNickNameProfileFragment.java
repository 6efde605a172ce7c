/*
 * Navigation action from the my-profile screen to the nickname screen that carries one non-null
 * nickName under the key "nickName". Two instances are equal exactly when their nicknames are
 * equal.
 */
package app.myprofile.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.a2a.madfooatcom.R;

/**
 * The type Action my profile fragment to nick name profile fragment.
 */
public final class ActionMyProfileFragmentToNickNameProfileFragment implements NavDirections {

    public final String nickName;

    /**
     * Instantiates a new Action my profile fragment to nick name profile fragment.
     *
     * @param nickName the nick name
     */
    public ActionMyProfileFragmentToNickNameProfileFragment(String nickName) {
        // A null nickName fails here with the Kotlin runtime's null-parameter error naming it; the
        // throw only ends the path so the final field stays unassigned.
        if (nickName != null) {
            this.nickName = nickName;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "nickName");
            throw null;
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A new Bundle is built per call, holding just this one string.
        result.putString("nickName", this.nickName);
        return result;
    }

    @Override
    public int getActionId() {
        // The NavController looks this id up from the current destination to find the target
        // screen.
        return R.id.action_myProfileFragment_to_nickNameProfileFragment;
    }

    @Override
    public String toString() {
        return "ActionMyProfileFragmentToNickNameProfileFragment(nickName=" + this.nickName + ")";
    }

    @Override
    public int hashCode() {
        String nickName = this.nickName;
        // Same as the nickname's own hash, so for example "ab" gives 97*31+98 = 3105.
        return nickName != null ? nickName.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The instanceof check limits equality to this exact class.
            if (other instanceof ActionMyProfileFragmentToNickNameProfileFragment) {
                ActionMyProfileFragmentToNickNameProfileFragment that = (ActionMyProfileFragmentToNickNameProfileFragment) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.nickName, (Object) that.nickName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
