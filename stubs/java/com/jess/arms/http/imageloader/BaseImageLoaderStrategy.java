// Stand-in for MVPArms (com.jess.arms) BaseImageLoaderStrategy: the engine ImageLoader hands its work to.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
