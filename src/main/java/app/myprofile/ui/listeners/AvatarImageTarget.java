package app.myprofile.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

import app.ResourceIds;
import unnamed.SessionHolder;

/**
 * Holds the fragment's result handler; the two ints go to the superclass unchanged.
 */
public final class AvatarImageTarget extends e.d.a.o.g.c {
    public final MyProfileFragment.ActivityResultHandler resultHandler;

    public AvatarImageTarget(MyProfileFragment.ActivityResultHandler activityResultHandler, int i, int i2) {
        super(i, i2);
        this.resultHandler = activityResultHandler;
    }

    // Stores the loaded avatar in the view model and the session profile, then shows it
    @Override
    public void a(Object obj, e.d.a.o.h.b bVar) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap throws before any state changes.
        if (bitmap == null) {
            v2.i.b.g.a("resource");
            throw null;
        }
        this.resultHandler.fragment.getViewModel().avatarBitmap = n2.a.a.b.g.i.a(bitmap);
        SessionHolder session = SessionHolder.EMPTY;
        CustProfile custProfile = SessionHolder.profileStore.profile;
        // With no session profile, only the view model and the view get the avatar.
        if (custProfile != null) {
            custProfile.setFaceImage(n2.a.a.b.g.i.a(bitmap));
        }
        View view = this.resultHandler.fragment.getView();
        // If the fragment has no view, the avatar is still stored but nothing is displayed.
        ImageView imageView = view != null ? (ImageView) view.findViewById(ResourceIds.mMyProfileAvatar) : null;
        if (imageView != null) {
            n2.a.a.b.g.i.a(imageView, n2.a.a.b.g.i.a(bitmap));
        }
    }

    @Override
    public void c(Drawable drawable) {
    }
}
