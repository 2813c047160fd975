/*
 * Connects a MineMainFragment to the views of its inflated layout and later releases them. The
 * constructor looks up twenty-two views by id in the given root view, checks each one's class and
 * stores it in the matching fragment field. unbind clears every one of those fields and the link
 * to the fragment. No listeners are attached here, so unbind has nothing else to undo. The binding
 * must be built after the layout exists, and unbind may be called at most once.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MineMainFragment target;

  /**
   * Must run on the main thread, with source being the root of the fragment's layout. A missing id
   * or a view of another class makes findRequiredViewAsType throw, and the quoted field text names
   * the culprit in that error.
   */
  @UiThread
  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    target.notLogin = Utils.findRequiredViewAsType(source, R.id.notLogin, "field 'notLogin'", RelativeLayout.class);
    target.loginIn = Utils.findRequiredViewAsType(source, R.id.loginIn, "field 'loginIn'", RelativeLayout.class);
    target.tvMineMainPhone = Utils.findRequiredViewAsType(source, R.id.tvMineMainPhone, "field 'tvMineMainPhone'", TextView.class);
    target.llMineMainSign = Utils.findRequiredViewAsType(source, R.id.llMineMainSign, "field 'llMineMainSign'", LinearLayout.class);
    target.ivMineMainSign = Utils.findRequiredViewAsType(source, R.id.ivMineMainSign, "field 'ivMineMainSign'", ImageView.class);
    target.tvMineMainSign = Utils.findRequiredViewAsType(source, R.id.tvMineMainSign, "field 'tvMineMainSign'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.rvMineSet = Utils.findRequiredViewAsType(source, R.id.rvMineSet, "field 'rvMineSet'", RelativeLayout.class);
    target.rvMineLogin = Utils.findRequiredViewAsType(source, R.id.rvMineLogin, "field 'rvMineLogin'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it. Reading target into a local and nulling the field
   * before clearing the views means a second call hits the null check and throws instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to its old view tree after
    // those views are destroyed.
    target.notLogin = null;
    target.loginIn = null;
    target.tvMineMainPhone = null;
    target.llMineMainSign = null;
    target.ivMineMainSign = null;
    target.tvMineMainSign = null;
    target.llMoney = null;
    target.llBalance = null;
    target.tvMoney = null;
    target.tvBalance = null;
    target.tvHouse = null;
    target.tvCar = null;
    target.tvCard = null;
    target.tvOrder = null;
    target.tvHelp = null;
    target.tvSet = null;
    target.tvAbout = null;
    target.tvTest = null;
    target.tvName = null;
    target.ivHead = null;
    target.rvMineSet = null;
    target.rvMineLogin = null;
  }
}
