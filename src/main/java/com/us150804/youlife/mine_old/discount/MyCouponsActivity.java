/*
 * Shows the user's coupons on three pages of a pager, filled from one list that the presenter
 * delivers. setUpContentView runs initFrg, initView, initData(0) and initListener in that order,
 * because the data load and the tab listener use the presenter, pager and buttons that initView
 * creates. The presenter answers through the TViewUpdate callbacks. setViewContent sorts the list
 * into couList0 to couList2 by each item's "state" and writes the counts onto the tab buttons.
 * setFrgData then hands the bucket for currentIndex to its page, and tab clicks and an event-bus
 * message feed or reload the same data.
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

public class MyCouponsActivity extends USBaseActivity implements TViewUpdate {
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;

    private List<Fragment> fragments = new ArrayList<>();

    //=====================优惠券=========================================
    private CustomPager customPager;
    private SegmentedGroup segmentedGroup;
    private RadioButton button1;
    private RadioButton button2;
    private RadioButton button3;
    private MyFragmentAdapter myFragmentAdapter;
    /**
     * Pages 0, 1 and 2 in the same order as fragments, so one tab index serves as page index and
     * bucket index.
     */
    private DisTickFrag disTickFrag0, disTickFrag1, disTickFrag2;
    private MyCouponPresent myCouponPresent;
    /**
     * Last list received from the presenter; the buckets hold items taken from it.
     */
    private List<Map<String, Object>> couList;

    /**
     * Buckets for pages 0 to 2, filled from items whose state is 1, 2 and 3; created empty in
     * initView.
     */
    public List<Map<String, Object>> couList0, couList1, couList2;
    /**
     * Selected tab, 0 to 2; written by the tab listener and read whenever data arrives.
     */
    private int currentIndex = 0;

    /**
     * Loading dialog, shown only by initData(0) and closed in setViewContent, setViewHide and
     * viewToBack.
     */
    private DialogLoading mypDialog = null;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout must be set before any view lookup, and initView must run before initData and
        // initListener.
        setContentView(R.layout.activity_my_coupons);
        initFrg();
        initView();
        initData(0);
        initListener();
    }

    /**
     * Pushes the bucket for index into its page only if the page is empty or the sizes differ; 0
     * and 1 pick pages 0 and 1, any other value picks page 2. Example: the page holds 3 items and
     * couList0 has 3, so nothing is set even if the items changed; with 4 items the page gets the
     * new list. A null bucket leaves a non-empty page as it is.
     */
    public void setFrgData(int index) {
        if (index == 0) {
            List<Map<String, Object>> mList = disTickFrag0.getData();
            if (ListUtils.isEmpty(mList)) {//空的
                disTickFrag0.setData(couList0);
            } else {//包含主体
                if (couList0 == null) {
                    return;
                }

                if (couList0.size() != mList.size()) {
                    disTickFrag0.setData(couList0);
                }
            }
        } else if (index == 1) {
            List<Map<String, Object>> mList = disTickFrag1.getData();
            if (ListUtils.isEmpty(mList)) {//空的
                disTickFrag1.setData(couList1);
            } else {//包含主体
                if (couList1 == null) {
                    return;

                }
                if (couList1.size() != mList.size()) {
                    disTickFrag1.setData(couList1);
                }

            }
        } else {
            List<Map<String, Object>> mList = disTickFrag2.getData();
            if (ListUtils.isEmpty(mList)) {//空的
                disTickFrag2.setData(couList2);
            } else {//包含主体
                if (couList2 == null) {
                    return;
                }
                if (couList2.size() != mList.size()) {
                    disTickFrag2.setData(couList2);
                }
            }
        }
    }

    /**
     * Setup happens in setUpContentView, so these base hooks do nothing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Finds the title-bar fragment declared in the layout under R.id.top, so it needs
     * setContentView first; its left button closes the screen and its right button does nothing.
     */
    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("我的卡劵", "");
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

    //----------------------具体的实现 优惠券-------------------------

    public void initView() {
        customPager = (CustomPager) getViewById(R.id.viewPager);


        couList0 = new ArrayList<Map<String, Object>>();
        couList1 = new ArrayList<Map<String, Object>>();
        couList2 = new ArrayList<Map<String, Object>>();

        segmentedGroup = (SegmentedGroup) getViewById(R.id.segmented);
        myCouponPresent = new MyCouponPresent(this, this);
        button1 = (RadioButton) getViewById(R.id.button1);
        button2 = (RadioButton) getViewById(R.id.button2);
        button3 = (RadioButton) getViewById(R.id.button3);
        disTickFrag0 = DisTickFrag.newInstance(0);
        disTickFrag1 = DisTickFrag.newInstance(1);
        disTickFrag2 = DisTickFrag.newInstance(2);
        fragments.add(disTickFrag0);
        fragments.add(disTickFrag1);
        fragments.add(disTickFrag2);
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps all three pages alive, so data set on one page is kept while another
        // tab is shown.
        customPager.setOffscreenPageLimit(2);
        customPager.setAdapter(myFragmentAdapter);
        customPager.setCurrentItem(0);
    }


    /**
     * Requests the list with the login token; what 0 shows the loading dialog first, and any other
     * value reloads without it. The second argument is 1 here, where the red-envelope screen
     * passes 0.
     */
    public void initData(int what) {
        if (what == 0) {
            mypDialog = DialogLoading.show(this, "", true, null);
        }
        myCouponPresent.getRedenvelopelist(LoginInfoManager.INSTANCE.getToken(), 1);
    }

    public void initListener() {
        // Maps each button id to an index, fills that page, then moves the pager to it; an unknown
        // id keeps the previous index.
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
                    case R.id.button3:
                        currentIndex = 2;
                        break;
                }
                LogUtils.i("点击", currentIndex);
                setFrgData(currentIndex);
                customPager.setCurrentItem(currentIndex);
            }
        });
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // On code 0 it closes the dialog and refills the current page from the buckets.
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
        // Code 0 carries the new list in msg.obj. Each item's state is read through String.valueOf
        // and parseInt: 1, 2 and 3 go to the three buckets and other numbers are dropped. A value
        // that does not parse, such as the "null" from a missing key, is logged and skipped.
        if (msg.what == 0) {
            // Empties the previous list object before the reference is replaced.
            if (couList != null) {
                couList.clear();
            }
            couList = (List<Map<String, Object>>) msg.obj;


            // Buckets are cleared only when the new list has items; for a null or empty list they
            // keep their old contents and counts.
            if (!ListUtils.isEmpty(couList)) {
                couList0.clear();
                couList1.clear();
                couList2.clear();
                for (Map<String, Object> data : couList) {
                    try {
                        int state = Integer.parseInt(String.valueOf(data.get("state")));
                        if (state == 1) {
                            couList0.add(data);
                        } else if (state == 2) {
                            couList1.add(data);
                        } else if (state == 3) {
                            couList2.add(data);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Labels show each bucket's size, e.g. two items with state 1 give 未使用（2）.
            button1.setText("未使用（" + couList0.size() + "）");
            button2.setText("已使用（" + couList1.size() + "）");
            button3.setText("已失效（" + couList2.size() + "）");
            setFrgData(currentIndex);
            DialogLoading.dismissDialog(mypDialog);
        }
    }

    @Override
    public void viewToBack(Message msg) {
        // On code 0 it only closes the dialog, leaving buckets and pages unchanged.
        if (msg.what == 0) {
            DialogLoading.dismissDialog(mypDialog);
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort( msg);
    }


    /**
     * Runs on the main thread when a post with this tag arrives and reloads without the dialog,
     * since initData(1) skips it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.mine.discount.CouponInfoActivity.qrcode.diss")
    public void costRef(String data) {
        initData(1);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
