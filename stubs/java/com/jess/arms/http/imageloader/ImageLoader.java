// Stand-in for MVPArms (com.jess.arms) ImageLoader: loads images through the strategy given to GlobalConfigModule.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.utils.Preconditions;

/**
 * Unlike MVPArms' ImageLoader, this stub offers no clear or strategy swap.
 */
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy(BaseImageLoaderStrategy)");
        this.mStrategy.loadImage(context, config);
    }
}
