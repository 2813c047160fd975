/*
 * Shows a full-screen page over the lock screen that steps through the cached vehicle list, one
 * LockFragment per entry, and closes when the user finishes the slide gesture. setUpContentView
 * loads the bean that LockFragment writes to ACache under "parkingAndBikeBean" and opens at the
 * page given by the "item" extra; it finishes early if the bean cannot be read. A fragment calls
 * setGetDataFromNet after a lock change, and onDestroy uses that flag to choose the EventBus tag
 * that carries the final page index.
 */
package com.us150804.youlife;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.adapter.LockPagerAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.entity.ParkingAndBikeBean;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.views.UpSlideView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LockScreenActivity extends USBaseActivity
    implements UpSlideView.OnSildingFinishListener {
  private UpSlideView lock_view;
  public ViewPager vp_lock;
  private List<Fragment> fragmentList;
  private LockPagerAdapter lockPagerAdapter;
  /**
   * Set to true by a LockFragment after a successful lock or unlock, and read in onDestroy.
   */
  private boolean isGetDataFromNet = false;
  private ParkingAndBikeBean parkingAndBikeBean;

  @Override protected void onCreate(Bundle savedInstanceState) {
    getWindow().addFlags(
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD // 解除非安全锁屏
            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED); // 可以让你的activity完全显示在lock_screen之上
    super.onCreate(savedInstanceState);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return 0;
  }

  @Override protected void setUpContentView(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_lock_screen);
    hideBottomUIMenu();
    Intent intent = getIntent();
    int item = intent.getIntExtra("item", 0);
    lock_view = (UpSlideView) findViewById(R.id.lock_view);
    lock_view.setClickable(false);
    lock_view.setLayout(this, R.layout.up_slide_view);
    // The pager lives inside the layout inflated into the slide view, so it is looked up through
    // lock_view rather than findViewById.
    vp_lock = (ViewPager) lock_view.getView(R.id.vp_lock);
    lock_view.setOnSildingFinishListener(this);
    // A failed read or an empty cache ends the activity before any page is built.
    try {
      parkingAndBikeBean =
          (ParkingAndBikeBean) ACache.get(this).getAsObject("parkingAndBikeBean");
    } catch (Exception e) {
      e.printStackTrace();
      finish();
      return;
    }
    if (parkingAndBikeBean == null) {
      finish();
      return;
    }
    fragmentList = new ArrayList<>();
    // Each fragment gets its own position and type 1, so every fragment casts this activity as
    // LockScreenActivity.
    for (int i = 0; i < parkingAndBikeBean.getList().size(); i++) {
      LockFragment lockFragment =
          LockFragment.newInstance(i, 1, parkingAndBikeBean);
      fragmentList.add(lockFragment);
    }
    lockPagerAdapter = new LockPagerAdapter(getSupportFragmentManager(), fragmentList);
    vp_lock.setAdapter(lockPagerAdapter);
    // Applied after setAdapter so that the requested page exists; the index defaults to 0 when the
    // extra is absent.
    vp_lock.setCurrentItem(item);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
  }


  public boolean isGetDataFromNet() {
    return isGetDataFromNet;
  }

  public void setGetDataFromNet(boolean getDataFromNet) {
    isGetDataFromNet = getDataFromNet;
  }

  /**
   * On KitKat and later, enters immersive mode: it hides the navigation and status bars, lays
   * content out behind them, and makes the navigation bar translucent.
   */
  protected void hideBottomUIMenu() {
    //隐藏虚拟按键，并且全屏
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
      View v = this.getWindow().getDecorView();
      v.setSystemUiVisibility(View.GONE);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      //for new api versions.
      View decorView = getWindow().getDecorView();
      int uiOptions =
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE;
      decorView.setSystemUiVisibility(uiOptions);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if(vp_lock != null){
      int currentItem = vp_lock.getCurrentItem();
      // refreshAdapter is posted when any fragment changed a lock state, and refreshCurrent
      // otherwise; both carry the page index shown at close.
      if (isGetDataFromNet){
        EventBus.getDefault().post(currentItem,"refreshAdapter");
      }else {
        EventBus.getDefault().post(currentItem,"refreshCurrent");
      }
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }
  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }


  /**
   * Called when the slide gesture completes; it closes the screen, which posts the event in
   * onDestroy.
   */
  @Override public void onSidingBack() {
    finish();
  }

}
