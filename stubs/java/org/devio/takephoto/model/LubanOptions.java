// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.LubanOptions): Luban compression limits.
package org.devio.takephoto.model;

public class LubanOptions {

    private int maxSize;

    public static class Builder {

        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
