/*
 * Image request settings built through a fluent Builder. Each setter stores one value and returns
 * the builder, and build copies every value into a new ImageConfigImpl through the private
 * constructor. The url, view, placeholder and error image go into the fields inherited from
 * ImageConfig; the shape options stay here and are read by GlideImageLoaderStrategy.
 */
package com.us150804.youlife.app.arms;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

/**
 * 图片加载配置 (用于 AppComponent.imageLoader(), 由 {@link GlideImageLoaderStrategy} 处理)
 * 用 builder() 构建: url, imageView 必填; placeholder, errorPic, transformations, isCircle, isCenterCrop 可选
 */
public class ImageConfigImpl extends ImageConfig {
    private BitmapTransformation[] transformations;//glide用它来改变图形的形状
    private boolean isCircle;//是否将图片剪切为圆形
    private boolean isCenterCrop;//是否将图片剪切为 CenterCrop

    /**
     * Reachable only through Builder.build, so each instance carries whatever the builder held at
     * that moment, including values never set.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.transformations = builder.transformations;
        this.isCircle = builder.isCircle;
        this.isCenterCrop = builder.isCenterCrop;
    }

    public BitmapTransformation[] getTransformations() {
        return transformations;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        /**
         * Stays 0 unless set, which GlideImageLoaderStrategy reads as no placeholder; errorPic
         * works the same way.
         */
        private int placeholder;
        private int errorPic;
        private BitmapTransformation[] transformations;
        private boolean isCircle;
        private boolean isCenterCrop;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Varargs, so calling transformations() with no arguments stores an empty array, which the
         * loader skips.
         */
        public Builder transformations(BitmapTransformation... transformations) {
            this.transformations = transformations;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        /**
         * No field is validated here; a missing imageView is caught only by the loader's
         * precondition check when the image loads.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
