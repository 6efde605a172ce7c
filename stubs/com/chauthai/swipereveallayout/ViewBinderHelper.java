// Stand-in for SwipeRevealLayout's ViewBinderHelper (see SwipeRevealLayout): keeps each row's open state by id across view recycling.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Remembers which ids are open. bind gives a (possibly recycled) layout the state of its id;
 * openLayout and closeLayout change the state of an id and of the layout bound to it. With
 * setOpenOnlyOne(true), opening one id closes every other.
 */
public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layoutsById = new HashMap<>();
    private final Map<SwipeRevealLayout, String> idsByLayout = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        String previousId = idsByLayout.remove(layout);
        if (previousId != null && layoutsById.get(previousId) == layout) {
            layoutsById.remove(previousId);
        }
        SwipeRevealLayout previousLayout = layoutsById.put(id, layout);
        if (previousLayout != null && previousLayout != layout) {
            idsByLayout.remove(previousLayout);
            previousLayout.helper = null;
        }
        idsByLayout.put(layout, id);
        layout.helper = null; // restoring the state is not a change to report
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.helper = this;
    }

    public void openLayout(String id) {
        SwipeRevealLayout layout = layoutsById.get(id);
        if (layout != null) {
            layout.open(true); // reports back through stateChanged
        } else {
            markOpen(id);
        }
    }

    public void closeLayout(String id) {
        SwipeRevealLayout layout = layoutsById.get(id);
        if (layout != null) {
            layout.close(true);
        } else {
            openIds.remove(id);
        }
    }

    /** Called by a bound layout when it opens or closes. */
    void stateChanged(SwipeRevealLayout layout, boolean opened) {
        String id = idsByLayout.get(layout);
        if (id == null) {
            return;
        }
        if (opened) {
            markOpen(id);
        } else {
            openIds.remove(id);
        }
    }

    private void markOpen(String id) {
        if (openOnlyOne) {
            List<String> others = new ArrayList<>(openIds);
            others.remove(id);
            openIds.clear();
            for (String other : others) {
                SwipeRevealLayout otherLayout = layoutsById.get(other);
                if (otherLayout != null && otherLayout.isOpened()) {
                    otherLayout.close(true);
                }
            }
        }
        openIds.add(id);
    }
}
