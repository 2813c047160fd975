/*
 * Shows the monthly sign-in dialog: a grid of the month's days, a running signed-day count and one
 * button that signs, opens the draw, or shows already signed. The constructor only stores server
 * values; the views exist only once onCreate runs init, so showSign, addSign and the result
 * handlers need the dialog to have been shown. The three listener classes read and write its
 * package-private fields. A tap on the sign button goes to addSign, and the response goes to
 * setSignData or setSignFail, which restyle the same views and update the shared state.
 */
package com.us150804.youlife.base.signmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.SignDialogAdapter;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.api.IndexService;
import com.us150804.youlife.index.mvp.model.entity.BaseResponseSign;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class SignDialog extends AlertDialog {
    private CardView cvDignDialog;
    private LinearLayout llSignDialogSign;
    private LinearLayout llSignDialogToast;
    /**
     * Package-private so ScratchCardClickListener can read the current label to pick its action.
     */
    TextView tvSignDialogSign;
    private TextView tvSignDialogToast;
    private TextView tvSignDialogInstruction;
    private TextView tvSignDialogCumulativeSign;
    private List<HashMap<String, Object>> list_days;
    /**
     * 0 means not signed today; showSign and DismissClickListener test it, and setSignData sets it
     * to 1.
     */
    int issign;
    /**
     * 活动是否开启  1为是
     */
    private int isactset;

    /**
     * 抽奖次数
     */
    private int remainluckdrawtimes;

    /**
     * 总的天数
     */
    private int monthdays;

    /**
     * 累计签到天数
     */
    private int monthsignnum;

    /**
     * Each entry carries an "index" (a zero-based cell position) and an "isOpen" value that init
     * copies onto that day's cell.
     */
    private List<HashMap<String, String>> posList;
    /**
     * 距离抽奖剩余天数
     */
    private int remainingday;
    private SignDialogAdapter signDialogAdapter;
    /**
     * Also used by the listeners to start activities and by addSign for the app component and
     * lifecycle binding.
     */
    USBaseActivity context;
    /**
     * 用户是否点击过签到   false表示没点击，true表示已点击
     */
    boolean isSign;
    /**
     * 未签到或签到失败时为true，签到成功后为false
     */
    boolean fairSign = true;
    /**
     * Read only by DismissClickListener, which shows its reminder when this is 1.
     */
    int isdayfirst;
    /**
     * readytime and frequency are only passed on as extras to ScratchCardActivity.
     */
    int readytime;
    int frequency;

    protected SignDialog(USBaseActivity context, int issign, int isactset, int remainluckdrawtimes, int monthdays, int monthsignnum, List<HashMap<String, String>> posList, int remainingday, int readytime, int frequency, int isdayfirst) {
        super(context);
        this.context = context;
        this.issign = issign;
        this.isactset = isactset;
        this.remainluckdrawtimes = remainluckdrawtimes;
        this.monthdays = monthdays;
        this.monthsignnum = monthsignnum;
        this.posList = posList;
        this.remainingday = remainingday;
        this.readytime = readytime;
        this.frequency = frequency;
        this.isdayfirst = isdayfirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Builds one cell per day, then overlays the isOpen values, inflates the layout, and wires the
     * button text and listeners.
     */
    private void init() {
        list_days = new ArrayList<HashMap<String, Object>>();
        /**
         * 向数据集里面加入数据
         */
        for (int a = 1; a < monthdays + 1; a++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("monthdays", a + "");
            /**
             * 前monthsignnum天标记为已签到
             */
            if (monthsignnum > 0 && a <= monthsignnum) {
                map.put("monthsignnum", true);
            } else {
                map.put("monthsignnum", false);
            }
            //这里需要注意，下面会有重新赋值
            map.put("isOpen", "2");
            list_days.add(map);
        }
        /**
         * 获取新的数据重新赋值
         */
        int lengthPos = posList.size();
        for (int a = 0; a < lengthPos; a++) {
            HashMap<String, String> map = posList.get(a);
            String open = map.get("isOpen");//抽奖情况
            // A non-numeric index throws NumberFormatException and stops init; indexes at or above
            // monthdays are skipped.
            int poss = Integer.parseInt(map.get("index").toString());
            if (poss < monthdays) {
                /**
                 * 把条件的赋值进行重新赋值
                 */
                HashMap<String, Object> maps = list_days.get(poss);
                maps.put("isOpen", open);
                list_days.set(poss, maps);
            }
        }
        /**
         * 开始执行dialog
         */
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.sign_dialog_new, null);
        // A transparent window background plus a width equal to the display width makes the layout
        // fill the screen horizontally.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
        getWindow().setContentView(layout);
        //累计签到天数
        tvSignDialogCumulativeSign = layout.findViewById(R.id.tvSignDialogCumulativeSign);
        //签到规则
        LinearLayout llSignDialogReguler = layout.findViewById(R.id.llSignDialogReguler);
        //gridview
        GridView gvSignDialog = layout.findViewById(R.id.gvSignDialog);
        //注释
        tvSignDialogInstruction = layout.findViewById(R.id.tvSignDialogInstruction);
        //签到框
        cvDignDialog = layout.findViewById(R.id.cvDignDialog);
        //签到框背景LinearLayout
        llSignDialogSign = layout.findViewById(R.id.llSignDialogSign);
        //签到
        tvSignDialogSign = layout.findViewById(R.id.tvSignDialogSign);
        //提示框
        llSignDialogToast = layout.findViewById(R.id.llSignDialogToast);
        //提示文字
        tvSignDialogToast = layout.findViewById(R.id.tvSignDialogToast);
        //右上的关闭图标
        ImageView ivSignDialogColse = layout.findViewById(R.id.ivSignDialogColse);
        signDialogAdapter = new SignDialogAdapter(context);
        //把数据设置到了数据集里面
        signDialogAdapter.setData(list_days);
        //把这个数据集放到gridview里面
        gvSignDialog.setAdapter(signDialogAdapter);
        //修改tvSignDialogCumulativeSign控件显示
        tvSignDialogCumulativeSign.setText(Html.fromHtml(
                "<font color='#fff682'>当月已累计签到 </font><font color='#ffffff'>" + monthsignnum + "</font><font color='#fff682'> 天</font>"
        ));
        //签到显示
        showSign(remainingday, remainluckdrawtimes);

        //以下为部分点击事件
        llSignDialogReguler.setOnClickListener(new SignRuleClickListener(this));

        /**
         * 【立即签到】
         */
        cvDignDialog.setOnClickListener(new ScratchCardClickListener(this));

        /**
         * 关闭弹框事件
         */
        ivSignDialogColse.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * 改变签到框
     *
     * @param remainingDays       还剩几天抽奖
     * @param remainLuckDrawTimes 抽奖次数
     */
    private void showSign(int remainingDays, int remainLuckDrawTimes) {
        // The instruction shows only when the activity is on and days remain; otherwise it is
        // INVISIBLE and still holds its space.
        if (isactset == 1) {
            if (remainingDays > 0) {
                tvSignDialogInstruction.setVisibility(View.VISIBLE);
                tvSignDialogInstruction.setText("再签" + remainingDays + "天就可以抽奖了哦～");
            } else {
                tvSignDialogInstruction.setVisibility(View.INVISIBLE);
            }
        } else {
            tvSignDialogInstruction.setVisibility(View.INVISIBLE);
        }
        // Not signed gives a yellow sign button; signed with the activity on, draws left and zero
        // days remaining gives a red draw button; every other case gives a gray already-signed
        // button.
        if (issign == 0) {
            tvSignDialogSign.setText("签  到");
            cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.sign_yellow));//CardView的背景
            llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.sign_yellow));
            tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.red_title));
        } else if (isactset == 1){
            if (remainLuckDrawTimes > 0 && remainingDays == 0) {
                tvSignDialogSign.setText("去抽奖");
                cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.red_title));
                tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.sign_yellow));
                llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.red_title));
            } else {
                tvSignDialogSign.setText("今日已签到");
                cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
                llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
                tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            tvSignDialogSign.setText("今日已签到");
            cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
            llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
            tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Sends the sign request and routes a code of 0 to setSignData, while every other code and any
     * stream error go to setSignFail.
     */
    final void addSign() {
        IndexService service = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(IndexService.class);
        service.addSignLog("https://api.signservice.example/signlog/addsignlog", LoginInfoManager.INSTANCE.getToken(), 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) context)) //使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponseSign>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponseSign baseResponsesSign) {
                        switch (baseResponsesSign.getCode()) {
                            case 0:
                                setSignData(baseResponsesSign);
                                break;
                            case 99999:
                                setSignFail();
                                break;
                            default:
                                setSignFail();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        setSignFail();
                    }
                });
    }

    /**
     * Applies a successful sign: it stores the day and reward in preferences, sets the state to
     * signed, and rebuilds the header, instruction and button from the response's values, not the
     * constructor ones.
     */
    private void setSignData(BaseResponseSign baseResponsesSign) {
        SignImage.INSTANCE.setImageGone();
        Calendar calendar = Calendar.getInstance();
        // The stored day is year-month-day in GMT+8 without zero padding; MONTH is zero-based, so
        // March, read as 2, is stored as 3.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        USSPUtil.putString("signtime", String.valueOf(calendar.get(Calendar.YEAR)) + "-"
                + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-"
                + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        try {
            // A failing integral read is ignored and leaves any earlier stored value; a failing
            // consecutive-day read stores 1.
            USSPUtil.putInt("day_integral", baseResponsesSign.getIntegral());
        } catch (Exception e) {
        }

        try {
            USSPUtil.putInt("continuitydays", baseResponsesSign.getContinuitydays());
        } catch (Exception e) {
            USSPUtil.putInt("continuitydays", 1);
        }

        // Cleared so DismissClickListener hides the floating image after a successful sign.
        fairSign = false;
        issign = 1;
        /**
         * 累加一下，更改当前签到次数
         */
        monthsignnum = monthsignnum + 1;
        /**
         * 更改签到时候的上方累计签到
         */
        tvSignDialogCumulativeSign.setText(Html.fromHtml(
                "<font color='#fff682'>当月已累计签到 </font><font color='#ffffff'>" + monthsignnum + "</font><font color='#fff682'> 天</font>"));
        int remainingdays = baseResponsesSign.getRemainingdays();//签到成功后剩余天数
        int remainluckdrawtimes = baseResponsesSign.getRemainluckdrawtimes();//抽奖次数
        if (isactset == 1) {
            if (remainingdays > 0) {
                tvSignDialogInstruction.setVisibility(View.VISIBLE);
                tvSignDialogInstruction.setText("再签" + remainingdays + "天就可以抽奖了哦～");
            } else {
                tvSignDialogInstruction.setVisibility(View.INVISIBLE);
            }
        } else {
            tvSignDialogInstruction.setVisibility(View.INVISIBLE);
        }
        // Same button rules as showSign with issign now 1, so only the draw and already-signed
        // states can appear here.
        if (isactset == 1) {
            if (remainluckdrawtimes > 0 && remainingdays == 0) {
                tvSignDialogSign.setText("去抽奖");
                cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.red_title));
                tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.sign_yellow));
                llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.red_title));
            } else {
                tvSignDialogSign.setText("今日已签到");
                cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
                llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
                tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            tvSignDialogSign.setText("今日已签到");
            cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
            llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.dialog_gray));
            tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.white));
        }
        LogUtils.i("monthsignnum的值", monthsignnum);
        /**
         * 超出当月天数时不再更新列表
         */
        if (monthsignnum > list_days.size()) {
            return;
        }
        // The newly signed cell is the next one in order, not today's date: a count going from 3
        // to 4 marks cell 3 and keeps its isOpen value.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("monthsignnum", true);
        map.put("isOpen", list_days.get(monthsignnum - 1).get("isOpen"));
        map.put("monthdays", monthsignnum);

        list_days.set(monthsignnum - 1, map);
        signDialogAdapter.setData(list_days);
        signDialogAdapter.notifyDataSetChanged();
        llSignDialogToast.setVisibility(View.VISIBLE);
        // The reward shown is read back from preferences, so it is the value just stored or an
        // earlier one if that write failed.
        tvSignDialogToast.setText("签到成功！积分加" + USSPUtil.getInt("day_integral"));
        Intent localIntent = new Intent();
        // Sent on the activity's local broadcast manager under the changeintegral action so
        // listeners for that action can refresh.
        localIntent.setAction(ToMeIntegral);
        context.localBroadcastManager.sendBroadcast(localIntent);

        // On upgrade, message 0 shows the level-up text and queues message 1 after 2 more seconds;
        // otherwise message 1 hides the toast after 2 seconds.
        if (LoginInfoManager.INSTANCE.getLoginEntity().getUpgrade() == 1) {
            mHandler_sign.sendEmptyMessageDelayed(0, 2000);
        } else {
            mHandler_sign.sendEmptyMessageDelayed(1, 2000);
        }

    }

    /**
     * Resets the button to the yellow sign state so the next tap in ScratchCardClickListener sends
     * the request again.
     */
    private void setSignFail() {
        tvSignDialogSign.setText("签  到");
        cvDignDialog.setCardBackgroundColor(context.getResources().getColor(R.color.sign_yellow));//CardView的背景
        llSignDialogSign.setBackgroundColor(context.getResources().getColor(R.color.sign_yellow));
        tvSignDialogSign.setTextColor(context.getResources().getColor(R.color.red_title));

        // The floating image follows the suspend-remind setting: visible only when it is 1.
        if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
            SignImage.INSTANCE.setImageVisible();
        } else {
            SignImage.INSTANCE.setImageGone();
        }
        fairSign = true;
    }

    private String ToMeIntegral = "changeintegral";
    /**
     * 提示升级
     */
    private Handler mHandler_sign = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    llSignDialogToast.setVisibility(View.VISIBLE);
                    tvSignDialogToast.setText("恭喜升级到LV" + LoginInfoManager.INSTANCE.getLoginEntity().getUser_level() + "!");
                    mHandler_sign.sendEmptyMessageDelayed(1, 2000);
                    break;
                case 1:
                    llSignDialogToast.setVisibility(View.GONE);
                    // The view is set to GONE first; the disappear animation then plays on it.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.sign_disappear);
                    llSignDialogToast.startAnimation(animation);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dismisses only while showing, so more than one close path can call it without a second
     * dismiss.
     */
    final void saftyDismissDialog(){
        if (isShowing()) {
            dismiss();
        }
    }
}
