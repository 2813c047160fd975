/*
 * Shows one parking space received in the intent's "content" extra, reloads its detail through
 * CarSpaceApi on every onResume, and lets the user lock or unlock the car on it, manage the plates
 * bound to it and start sharing it. Requests go out through CarSpaceApi with this activity passed
 * in, and their outcomes are handled as Messages keyed by what: setViewContent holds the success
 * branches and setViewShow the failure toasts. carSpaceEntity from the intent stays the source of
 * ids, names and lock flags, while carSpaceDetailEntity holds the last fetched detail used for the
 * labels and plate list. Screens opened with REQUEST_RENT close this one when they return
 * RESULT_OK.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.pacarspacemanage.adapter.CarListAdapter;
import com.us150804.youlife.pacarspacemanage.entity.CarNumEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceDetailEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceStatusEnum;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceTypeEnum;
import com.us150804.youlife.pacarspacemanage.entity.LimitAppEnum;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.views.FgmtNavTitle_parking;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 车位详情
 */

public class CarSpaceDetailActivity extends USBaseActivity implements View.OnClickListener {

    /**
     * Request code shared by the rent-parking, long-term-share and share-authorization
     * navigations; onActivityResult checks only this code, so any of those screens returning
     * RESULT_OK finishes this activity.
     */
    private static final int REQUEST_RENT = 1;


    /**
     * Read once from the intent; if it is missing, setUpContentView finishes before any view is
     * wired. Its lock flags are changed locally after lock or unlock succeeds, so the button state
     * stays in step without a refetch.
     */
    private CarSpaceEntity carSpaceEntity;

    /**
     * Stays null until the first what-0 success is parsed; only setViewContent reads it.
     */
    private CarSpaceDetailEntity carSpaceDetailEntity;

    private TextView tvUseStatus;
    private LinearLayout llRent;
    private TextView tvCarSpaceType;
    private TextView tvRentPerson;
    private TextView tvInLibCar;
    private TextView tvInLibTime;
    private TextView tvInLibAddress;
    private TextView tvLock;
    private TextView tvUnlock;
    private TextView tvTime;
    private RecyclerView rvCar;
    private CarListAdapter mLockAdapter;

    private FgmtNavTitle_parking fgmtNavTitle;
    private ImageView ivAdd;

    /**
     * 限制app交互
     */
    private int limitApp;
    private boolean isOpenSharing;


