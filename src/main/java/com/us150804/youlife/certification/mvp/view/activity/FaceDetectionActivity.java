/*
 * Runs a camera capture screen for certification. onStart opens the camera and hands it to the
 * preview view, and the preview view's completion callback starts the camera's built-in face
 * detection. The first callback that reports a face stops detection and starts a three-second
 * countdown on screen; when it ends, the camera autofocuses and, if focus succeeds, takes one
 * JPEG. A worker thread rotates, mirrors, saves and compresses the picture and stores its path in
 * CertifictManager, and then the screen moves to the next route and closes. Leaving by the back
 * key, the back button or the permission dialog's cancel clears the stored pictures, and onStop
 * releases the camera.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.widget.DialogLoading;
import com.us150804.youlife.certification.di.component.DaggerFaceDetectionComponent;
import com.us150804.youlife.certification.di.module.FaceDetectionModule;
import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.presenter.FaceDetectionPresenter;
import com.us150804.youlife.certification.mvp.view.widget.CameraPreview;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

@Route(path = "/certification/facedetectionacitvity")
public class FaceDetectionActivity extends USBaseActivity<FaceDetectionPresenter> implements FaceDetectionContract.View,
        Camera.FaceDetectionListener, View.OnClickListener {
    /**
     * Index passed to Camera.open; show() mirrors each picture the way the code's own comment
     * describes for a front camera.
     */
    public int cameraId = 1;
    @BindView(R.id.surfaceView)
    CameraPreview surfaceView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private Camera mCamera;
    private QMUIDialogBuilderShow qmuiDialog;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Number of one-second ticks in countDownPic's Flowable; with 3 the label steps 2, 1, 0.
     */
    private int count = 3;
    /**
     * Set by startGoogleDetect and cleared right after takePicture is called, so one detection
     * start leads to at most one picture.
     */
    private boolean safeToTakePicture = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_detection; //如果你不需要框架帮你调用 setContentView(id) 开发者可以不用重写此方法, 并且不传入 id
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaceDetectionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .faceDetectionModule(new FaceDetectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the display on while the user waits through detection and the countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ivBack.setOnClickListener(this);
        // Detection needs a running preview, so it starts from the preview view's completion
        // callback rather than here.
        surfaceView.setPreviewComplete(new CameraPreview.PreviewComplete() {
            @Override
            public void previewComplete() {
                startGoogleDetect();
            }
        });
    }


    /**
     * 初始化相机
     */
    private void initCamera() {
        try {
            // Any failure to open, such as a missing permission or a camera already in use, is
            // treated as a permission problem and brings up the settings dialog.
            mCamera = Camera.open(cameraId);
            surfaceView.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
            showDialogPermission();
        }
    }

    private void showDialogPermission() {
        // The dialog and its two actions are built only once and then reused on later failures, so
        // the actions are never added twice.
        if (qmuiDialog == null) {
            qmuiDialog = new QMUIDialogBuilderShow(this);
            qmuiDialog.setActionDivider(1, R.color.qmui_divider, 0, 0);
            // Cancel discards any pictures collected in CertifictManager and closes the screen.
            qmuiDialog.addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    CertifictManager.INSTANCE.clearAllPic();
                    killMyself();
                }
            });
            qmuiDialog.addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    //进入到当前应用的设置界面
                    PermissionUtils.launchAppDetailsSettings();
                }
            });
        }
        // Stops a second dialog from stacking on the first when onStart fails again while the
        // first is still showing.
        if (!qmuiDialog.isQMUIShowing()) {
            qmuiDialog.setTitle("提示");
            qmuiDialog.setMessage("需要打开相机，去授权！");
            qmuiDialog.create(R.style.DialogTheme2).show();
        }
    }


    private void startGoogleDetect() {
        safeToTakePicture = true;
        // A maximum of zero means the hardware reports no face detection; then no listener is set
        // and no countdown starts.
        if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
            mCamera.setFaceDetectionListener(this);  //此处是谷歌自带的人脸检测功能
            mCamera.startFaceDetection();
        }
    }


    @Override
    public void onFaceDetection(final Camera.Face[] faces, Camera camera) {
        // Detection is stopped on the first callback with at least one face, so the countdown is
        // started a single time.
        if (faces != null && faces.length > 0) {
            countDownPic();
            mCamera.stopFaceDetection();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                CertifictManager.INSTANCE.clearAllPic();
                killMyself();
                break;
        }
    }


    private void countDownPic() {
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText("3秒后拍摄");
        // Emits 0, 1, 2 at one-second intervals after a one-second delay; the label shows count -
        // 1 - value, so 2, 1, 0, and completion follows the last value about three seconds after
        // the start. The chain is bound to the activity lifecycle.
        Flowable.intervalRange(0, count, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> tvTime.setText(String.format(Locale.CHINA, "%d秒后拍摄", count - 1 - aLong)))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvTime.setVisibility(View.GONE);
                        // Switches to auto focus only when the device lists it among its supported
                        // modes, since setParameters rejects modes the device does not support.
                        Camera.Parameters parameters = mCamera.getParameters();
                        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            mCamera.setParameters(parameters);
                        }
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                // If focusing fails, no picture is taken and the loading dialog is
                                // not shown; face detection starts again so the countdown repeats.
                                if (success)//对焦成功
                                {
                                    if (safeToTakePicture) {
                                        showLoading();
                                        //其中第一个（shutter）是实现了ShutterCallback接口，这是快门按下瞬间执行的一段代码，不需要的可以设置为null。第二个参数实现了PictureCallback接口，这是对RAW图象进行处理的，不需要的可以设置为null。第三个参数实现了PictureCallback接口，是对处理成JPEG图象进行处理的。
                                        mCamera.takePicture(null, null, new Camera.PictureCallback() {
                                            @Override
                                            public void onPictureTaken(byte[] data, Camera camera) {
                                                show(data);
                                            }
                                        });
                                        // Cleared after the call, so a later successful focus
                                        // takes no second picture until startGoogleDetect runs
                                        // again.
                                        safeToTakePicture = false;
                                    }
                                } else {
                                    camera.startFaceDetection();
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe();
    }


    private void show(byte[] data) {
        // Decoding, transforming, saving and compressing run on a new thread to keep the UI thread
        // free; only the final navigation is posted back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // data is the JPEG delivered to the third callback of takePicture.
                Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                //创建矩阵对象
                Matrix matrix = new Matrix();
                // The -90 degree rotation is set first and the horizontal flip is added after it,
                // so the flip acts on the already rotated image.
                matrix.setRotate(-90);
                //设置摄像头 为 前置时，图片需要翻转了
                matrix.postScale(-1, 1);
                Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                if (bitmap != null) {
                    // The file name is the current time in milliseconds, which normally gives each
                    // capture its own file in the app's photo folder.
                    String path = CacheDir.INSTANCE.getAppFilesPhoto() + System.currentTimeMillis() + ".jpg";
                    ImageUtils.save(bitmap, new File(path), Bitmap.CompressFormat.JPEG, true);
                    // Luban writes a compressed copy limited by setMaxSize(200), and the path of
                    // that copy, not the file at path, is the one recorded.
                    Luban.compress(FaceDetectionActivity.this, new File(path))
                            .setMaxSize(200)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Stores the compressed file's path under the fixed key
                                    // certifict_face_pic in the shared CertifictManager; the exit
                                    // paths clear it with clearAllPic.
                                    CertifictManager.INSTANCE.savePic("certifict_face_pic", file.getAbsolutePath());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // mCamera is null if onStop already released the
                                            // camera while compression was running.
                                            if (mCamera != null) {
                                                mCamera.stopPreview();
                                            }
                                            hideLoading();
                                            // Navigation comes before killMyself, so the next
                                            // screen is launched while this one finishes.
                                            ARouter.getInstance().build("/certification/detectedacitvity").navigation();
                                            killMyself();
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ToastUtils.showShort("图片保存失败");
                                }
                            });
                }
            }
        }).start();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Opening the camera here and releasing it in onStop reopens it when the user comes back,
        // for example from the settings screen opened by the dialog.
        initCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The preview is stopped and detached from the view before release, so the view holds no
        // released camera; nulling the field serves the null check in show().
        try {
            if (mCamera != null) {
                surfaceView.stopCameraPreview();
                surfaceView.setCamera(null);
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Reuses one loading dialog and shows it only when it is hidden, so repeated calls do not
        // stack dialogs.
        if (mDialogLoading == null) {
            mDialogLoading = new DialogLoading(this);
        }
        if (!mDialogLoading.isShowing()) {
            mDialogLoading.setMessage("图片处理中，请稍后");
            mDialogLoading.show();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any back-key event other than the release clears the stored pictures and closes the
        // screen; returning true keeps the default back handling from also running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
            CertifictManager.INSTANCE.clearAllPic();
            killMyself();
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still visible, for example when the screen closes
        // during compression, so it is not left on a destroyed window.
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            mDialogLoading.dismiss();
        }
    }
}
