// Stand-in for TakePhoto 4.x (org.devio.takephoto.app.TakePhotoImpl): there is no camera or gallery here, so each pick
// hands back the pictures a test handed over with setNextResult (test hook, one pick), else reports it cancelled. There
// is no crop screen either: a crop takes the whole picture, so it copies the picture to the output and hands that back.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {

    private static String[] nextPaths;

    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    /** Test hook: the picture files the next pick returns. */
    public static void setNextResult(String... paths) {
        nextPaths = paths;
    }

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        handBack(limit);
    }

    @Override
    public void onPickFromGallery() {
        handBack(1);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        handBack(1);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        handBack(1);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        handBack(1);
    }

    @Override
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException {
        if (imageUri.getPath() == null || !new File(imageUri.getPath()).exists()) {
            throw new TException("image to crop does not exist: " + imageUri);
        }
        try {
            Files.copy(new File(imageUri.getPath()).toPath(), new File(outPutUri.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new TException("cannot write the cropped image: " + outPutUri);
        }
        handBack(new String[]{outPutUri.getPath()}, 1);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // no pick survives a restart: nothing to restore
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no camera or gallery activity is ever started
    }

    private void handBack(int limit) {
        String[] paths = nextPaths;
        nextPaths = null;
        handBack(paths, limit);
    }

    private void handBack(String[] paths, int limit) {
        final ArrayList<TImage> images = new ArrayList<>();
        for (int i = 0; paths != null && i < paths.length && i < limit; i++) {
            images.add(new TImage(paths[i], compressConfig != null ? paths[i] : null));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (images.isEmpty()) {
                    listener.takeCancel();
                } else {
                    listener.takeSuccess(TResult.of(images));
                }
            }
        });
    }
}
