/*
 * Opens camera 1 while the page is visible and shows it in a CameraPreview. Once the preview has
 * started, it turns on face detection if the camera can detect any faces. The first detection that
 * has a face and arrives while the flag is set takes a single picture. The picture's bytes are
 * decoded, rotated, mirrored and written to a timestamped JPEG, and the path is stored with
 * CertifictManager. The page then opens the AR detected route and finishes itself. onStop stops
 * the preview, detaches the camera from the view and releases it.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.certification.di.component.DaggerARFaceDetectionComponent;
import com.us150804.youlife.certification.di.module.ARFaceDetectionModule;
import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.presenter.ARFaceDetectionPresenter;
import com.us150804.youlife.certification.mvp.view.widget.CameraPreview;

import java.io.File;

/**
 * AR 钥匙：检测到人脸后拍照，照片存为 certifict_face_ar_pic，再到确认页提交
 */
@Route(path = "/certification/arfacedetection")
public class ARFaceDetectionActivity extends USBaseActivity<ARFaceDetectionPresenter> implements ARFaceDetectionContract.View,
        Camera.FaceDetectionListener, View.OnClickListener {
    /**
     * Index passed to Camera.open; if the device has no camera at this index, the open in onStart
     * throws and only a toast is shown.
     */
    private static final int CAMERA_ID = 1;
    private CameraPreview surfaceView;
    private Camera mCamera;
    /**
     * 每次预览只拍一张
     */
    private boolean safeToTakePicture = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component with the activity as the view and injects the activity's
        // fields, including its presenter.
        DaggerARFaceDetectionComponent
                .builder()
                .appComponent(appComponent)
                .aRFaceDetectionModule(new ARFaceDetectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_detection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = findViewById(R.id.surfaceView);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        // The listener runs every time the preview starts, so a return through onStop and onStart
        // sets the flag again and restarts detection.
        surfaceView.setPreviewComplete(new CameraPreview.PreviewComplete() {
            @Override
            public void previewComplete() {
                safeToTakePicture = true;
                // If the camera reports zero detectable faces, no listener is set, and nothing in
                // this class then calls takePicture.
                if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
                    mCamera.setFaceDetectionListener(ARFaceDetectionActivity.this);
                    mCamera.startFaceDetection();
                }
            }
        });
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        // Detection calls back repeatedly. The flag lets only the first callback with a face
        // through, so two face callbacks in a row still produce one shot.
        if (faces != null && faces.length > 0 && safeToTakePicture) {
            safeToTakePicture = false;
            // Detection is stopped before the shot so no further callbacks arrive while the
            // picture is being taken.
            mCamera.stopFaceDetection();
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    save(data);
                }
            });
        }
    }

    /**
     * 前置相机的照片转正、镜像后保存，然后去确认页
     */
    private void save(byte[] data) {
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        // On a decode failure the page stays open with safeToTakePicture still false, so no
        // further shot is taken until the preview starts again.
        if (bm == null) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        Matrix matrix = new Matrix();
        // The bitmap is rotated by -90 degrees and then flipped horizontally. For example, a
        // 640x480 capture becomes a 480x640 mirrored bitmap.
        matrix.setRotate(-90);
        matrix.postScale(-1, 1);
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        // The folder string is joined directly to the millisecond timestamp, so it must end with a
        // separator for the file to land inside it.
        String path = CacheDir.INSTANCE.getAppFilesPhoto() + System.currentTimeMillis() + ".jpg";
        // The final true makes the save recycle the rotated bitmap after writing; the decoded bm
        // is not recycled here.
        ImageUtils.save(bitmap, new File(path), Bitmap.CompressFormat.JPEG, true);
        // The path is stored before navigating, so it is already in place when the next page
        // opens.
        CertifictManager.INSTANCE.savePic("certifict_face_ar_pic", path);
        ARouter.getInstance().build("/certification/ardetected").navigation();
        // Finishing here removes this page from the back stack; onStop then releases the camera.
        killMyself();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            killMyself();
        }
    }

    /**
     * 相机只在页面可见时打开
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Camera.open throws if the camera is busy, missing or not permitted. The catch leaves
        // mCamera null, so onStop skips the release.
        try {
            mCamera = Camera.open(CAMERA_ID);
            surfaceView.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("需要打开相机，去授权！");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The preview is stopped and detached from the view before release, so a later surface
        // callback cannot reach a released camera.
        if (mCamera != null) {
            surfaceView.stopCameraPreview();
            surfaceView.setCamera(null);
            mCamera.release();
            mCamera = null;
        }
    }
}
