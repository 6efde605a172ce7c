/*
 * Caches the image, title and details views of one tutorial row, so binding can set them without
 * repeated lookups. TutorialAdapter creates one holder per inflated row and writes page data into
 * these fields.
 */
package app.ui.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.R;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView screenNameView;
    public TextView screenDetailsView;

    public TutorialViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
        // Each lookup is null-checked, so a row layout missing any of these ids fails when the
        // holder is built, not at bind time.
        this.imageView = (ImageView) view.findViewById(R.id.mImageTutorialRow);
        Intrinsics.checkExpressionValueIsNotNull(this.imageView, "v.findViewById(R.id.mImageTutorialRow)");
        this.screenNameView = (TextView) view.findViewById(R.id.mScreenNameTutorialRow);
        Intrinsics.checkExpressionValueIsNotNull(this.screenNameView, "v.findViewById(R.id.mScreenNameTutorialRow)");
        this.screenDetailsView = (TextView) view.findViewById(R.id.mScreenDetailsTutorialRow);
        Intrinsics.checkExpressionValueIsNotNull(this.screenDetailsView, "v.findViewById(R.id.mScreenDetailsTutorialRow)");
    }
}
