/*
 * Shows and edits a vehicle's timed lock schedule: a master switch plus an auto-unlock entry and
 * an auto-lock entry, each with a time of day and a set of repeat weekdays. setUpContentView binds
 * the views through initData, asks TumbrelPresent for the saved schedule of the id passed in the
 * Intent, and wires the switches and row taps. setViewHide with what 1 fills the screen from the
 * presenter's bikelocktimeinfo. dialog_time and dialog_chongfu edit the time text and the per-day
 * flags in taglist_data, and the title bar's save handler reads these back, validates them and
 * sends them through changeOpenClose. Every handler that changes a switch updates its boolean and
 * its 0/1 int mirror together.
 */
package com.us150804.youlife.tumbrel;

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
import com.us150804.youlife.presenters.TumbrelPresent;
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
 * Implements TViewUpdate so the presenter can call back into this screen. Of the message
 * callbacks, only setViewHide and viewGoNext do anything, and each acts only when msg.what is 1.
 */
public class Tumbrel_TimingLock extends USBaseActivity implements TViewUpdate  {

    /**
     * Created in initData. setUpContentView calls getBikeTimeSet on it right after initData, so
     * initData must run first.
     */
    private TumbrelPresent tumbrelPresent;


    /**
     * Master switch icon. Its image, isopentiminglock and state are always set together by the
     * toggle handlers and by setViewHide.
     */
    ImageView timing_img_dingshi;
    private LinearLayout timing_ll;

    /**
     * Auto-unlock switch icon, kept in step with isunlock and openlockstate.
     */
    ImageView timing_img_unlock;
    private LinearLayout timing_ll_unlock_time;
    private LinearLayout timing_ll_unlock_chongfu;
    /**
     * Shows the chosen unlock time as HH:mm or the placeholder text. dialog_time parses it back
     * and the save handler reads it, so this text is the only place the time is held.
     */
    private TextView timing_txt_unlock_time;
    /**
     * Holds the unlock repeat label built from the chosen days. The save handler only checks that
     * it is non-empty and not the placeholder.
     */
    TextView timing_txt_unlock_chongfu;

    /**
     * Auto-lock switch icon, kept in step with islock and closelockstate.
     */
    ImageView timing_img_lock;
    private LinearLayout timing_ll_lock_time;
    private LinearLayout timing_ll_lock_chongfu;
    /**
     * Lock time row text, with the same HH:mm-or-placeholder rule as the unlock time.
     */
    private TextView timing_txt_lock_time;
    TextView timing_txt_lock_chongfu;


    private FragmentManager fm;
    private FgmtTimingTitle fgmtNavTitle;

    /**
     * Seven maps, one per weekday in Monday-first order, with id 1 to 7 at index 0 to 6. Each map
     * has separate chosen flags for unlock (ischose) and lock (ischoseclose), so both dialog sides
     * and the save handler share this one list.
     */
    List<Map<String ,Object>> taglist_data = new ArrayList<>();
    private ArrayList<Integer> mySelectTag_open = new ArrayList<>();
    private ArrayList<Integer> mySelectTag_close = new ArrayList<>();

    /**
     * Bare day names stored as name and nameclose. The repeat labels prepend 周 to them when
     * joining.
     */
    private String[] str_data = {"一","二","三","四","五","六","日"};
    private String[] str_data_zhou ={"周一","周二","周三","周四","周五","周六","周日"};

    // 定时时间
    private Calendar calendar;
    /**
     * Looked up again each time dialog_time opens, and read by that dialog's confirm branch.
     */
    private WheelView wvHour,wvMinute;
    /**
     * Last confirmed time string in HH:mm form.
     */
    private String selectTime;
    private int selectHour,selectMinute;
    private int currentHour,currentMinute;

    /**
     * Maps the server's weekday numbers "1" to "7" to display names. setViewHide uses it to turn a
     * setweek string into a label.
     */
    private Map<String,String> select_time = new HashMap<>();

    /**
     * Rebuilt on every save to hold the comma-joined ids of the chosen unlock days. sb_id_close
     * does the same for lock days.
     */
    private StringBuilder sb_id_open;
    private StringBuilder sb_id_close;
    /**
     * Vehicle id taken from the Intent and sent with both the load request and the save request.
     */
    private String id="";
    private int lockstate = 0;
    private Intent intent = null;

