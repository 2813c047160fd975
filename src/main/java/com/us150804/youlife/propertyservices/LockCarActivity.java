/*
 * Shows a lock screen for the user's parked vehicles. On setup it asks ParkingCarportPresenters
 * for parking and bike data using the login token, and the presenter answers through
 * setViewContent. The bean's state decides which of three panels is visible. In state 0 the bean
 * is cached in ACache, one LockFragment per list entry is placed in a ViewPager, and LockService
 * is bound when that list has entries. Pager selections are forwarded to the service binder, and
 * the EventBus tags "refreshAdapter" and "refreshCurrent" reload the fragments from the cache or
 * move the pager.
 */
package com.us150804.youlife.propertyservices;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.LockFragment;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.LockPagerAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.ParkingAndBikeBean;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.services.LockService;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//锁车
public class LockCarActivity extends USBaseActivity implements TViewUpdate {
    private ImageView iv_back;
    private ImageView iv_backFinish;
    private RelativeLayout rl_lock_car;
    private ParkingCarportPresenters presenters;
    /**
     * Pages backing lockPagerAdapter; setViewContent appends one LockFragment per vehicle entry.
     */
    private List<Fragment> list;
    private LockPagerAdapter lockPagerAdapter;
    private TextView tv_goCarManger;
    private TextView tv_goMain;
    private RelativeLayout ll_noEnterGarage;
    private RelativeLayout ll_noCar;
    private LockFragment lockFragment;
    private ImageView iv_back_no;
    public ViewPager vp_lock;
    /**
     * Latest bean, either delivered by the presenter or read back from ACache in refreshData.
     */
    private ParkingAndBikeBean parkingAndBikeBean;
    /**
     * Assigned in onServiceConnected; the page-change listener passes each selected index to it.
     */
    public LockService.MyBind myBind;
    /**
     * Set once bindService has been called, so onDestroy unbinds only a connection that was
     * actually bound; unbinding an unbound connection throws.
     */
    private boolean isCreate;
    private boolean flag = false;
    private int currentItem;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // initView runs first because initData and initListener both work with the view fields it
        // assigns.
        setContentView(R.layout.activity_lock_car);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        rl_lock_car = findViewById(R.id.rl_lock_car);
        tv_goCarManger = findViewById(R.id.tv_goCarManger);
        tv_goMain = findViewById(R.id.tv_goMain);
        ll_noEnterGarage = findViewById(R.id.ll_noEnterGarage);
        ll_noCar = findViewById(R.id.ll_noCar);
        iv_back = findViewById(R.id.iv_back);
        vp_lock = findViewById(R.id.vp_lock);
        iv_back_no = findViewById(R.id.iv_back_no);
        iv_backFinish = findViewById(R.id.iv_backFinish);
    }

    private void initData() {
        // Created before the request is sent, so setViewContent has a list to add fragments to
        // when the response arrives.
        list = new ArrayList<>();
        presenters = new ParkingCarportPresenters(this, this);
        presenters.getLockParkingAndBike(LoginInfoManager.INSTANCE.getToken());
    }

    private void initListener() {
        iv_back_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_goMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_goCarManger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到车辆管理
                startActAnim(new Intent(LockCarActivity.this, ParkingActivity.class));
                finish();
            }
        });
        // Only onPageSelected acts: each newly selected page index is handed to the LockService
        // binder.
        vp_lock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                myBind.setViewpagerCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Handles the "refreshAdapter" event: it re-reads the bean cached under "parkingAndBikeBean",
     * gives it to every fragment, then returns the pager to the index that came with the event.
     * For example, an event carrying 2 leaves the third vehicle's page showing.
     */
    @Subscriber(tag = "refreshAdapter", mode = ThreadMode.MAIN)
    public void refreshData(int currentItem) {
        LogUtils.i("refreshData我运行了");
        flag = true;
        this.currentItem = currentItem;
        parkingAndBikeBean = (ParkingAndBikeBean) ACache.get(this).getAsObject("parkingAndBikeBean");
        // Indexes come from list, and lockPagerAdapter was built from the same list, so getItem(i)
        // returns the fragment at that position.
        for (int i = 0; i < list.size(); i++) {
            LockFragment lockFragment = (LockFragment) lockPagerAdapter.getItem(i);
            lockFragment.initDataAndrListener(parkingAndBikeBean);
        }
        if (flag) {
            vp_lock.setCurrentItem(currentItem);
        }
    }

    /**
     * Handles the "refreshCurrent" event by moving the pager only; fragment data is left as it is.
     */
    @Subscriber(tag = "refreshCurrent", mode = ThreadMode.MAIN)
    public void refreshCurrent(int currentItem) {
        vp_lock.setCurrentItem(currentItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isCreate) {
            unbindService(mConnection);
        }
    }

    /**
     * Keeps the binder once LockService connects; a disconnect leaves myBind unchanged.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            myBind = (LockService.MyBind) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Presenter callback. what 0 carries a ParkingAndBikeBean in obj and chooses a panel from its
     * state; what 2 shows the ll_noCar panel directly. Any other what value changes nothing.
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                parkingAndBikeBean = (ParkingAndBikeBean) msg.obj;
                // State 0 shows rl_lock_car, 1 shows ll_noEnterGarage, 2 shows ll_noCar; any other
                // state leaves visibility unchanged.
                switch (parkingAndBikeBean.getState()) {
                    case 0:
                        rl_lock_car.setVisibility(View.VISIBLE);
                        ll_noEnterGarage.setVisibility(View.GONE);
                        ll_noCar.setVisibility(View.GONE);
                        // LockService is bound only when there is at least one entry; a null or
                        // empty list skips binding, and isCreate stays false.
                        if (parkingAndBikeBean.getList() != null && parkingAndBikeBean.getList().size() > 0) {
                            Intent intent = new Intent(this, LockService.class);
                            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                            isCreate = true;
                        }
                        // Cached so refreshData can later rebuild the fragments without a new
                        // request.
                        ACache.get(this).put("parkingAndBikeBean", parkingAndBikeBean);
                        // The null check is part of the loop condition, so a null list adds no
                        // pages and the adapter is still set with whatever list holds. Entry i
                        // gets LockFragment.newInstance(i, 0, bean), so two entries yield pages 0
                        // and 1.
                        for (int i = 0; parkingAndBikeBean.getList() != null && i < parkingAndBikeBean.getList().size(); i++) {
                            lockFragment = LockFragment.newInstance(i, 0, parkingAndBikeBean);
                            list.add(lockFragment);
                        }

                        lockPagerAdapter = new LockPagerAdapter(getSupportFragmentManager(), list);
                        vp_lock.setAdapter(lockPagerAdapter);
                        // The prompt appears while the stored value is 0; its confirm button
                        // stores 1, which suppresses it on later visits.
                        if (USSPUtil.getInt("isopenwindowSp") == 0) {
                            showLockPromptDialog();
                        }
                        break;
                    case 1:
                        rl_lock_car.setVisibility(View.GONE);
                        ll_noEnterGarage.setVisibility(View.VISIBLE);
                        ll_noCar.setVisibility(View.GONE);
                        break;
                    case 2:
                        rl_lock_car.setVisibility(View.GONE);
                        ll_noEnterGarage.setVisibility(View.GONE);
                        ll_noCar.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 2:
                rl_lock_car.setVisibility(View.GONE);
                ll_noEnterGarage.setVisibility(View.GONE);
                ll_noCar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 锁车提示弹层
     */
    private void showLockPromptDialog() {
        // Layout is inflated with no parent; window.setContentView below puts it into the dialog's
        // window.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lock_prompt_layout, null);

        TextView txt_yes = linearLayout.findViewById(R.id.txt_yes);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Window adjustments come after show(), and the dialog cannot be cancelled, so only
        // txt_yes closes it.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//去掉dialog的黑色边角
        Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参数值
        // Makes the dialog span the full screen width reported by the default display.
        layoutParams.width = display.getWidth(); // 宽度为屏幕宽度
        window.setAttributes(layoutParams); // 设置生效
        window.setContentView(linearLayout);// 载入布局

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persisting 1 before dismissing records that the prompt was acknowledged.
                USSPUtil.putInt("isopenwindowSp", 1);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * These TViewUpdate and base-class callbacks carry no behaviour here; the screen's work runs
     * through setUpContentView and setViewContent.
     */
    @Override
    public void viewGoNext(Message msg) {

    }


    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
