// Stand-in for the speed-dial library's SpeedDialActionItem (com.leinardi.android speed-dial; needs its own resources): one action of a SpeedDialView.
package com.leinardi.android.speeddial;

/** An action: id, icon, label and the colours of its button and label. Built with Builder. */
public class SpeedDialActionItem {
    final int id;
    final int fabImageResource;
    final String label;
    final Integer fabBackgroundColor;
    final Integer labelColor;
    final Integer labelBackgroundColor;
    final boolean labelClickable;

    private SpeedDialActionItem(Builder builder) {
        id = builder.id;
        fabImageResource = builder.fabImageResource;
        label = builder.label;
        fabBackgroundColor = builder.fabBackgroundColor;
        labelColor = builder.labelColor;
        labelBackgroundColor = builder.labelBackgroundColor;
        labelClickable = builder.labelClickable;
    }

    /**
     * Only the id has a getter in this stub; the library's item also has getters for its label,
     * colours and label clickability.
     */
    public int getId() {
        return id;
    }

    public static class Builder {
        private final int id;
        private final int fabImageResource;
        private String label;
        private Integer fabBackgroundColor;
        private Integer labelColor;
        private Integer labelBackgroundColor;
        private boolean labelClickable = true;

        public Builder(int id, int fabImageResource) {
            this.id = id;
            this.fabImageResource = fabImageResource;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setFabBackgroundColor(int color) {
            fabBackgroundColor = color;
            return this;
        }

        public Builder setLabelColor(int color) {
            labelColor = color;
            return this;
        }

        public Builder setLabelBackgroundColor(int color) {
            labelBackgroundColor = color;
            return this;
        }

        public Builder setLabelClickable(boolean clickable) {
            labelClickable = clickable;
            return this;
        }

        public SpeedDialActionItem create() {
            return new SpeedDialActionItem(this);
        }
    }
}