    /**
     * Mirror the three switch icons. state, openlockstate and closelockstate carry the same on/off
     * values as 1 or 0 for changeOpenClose.
     */
    boolean isopentiminglock = false;
    boolean isunlock = false;
    boolean islock = false;
    int state = 0;
    int openlockstate = 0;
    int closelockstate = 0;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The content view must be set before initData, because initData finds the title fragment
        // and the views in this layout.
        setContentView(R.layout.activity_tumbrel__timing_lock);
        initData();
        intent=getIntent();
        // id keeps whatever getStringExtra returns, which is null when the extra is absent.
        try {
            id = intent.getStringExtra("id");

        }catch (Exception e){
            e.printStackTrace();
        }
        // Requests the saved schedule for this id along with the network type. setViewHide with
        // what 1 is where this screen reads the result from bikelocktimeinfo.
        String network = NetTypeUtils.GetNetworkType(Tumbrel_TimingLock.this);
        tumbrelPresent.getBikeTimeSet(id,network);


        // Master switch. Turning it on also turns both entries on; turning it off turns all three
        // off. A freshly enabled master therefore always has at least one entry for the save
        // checks.
        timing_img_dingshi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (Tumbrel_TimingLock.this.isopentiminglock) {
                    //若以打开定时锁车功能，则该功能以及子项功能全部关闭
                    Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                    isopentiminglock = false;
                    state = 0;

                    isunlock = false;
                    openlockstate = 0;
                    Tumbrel_TimingLock.this.timing_img_unlock.setImageResource(R.drawable.timing_lock_close);

                    islock = false;
                    closelockstate = 0;
                    Tumbrel_TimingLock.this.timing_img_lock.setImageResource(R.drawable.timing_lock_close);

                } else {
                    //若没有以打开定时锁车功能，则该功能子项功能默认为全部开启
                    Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                    isopentiminglock = true;
                    state = 1;

                    isunlock = true;
                    openlockstate = 1;
                    Tumbrel_TimingLock.this.timing_img_unlock.setImageResource(R.drawable.timing_lock_open);

                    islock = true;
                    closelockstate = 1;
                    Tumbrel_TimingLock.this.timing_img_lock.setImageResource(R.drawable.timing_lock_open);
                }

            }
        });


        // Turning unlock off turns the master off only if lock is already off. Turning unlock on
        // always turns the master on. Through taps, the master is never left on with both entries
        // off.
        timing_img_unlock.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(Tumbrel_TimingLock.this.isunlock){
                    //若自动解锁关闭，时间切换状态也是关闭
                    Tumbrel_TimingLock.this.isunlock =false;
                    openlockstate = 0;

                    Tumbrel_TimingLock.this.timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
                    //自动关闭后，如果自动上锁也是为关闭状态，定时锁车则也要关闭
                    if (!Tumbrel_TimingLock.this.islock){
                        Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                        isopentiminglock = false;
                        state = 0;
                    }
                }else {
                    //若自动解锁关闭，时间切换状态也是打开
                    Tumbrel_TimingLock.this.isunlock =true;
                    openlockstate = 1;

                    Tumbrel_TimingLock.this.timing_img_unlock.setImageResource(R.drawable.timing_lock_open);
                    Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                    isopentiminglock = true;
                    state = 1;
                }
            }
        });

        // The time and repeat rows open their dialogs only while the matching switch is on.
        // Otherwise a toast asks the user to turn that switch on first.
        timing_ll_unlock_time.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (isunlock){
                    dialog_time(true);
                }else
                    ToastUtils.showShort("请开启自动解锁设置按钮");
            }
        });


        // true selects the unlock side, so dialog_chongfu reads and writes the ischose flags.
        timing_ll_unlock_chongfu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (isunlock){
                    // true为解锁
                    dialog_chongfu(true);
                }else
                    ToastUtils.showShort("请开启自动解锁设置按钮");
            }
        });

        // Same rule as the unlock switch, with the two entries swapped.
        timing_img_lock.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (islock){
                    //若自动上锁关闭，时间切换状态也是关闭
                    islock =false;
                    closelockstate = 0;
                    Tumbrel_TimingLock.this.timing_img_lock.setImageResource(R.drawable.timing_lock_close);
                    // 自动上锁后如果自动解锁也是处于关闭状态，则设置整个定时锁车为关闭的状态
                    if (! isunlock){
                        Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                        isopentiminglock=false;
                        state = 0;
                    }
                }else {
                    //若自动上锁关闭，时间切换状态也是打开
                    islock =true;
                    closelockstate = 1;
                    Tumbrel_TimingLock.this.timing_img_lock.setImageResource(R.drawable.timing_lock_open);
                    Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                    isopentiminglock=true;
                    state = 1;
                }
            }
        });

        // false selects the lock side in both dialogs, so they use the lock time text and the
        // ischoseclose flags.
        timing_ll_lock_time.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (islock){
                    //false为上锁
                    dialog_time(false);
                }else
                    ToastUtils.showShort("请开启自动锁车设置按钮");
            }
        });

        timing_ll_lock_chongfu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (islock){
                    dialog_chongfu(false);
                }else
                    ToastUtils.showShort("请开启自动锁车设置按钮");
            }
        });
    }

    /**
     * Creates the presenter, sets up the title bar with its cancel and save actions, binds every
     * view and seeds taglist_data. The save listener reads the views only when tapped, and by then
     * the findViewById calls below have bound them.
     */
    private void initData() {

        tumbrelPresent = new TumbrelPresent(this,Tumbrel_TimingLock.this);

        fm = getSupportFragmentManager();
        // The title is a fragment declared in the layout, so setContentView must already have run
        // or the lookup finds nothing.
        fgmtNavTitle = (FgmtTimingTitle) fm.findFragmentById(R.id.timing_lock_title);
        fgmtNavTitle.setTitle("定时锁车");
        fgmtNavTitle.setLeftTxContent("取消",R.color.text_brown);
        fgmtNavTitle.setRightTxVContent("保存",R.color.text_brown);

        fgmtNavTitle.setOnClikeEvent(new FgmtNewNeighTitle.OnNavClikeEvent() {
            @Override
            public void onLeftTxtEvent(View v) {
                // Cancel leaves the screen without sending anything.
                exitAct();

            }

            // Save turns placeholder times into empty strings and joins the chosen day ids. It
            // then validates only when the master is on, and finally sends everything through
            // changeOpenClose.
            @Override
            public void onRightTxVEvent(View v) {
                String time_unlock = timing_txt_unlock_time.getText().toString();
                // The placeholder means no time was chosen, so it is sent as an empty string.
                if (time_unlock.equals("请选择")){
                    time_unlock = "";
                }
                String time_lock = timing_txt_lock_time.getText().toString();
                if (time_lock.equals("请选择")){
                    time_lock = "";
                }
                // New builders on each save, so tapping save again does not append to the ids from
                // the previous attempt.
                sb_id_open = new StringBuilder();
                sb_id_close = new StringBuilder();
                str_id_open.clear();
                // Collects the ids of the days flagged for unlock, in list order, which is
                // ascending id. For example, Monday and Wednesday chosen give "1,3".
                for (int i = 0;i<taglist_data.size();i++){
                    Map<String,Object> map = taglist_data.get(i);
                    int ischose = (int)map.get("ischose");
                    String name = map.get("name").toString();
                    String id = map.get("id").toString();
                    if (ischose ==1){
                        str_id_open.add(id);
                    }
                }
                // A comma goes between ids and none after the last. No chosen days leaves the
                // string empty.
                if (str_id_open.size()>0) {
                    for (int i = 0; i < str_id_open.size(); i++) {
                        if (i == str_id_open.size() - 1) {
                            sb_id_open.append(str_id_open.get(i));
                        } else
                            sb_id_open.append(str_id_open.get(i) + ",");
                    }
                }

                // Same collection for the lock side, using the ischoseclose and idclose keys.
                str_id_close.clear();
                for (int i = 0;i<taglist_data.size();i++){
                    Map<String,Object> map = taglist_data.get(i);
                    int ischose = (int)map.get("ischoseclose");
                    String name = map.get("nameclose").toString();
                    String idclose = map.get("idclose").toString();
                    if (ischose ==1){
                        str_id_close.add(idclose);
                    }
                }
                if (str_id_close.size()>0) {
                    for (int i = 0; i < str_id_close.size(); i++) {
                        if (i == str_id_close.size() - 1) {
                            sb_id_close.append(str_id_close.get(i));
                        } else
                            sb_id_close.append(str_id_close.get(i) + ",");
                    }
                }
                String open_id = sb_id_open.toString();
                String close_id = sb_id_close.toString();

                // With the master on, each enabled entry needs both a time and a repeat label. The
                // first check that fails shows its own toast and stops the save, so nothing is
                // sent.
                if (state ==1) {
                    // Only reachable if both entries were switched off after the master was turned
                    // on; the master toggle itself always turns them on together.
                    if (! isunlock && !islock){
                        ToastUtils.showShort("若开启定时锁车，自动解锁和自动锁车至少要设置一项。");
                        return;
                    }
                    // Checks run in this order: both time and days missing, then time missing,
                    // then days missing. The empty else-if branch is the case where both are
                    // present, so the save continues.
                    if (isunlock) {
                        //判断自动解锁的时间和日期选择
                        if (((time_unlock == null || time_unlock.equals("请选择") || time_unlock
                                .equals(""))) && (timing_txt_unlock_chongfu.getText().toString()
                                .length() ==0 || (timing_txt_unlock_chongfu.getText().toString().equals("请选择")))){
                            ToastUtils.showShort("请选择自动解锁的时间和日期！");
                            return;
                        }

                        if ((time_unlock == null || time_unlock.equals("请选择") || time_unlock
                                .equals(""))){
                            ToastUtils.showShort("请选择自动解锁时间！");
                            return;
                        }else if (timing_txt_unlock_chongfu.getText().toString().length() >0 &&
                                (!timing_txt_unlock_chongfu.getText().toString().equals("请选择"))){

                        }else {
                            ToastUtils.showShort("请选择自动解锁日期！");
                            return;
                        }
                    }
                    // Same three-step check for the lock entry, using the lock time and lock
                    // repeat label.
                    if (islock){
                        //判断自动上锁的时间和日期选择
                        if (((time_lock == null || time_lock.equals("请选择") || time_lock
                                .equals(""))) && (timing_txt_lock_chongfu.getText().toString()
                                .length() ==0 || (timing_txt_lock_chongfu.getText().toString().equals("请选择")))){
                            ToastUtils.showShort("请选择自动锁车的时间和日期！");
                            return;
                        }
                        if ((time_lock == null || time_lock.equals("请选择") || time_lock
                                .equals(""))){
                            ToastUtils.showShort("请选择自动锁车时间！");
                            return;
                        }else if (timing_txt_lock_chongfu.getText().toString().length() >0 &&
                                (!timing_txt_lock_chongfu.getText().toString().equals("请选择"))){

                        }else {
                            ToastUtils.showShort("请选择自动锁车日期！");
                            return;
                        }

                    }

                    LogUtils.i("自动解锁",state);
                    LogUtils.i("自动锁车", time_lock);
                    LogUtils.i("自动解锁重复", open_id);
                    LogUtils.i("自动锁车重复", close_id);
                    //上传信息
                    String network = NetTypeUtils.GetNetworkType(Tumbrel_TimingLock.this);
                    // Sends the vehicle id, the master and entry states, and each entry's time and
                    // comma-joined day ids.
                    tumbrelPresent.changeOpenClose(id,state,openlockstate,time_unlock,
                            open_id,closelockstate,time_lock,close_id,network);

                }else {
                    LogUtils.i("自动解锁",state);
                    // 上传关闭定时锁车的信息
                    String network = NetTypeUtils.GetNetworkType(Tumbrel_TimingLock.this);
                    // With the master off, the times and day ids are sent empty, while
                    // openlockstate and closelockstate are sent as they currently stand.
                    tumbrelPresent.changeOpenClose(id,state,openlockstate,"","",
                            closelockstate,"","",network);
                }

            }
        });

        // Bound after the title setup; the listeners that use these views are registered later, in
        // setUpContentView.
        timing_img_dingshi = (ImageView) findViewById(R.id.timing_img_dingshi);
        timing_ll = (LinearLayout) findViewById(R.id.timing_ll);
        timing_img_unlock = (ImageView) findViewById(R.id.timing_img_unlock);
        timing_ll_unlock_time = (LinearLayout) findViewById(R.id.timing_ll_unlock_time);
        timing_ll_unlock_chongfu = (LinearLayout) findViewById(R.id.timing_ll_unlock_chongfu);
        timing_txt_unlock_time = (TextView) findViewById(R.id.timing_txt_unlock_time);
        timing_txt_unlock_chongfu = (TextView) findViewById(R.id.timing_txt_unlock_chongfu);
        timing_img_lock = (ImageView) findViewById(R.id.timing_img_lock);
        timing_ll_lock_time = (LinearLayout) findViewById(R.id.timing_ll_lock_time);
        timing_ll_lock_chongfu = (LinearLayout) findViewById(R.id.timing_ll_lock_chongfu);
        timing_txt_lock_time = (TextView) findViewById(R.id.timing_txt_lock_time);
        timing_txt_lock_chongfu = (TextView) findViewById(R.id.timing_txt_lock_chongfu);

        // Taken once here, so dialog_time defaults to the hour and minute at which the screen was
        // set up, not the moment the dialog opens.
        calendar = Calendar.getInstance();

        // 星期编号与显示名称的对应关系
        select_time.put("1","周一");
        select_time.put("2","周二");
        select_time.put("3","周三");
        select_time.put("4","周四");
        select_time.put("5","周五");
        select_time.put("6","周六");
        select_time.put("7","周日");

        // Builds one map per weekday. id is i+1, so day id n sits at index n-1, which setViewHide
        // relies on when it sets flags by id.
        for (int i = 0; i < str_data.length; i++) {
            Map<String,Object> map = new HashMap<>();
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
     * Weekday picker for unlock (flag true) or lock (flag false). Each tap toggles the matching
     * flag in taglist_data immediately, and confirming rebuilds the repeat label from those flags.
     */
    final void dialog_chongfu(final boolean flag) {

        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.timing_chongfu_dialog,
                null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is sized and given content, and it is then
        // stretched to the full display width.
        dialog.show();
        //获取屏幕对象
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width=(int)display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(layout);

        ImageView img_delete = (ImageView) layout.findViewById(R.id.timing_chongfu_dialog_delet);
        HorizontalListView list = (HorizontalListView) layout.findViewById(R.id.xingqixuanze);
        TextView txt_no = (TextView) layout.findViewById(R.id.txt_no);
        TextView txt_yes = (TextView) layout.findViewById(R.id.txt_yes);
        XingqiAdapter timeAdapter = new XingqiAdapter( Tumbrel_TimingLock.this);

        // The adapter gets the side flag and the very same list object, so flag changes made below
        // appear after notifyDataSetChanged.
        timeAdapter.flag =flag;
        timeAdapter.data = taglist_data;

        list.setAdapter(timeAdapter);
        // Snapshot of this side's flags only, taken when the dialog opens, for restoreChose to put
        // back on cancel.
        final String chose_key = flag ? "ischose" : "ischoseclose";
        final int[] saved_chose = new int[taglist_data.size()];
        for (int i = 0; i < saved_chose.length; i++) {
            saved_chose[i] = (int) taglist_data.get(i).get(chose_key);
        }
        // Each tap flips the chosen flag in taglist_data right away. Closing with txt_no,
        // img_delete or a cancel restores the flags saved when the dialog opened.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Flips the tapped day between 0 and 1 under this side's key, leaving the other side's
            // flag alone.
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String,Object> map = taglist_data.get(position);
                if (flag) {
                    int ischose = (int) map.get("ischose");
                    if (ischose == 0) {
                        map.put("ischose", 1);
                    } else {
                        map.put("ischose", 0);
                    }
                }else {
                    int ischose = (int) map.get("ischoseclose");
                    if (ischose == 0) {
                        map.put("ischoseclose", 1);
                    } else {
                        map.put("ischoseclose", 0);
                    }
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        // dismiss does not fire the cancel listener, so confirming keeps the toggled flags.
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                if (flag) {
                    List<String> name_open = new ArrayList<>();
                    // Also refreshes str_id_open; the save handler rebuilds that list from the
                    // flags anyway.
                    str_id_open.clear();
                    for (int i = 0; i < taglist_data.size(); i++) {
                        Map<String, Object> map = taglist_data.get(i);
                        int ischose = (int) map.get("ischose");
                        String name = map.get("name").toString();
                        String id = map.get("id").toString();
                        if (ischose == 1) {
                            name_open.add(name);
                            str_id_open.add(id);
                        }
                    }
                    // No days shows the placeholder, and one day shows a single-day label such as
                    // 每周三.
                    if (name_open.size() == 0) {
                        timing_txt_unlock_chongfu.setText("请选择");
                    } else if (name_open.size() == 1) {
                        timing_txt_unlock_chongfu.setText("每" + "周" + name_open.get(0));
                    } else {
                        //排序
                        int[] aa = new int[str_id_open.size()];
                        // The ids are parsed and bubble-sorted ascending so the next loop can test
                        // whether the days form an unbroken run.
                        for (int i = 0;i<str_id_open.size();i++){
                            aa[i] = Integer.parseInt(str_id_open.get(i));
                        }
                        int temp;
                        int length = aa.length;
                        for(int i = 0;i<length-1;i++){//比较的次数
                            for(int j = 0;j<length-1-i;j++){//每次比较到哪一个数
                                if(aa[j]>aa[j+1]){
                                    temp = aa[j];
                                    aa[j] = aa[j+1];
                                    aa[j+1] = temp;
                                }
                            }
                        }

                        for (int i: aa){
                            LogUtils.i(i);
                        }
                        // 判断所选日期是否连续
                        boolean isContinues = true;
                        // Any gap between neighbours marks the run as broken. For example, [1,2,4]
                        // fails between 2 and 4.
                        for (int i=0;i<aa.length-1;i++){
                            if ((aa[i]+1) != aa[i+1]){
                                isContinues =false;
                                break;
                            }else {
                                isContinues =true;
                            }
                        }

                        // A broken run lists every day. For example, ids 1,3,5 give 每周一、周三、周五.
                        // name_open is already in ascending order because taglist_data is.
                        if (!isContinues) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < name_open.size(); i++) {

                                if (i == name_open.size() - 1) {
                                    stringBuilder.append("周" + name_open.get(i));
                                } else
                                    stringBuilder.append("周" + name_open.get(i) + "、");

                            }
                            timing_txt_unlock_chongfu.setText("每" + stringBuilder.toString());
                        } else {
                            // An unbroken run of all seven days shows 每天. Any other run shows
                            // first to last, so ids 2,3,4 give 每周二至周四.
                            if (name_open.size() == 7)
                                timing_txt_unlock_chongfu.setText("每天");
                            else
                                timing_txt_unlock_chongfu.setText("每周" + name_open.get(0) + "至周" +
                                        name_open.get(name_open.size() - 1));
                        }
                    }
                }else {
                    // Lock side: same labelling rules, using ischoseclose, nameclose and idclose
                    // and writing timing_txt_lock_chongfu.
                    List<String> name_close = new ArrayList<>();
                    str_id_close.clear();
                    for (int i = 0; i < taglist_data.size(); i++) {
                        Map<String, Object> map = taglist_data.get(i);
                        int ischose = (int) map.get("ischoseclose");
                        String name = map.get("nameclose").toString();
                        String id = map.get("idclose").toString();
                        if (ischose == 1) {
                            name_close.add(name);
                            str_id_close.add(id);
                        }
                    }
                    if (name_close.size() == 0) {
                        timing_txt_lock_chongfu.setText("请选择");
                    } else if (name_close.size() == 1) {
                        timing_txt_lock_chongfu.setText("每" + "周" + name_close.get(0));
                    } else {
                        //排序
                        int[] aa = new int[str_id_close.size()];
                        for (int i = 0;i<str_id_close.size();i++){
                            aa[i] = Integer.parseInt(str_id_close.get(i));
                        }
                        int temp;
                        int length = aa.length;
                        for(int i = 0;i<length-1;i++){//比较的次数
                            for(int j = 0;j<length-1-i;j++){//每次比较到哪一个数
                                if(aa[j]>aa[j+1]){
                                    temp = aa[j];
                                    aa[j] = aa[j+1];
                                    aa[j+1] = temp;
                                }
                            }
                        }
                        for (int i: aa){
                            LogUtils.i(i);
                        }
                        // 判断所选日期是否连续
                        boolean isContinues = true;
                        for (int i=0;i<aa.length-1;i++){
                            if ((aa[i]+1) != aa[i+1]){
                                isContinues =false;
                                break;
                            }else {
                                isContinues =true;
                            }
                        }

                        if (!isContinues) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < name_close.size(); i++) {

                                if (i == name_close.size() - 1) {
                                    stringBuilder.append("周" + name_close.get(i));
                                } else
                                    stringBuilder.append("周" + name_close.get(i) + "、");

                            }
                            timing_txt_lock_chongfu.setText("每" + stringBuilder.toString());
                        } else {
                            if (name_close.size() == 7)
                                timing_txt_lock_chongfu.setText("每天");
                            else
                                timing_txt_lock_chongfu.setText("每周" + name_close.get(0) + "至周" +
                                        name_close.get(name_close.size() - 1));
                        }

                    }
                }
            }
        });

        // The close icon discards this session's taps before dismissing.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                restoreChose(chose_key, saved_chose);
                dialog.dismiss();
            }
        });

        // Back presses and outside taps cancel the dialog without going through the buttons, so
        // they restore the snapshot as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface d) {
                restoreChose(chose_key, saved_chose);
            }
        });

        // The No button discards the taps just like the close icon.
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                restoreChose(chose_key, saved_chose);
                dialog.dismiss();
            }
        });



    }

    /**
     * Writes the saved values back under key only, so the other side's flags are untouched. The
     * loop stops at the shorter of the two lengths.
     */
    private void restoreChose(String key, int[] saved) {
        for (int i = 0; i < saved.length && i < taglist_data.size(); i++) {
            taglist_data.get(i).put(key, saved[i]);
        }
    }

    /**
     * Hour and minute wheel picker for unlock (flag true) or lock (flag false). It starts at the
     * time shown in the row or, if none is set, at the time captured in initData.
     */
    final void dialog_time(final boolean flag){
        //初始化时间对话框
        CustomDialog timingTimeDialog = new CustomDialog(this, R.layout.timing_time_dialog,
                new int[]{R.id.publish_delet_txt_yes, R.id.publish_delet_txt_no,
                        R.id.timing_time_dialog_delet, R.id.wvHour, R.id.wvMinute
                }, 0,
                true, true, Gravity.CENTER, false);
        // The dialog is shown before the wheels are looked up inside it.
        timingTimeDialog.safetyShowDialog();

        wvHour = (WheelView)timingTimeDialog.findViewById(R.id.wvHour);
        wvHour.setDividerColor(getResources().getColor(R.color.red_title));

        wvMinute = (WheelView)timingTimeDialog.findViewById(R.id.wvMinute);
        wvMinute.setDividerColor(getResources().getColor(R.color.red_title));
        int time_hour=0,time_minute=0;
        String time_txt;
        if (flag){
            //解锁
            time_txt = timing_txt_unlock_time.getText().toString();
        }else {
            //上锁
            time_txt = timing_txt_lock_time.getText().toString();
        }
        // Placeholder or empty text means no time is set yet, so the wheels start at the
        // calendar's hour and minute.
        if (time_txt == null || time_txt.equals("请选择")|| time_txt.equals("")){
           time_hour = calendar.get(Calendar.HOUR_OF_DAY);
           time_minute = calendar.get(Calendar.MINUTE);
        }else {
            // The row text is HH:mm, as written by the confirm branch below or by setViewHide. For
            // example, "07:05" gives hour 7 and minute 5; the negative limit keeps every part.
            String[] time_string = time_txt.split(":", -2);
            time_hour = Integer.parseInt(time_string[0]);
            time_minute = Integer.parseInt(time_string[1]);
        }
        // The wheel items are the numbers 0 to 23 and 0 to 59, so an item's index equals its value
        // and the hour and minute can be used directly as positions.
        List list_hour = new ArrayList();
        for (int i = 0;i<24;i++){
            list_hour.add(i);
        }
        List list_minute = new ArrayList();
        for (int i = 0;i<60;i++){
            list_minute.add(i);
        }
        wvHour.setAdapter(new ArrayWheelAdapter<>(list_hour));
        wvMinute.setAdapter(new ArrayWheelAdapter<>(list_minute));
        wvHour.setCurrentItem(time_hour);
        wvMinute.setCurrentItem(time_minute);

        // Any registered view id closes the dialog after the switch runs. Only the confirm id
        // writes a time.
        timingTimeDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View v) {

                switch (v.getId()) {
                    case R.id.publish_delet_txt_yes:
                        // Each part is padded to two digits, so hour 7 and minute 5 give 07:05,
                        // the same format the parse above expects.
                        selectHour = wvHour.getCurrentItem();
                        selectMinute = wvMinute.getCurrentItem();
                        // 格式化为 HH:mm
                        selectTime = (selectHour < 10 ? "0" + selectHour : selectHour) + ":"
                                + (selectMinute < 10 ? "0" + selectMinute : selectMinute);
                        if (flag) {
                            timing_txt_unlock_time.setText(selectTime);
                        }else {
                            timing_txt_lock_time.setText(selectTime);
                        }

                        break;
                    default:
                        break;
                }
                timingTimeDialog.safetyHideDialog();
            }
        });

    }
    /**
     * Chosen day ids as strings. The save handler and the confirm branch of dialog_chongfu refill
     * them.
     */
    List<String> str_id_open = new ArrayList<>();
    List<String> str_id_close = new ArrayList<>();
    @Override
    public void setViewShow(Message msg) {

    }

    /**
     * With what 1, copies bikelocktimeinfo into the switches, time rows, repeat labels and
     * taglist_data flags. It expects a top-level isopen plus openinfo and closeinfo maps, each
     * with isopen, settime and setweek.
     */
    @Override
    public void setViewHide(Message msg) {
        if (msg.what ==1){
            // 0 turns the master off; any other value turns it on.
            int isOpen = (int) tumbrelPresent.bikelocktimeinfo.get("isopen");
            //设置定时锁车是否开启
            if (isOpen == 0){
                Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_close);
                isopentiminglock = false;
                state = 0;
            }else {
                Tumbrel_TimingLock.this.timing_img_dingshi.setImageResource(R.drawable.timing_lock_open);
                isopentiminglock = true;
                state = 1;
            }
            Map<String,Object> maptime_unlock = (Map<String, Object>) tumbrelPresent.bikelocktimeinfo.get("openinfo");
            int isOpen_unlock =(int) maptime_unlock.get("isopen");
            String time_open = maptime_unlock.get("settime").toString();
            String week_open = maptime_unlock.get("setweek").toString();


            Map<String,Object> maptime_lock = (Map<String, Object>) tumbrelPresent.bikelocktimeinfo.get("closeinfo");
            int isOpen_lock =(int) maptime_lock.get("isopen");
            String time_close = maptime_lock.get("settime").toString();
            String week_close = maptime_lock.get("setweek").toString();

            // Each entry's isopen sets its icon, boolean and int mirror together, independently of
            // the master.
            if (isOpen_unlock ==0){
                Tumbrel_TimingLock.this.timing_img_unlock.setImageResource(R.drawable.timing_lock_close);
                isunlock =false;
                openlockstate = 0;
            }else {
                Tumbrel_TimingLock.this.timing_img_unlock.setImageResource(R.drawable.timing_lock_open);
                isunlock =true;
                openlockstate = 1;
            }

            if (isOpen_lock ==0){
                Tumbrel_TimingLock.this.timing_img_lock.setImageResource(R.drawable.timing_lock_close);
                islock =false;
                closelockstate = 0;
            }else {
                Tumbrel_TimingLock.this.timing_img_lock.setImageResource(R.drawable.timing_lock_open);
                islock =true;
                closelockstate = 1;
            }
            // An empty settime shows the placeholder, which dialog_time and the save handler treat
            // as unset.
            if (time_open.equals("")){
                timing_txt_unlock_time.setText("请选择");
            }else {
                timing_txt_unlock_time.setText(time_open);
            }

            if (time_close.equals("")){
                timing_txt_lock_time.setText("请选择");
            }else {
                timing_txt_lock_time.setText(time_close);
            }

            // setweek is a comma-joined list of ids 1 to 7, such as "1,3,5". Each id becomes a
            // display name through select_time, in the order received.
            if (week_open.contains(",")){
                String[] time_str = week_open.split(",");
                StringBuffer buffer = new StringBuffer();
                int[] time_int = new int[time_str.length];
                for (int i = 0;i<time_str.length;i++){
                    time_int[i] = Integer.parseInt(time_str[i]);
                    if (i==time_str.length-1)
                        buffer.append(select_time.get(time_str[i]));
                        else
                    buffer.append(select_time.get(time_str[i])+"、");
                }
                for (int i:time_int){
                    LogUtils.i("kkkk",i);
                }

                // The run check compares neighbours in the order received. A run shows first to
                // last, so "2,3,4" gives 每周二至周四, seven ids give 每天, and "1,3,5" gives 每周一、周三、周五.
                boolean isContinues = true;
                for (int i=0;i<time_int.length-1;i++){
                    if ((time_int[i]+1) != time_int[i+1]){
                        isContinues =false;
                        break;
                    }else {
                        isContinues =true;
                    }
                }
                if (!isContinues)
                    timing_txt_unlock_chongfu.setText("每" +
                        buffer.toString());
                else {
                    if (time_int.length == 7 )
                        timing_txt_unlock_chongfu.setText("每天");
                        else
                    timing_txt_unlock_chongfu.setText("每" + select_time.get(time_str[0])
                            + "至" + select_time.get(time_str[time_str.length - 1]));
                }

                // Marks each received day as chosen at index id-1, so the weekday dialog opens
                // with those days already ticked. Flags are only set to 1 here, never cleared.
                for (int i = 0;i<time_int.length;i++){
                    taglist_data.get(time_int[i]-1).put("ischose",1);
                }
            }else {
                // A single id without a comma, such as "3", gives 每周三 and ticks index 2. An empty
                // string shows the placeholder.
                if (week_open !=null && !week_open.equals("")){
                    timing_txt_unlock_chongfu.setText("每" + select_time.get(week_open));
                    taglist_data.get(Integer.parseInt(week_open)-1).put("ischose",1);
                }else {
                    timing_txt_unlock_chongfu.setText("请选择");
                }

            }

            // Lock side: same parsing, labelling and flag rules, written to the lock repeat label
            // and the ischoseclose flags.
            if (week_close.contains(",")){
                String[] time_str = week_close.split(",");
                StringBuffer buffer = new StringBuffer();
                int[] time_int = new int[time_str.length];
                for (int i = 0;i<time_str.length;i++){
                    time_int[i] = Integer.parseInt(time_str[i]);
                    if (i==time_str.length-1)
                        buffer.append(select_time.get(time_str[i]));
                    else
                        buffer.append(select_time.get(time_str[i])+"、");
                }
                boolean isContinues = true;
                for (int i=0;i<time_int.length-1;i++){
                    if ((time_int[i]+1) != time_int[i+1]){
                        isContinues =false;
                        break;
                    }else {
                        isContinues =true;
                    }
                }
                if (!isContinues)
                    timing_txt_lock_chongfu.setText("每" +
                            buffer.toString());
                else {
                    if (time_int.length == 7 )
                        timing_txt_lock_chongfu.setText("每天");
                    else
                        timing_txt_lock_chongfu.setText("每" + select_time.get(time_str[0])
                                + "至" + select_time.get(time_str[time_str.length - 1]));

                }


                for (int i = 0;i<time_int.length;i++){
                    taglist_data.get(time_int[i]-1).put("ischoseclose",1);
                }
            }else {
                if (week_close !=null && !week_close.equals("")){
                    timing_txt_lock_chongfu.setText("每" + select_time.get(week_close));
                    taglist_data.get(Integer.parseInt(week_close)-1).put("ischoseclose",1);
                }else {
                    timing_txt_lock_chongfu.setText("请选择");
                }

            }

        }
    }

    @Override
    public void viewGoNext(Message msg) {
        // Leaves the screen when the presenter reports what 1.
        if (msg.what ==1){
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

    @Override
    public void setToastShow(String s) {
        // Shows presenter messages, such as request errors or results, as a short toast.
        ToastUtils.showShort(s);
    }

    @Nullable
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle view) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}
