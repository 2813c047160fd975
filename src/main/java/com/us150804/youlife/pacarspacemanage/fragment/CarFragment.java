/*
 * Shows the user's bound license plates in a pull-to-refresh list and lets each row be deleted,
 * edited or sent to timed locking. Loading and deleting go through CarSpaceApi, which reports back
 * through the TViewUpdate callbacks. setViewContent handles success and setViewShow handles
 * failure, and both switch on msg.what: 0 for the list load and 5 for a deletion. onResume and
 * pull-to-refresh both reload the list. initView must run before any callback arrives, because the
 * callbacks use the adapter and the empty and failure views it creates.
 */
package com.us150804.youlife.pacarspacemanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.pacarspacemanage.activity.CarBindActivity;
import com.us150804.youlife.pacarspacemanage.activity.TimerLockCarActivity;
import com.us150804.youlife.pacarspacemanage.adapter.CarListAdapter;
import com.us150804.youlife.pacarspacemanage.entity.CarNumEntity;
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

public class CarFragment extends Fragment implements TViewUpdate {

    private View rootView;
    private RecyclerView rvCar;
    /**
     * Inflated detached in initView and handed to the adapter as its empty view when the list is
     * empty.
     */
    private View llCarEmpty;
    /**
     * Handed to the adapter as its empty view when the list request fails.
     */
    private View llCarLoadFail;
    private CarListAdapter carAdapter;
    /**
     * Replaced on every successful load by the list parsed from the response.
     */
    private List<CarNumEntity> carNumEntityList=new ArrayList<>();
    private ScrollSuperRefreshLayout mSwipeLayout;
    private SwipeHeader mSwipeHeader;
    private int limitApp=0;//当前绑定车牌的数量上限

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept, but initView still runs on every call, so views
        // are looked up again and a new adapter is created each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_car, null);
        }
        initView();
        return rootView;
    }

    private void initView() {
        rvCar = rootView.findViewById(R.id.rvCar);
        rvCar.setLayoutManager(new LinearLayoutManager(getContext()));
        // The parent supplies layout params, and attachToRoot is false, so both views stay
        // unattached until setEmptyView places them.
        llCarEmpty = getActivity().getLayoutInflater().inflate(R.layout.fragment_car_empty, (ViewGroup) rvCar.getParent(), false);
        llCarLoadFail = getActivity().getLayoutInflater().inflate(R.layout.fragment_car_loadfail, (ViewGroup) rvCar.getParent(), false);

        mSwipeLayout = rootView.findViewById(R.id.mRefresh);
        mSwipeHeader = new SwipeHeader(getContext());
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        mSwipeLayout.setViewGroup(rvCar);
        mSwipeLayout.setLoadMore(false);
        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeHeader.onRefresh();
                onRefreshData();
                // The refresh indicator is cleared after a fixed 2000 ms, whether or not the list
                // request has returned by then.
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
            public void onPullEnable(boolean canPull) {
                mSwipeHeader.PullEnable(canPull);
            }
        });

        carAdapter = new CarListAdapter();
        rvCar.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDelete:
                        // getItem returns the row at the clicked adapter position, and the row's
                        // plate number is what the delete request sends.
                        CarNumEntity carNumEntity = (CarNumEntity)carAdapter.getItem(position);
                        deleteCar(carNumEntity);
                        break;
                    case R.id.tvUpdate:
                        Intent updateIntent = new Intent(getContext(), CarBindActivity.class);
                        // These two integer extras and the entity are read by CarBindActivity. The
                        // entity is cast to Serializable, so CarNumEntity must implement it or the
                        // cast throws ClassCastException.
                        updateIntent.putExtra("addOrUpdate", 67);
                        updateIntent.putExtra("simpleOrBatch", 69);
                        updateIntent.putExtra("car", (Serializable) carAdapter.getItem(position));
                        startActivity(updateIntent);
                        break;
                    case R.id.tvTimerLockCar:
                        Intent timerLockIntent = new Intent(getContext(), TimerLockCarActivity.class);
                        // The id is sent as a String, so the receiving activity must read it with
                        // getStringExtra.
                        timerLockIntent.putExtra("id", String.valueOf(((CarNumEntity)carAdapter.getItem(position)).getId()));
                        startActivity(timerLockIntent);
                        break;
                }
            }
        });
    }

    private void initData() {
        CarSpaceApi.INSTANCE.noCarSpaceCarList(this);
    }

    private void onRefreshData() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, so changes made in the bind or timer
        // screens show up when the user returns.
        onRefreshData();
    }

    private void deleteCar(final CarNumEntity car) {
        // The plate number is placed straight into the HTML markup of the confirmation message.
        final String carNum=car.getCarNo();
        QMUIDialog.MessageDialogBuilder builder1 = new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示")
                .setMessage(Html.fromHtml("<font color='#8e8e8e'>删除车牌</font><font color='#595353'>" + carNum + "</font><font color='#8e8e8e'>,并解除其与所有车位的关联</font>"))
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Deletion is keyed by plate number. Its result comes back as
                                // msg.what 5, to setViewContent on success or to setViewShow on
                                // failure.
                                CarSpaceApi.INSTANCE.deleteCarBatch(CarFragment.this, car.getCarNo());
                                dialog.dismiss();
                            }
                        });
        builder1.create(R.style.DialogTheme2).show();

    }

    /**
     * These TViewUpdate callbacks have empty bodies, so any message routed to them is ignored.
     */
    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {
        switch (msg.what){
            // car list failed to load
            case 0:
                // A view can have only one parent, so it is detached first. Without this, a second
                // failure would throw IllegalStateException when the same view is set as the empty
                // view again.
                if(llCarLoadFail.getParent()!=null) {
                    ((ViewGroup)llCarLoadFail.getParent()).removeView(llCarLoadFail);
                }
                carAdapter.setEmptyView(llCarLoadFail);
                break;
            // deleting the plate failed
            case 5:
                ToastUtils.showShort("删除车牌失败");
                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        switch (msg.what){
            // car list loaded
            case 0:
                try {
                    // msg.obj is turned back into JSON and parsed with org.json. The code expects
                    // data.limitapp as an int and data.parkingSpacesCarNoList as an array. A
                    // missing key throws JSONException, which is only printed, so the adapter
                    // keeps whatever it showed before.
                    String jsonStr = GsonTools.toJson(msg.obj);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONObject data = jsonObject.getJSONObject("data");
                    limitApp=data.getInt("limitapp");
                    // The adapter receives the plate limit before the rows, so the rows bound next
                    // can use it.
                    carAdapter.setLimit(limitApp);
                    carNumEntityList = CarNumEntity.getCheliangList(jsonObject.getJSONObject("data").getJSONArray("parkingSpacesCarNoList"));
                    // A null or empty list both lead to the empty view. For example, an empty
                    // parkingSpacesCarNoList clears the adapter and shows llCarEmpty.
                    if(carNumEntityList==null||carNumEntityList.size()<1){
                        carAdapter.setNewData(null);
                        // Same single-parent rule as for the failure view, since llCarEmpty is
                        // reused on every empty result.
                        if(llCarEmpty.getParent()!=null) {
                            ((ViewGroup)llCarEmpty.getParent()).removeView(llCarEmpty);
                        }
                        llCarEmpty.setVisibility(View.VISIBLE);
                        carAdapter.setEmptyView(llCarEmpty);
                    }else {
                        // This is the non-empty case, where the parsed rows replace the adapter's
                        // data.
                        rvCar.setVisibility(View.VISIBLE);
                        llCarEmpty.setVisibility(View.GONE);
                        carAdapter.setNewData(carNumEntityList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // plate deleted
            case 5:
                // After a successful delete the whole list is fetched again rather than removing
                // the row locally.
                onRefreshData();
                ToastUtils.showShort("删除车牌成功");
                break;
        }
    }

    @Override
    public void setToastShow(String content) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }
}
