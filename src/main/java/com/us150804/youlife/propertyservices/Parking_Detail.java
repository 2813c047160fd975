/*
 * Shows one parking space passed in through Intent extras: its ownership type, the car parked in
 * it with lock state and entry time, the rent end date with days left, and the list of plates
 * registered to it. initview fills these once from the extras and wires the buttons, and onResume
 * asks the presenter for the plate list each time the screen returns. Results arrive through the
 * TViewUpdate callbacks, keyed by msg.what, and are applied using positions and values stored in
 * fields before each request. The sharing screens are opened with REQUEST_RENT, and a RESULT_OK
 * from either of them closes this screen.
 */
package com.us150804.youlife.propertyservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ParkingDetailCarNameAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Carname;
import com.us150804.youlife.entity.Carport;
import com.us150804.youlife.mine_old.Me_Car_GivePowerActivity;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.widget.FullyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the view for ParkingCarportPresenters, which is built with this activity as its first
 * argument.
 */
public class Parking_Detail extends USBaseActivity implements TViewUpdate {

    private Context context;
    /**
     * Created in initview and re-created in onResume if null; setViewHide case 11 also reads its
     * carnameList.
     */
    ParkingCarportPresenters presenters;
    private FragmentManager fm;
    private ImageView Parkingnew_Detail_Img_Lock;
    public RelativeLayout addparking_rel;
    private LinearLayout Parkingnew_Detail_LL_Carname;
    private LinearLayout Parkingnew_Detail_LL_Add;
    private LinearLayout Parkingnew_Detail_LL_EndTime;
    private LinearLayout Parkingnew_Detail_LL_Time;
    private LinearLayout zent_ll;
    private LinearLayout Parkingnew_Detail_LL_Position;
    private TextView Parkingnew_Detail_zent;
    private TextView Parkingnew_Detail_Txt_NoCarName;
    private TextView Parkingnew_Detail_Txt_Type;
    private TextView Parkingnew_Detail_Txt_Position;
    private TextView Parkingnew_Detail_Txt_Carname;//车牌

