/*
 * Shows two child activities, Me_Dynamic and Me_User, as the two pages of a CustomPager, using
 * their window views as the pages. A LocalActivityManager starts both children under the ids
 * "dynamic" and "user". Taps on the tab headers change the page, and the page-change listener
 * recolours the headers using currIndex. Main-thread event-bus subscribers forward praise and
 * comment refreshes to the "dynamic" child. The resume-to-stop time span is passed to StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Me_MyAttention extends USBaseActivity implements TViewUpdate{
	
	/**
	 * Owns the child activities keyed "dynamic" and "user". It is created in setUpContentView and
	 * read by the subscribers and by onDestroy, so it must exist before any of them run.
	 */
	LocalActivityManager manager = null;
	private CustomPager mTabPager;
	private LinearLayout ll_dynamic,ll_user;
	private TextView t_dynamic,t_user;
	private ImageView Img_dynamic,Img_user;
	/**
	 * Index of the last selected page. It starts at 0 to match the pager's first page and tells
	 * onPageSelected which header to reset.
	 */
	private int currIndex = 0;
	private View view1,view2;
	ArrayList<View> views;
	public long beginTime;

	@Subscriber(mode = ThreadMode.MAIN,tag = "refreshPraise")
    public void refreshZanDynamic(EventTag eventtag){
        String itemID = eventtag.getStr_tag();
        int mpst = eventtag.getInt_tag();
        int selected = eventtag.getInt_tag1();
        Me_Dynamic dynamic = (Me_Dynamic) manager.getActivity("dynamic");
        if(dynamic!=null && dynamic instanceof Me_Dynamic){
            dynamic.zanDynamic(itemID,mpst,selected);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "refreshComment")
    public void refreshPingCollect(EventTag eventtag){
        String itemID = eventtag.getStr_tag();
        int selected = eventtag.getInt_tag();
        Me_Dynamic dynamic = (Me_Dynamic) manager.getActivity("dynamic");
        if(dynamic!=null && dynamic instanceof Me_Dynamic){
            dynamic.pingDynamic(itemID,selected);
        }
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
    	setContentView(R.layout.activity_me__my_attention);
    	
    	// dispatchCreate has to come before any startActivity call, and it hands the saved bundle
    	// to the manager.
    	manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);

        mTabPager = (CustomPager) findViewById(R.id.mainpager);
        mTabPager.setCanSlid(false);
        // With only two pages, an offscreen limit of 2 keeps both child views attached, so neither
        // page is torn down when the other one shows.
        mTabPager.setOffscreenPageLimit(2);
        mTabPager.setOnPageChangeListener(new MyOnPageChangeListener());
        
        // init starts the child activities through manager, so it has to run after the manager is
        // created above.
        init();
    }
    
    /**
     * Starts the activity under the given id, or returns the one already running under it, and
     * returns its window's decor view for use as a pager page.
     */
    private View getView(String id, Intent intent) {   

        return manager.startActivity(id, intent).getDecorView();

    }   
    
    /**
     * index is the page this header selects. setCurrentItem fires onPageSelected only when the
     * page actually changes.
     */
    private class MyOnClickListener implements View.OnClickListener{

        private int index = 0;
        public MyOnClickListener(int i) {
			
        	index = i;
			
		}

		@Override
		public void onClick(View v) {
        	
        	mTabPager.setCurrentItem(index);
        	
        	switch (index) {
			case 0:
				break;
				
			case 1:
				break;

			default:
				break;
			}
		}
    	
    }
    
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			
			int blue = Color.rgb(210, 30, 29);
			int grey = Color.rgb(89, 83, 83);
			
			switch (arg0) {
			case 0:
				
				t_dynamic.setTextColor(blue);
				Img_dynamic.setVisibility(View.VISIBLE);
				
				// Only the previously selected header is reset. For example, moving from page 0 to
				// 1 colours the user header and greys the dynamic one, while reselecting the same
				// page greys nothing.
				if(currIndex == 1){
					
					t_user.setTextColor(grey);
					Img_user.setVisibility(View.GONE);
				}
				break;
				
			case 1:
				
				t_user.setTextColor(blue);
				Img_user.setVisibility(View.VISIBLE);
				
				if(currIndex == 0){
					
					t_dynamic.setTextColor(grey);
					Img_dynamic.setVisibility(View.GONE);
				}
				break;

			default:
				break;
			}
			
			// Stored so the next selection knows which header to grey.
			currIndex = arg0;
			
		}
    	
    }

    private FragmentManager fm;
    
    private FgmtNavTitle title;
    
    private void init(){
    	
    	fm = getSupportFragmentManager();
    	title = (FgmtNavTitle) fm.findFragmentById(R.id.top);
		title.setTitle("我的关注");
		title.setLeftBtnDisplay(View.VISIBLE);
		title.setLeftBtnContent("", R.drawable.back);
		title.setOnClikeEvent(once);
		
    	ll_dynamic = (LinearLayout) findViewById(R.id.ll_dynamic);
    	ll_user = (LinearLayout) findViewById(R.id.ll_user);
    	
    	t_dynamic = (TextView) findViewById(R.id.t_dynamic);
    	t_user = (TextView) findViewById(R.id.t_user);
    	
    	Img_dynamic = (ImageView) findViewById(R.id.Img_dynamic);
    	Img_user = (ImageView) findViewById(R.id.Img_user);
    	
    	t_dynamic.setOnClickListener(new MyOnClickListener(0));
    	t_user.setOnClickListener(new MyOnClickListener(1));
    	
    	ll_dynamic.setOnClickListener(new MyOnClickListener(0));
    	ll_user.setOnClickListener(new MyOnClickListener(1));
    	
    	// These ids must match the lookups in the subscribers and in onDestroy.
    	Intent i_dynamic = new Intent(getBaseContext(), Me_Dynamic.class);
    	Intent i_user = new Intent(getBaseContext(), Me_User.class);
        view1 = getView("dynamic", i_dynamic);
        view2 = getView("user", i_user);
        
        // List order fixes the page indices: 0 is dynamic and 1 is user. This matches the
        // click-listener indices and the onPageSelected cases.
        views = new ArrayList<View>();
    	views.add(view1);
    	views.add(view2);
    	
    	// The adapter is set last because getCount reads views, which is only filled just above.
    	mTabPager.setAdapter(mPagerAdapter);
    }
    
	//重写适配器
	PagerAdapter mPagerAdapter = new PagerAdapter() {
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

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
	};

    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent(){

		@Override
		public void onLeftBtnEvent(View v) {

			// The back button leaves through exitAct, and the right-side handlers do nothing.
			exitAct();
		}

		@Override
		public void onRightBtnEvent(View v) {



		}

		@Override
		public void onRightTxVEvent(View v) {



		}

	};
	
    @Override
    public void setToastShow(String info) {

        ToastUtils.showShort(info);
    }
    
    @Override
    protected void onDestroy() {

        super.onDestroy();

        // clearDynamic runs on the child while it is still alive, before dispatchDestroy tears the
        // children down.
        Me_Dynamic dynamic = (Me_Dynamic) manager.getActivity("dynamic");

        if(dynamic != null && dynamic instanceof Me_Dynamic){
        	
        	dynamic.clearDynamic();
        }

        Me_User user = (Me_User) manager.getActivity("user");

        // isFinishing tells the manager whether the children are being finished along with this
        // activity.
        manager.dispatchDestroy(isFinishing());
	}
    
    @Override
	protected void onResume() {
		super.onResume();
		
		long endTime = System.currentTimeMillis();
		// Reset on every resume, so the span logged at stop covers only the latest visible
		// stretch.
		beginTime = System.currentTimeMillis();
	}
    
	@Override
	protected void onStop() {
		super.onStop();
		long endTime = System.currentTimeMillis();
		// Records the span from the last resume to this stop, with an empty final argument.
		StatUtil.getInstance().SaveInfo(this, "wodeguanzhu", beginTime, endTime, "");
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return 0;
	}

	@Override
	public void setViewDataChange(Message msg) {
		
	}

	@Override
	public void setViewHide(Message msg) {
		
	}

	@Override
	public void setViewShow(Message msg) {
		
	}

	@Override
	public void viewGoNext(Message msg) {
		
	}

	@Override
	public void viewToBack(Message msg) {
		
	}

	@Override
	public void setViewContent(Message msg) {
		
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		
	}

	@Override
	public Context getContext() {
		return null;
	}
}
