/*
 * Shows the user's parking spaces in two three-column grids: spaces they use themselves, and
 * spaces rented out or currently shared. Each refresh (on resume or on pull-down) asks CarSpaceApi
 * for the list and passes the fragment itself as the TViewUpdate callback. Replies come back as
 * message codes: setViewContent code 0 splits the list between the two grids and picks the
 * content, empty or load-failure panel. Tapping an own-use item's switch stores that item's
 * position in its adapter and sends a lock or unlock request. Codes 1 and 2 then report the
 * result, success in setViewContent and failure in setViewShow, and a success changes the item at
 * the stored position.
 */
package com.us150804.youlife.pacarspacemanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceDetailActivity;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceRentDetailActivity;
import com.us150804.youlife.pacarspacemanage.adapter.CarSpaceGridAdapter;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceTypeEnum;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSpaceFragment extends Fragment implements TViewUpdate {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated, but initView still runs
        // on every call, so views are looked up again and both adapters are rebuilt empty.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_carspace, null);
        }

        initView();

        return rootView;
    }

    private View rootView;
    private LinearLayout llCarSpace;
    private LinearLayout llCarSpaceEmpty;
    private RecyclerView rvCarSpaceUseSelf;
    private RecyclerView rvCarSpaceRent;
    private TextView tvBind;
    /**
     * Two separate grid adapters: the first holds own-use spaces and carries the lock position,
     * the second holds rented or shared spaces.
     */
    CarSpaceGridAdapter carSpaceUseSelfAdapter;
    CarSpaceGridAdapter carSpaceRentAdapter;

    private LinearLayout llCarSpaceLoadFail;

    private String TAG = "CarSpaceFragment";
    private List<CarSpaceEntity> carSpaceEntityUseSelfList = new ArrayList<CarSpaceEntity>();
    private List<CarSpaceEntity> carSpaceEntityRentList = new ArrayList<CarSpaceEntity>();
    /**
     * Copied from the "limitapp" field of the latest list reply and passed to the detail screen;
     * it stays 0 until a list has been parsed.
     */
    int limitApp = 0;

    //下拉刷新布局
    private ScrollSuperRefreshLayout mSwipeLayout;
    //刷新头部
    private SwipeHeader mSwipeHeader;
    private ScrollView scMain;


    private void initView() {
        llCarSpace = rootView.findViewById(R.id.llCarSpace);
        llCarSpaceEmpty = rootView.findViewById(R.id.llCarSpaceEmpty);
        llCarSpaceLoadFail = rootView.findViewById(R.id.llCarSpaceLoadFail);

        //下拉刷新
        mSwipeLayout = rootView.findViewById(R.id.mRefresh);
        scMain = rootView.findViewById(R.id.scMain);
        mSwipeHeader = new SwipeHeader(getContext());
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        //滚动的View
        mSwipeLayout.setViewGroup(scMain);
        //上拉加载是否可用
        mSwipeLayout.setLoadMore(false);
        // A pull starts a real reload, but the header and spinner are stopped on a fixed 2000 ms
        // timer that does not wait for the reply.
        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeHeader.onRefresh();
                //刷新数据
                onRefreshData();
                //模拟刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeHeader.overRef();
                        mSwipeLayout.setRefreshing(false);
                    }
                }, 2000);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean can) {
                mSwipeHeader.PullEnable(can);
            }
        });

        rvCarSpaceUseSelf = rootView.findViewById(R.id.rvCarSpaceUseSelf);
        rvCarSpaceRent = rootView.findViewById(R.id.rvCarSpaceRent);

        // Both grids use three columns, so a list of seven spaces fills three rows (3 + 3 + 1).
        rvCarSpaceUseSelf.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCarSpaceRent.setLayoutManager(new GridLayoutManager(getContext(), 3));

        carSpaceUseSelfAdapter = new CarSpaceGridAdapter();
        carSpaceRentAdapter = new CarSpaceGridAdapter();

        rvCarSpaceUseSelf.setAdapter(carSpaceUseSelfAdapter);
        rvCarSpaceRent.setAdapter(carSpaceRentAdapter);

        tvBind = rootView.findViewById(R.id.tvBind);

        carSpaceUseSelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The whole entity goes into the intent as a Serializable extra, so the detail
                // screen gets a snapshot of it, not the adapter's live object.
                Intent intent = new Intent(getContext(), CarSpaceDetailActivity.class);
                intent.putExtra("content", (Serializable) carSpaceUseSelfAdapter.getItem(position));
                LogUtils.i("车场id11", ((CarSpaceEntity) carSpaceUseSelfAdapter.getItem(position)).getParkinglotid());
                intent.putExtra("limitApp", limitApp);

                startActivity(intent);
            }


        });

        carSpaceUseSelfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the switch button are handled; other child views of the item are
                // ignored here.
                if (view.getId() == R.id.btnSwitch) {
                    CarSpaceEntity carSpaceEntity = (CarSpaceEntity) carSpaceUseSelfAdapter.getItem(position);

                    SoundManager.INSTANCE.playSoundLockOrUnLock(getActivity());

                    // The space counts as locked if either flag is set. Unlocking clears both
                    // flags, but locking sets only the car flag, so a space locked here is later
                    // unlocked through the car flag.
                    if (carSpaceEntity.isTenantLockState() || carSpaceEntity.isCarLockState()) {//已锁定，解锁
                        // The position has to be stored before the request, because the success
                        // handler in setViewContent reads it to find which item to update.
                        carSpaceUseSelfAdapter.setLockPosition(position);
                        CarSpaceApi.INSTANCE.unLockCar(CarSpaceFragment.this, String.valueOf(carSpaceEntity.getId()), carSpaceEntity.getInLibCarNo());
                    } else {//未锁定
                        //锁车
                        carSpaceUseSelfAdapter.setLockPosition(position);
                        CarSpaceApi.INSTANCE.lockCar(CarSpaceFragment.this, String.valueOf(carSpaceEntity.getId()), carSpaceEntity.getInLibCarNo());
                    }
                }
            }
        });

        carSpaceRentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarSpaceEntity item = (CarSpaceEntity) carSpaceRentAdapter.getItem(position);
                // A rented item opens the share-order route only when reserveState and
                // nowIsReserve are both 1. Otherwise it opens the rent detail screen with the
                // tenant's name, phone and usage dates as separate extras.
                if (item.getReserveState() == 1 && item.getNowIsReserve() == 1) {//共享车位
                    ARouter.getInstance()
                            .build("/shareparking/shareorderactivity")//执行跳转
                            .withString("id", String.valueOf(item.getId()))
                            .navigation();
                } else {
                    Intent intent = new Intent(getContext(), CarSpaceRentDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("userName", item.getUserName());
                    intent.putExtra("userPhone", item.getUserPhone());
                    intent.putExtra("useStartDate", item.getUseStartDate());
                    intent.putExtra("useEndDate", item.getUseEndDate());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The only place the list is requested; onRefreshData and onResume both come through here.
     */
    private void initData() {
        CarSpaceApi.INSTANCE.carSpaceList(this);
    }

    private void onRefreshData() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows lock states and rentals changed on the detail screens
        // when the user comes back.
        onRefreshData();
    }

    @Override
    public void onDestroy() {
        // Releases the shared sound manager used by the lock switch, then drops both adapters.
        SoundManager.INSTANCE.release();
        if (carSpaceUseSelfAdapter != null) {
            carSpaceUseSelfAdapter = null;
        }
        if (carSpaceRentAdapter != null) {
            carSpaceRentAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Besides setViewShow and setViewContent, every TViewUpdate callback in this fragment does
     * nothing.
     */
    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {
        // Failure codes: 0 hides the content and empty panels and shows the load-failure panel,
        // while 1 and 2 report a failed unlock or lock.
        switch (msg.what) {
            case 0://加载失败
                llCarSpace.setVisibility(View.GONE);
                llCarSpaceEmpty.setVisibility(View.GONE);
                llCarSpaceLoadFail.setVisibility(View.VISIBLE);
                break;

            case 1://解锁失败
                ToastUtils.showShort("解锁失败请重试");
                // The entity's flags were never changed, so redrawing the grid puts the switch
                // back in its real state.
                carSpaceUseSelfAdapter.notifyDataSetChanged();
                break;

            case 2://锁定失败
                ToastUtils.showShort("锁定失败请重试");
                carSpaceUseSelfAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0://车位列表
                try {
                    // msg.obj is turned back into JSON text with GsonTools and parsed again. A
                    // missing data, limitapp or parkingSpaceList key throws a JSONException, which
                    // is only printed, and the panels stay as they were.
                    JSONObject jsonObject = new JSONObject(GsonTools.toJson(msg.obj));
                    LogUtils.i("车位列表%s", jsonObject.toString());
                    limitApp = jsonObject.getJSONObject("data").getInt("limitapp");
                    List<CarSpaceEntity> cheweiList = CarSpaceEntity.getCheweiList(jsonObject.getJSONObject("data").getJSONArray("parkingSpaceList"));
                    // A null or empty list shows the empty panel and returns before the two lists
                    // are cleared, so the adapters keep their earlier items while hidden.
                    if (cheweiList == null || cheweiList.size() < 1) {
                        llCarSpace.setVisibility(View.GONE);
                        llCarSpaceEmpty.setVisibility(View.VISIBLE);
                        llCarSpaceLoadFail.setVisibility(View.GONE);
                        return;
                    }
                    llCarSpace.setVisibility(View.VISIBLE);
                    llCarSpaceEmpty.setVisibility(View.GONE);
                    llCarSpaceLoadFail.setVisibility(View.GONE);
                    carSpaceEntityUseSelfList.clear();
                    carSpaceEntityRentList.clear();

                    for (CarSpaceEntity carSpaceEntity : cheweiList) {
                        // Example: a RENT_OUT space goes to the rent grid. Another type with
                        // reserveState 1 and nowIsReserve 1 also goes to the rent grid, because it
                        // is being shared now. With reserveState 1 but nowIsReserve 0, it stays in
                        // the own-use grid.
                        if (carSpaceEntity.getType() == CarSpaceTypeEnum.RENT_OUT.getType() || (carSpaceEntity.getReserveState() == 1 && carSpaceEntity.getNowIsReserve() == 1)) {//出租车位
                            carSpaceEntityRentList.add(carSpaceEntity);
                        } else {
                            carSpaceEntityUseSelfList.add(carSpaceEntity);
                        }
                    }

                    // The same two list objects are cleared, refilled and handed over on every
                    // refresh.
                    carSpaceUseSelfAdapter.setNewData(carSpaceEntityUseSelfList);
                    carSpaceRentAdapter.setNewData(carSpaceEntityRentList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            case 1://解锁成功
                // Unlock success clears both lock flags on the item at the position stored when
                // the switch was tapped, then redraws the grid.
                carSpaceUseSelfAdapter.getItem(carSpaceUseSelfAdapter.getLockPosition()).setCarLockState(false);
                carSpaceUseSelfAdapter.getItem(carSpaceUseSelfAdapter.getLockPosition()).setTenantLockState(false);
                carSpaceUseSelfAdapter.notifyDataSetChanged();
                ToastUtils.showShort("车辆已解锁，可自由进出本小区");
                break;
            case 2://锁定成功
                // Lock success sets only the car lock flag; the tenant flag is left as it was.
                carSpaceUseSelfAdapter.getItem(carSpaceUseSelfAdapter.getLockPosition()).setCarLockState(true);
                carSpaceUseSelfAdapter.notifyDataSetChanged();
                ToastUtils.showShort("车辆已进入防盗状态，无法驶出本小区");
                break;


        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }
}