    /**
     * The layout is set in setUpContentView rather than here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_carspace_detail);

        // limitApp falls back to 0 when the extra is absent, and is later compared with
        // LimitAppEnum.LIMIT to hide adding and passed to the plate adapter.
        carSpaceEntity = (CarSpaceEntity) getIntent().getSerializableExtra("content");
        limitApp = getIntent().getIntExtra("limitApp", 0);
        // Finishing early matters because every later step dereferences carSpaceEntity.
        if (null == carSpaceEntity) {

            finish();
            return;
        }

        fgmtNavTitle = (FgmtNavTitle_parking) getSupportFragmentManager().findFragmentById(R.id.top);

        // An empty space name falls back to the generic "车位详情" title.
        fgmtNavTitle.setTitle(TextUtils.isEmpty(carSpaceEntity.getParkingSpaceName()) ? "车位详情" : carSpaceEntity.getParkingSpaceName(), "");
        fgmtNavTitle.setRightBtnContent("共享", 0);
        // The share button starts hidden; it is shown only once the fetched detail reports a
        // self-use space.
        fgmtNavTitle.setRightBtnDisplay(View.GONE);

        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
                // State 1 is treated as expired, which blocks sharing before any type check.
                if (carSpaceEntity.getState() == 1) {
                    ToastUtils.showShort("车位已过期");
                    return;
                }
                // Sharing is offered only for a self-use space that is neither published nor
                // reserved; for example a self-use space with publishState 1 gets the "publishing"
                // toast instead of the sheet.
                if (carSpaceEntity.getType() == CarSpaceTypeEnum.USE_SELF.getType()
                        && carSpaceEntity.getPublishState() != 1
                        && carSpaceEntity.getReserveState() != 1) {//自用车位可以出租
                    rentCarSpace();
                } else {
                    ToastUtils.showShort("该车位发布中不可进行此操作");
                }
            }
        });

        tvUseStatus = findViewById(R.id.tvUseStatus);
        llRent = findViewById(R.id.llRent);
        tvCarSpaceType = findViewById(R.id.tvCarSpaceType);
        tvRentPerson = findViewById(R.id.tvRentPerson);
        tvInLibCar = findViewById(R.id.tvInLibCar);
        tvInLibTime = findViewById(R.id.tvInLibTime);
        tvInLibAddress = findViewById(R.id.tvInLibAddress);
        tvLock = findViewById(R.id.tvLock);
        tvUnlock = findViewById(R.id.tvUnlock);
        tvTime = findViewById(R.id.tvTime);
        ivAdd = findViewById(R.id.ivAdd);
        rvCar = findViewById(R.id.rvCar);


        // Under the LIMIT setting the add-plate button is hidden, so carBind cannot be reached
        // from the UI.
        if (limitApp == LimitAppEnum.LIMIT.getValue()) {
            ivAdd.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
        }
        tvLock.setOnClickListener(this);
        tvUnlock.setOnClickListener(this);
        ivAdd.setOnClickListener(this);

        rvCar.setLayoutManager(new LinearLayoutManager(this));
        mLockAdapter = new CarListAdapter();
        // Child clicks inside a plate row choose delete, edit, or the timer-lock screen for that
        // row's CarNumEntity.
        mLockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tvDelete://删除车牌
                        deleteCar((CarNumEntity) mLockAdapter.getItem(position));
                        break;
                    case R.id.tvUpdate:
                        updateCar(position);
                        break;
                    case R.id.tvTimerLockCar:
                        Intent intent = new Intent(CarSpaceDetailActivity.this, TimerLockCarActivity.class);
                        // The plate's id is sent as a string extra named "id".
                        intent.putExtra("id", String.valueOf(((CarNumEntity) mLockAdapter.getItem(position)).getId()));
                        startActivity(intent);
                        break;
                }
            }
        });

        // A free space hides both buttons; when either the tenant or the car lock is set only
        // unlock shows; otherwise only lock shows. The same visibility pair is flipped again by
        // the lock/unlock success branches.
        if (carSpaceEntity.getParkingSpaceState() == CarSpaceStatusEnum.FREE.getStatus()) {
            tvLock.setVisibility(View.GONE);
            tvUnlock.setVisibility(View.GONE);
        } else if (carSpaceEntity.isTenantLockState() || carSpaceEntity.isCarLockState()) {//租户锁定或车辆锁定
            tvLock.setVisibility(View.GONE);
            tvUnlock.setVisibility(View.VISIBLE);
        } else if (!carSpaceEntity.isTenantLockState() && !carSpaceEntity.isCarLockState()) {
            tvLock.setVisibility(View.VISIBLE);
            tvUnlock.setVisibility(View.GONE);
        }

    }


    /**
     * desc 请求数据
     *
     */
    private void initData() {

        // Called from onResume and after a plate delete succeeds; the response arrives as what 0
        // in setViewContent or setViewShow.
        CarSpaceApi.INSTANCE.cheweiXQ(this, String.valueOf(carSpaceEntity.getId()));
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setViewShow(Message message) {
        // Failure toasts by what: 0 detail load, 1 unlock, 2 lock, 5 plate delete; 4 shows the
        // "msg" entry of the map carried in obj.
        switch (message.what) {

            case 0:
                ToastUtils.showShort("获取车位详情数据失败请重试");
                break;
            case 4:
                ToastUtils.showShort(((Map<String, Object>) message.obj).get("msg").toString());
                break;
            case 1:
                ToastUtils.showShort("解锁失败请重试");
                break;
            case 2:
                ToastUtils.showShort("锁定失败请重试");
                break;
            case 5:
                ToastUtils.showShort("删除车牌错误");
                break;
        }
    }


    @Override
    public void setViewContent(Message message) {
        switch (message.what) {
            case 0:
                try {
                    // The "data" entry is converted back to JSON text with Gson and re-parsed as a
                    // JSONObject; a JSONException only prints a trace and leaves the views as they
                    // were.
                    Map<String, Object> maps = (Map<String, Object>) message.obj;
                    String dataString = GsonTools.toJson(maps.get("data"));
                    LogUtils.i("车位详情%s", dataString);
                    carSpaceDetailEntity = CarSpaceDetailEntity.getCarSpaceDetail(new JSONObject(dataString));
                    // A self-use space shows the owner-use status and enables the share button;
                    // any other type is shown as rented, with the lessor name and end date, and
                    // the share button hidden.
                    if (carSpaceDetailEntity.getType() == CarSpaceTypeEnum.USE_SELF.getType()) {
                        tvUseStatus.setVisibility(View.VISIBLE);
                        llRent.setVisibility(View.GONE);
                        tvTime.setVisibility(View.GONE);
                        tvUseStatus.setText("使用状态：业主自用");

                        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);

                    } else {
                        tvUseStatus.setVisibility(View.GONE);
                        llRent.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                        // The end date comes from the intent entity, not from the fetched detail.
                        tvTime.setText("到期时间：" + carSpaceEntity.getUseEndDate());
                        tvCarSpaceType.setText("车位类型：租用");
                        tvRentPerson.setText(String.format("出租人：%s", carSpaceDetailEntity.getOwnerName()));

                        fgmtNavTitle.setRightBtnDisplay(View.GONE);

                    }
                    // Empty in-lot fields are replaced in the entity itself with "暂无", so each
                    // label always has text.
                    if (TextUtils.isEmpty(carSpaceDetailEntity.getInLibCarNo())) {
                        carSpaceDetailEntity.setInLibCarNo("暂无");
                    }
                    tvInLibCar.setText(String.format("入库车辆：%s", carSpaceDetailEntity.getInLibCarNo()));
                    if (TextUtils.isEmpty(carSpaceDetailEntity.getInTime())) {
                        carSpaceDetailEntity.setInTime("暂无");
                    }
                    tvInLibTime.setText(String.format("入库时间：%s", carSpaceDetailEntity.getInTime()));
                    if (TextUtils.isEmpty(carSpaceDetailEntity.getInSpace())) {
                        carSpaceDetailEntity.setInSpace("暂无");
                    }
                    tvInLibAddress.setText(String.format("入库位置：%s", carSpaceDetailEntity.getInSpace()));
                    // The adapter is attached on each successful load and given limitApp before
                    // the new plate list is set.
                    rvCar.setAdapter(mLockAdapter);
                    mLockAdapter.setLimit(limitApp);
                    mLockAdapter.setNewData(carSpaceDetailEntity.getCarNumEntities());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // On what 4 success, opens the rent-parking route with the space's community and
                // lot ids; a RESULT_OK from it finishes this screen.
                ARouter.getInstance()
                        .build("/shareparking/rentparkingactivity")
                        .withString("communityId", String.valueOf(carSpaceEntity.getCommunityId()))
                        .withString("communityName", carSpaceEntity.getCommunityname())
                        .withString("id", String.valueOf(carSpaceEntity.getId()))
                        .withString("name", carSpaceEntity.getParkingSpaceName())
                        .withString("parkinglotid", String.valueOf(carSpaceEntity.getParkinglotid()))
                        .navigation(this, REQUEST_RENT);
                break;
            case 5:
                // Refetch the detail so the deleted plate leaves the list.
                initData();
                ToastUtils.showShort("删除车牌成功");
                break;
            case 1://解锁成功
                // Unlock clears both the car and tenant lock flags, matching the visibility rule
                // in setUpContentView that shows unlock while either flag is set.
                carSpaceEntity.setCarLockState(false);
                carSpaceEntity.setTenantLockState(false);
                tvLock.setVisibility(View.VISIBLE);
                tvUnlock.setVisibility(View.GONE);
                ToastUtils.showShort("车辆已解锁，可自由进出本小区");
                break;
            case 2://锁定成功
                // Lock sets only the car flag; the tenant flag is left as it was.
                carSpaceEntity.setCarLockState(true);
                tvLock.setVisibility(View.GONE);
                tvUnlock.setVisibility(View.VISIBLE);
                ToastUtils.showShort("车辆已进入防盗状态，无法驶出本小区");
                break;
        }
    }

    /**
     * des 锁定车辆
     *
     */
    private void lockCar() {

        // The plate number sent is taken from the intent entity, not from the fetched detail.
        CarSpaceApi.INSTANCE.lockCar(this, String.valueOf(carSpaceEntity.getId()), carSpaceEntity.getInLibCarNo());
    }

    /**
     * des 解锁车辆
     *
     */
    private void unLockCar() {

        CarSpaceApi.INSTANCE.unLockCar(this, String.valueOf(carSpaceEntity.getId()), carSpaceEntity.getInLibCarNo());
    }


    /**
     * Built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes the public void onClick(View) method of this class for the join points created
        // in onClick.
        Factory factory = new Factory("CarSpaceDetailActivity.java", CarSpaceDetailActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.pacarspacemanage.activity.CarSpaceDetailActivity", "android.view.View", "v", "", "void"), 182);
    }

    /**
     * des 跳转车位绑定(添加or修改)
     *
     */
    private void carBind() {
        Intent intent = new Intent(CarSpaceDetailActivity.this, CarBindActivity.class);
        intent.putExtra("addOrUpdate", 66);
        intent.putExtra("spaceId", "" + carSpaceEntity.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Each click wraps this activity and the clicked view in a join point and hands it to
        // onClickAdvice with the AspectT instance.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(CarSpaceDetailActivity activity, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // The view is read from the join point's first argument, which is the same v passed to
        // onClick.
        View item = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag becomes null, so TextUtils.isEmpty treats both null and empty tags as "no
        // permission type".
        String jumpRight_type = item.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(item.getTag(R.id.tag_for_aspect));
        // 判断是否带注解参数
        if (TextUtils.isEmpty(jumpRight_type)) {
            //不带注解参数的不进行拦截
            onClickBody(activity, v, proceedingJoinPoint);
        } else {
            //验证跳转权限是否通过
            boolean jumpRight = JumpRightManager.INSTANCE.verifyJumpRight(item.getContext(), jumpRight_type);
            // With a tag present, the click body runs only when verifyJumpRight returns false;
            // when it returns true nothing further happens here.
            if (!jumpRight) {
                //验证不通过继续跳转
                onClickBody(activity, v, proceedingJoinPoint);
            }
        }
    }

    /**
     * Only the lock, unlock and add views are matched; clicks from any other id do nothing.
     */
    private static final void onClickBody(CarSpaceDetailActivity activity, View v, JoinPoint joinPoint) {

        switch (v.getId()) {
            case R.id.tvLock://防盗锁定车辆
                activity.lockCar();
                break;
            case R.id.tvUnlock://解锁
                activity.unLockCar();
                break;
            case R.id.ivAdd://添加车牌
                activity.carBind();
                break;
        }
    }

    /**
     * desc 长期共享，错峰共享，共享授权
     *
     */
    private void rentCarSpace() {
        // The cancel label is added as a fourth item but has no case below, so choosing it only
        // dismisses the sheet.
        String cancle = getResources().getString(R.string.dialog_cancle);
        new QMUIBottomSheetDialog.BottomListSheetBuilder(this)
                .addItem("长期共享")
                .addItem("错峰共享")
                .addItem("共享授权")
                .addItem(cancle)
                .setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {


                        // tag is compared with the three item labels added above, so changing a
                        // label text also means changing its case.
                        switch (tag) {
                            case "长期共享":
                                EventStatistics.INSTANCE.onEvent(CarSpaceDetailActivity.this,"mine-place-longshare");
                                // Long-term sharing passes the space, community, lot and location
                                // from the entity plus the user's city and county from
                                // LoginInfoManager, with isnew fixed at 1.
                                ARouter.getInstance().build("/rentcarport/rentcarportactivity")
                                        .withString("id", String.valueOf(carSpaceEntity.getId()))
                                        .withString("name", carSpaceEntity.getParkingSpaceName())
                                        .withString("communityId", String.valueOf(carSpaceEntity.getCommunityId()))
                                        .withString("communityName", carSpaceEntity.getCommunityname())
                                        .withString("parkinglotid", String.valueOf(carSpaceEntity.getParkinglotid()))
                                        .withString("communityLocation", carSpaceEntity.getCommunityLocation())
                                        .withString("parkinglotName", carSpaceEntity.getParkinglotName())
                                        .withString("locLatitude", carSpaceEntity.getLocLatitude())
                                        .withString("locLongtitude", carSpaceEntity.getLocLongtitude())
                                        .withString("cityid", LoginInfoManager.INSTANCE.getUser_cityid())
                                        .withString("cityname", LoginInfoManager.INSTANCE.getUser_cityname())
                                        .withString("countyid", LoginInfoManager.INSTANCE.getUser_countyid())
                                        .withString("countyname", LoginInfoManager.INSTANCE.getUser_countyname())
                                        .withInt("isnew",1)
                                        .navigation(CarSpaceDetailActivity.this, REQUEST_RENT);
                                break;
                            case "错峰共享":
                                // Off-peak sharing only fires a request here; any follow-up
                                // happens when its result comes back.
                                CarSpaceApi.INSTANCE.isOpenSharing(CarSpaceDetailActivity.this,(String.valueOf(carSpaceEntity.getId())));
                                break;
                            case "共享授权":
                                EventStatistics.INSTANCE.onEvent(CarSpaceDetailActivity.this,"mine-place-share");
                                // Share authorization is refused while the space's reserve state
                                // is 1.
                                if (carSpaceEntity.getReserveState() != 1) {
                                    ARouter.getInstance()
                                            .build("/pacarspacemanage/postLongtermSharing")
                                            .withString("address", carSpaceEntity.getParkingSpaceName())
                                            .withString("parkingSpaceId", String.valueOf(carSpaceEntity.getId()))
                                            .navigation(CarSpaceDetailActivity.this, REQUEST_RENT);
                                } else {
                                    ToastUtils.showShort("该车位共享未结束不可进行此操作");
                                }
                                break;
                            default:
                                break;
                        }
                        // Dismissed after every branch, including the refused and default ones.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void viewToBack(Message msg) {

    }

    /**
     * desc 编辑车牌
     *
     */
    private void updateCar(int position) {
        // Opens the bind screen for the chosen plate; no result is awaited because onResume
        // reloads the detail on return.
        Intent intent = new Intent(CarSpaceDetailActivity.this, CarBindActivity.class);
        intent.putExtra("addOrUpdate", 67);
        intent.putExtra("simpleOrBatch", 68);
        intent.putExtra("spaceId", "" + carSpaceEntity.getId());
        intent.putExtra("car", mLockAdapter.getItem(position));
        startActivity(intent);
    }

    /**
     * desc 解绑车牌
     *
     */
    private void deleteCar(final CarNumEntity carNub) {

        // The plate number is embedded in HTML-coloured message text.
        String messageText = carNub.getCarNo();
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage(Html.fromHtml("<font color='#8e8e8e'>解除车牌</font><font color='#595353'>" + messageText + "</font><font color='#8e8e8e'>与当前车位的关联</font>"))
                .setActionDivider(QMUIDialogAction.ACTION_PROP_NEUTRAL, R.color.qmui_divider, 0, 0).addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        // Only the confirm action sends the delete, by plate id; its outcome is
                        // handled under what 5.
                        CarSpaceApi.INSTANCE.deleteCar(CarSpaceDetailActivity.this, String.valueOf(carNub.getId()));
                        dialog.dismiss();
                    }
                }).create(R.style.DialogTheme2).show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Reloading here keeps the screen current after returning from the bind, timer-lock or sharing
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新车位信息
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only REQUEST_RENT is handled; a RESULT_OK closes this screen through killMyself.
        switch (requestCode) {
            case REQUEST_RENT:
                if (resultCode == RESULT_OK) {
                    killMyself();
                }
                break;
        }
    }


}
