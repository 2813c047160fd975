// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.CropOptions): crop box aspect and which cropper to use.
package org.devio.takephoto.model;

public class CropOptions {

    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
