/*
 * Enum singleton that configures Universal Image Loader and hands out display options with
 * different placeholder images. AppInit stores the context, builds the loader configuration with a
 * disk cache under the app cache directory and a 2 MiB memory cache, and calls ImageLoader.init.
 * init repeats that configuration using the stored context, so it needs AppInit to have run first.
 * Each options getter builds a fresh DisplayImageOptions through defDIO with its own loading,
 * empty-URI and failure drawables. galleryAddPic asks the media scanner to index one saved image
 * file.
 */
package com.us150804.youlife.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.us150804.youlife.R;

import java.io.File;

/**
 * 图片加载类
 */
public enum ImageUtil {

    @SuppressLint("StaticFieldLeak")
    INSTANCE;

    /**
     * Set only in AppInit and read by init; the enum instance lives as long as the process, so it
     * keeps whatever context AppInit received.
     */
    private Context mContext;

    /**
     * 图片库Init
     */
    @SuppressWarnings("deprecation")
    public void AppInit(Context mContext) {
        this.mContext = mContext;
        //缓存路径的默认值是/数据/数据/你的包名/缓存/uil-images.可以通过
        // ImageLoaderConfiguration.Builder对象的diskCache进行指定。
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3) // default 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2) // default 设置当前线程的优先级
                .diskCache(new UnlimitedDiskCache(getFileCache())) //自定义缓存路径
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(mContext))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)//内容缓存最大为2M
                .denyCacheImageMultipleSizesInMemory()
                .build();
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

        getDefOptions();
        getZakerOptions();
        getTxOptions();
        getMeTxOptions();
        getTxOptionsDian();
        getTxOptionsZi();
        getRedOptions();
        getRedJqOptions();
    }


    /**
     * 图片库Init
     */
    public void init() {
        //缓存路径的默认值是/数据/数据/你的包名/缓存/uil-images.可以通过
        // ImageLoaderConfiguration.Builder对象的diskCache进行指定。
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3) // default 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2) // default 设置当前线程的优先级
                .diskCache(new UnlimitedDiskCache(getFileCache())) //自定义缓存路径
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader(mContext))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)//内容缓存最大为2M
                .denyCacheImageMultipleSizesInMemory()
                .build();
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 图片库获取加载Options
     */
    public DisplayImageOptions getDefOptions() {
        return defDIO(R.drawable.main_img_nokanner, R.drawable.img_def, R.drawable.img_def);
    }

    /**
     * 图片库获取加载Options
     */
    public DisplayImageOptions getDefOptions(int onLoading, int onEmptyUri, int onFail) {
        // Lets callers choose all three drawables; each call builds a new options object.
        return defDIO(onLoading, onEmptyUri, onFail);
    }

    /**
     * 图片库获取加载Options
     */
    public DisplayImageOptions getZakerOptions() {
        return defDIO(R.drawable.main_img_nokanner, R.drawable.zakerdef, R.drawable.zakerdef);
    }

    /**
     * 图片库获取加载Options
     */
    public DisplayImageOptions getTxOptions() {
        return defDIO(R.drawable.main_img_nokanner, R.mipmap.default_header, R.mipmap
                .default_header);
    }

    /**
     * 图片库获取加载Options
     */
    public DisplayImageOptions getMeTxOptions() {
        return defDIO(R.mipmap.default_header, R.mipmap.default_header, R.mipmap.default_header);
    }

    public DisplayImageOptions getTxOptionsDian() {
        return defDIO(R.drawable.main_img_nokanner, R.drawable.tram_default, R.drawable
                .tram_default);
    }

    public DisplayImageOptions getTxOptionsZi() {
        return defDIO(R.drawable.main_img_nokanner, R.drawable.bicycle_default, R.drawable
                .bicycle_default);
    }

    public DisplayImageOptions getRedOptions() {
        return defDIO(R.drawable.hbtc_img_def, R.drawable.hbtc_img_def, R.drawable
                .hbtc_img_def);
    }

    public DisplayImageOptions getRedJqOptions() {
        return defDIO(R.drawable.hbtc_img_def, R.drawable.hbtc_img_def, R.drawable.hbtc_img_def);
    }


    /**
     * Every option set caches in memory and on disk, follows EXIF orientation and scales to
     * exactly the target size. It decodes as RGB_565, which uses 2 bytes per pixel against 4 for
     * ARGB_8888 and has no alpha; for example, a 1000×1000 image takes about 2 MB instead of 4 MB.
     */
    private DisplayImageOptions defDIO(int onLoading, int onEmptyUri, int onFail) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(onLoading)
                .showImageForEmptyUri(onEmptyUri)
                .showImageOnFail(onFail)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new SimpleBitmapDisplayer())
                .bitmapConfig(Bitmap.Config.RGB_565) //设置最低配置
                .build();
    }

    /**
     * 通知媒体库扫描图片
     */
    public void galleryAddPic(Context context, String cacheFile) {
        // Media scanner broadcast for a single file path.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(cacheFile));
        // The uri returned by FileAccessApi24.fromUri, not the raw file uri, becomes the intent
        // data.
        Uri fileUri = FileAccessApi24.INSTANCE.fromUri(context, mediaScanIntent, contentUri,
                MediaStore.Images.Media.DATA);
        mediaScanIntent.setData(fileUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 返回图片缓存路径
     */
    private File getFileCache() {
        // Appends "image" to the app cache path with no separator added, so the result is a
        // subfolder only if that path already ends with one.
        return new File(CacheDir.INSTANCE.getAppCacheDir() + "image");
    }
}
