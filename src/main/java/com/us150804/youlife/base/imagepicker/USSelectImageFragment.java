/*
 * Bridges the TakePhoto library to this app's SelectImageListener callbacks for fragments.
 * Fragment lifecycle calls are forwarded to a TakePhoto instance that is built on first use.
 * Permission results go back through PermissionManager together with the InvokeParam that was kept
 * when a check had to wait. On success, the library's images are copied into USSImage objects and
 * handed to both the list hook and the single-image hook. A failure shows the message as a toast,
 * and a cancel does nothing.
 */
package com.us150804.youlife.base.imagepicker;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.base.USBaseFragment;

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

public abstract class USSelectImageFragment extends USBaseFragment implements TakePhoto.TakeResultListener, InvokeListener, SelectImageListener {

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto here builds the instance on first use, and TakePhoto gets the
        // bundle before the base fragment's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result of the pick or capture it started, and that leads into
        // takeSuccess, takeFail or takeCancel below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the one stored by invoke when the check returned WAIT; it stays null if
        // no call ever had to wait.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler sends TakePhoto calls through invoke()
            // first, so permissions are checked before the operation runs; this fragment serves as
            // both the context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        List<USSImage> images = new ArrayList<>();
        // With no images the list hook is still called, with an empty list, so subclasses never
        // receive null.
        if (result.getImages() == null || result.getImages().size() == 0) {
            onSelectImageSuccessMultiple(images);
        } else {
            for (TImage image : result.getImages()) {
                USSImage bImage = new USSImage();
                bImage.setOriginalPath(image.getOriginalPath());
                bImage.setCompressPath(image.getCompressPath());
                images.add(bImage);
            }
            onSelectImageSuccessMultiple(images);
        }
        // The single-image hook is also called on every success, after the list hook; if the
        // result has no single image, it gets a USSImage with no paths set.
        USSImage image = new USSImage();
        if (result.getImage() == null) {
            onSelectImageSuccessSingle(image);
        } else {
            image.setOriginalPath(result.getImage().getOriginalPath());
            image.setCompressPath(result.getImage().getCompressPath());
            onSelectImageSuccessSingle(image);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        onSelectImageFail(msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result, meaning a runtime permission request is pending, keeps the param so
        // onRequestPermissionsResult can resume the call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {

    }

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> images) {

    }

    @Override
    public void onSelectImageFail(String msg) {
        // This is the default failure handling; subclasses may override it to replace the toast.
        ToastUtils.showShort(msg);
    }

}
