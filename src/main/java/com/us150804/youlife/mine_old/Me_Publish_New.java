/*
 * Shows the user's published goods on three pages, each the decor view of a child activity started
 * through a LocalActivityManager under the keys "selling", "sellout" and "others". Tab clicks
 * switch the non-swipeable pager, and the first visit to the sellout or others page triggers its
 * query once, guarded by isoutfirst and isothersfirst, which the handler also reads and sets.
 * Broadcasts reach onBaseReceive and are forwarded as handler messages, while EventBus events are
 * routed to the matching child by looking it up by key. setUpContentView must create and
 * dispatchCreate the manager before init starts the children, and onDestroy clears the children
 * before destroying them.
 */
package com.us150804.youlife.mine_old;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Me_Publish_New extends USBaseActivity implements com.us150804.youlife.views.TViewUpdate{

    private FragmentManager fm;
    private FgmtNavTitle title;

    /**
     * Used both as a broadcast action registered in setUpContentView and matched in onBaseReceive;
     * it leads to handler message 0.
     */
    public static final String shuaixin_xiajia="shuaxinxiajia";
    /**
     * EventBus tag posted with an empty string when handler message 1 runs, just before this
     * screen exits.
     */
    public static final String editShuaxinShouye="editShuaxinshouye";
    /**
     * Created in setUpContentView and set to null in onDestroy, so a broadcast handled after
     * destruction has no handler to send to.
     */
    public MyHandler handler;
    private CustomPager mTabPager;//用于滑动页面
    /**
     * Owns the three child activities; the keys passed to getView are the same keys later given to
     * getActivity, so they must stay in step.
     */
    LocalActivityManager manager=null;

    /**
     * Index of the page selected last; onPageSelected reads it to know which single tab to reset
     * before overwriting it.
     */
    private int currIndex=0;//当前页卡编号
    private View view1,view2,view3;
    private TextView t_selling,t_selling_out,t_others;
    private LinearLayout ll_selling,ll_selling_out,ll_others;
    private ImageView Img_selling,Img_sell_out,Img_others;

    /**
     * True until the sellout page has run its first outQuery, whether from a tab click or from
     * handler message 0.
     */
    private boolean isoutfirst=true;
    /**
     * True until the others page has run its first othersQuery; only the tab click for index 2
     * clears it.
     */
    private boolean isothersfirst=true;
    ArrayList<View> views;

    /**
     * Read from the "entry" extra; when true the screen opens on the sellout page instead of the
     * selling page.
     */
    public boolean entryFrom=false;

    /**
     * Static, with only a weak reference to the activity, so queued messages don't keep a finished
     * activity alive; once the reference is cleared, handleMessage does nothing.
     */
    public static class MyHandler extends Handler{
        WeakReference<Activity> mActivity;
        MyHandler(Activity activity){
            mActivity=new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Me_Publish_New dl = (Me_Publish_New)mActivity.get();
            if(dl !=null){
                switch (msg.what){
                    case 0:
                        // Message 0 moves to the sellout page and queries it only if no earlier
                        // visit already did; the flag is cleared before the query so a second
                        // message won't repeat it.
                        dl.mTabPager.setCurrentItem(1);
                        Publish_New_SellOut publish_new_sellOut = (Publish_New_SellOut) dl.manager.getActivity("sellout");
                        if(publish_new_sellOut !=null){
                            if (publish_new_sellOut instanceof Publish_New_SellOut){
                                if(dl.isoutfirst) {
                                    dl.isoutfirst=false;
                                    publish_new_sellOut.outQuery();
                                }
                            }
                        }
                        break;
                    // Message 1 notifies listeners of the editShuaxinShouye tag first and then
                    // leaves, so the post happens while this activity still exists.
                    case 1://编辑上加商品成功数据刷新
                        EventBus.getDefault().post("",editShuaxinShouye);
                        dl.exitAct();
                        break;

                }
            }
        }
    }
    @Subscriber(mode = ThreadMode.MAIN,tag = "refreshPraise")
    public void refreshZanPublish(EventTag tag){
        // The EventTag fields are read as goods id, praise count, target list (1 selling, 2
        // sellout, 3 others) and row position; any other list value is ignored.
        String goodid=tag.getStr_tag();
        int pariseNum=tag.getInt_tag();
        int isPraise =tag.getInt_flag();
        int position=tag.getInt_tag1();
        if(isPraise==1){
            //点赞后的数据刷新
            Publish_New_Selling publish_new_selling= (Publish_New_Selling) manager.getActivity("selling");
            if(publish_new_selling !=null){
                if (publish_new_selling instanceof Publish_New_Selling){
                    publish_new_selling.zanAddSelling(goodid, pariseNum,position);
                }
            }
        }else if(isPraise==2){
            //点赞后的数据刷新
            Publish_New_SellOut publish_new_sellOut= (Publish_New_SellOut) manager.getActivity("sellout");
            if(publish_new_sellOut !=null){
                if (publish_new_sellOut instanceof Publish_New_SellOut){
                    publish_new_sellOut.zanAddSellOut(goodid, pariseNum,position);
                }
            }
        }else if(isPraise==3){
            //点赞后的数据刷新
            Publish_New_Others publish_new_others=(Publish_New_Others)manager.getActivity("others");
            if(publish_new_others !=null){
                if (publish_new_others instanceof Publish_New_Others){
                    publish_new_others.zanAddOthers(goodid, pariseNum,position);
                }
            }
        }
    }


    @Subscriber(mode = ThreadMode.MAIN,tag = "detaildelrefresh")
    public void refreshPublic(EventTag tag){
        String goodid=tag.getStr_tag();
        // The status picks which list drops the goods id: 1 selling, 2 sellout, 3 others; other
        // values change nothing.
        int statusCode =tag.getInt_tag();
        if(statusCode==1){//在售中
            //查看大图删除后数据列表刷新
            Publish_New_Selling publish_new_selling= (Publish_New_Selling) manager.getActivity("selling");
            if(publish_new_selling !=null){
                if (publish_new_selling instanceof Publish_New_Selling){
                    publish_new_selling.refreshSelling(goodid);
                }
            }
        }else if(statusCode==2){//已下架

            //查看大图删除后数据列表刷新
            Publish_New_SellOut publish_new_sellOut= (Publish_New_SellOut) manager.getActivity("sellout");
            if(publish_new_sellOut !=null){
                if (publish_new_sellOut instanceof Publish_New_SellOut){
                    publish_new_sellOut.refreshSellOut(goodid);
                }
            }
        }else if(statusCode==3){//其他状态

            //查看大图删除后数据列表刷新
            Publish_New_Others publish_new_others=(Publish_New_Others)manager.getActivity("others");
            if(publish_new_others !=null){
                if (publish_new_others instanceof Publish_New_Others){
                    publish_new_others.refreshOthers(goodid);
                }
            }
        }
    }
    //重写父方法，发布的商品下架后广播刷新
    @Override
    public void onBaseReceive(Intent mintent){
        super.onBaseReceive(mintent);
        // Both actions are only turned into handler messages here, so the page switch or exit runs
        // later on the handler's thread rather than inside the receive call.
        if (mintent.getAction().equals(shuaixin_xiajia)){
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }else if (mintent.getAction().equals("refreshedit")){
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }
    //在售下架刷新
    @Subscriber(mode = ThreadMode.MAIN,tag = "shuaxinxiajia_sellingxiajia")
    public void xiaJia(EventTag tag){
        // Unlike the first-visit path, this re-runs outQuery every time and leaves isoutfirst
        // untouched.
        Publish_New_SellOut publish_new_sellOut= (Publish_New_SellOut) manager.getActivity("sellout");
        if(publish_new_sellOut !=null){
            if (publish_new_sellOut instanceof Publish_New_SellOut){
                publish_new_sellOut.outQuery();
            }
        }

    }
    /*
    *邻里监督成功退出方法，用于结束当前广场所有活动
    * */
    @Subscriber(mode = ThreadMode.MAIN,tag = "exitneighpublishPost")
    public void tuChu(String s){
        exitAct();
    }
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__publish__new);
        // The true flag puts the manager in single mode, where only one child activity is kept
        // resumed at a time.
        manager = new LocalActivityManager(this, true);
        // Must come before init, because init starts the child activities through this manager.
        manager.dispatchCreate(savedInstanceState);
        mTabPager = (CustomPager) findViewById(R.id.mainpager);
        // Swiping is turned off, so pages change only through tab clicks or setCurrentItem calls.
        mTabPager.setCanSlid(false);
        // A limit of 3 covers all three pages, so none are detached when moving between tabs.
        mTabPager.setOffscreenPageLimit(3);
        mTabPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mTabPager.setCurrentItem(0);
        handler = new MyHandler(this);
        init();
        registerReceiver(new String[]{shuaixin_xiajia,"refreshedit"});
        // The message is queued rather than handled inline, so the switch to page 1 runs after
        // this setup method has returned and the adapter is in place.
        entryFrom=getIntent().getBooleanExtra("entry",false);
        if(entryFrom){
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    /**
     * 初始化头标
     */
    private void init() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.Me_Publish_New_Title);
        title.setTitle("我的发布");
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        // The left button ends the screen through the once listener.
        title.setOnClikeEvent(once);

        ll_selling=(LinearLayout)findViewById(R.id.ll_selling);
        ll_selling_out=(LinearLayout)findViewById(R.id.ll_selling_out);
        ll_others=(LinearLayout)findViewById(R.id.ll_others);
        t_selling=(TextView)findViewById(R.id.t_selling);
        t_selling_out=(TextView)findViewById(R.id.t_selling_out);
        t_others=(TextView)findViewById(R.id.t_others);
        Img_selling=(ImageView)findViewById(R.id.Img_selling);
        Img_sell_out=(ImageView)findViewById(R.id.Img_sell_out);
        Img_others=(ImageView)findViewById(R.id.Img_others);

        // Each tab has the same index on both its text and its surrounding layout, so tapping
        // either switches to that page.
        t_selling.setOnClickListener(new MyOnClickListener(0));
        t_selling_out.setOnClickListener(new MyOnClickListener(1));
        t_others.setOnClickListener(new MyOnClickListener(2));

        ll_selling.setOnClickListener(new MyOnClickListener(0));
        ll_selling_out.setOnClickListener(new MyOnClickListener(1));
        ll_others.setOnClickListener(new MyOnClickListener(2));

        Intent intent_selling=new Intent(getBaseContext(), Publish_New_Selling.class);
        Intent intent_sellout=new Intent(getBaseContext(), Publish_New_SellOut.class);
        Intent intent_others=new Intent(getBaseContext(), Publish_New_Others.class);

        // Starting each child here creates all three activities up front; their decor views become
        // the pager pages in order 0, 1, 2.
        view1=getView("selling",intent_selling);
        view2=getView("sellout",intent_sellout);
        view3=getView("others",intent_others);

        views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);
        views.add(view3);

        mTabPager.setAdapter(mPagerAdapter);
    }

    /**
     * 页卡切换监听
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int arg0) {
            // one colours the newly selected tab and two the tab being left; the underline image
            // is shown or hidden to match.
            int one = Color.rgb(210,30,29);
            int two = Color.rgb(89,83, 83);
            switch (arg0) {
                case 0:
                    t_selling.setTextColor(one);
                    Img_selling.setVisibility(View.VISIBLE);
                    // Only the previously selected tab is reset. Example: currIndex 0 and page 2
                    // selected gives others highlighted and selling reset, then currIndex becomes
                    // 2.
                    if (currIndex == 1) {
                        t_selling_out.setTextColor(two);
                        Img_sell_out.setVisibility(View.GONE);
                    } else if (currIndex == 2) {
                        t_others.setTextColor(two);
                        Img_others.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    t_selling_out.setTextColor(one);
                    Img_sell_out.setVisibility(View.VISIBLE);
                    if (currIndex == 0) {
                        t_selling.setTextColor(two);
                        Img_selling.setVisibility(View.GONE);
                    } else if (currIndex == 2) {
                        t_others.setTextColor(two);
                        Img_others.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    t_others.setTextColor(one);
                    Img_others.setVisibility(View.VISIBLE);
                    if (currIndex == 0) {
                        t_selling.setTextColor(two);
                        Img_selling.setVisibility(View.GONE);
                    } else if (currIndex == 1) {
                        t_selling_out.setTextColor(two);
                        Img_sell_out.setVisibility(View.GONE);
                    }
                    break;
            }
            currIndex = arg0;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * 头标点击监听
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        /**
         * 实现onclick
         *
         * @param v View对象
         */
        @Override
        public void onClick(View v) {
            // The page is switched first; the lookup after it only adds the one-time first query
            // for the sellout and others pages.
            mTabPager.setCurrentItem(index);
            switch (index) {
                case 0:
                    // The selling page gets no extra query on click.
                    Publish_New_Selling publish_new_selling= (Publish_New_Selling) manager.getActivity("selling");
                    if(publish_new_selling !=null){
                        if (publish_new_selling instanceof Publish_New_Selling){
                        }
                    }
                    break;
                case 1:
                    Publish_New_SellOut publish_new_sellOut= (Publish_New_SellOut) manager.getActivity("sellout");
                    if(publish_new_sellOut !=null){
                        if (publish_new_sellOut instanceof Publish_New_SellOut){
                            if(isoutfirst){
                                publish_new_sellOut.outQuery();
                                isoutfirst=false;
                            }
                        }
                    }
                    break;
                case 2:
                    Publish_New_Others publish_new_others=(Publish_New_Others)manager.getActivity("others");
                    if(publish_new_others !=null){
                        if (publish_new_others instanceof Publish_New_Others){
                            if(isothersfirst){
                                publish_new_others.othersQuery();
                                isothersfirst=false;
                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 导航监听
     */
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {

        @Override
        public void onLeftBtnEvent(View v) {
            exitAct();
        }

        @Override
        public void onRightBtnEvent(View v) {
        }

        @Override
        public void onRightTxVEvent(View v) {

        }

    };

    /**
     * 定义适配器
     */
    PagerAdapter mPagerAdapter =new PagerAdapter() {

        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0==arg1;
        }

        @Override
        public int getCount() {
            // Always 3 here, since init adds exactly three views before setting the adapter.
            return views.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object){
            ((ViewPager) container).removeView(views.get(position));

        }

        @Override
        public Object instantiateItem(View container, int position){
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

    };

    /**
     * 将id获取的view添加到集合里面
     *
     * @param id id
     * @param intent Intent
     * @return View
     */
    private View getView(String id, Intent intent) {
        // Starts (or reuses) the child activity under id and returns its window's decor view for
        // use as a pager page.
        return manager.startActivity(id, intent).getDecorView();
    }

    /**
     * 设置toas提示
     *
     * @param msg msg
     */
    @Override
    public void setToastShow(String msg) {
        // Shows msg as a short toast.
        ToastUtils.showShort(msg);
    }

    /**
     * These overrides are empty or return 0 or null; this screen does its layout and wiring in
     * setUpContentView and init instead.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    /**
     * 销毁时调用
     */
    @Override
    protected void onDestroy() {
        LogUtils.i("onDestroy");
        // Each child list is told to clear its data, the child activities are destroyed, then the
        // page references are dropped.
        super.onDestroy();
        // Each lookup may return null if the child is gone, so every clear call is guarded.
        Publish_New_Selling publish_new_selling= (Publish_New_Selling) manager.getActivity("selling");
        if(publish_new_selling !=null){
            if (publish_new_selling instanceof Publish_New_Selling){
                publish_new_selling.clearSelling();
            }
        }
        Publish_New_SellOut publish_new_sellOut= (Publish_New_SellOut) manager.getActivity("sellout");
        if(publish_new_sellOut !=null){
            if (publish_new_sellOut instanceof Publish_New_SellOut){
                publish_new_sellOut.clearSellOut();
            }
        }
        Publish_New_Others publish_new_others=(Publish_New_Others)manager.getActivity("others");
        if(publish_new_others !=null){
            if (publish_new_others instanceof Publish_New_Others){
                publish_new_others.clearOthers();
            }
        }
        // Passing isFinishing() tells the manager whether the children are being destroyed for
        // good.
        manager.dispatchDestroy(isFinishing());

        if(views !=null){
            views.clear();
            views=null;
        }
        if(view1 !=null){
            view1=null;
        }
        if(view2 !=null){
            view2=null;
        }
        if(view3 !=null){
            view3=null;
        }
        if (mPagerAdapter !=null){
            mPagerAdapter=null;
        }
        if (handler !=null){
            // Removing all queued messages stops a pending message 0 or 1 from acting on the
            // destroyed screen.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }
    public long beginTime;
    @Override
    protected void onResume() {
        super.onResume();
        //我的发布页面埋点
        long resumetime= System.currentTimeMillis();
        // Start of the visible span; onStop uses it as the begin time for the statistics record.
        beginTime=System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //我的发布页面埋点
        long stopTime=System.currentTimeMillis();
        // Saves one span per resume/stop cycle under "wodefabu"; for example, a resume at 1000 ms
        // and a stop at 6000 ms records the span from 1000 to 6000.
        StatUtil.getInstance().SaveInfo(Me_Publish_New.this,"wodefabu",beginTime,stopTime,"");
    }
}
