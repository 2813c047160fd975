/*
 * Fetches the user's sign-in status from the server, then either opens a sign-in dialog or shows
 * or hides a floating sign-in image. getUserSign sends the request. A reply with code 0 goes to
 * getSignDetail; any other code, or an error, goes to getSignDetailFail. getSignDetail caches the
 * sign flags in the singleton's fields, builds the treasure-box list and chooses between dialog
 * and image. getSignShow later decides the image again from the cached issign alone, so it
 * reflects whichever reply was handled last.
 */
package com.us150804.youlife.base.signmanager;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.UserSignEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * 签到 弹框
 */
public enum SignManager {
    /**
     * The one shared instance; its fields hold data from the last successful reply, and each new
     * reply overwrites them.
     */
    INSTANCE;

    /**
     * Stays 0 until the first successful reply, so getSignShow called before any fetch treats the
     * user as not signed in.
     */
    private int issign;
    private int isdayfirst;
    private int monthsignnum;

    private int isactset;//是否有活动

    private int frequency;
    private int readytime;//准备抽奖时间

    /**
     * With isClickImgSign true a successful reply always opens the dialog; with false, the
     * daily-popup and suspend-remind settings decide. The activity is cast to Lifecycleable for
     * lifecycle binding, so it must implement it, and the subscription is disposed when that
     * lifecycle ends.
     */
    public void getUserSign(final USBaseActivity activity, final boolean isClickImgSign) {
        IndexService service = ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(IndexService.class);
        service.getUserSign("http://api.sample.example/signlog/getusersign",LoginInfoManager.INSTANCE.getToken(),0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) activity))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<UserSignEntity>>(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<UserSignEntity> response) {
                        // Only code 0 carries usable data; every other code takes the same path as
                        // a network error.
                        switch (response.getCode()) {
                            case 0:
                                getSignDetail(activity, response.getData(), isClickImgSign);
                                break;
                            case 99999:
                                getSignDetailFail();
                                break;
                            default:
                                getSignDetailFail();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler processes the failure first, then the image
                        // state is set from settings.
                        super.onError(t);
                        getSignDetailFail();
                    }
                });
    }

    /**
     * Without fresh data no dialog is shown; image visibility depends only on the suspend-remind
     * setting being 1.
     */
    private void getSignDetailFail() {
        if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
            SignImage.INSTANCE.setImageVisible();
        } else {
            SignImage.INSTANCE.setImageGone();
        }
    }

    /**
     * Overwrites the cached fields even when no dialog ends up shown, which getSignShow depends
     * on.
     */
    private void getSignDetail(USBaseActivity activity, UserSignEntity data, boolean isClickImgSign) {
        issign = data.getIssign();
        isdayfirst = data.getIsfirst();
        monthsignnum = data.getMonthsignnum();

        int monthdays = data.getMonthdays();//本月天数
        isactset = data.getIsactset();
        int remainingdays = data.getRemainingdays();//本月剩余天数

        String positions = data.getPositions();//宝箱位置
        String useropentimes = data.getUseropentimes();//打开的宝箱位置
        int remainluckdrawtimes = data.getRemainluckdrawtimes();//今日剩余次数
        readytime = data.getReadytime();
        frequency = data.getFrequency();

        List<HashMap<String, String>> openList = new ArrayList<>();
        // Without an active event (isactset 1) or with empty positions, openList stays empty and
        // the dialog receives no boxes.
        if (isactset == 1 && !TextUtils.isEmpty(positions)) {
            String[] opens = positions.split(",");
            for (int j = 0; j < opens.length; j++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("isOpen", "0");
                // positions holds 1-based day numbers; a non-numeric entry throws
                // NumberFormatException out of this method. Days past monthdays are dropped and
                // the rest stored as 0-based index strings, e.g. "3,10,31" with 30 days gives
                // indexes "2" and "9".
                int key = Integer.parseInt(opens[j]);
                if (key <= monthdays) {
                    map.put("index", key - 1 + "");
                    openList.add(map);
                }
            }
            int allNum = openList.size();
            if (!TextUtils.isEmpty(useropentimes) && allNum > 0) {
                String[] useOpens = useropentimes.split(",");
                for (int k = 0; k < useOpens.length; k++) {
                    // Opened days are also 1-based: day 10 becomes 9 and marks every entry with
                    // index "9", so duplicated positions are all marked opened.
                    int openIndex = Integer.parseInt(useOpens[k].toString()) - 1;
                    LogUtils.i("打开的宝箱位置", openIndex);
                    for (int l = 0; l < allNum; l++) {
                        try {
                            HashMap<String, String> map = openList.get(l);
                            if (openIndex == Integer.parseInt(map.get("index"))) {
                                map.put("isOpen", "1");
                                openList.set(l, map);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        Timber.i("请求数据%s", SettingManager.INSTANCE.getIsDailyPopups() + "--" + issign + "--" + isdayfirst);
        LogUtils.i("签到isClickImgSign%s", isClickImgSign + "   " + SettingManager.INSTANCE.getIsDailyPopups());
        // A tap on the image always builds a fresh dialog, so isShowing is normally false here.
        if (isClickImgSign) {
            //点击签到
            SignDialog dialog = new SignDialog(activity, issign, isactset, remainluckdrawtimes, monthdays, monthsignnum, openList, remainingdays, readytime, frequency, isdayfirst);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            // Automatic path: the dialog appears only when the user has not signed today, this is
            // the first visit of the day and daily popups equal 1; otherwise an unsigned user gets
            // the image per suspend-remind, and a signed user never sees it.
            if (issign == 0) {
                //今天没签到
                if (isdayfirst == 1) {
                    //第一次登陆
                    if (SettingManager.INSTANCE.getIsDailyPopups() == 1) {
                        SignDialog dialog = new SignDialog(activity, issign, isactset, remainluckdrawtimes, monthdays, monthsignnum, openList, remainingdays, readytime, frequency, isdayfirst);
                        dialog.show();
                    } else {
                        //未开启每日弹框，计入挂起状态 即对应【-签到挂起提醒】
                        if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
                            SignImage.INSTANCE.setImageVisible();
                        } else {
                            SignImage.INSTANCE.setImageGone();
                        }
                    }
                } else {
                    //没签到，不是首次登陆，计入挂起状态 即对应【-签到挂起提醒】
                    if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
                        SignImage.INSTANCE.setImageVisible();
                    } else {
                        SignImage.INSTANCE.setImageGone();
                    }
                }

            } else {
                SignImage.INSTANCE.setImageGone();
            }
        }
    }

    /**
     * Uses the cached issign without a network call; with suspend-remind off the image is always
     * hidden.
     */
    public void getSignShow() {
        if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
            if (issign == 0) {
                SignImage.INSTANCE.setImageVisible();
            } else {
                SignImage.INSTANCE.setImageGone();
            }
        } else {
            SignImage.INSTANCE.setImageGone();
        }
    }
}
