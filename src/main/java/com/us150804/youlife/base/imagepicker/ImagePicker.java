/*
 * Starts image picks for a USSelectImageActivity through its TakePhoto helper: by camera or
 * gallery, one image or several, optionally cropped to a width:height aspect. Every pick first
 * applies the same compression and picker options. Results come back through the activity's
 * takeSuccess, not from these methods. The initSingle and initMultiple overloads fill in defaults
 * and all reach init, while cropAndCompress crops an existing file.
 */
package com.us150804.youlife.base.imagepicker;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TakePhotoOptions;

public enum ImagePicker {

    INSTANCE;

    /**
     * width and height are an aspect ratio, not pixels, and matter only when isSingle and isCrop
     * are both true; limit is used only for multiple gallery picks.
     */
    public void init(final USSelectImageActivity activity, boolean showDialog, final boolean isSingle, final boolean isCrop, final int width, final int height, final int limit) {

        //拍照或裁剪输出的临时文件
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The millisecond timestamp gives each call its own output file under the temp folder on
        // external storage.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);

        if (showDialog) {

            final String camera = activity.getResources().getString(R.string.dialog_camera);
            final String album = activity.getResources().getString(R.string.dialog_album);
            final String cancle = activity.getResources().getString(R.string.dialog_cancle);


            // Items are matched by their text below, so the three resource strings must differ.
            QMUIBottomSheetDialog.BottomListSheetBuilder builder = new QMUIBottomSheetDialog.BottomListSheetBuilder(activity);
            builder.addItem(camera).addItem(album).addItem(cancle).setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {


                    if (camera.equals(tag)) {

                        // Options are set again on each pick because the activity reuses one
                        // helper for all its picks.
                        configCompress(activity.getTakePhoto());
                        configTakePhotoOption(activity.getTakePhoto());
                        if (isSingle) {
                            if (isCrop) {
                                activity.getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(width, height));
                            } else {
                                activity.getTakePhoto().onPickFromCapture(imageUri);
                            }
                        } else {

                            // The camera yields one photo, so a multiple pick from it becomes an
                            // uncropped single capture.
                            activity.getTakePhoto().onPickFromCapture(imageUri);

                        }


                    } else if (album.equals(tag)) {

                        configCompress(activity.getTakePhoto());
                        configTakePhotoOption(activity.getTakePhoto());

                        if (isSingle) {
                            if (isCrop) {
                                activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(width, height));
                            } else {
                                activity.getTakePhoto().onPickFromGallery();
                            }
                        } else {
                            activity.getTakePhoto().onPickMultiple(limit);
                        }


                    }

                    // Runs for every item, so the cancel entry only closes the sheet.
                    dialog.dismiss();

                }
            }).build().show();

        } else {

            // Without the dialog, only the gallery is offered.
            configCompress(activity.getTakePhoto());
            configTakePhotoOption(activity.getTakePhoto());


            if (isSingle) {
                if (isCrop) {
                    activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(width, height));
                } else {
                    activity.getTakePhoto().onPickFromGallery();
                }
            } else {
                activity.getTakePhoto().onPickMultiple(limit);
            }
        }

    }

    public void initSingle(USSelectImageActivity activity, boolean showDialog, boolean isCrop, int width, int height) {
        init(activity, showDialog, true, isCrop, width, height, 1);
    }

    public void initSingle(USSelectImageActivity activity, boolean showDialog, boolean isCrop) {
        // A 1, 1 aspect asks for a square crop.
        initSingle(activity, showDialog, isCrop, 1, 1);
    }

    public void initSingle(USSelectImageActivity activity, int width, int height) {
        // Defaults to showing the dialog and cropping.
        initSingle(activity, true, true, width, height);
    }

    public void initSingle(USSelectImageActivity activity) {
        initSingle(activity, true, true, 1, 1);
    }

    public void initMultiple(USSelectImageActivity activity, boolean showDialog, int limit) {
        // Multiple picks never crop, so the 1, 1 aspect goes unused.
        init(activity, showDialog, false, false, 1, 1, limit);
    }

    public void initMultiple(USSelectImageActivity activity, int limit) {
        initMultiple(activity, true, limit);
    }

    /**
     * Only compression is configured here; the crop result also arrives through takeSuccess, and a
     * failure to start is toasted with its detail.
     */
    public void cropAndCompress(USSelectImageActivity activity, File file, File cropAndCompressedFile, int width, int height) {

        try {
            configCompress(activity.getTakePhoto());
            activity.getTakePhoto().onCrop(Uri.fromFile(file), Uri.fromFile(cropAndCompressedFile), getCropOptions(width, height));
        } catch (TException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getDetailMessage());
        }

    }

    public void cropAndCompress(USSelectImageActivity activity, File file, File cropAndCompressedFile) {
        cropAndCompress(activity, file, cropAndCompressedFile, 1, 1);
    }

    /**
     * 压缩配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // Luban compression with a 200 * 1024 = 204800 maximum; enableReserveRaw keeps the
        // original file, so both the original and the compressed path can be reported.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(200 * 1024).create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * 配置图片选择样式
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //使用自带相册
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private CropOptions getCropOptions(int width, int height) {
        CropOptions.Builder builder = new CropOptions.Builder();
        // For example, width 16 and height 9 give a 16:9 crop box; the overloads' default is 1:1.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
