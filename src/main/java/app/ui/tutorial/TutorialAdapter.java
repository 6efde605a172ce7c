/*
 * Feeds tutorial pages to a RecyclerView. onCreateViewHolder inflates one row layout into a
 * TutorialViewHolder. onBindViewHolder copies the title, description and image of the page at the
 * bound position into that holder's views. The item count is the page list's size, so each bound
 * position indexes the list.
 */
package app.ui.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.tutorial.TutorialActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<TutorialActivity.TutorialPage> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates TutorialViewHolder
        // instances.
        TutorialViewHolder holder = (TutorialViewHolder) viewHolder;
        if (holder != null) {
            holder.screenNameView.setText(items.get(i).getTitleTutorial());
            holder.screenDetailsView.setText(items.get(i).getDescriptionTutorial());
            holder.imageView.setImageResource(items.get(i).getImageRes());
            items.size();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // attachToRoot is false because RecyclerView adds the row itself. Passing the parent
            // still lets the row's layout params resolve.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_tutorial_adapter, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…l_adapter, parent, false)");
            return new TutorialViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null context or list throws before any field is set; the list is stored as given, not
     * copied.
     */
    public TutorialAdapter(Context context2, List<TutorialActivity.TutorialPage> list) {
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (list != null) {
            this.context = context2;
            this.items = list;
        } else {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
    }
}
