/*
 * Glide target that receives the decoded avatar Bitmap at the width and height passed in and
 * pushes it to three places: the fragment's view model, the cached session profile and the avatar
 * ImageView. onLoadCleared does nothing, because no Drawable is held that would need releasing.
 */
package app.myprofile.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

import app.ResourceIds;
import unnamed.SessionHolder;

public final class AvatarImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final MyProfileFragment.ActivityResultHandler resultHandler;

    public AvatarImageTarget(MyProfileFragment.ActivityResultHandler activityResultHandler, int i, int i2) {
        // Width and height go to CustomTarget as the size Glide loads the image at.
        super(i, i2);
        this.resultHandler = activityResultHandler;
    }

    // Stores the loaded avatar in the view model and the session profile, then shows it
    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition bVar) {
        Bitmap bitmap = (Bitmap) obj;
        // A null resource is rejected through Kotlin's null-parameter check, which throws before
        // anything is stored.
        if (bitmap == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        this.resultHandler.fragment.getViewModel().avatarBitmap = app.util.ViewUtils.bitmapToString(bitmap);
        SessionHolder session = SessionHolder.EMPTY;
        // The session profile may not be loaded yet; then only the view model and the ImageView
        // get the image.
        CustProfile custProfile = SessionHolder.profileStore.getProfile();
        if (custProfile != null) {
            custProfile.setFaceImage(app.util.ViewUtils.bitmapToString(bitmap));
        }
        View view = this.resultHandler.fragment.getView();
        // getView is null after the fragment's view is destroyed, and in that case the on-screen
        // update is skipped.
        ImageView imageView = view != null ? (ImageView) view.findViewById(ResourceIds.mMyProfileAvatar) : null;
        if (imageView != null) {
            app.util.ViewUtils.loadImage(imageView, app.util.ViewUtils.bitmapToString(bitmap));
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
