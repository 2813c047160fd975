/*
 * Hosts the neighbor messaging screen as a two-page ViewPager whose first page is the window of a
 * ChatListActivity. That activity runs inside this one through a LocalActivityManager under the id
 * message. Taps on the tab layouts, images and labels switch pages and update the navigation
 * title. The page-change listener swaps focused and plain tab drawables, using currIndex to know
 * the previously selected page. Broadcasts routed to onBaseReceive make the embedded list reload
 * its data or recount alerts, or toggle the red dot. The static isForeground flag is true from
 * onResume until onDestroy, which also broadcasts a request to refresh the shown point.
 */
package com.us150804.youlife.neighbor;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.chat.ChatListActivity;
import com.us150804.youlife.views.FgmtNavTitle;

import java.util.ArrayList;

public class FMessageActivity extends USBaseActivity {

    /**
     * Set true in onResume and false only in onDestroy, so it stays true while the screen is
     * paused or stopped; being static, it is shared by all instances.
     */
    public static boolean isForeground = false;
    /**
     * Created in setUpContentView before any page is built; getView and every lookup by id go
     * through it.
     */
    LocalActivityManager manager = null;
    private ImageView mTab1, mTab2, mTabImg;
    /**
     * Index of the page selected last; onPageSelected compares it to decide which tab to reset,
     * then overwrites it.
     */
    private int currIndex = 0;
    private int one = 0;
    private int two = 0;
    private int zero = 0;
    private boolean isFirst = true;
    private View view1, view2;

