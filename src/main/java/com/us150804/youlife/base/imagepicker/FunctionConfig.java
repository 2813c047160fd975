/*
 * Holds the choices for one picture pick as final values fixed by Builder. Builder starts from
 * defaults (empty selection, no cropping, 800 by 800, one picture), and callers change each value
 * with chained setters before build.
 */
package com.us150804.youlife.base.imagepicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one picture pick: pictures already chosen, whether they may be cropped, the crop size
 * and how many may be picked.
 */
public class FunctionConfig {

    /**
     * The same list object that was passed to the builder; it is not copied.
     */
    private final List<?> selected;
    private final boolean enableEdit;
    private final int defWidth;
    private final int defHeight;
    private final int maxSize;

    private FunctionConfig(Builder builder) {
        this.selected = builder.selected;
        this.enableEdit = builder.enableEdit;
        this.defWidth = builder.defWidth;
        this.defHeight = builder.defHeight;
        this.maxSize = builder.maxSize;
    }

    public List<?> getSelected() {
        return selected;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public int getDEFWidth() {
        return defWidth;
    }

    public int getDEFHeight() {
        return defHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        /**
         * Starts as an empty list; setSelected(null) replaces it with null, and getSelected then
         * returns null.
         */
        private List<?> selected = new ArrayList<Object>();
        private boolean enableEdit;
        private int defWidth = 800;
        private int defHeight = 800;
        /**
         * Defaults to one picture; USImageSelector treats any value below 1 as 1, and only a limit
         * of 1 allows cropping there.
         */
        private int maxSize = 1;

        public Builder setSelected(List<?> selected) {
            this.selected = selected;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setDEFWidth(int defWidth) {
            this.defWidth = defWidth;
            return this;
        }

        public Builder setDEFHeight(int defHeight) {
            this.defHeight = defHeight;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
