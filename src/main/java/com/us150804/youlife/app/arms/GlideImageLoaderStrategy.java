/*
 * Turns an ImageConfig into one Glide request. It checks the context, config and target view,
 * builds RequestOptions from the config, then loads the url into the view. Extra shaping is read
 * only when the config is an ImageConfigImpl; a plain ImageConfig gets just the placeholder and
 * error images.
 */
package com.us150804.youlife.app.arms;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.utils.Preconditions;

/**
 * 用 Glide 加载 {@link ImageConfigImpl} (也接受普通的 ImageConfig)
 * 在 GlobalConfigModule.Builder#imageLoaderStrategy 中设置
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfig> {

    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfig is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means no placeholder, and the same rule holds for errorPic below.
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        if (config instanceof ImageConfigImpl) {
            ImageConfigImpl impl = (ImageConfigImpl) config;
            if (impl.isCenterCrop()) {
                options = options.centerCrop();
            }
            if (impl.isCircle()) {
                options = options.circleCrop();
            }
            // A null or empty transformation array adds nothing, so a config built without
            // transformations skips this step.
            if (impl.getTransformations() != null && impl.getTransformations().length > 0) {
                options = options.transforms(impl.getTransformations());
            }
        }
        Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfig config) {
        // A null config, or a config without a view, makes clear do nothing.
        if (config != null && config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
