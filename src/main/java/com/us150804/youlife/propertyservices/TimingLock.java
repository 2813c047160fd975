/*
 * Edits and saves a timed lock schedule: a master switch plus an automatic-unlock rule and an
 * automatic-lock rule, each with a time of day and a set of weekdays. On setup it reads the lock
 * id and on/off state from the launching intent, sets the three switch images, and asks
 * ParkingCarportPresenters for the stored schedule. Stored data arrives through setViewHide, which
 * fills the labels and ticks days in taglist_data. The time and day pickers write into those same
 * labels and flags, so together they hold the pending schedule. The title bar's save button reads
 * them back, validates them and passes everything to saveLockTimeSetInfo, and viewGoNext with what
 * 1 closes the screen.
 */
package com.us150804.youlife.propertyservices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.XingqiAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.widget.CustomDialog;
import com.us150804.youlife.base.HorizontalListView;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNewNeighTitle;
import com.us150804.youlife.views.FgmtTimingTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands itself to ParkingCarportPresenters as the TViewUpdate in setUpContentView. Of the Message
 * callbacks below, only setViewHide and viewGoNext act on what they receive.
 */
public class TimingLock extends USBaseActivity implements TViewUpdate {


    private FragmentManager fm;
    private FgmtTimingTitle fgmtNavTitle;

    /**
     * Master switch image; its picture always matches isopentiminglock after every handler that
     * changes either.
     */
    ImageView timing_img_dingshi;
    private LinearLayout timing_ll;
    /**
     * Unlock switch image; its picture matches isunlock, and the unlock time and day rows open
     * their pickers only while isunlock is true.
     */
    ImageView timing_img_unlock;
    private LinearLayout timing_ll_unlock_time;
    private LinearLayout timing_ll_unlock_chongfu;

    /**
     * Holds either "HH:mm" or the placeholder "请选择". dialog_time reads it as the wheels' start
     * position, and save reads it as the unlock time to send.
     */
    private TextView timing_txt_unlock_time;
    /**
     * Days label for unlock; an empty text or "请选择" counts as no days chosen when saving.
     */
    TextView timing_txt_unlock_chongfu;
    /**
     * Lock switch image; mirrors islock and gates the lock time and day rows in the same way the
     * unlock switch gates its rows.
     */
    ImageView timing_img_lock;
    private LinearLayout timing_ll_lock_time;
    private LinearLayout timing_ll_lock_chongfu;
    private TextView timing_txt_lock_time;
    TextView timing_txt_lock_chongfu;

    /**
     * One map per weekday, built in initData. name/nameclose hold the short day character,
     * id/idclose the day number 1 to 7, and ischose/ischoseclose a 0/1 tick for unlock and for
     * lock. dialog_chongfu, save and setViewHide all read and write these same maps.
     */
    List<Map<String, Object>> taglist_data = new ArrayList<Map<String, Object>>();
    private ArrayList<Integer> mySelectTag_open = new ArrayList<Integer>();
    private ArrayList<Integer> mySelectTag_close = new ArrayList<Integer>();
    /**
     * Index i holds the day with id i + 1, so 一 is id 1 and 日 is id 7; initData relies on this to
     * assign ids.
     */
    private String[] str_data = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    private String[] str_data_zhou = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Both builders are recreated on every save and joined from the ticked ids, so nothing carries
     * over between saves.
     */
    private StringBuilder sb_id_open;
    private StringBuilder sb_id_close;

    /**
     * Reassigned each time dialog_time opens, so they always refer to the wheels of the most
     * recent time dialog.
     */
    private WheelView wvHour;
    private WheelView wvMinute;
    private int selectHour;

    private int selectMinute;

    /**
     * Zero-padded "HH:mm" built when the time dialog's yes button is pressed.
     */
    private String selectTime;

    /**
     * Taken once in initData and never refreshed, so an empty time label makes the wheels start at
     * the time of set-up, not the time the dialog opens.
     */
    private Calendar calendar;
    private int currentHour;
    private int currentMinute;


    /**
     * Maps the day numbers "1" to "7", as they appear in stored schedule strings, to the labels 周一
     * to 周日 used in setViewHide.
     */
    private Map<String, String> select_time = new HashMap<String, String>();
    private ParkingCarportPresenters parkingCarportPresenters;
    /**
     * Lock id from the intent; sent with both the fetch and the save.
     */
    private String id = "";
    /**
     * Intent extra; zero starts all switches off, any other value starts them all on.
     */
    private int lockstate = 0;
    private Intent intent = null;
    /**
     * Whenever a handler changes it, state is changed to match as 0 or 1.
     */
    boolean isopentiminglock = false;//是否开启定时设置
    /**
     * isunlock and islock move in step with openlockstate and closelockstate, which are the int
     * forms sent on save.
     */
    boolean isunlock = false;
    boolean islock = false;
    /**
     * Sent as the first argument to saveLockTimeSetInfo; 1 makes save validate and send the times
     * and days, and 0 sends them blank.
     */
    int state = 0;//0为否，1位是
    int openlockstate = 0;//0为否，1位是
    int closelockstate = 0;
    /**
     * Day ids ticked for unlock and lock; rebuilt by the dialog's yes button and again on each
     * save.
     */
    List<String> str_id_open = new ArrayList<String>();
    List<String> str_id_close = new ArrayList<String>();