    private TextView tv1, tv2, nei_point;
    private FgmtNavTitle title;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fmessage);

        initNav();
        // Subscribes to the three actions that onBaseReceive tests; any other action reaching that
        // method matches no branch.
        registerReceiver(new String[]{"com.us150804.youlife.刷新消息列表", "com.us150804.youlife.chat.tz.xiugai",
                "com.us150804.youlife.chat.FMessageActivity.redpoint"});

        // Single mode with this activity as parent; dispatchCreate must run before getView starts
        // the embedded activity, and it passes on any saved state.
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);

        mTabPager = (CustomPager) findViewById(R.id.mainpager);
        // A limit of 4 exceeds the two pages, so swiping never tears down either page.
        mTabPager.setOffscreenPageLimit(4);
        mTabPager.setOnPageChangeListener(new MyOnPageChangeListener());

        ll_Message = (LinearLayout) findViewById(R.id.ll_Message);
        ll_Group = (LinearLayout) findViewById(R.id.ll_Group);
        mTab1 = (ImageView) findViewById(R.id.frame_message);
        mTab2 = (ImageView) findViewById(R.id.frame_group);
        nei_point = (TextView) findViewById(R.id.nei_point);

        tv1 = (TextView) findViewById(R.id.t_Message);
        tv2 = (TextView) findViewById(R.id.t_group);

        // Each tab's layout, image and label share one index, so tapping any of the three selects
        // the same page.
        ll_Message.setOnClickListener(new MyOnClickListener(0));
        ll_Group.setOnClickListener(new MyOnClickListener(1));
        mTab1.setOnClickListener(new MyOnClickListener(0));
        mTab2.setOnClickListener(new MyOnClickListener(1));
        tv1.setOnClickListener(new MyOnClickListener(0));
        tv2.setOnClickListener(new MyOnClickListener(1));
        Display display = getWindowManager().getDefaultDisplay();
        // Half the display width and then the full width; on a 1080-pixel screen one is 540 and
        // two is 1080.
        one = display.getWidth() / 2;
        two = one * 2;

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Starts ChatListActivity under the id message; its decor view becomes page 0, and later
        // getActivity lookups use that same id.
        view1 = getView("message", new Intent(getBaseContext(),
                ChatListActivity.class));

        final ArrayList<View> views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);

        // Pages are the View objects themselves: instantiateItem adds the view and returns it as
        // the key, so isViewFromObject only needs an identity check.
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));

                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        };
        mTabPager.setAdapter(mPagerAdapter);
    }

    /**
     * Starts, or reuses, the activity recorded under id in the manager and returns the decor view
     * of its window so it can serve as a page.
     */
    public View getView(String id, Intent intent) {
        return manager.startActivity(id, intent).getDecorView();
    }

    /**
     * Tests the action against each registered action in turn; the first two delegate to the
     * embedded list when the manager has it, and the third drives the dot.
     */
    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        if (intent.getAction().equals("com.us150804.youlife.刷新消息列表")) {
            ChatListActivity personActivity = (ChatListActivity) manager.getActivity("message");
            if (personActivity != null && personActivity instanceof ChatListActivity) {
                personActivity.findData();
            }
        } else if (intent.getAction().equals("com.us150804.youlife.chat.tz.xiugai")) {
            // 红点的问题
            ChatListActivity personActivity = (ChatListActivity) manager.getActivity("message");
            if (personActivity != null && personActivity instanceof ChatListActivity) {
                personActivity.getPersonAlertCount();
            }
        } else if (intent.getAction().equals("com.us150804.youlife.chat.FMessageActivity.redpoint")) {
            // 关于 红点的问题
            int count = intent.getIntExtra("count",-1);
            // A missing extra yields -1, so the dot hides, as it does for 0; a count of 3 shows
            // it.
            if (count>0){
                nei_point.setVisibility(View.VISIBLE);
            }else {
                nei_point.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    /**
     * Sends the refresh broadcast before teardown; after super.onDestroy, dispatchDestroy tears
     * down the embedded activities and is told whether this activity is finishing.
     */
    @Override
    protected void onDestroy() {
        isForeground = false;
        Intent badge = new Intent();
        badge.setAction("com.us150804.youlife.personalert.torefreshshowpoint");
        localBroadcastManager.sendBroadcast(badge);

        ChatListActivity personActivity = (ChatListActivity) manager.getActivity("message");
        super.onDestroy();
        manager.dispatchDestroy(isFinishing());
    }

    /**
     * Returns 0 without inflating anything; setUpContentView sets the layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Holds a fixed page index of 0 or 1; onClick moves the pager first, then sets the title only
     * when the manager holds an activity under that page's id.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mTabPager.setCurrentItem(index);
            switch (index) {
                case 0:
                    ChatListActivity personActivity = (ChatListActivity) manager
                            .getActivity("message");
                    if (personActivity != null
                            && personActivity instanceof ChatListActivity) {
                        title.setTitle("消息");
                    }
                    break;
                case 1:
                    USBaseActivity groupActivity = (USBaseActivity) manager
                            .getActivity("group");
                    if (groupActivity != null
                            && groupActivity instanceof USBaseActivity) {
                        title.setTitle("邻友");
                    }
                    break;
            }
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Marks the chosen tab as focused and resets the other tab only if it was the previous
         * page; moving from 0 to 1 gives tab 2 its focus drawable and tab 1 its plain one, then
         * currIndex becomes 1.
         */
        @Override
        public void onPageSelected(int arg0) {
            int blue = Color.rgb(166, 166, 166);
            int gray = Color.rgb(166, 166, 166);
            switch (arg0) {
                case 0:
                    mTab1.setBackgroundColor(getResources().getColor(android.R.color.white));
                    mTab1.setImageDrawable(getResources().getDrawable(R.drawable.nei_f_message_focus));
                    tv1.setTextColor(blue);
                    if (currIndex == 1) {
                        mTab2.setBackgroundColor(getResources().getColor(android.R.color.white));
                        mTab2.setImageDrawable(getResources().getDrawable(R.drawable.nei_f_group));
                        tv2.setTextColor(gray);
                    }
                    break;
                case 1:
                    mTab2.setBackgroundColor(getResources().getColor(android.R.color.white));
                    mTab2.setImageDrawable(getResources().getDrawable(R.drawable.nei_f_group_focus));
                    tv2.setTextColor(blue);
                    if (currIndex == 0) {
                        mTab1.setBackgroundColor(getResources().getColor(android.R.color.white));
                        mTab1.setImageDrawable(getResources().getDrawable(R.drawable.nei_f_message));
                        tv1.setTextColor(gray);
                    }
                    break;
            }
            currIndex = arg0;

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    private LinearLayout ll_Message, ll_Group;
    private CustomPager mTabPager;

    private FragmentManager fm;

    /**
     * Must run before any tab click, since the click listener writes to title; the title fragment
     * is found in the layout that was just set.
     */
    void initNav() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        title.setTitle("消息");
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        title.setOnClikeEvent(once);
    }

    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {
        @Override
        public void onRightBtnEvent(View view) {

        }

        @Override
        public void onLeftBtnEvent(View v) {
            // The back button on the left leaves the screen through exitAct.
            exitAct();
        }

        @Override
        public void onRightTxVEvent(View v) {

        }
    };
}