    private TextView Parkingnew_Detail_Txt_CarnameDetail;//车辆备注
    private TextView Parkingnew_Detail_Txt_Carnametime;//入库时间
    private TextView Parkingnew_Detail_Txt_EndTime;
    private TextView Parkingnew_Detail_Txt_EndTime1;
    private FgmtNavTitle_parking fgmtNavTitle;//导航条
    private ImageView img_add;
    public String id = "";
    /**
     * 0 means unlocked and any other value means locked; it picks both the request the lock icon
     * sends and the icon it shows.
     */
    int islock = 0;
    /**
     * Id of the parked car, taken from the extras and sent with every lock or unlock request.
     */
    String carid = "";
    /**
     * Stays "" unless a car is parked (state > 0); setViewHide uses a non-empty value to find that
     * plate's remarks.
     */
    private String card = "";//车牌号
    private Carport carport;
    private RecyclerView rvCarName;
    private ParkingDetailCarNameAdapter carNameAdapter;
    public ArrayList<Carname> carnameList = new ArrayList<Carname>();
    /**
     * Greater than 0 when a car is inside the space; it shows the parked-car rows and blocks
     * long-term sharing.
     */
    private int state = 0;
    private Dialog_ChangeCarName dialog;
    private String str_carname;
    private String carnamedetail;
    /**
     * Set only when a delete is confirmed and read by setViewContent case 1, so it must still
     * index the same adapter row when that callback runs.
     */
    private int int_delete;//删除的車辆項位置
    /**
     * 0 grants editing rights: the add icon shows, add clicks go through, and the adapter receives
     * the same value.
     */
    int limitapp;
    private long beginTime;
    /**
     * Together with str_carname and carnamedetail this holds a pending edit until setViewContent
     * case 10 writes it into the adapter.
     */
    private int int_change;//修改的車辆項位置
    private Intent intent = null;
    private int carportType;
    /**
     * Shared by both sharing screens opened from rentCarSpace; onActivityResult closes this screen
     * when either returns RESULT_OK.
     */
    private static final int REQUEST_RENT = 1;

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        // Any broadcast with this action, registered in setUpContentView, closes the screen.
        if (intent.getAction().equals("isfinish_parkingdetail")) {
            exitAct();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void setUpContentView(Bundle arg0) {
        setContentView(R.layout.activity_parking__detail);
        // Subscribes to the finish broadcast that onBaseReceive handles.
        registerReceiver(new String[]{"isfinish_parkingdetail"});
        initview();
    }

    private void initview() {
        context = this;
        fm = getSupportFragmentManager();
        presenters = new ParkingCarportPresenters(this, context);
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        zent_ll = (LinearLayout) findViewById(R.id.zent_ll);

        Parkingnew_Detail_zent = (TextView) findViewById(R.id.Parkingnew_Detail_zent);
        Parkingnew_Detail_Txt_Type = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_Type);
        //车牌号
        Parkingnew_Detail_Txt_Carname = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_Carname);
        //车牌号备注
        Parkingnew_Detail_Txt_CarnameDetail = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_CarnameDetail);
        Parkingnew_Detail_Txt_Carnametime = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_Carnametime);
        Parkingnew_Detail_Txt_EndTime = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_EndTime);
        Parkingnew_Detail_Txt_EndTime1 = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_EndTime1);
        Parkingnew_Detail_Txt_NoCarName = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_NoCarName);
        Parkingnew_Detail_LL_Carname = (LinearLayout) findViewById(R.id.Parkingnew_Detail_LL_Carname);
        Parkingnew_Detail_LL_Time = (LinearLayout) findViewById(R.id.Parkingnew_Detail_LL_Time);
        Parkingnew_Detail_LL_EndTime = (LinearLayout) findViewById(R.id.Parkingnew_Detail_LL_EndTime);

        Parkingnew_Detail_LL_Add = (LinearLayout) findViewById(R.id.Parkingnew_Detail_LL_Add);

        Parkingnew_Detail_Img_Lock = (ImageView) findViewById(R.id.Parkingnew_Detail_Img_Lock);
        addparking_rel = (RelativeLayout) findViewById(R.id.addparking_rel);
        Parkingnew_Detail_LL_Position = (LinearLayout) findViewById(R.id.Parkingnew_Detail_LL_Position);
        Parkingnew_Detail_Txt_Position = (TextView) findViewById(R.id.Parkingnew_Detail_Txt_Position);
        img_add = (ImageView) findViewById(R.id.img_add);
        intent = getIntent();
        id = intent.getStringExtra("id");
        carid = intent.getStringExtra("carid");
        String name = intent.getStringExtra("name");
        String carindate = intent.getStringExtra("carindate");
        limitapp = intent.getIntExtra("limitapp", 0);
        // The carport extra must be present, since its type is read at once; that type later
        // decides whether sharing is offered.
        carport = (Carport) intent.getSerializableExtra("carport");
        carportType = carport.getType();
        initRecycleView();

        // The add icon is shown only when the user has editing rights (limitapp 0).
        if (limitapp == 0) {
            img_add.setVisibility(View.VISIBLE);
        } else {
            img_add.setVisibility(View.GONE);
        }
        this.cheweiname = name;
        try {
            // If formatting throws, the entry-time text is left as is; with no car parked it is
            // set to 暂无 further down.
            String timeContent = DateUtil.timeContent(carindate);
            Parkingnew_Detail_Txt_Carnametime.setText(timeContent);
        } catch (Exception e) {
            //入库时间无法解析时忽略
        }
        fgmtNavTitle.setTitle(LoginInfoManager.INSTANCE.getUser_communityname() + " " + cheweiname, "共享");
        // Type 0 is owned, 2 rented, 3 waiting to be rented; any other value, including the
        // default -1, keeps the layout's own visibility and labels.
        int type = intent.getIntExtra("type", -1);
        if (type == 0) {
            // Only an owned space shows the share button on the nav bar.
            fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
            Parkingnew_Detail_Txt_Type.setText("自有");
            Parkingnew_Detail_LL_EndTime.setVisibility(View.GONE);
            zent_ll.setVisibility(View.GONE);
        } else if (type == 2) {//租用
            fgmtNavTitle.setRightBtnDisplay(View.GONE);
            Parkingnew_Detail_Txt_Type.setText("租用");
            Parkingnew_Detail_LL_EndTime.setVisibility(View.VISIBLE);
            zent_ll.setVisibility(View.VISIBLE);
            String zent = intent.getStringExtra("owername");
            Parkingnew_Detail_zent.setText(zent);
        } else if (type == 3) {
            fgmtNavTitle.setRightBtnDisplay(View.GONE);
            Parkingnew_Detail_Txt_Type.setText("待租用");
            Parkingnew_Detail_LL_EndTime.setVisibility(View.VISIBLE);
            zent_ll.setVisibility(View.GONE);
            String zent = intent.getStringExtra("owername");
            Parkingnew_Detail_zent.setText(zent);

        }
        state = intent.getIntExtra("state", 0);
        //驶入的情况显示车牌号
        if (state > 0) {

            Parkingnew_Detail_LL_Carname.setVisibility(View.VISIBLE);
            Parkingnew_Detail_LL_Time.setVisibility(View.VISIBLE);
            String ingatename = intent.getStringExtra("ingatename");
            // An empty gate name hides the position row; otherwise the gate name is shown as the
            // position.
            if (ingatename.equals("")) {
                Parkingnew_Detail_LL_Position.setVisibility(View.GONE);
            } else {
                Parkingnew_Detail_LL_Position.setVisibility(View.VISIBLE);
                Parkingnew_Detail_Txt_Position.setText(intent.getStringExtra("ingatename"));
            }

            Parkingnew_Detail_Txt_Carname.getPaint().setFakeBoldText(true);
            card = intent.getStringExtra("card");
            Parkingnew_Detail_Txt_Carname.setText(card);

            String remarks = intent.getStringExtra("carremarks");

            Parkingnew_Detail_Txt_CarnameDetail.setText(remarks);

            // The lock icon starts from the islock extra: 0 shows the unlocked image, anything
            // else the locked one.
            islock = intent.getIntExtra("islock", 0);
            Parkingnew_Detail_Img_Lock.setVisibility(View.VISIBLE);
            if (islock == 0) {
                Parkingnew_Detail_Img_Lock.setImageResource(R.drawable.parking_img_nolock);
            } else {
                Parkingnew_Detail_Img_Lock.setImageResource(R.drawable.parking_img_lock);
            }
        } else {
            // With no car parked, placeholder texts are shown and the lock icon is hidden, so no
            // lock request can be sent.
            Parkingnew_Detail_Txt_Carname.setText("没有入库车辆");
            Parkingnew_Detail_Img_Lock.setVisibility(View.GONE);
            Parkingnew_Detail_Txt_Carnametime.setText("暂无");
            Parkingnew_Detail_Txt_Position.setText("暂无");
        }

        // Plays a sound, then sends lock when unlocked and unlock otherwise; viewGoNext cases 1
        // and 2 update islock, so the next tap sends the opposite request.
        Parkingnew_Detail_Img_Lock.setOnClickListener((v) -> {
            SoundManager.INSTANCE.playSoundLockOrUnLock(Parking_Detail.this);
            if (islock == 0) {//未锁定时上锁，否则解锁
                presenters.lockCar(carid);
            } else {

                presenters.lockCarNo(carid);
            }
        });

        //剩余时间显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted to a date only and parsed back, so d1 is today's midnight and matches
        // the date-only d2.
        String time1 = sdf.format(new Date());
        try {
            String rentenddate = intent.getStringExtra("rentenddate");
            // Keeps only the part before the first space for display, dropping any time of day.
            String[] split1 = rentenddate.split(" ");
            try {
                Parkingnew_Detail_Txt_EndTime.setText(split1[0]);
            } catch (Exception e) {
                //到期时间为空时忽略
            }
            Date d1 = sdf.parse(time1);
            // The parse reads the leading date and ignores text after it; a missing extra throws,
            // which the outer catch swallows, leaving both end-time texts unchanged.
            Date d2 = sdf.parse(rentenddate);

            long l = d2.getTime() - d1.getTime();
            // Whole days by integer division: an end date three days after today gives l =
            // 259200000 and day = 3, shown as 剩余3天; the same day gives l = 0, shown as 已到期.
            long day = l / (24 * 60 * 60 * 1000);
            String end = "";
            if (l > 0) {
                end = "剩余" + day + "天";
            } else {
                end = "已到期";
            }
            Parkingnew_Detail_Txt_EndTime1.setText(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
                // The share button first refuses an expired space, then allows sharing only for
                // type 0.
                LogUtils.i("发布成功后%s", carportType);

                if (carport.getIsexpire() == 1) { //1 表示已过期，过期之后不能发布
                    ToastUtils.showShort("车位服务时限已过期，请联系物业。");
                    return;
                }
                if (carportType == 0) { //只有类型 0 的车位可以共享
                    rentCarSpace(carport);
                } else {
                    ToastUtils.showShort("该车位发布中，不可进行此操作。");
                }
            }


        });
        // Both add controls only ask the presenter to check the plate; the add screen itself opens
        // from viewGoNext case 3. Without rights the tap does nothing.
        Parkingnew_Detail_LL_Add.setOnClickListener((v) -> {
            if (limitapp == 0) {//说明具备操作权限
                String GetNetworkType = NetTypeUtils.GetNetworkType(Parking_Detail.this);
                //检测车牌
                presenters.isAddCard(id, GetNetworkType);
            }
        });
        addparking_rel.setOnClickListener((v) -> {
            if (limitapp == 0) {//说明具备操作权限
                String GetNetworkType = NetTypeUtils.GetNetworkType(Parking_Detail.this);
                //检测车牌
                presenters.isAddCard(id, GetNetworkType);
            }
        });
    }

    private void initRecycleView() {
        rvCarName = (RecyclerView) findViewById(R.id.rvCarName);
        // FullyLinearLayoutManager is passed so the list lays out all its rows inside the page.
        ArmsUtils.configRecyclerView(rvCarName, new FullyLinearLayoutManager(this));

        carNameAdapter = new ParkingDetailCarNameAdapter();
        rvCarName.setAdapter(carNameAdapter);
        // One child-click handler for every row, dispatching on the id of the tapped view.
        carNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Carname item = carNameAdapter.getItem(position);
                switch (view.getId()) {
                    // Opens the timed-lock screen with the row's car id and its current lock
                    // state.
                    case R.id.Parking_CarName_LL_Lock:
                        Intent intents = new Intent(context, TimingLock.class);
                        intents.putExtra("id", item.getId());
                        intents.putExtra("lockstate", item.getLockstate());
                        context.startActivity(intents);
                        break;
                    case R.id.Parking_CarName_LL_ShanChu:
                        String cardName = item.getCard();
                        String strdeletecarid = item.getId();

                        // Builds a coloured message that highlights the plate being deleted.
                        String textDetail = "<font color='#595353'>是否删除车牌 </font>" + "<font color='#5b9ef9'>" + cardName + "</font><font color='#595353'>?</font>";

                        new QMUIDialog.MessageDialogBuilder(context)
                                .setTitle("删除车辆")
                                .setMessage(Html.fromHtml(textDetail))
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The position is stored only on confirm, so cancelling
                                        // leaves any earlier value in place.
                                        int_delete = position;
                                        try {
                                            // A failure here is swallowed; the row is removed only
                                            // when setViewContent case 1 arrives.
                                            presenters.removeCarbyparking(strdeletecarid);
                                        } catch (Exception e) {
                                            //删除失败时忽略
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .create(R.style.DialogTheme2).show();

                        break;
                    case R.id.Parking_CarName_LL_XiuGai:

                        // Splits the trimmed plate into its first character, second character and
                        // the rest to prefill the dialog; a 7-character plate gives parts of 1, 1
                        // and 5 characters. The plate needs at least 2 characters, or substring
                        // throws.
                        String carnameS = item.getCard().trim();
                        String s1 = carnameS.substring(0, 1);
                        String s2 = carnameS.substring(1, 2);
                        String s3 = carnameS.substring(2, carnameS.length());
                        final String Remarks = item.getRemarks();
                        // Only rows whose position is 0 open the edit dialog; a tap on any other
                        // row does nothing.
                        if (item.getPosition() == 0) {//首位车才能修改
                            final String strchangecarid = item.getId();
                            int_change = position;

                            dialog = new Dialog_ChangeCarName(context, R.style.AddCarNameDialogStyle, new Dialog_ChangeCarName.LL_YesListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.tvNo_showcarnumber:
                                            try {
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                //关闭失败时忽略
                                            }
                                            break;
                                        case R.id.tvYes_showcarnumber:
                                            // Spaces are stripped and letters uppercased, so "ab
                                            // 123" becomes "AB123".
                                            String Car = dialog.Edt_Car.getText().toString().replace(" ", "")
                                                    .toUpperCase();
                                            //车辆备注
                                            carnamedetail = dialog.Edt_Detail.getText().toString().replace(" ", "");
                                            //省份汉字 地市
                                            String carCity = dialog.sp_city.getSelectedItem().toString();
                                            //首位字母
                                            String carAz = dialog.sp_az.getSelectedItem().toString();
                                            // The typed part must be 5 or 6 characters after
                                            // stripping: "AB123" passes, "AB12" is refused with a
                                            // toast and the dialog stays open.
                                            if (Car.length() != 5 && Car.length() != 6) {
                                                ToastUtils.showShort("请输入5/6位车牌号");
                                            } else {
                                                // Stored in a field so setViewContent case 10 can
                                                // write the new plate into the adapter.
                                                str_carname = carCity + carAz + Car;
                                                if (USCommUtil.isCheckCarNameSimple(str_carname)) {

                                                    if (!(Car.indexOf("o") == -1
                                                            && Car.indexOf("O") == -1
                                                            && Car.indexOf("i") == -1
                                                            && Car.indexOf("I") == -1)) {
                                                        ToastUtils.showShort("根据国家法律法规，车牌号不允许添加O或者I");
                                                    } else {
                                                        // The dialog closes only after a valid plate is
                                                        // sent; every refusal leaves it open for correction.
                                                        presenters.changeCar(strchangecarid, str_carname, carnamedetail);
                                                        dialog.dismiss();
                                                    }
                                                } else {
                                                    ToastUtils.showShort("车牌号不符合规范");
                                                }
                                            }
                                            break;
                                    }
                                }
                            }, s1, s2, s3, Remarks);
                            dialog.show();
                            // After show, the window width is set to the display width so the
                            // dialog spans the screen.
                            Display display = ((Activity) context).getWindowManager()
                                    .getDefaultDisplay();
                            WindowManager.LayoutParams params = dialog.getWindow()
                                    .getAttributes();
                            params.width = display.getWidth();
                            dialog.getWindow().setAttributes(params);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Set in initview from the "name" extra; used in the title and passed to the add and long-term
     * sharing screens.
     */
    private String cheweiname = "";

    /**
     * 共享车位
     */
    private void rentCarSpace(Carport carport) {
        // Item labels double as the tags compared in the click handler, so each label must stay
        // distinct.
        final String cancel = getResources().getString(R.string.dialog_cancle);
        final String[] items = new String[]{"发布共享", "长期共享", cancel};
        QMUIBottomSheetDialog.BottomListSheetBuilder builder = new QMUIBottomSheetDialog.BottomListSheetBuilder(this);
        builder.addItem(items[0]).addItem(items[1]).addItem(items[2]).setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {
                if (items[0].equals(tag)) { // items[0]为发布共享
                    // Publishes a share: opens the routed screen with the carport's fields plus
                    // the user's city and county, expecting a result under REQUEST_RENT.
                    ARouter.getInstance().build("/rentcarport/rentcarportactivity")
                            .withString("id", String.valueOf(carport.getId()))
                            .withString("name", carport.getName())
                            .withString("parkinglotid", String.valueOf(carport.getParkinglotid()))
                            .withString("communityId", carport.getCommunityid())
                            .withString("communityName", carport.getCommunityname())
                            .withString("communityLocation", carport.getCommunitylocation())
                            .withString("parkinglotName", carport.getParkinglotname())
                            .withString("locLongtitude", carport.getLongitude())
                            .withString("locLatitude", carport.getLatitude())
                            .withString("cityid", LoginInfoManager.INSTANCE.getUser_cityid())
                            .withString("cityname", LoginInfoManager.INSTANCE.getUser_cityname())
                            .withString("countyid", LoginInfoManager.INSTANCE.getUser_countyid())
                            .withString("countyname", LoginInfoManager.INSTANCE.getUser_countyname())
                            .withInt("isnew", 0)
                            .navigation(Parking_Detail.this, REQUEST_RENT);


                } else if (items[1].equals(tag)) { // items[1]为长期共享
                    EventStatistics.INSTANCE.onEvent(Parking_Detail.this, "mine-place-longshare");
                    // Long-term sharing is refused while a car is parked in the space.
                    if (state > 0) { //存在入库车辆，不可出租车位

                        ToastUtils.showShort("该车位已有车辆驶入,不可出租");
                    } else {
                        Intent intents = new Intent(Parking_Detail.this, Me_Car_GivePowerActivity.class);
                        intents.putExtra("id", id);
                        intents.putExtra("name", LoginInfoManager.INSTANCE.getUser_communityname() + "   " + cheweiname);
                        startActivityForResultAnim(intents, REQUEST_RENT);
                    }

                }
                // The sheet closes after any choice, including cancel.
                dialog.dismiss();
            }
        }).build().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visit, paired with the span saved in onStop.
        beginTime = System.currentTimeMillis();
        if (presenters == null) {
            presenters = new ParkingCarportPresenters(this, context);
        }
        // Reloads the plate list on every resume, so changes made on the add screen appear on
        // return.
        presenters.getParkingareacar(id);
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endtime = System.currentTimeMillis();
        // Records the time between the last onResume and this stop under the given key.
        StatUtil.getInstance().SaveInfo(this, "cheweiguanli", beginTime, endtime, "");
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void viewToBack(Message msg) {
    }

    @Override
    public void setViewContent(Message msg) {
        // Applies the result of a delete (1) or an edit (10) to the adapter in place, without
        // reloading.
        switch (msg.what) {

            case 1:
                // Removes the stored row; when the list becomes empty the placeholder replaces it.
                carNameAdapter.remove(int_delete);
                if (carNameAdapter.getData().size() == 0) {
                    Parkingnew_Detail_Txt_NoCarName.setVisibility(View.VISIBLE);
                    rvCarName.setVisibility(View.GONE);
                }
                break;
            case 10:
                // Writes the pending plate and remarks into the edited row and redraws the list.
                carNameAdapter.getItem(int_change).setCard(str_carname);
                carNameAdapter.getItem(int_change).setRemarks(carnamedetail);
                carNameAdapter.notifyDataSetChanged();
                ToastUtils.showShort("修改成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewShow(Message msg) {
    }

    @Override
    public void setViewDataChange(Message msg) {
    }

    @Override
    public void setToastShow(String result) {
        ToastUtils.showShort(result);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void viewGoNext(Message msg) {
        // Case 3 opens the add screen; cases 1 and 2 record the new lock state, swap the icon and
        // show a toast.
        switch (msg.what) {
            case 3:
                Intent intent = new Intent(context, ParkingAddCarname.class);
                intent.putExtra("name", cheweiname);
                intent.putExtra("id", id);
                // Passes a copy of the adapter's current list to the add screen.
                intent.putExtra("carnameList", new ArrayList<Carname>(carNameAdapter.getData()));
                startActAnim(intent);
                break;
            case 1:
                // Locked: later taps on the icon now send unlock.
                islock = 1;

                if (islock == 0) {
                    Parkingnew_Detail_Img_Lock.setImageResource(R.drawable.parking_img_nolock);
                } else {
                    Parkingnew_Detail_Img_Lock.setImageResource(R.drawable.parking_img_lock);
                }
                ToastUtils.showShort("车辆已进入防盗状态，无法驶出本小区");
                break;
            case 2:
                // Unlocked: later taps on the icon now send lock.
                islock = 0;

                if (islock == 0) {
                    Parkingnew_Detail_Img_Lock.setImageResource(R.drawable.parking_img_nolock);
                } else {
                    Parkingnew_Detail_Img_Lock.setImageResource(R.drawable.parking_img_lock);
                }
                ToastUtils.showShort("车辆已解锁，可自由进出本小区");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the sound player and clears the list before the base class tears down.
        SoundManager.INSTANCE.release();
        if (carnameList != null) {
            carnameList.clear();
            carnameList = null;
        }
        super.onDestroy();
    }

    @Override
    public void setViewHide(Message msg) {
        // Cases 10 and 19 show the no-plate placeholder; case 11 loads the presenter's list and
        // shows it.
        switch (msg.what) {
            case 10:
                Parkingnew_Detail_Txt_NoCarName.setVisibility(View.VISIBLE);
                rvCarName.setVisibility(View.GONE);
                break;
            case 11:
                // Replaces the adapter data with the presenter's list and passes the user's rights
                // so the rows can match them.
                carNameAdapter.setNewData(presenters.carnameList);
                carNameAdapter.setLimitapp(limitapp);

                Parkingnew_Detail_Txt_NoCarName.setVisibility(View.GONE);
                rvCarName.setVisibility(View.VISIBLE);
                // When a car is parked, the remarks of its matching plate in the loaded list
                // replace the carremarks extra; with several matches the last one wins.
                if (card.length() > 0) {//有入库车辆，检索车牌备注
                    for (int i = 0; i < carNameAdapter.getData().size(); i++) {
                        Carname entity = carNameAdapter.getItem(i);
                        if (entity.getCard().equals(card)) {
                            try {
                                String remarks = entity.getRemarks();
                                Parkingnew_Detail_Txt_CarnameDetail.setText(remarks);
                            } catch (Exception e) {
                                //备注读取失败时忽略
                            }

                        }
                    }
                }
                break;
            case 19:
                Parkingnew_Detail_Txt_NoCarName.setVisibility(View.VISIBLE);
                rvCarName.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either sharing screen returning RESULT_OK closes this screen; other results are ignored.
        if (requestCode == REQUEST_RENT && resultCode == Activity.RESULT_OK) {
            killMyself();
        }

    }

}
