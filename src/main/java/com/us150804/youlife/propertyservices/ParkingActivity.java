package com.us150804.youlife.propertyservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ParkingCarNameAdapter;
import com.us150804.youlife.adapter.ParkingCarportAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.entity.Carname;
import com.us150804.youlife.entity.Carport;
import com.us150804.youlife.mine_old.Me_Car_AuthorizationActivity;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.SimpleSwipeRefreshLayout;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;
import com.us150804.youlife.widget.FullyGridLayoutManager;
import com.us150804.youlife.widget.FullyLinearLayoutManager;

/**
 * This screen lists the user's parking spaces in a three-column grid and the registered plates in
 * a list. The presenter reports results through the TViewUpdate callbacks, keyed by Message.what.
 */
public class ParkingActivity extends USBaseActivity implements TViewUpdate,
        SwipeRefreshLayout.OnRefreshListener {

    Context context;

    private LinearLayout
            Parking_LL_NoCarport,
            Parking_LL_Carport,
            Parking_LL_Loadfail,
            Parking_LL_NoCarName;

    private RecyclerView
            rvCarPort,
            rvCarName;

    private SimpleSwipeRefreshLayout mSwipeLayout;

    private ScrollView Parking_Scroll;

    ParkingCarportAdapter carportAdapter;
    ParkingCarNameAdapter carNameAdapter;

    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;

    private Dialog_ChangeCarName dialog;
    private int int_delete;
    private int int_change;
    private int int_lock;

    private String str_carname = "";
    private String carnamedetail = "";

    private ParkingCarportPresenters carpartPresenters;

    private TextView txt_explain;
    private TextView txt_explain_nodata;

    int limitapp;

    private long beginTime;

    private boolean entryFrom = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parking);
        context = this;
        // A missing "entry" extra counts as false.
        entryFrom = getIntent().getBooleanExtra("entry",false);
        mSwipeLayout = (SimpleSwipeRefreshLayout) findViewById(R.id.Parking_Swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //获取导航
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("智能车库", "车位权限");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {
                Intent intent = new Intent(ParkingActivity.this, Me_Car_AuthorizationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLeftBtnEvent(View v) {
                    exitAct();
            }
        });

        Parking_LL_NoCarport = (LinearLayout) findViewById(R.id.Parking_LL_NoCarport);
        Parking_LL_Carport = (LinearLayout) findViewById(R.id.Parking_LL_Carport);
        Parking_LL_Loadfail = (LinearLayout) findViewById(R.id.Parking_LL_Loadfail);
        Parking_LL_NoCarName = (LinearLayout) findViewById(R.id.Parking_LL_NoCarName);
        txt_explain = (TextView) findViewById(R.id.txt_explain);
        txt_explain_nodata = (TextView) findViewById(R.id.txt_explain_nodata);

        carpartPresenters = new ParkingCarportPresenters(this, this);

        initRecycleView();

        Parking_Scroll = (ScrollView) findViewById(R.id.Parking_Scroll);
        //设置幕布
        mSwipeLayout.setViewGroup(Parking_Scroll);

        txt_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://actives.example/Actives/achtml/20170906/parkingManagement.html", "");
            }
        });
        txt_explain_nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://actives.example/Actives/achtml/20170906/parkingManagement.html", "");
            }
        });
        bannerContainer = (FrameLayout) this.findViewById(R.id.bannerContainer);
    }

    private FrameLayout bannerContainer;

    private UnifiedBannerView bv;

    /**
     * Any earlier banner is detached and destroyed before a new one is built. Because onResume
     * calls this every time, the container never holds more than one banner.
     */
    private UnifiedBannerView getBanner() {
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }

        bv = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {
                LogUtils.d("TENCENT_AD_Exposure");
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        bannerContainer.addView(bv);
        return bv;
    }


    private void initRecycleView() {
        rvCarPort = (RecyclerView) findViewById(R.id.rvCarPort);
        //使用工具类,为RecyclerView设置布局管理器和默认的分隔线
        ArmsUtils.configRecyclerView(rvCarPort, new FullyGridLayoutManager(this, 3));

        rvCarName = (RecyclerView) findViewById(R.id.rvCarName);
        ArmsUtils.configRecyclerView(rvCarName, new FullyLinearLayoutManager(this));

        carportAdapter = new ParkingCarportAdapter();
        carportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.Parking_GV_Item_Img_IsLock:
                        // The presenter's lock reply is applied by viewGoNext to the carport at
                        // this saved index, so the carport list must not be replaced between the
                        // tap and the reply.
                        int_lock = position;
                        Carport myModelClass = (Carport) carportAdapter.getItem(position);
                        String carid = myModelClass.getParkingcarid();
                        SoundManager.INSTANCE.playSoundLockOrUnLock(context);
                        // An islock of 0 sends a lock request and any other value sends an unlock.
                        // The replies keep this pairing, because viewGoNext case 1 stores 1 and
                        // case 2 stores 0.
                        if (myModelClass.getIslock() == 0) {
                            carpartPresenters.lockCar(carid);
                        } else {
                            carpartPresenters.lockCarNo(carid);
                        }
                        break;
                }
            }
        });
        carportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Carport model = (Carport) carportAdapter.getItem(position);
                Intent intent = new Intent(context, Parking_Detail.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("name", model.getName());
                intent.putExtra("state", model.getState());
                intent.putExtra("type", model.getType());
                // The owner name is sent only for type 2 carports, and a null is replaced by an
                // empty string.
                if (model.getType() == 2) {
                    //空 没有信息
                    intent.putExtra("owername", model.getOwnername() == null ? "" : model.getOwnername());
                }
                intent.putExtra("carid", model.getParkingcarid());
                intent.putExtra("card", model.getCard());
                intent.putExtra("carremarks", model.getCarremarks());
                intent.putExtra("islock", model.getIslock());
                intent.putExtra("rentenddate", model.getRentenddate());
                intent.putExtra("parkingcarid", model.getParkingcarid());
                intent.putExtra("ingatename", model.getIngatename());
                intent.putExtra("carindate", model.getCarindate());
                // This passes the limitapp value from the last carport reply. Before the first
                // reply it is 0.
                intent.putExtra("limitapp", limitapp);
                intent.putExtra("carport", model);

                context.startActivity(intent);
            }
        });

        //视图上方的车牌列表
        carNameAdapter = new ParkingCarNameAdapter();
        carNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Carname model = (Carname) carNameAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.Parking_CarName_Img_CarDelete:
                        String carname = model.getCard();
                        final String strdeletecarid = model.getId();
                        String strdetail = "<font color='#8e8e8e'>删除车牌 </font>" + "<font color='#595353'>" + carname + "</font>" + "<font color='#8e8e8e'>,并解除其与所有车位的关联</font>";
                        new QMUIDialog.MessageDialogBuilder(context)
                                .setTitle("提示")
                                // 使用HTML的<font></font>标签来控制不同部分文字的颜色
                                .setMessage(Html.fromHtml(strdetail))
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The position is saved only once the user confirms.
                                        // viewGoNext case 13 later removes the row at this index.
                                        int_delete = position;
                                        // Any exception from starting the request is swallowed,
                                        // and the dialog closes either way.
                                        try {
                                            carpartPresenters.removeCarbycar(strdeletecarid);
                                        } catch (Exception e) {
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .create(R.style.DialogTheme2).show();
                        break;
                    case R.id.Parking_CarName_LL_CarName:
                        // Plates can be edited only while limitapp is 0. For any other value,
                        // tapping a plate does nothing.
                        if (limitapp == 0) {

                            String strcard = model.getCard();
                            // The stored card is split to prefill the edit dialog: first
                            // character, second character and the rest. For example "粤B12345"
                            // gives "粤", "B" and "12345".
                            String strAZ = strcard.substring(0, 1);
                            String strNumber = strcard.substring(1, 2);
                            String strBig = strcard.substring(2, strcard.length());

                            String str_remarks = model.getRemarks();
                            final String strchangecarid = model.getId();

                            int_change = position;

                            dialog = new Dialog_ChangeCarName(context,
                                    R.style.AddCarNameDialogStyle,
                                    new Dialog_ChangeCarName.LL_YesListener() {
                                        @Override
                                        public void onClick(View v) {
                                            switch (v.getId()) {
                                                case R.id.tvNo_showcarnumber:
                                                    try {
                                                        dialog.dismiss();
                                                    } catch (Exception e) {
                                                    }
                                                    break;
                                                case R.id.tvYes_showcarnumber:
                                                    // Spaces are removed and the text is upper-cased
                                                    // before the length and format checks, so "ab 123"
                                                    // is checked as "AB123".
                                                    final String strSelectCar = dialog.Edt_Car.getText().toString().replace(" ", "").toUpperCase();
                                                    carnamedetail = dialog.Edt_Detail.getText().toString().replace(" ", "");
                                                    String city = dialog.sp_city.getSelectedItem().toString();
                                                    String az = dialog.sp_az.getSelectedItem().toString();
                                                    // The typed part must have 5 or 6 characters after
                                                    // spaces are removed. The province and letter
                                                    // spinners add two more, so "12345" becomes a
                                                    // 7-character plate.
                                                    if (strSelectCar.length() == 5 || strSelectCar.length() == 6) {
                                                        // Both values are kept in fields rather than locals
                                                        // because setViewDataChange case 10 writes them into
                                                        // the row at int_change once the server confirms the
                                                        // change.
                                                        str_carname = city + az + strSelectCar;
                                                        if (USCommUtil.isCheckCarNameSimple(str_carname)) {
                                                            if (strSelectCar.indexOf("o") != -1 || strSelectCar.indexOf("O") != -1 || strSelectCar.indexOf("i") != -1 || strSelectCar.indexOf("I") != -1) {
                                                                ToastUtils.showShort("根据国家法律法规，车牌号不允许添加O或者I");
                                                            } else {
                                                                carpartPresenters.changeCarParking(strchangecarid, str_carname, carnamedetail);
                                                                // The dialog closes only once a request has been
                                                                // sent. Any validation message leaves it open so the
                                                                // user can correct the input.
                                                                dialog.dismiss();
                                                            }
                                                        } else {
                                                            ToastUtils.showShort("车牌号不符合规范");
                                                        }
                                                    } else {
                                                        ToastUtils.showShort("请输入5/6位车牌号");
                                                    }
                                                    break;
                                            }
                                        }
                                    }, strAZ, strNumber, strBig, str_remarks);

                            dialog.show();
                            //下方两行设置dialog的大小，可以在别的界面复制，宽度为整个屏幕，高度自适应
                            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                            p.width = d.getWidth();
                            dialog.getWindow().setAttributes(p);
                        }
                        break;
                }

            }
        });

        rvCarPort.setAdapter(carportAdapter);
        rvCarName.setAdapter(carNameAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The carport list is fetched again on every resume, so changes made on the detail or
        // authorization screens are shown on return.
        if (carpartPresenters == null) {
            carpartPresenters = new ParkingCarportPresenters(this, this);
        }
        carpartPresenters.getUserparkingarea();
        // The start time resets on each resume. onStop reports the span from this point, so each
        // visible period is recorded on its own.
        beginTime = System.currentTimeMillis();
        getBanner().loadAD();

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {
        // Codes handled: 0 load failure, 9 no carports, 1 carport list, 10 and 19 no plates, 11
        // plate list. Code 2 and any other value change nothing.
        switch (message.what) {
            case 0:

                Parking_LL_Loadfail.setVisibility(View.VISIBLE);
                Parking_LL_NoCarport.setVisibility(View.GONE);
                Parking_LL_Carport.setVisibility(View.GONE);
                txt_explain_nodata.setVisibility(View.VISIBLE);
                try {
                    mSwipeLayout.setRefreshing(false);
                } catch (Exception e) {
                }

                break;
            // Code 19 is handled the same way as code 10.
            case 19:


                Parking_LL_NoCarName.setVisibility(View.VISIBLE);
                rvCarName.setVisibility(View.GONE);
                try {
                    mSwipeLayout.setRefreshing(false);
                } catch (Exception e) {
                }
                // The flag defaults to true, so the guide appears only after false has been
                // stored. Closing the guide stores true, so it shows once.
                if (!USSPUtil.getBoolean("isparkinglock", true)) {
                    showdialog_lock();
                }
                break;
            case 1://获取车位列表

                Parking_LL_Loadfail.setVisibility(View.GONE);
                Parking_LL_NoCarport.setVisibility(View.GONE);
                Parking_LL_Carport.setVisibility(View.VISIBLE);
                txt_explain_nodata.setVisibility(View.GONE);
                // This case leaves the refresh indicator running. Only cases 0, 9, 10, 11 and 19
                // stop it.
                carportAdapter.setNewData(carpartPresenters.carportList);
                // limitapp comes from the carport reply's arg1 and is kept for case 11, which
                // hands it to the plate adapter, and for the edit check in the plate list.
                limitapp = message.arg1;

                carpartPresenters.getOutcar();
                break;
            case 2:

                break;
            case 9://暂无车位

                Parking_LL_Loadfail.setVisibility(View.GONE);
                Parking_LL_NoCarport.setVisibility(View.VISIBLE);
                txt_explain_nodata.setVisibility(View.VISIBLE);
                Parking_LL_Carport.setVisibility(View.GONE);
                try {
                    mSwipeLayout.setRefreshing(false);
                } catch (Exception e) {
                }
                break;
            case 10://暂无车牌

                Parking_LL_NoCarName.setVisibility(View.VISIBLE);
                rvCarName.setVisibility(View.GONE);
                try {
                    mSwipeLayout.setRefreshing(false);
                } catch (Exception e) {
                }
                if (!USSPUtil.getBoolean("isparkinglock", true)) {
                    showdialog_lock();
                }
                break;
            case 11://获取车牌列表


                Parking_LL_NoCarName.setVisibility(View.GONE);
                rvCarName.setVisibility(View.VISIBLE);
                carNameAdapter.setLimitapp(limitapp);
                carNameAdapter.setNewData(carpartPresenters.carnameList);
                try {
                    mSwipeLayout.setRefreshing(false);
                } catch (Exception e) {

                }
                //判断弹窗
                if (!USSPUtil.getBoolean("isparkinglock", true)) {
                    showdialog_lock();
                } else if (!USSPUtil.getBoolean("isdeletecar", true)) {
                   showdialog_deletecarname();
                }
                break;
        }
    }

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {

        switch (message.what) {
            case 10://修改车牌成功

                // This assumes int_change still points at the edited row. The row takes the plate
                // and remark exactly as they were sent, and its isinit is set to 1.
                carNameAdapter.getItem(int_change).setCard(str_carname);
                carNameAdapter.getItem(int_change).setRemarks(carnamedetail);
                carNameAdapter.getItem(int_change).setIsinit(1);
                carNameAdapter.notifyDataSetChanged();
                ToastUtils.showShort("修改成功");
                break;
        }
    }

    @Override
    public void viewGoNext(Message message) {
        switch (message.what) {
            case 1://成功将车锁定
                carportAdapter.getItem(int_lock).setIslock(1);
                carportAdapter.notifyDataSetChanged();
                ToastUtils.showShort("车辆已进入防盗状态，无法驶出本小区");

                break;
            case 2://成功将车解锁
                carportAdapter.getItem(int_lock).setIslock(0);
                carportAdapter.notifyDataSetChanged();
                ToastUtils.showShort("车辆已解锁，可自由进出本小区");
                break;
            case 13://删除车牌成功
                // When the last plate is removed, the list is swapped for the no-plate
                // placeholder, just as a reply with no plates would do.
                carNameAdapter.remove(int_delete);
                if (carNameAdapter.getData().size() == 0) {
                    Parking_LL_NoCarName.setVisibility(View.VISIBLE);
                    rvCarName.setVisibility(View.GONE);
                    for (int i = 0; i < carportAdapter.getData().size(); i++) {
                        carportAdapter.getItem(i).getState();
                    }
                }
                break;
        }
    }

    @Override
    public void setToastShow(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onRefresh() {
        carpartPresenters.getUserparkingarea();
    }

    /**
     * 解锁提示框
     */
    private void showdialog_lock() {
        LinearLayout textEntryView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lead_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();//实例化
        dialog.show();
        //下方两行设置dialog的大小，可以在别的界面复制，宽度为整个屏幕，高度自适应
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        // The custom view is set on the window after show(). By then AlertDialog has installed its
        // own layout, and a view set before show() would be replaced.
        dialog.getWindow().setContentView(textEntryView);

        LinearLayout LL_Img = (LinearLayout) textEntryView.findViewById(R.id.LL_Img);
        ImageView Img_Img = (ImageView) textEntryView.findViewById(R.id.Img_Img);
        Img_Img.setBackgroundResource(R.drawable.lead_img_lock);

        LL_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                USSPUtil.putBoolean("isparkinglock", true);
                showdialog_detail();
            }
        });
    }

    /**
     * 详情提示框
     */
    final void showdialog_detail() {
        LinearLayout textEntryView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lead_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();//实例化
        dialog.show();
        //下方两行设置dialog的大小，可以在别的界面复制，宽度为整个屏幕，高度自适应
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(textEntryView);

        LinearLayout LL_Img = (LinearLayout) textEntryView.findViewById(R.id.LL_Img);
        ImageView Img_Img = (ImageView) textEntryView.findViewById(R.id.Img_Img);
        Img_Img.setBackgroundResource(R.drawable.lead_img_detail);

        LL_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //判断是否有车牌
                if (carNameAdapter.getData().size() > 0) {
                    //判断提示框
                    if (!USSPUtil.getBoolean("isdeletecar", true)) {
                        showdialog_deletecarname();
                    }
                }
            }
        });
    }

    /**
     * 删除车牌提示框
     */
    final void showdialog_deletecarname() {
        LinearLayout textEntryView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lead_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();//实例化
        dialog.show();
        //下方两行设置dialog的大小，可以在别的界面复制，宽度为整个屏幕，高度自适应
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(textEntryView);

        LinearLayout LL_Img = (LinearLayout) textEntryView.findViewById(R.id.LL_Img);
        ImageView Img_Img = (ImageView) textEntryView.findViewById(R.id.Img_Img);
        Img_Img.setBackgroundResource(R.drawable.lead_img_delete);

        LL_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing true means this guide is not shown again.
                USSPUtil.putBoolean("isdeletecar", true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event calls exitAct and is consumed here. Repeats from a held key go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "cheweiguanli", beginTime, endTime, "");
    }

    @Override
    protected void onDestroy() {
        // The adapters are dropped before super.onDestroy, and the banner is destroyed after it.
        SoundManager.INSTANCE.release();

        if (carportAdapter != null) {
            carportAdapter = null;
        }
        if (carNameAdapter != null) {
            carNameAdapter = null;
        }
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }
}
