/*
 * Shows a small floating preview of a freshly taken screenshot at the right edge of the screen,
 * dimming the rest of the window. showScreenDialog checks that the activity is alive, keeps it in
 * a static weak reference and hands off to showPopsot on the parent activity if there is one.
 * showPopsot gives up when no login token is present or the image file is missing; otherwise it
 * shows the preview, opens the edit screen on tap, restores full brightness when dismissed and
 * closes the popup by itself after three seconds.
 */
package com.us150804.youlife.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;

import java.io.File;
import java.lang.ref.WeakReference;

public class ShotUtil {

    /**
     * Weak so the static field does not keep a finished activity alive; it is replaced whenever a
     * different activity calls in.
     */
    private static WeakReference<Activity> mWeakReference;

    public static void showshotDialog(Activity mcontext, String mimgPath) {
        showScreenDialog(mcontext, mimgPath);
    }

    public static void showScreenDialog(Activity mcontext, final String path) {//此context一定要是Activity
        if (!isLiving(mcontext)) {
            return;
        }
        if (mWeakReference == null || mWeakReference.get() != mcontext) {
            mWeakReference = new WeakReference<>(mcontext);
        }
        try {
            Activity mact = mWeakReference.get();
            // An activity embedded in a parent shows the popup on the parent's window instead.
            if (mact.getParent() != null)
                showPopsot(path, mact.getParent());
            else
                showPopsot(path, mact);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alive means non-null and not finishing; a finishing activity cannot host a new popup window.
     */
    private static boolean isLiving(Activity mcontext) {
        if (mcontext == null) {
            return false;
        }
        if (mcontext.isFinishing()) {
            return false;
        }
        return true;
    }


    public static void showPopsot(String path, Activity context) {//弹对应区域的截屏，并打开编辑页
        // Both a missing token and an empty or missing file end the method before any popup or
        // dimming happens.
        if(LoginInfoManager.INSTANCE.getToken()==null){//未登录不显示
            return;
        }
        View popupView = context.getLayoutInflater().inflate(R.layout.popupwind_screentshot, null);
        ImageView shot = (ImageView) popupView.findViewById(R.id.shotImg);
        if (path==null||path.equals("")){     //当截图为空的时候不弹出
            return;
        }
        if (!new File(path).exists()){
            return;
        }

        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        shot.setImageDrawable(new BitmapDrawable(bitmap));
        // Fixed size of 90 by 150 dp, converted to pixels for the current screen density.
        final PopupWindow popupWindow = new PopupWindow(popupView, ConvertUtils.dp2px(90), ConvertUtils.dp2px(150));

        if (!isLiving(context)){
            return ;
        }
        // Dimming happens before showing; the dismiss listener below sets alpha back to 1 to undo
        // it.
        setBackgroundAlpha(context, 0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        if (!isLiving(context)){
            return ;
        }
        if (LoginInfoManager.INSTANCE.getToken()!=null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rechecked on the UI thread because the activity may start finishing between
                    // posting and running.
                    if (!context.isFinishing())
                    popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 20, 0);
                }
            });
        }else {
            return;
        }
        // A tap opens ScreenShotEditActivity with the same file path.
        shot.setOnClickListener(new ScreenShotListener(context, path));  //进入截图编辑页面

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    if (isLiving(context)) {
                        setBackgroundAlpha(context, 1f);
                    }
                }
            }
        });
        // Auto-closes after 3000 ms; dismissing also fires the listener above and restores
        // brightness. new Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 3000);
    }
    // 设置添加屏幕的背景透明度
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // An alpha of exactly 1 clears FLAG_DIM_BEHIND and any other value, e.g. 0.5, adds it; the
        // new attributes take effect only through setAttributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

}