    /**
     * Builds the screen: binds views, applies the intent state, requests the stored schedule, then
     * wires the switch and row listeners.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_timing_lock);
        // Must follow setContentView, because it calls findViewById. It must also run before the
        // lines below, because they use the views it assigns.
        initData();
        intent = getIntent();
        // If the extra is missing, getStringExtra returns null and id takes that value instead of
        // its "" default.
        try {
            id = intent.getStringExtra("id");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            // A missing extra yields the default 0, so the screen starts with all timing off.
            lockstate = intent.getIntExtra("lockstate", 0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (lockstate == 0) {
            timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
            isopentiminglock = false;
            state = 0;
        } else {
            timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
            isopentiminglock = true;
            state = 1;
        }
        // When timing is on, both sub switches start on. When it is off, only the booleans are
        // cleared; openlockstate and closelockstate keep their field default of 0.
        if (isopentiminglock) {
            isunlock = true;
            openlockstate = 1;
            islock = true;
            closelockstate = 1;
        } else {
            isunlock = false;
            islock = false;
        }
        if (isunlock) {
            timing_img_unlock.setImageResource(R.drawable.timing_lock_open);
        } else {
            timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
        }
        if (islock) {
            timing_img_lock.setImageResource(R.drawable.timing_lock_open);
        } else {
            timing_img_lock.setImageResource(R.drawable.timing_lock_close);
        }
        // The activity is passed twice, once as the context and once as the TViewUpdate that
        // receives callbacks.
        parkingCarportPresenters = new ParkingCarportPresenters(this, this);
        String nettype = NetTypeUtils.GetNetworkType(TimingLock.this);
        LogUtils.i("从上一个页面的id", lockstate);
        // Sends the lock id and the network type string. A what 1 reply overwrites the sub
        // switches and labels from stored data; a what 0 reply turns every switch off.
        parkingCarportPresenters.getLockTimesetInfo(id, nettype);

        // The master switch flips all three switches together, along with the three int states.
        timing_img_dingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isopentiminglock) {
                    timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                    isopentiminglock = false;
                    state = 0;

                    isunlock = false;
                    openlockstate = 0;
                    timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
                    islock = false;
                    closelockstate = 0;
                    timing_img_lock.setImageResource(R.drawable.timing_lock_close);
                } else {
                    timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                    isopentiminglock = true;
                    state = 1;

                    isunlock = true;
                    openlockstate = 1;
                    timing_img_unlock.setImageResource(R.drawable.timing_lock_open);
                    islock = true;
                    closelockstate = 1;
                    timing_img_lock.setImageResource(R.drawable.timing_lock_open);
                }
            }
        });
        // Turning unlock off also turns the master off only when lock is already off; turning
        // unlock on always turns the master on. Example: master on, lock off, unlock on, then
        // tapping unlock leaves all three off.
        timing_img_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isunlock) {
                    isunlock = false;
                    openlockstate = 0;
                    timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
                    if (!islock) {
                        timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                        isopentiminglock = false;
                        state = 0;
                    }
                } else {
                    isunlock = true;
                    openlockstate = 1;
                    timing_img_unlock.setImageResource(R.drawable.timing_lock_open);

                    timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                    isopentiminglock = true;
                    state = 1;
                }
            }
        });
        // Rows refuse to open their pickers while their switch is off and show a toast instead;
        // true selects the unlock label in dialog_time.
        timing_ll_unlock_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isunlock) {
                    dialog_time(true);
                } else {
                    ToastUtils.showShort("请开启自动解锁设置按钮");
                }
            }
        });
        // Opens the weekday dialog for unlock; true makes it use the ischose, name and id keys.
        timing_ll_unlock_chongfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isunlock) {
                    dialog_chongfu(true);
                } else {
                    ToastUtils.showShort("请开启自动解锁设置按钮");
                }
            }
        });
        // Mirror of the unlock toggle: turning lock off clears the master only if unlock is off;
        // turning lock on always sets the master.
        timing_img_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (islock) {
                    islock = false;
                    closelockstate = 0;
                    timing_img_lock.setImageResource(R.drawable.timing_lock_close);
                    if (!isunlock) {
                        timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                        isopentiminglock = false;
                        state = 0;
                    }
                } else {
                    islock = true;
                    closelockstate = 1;
                    timing_img_lock.setImageResource(R.drawable.timing_lock_open);

                    timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                    isopentiminglock = true;
                    state = 1;
                }
            }
        });
        // Passing false makes dialog_time write the lock time label.
        timing_ll_lock_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (islock) {
                    dialog_time(false);
                } else {
                    ToastUtils.showShort("请开启自动锁车设置按钮");
                }
            }
        });
        // Passing false makes the weekday dialog edit the ischoseclose flags and the lock days
        // label.
        timing_ll_lock_chongfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (islock) {
                    dialog_chongfu(false);
                } else {
                    ToastUtils.showShort("请开启自动锁车设置按钮");
                }
            }
        });

    }

    /**
     * Sets up the title bar and its cancel and save actions, binds every view field, and fills
     * taglist_data with the seven weekdays.
     */
    private void initData() {
        this.fm = getSupportFragmentManager();
        this.fgmtNavTitle = (FgmtTimingTitle) fm.findFragmentById(R.id.timing_lock_title);
        fgmtNavTitle.setTitle("定时锁车");
        fgmtNavTitle.setLeftTxContent("取消", R.color.text_brown);
        fgmtNavTitle.setRightTxVContent("保存", R.color.text_brown);
        // The listeners reference view fields that are bound further down. This works because they
        // only run on a click, after initData has finished.
        fgmtNavTitle.setOnClikeEvent(new FgmtNewNeighTitle.OnNavClikeEvent() {
            @Override
            public void onLeftTxtEvent(View v) {
                // Cancel leaves without saving; any ticks or labels changed on screen are
                // discarded with the activity.
                exitAct();
            }

            @Override
            public void onRightTxVEvent(View v) {
                // The placeholder is turned into an empty string, so the save path only ever sees
                // a real "HH:mm" or "".
                String time_unlock = timing_txt_unlock_time.getText().toString();
                String unlocktime = "";//自动解锁
                if (time_unlock.equals("请选择")) {
                    unlocktime = "";
                } else {
                    unlocktime = time_unlock;//自动解锁时间
                }
                String time_lock = timing_txt_lock_time.getText().toString();
                String locktime = "";//自动锁车
                if (time_lock.equals("请选择")) {
                    locktime = "";
                } else {
                    locktime = time_lock;
                }
                // Fresh builders on each save, so repeated saves never append to an earlier
                // result.
                sb_id_open = new StringBuilder();
                sb_id_close = new StringBuilder();//自动锁车
                // Ids are collected by walking taglist_data in index order, so they come out
                // ascending. For example, Mon, Wed and Fri ticked gives 1, 3, 5.
                str_id_open.clear();
                for (int i = 0; i < taglist_data.size(); i++) {
                    Map<String, Object> map = taglist_data.get(i);
                    int ischose = (Integer) map.get("ischose");
                    String name = map.get("name").toString();
                    String id = map.get("id").toString();
                    if (ischose == 1) {
                        str_id_open.add(id);
                    }
                }
                // Joins with commas and no trailing comma, so 1, 3, 5 becomes "1,3,5". An empty
                // list leaves the builder empty, so "" is sent.
                if (str_id_open.size() > 0) {
                    for (int i = 0; i < str_id_open.size(); i++) {
                        if (i == str_id_open.size() - 1) {
                            sb_id_open.append(str_id_open.get(i));
                        } else {
                            sb_id_open.append(str_id_open.get(i) + ",");
                        }
                    }
                }


                // Same collection for lock, using the close keys of the same maps.
                str_id_close.clear();
                for (int i = 0; i < taglist_data.size(); i++) {
                    Map<String, Object> map = taglist_data.get(i);
                    int ischose = (Integer) map.get("ischoseclose");
                    String name = map.get("nameclose").toString();
                    String id = map.get("idclose").toString();
                    if (ischose == 1) {
                        str_id_close.add(id);
                    }
                }
                if (str_id_close.size() > 0) {
                    for (int i = 0; i < str_id_close.size(); i++) {
                        if (i == str_id_close.size() - 1) {
                            sb_id_close.append(str_id_close.get(i));
                        } else {
                            sb_id_close.append(str_id_close.get(i) + ",");
                        }
                    }
                }

                    String idopen = sb_id_open.toString();
                    String idclose = sb_id_close.toString();
                    // Validation only applies when timing is on. Each failure shows a toast and
                    // returns before anything is sent.
                    if (state == 1) {
                        // Timing on with both rules off is rejected rather than saved as an empty
                        // schedule.
                        if (isunlock == false && islock == false) {
                            ToastUtils.showShort("若开启定时锁车，自动解锁和自动锁车至少要设置一项。");
                            return;
                        }
                        if (isunlock == true) {
                            // When both the time and the days are missing, one combined message is
                            // shown instead of two separate checks.
                            if (unlocktime == null || unlocktime.equals("请选择") || unlocktime.equals("")) {
                                if (timing_txt_unlock_chongfu.getText().toString().length() == 0||timing_txt_unlock_chongfu.getText().toString().equals("请选择")) {
                                    ToastUtils.showShort("请选择自动解锁的时间和日期！");
                                    return;
                                }
                            }

                            // Reaching here with no time means the days were set, so only the time
                            // is reported. Example: days "每周一", time "请选择" gives "请选择自动解锁时间！".
                            if (unlocktime == null || unlocktime.equals("请选择") || unlocktime.equals("")) {
                                ToastUtils.showShort("请选择自动解锁时间！");
                                return;
                            }
                            // Time is set but there are no days; for example, time "08:00" with
                            // days "请选择" gives the date message.
                            if (timing_txt_unlock_chongfu.getText().toString().length() <= 0||timing_txt_unlock_chongfu.getText().toString().equals("请选择")) {
                                ToastUtils.showShort("请选择自动解锁日期！");
                                return;
                            }

                        }
                        // The lock rule is checked only after the unlock rule passes, so at most
                        // one message appears per save attempt.
                        if (islock == true) {
                            if (locktime == null || locktime.equals("请选择") || locktime.equals("")) {
                                if (timing_txt_lock_chongfu.getText().toString().length() == 0||timing_txt_lock_chongfu.getText().toString().equals("请选择")) {
                                    ToastUtils.showShort("请选择自动锁车的时间和日期！");
                                    return;
                                }
                            }

                            if (locktime == null || locktime.equals("请选择") || locktime.equals("")) {
                                ToastUtils.showShort("请选择自动锁车时间！");
                                return;
                            }
                            if (timing_txt_lock_chongfu.getText().toString().length() <= 0||timing_txt_lock_chongfu.getText().toString().equals("请选择")) {
                                ToastUtils.showShort("请选择自动锁车日期！");
                                return;
                            }
                        }


                        String nettype = NetTypeUtils.GetNetworkType(TimingLock.this);
                        // Argument order: master state, lock id, unlock and lock ints, unlock and
                        // lock times, unlock and lock day ids, and the network type.
                        parkingCarportPresenters.saveLockTimeSetInfo(state, id, openlockstate, closelockstate, unlocktime, locktime, idopen, idclose, nettype);
                    } else {

                        LogUtils.i("自动解锁", state);
                        String nettype = NetTypeUtils.GetNetworkType(TimingLock.this);
                        // With timing off, the times and day lists are sent blank; the two switch
                        // ints still go as they currently stand.
                        parkingCarportPresenters.saveLockTimeSetInfo(state, id, openlockstate, closelockstate, "", "", "", "", nettype);

                    }

            }
        });


        // Binds every view the listeners and dialogs use; setUpContentView reads
        // timing_img_dingshi straight after this method returns.
        this.timing_img_dingshi = (ImageView) findViewById(R.id.timing_img_dingshi);
        this.timing_ll = (LinearLayout) findViewById(R.id.timing_ll);
        this.timing_img_unlock = (ImageView) findViewById(R.id.timing_img_unlock);
        this.timing_ll_unlock_time = (LinearLayout) findViewById(R.id.timing_ll_unlock_time);
        this.timing_ll_unlock_chongfu = (LinearLayout) findViewById(R.id.timing_ll_unlock_chongfu);

        this.timing_txt_unlock_time = (TextView) findViewById(R.id.timing_txt_unlock_time);
        this.timing_txt_unlock_chongfu = (TextView) findViewById(R.id.timing_txt_unlock_chongfu);
        this.timing_img_lock = (ImageView) findViewById(R.id.timing_img_lock);
        this.timing_ll_lock_time = (LinearLayout) findViewById(R.id.timing_ll_lock_time);
        this.timing_ll_lock_chongfu = (LinearLayout) findViewById(R.id.timing_ll_lock_chongfu);
        this.timing_txt_lock_time = (TextView) findViewById(R.id.timing_txt_lock_time);
        this.timing_txt_lock_chongfu = (TextView) findViewById(R.id.timing_txt_lock_chongfu);

        // The single Calendar snapshot used for default wheel positions.
        this.calendar = Calendar.getInstance();
        // Keys match the day numbers in stored schedule strings, such as "3" to 周三.
        select_time.put("1", "周一");
        select_time.put("2", "周二");
        select_time.put("3", "周三");
        select_time.put("4", "周四");
        select_time.put("5", "周五");
        select_time.put("6", "周六");
        select_time.put("7", "周日");
        // Each weekday gets id i + 1 and both ticks at 0; the same map carries the unlock and the
        // lock state for that day.
        for (int i = 0; i < str_data.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", str_data[i]);
            map.put("nameclose", str_data[i]);
            map.put("ischose", 0);
            map.put("ischoseclose", 0);
            map.put("id", i + 1);
            map.put("idclose", i + 1);
            map.put("name_zhou", str_data_zhou[i]);
            taglist_data.add(map);
            mySelectTag_open.add(0);
            mySelectTag_close.add(0);
        }
    }


