/*
 * Shows the user's red envelopes on two pager pages, the same way the coupon screen shows coupons.
 * setUpContentView runs initFrg, initView, initData(1) and initListener in order; initView must
 * come before the other two, because it creates the presenter, pager and buttons they use. The
 * presenter's list arrives in setViewContent, which splits it by "state" into couList0 and
 * couList1 and writes the counts onto the two buttons. setFrgData hands the current tab's bucket
 * to its page. The request is issued again when the tab changes data or an event-bus message
 * arrives.
 */
package com.us150804.youlife.mine_old.discount;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.discount.disadapter.MyFragmentAdapter;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyRedenvActivity extends USBaseActivity implements TViewUpdate {
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;

    private List<Fragment> fragments = new ArrayList<>();

    //=====================红包=========================================
    private CustomPager customPager;
    private SegmentedGroup segmentedGroup;
    private RadioButton button1;
    private RadioButton button2;
    private MyFragmentAdapter myFragmentAdapter;
    /**
     * Pages 0 and 1, added to fragments in this order so a tab index is also a page and bucket
     * index.
     */
    private RedEnvFrag redEnvFrag0, redEnvFrag1;

    private MyCouponPresent myCouponPresent;
    private List<Map<String, Object>> couList;

    /**
     * Buckets for pages 0 and 1, holding items whose state is 0 and 1; created empty in initView.
     */
    public List<Map<String, Object>> couList0, couList1;
    /**
     * Selected tab, 0 or 1; set by the listener and used when data arrives.
     */
    private int currentIndex = 0;

    /**
     * Loading dialog, shown only when initData gets 1 and closed by setViewContent, setViewHide
     * and viewToBack.
     */
    private DialogLoading mypDialog = null;



    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout has to exist before initFrg and initView look up views and fragments.
        setContentView(R.layout.activity_my_redenv);
        initFrg();
        initView();
        initData(1);
        initListener();
    }


    /**
     * Requires setContentView first, because the title fragment is found under R.id.top in that
     * layout; the left button exits and the right one does nothing.
     */
    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);

        fgmtNavTitle.setTitle("我的红包", "");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this, R.color.text_brown));


        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();

            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
    }

    /**
     * Setup is done in setUpContentView, so these base hooks stay empty.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }




    public void initView() {
        customPager = (CustomPager) getViewById(R.id.viewPager);


        couList0 = new ArrayList<Map<String, Object>>();
        couList1 = new ArrayList<Map<String, Object>>();

        segmentedGroup = (SegmentedGroup) getViewById(R.id.segmented);
        myCouponPresent = new MyCouponPresent(this, this);
        button1 = (RadioButton) getViewById(R.id.button1);
        button2 = (RadioButton) getViewById(R.id.button2);

        redEnvFrag0 = RedEnvFrag.newInstance(0);
        redEnvFrag1 = RedEnvFrag.newInstance(1);

        fragments.add(redEnvFrag0);
        fragments.add(redEnvFrag1);

        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        // With two pages, a limit of 1 keeps both alive while the other is shown.
        customPager.setOffscreenPageLimit(1);
        customPager.setAdapter(myFragmentAdapter);
        customPager.setCurrentItem(0);
    }

    /**
     * Here 1 shows the dialog and 0 loads quietly, the reverse of the coupon screen; the second
     * argument 0 is what this screen passes, where the coupon screen passes 1.
     */
    public void initData(int what) {
        if (what == 1) {
            mypDialog = DialogLoading.show(this, "", true, null);
        }
        myCouponPresent.getRedenvelopelist(LoginInfoManager.INSTANCE.getToken(),0);
    }

    public void initListener() {
        // Button ids map to 0 or 1; the page is filled before the pager moves, and an unknown id
        // keeps the old index.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {

                    case R.id.button1:
                        currentIndex = 0;
                        break;
                    case R.id.button2:
                        currentIndex = 1;
                        break;
                }
                LogUtils.i("点击", currentIndex);
                setFrgData(currentIndex);
                customPager.setCurrentItem(currentIndex);
            }
        });
    }

    /**
     * Sets a page's data only when it is empty or its size differs from the bucket's; any index
     * other than 0 or 1 does nothing. Example: page 1 shows 2 items and couList1 now has 5, so
     * page 1 gets the new list.
     */
    public void setFrgData(int index) {
        if (index == 0) {
            List<Map<String, Object>> mList = redEnvFrag0.getData();
            if (ListUtils.isEmpty(mList)) {//空的
                redEnvFrag0.setData(couList0);
            } else {//包含主体
                if (couList0 == null) {
                    return;
                }

                if (couList0.size() != mList.size()) {
                    redEnvFrag0.setData(couList0);
                }
            }
        } else if (index == 1) {
            List<Map<String, Object>> mList = redEnvFrag1.getData();
            // Logs the current size of page 1's list before the checks.
            LogUtils.i("赋值", mList.size());
            if (ListUtils.isEmpty(mList)) {//空的
                redEnvFrag1.setData(couList1);
            } else {//包含主体
                if (couList1 == null) {
                    return;
                }
                if (couList1.size() != mList.size()) {
                    redEnvFrag1.setData(couList1);
                }
            }
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // On code 0 it closes the dialog and refills the current page.
        if (msg.what == 0) {
            DialogLoading.dismissDialog(mypDialog);
            setFrgData(currentIndex);
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        // Code 0 brings the list in msg.obj; state 0 goes to couList0, state 1 to couList1, other
        // numbers are ignored, and a state that fails to parse is logged and skipped.
        if (msg.what == 0) {
            // The old list object is emptied only when it has items, before the reference is
            // replaced.
            if (!ListUtils.isEmpty(couList)) {
                couList.clear();
            }
            couList = (List<Map<String, Object>>) msg.obj;


            // For a null or empty list the buckets are not cleared, so the labels below keep the
            // previous counts.
            if (!ListUtils.isEmpty(couList)) {
                couList0.clear();
                couList1.clear();

                for (Map<String, Object> data : couList) {
                    try {
                        int state = Integer.parseInt(String.valueOf(data.get("state")));
                        if (state == 0) {
                            couList0.add(data);
                        } else if (state == 1) {
                            couList1.add(data);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Each label carries its bucket size, e.g. three unclaimed items give 未领取（3）.
            button1.setText("未领取（" + couList0.size() + "）");
            button2.setText("已领取（" + couList1.size() + "）");

            setFrgData(currentIndex);
            DialogLoading.dismissDialog(mypDialog);
        }
    }

    @Override
    public void viewToBack(Message msg) {
        // On code 0 it only closes the dialog; buckets and pages keep their data.
        if (msg.what == 0) {
            DialogLoading.dismissDialog(mypDialog);
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort( msg);
    }

    /**
     * Called on the main thread for posts with this tag; it reloads with initData(0), so no dialog
     * appears.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.mine.discount.redpacket.getred_sucess")
    public void refData(String data) {
        initData(0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
    @Override
    public Context getContext() {
        return this;
    }
}
