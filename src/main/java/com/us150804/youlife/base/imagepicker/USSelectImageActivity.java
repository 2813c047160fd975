/*
 * A base activity that owns a TakePhoto helper and turns its results into SelectImageListener
 * callbacks for subclasses. Lifecycle, activity-result and permission-result calls are forwarded
 * to the helper, which ImagePicker drives through getTakePhoto(). Permission checks go through
 * invoke(); when the answer is WAIT, the pending call is kept in invokeParam until
 * onRequestPermissionsResult hands it back. Each successful pick calls both the multiple and the
 * single callback on the UI thread.
 */
package com.us150804.youlife.base.imagepicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.IPresenter;
import com.us150804.youlife.app.base.USBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class USSelectImageActivity<P extends IPresenter>
        extends USBaseActivity<P>
        implements TakePhoto.TakeResultListener, InvokeListener, SelectImageListener {

    /**
     * Holds the call that was waiting on a permission request, so onRequestPermissionsResult can
     * pass it back.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper gets the saved state before the base class runs, and getTakePhoto() creates
        // it here if needed.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, camera, gallery and crop results never reach takeSuccess or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);//（必须）
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    public TakePhoto getTakePhoto() {

        if (takePhoto == null) {
            // Wrapped by TakePhotoInvocationHandler so the helper's calls are checked through
            // invoke() below; it is created once and reused for the activity's life.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    /**
     * 图片选择的回调
     */
    @Override
    public void takeSuccess(TResult result) {


        // Both callbacks always fire, so a subclass implements the one it needs, and the listener
        // bases leave the other empty.
        final List<USSImage> USSImages = new ArrayList<>();

        // No images still yields an empty list, never null.
        if (result.getImages() == null || result.getImages().size() == 0) {

            // Posted with runOnUiThread so the callbacks can update views whatever thread
            // delivered the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessMultiple(USSImages);
                }
            });

        } else {

            for (TImage tImage : result.getImages()) {

                USSImage image = new USSImage();
                image.setOriginalPath(tImage.getOriginalPath());
                image.setCompressPath(tImage.getCompressPath());

                USSImages.add(image);
            }


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessMultiple(USSImages);
                }
            });

        }

        // With no single image, the callback still runs with a USSImage whose paths are unset.
        final USSImage usImage = new USSImage();

        if (result.getImage() == null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessSingle(usImage);
                }
            });

        } else {

            usImage.setOriginalPath(result.getImage().getOriginalPath());
            usImage.setCompressPath(result.getImage().getCompressPath());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessSingle(usImage);
                }
            });

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures go straight to the listener on the calling thread.
        onSelectImageFail(msg);
    }

    /**
     * A cancelled pick produces no callback at all.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Any state other than WAIT is returned without storing the call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage USSImage) {

    }

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> USSImages) {

    }

    @Override
    public void onSelectImageFail(String msg) {

        // The default toast ignores msg and shows a fixed text; msg is only logged.
        ToastUtils.showShort("未正确选择图片或照片格式不正确");

        LogUtils.i("onSelectImageFail%s", msg);

    }
}