    /**
     * 重复
     */
    final void dialog_chongfu(final boolean flag) {

        // flag true edits the unlock days, false the lock days. Item clicks write straight into
        // taglist_data; closing with cancel or delete restores the flags saved when it opened.
        LayoutInflater li = LayoutInflater.from(this);
        // Inflated with no parent, because the dialog window receives it through setContentView
        // below.
        LinearLayout layout = (LinearLayout) li.inflate(
                R.layout.timing_chongfu_dialog, null);
        // The dialog is shown first; its window width is then set to the full display width and
        // its content replaced with the inflated layout.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // 取得当前Activity界面的宽度
        Display localDisplay = this.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams localLayoutParams = dialog.getWindow()
                .getAttributes();
        localLayoutParams.width = localDisplay.getWidth();

        // 将属性设置给窗体
        dialog.getWindow().setAttributes(localLayoutParams);
        dialog.getWindow().setContentView(layout);
        ImageView timing_chongfu_dialog_delet = (ImageView) layout.findViewById(R.id.timing_chongfu_dialog_delet);
        HorizontalListView xingqixuanze = (HorizontalListView) layout.findViewById(R.id.xingqixuanze);
        TextView txt_no = (TextView) layout.findViewById(R.id.txt_no);
        TextView txt_yes = (TextView) layout.findViewById(R.id.txt_yes);
        // The adapter is given the shared list itself, so every toggle below changes taglist_data
        // directly and shows after notifyDataSetChanged.
        final XingqiAdapter adapter = new XingqiAdapter(this);
        adapter.flag = flag;
        adapter.data = taglist_data;
        xingqixuanze.setAdapter(adapter);
        // Snapshot of this side's ticks as they were when the dialog opened; the cancel paths
        // write it back through restoreChose.
        final String chose_key = flag ? "ischose" : "ischoseclose";
        final int[] saved_chose = new int[taglist_data.size()];
        for (int i = 0; i < saved_chose.length; i++) {
            saved_chose[i] = (Integer) taglist_data.get(i).get(chose_key);
        }

        // Each tap flips the tapped day's flag between 0 and 1 for the side chosen by flag, then
        // redraws the row.
        xingqixuanze.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Map<String, Object> map;
                map = taglist_data.get(i);

                if (flag) {
                    if ((Integer) map.get("ischose") == 0) {
                        map.put("ischose", 1);
                    } else {
                        map.put("ischose", 0);
                    }
                } else {
                    if ((Integer) map.get("ischoseclose") == 0) {
                        map.put("ischoseclose", 1);
                    } else {
                        map.put("ischoseclose", 0);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes keeps the live ticks and only rebuilds the label and str_id_open or
                // str_id_close from them.
                dialog.dismiss();



                if (flag) {
                    List<String> str = new ArrayList<String>();
                    str_id_open.clear();
                    for (int i = 0; i < taglist_data.size(); i++) {
                        Map<String, Object> map = taglist_data.get(i);
                        int ischose = (Integer) map.get("ischose");
                        String name = map.get("name").toString();
                        String id = map.get("id").toString();
                        if (ischose == 1) {
                            str.add(name);
                            str_id_open.add(id);
                        }
                    }

                    // No days selected puts the placeholder back, so save treats the rule as
                    // having no days.
                    if (str.size() == 0) {
                        timing_txt_unlock_chongfu.setText("请选择");
                    } else if (str.size() == 1) {
                        // A single day gives "每周" plus its character; for example, id 3 alone
                        // gives "每周三".
                        timing_txt_unlock_chongfu.setText("每周" + str.get(0));
                    } else {
                        // Parses the ids into ints and bubble-sorts them ascending; for example,
                        // {3, 1} becomes {1, 3}.
                        int[] ar = new int[str_id_open.size()];

                        for (int i = 0; i < str_id_open.size(); i++) {
                            ar[i] = Integer.parseInt(str_id_open.get(i));
                        }
                        for (int i = 0; i < ar.length - 1; i++) {//最多做n-1趟排序
                            for (int j = 0; j < ar.length - 1 - i; j++) {//对当前无序区间ar[0......length-i-1]进行排序
                                if (ar[j] > ar[j + 1]) {//把大的值交换到后面
                                    int temp = ar[j];
                                    ar[j] = ar[j + 1];
                                    ar[j + 1] = temp;
                                }
                            }
                        }
                        for (int i : ar) {
                            LogUtils.i(i);
                        }
                        //判断集合是否是连续的值
                        boolean iscontinuum = true;
                        for (int i = 0; i < ar.length - 1; i++) {
                            if (ar[i] + 1 == ar[i + 1]) {
                                iscontinuum = true;
                            } else {
                                iscontinuum = false;
                                break;
                            }
                        }
                        if (iscontinuum) {
                            // All seven days in a row are shown as "每天".
                            if (str.size() == 7) {
                                timing_txt_unlock_chongfu.setText("每天");
                            } else {
                                // A consecutive run shows its first and last days; Mon to Fri, ids
                                // 1 to 5, gives "每周一至周五".
                                timing_txt_unlock_chongfu.setText("每周" + str.get(0) + "至" + "周" + str.get(str.size() - 1));
                            }

                        } else {
                            // A run with gaps lists every day; ids 1, 3 and 5 give "每周一、周三、周五".
                            StringBuilder sb_zhou = new StringBuilder();
                            for (int i = 0; i < str.size(); i++) {
                                if (i == str.size() - 1) {
                                    sb_zhou.append("周" + str.get(i));
                                } else {
                                    sb_zhou.append("周" + str.get(i) + "、");
                                }
                            }
                            timing_txt_unlock_chongfu.setText("每" + sb_zhou.toString());
                        }


                    }

                } else {
                    // Lock side of the same logic, using ischoseclose, nameclose, idclose and the
                    // lock days label.
                    List<String> str = new ArrayList<String>();
                    str_id_close.clear();
                    for (int i = 0; i < taglist_data.size(); i++) {
                        Map<String, Object> map = taglist_data.get(i);
                        int ischoseclose = (Integer) map.get("ischoseclose");
                        String name = map.get("nameclose").toString();
                        String id = map.get("idclose").toString();
                        if (ischoseclose == 1) {
                            str.add(name);
                            str_id_close.add(id);
                        }
                    }

                    if (str.size() == 0) {
                        timing_txt_lock_chongfu.setText("请选择");
                    } else if (str.size() == 1) {
                        timing_txt_lock_chongfu.setText("每周" + str.get(0));
                    } else {
                        // Same ascending sort over the lock ids before checking for a consecutive
                        // run.
                        int[] ar = new int[str_id_close.size()];

                        for (int i = 0; i < str_id_close.size(); i++) {
                            ar[i] = Integer.parseInt(str_id_close.get(i));
                        }
                        for (int i = 0; i < ar.length - 1; i++) {//最多做n-1趟排序
                            for (int j = 0; j < ar.length - 1 - i; j++) {//对当前无序区间ar[0......length-i-1]进行排序
                                if (ar[j] > ar[j + 1]) {//把大的值交换到后面
                                    int temp = ar[j];
                                    ar[j] = ar[j + 1];
                                    ar[j + 1] = temp;
                                }
                            }
                        }
                        for (int i : ar) {
                            LogUtils.i(i);
                        }
                        //判断集合是否是连续的值
                        boolean iscontinuum = true;
                        for (int i = 0; i < ar.length - 1; i++) {
                            if (ar[i] + 1 == ar[i + 1]) {
                                iscontinuum = true;
                            } else {
                                iscontinuum = false;
                                break;
                            }
                        }
                        if (iscontinuum) {
                            // Seven consecutive lock days show "每天"; a shorter run shows "每周X至周Y";
                            // days with gaps are listed with "、".
                            if (str.size() == 7) {
                                timing_txt_lock_chongfu.setText("每天");
                            } else {
                                timing_txt_lock_chongfu.setText("每周" + str.get(0) + "至" + "周" + str.get(str.size() - 1));
                            }

                        } else {
                            StringBuilder sb_zhou = new StringBuilder();
                            for (int i = 0; i < str.size(); i++) {
                                if (i == str.size() - 1) {
                                    sb_zhou.append("周" + str.get(i));
                                } else {
                                    sb_zhou.append("周" + str.get(i) + "、");
                                }
                            }
                            timing_txt_lock_chongfu.setText("每" + sb_zhou.toString());
                        }


                    }

                }

            }
        });
        // The close icon discards this session's toggles by restoring the snapshot, then closes.
        timing_chongfu_dialog_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreChose(chose_key, saved_chose);
                dialog.dismiss();
            }
        });
        // Covers closing by the back key or any other cancellation, which bypasses the buttons but
        // must still undo the toggles.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                restoreChose(chose_key, saved_chose);
            }
        });
        // No behaves like the close icon: it restores the ticks from when the dialog opened, then
        // dismisses.
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restoreChose(chose_key, saved_chose);
                dialog.dismiss();
            }
        });


    }

    /**
     * Writes saved values back under the given key for each index that exists in both the snapshot
     * and taglist_data.
     */
    private void restoreChose(String key, int[] saved) {
        for (int i = 0; i < saved.length && i < taglist_data.size(); i++) {
            taglist_data.get(i).put(key, saved[i]);
        }
    }

    /**
     * 设置时间
     */
    final void dialog_time(final boolean flag) {
        // Builds and shows the time picker; flag true targets the unlock time label and false the
        // lock time label.
        CustomDialog customDialog = new CustomDialog(this,
                R.layout.timing_time_dialog, new int[]{
                R.id.publish_delet_txt_yes, //为Yes按钮 设置点击事件
                R.id.publish_delet_txt_no, //为No按钮 设置点击事件
                R.id.timing_time_dialog_delet,
                R.id.wvHour,
                R.id.wvMinute,
        }, 0, true, true, Gravity.CENTER, false);
        customDialog.safetyShowDialog();
        this.wvHour = (WheelView) customDialog.findViewById(R.id.wvHour);
        wvHour.setDividerColor(ContextCompat.getColor(this, R.color.red_title));
        this.wvMinute = (WheelView) customDialog.findViewById(R.id.wvMinute);
        wvMinute.setDividerColor(ContextCompat.getColor(this, R.color.red_title));
        int currHour = 0;
        int currMinute = 0;

        // The wheels start at the label's current value when one is set.
        String old_time = "";
        if (flag) {
            old_time = timing_txt_unlock_time.getText().toString();
        } else {
            old_time = timing_txt_lock_time.getText().toString();
        }
        // An empty or placeholder label falls back to the hour and minute of the calendar snapshot
        // taken in initData.
        if (old_time == null || old_time.equals("请选择")||old_time.equals("")) {
            currHour = calendar.get(Calendar.HOUR_OF_DAY);

            currMinute = calendar.get(Calendar.MINUTE);
        } else {

            // Splits "HH:mm" on the colon; a negative limit keeps trailing empty pieces. "08:30"
            // gives 8 and 30, because parseInt accepts the leading zero.
            String[] timing_all = old_time.split(":", -2);
            currHour = Integer.parseInt(timing_all[0]);
            currMinute = Integer.parseInt(timing_all[1]);
        }


        // The lists run 0 to 23 and 0 to 59, so each item's index equals its value. That is why
        // setCurrentItem(currHour) and getCurrentItem() can be used directly as hour and minute.
        List<Integer> list_Hour = new ArrayList<Integer>();
        for (int i = 0; i < 24; i++) {
            list_Hour.add(i);
        }
        List<Integer> list_Minute = new ArrayList<Integer>();
        for (int i = 0; i < 60; i++) {
            list_Minute.add(i);
        }
        this.wvHour.setAdapter(new ArrayWheelAdapter<Integer>(list_Hour));
        this.wvMinute.setAdapter(new ArrayWheelAdapter<Integer>(list_Minute));
        //设置默认选中的时和分
        this.wvHour.setCurrentItem(currHour);
        this.wvMinute.setCurrentItem(currMinute);
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.publish_delet_txt_yes:
                        selectHour = wvHour.getCurrentItem();
                        selectMinute = wvMinute.getCurrentItem();
                        // Values below ten get a leading zero; hour 7 and minute 5 give "07:05",
                        // and hour 14 and minute 30 give "14:30".
                        selectTime = (selectHour < 10 ? "0" + selectHour : selectHour)
                                + ":" + (selectMinute < 10 ? "0" + selectMinute
                                : selectMinute);
                        if (flag) {
                            timing_txt_unlock_time.setText(selectTime);
                        } else {
                            timing_txt_lock_time.setText(selectTime);
                        }
                        break;

                    // The close icon changes nothing; like any other click that reaches this
                    // listener, it falls through to hiding the dialog.
                    case R.id.timing_time_dialog_delet:
                        break;
                }
                // Runs after every case, so yes, close and unmatched clicks all hide the dialog.
                customDialog.safetyHideDialog();
            }
        });

    }


    @Override
    public void setViewShow(Message msg) {

    }

    /**
     * what 1 loads the stored schedule into the switches, labels and day ticks; what 0 turns every
     * switch off; what 2 leaves the screen unchanged.
     */
    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 1:
                // An empty result map leaves the screen exactly as setUpContentView set it.
                if (parkingCarportPresenters.locktimeinfoList.size() > 0) {
                    // Both states are cast to Integer and the other fields read through toString,
                    // so every key must be present with those types.
                    int openstate = (Integer) parkingCarportPresenters.locktimeinfoList.get("openstate");
                    int closestate = (Integer) parkingCarportPresenters.locktimeinfoList.get("closestate");
                    String opentime = parkingCarportPresenters.locktimeinfoList.get("opentime").toString();
                    String closetime = parkingCarportPresenters.locktimeinfoList.get("closetime").toString();
                    String opentimes = parkingCarportPresenters.locktimeinfoList.get("opentimes").toString();
                    String closetimes = parkingCarportPresenters.locktimeinfoList.get("closetimes").toString();
                    String userid = parkingCarportPresenters.locktimeinfoList.get("userid").toString();
                    String parkingcarid = parkingCarportPresenters.locktimeinfoList.get("parkingcarid").toString();
                    // Only the unlock and lock switches are set here; the master switch keeps the
                    // value taken from the intent's lockstate.
                    if (openstate == 0) {
                        timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
                        isunlock = false;
                        openlockstate = 0;
                    } else {
                        timing_img_unlock.setImageResource(R.drawable.timing_lock_open);
                        isunlock = true;
                        openlockstate = 1;
                    }
                    if (closestate == 0) {
                        timing_img_lock.setImageResource(R.drawable.timing_lock_close);
                        islock = false;
                        closelockstate = 0;
                    } else {
                        timing_img_lock.setImageResource(R.drawable.timing_lock_open);
                        islock = true;
                        closelockstate = 1;
                    }
                    // An empty stored time shows the placeholder, which dialog_time and save both
                    // treat as unset.
                    if (opentime.equals("")) {
                        timing_txt_unlock_time.setText("请选择");
                    } else {
                        timing_txt_unlock_time.setText(opentime);
                    }
                    if (closetime.equals("")) {
                        timing_txt_lock_time.setText("请选择");
                    } else {
                        timing_txt_lock_time.setText(closetime);
                    }
                    // A comma list holds several day numbers. "1,2,3" parses to 1, 2, 3 and builds
                    // "周一、周二、周三" from select_time.
                    if (opentimes.contains(",")) {
                        String[] str_opentimes = opentimes.split(",");
                        StringBuffer id_select = new StringBuffer();
                        int[] arr_opentimes = new int[str_opentimes.length];

                        for (int i = 0; i < str_opentimes.length; i++) {
                            arr_opentimes[i] = Integer.parseInt(str_opentimes[i]);
                            if (i == str_opentimes.length - 1) {
                                id_select.append(select_time.get(str_opentimes[i]));
                            } else {
                                id_select.append(select_time.get(str_opentimes[i]) + "、");
                            }
                        }
                        for (int i : arr_opentimes) {
                            LogUtils.i(i);
                        }
                        //判断集合是否是连续的值
                        boolean iscontinuum = true;
                        // Pairs are checked in the order received, with no sorting. "1,2,3" is
                        // consecutive and shows "每周一至周三"; "1,3" is not and shows "每周一、周三".
                        for (int i = 0; i < arr_opentimes.length - 1; i++) {
                            if (arr_opentimes[i] + 1 == arr_opentimes[i + 1]) {
                                iscontinuum = true;
                            } else {
                                iscontinuum = false;
                                break;
                            }
                        }
                        if (iscontinuum) {
                            // A consecutive list of seven numbers is shown as "每天".
                            if (arr_opentimes.length == 7) {
                                timing_txt_unlock_chongfu.setText("每天");
                            } else {
                                timing_txt_unlock_chongfu.setText("每" + select_time.get(str_opentimes[0])
                                        + "至" + select_time.get(str_opentimes[str_opentimes.length - 1]));
                            }

                        } else {
                            timing_txt_unlock_chongfu.setText("每" + id_select.toString());
                        }
                        // Ticks index id − 1 so the dialog opens with these days selected; days
                        // not listed keep whatever flag they already had.
                        for (int i = 0; i < arr_opentimes.length; i++) {
                            taglist_data.get(arr_opentimes[i] - 1).put("ischose", 1);
                        }

                    } else {
                        // With no comma the value is either empty, which gives the placeholder, or
                        // a single day: "5" gives "每周五" and ticks index 4.
                        if (opentimes == null || opentimes.equals("")) {
                            timing_txt_unlock_chongfu.setText("请选择");
                        } else {
                            timing_txt_unlock_chongfu.setText("每" + select_time.get(opentimes));
                            taglist_data.get(Integer.parseInt(opentimes) - 1).put("ischose", 1);
                        }
                    }
                    // Same decoding for the lock days, into the lock label and the ischoseclose
                    // flags.
                    if (closetimes.contains(",")) {
                        String[] str_closetimes = closetimes.split(",");
                        StringBuffer id_close = new StringBuffer();
                        int[] arr_closetimes = new int[str_closetimes.length];
                        for (int i = 0; i < str_closetimes.length; i++) {
                            arr_closetimes[i] = Integer.parseInt(str_closetimes[i]);
                            if (i == str_closetimes.length - 1) {
                                id_close.append(select_time.get(str_closetimes[i]));
                            } else {
                                id_close.append(select_time.get(str_closetimes[i]) + "、");
                            }
                        }
                        //判断集合是否是连续的值
                        boolean iscontinuum = true;
                        // Lock day numbers are also checked in received order; a gap switches the
                        // label to a "、"-separated list.
                        for (int i = 0; i < arr_closetimes.length - 1; i++) {
                            if (arr_closetimes[i] + 1 == arr_closetimes[i + 1]) {
                                iscontinuum = true;
                            } else {
                                iscontinuum = false;
                                break;
                            }
                        }
                        if (iscontinuum) {
                            if (arr_closetimes.length == 7) {
                                timing_txt_lock_chongfu.setText("每天");
                            } else {
                                timing_txt_lock_chongfu.setText("每" + select_time.get(str_closetimes[0])
                                        + "至" + select_time.get(str_closetimes[str_closetimes.length - 1]));
                            }

                        } else {
                            timing_txt_lock_chongfu.setText("每" + id_close.toString());
                        }
                        // Lock ticks use index id − 1; a day number outside 1 to 7 has no matching
                        // map in taglist_data.
                        for (int i = 0; i < arr_closetimes.length; i++) {
                            taglist_data.get(arr_closetimes[i] - 1).put("ischoseclose", 1);
                        }

                    } else {
                        // An empty lock day string shows the placeholder; a single number such as
                        // "2" gives "每周二" and ticks index 1.
                        if (closetimes == null || closetimes.equals("")) {
                            timing_txt_lock_chongfu.setText("请选择");
                        } else {
                            timing_txt_lock_chongfu.setText("每" + select_time.get(closetimes));
                            taglist_data.get(Integer.parseInt(closetimes) - 1).put("ischoseclose", 1);
                        }
                    }
                }
                break;
            // Turns all three switches and their int states off; the time and day labels are left
            // as they are.
            case 0:
                timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                isopentiminglock = false;
                state = 0;

                isunlock = false;
                openlockstate = 0;
                timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
                islock = false;
                closelockstate = 0;
                timing_img_lock.setImageResource(R.drawable.timing_lock_close);
                break;
            // No change to the screen for this code.
            case 2:

                break;
        }


    }

    /**
     * A what of 1 closes the screen through exitAct; other codes are ignored.
     */
    @Override
    public void viewGoNext(Message msg) {
        if (msg.what == 1) {
            exitAct();

        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    /**
     * Any text passed in is shown as a short toast.
     */
    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
