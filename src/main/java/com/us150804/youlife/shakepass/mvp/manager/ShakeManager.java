/*
 * Entry point for the shake gesture. toShakePass decides whether a shake may open the pass screen
 * and, if so, launches either the routed ShakePassActivity or the older ShakeRedActivity. The
 * checks run in order: app in the foreground, no shake screen on top, no splash screen, community
 * permission, user permission, then BLE support. Each failed check returns its own negative code.
 * The stored boolean under SHAKE_PASS_KEY picks the screen, and it defaults to the newer one.
 */
package com.us150804.youlife.shakepass.mvp.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.AppRequestManager;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;
import com.us150804.youlife.propertyservices.ShakeRedActivity;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity;
import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;

public enum ShakeManager {
    INSTANCE;
    /**
     * Preference key read by isNewShake; when the key is absent, the value is true.
     */
    public static final String SHAKE_PASS_KEY = "shake_pass_key";

    /**
     * @param isJudgeByte 是否播放摇一摇音效并震动
     */
    public int toShakePass(Context context, boolean isJudgeByte) {

        // Returns -5 when the shake is ignored, -1 for a missing community or user permission, -2
        // without BLE support, and 0 once a screen is launched.
        if (!AppUtils.isAppForeground()||getIsShake()||isHasSplash(context)) {
            LogUtils.d("此时不能触发摇一摇");
            return -5;
        }
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        // A non-Activity context is swapped for the current activity, so the dialogs and
        // startActAnim below get an Activity.
        if (!(context instanceof Activity)) {
            context = currentActivity;
        }


        UserPowerEntity userPowerEntity =
                JumpRightManager.INSTANCE.verifyUserPower(
                        context,
                        "0100030000");
        // When the community check fails, a non-null entity brings the no-such-function dialog and
        // a null one the generic tip dialog; both cases return -1.
        if (!JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
//            说明该功能,社区没有权限
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(
                        currentActivity,
                        currentActivity.getResources().getString(R.string.noSuchFunction)
                        );
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
            return -1;
        }

        // The community has the feature but this user does not; the tips shown depend on the
        // entity's feature requirement.
        if (!JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
//            说明用户没有权限,需要更换地址
            JumpRightManager.INSTANCE.showWhichTips(context, userPowerEntity.getFeatureRequirement());
            return -1;
        }

            if (!BleManager.getInstance().isSupportBle()) {
                ToastUtils.showShort("本机不支持蓝牙4.0");
                return -2;
            }

        // Sound and a 200 ms vibration happen only when the caller asks for them; every check
        // above runs either way.
        if (isJudgeByte) {
            SoundManager.INSTANCE.playSoundShake(context);
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(200);
        }

        if (isNewShake()) {
            toShakePassNew(context);
        } else {
            toShakePassOld(context);
        }
        return 0;
    }

    /**
     * True when the app's current activity is the splash screen, so a shake during launch is
     * ignored.
     */
    private boolean isHasSplash(Context context) {
        Activity currentActivity = ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity();
        if (currentActivity instanceof SplashActivity) {
            return true;
        }
        return false;
    }

    /**
     * Default true means the routed ShakePassActivity is used unless the preference was set to
     * false.
     */
    public boolean isNewShake() {
        return USSPUtil.getBoolean(SHAKE_PASS_KEY, true);
    }

    /**
     * True when one of the two shake screens is already on top, which keeps a second shake from
     * launching another screen.
     */
    public boolean getIsShake() {
        Activity topActivity = ActivityUtils.getTopActivity();
        return topActivity != null && (topActivity instanceof ShakeRedActivity || topActivity instanceof ShakePassActivity);
    }


    private void toShakePassOld(Context context) {
        Intent intent = new Intent(context, ShakeRedActivity.class);
        // NEW_TASK allows a start from a non-Activity context; REORDER_TO_FRONT brings an existing
        // instance forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // USBaseActivity contexts start the screen through startActAnim; any other context uses a
        // plain startActivity.
        if (context instanceof USBaseActivity) {
            ((USBaseActivity) context).startActAnim(intent);
        } else {
            context.startActivity(intent);
        }
    }

    private void toShakePassNew(Context context) {
            // Navigates by route path without passing the context, using the same flags as the
            // older screen.
            ARouter.getInstance().build("/shakepass/shakepassactivity")
                    .withFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                    .navigation();
    }
}
