// Stand-in for the Glide strategy of MVPArms (com.jess.arms): draws ImageConfig's url into its ImageView
// with Glide, showing the placeholder while loading and the error picture on failure.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.utils.Preconditions;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfig> {

    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfig is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfig config) {
        if (config != null && config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
