/*
 * Screen for editing one car space's timed lock settings: a master switch, plus separate
 * auto-unlock and auto-lock switches, each with a time of day and a set of weekdays. initData
 * builds the seven-day tagListData and requests the current settings; setViewContent fills the
 * switches, labels and the idOpenList and idCloseList day-id lists from the reply. Rows open a
 * time wheel dialog or the weekday dialog, whose listeners write back into the same labels and
 * lists. save() checks the labels and sends switch states, HH:mm times and comma-joined day ids
 * through CarSpaceApi.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.XingqiAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.CustomDialog;
import com.us150804.youlife.base.HorizontalListView;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.views.FgmtNewNeighTitle;
import com.us150804.youlife.views.FgmtTimingTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimerLockCarActivity extends USBaseActivity implements TViewUpdate, View.OnClickListener {

    private SwitchButton switchTimer, switchLockCar, switchUnLockCar;
    private LinearLayout llUnlockTime, llUnlockRule, llLockTime, llLockRule;
    private TextView tvUnlockTime, tvLockTime;
    /**
     * Seven maps, one per weekday from Monday (id 1) to Sunday (id 7), each holding separate name,
     * id and 0/1 mark keys for the unlock side and for the close (lock) side; the dialog adapter
     * and listeners use this same list.
     */
    List<Map<String,Object>> tagListData = new ArrayList<>();
    private WheelView wvHour, wvMinute;
    /**
     * Last hour and minute confirmed in the time dialog; they stay within 0..23 and 0..59 because
     * the wheel indices equal the values.
     */
    private int selectHour, selectMinute;
    private String selectTime;
    /**
     * Package-visible so that DialogConfirmListener can write the rule summaries into them.
     */
    TextView tvUnlockRule, tvLockRule;
    /**
     * Maps day id strings "1" to "7" to display names, so pieces of a server rule string can be
     * turned into labels directly.
     */
    private Map<String, String> selectTimeMap = new HashMap<>();
    /**
     * Car space id taken from the launching intent and sent with both the detail request and the
     * save request.
     */
    private String id = "";
    /**
     * Selected day ids for auto-unlock (idOpenList) and auto-lock (idCloseList); save() joins them
     * with commas in list order, so their order is the order sent.
     */
    List<Integer> idOpenList = new ArrayList<>();
    List<Integer> idCloseList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * These lifecycle callbacks are left empty; the layout and setup are done in setUpContentView
     * instead.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // initData, because the reply to its request is written into those views.
        setContentView(R.layout.activity_timer_lockcar);
        initView();
        initData();
    }

    private void initView() {
        // Title bar fragment: the left text leaves the screen without saving, the right text runs
        // save().
        FgmtTimingTitle fgmtNewNeighTitle = (FgmtTimingTitle) getSupportFragmentManager().findFragmentById(R.id.timing_lock_title);
        fgmtNewNeighTitle.setTitle("定时锁车");
        fgmtNewNeighTitle.setLeftTxContent("取消", R.color.text_brown);
        fgmtNewNeighTitle.setRightTxVContent("保存", R.color.text_brown);
        fgmtNewNeighTitle.setOnClikeEvent(new FgmtNewNeighTitle.OnNavClikeEvent() {
            @Override
            public void onLeftTxtEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightTxVEvent(View view) {
                save();
            }
        });
        switchTimer = (SwitchButton) findViewById(R.id.switchTimer);
        switchLockCar = (SwitchButton) findViewById(R.id.switchLockCar);
        switchUnLockCar = (SwitchButton) findViewById(R.id.switchUnLockCar);
        llUnlockTime = (LinearLayout) findViewById(R.id.llUnlockTime);
        llUnlockRule = (LinearLayout) findViewById(R.id.llUnlockRule);
        tvUnlockTime = (TextView) findViewById(R.id.tvUnlockTime);
        tvUnlockRule = (TextView) findViewById(R.id.tvUnlockRule);

        llLockTime = (LinearLayout) findViewById(R.id.llLockTime);
        llLockRule = (LinearLayout) findViewById(R.id.llLockRule);
        tvLockTime = (TextView) findViewById(R.id.tvLockTime);
        tvLockRule = (TextView) findViewById(R.id.tvLockRule);

        switchTimer.setOnClickListener(this);
        switchLockCar.setOnClickListener(this);
        switchUnLockCar.setOnClickListener(this);
        llLockTime.setOnClickListener(this);
        llLockRule.setOnClickListener(this);
        llUnlockTime.setOnClickListener(this);
        llUnlockRule.setOnClickListener(this);

    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and id is then passed on as null
        // to both requests.
        try {
            id = intent.getStringExtra("id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keys are day ids as strings, so each piece of a comma-split rule string can be looked up
        // without converting it.
        selectTimeMap.put("1", "周一");
        selectTimeMap.put("2", "周二");
        selectTimeMap.put("3", "周三");
        selectTimeMap.put("4", "周四");
        selectTimeMap.put("5", "周五");
        selectTimeMap.put("6", "周六");
        selectTimeMap.put("7", "周日");

        String[] namearray = new String[]{"一", "二", "三", "四", "五", "六", "日",};
        String[] namearrayzhou = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日",};
        // Entries are added in Monday-to-Sunday order so that index i holds day id i + 1;
        // setViewContent and the dialogs rely on this index-to-id match.
        for (int i = 0; i < namearray.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", namearray[i]);
            map.put("nameclose", namearray[i]);
            map.put("ischose", 0);
            map.put("ischoseclose", 0);
            map.put("id", i + 1);
            map.put("idclose", i + 1);
            map.put("name_zhou", namearrayzhou[i]);
            tagListData.add(map);
        }
        // The detail request is sent only after tagListData exists, because its content handler
        // marks days by tagListData index.
        CarSpaceApi.INSTANCE.timeLockCarDetail(this, id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Turning either child switch on forces the master switch on, and turning both off
            // turns it off; the unlock switch case below applies the same rule.
            case R.id.switchLockCar:
                if (switchLockCar.isChecked() || switchUnLockCar.isChecked()) {
                    switchTimer.setChecked(true);
                } else {
                    switchTimer.setChecked(false);
                }
                break;

            // Toggling the master switch copies its new state to both child switches.
            case R.id.switchTimer:

                switchLockCar.setChecked(switchTimer.isChecked());
                switchUnLockCar.setChecked(switchTimer.isChecked());
                break;

            case R.id.switchUnLockCar:
                if (switchLockCar.isChecked() || switchUnLockCar.isChecked()) {
                    switchTimer.setChecked(true);
                } else {
                    switchTimer.setChecked(false);
                }
                break;

            // Rule and time rows open their dialogs only when the matching side's switch is on,
            // and otherwise show a toast; false selects the lock side, true the unlock side.
            case R.id.llLockRule:
                if (switchLockCar.isChecked()) {
                    dialogRule(false);
                } else {
                    ToastUtils.showShort("请开启自动锁车设置按钮");
                }

                break;

            case R.id.llLockTime:
                if (switchLockCar.isChecked()) {
                    dialogTime(false);
                } else {
                    ToastUtils.showShort("请开启自动锁车设置按钮");
                }

                break;

            case R.id.llUnlockRule:
                if (switchUnLockCar.isChecked()) {
                    dialogRule(true);
                } else {
                    ToastUtils.showShort("请开启自动解锁设置按钮");
                }

                break;

            case R.id.llUnlockTime:
                if (switchUnLockCar.isChecked()) {
                    dialogTime(true);
                } else {
                    ToastUtils.showShort("请开启自动解锁设置按钮");
                }

                break;

        }

    }


    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {
        // what 0 turns all three switches off; what 1 shows a save-error toast.
        switch (msg.what) {
            case 0:
                switchTimer.setChecked(false);
                switchLockCar.setChecked(false);
                switchUnLockCar.setChecked(false);
                break;
            case 1:
                ToastUtils.showShort("保存错误");                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

        // what 0 carries the settings reply to display; what 1 leaves the screen.
        switch (msg.what) {

            case 0:
                Map resultMap = (Map) msg.obj;
                // Reply fields are read with toString and parseInt, so all six keys must be
                // present and both switch values must be numeric.
                Map<String, Object> dataMap = (Map) resultMap.get("data");

                int autoUnlockCarSwitch = Integer.parseInt(dataMap.get("autoUnlockCarSwitch").toString());
                int autoLockCarSwitch = Integer.parseInt(dataMap.get("autoLockCarSwitch").toString());
                String autoUnlockCarTime = dataMap.get("autoUnlockCarTime").toString();
                String autoLockCarTime = dataMap.get("autoLockCarTime").toString();
                String autoUnlockCarRule = dataMap.get("autoUnlockCarRule").toString();
                String autoLockCarRule = dataMap.get("autoLockCarRule").toString();


                // A switch value of 0 disables the side and resets both of its labels; any other
                // value enables it.
                if (autoUnlockCarSwitch == 0) {
                    switchUnLockCar.setChecked(false);
                    tvUnlockTime.setText("请选择");
                    tvUnlockRule.setText("请选择");
                } else {
                    switchUnLockCar.setChecked(true);
                    if (TextUtils.isEmpty(autoUnlockCarTime)) {
                        tvUnlockTime.setText("请选择");
                    } else {
                        // Times longer than five characters are cut to HH:mm, e.g. 08:30:00
                        // becomes 08:30.
                        if (autoUnlockCarTime.length() > 5) {
                            autoUnlockCarTime = autoUnlockCarTime.substring(0, 5);
                        }
                        tvUnlockTime.setText(autoUnlockCarTime);
                    }
                    // The id list is rebuilt from the reply, and tagListData marks are set to 1
                    // below for each listed day.
                    idOpenList.clear();
                    // Several days arrive as comma-separated ids, e.g. "4,5,6": each id is parsed
                    // into ints and idOpenList, and its name is appended with 、 between names.
                    if (autoUnlockCarRule.contains(",")) {
                        //解锁
                        String[] open = autoUnlockCarRule.split(",");
                        StringBuffer buffer = new StringBuffer();
                        int ints[] = new int[open.length];
                        for (int i = 0; i < open.length; i++) {
                            ints[i] = Integer.parseInt(open[i]);
                            idOpenList.add(Integer.valueOf(ints[i]));
                            if (i == open.length - 1) {
                                buffer.append(selectTimeMap.get(open[i]));
                            } else {
                                buffer.append(selectTimeMap.get(open[i]) + "、");
                            }
                        }
                        // The run check uses the order the server sent; e.g. 4,5,6 is a run and
                        // shows 每周四至周六, 1,3 shows 每周一、周三, and seven consecutive ids show 每天.
                        boolean lianggao = true;

                        for (int i = 0; i < ints.length - 1; i++) {
                            if (ints[i] + 1 == ints[i + 1]) {
                            } else {
                                lianggao = false;
                                break;
                            }
                        }
                        if (!lianggao) {//没连着
                            tvUnlockRule.setText("每" + buffer.toString());
                        } else {//连着的
                            if (ints.length == 7) {//是每一天
                                tvUnlockRule.setText("每天");
                            } else {//每周4至周6
                                tvUnlockRule.setText("每" + selectTimeMap.get(open[0]) + "至" + selectTimeMap.get(open[open.length - 1]));
                            }
                        }
                        // Marks each listed day so the weekday dialog opens with it selected; ids
                        // must be 1 to 7, since they index tagListData as id - 1.
                        for (int i : ints) {
                            tagListData.get(i - 1).put("ischose", 1);
                        }
                    } else {
                        // A single id, e.g. "3", shows 每周三 and marks that one day; an empty rule
                        // keeps the placeholder.
                        if (TextUtils.isEmpty(autoUnlockCarRule)) {
                            tvUnlockRule.setText("请选择");
                        } else {
                            tvUnlockRule.setText("每" + selectTimeMap.get(autoUnlockCarRule));
                            tagListData.get(Integer.parseInt(autoUnlockCarRule) - 1).put("ischose", 1);
                            idOpenList.add(Integer.parseInt(autoUnlockCarRule));
                        }

                    }
                }
                // The lock side repeats the same steps with the close keys, idCloseList and
                // tvLockRule.
                if (autoLockCarSwitch == 0) {
                    switchLockCar.setChecked(false);
                    tvLockTime.setText("请选择");
                    tvLockRule.setText("请选择");
                } else {
                    switchLockCar.setChecked(true);
                    if (TextUtils.isEmpty(autoLockCarTime)) {
                        tvLockTime.setText("请选择");
                    } else {
                        if (autoLockCarTime.length() > 5) {
                            autoLockCarTime = autoLockCarTime.substring(0, 5);
                        }
                        tvLockTime.setText(autoLockCarTime);
                    }
                    idCloseList.clear();

                    if (autoLockCarRule.contains(",")) {
                        //上锁
                        String[] close = autoLockCarRule.split(",");
                        StringBuffer buffer = new StringBuffer();
                        int ints[] = new int[close.length];
                        for (int i = 0; i < close.length; i++) {
                            ints[i] = Integer.parseInt(close[i]);
                            idCloseList.add(ints[i]);
                            if (i == close.length - 1) {
                                buffer.append(selectTimeMap.get(close[i]));
                            } else {
                                buffer.append(selectTimeMap.get(close[i]) + "、");
                            }
                        }
                        boolean lianggao = true;
                        for (int i = 0; i < ints.length - 1; i++) {
                            if (ints[i] + 1 == ints[i + 1]) {
                            } else {
                                lianggao = false;
                                break;
                            }
                        }
                        if (!lianggao) {//没连着
                            tvLockRule.setText("每" + buffer.toString());
                        } else {//连着的
                            if (ints.length == 7) {//是每一天
                                tvLockRule.setText("每天");
                            } else {//每周4至周6
                                tvLockRule.setText("每" + selectTimeMap.get(close[0]) + "至" + selectTimeMap.get(close[close.length - 1]));
                            }
                        }
                        for (int i : ints) {
                            tagListData.get(i - 1).put("ischoseclose", 1);
                        }
                    } else {
                        if (TextUtils.isEmpty(autoLockCarRule)) {
                            tvLockRule.setText("请选择");
                        } else {
                            tvLockRule.setText("每" + selectTimeMap.get(autoLockCarRule));
                            tagListData.get(Integer.parseInt(autoLockCarRule) - 1).put("ischoseclose", 1);
                            idCloseList.add(Integer.parseInt(autoLockCarRule));
                        }
                    }
                }
                // The master switch is set only after both sides, using the same rule as onClick.
                if (switchLockCar.isChecked() || switchUnLockCar.isChecked()) {
                    switchTimer.setChecked(true);
                } else {
                    switchTimer.setChecked(false);
                }

                break;
            case 1:
                exitAct();
                break;

        }

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    private void save() {
        // Placeholder labels become empty strings so they are sent as unset times.
        String autoUnlockCarTime = tvUnlockTime.getText().toString();
        if (autoUnlockCarTime.equals("请选择")) {
            autoUnlockCarTime = "";
        }
        String autoLockCarTime = tvLockTime.getText().toString();
        if (autoLockCarTime.equals("请选择")) {
            autoLockCarTime = "";
        }


        // Day lists are joined in list order with commas, e.g. [1, 3, 5] becomes "1,3,5"; an empty
        // list gives an empty string.
        StringBuilder openlistStringbuilder = new StringBuilder();
        StringBuilder closelistStringBuilder = new StringBuilder();


        if (idOpenList.size() > 0) {
            for (int i = 0; i < idOpenList.size(); i++) {
                if (i == idOpenList.size() - 1) {
                    openlistStringbuilder.append(idOpenList.get(i));
                } else {
                    openlistStringbuilder.append(idOpenList.get(i) + ",");
                }

            }
        }
        if (idCloseList.size()>0) {
            for (int i = 0; i < idCloseList.size(); i++) {
                if (i == idCloseList.size() - 1) {
                    closelistStringBuilder.append(idCloseList.get(i));
                } else {
                    closelistStringBuilder.append(idCloseList.get(i) + ",");
                }

            }
        }

        String autoUnlockCarRule = openlistStringbuilder.toString();
        String autoLockCarRule = closelistStringBuilder.toString();

        // With the master switch on, at least one side must be enabled; each enabled side needs
        // both a time and a day label, checked together first for a combined message and then one
        // at a time. A disabled side sends an empty time and rule.
        if (switchTimer.isChecked()) {
            if (switchLockCar.isChecked() || switchUnLockCar.isChecked()) {
                if (switchUnLockCar.isChecked()) {
                    String rule = tvUnlockRule.getText().toString();
                    if ((TextUtils.isEmpty(autoUnlockCarTime) || TextUtils.equals("请选择", autoUnlockCarTime)) && (TextUtils.isEmpty(rule) || TextUtils.equals("请选择", rule))) {
                        ToastUtils.showShort("请选择自动解锁的时间和日期！");
                        return;
                    }
                    if (TextUtils.isEmpty(autoUnlockCarTime) || TextUtils.equals("请选择", autoUnlockCarTime)) {
                        ToastUtils.showShort("请选择自动解锁时间！");
                        return;
                    }
                    if (TextUtils.isEmpty(rule) || TextUtils.equals("请选择", rule)) {
                        ToastUtils.showShort("请选择自动解锁日期！");
                        return;
                    }
                } else {
                    //autoUnlockCarSwitch为0 ，时分秒和星期赋值空字符串
                    autoUnlockCarTime = "";
                    autoUnlockCarRule = "";
                }
                if (switchLockCar.isChecked()) {
                    String rule = tvLockRule.getText().toString();
                    if ((TextUtils.isEmpty(autoLockCarTime) || TextUtils.equals("请选择", autoLockCarTime)) && (TextUtils.isEmpty(rule) || TextUtils.equals("请选择", rule))) {
                        ToastUtils.showShort("请选择自动锁车的时间和日期！");
                        return;
                    }
                    if (TextUtils.isEmpty(autoLockCarTime) || TextUtils.equals("请选择", autoLockCarTime)) {
                        ToastUtils.showShort("请选择自动锁车时间！");
                        return;
                    }
                    if (TextUtils.isEmpty(rule) || TextUtils.equals("请选择", rule)) {
                        ToastUtils.showShort("请选择自动锁车日期！");
                        return;
                    }
                } else {
                    //autoLockCarSwitch为0 ，时分秒和星期赋值空字符串
                    autoLockCarTime = "";
                    autoLockCarRule = "";
                }
                // Switch states are sent as 1 or 0, with the lock side's values before the unlock
                // side's.
                CarSpaceApi.INSTANCE.timeLockCar(this, id, switchLockCar.isChecked() ? 1 : 0, autoLockCarTime, autoLockCarRule, switchUnLockCar.isChecked() ? 1 : 0, autoUnlockCarTime, autoUnlockCarRule);
            } else {
                ToastUtils.showShort("若开启定时锁车，自动解锁和自动锁车至少要设置一项。");
            }
        } else {
            // With the master switch off, the child states are still sent, but every time and rule
            // is empty.
            CarSpaceApi.INSTANCE.timeLockCar(this, id, switchLockCar.isChecked() ? 1 : 0, "", "", switchUnLockCar.isChecked() ? 1 : 0, "", "");
        }

    }

    private void dialogRule(final boolean flag) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.timing_chongfu_dialog, null);
        // The dialog is shown first, and only then is its window widened to the display width and
        // given the inflated layout.
        Dialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().setContentView(layout);
        ImageView img = (ImageView) layout.findViewById(R.id.timing_chongfu_dialog_delet);// 取消叉
        HorizontalListView list = (HorizontalListView) layout.findViewById(R.id.xingqixuanze);// 重复星期选择
        TextView txt_no = (TextView) layout.findViewById(R.id.txt_no);// 取消
        TextView txt_yes = (TextView) layout.findViewById(R.id.txt_yes);//完成
        // The adapter receives tagListData itself, so taps handled by WeekItemClickListener change
        // the maps that DialogConfirmListener later reads; flag tells all of them which mark key
        // to use.
        XingqiAdapter adapter = new XingqiAdapter(this);
        adapter.flag = flag;
        adapter.data = tagListData;
        list.setAdapter(adapter);
        list.setOnItemClickListener(new WeekItemClickListener(this, flag, adapter));
        // Confirm rebuilds the day list and label, while the close icon and cancel text only
        // dismiss the dialog.
        txt_yes.setOnClickListener(new DialogConfirmListener(this, alertDialog, flag));
        img.setOnClickListener(new DialogCloseListener(this, alertDialog));
        txt_no.setOnClickListener(new DialogCancelListener(this, alertDialog));

    }

    private void dialogTime(final boolean flag) {
        // The registered ids cover the confirm, cancel and close views and both wheels.
        final CustomDialog customDialog = new CustomDialog(this, R.layout.timing_time_dialog,
                new int[]{R.id.publish_delet_txt_yes, R.id.publish_delet_txt_no, R.id.timing_time_dialog_delet,R.id.wvHour,R.id.wvMinute}, 0, true, true, Gravity.CENTER, false);
        customDialog.safetyShowDialog();
        wvHour = (WheelView) customDialog.findViewById(R.id.wvHour);
        wvHour.setDividerColor(getColor(R.color.red_title));
        wvMinute = (WheelView) customDialog.findViewById(R.id.wvMinute);
        wvMinute.setDividerColor(getColor(R.color.red_title));
        int indexHour = 0, indexMinute = 0;

        // The wheels start at the side's current label, or at the current clock time when that
        // label is empty or the placeholder.
        String timeText = "";
        if (flag) {
            timeText = tvUnlockTime.getText().toString();
        } else {
            timeText = tvLockTime.getText().toString();
        }
        if (TextUtils.isEmpty(timeText) || timeText.equals("请选择")) {
            Calendar cal = Calendar.getInstance();
            indexHour = cal.get(Calendar.HOUR_OF_DAY);
            indexMinute = cal.get(Calendar.MINUTE);
        } else {
            // A negative limit keeps trailing empty strings; a label such as 08:30 yields hour 8
            // and minute 30, so the label must be in HH:mm form.
            String[] split = timeText.split(":", -2);
            indexHour = Integer.parseInt(split[0]);
            indexMinute = Integer.parseInt(split[1]);

        }

        // Both lists start at 0, so each wheel index equals its value and setCurrentItem can take
        // the parsed numbers directly.
        List<Integer> listHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            listHour.add(i);
        }
        List<Integer> listMinute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            listMinute.add(i);
        }

        wvHour.setAdapter(new ArrayWheelAdapter(listHour));
        wvMinute.setAdapter(new ArrayWheelAdapter(listMinute));

        wvHour.setCurrentItem(indexHour);
        wvMinute.setCurrentItem(indexMinute);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                // Only the confirm id writes a time back, but whichever registered view is
                // clicked, the dialog is hidden after the switch.
                switch (view.getId()) {
                    case R.id.publish_delet_txt_yes:
                        selectHour = wvHour.getCurrentItem();
                        selectMinute = wvMinute.getCurrentItem();
                        // Single digits are padded, e.g. hour 7 and minute 5 give 07:05, the same
                        // five-character form that setViewContent shows.
                        selectTime = (selectHour < 10 ? ("0" + selectHour) : selectHour) + ":" + (selectMinute < 10 ? ("0" + selectMinute) : selectMinute);
                        if (flag) {
                            tvUnlockTime.setText(selectTime);
                        } else {
                            tvLockTime.setText(selectTime);
                        }
                        break;
                }
                customDialog.safetyHideDialog();
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }

}
