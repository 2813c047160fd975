/*
 * Lets the user draw on a screenshot and send the edited image to the feedback screen. `initView`
 * reads the image path from the intent and wires up the buttons and the colour group. After the
 * first layout pass it decodes the image scaled to the view's height and resizes the view to fit
 * that bitmap. The feedback listener stores a loading dialog in `mypDialog` and snapshots
 * `imageEdit`. It then calls `saveBitm`, which writes a JPEG, dismisses the dialog, opens
 * `PostFeedbackActivity` and finishes this screen.
 */
package com.us150804.youlife.views.screenshot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.mine.mvp.view.activity.PostFeedbackActivity;
import com.us150804.youlife.utils.BitmapUtils;
import com.us150804.youlife.views.screenshot.CustomView.PaintableImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ScreenShotEditActivity extends AppCompatActivity {

    public PaintableImageView imageEdit;
    public ImageView extAct, drawback, toFankui;
    public RadioGroup color_group;
    public String screenShotpath;
    DialogLoading mypDialog = null;
    /**
     * Built once when the class loads and ends with a slash. `saveBitm` always writes the same
     * file name here, so each save overwrites the last.
     */
    private static final String EDIT_PATH = Environment.getExternalStorageDirectory() + "/YouLife/screenedit/";

    static {
        // Runs once at class load, before any instance's `onCreate`, so compat views in the layout
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot_edit);
        initView();
    }

    public void initView() {
        // Read once here. `autoFitImageView` decodes from this path later, after layout.
        screenShotpath = getIntent().getStringExtra("shot_path_key");
        imageEdit = findViewById(R.id.imageEdit);

        // Same colour as `button1`, so strokes drawn before any radio change use the first palette
        // colour.
        int cur = getResources().getColor(R.color.screenedit_1);
        imageEdit.setLineColor(cur);


        extAct = findViewById(R.id.extAct);
        toFankui = findViewById(R.id.toFankui);

        drawback = findViewById(R.id.drawback);
        color_group = findViewById(R.id.color_group);

        extAct.setOnClickListener(new ScreenShotEditExitClickListener(this));
        toFankui.setOnClickListener(new ScreenShotEditFeedbackClickListener(this));
        drawback.setOnClickListener(new ScreenShotEditUndoClickListener(this));

        color_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Any id outside the five buttons, such as -1 after the group is cleared, leaves
                // the current stroke colour unchanged.
                switch (i) {
                    case R.id.button1:
                        int cur = getResources().getColor(R.color.screenedit_1);
                        LogUtils.i("color1", cur);
                        imageEdit.setLineColor(cur);
                        break;
                    case R.id.button2:
                        int cur2 = getResources().getColor(R.color.screenedit_2);
                        imageEdit.setLineColor(cur2);
                        break;
                    case R.id.button3:
                        int cur3 = getResources().getColor(R.color.screenedit_3);
                        imageEdit.setLineColor(cur3);
                        break;
                    case R.id.button4:
                        int cur4 = getResources().getColor(R.color.screenedit_4);
                        imageEdit.setLineColor(cur4);
                        break;
                    case R.id.button5:
                        int cur5 = getResources().getColor(R.color.screenedit_5);
                        imageEdit.setLineColor(cur5);
                        break;
                    default:
                        break;

                }
            }
        });


        // The view's height is only known after layout, so fitting the image waits for the first
        // global layout.
        imageEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoFitImageView();
                ViewTreeObserver observer = imageEdit.getViewTreeObserver();
                // The listener removes itself after one call. Without this, `setLayoutParams` and
                // `requestLayout` in `autoFitImageView` would start another layout pass and refit
                // again each time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    observer.removeGlobalOnLayoutListener(this);
                }
            }
        });


    }

    private void autoFitImageView() {

        // The laid-out height is the target height passed to the decoder.
        int measuredHeight = imageEdit.getHeight();
        Timber.i("文件路径 %s", screenShotpath);
        Bitmap bitmap = BitmapUtils.getCompressedBitmap(screenShotpath, measuredHeight);
        // If decoding fails, the view keeps its original layout params and shows no image.
        if (bitmap != null) {
            // Sizes the view to the bitmap's exact pixel width and height and centres it in its
            // `LinearLayout` parent.
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            ps.gravity = Gravity.CENTER;
            imageEdit.setLayoutParams(ps);
            imageEdit.requestLayout();
            imageEdit.setImageBitmap(bitmap);
        }
    }

    /**
     * Every branch dismisses the loading dialog. On success it writes a JPEG at quality 80, then
     * after one second opens feedback with the file extra and finishes. On `IOException` it opens
     * feedback at once with no extra and finishes. If storage is not mounted it shows a toast and
     * stays on this screen.
     */
    public void saveBitm(Bitmap bit) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File vDirPath = new File(EDIT_PATH);
            if (!vDirPath.exists()) {
                // The result of `mkdirs` is not checked. If the directory is still missing, the
                // `FileOutputStream` below throws `FileNotFoundException`, which the `IOException`
                // catch handles.
                vDirPath.mkdirs();
            }
            try {
                File file1 = new File(EDIT_PATH, "saveScreenImage.jpg");
                FileOutputStream outputStream = new FileOutputStream(file1);
                // The `finally` closes the stream even when `compress` or `flush` throws; the
                // exception then reaches the catch below.
                try {
                    bit.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }

                // The handler binds to the calling thread's looper, which is the main thread when
                // called from the click listener. The 1000 ms delay runs before the dialog closes
                // and the next screen opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDia();
                        Intent intent = new Intent(ScreenShotEditActivity.this, PostFeedbackActivity.class);
                        // The path is relative to the external storage root: `EDIT_PATH` plus the
                        // file name, without the root prefix.
                        intent.putExtra("filepath", "/YouLife/screenedit/saveScreenImage.jpg");
                        startActAnim(intent);
                        exitAct();
                    }
                }, 1 * 1000);

            } catch (IOException e) {
                // On a write failure the feedback screen opens without a `filepath` extra.
                dismissDia();
                startActAnim(new Intent(ScreenShotEditActivity.this, PostFeedbackActivity.class));
                exitAct();
                e.printStackTrace();
            }

        } else {
            dismissDia();
            ToastUtils.showShort("SD卡不可用");
        }
    }

    /**
     * Returns the view's drawing-cache bitmap, built from what the view currently draws at its
     * laid-out size.
     */
    public static Bitmap convertViewToBitmap(View view, int cornerRadius) {
        view.setDrawingCacheEnabled(true);
        Bitmap cacheBmp = view.getDrawingCache();
        view.setDrawingCacheEnabled(true);
        return cacheBmp;
    }

    /**
     * Does nothing when no dialog was shown or it is already hidden. Any exception from `dismiss`
     * is printed and swallowed.
     */
    public void dismissDia() {
        try {
            if (mypDialog != null && mypDialog.isShowing()) {
                mypDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startActAnim(Intent intent) {
        // `overridePendingTransition` must come right after `startActivity` to apply to this
        // transition.
        startActivity(intent);
        overridePendingTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left);
    }

    public void exitAct() {
        // The transition mirrors `startActAnim`, and must come right after `finish` to take
        // effect.
        finish();
        overridePendingTransition(R.anim.act_dync_in_from_left, R.anim.act_dync_out_to_right);

    }
}
