/*
 * Shows a two-tab screen whose tabs swap between a "sent" fragment and a "received" fragment
 * inside fl_content. setUpContentView runs initTitle, initview, initData and initListener in that
 * order: the listeners use the views found by initview and the fragments created by initData. Only
 * one fragment sits in fl_content at a time. A tab click recolors both labels, shows its own
 * underline, hides the other and replaces the container's fragment. The time between onResume and
 * onStop is reported through StatUtil under "fangke".
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;

/**
 * 功能：“共享通行、我的访客、我的通行”界面
 */
public class MyVisitorActivity extends USBaseActivity{
    /**
     * Both fragments are created once in initData and reused by every tab click, so switching tabs
     * puts the same instance back rather than a new one.
     */
    MeSendFragment meSendFragment;
    MeReceivedFragment meReceivedFragment;
    private FragmentManager fm;
	private FgmtNavTitle fgmtNavTile;
    private LinearLayout ll_me_send, ll_me_received;
    private FrameLayout fl_content;
    TextView tv_mesend, tv_mereceived;
    View v_line_send, v_line_mereceived;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_visitor);
        // initTitle must run after setContentView because it finds the nav title fragment declared
        // in the layout under R.id.top.
        initTitle();
        initview();
        initData();
        initListener();
    }

    /**
     * Only the sent fragment is attached at startup, so that tab shows first; the received
     * fragment exists but is not attached until its tab is clicked.
     */
    private void initData() {
        meSendFragment = new MeSendFragment();
        meReceivedFragment = new MeReceivedFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content, meSendFragment, "");
        fragmentTransaction.commit();
    }
    private void initListener() {
        // Each handler shows its own label in red_title with its underline VISIBLE, sets the other
        // label to text_brown with its underline GONE, then swaps its fragment into fl_content.
        ll_me_received.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tv_mereceived.setTextColor(getResources().getColor(R.color.red_title));
                v_line_mereceived.setVisibility(View.VISIBLE);
                tv_mesend.setTextColor(getResources().getColor(R.color.text_brown));
                v_line_send.setVisibility(View.GONE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment is in fl_content before adding this one; no
                // back stack entry is added, so Back leaves the screen instead of returning to the
                // other tab.
                fragmentTransaction.replace(R.id.fl_content,meReceivedFragment,"");
                fragmentTransaction.commit();
            }
        });

        ll_me_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tv_mesend.setTextColor(getResources().getColor(R.color.red_title));
                v_line_send.setVisibility(View.VISIBLE);
                tv_mereceived.setTextColor(getResources().getColor(R.color.text_brown));
                v_line_mereceived.setVisibility(View.GONE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fl_content,meSendFragment,"");
                fragmentTransaction.commit();
            }
        });
    }

    private void initTitle() {
        fm =  getSupportFragmentManager();
		// The cast requires the fragment at R.id.top to be a FgmtNavTitle.
		fgmtNavTile = (FgmtNavTitle) fm.findFragmentById(R.id.top);
		fgmtNavTile.setTitle("共享通行");
		fgmtNavTile.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
			@Override
			public void onRightTxVEvent(View view) {
			}

			@Override
			public void onRightBtnEvent(View view) {
			}

			@Override
			public void onLeftBtnEvent(View view) {
				// Only the left nav button acts; the right button and right text handlers are
				// empty.
				exitAct();
			}
		});
    }

    private void initview() {
        ll_me_send = (LinearLayout) findViewById(R.id.ll_me_send);
        ll_me_received = (LinearLayout) findViewById(R.id.ll_me_received);
        v_line_send = findViewById(R.id.v_line_send);
        v_line_mereceived = findViewById(R.id.v_line_mereceived);
        tv_mesend = (TextView) findViewById(R.id.tv_mesend);
        tv_mereceived = (TextView) findViewById(R.id.tv_mereceived);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Marks when the screen became visible; onStop pairs it with the stop time.
		beginTime =System.currentTimeMillis();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public long beginTime;
    @Override
	protected void onStop() {
		super.onStop();
		long endTime = System.currentTimeMillis();
		// Reports one interval per resume/stop pair, e.g. resumed at 1000 ms and stopped at 6000
		// ms sends beginTime 1000 and endTime 6000.
		StatUtil.getInstance().SaveInfo(this, "fangke", beginTime, endTime, "");
	}

    /**
     * Base-class hooks left empty here; all setup happens in setUpContentView, and initView
     * returns 0.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
