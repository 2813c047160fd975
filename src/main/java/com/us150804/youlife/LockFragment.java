/*
 * Shows one vehicle entry (car or bicycle) from a ParkingAndBikeBean list as a page in a host
 * ViewPager, and lets the user toggle that entry's lock state or step to the neighbouring pages.
 * onCreate reads the index, host type and bean from the arguments and builds both presenters with
 * this fragment as their view. onCreateView then binds the widgets and fills them, so the
 * arguments must be set before the view is created. Tapping the card sends a lock or unlock
 * request through the presenter that matches the entry type. viewGoNext applies a result by
 * flipping islock, writing the whole bean to ACache under "parkingAndBikeBean", and updating the
 * text, the icon and the sound.
 */
package com.us150804.youlife;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.entity.ParkingAndBikeBean;
import com.us150804.youlife.presenters.BicyclePresent;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.propertyservices.LockCarActivity;
import com.us150804.youlife.utils.ACache;
import com.us150804.youlife.views.TViewUpdate;

public class LockFragment extends Fragment implements TViewUpdate {

  private TextView tv_callPolice;
  private TextView tv_isLock;
  private ParkingAndBikeBean parkingAndBikeBean;
  private ImageView title_icon;
  private ImageView iv_left;
  private ImageView iv_right;
  private TextView tv_cityName;
  private TextView tv_carName;
  private TextView tv_card;
  /**
   * Index of this page's entry in the bean list; LockScreenActivity creates the fragment for
   * position i with currentItem i, so it is also this page's pager index.
   */
  int currentItem;
  /**
   * Host selector: 0 means the host is LockCarActivity and any other value means
   * LockScreenActivity; the casts and the arrow handlers depend on it matching the real host.
   */
  int type;
  /**
   * Bottom icons for the card text, built each time the view is filled and reused by viewGoNext
   * when the lock state flips.
   */
  private Drawable drawableOpen;
  private Drawable drawableClose;
  LockScreenActivity lockScreenActivity;
  LockCarActivity lockCarActivity;
  ParkingCarportPresenters carportPresenters;
  BicyclePresent bicyclePresent;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      currentItem = arguments.getInt("currentItem");
      type = arguments.getInt("type");
      parkingAndBikeBean = (ParkingAndBikeBean) arguments.getSerializable("bean");
    }
    // Both presenters are always created; the click handler later picks one by entry type, 1 for
    // car and 2 for bicycle.
    carportPresenters = new ParkingCarportPresenters(this, getActivity());
    bicyclePresent = new BicyclePresent(this, (USBaseActivity) getActivity());
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View inflate =
        inflater.inflate(R.layout.lock_viewpager_item, container, false);
    initView(inflate);
    // Fills the views from the bean read in onCreate; if no arguments were set, the bean is null
    // and this call throws a NullPointerException.
    initDataAndrListener(parkingAndBikeBean);
    return inflate;
  }

  public void initView(View view) {
    tv_callPolice = (TextView) view.findViewById(R.id.tv_callPolice);
    tv_isLock = (TextView) view.findViewById(R.id.tv_isLock);
    title_icon = (ImageView) view.findViewById(R.id.title_icon);
    iv_left = (ImageView) view.findViewById(R.id.iv_left);
    iv_right = (ImageView) view.findViewById(R.id.iv_right);
    tv_cityName = (TextView) view.findViewById(R.id.tv_cityName);
    tv_carName = (TextView) view.findViewById(R.id.tv_carName);
    tv_card = (TextView) view.findViewById(R.id.tv_card);
  }

  public void initDataAndrListener(final ParkingAndBikeBean parkingAndBikeBean) {
    // Type 1 shows the car logo and splits the card after its first character onto two lines, so a
    // card "A12345" shows "A" above "12345"; an empty card makes substring(1) throw.
    if (parkingAndBikeBean.getList().get(currentItem).getType() == 1) {
      title_icon.setImageResource(R.drawable.lock_logo);
      tv_cityName.setText(parkingAndBikeBean.getList().get(currentItem).getCommunityname());
      tv_carName.setText(parkingAndBikeBean.getList().get(currentItem).getCmmareaname());
      String substring1 = parkingAndBikeBean.getList().get(currentItem).getCard().substring(1);
      String substring2 =
          parkingAndBikeBean.getList().get(currentItem).getCard().substring(0, 1);
      tv_card.setText(substring2 + "\n" + substring1);
    } else {
      title_icon.setImageResource(R.drawable.lock_bick_logo);
      tv_cityName.setText(parkingAndBikeBean.getList().get(currentItem).getCommunityname());
      tv_carName.setText(parkingAndBikeBean.getList().get(currentItem).getCard());
      String substring =
          parkingAndBikeBean.getList().get(currentItem).getCard();
      tv_card.setText(substring.substring(substring.length() - 3,substring.length()));
    }

    // islock 0 means unlocked, and any other value is shown as locked.
    if (parkingAndBikeBean.getList().get(currentItem).getIslock() == 0) {
      tv_isLock.setText("未锁定");
    } else {
      tv_isLock.setText("已锁定");
    }
    // Only isalert 1 reveals the alarm text; every other value hides it.
    if (parkingAndBikeBean.getList().get(currentItem).getIsalert() == 1) {
      tv_callPolice.setVisibility(View.VISIBLE);
    } else {
      tv_callPolice.setVisibility(View.GONE);
    }
    // With a single entry the arrows are hidden, since both would lead back to the same page.
    if (parkingAndBikeBean.getList().size() == 1) {
      iv_left.setVisibility(View.GONE);
      iv_right.setVisibility(View.GONE);
    } else {
      iv_left.setVisibility(View.VISIBLE);
      iv_right.setVisibility(View.VISIBLE);
    }
    drawableOpen =
        getResources().getDrawable(R.drawable.locking_open);
    drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
    drawableClose =
        getResources().getDrawable(R.drawable.locking_icon);
    drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(),
        drawableClose.getMinimumHeight());
    // The bottom icon mirrors the lock state: the open icon while islock is 0, the closed icon
    // otherwise.
    if (parkingAndBikeBean.getList().get(currentItem).getIslock() == 0) {
      tv_card.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableOpen);
    } else {
      tv_card.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableClose);
    }
    // The host is cast once here; a host that does not match type fails at this line with a
    // ClassCastException.
    if (type == 0) {
      lockCarActivity = (LockCarActivity) getActivity();
    } else {
      lockScreenActivity = (LockScreenActivity) getActivity();
    }
    tv_card.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The request sent is the opposite of the current state: an unlocked entry gets lockCar
        // and a locked one gets lockCarNo, both keyed by parkingcarid. Types other than 1 and 2
        // send nothing. islock is read at tap time, so once viewGoNext flips it, the next tap
        // sends the reverse request.
        if (parkingAndBikeBean.getList().get(currentItem).getIslock() == 0) {
          if (parkingAndBikeBean.getList().get(currentItem).getType() == 1) {
            carportPresenters.lockCar(
                parkingAndBikeBean.getList().get(currentItem).getParkingcarid());
          } else if (parkingAndBikeBean.getList().get(currentItem).getType() == 2) {
            bicyclePresent.lockCar(parkingAndBikeBean.getList().get(currentItem).getParkingcarid());
          }
        } else {
          if (parkingAndBikeBean.getList().get(currentItem).getType() == 1) {
            carportPresenters.lockCarNo(
                parkingAndBikeBean.getList().get(currentItem).getParkingcarid());
          } else if (parkingAndBikeBean.getList().get(currentItem).getType() == 2) {
            bicyclePresent.lockCarNo(
                parkingAndBikeBean.getList().get(currentItem).getParkingcarid());
          }
        }
      }
    });
    // Moves the host pager one page back, wrapping from the first page to the last; with three
    // entries, page 0 goes to page 2. A LockCarActivity host also gets the same index through
    // myBind.setViewpagerCurrentItem.
    iv_left.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (currentItem > 0) {
          if (type == 0) {
            lockCarActivity.vp_lock.setCurrentItem(currentItem - 1);
            lockCarActivity.myBind.setViewpagerCurrentItem(currentItem - 1);
          } else {
            lockScreenActivity.vp_lock.setCurrentItem(currentItem - 1);
          }
        } else {
          if (type == 0) {
            lockCarActivity.vp_lock.setCurrentItem(parkingAndBikeBean.getList().size() - 1);
            lockCarActivity.myBind.setViewpagerCurrentItem(parkingAndBikeBean.getList().size() - 1);
          } else {
            lockScreenActivity.vp_lock.setCurrentItem(parkingAndBikeBean.getList().size() - 1);
          }
        }
      }
    });
    // Moves one page forward, wrapping from the last page to page 0; with three entries, page 1
    // goes to 2 and page 2 goes to 0.
    iv_right.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (currentItem >= 0 && currentItem <= parkingAndBikeBean.getList().size()) {
          if (currentItem == parkingAndBikeBean.getList().size() - 1) {
            if (type == 0) {
              lockCarActivity.vp_lock.setCurrentItem(0);
              lockCarActivity.myBind.setViewpagerCurrentItem(0);
            } else {
              lockScreenActivity.vp_lock.setCurrentItem(0);
            }
          } else {
            if (type == 0) {
              lockCarActivity.vp_lock.setCurrentItem(currentItem + 1);
              lockCarActivity.myBind.setViewpagerCurrentItem(currentItem + 1);
            } else {
              lockScreenActivity.vp_lock.setCurrentItem(currentItem + 1);
            }
          }
        }
      }
    });
  }

  /**
   * Builds the page for list position position, with type 0 for a LockCarActivity host and any
   * other value for LockScreenActivity; the bean is stored as a Serializable argument so it comes
   * back with the fragment's arguments.
   */
  public static LockFragment newInstance(int position, int type, ParkingAndBikeBean carList) {
    Bundle args = new Bundle();
    args.putInt("currentItem", position);
    args.putInt("type", type);
    args.putSerializable("bean", carList);
    LockFragment lockFragment = new LockFragment();
    lockFragment.setArguments(args);
    return lockFragment;
  }

  @Override public void viewToBack(Message msg) {

  }

  /**
   * what 1 reports a finished lock and what 2 a finished unlock. Each updates the in-memory entry
   * and rewrites the cached bean that LockScreenActivity reloads, then refreshes the label, toast
   * and icon and plays the sound. A LockScreenActivity host is also flagged with
   * setGetDataFromNet(true), so it posts refreshAdapter when destroyed. Other codes are ignored.
   */
  @Override public void viewGoNext(Message msg) {
    switch (msg.what) {
      case 1:
        if (type == 1) {
          lockScreenActivity.setGetDataFromNet(true);
          parkingAndBikeBean.getList().get(currentItem).setIslock(1);
          ACache.get(getActivity()).put("parkingAndBikeBean", parkingAndBikeBean);
        } else {
          parkingAndBikeBean.getList().get(currentItem).setIslock(1);
          ACache.get(getActivity()).put("parkingAndBikeBean", parkingAndBikeBean);
        }
        tv_isLock.setText("已锁定");
        ToastUtils.showShort("车已锁定");
        tv_card.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableClose);
        SoundManager.INSTANCE.playSoundLockOrUnLock(getActivity());
        break;
      case 2:
        if (type == 1) {
          lockScreenActivity.setGetDataFromNet(true);
          parkingAndBikeBean.getList().get(currentItem).setIslock(0);
          ACache.get(getActivity()).put("parkingAndBikeBean", parkingAndBikeBean);
        } else {
          parkingAndBikeBean.getList().get(currentItem).setIslock(0);
          ACache.get(getActivity()).put("parkingAndBikeBean", parkingAndBikeBean);
        }
        tv_isLock.setText("已解锁");
        ToastUtils.showShort("车已解锁");
        tv_card.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableOpen);
        SoundManager.INSTANCE.playSoundLockOrUnLock(getActivity());
        break;
    }
  }

  /**
   * The remaining view callbacks are left empty; only viewGoNext and setToastShow react.
   */
  @Override public void setViewShow(Message msg) {

  }

  @Override public void setViewOverALL(Message msg) {

  }

  @Override public void setViewHide(Message msg) {

  }

  @Override public void setViewDataChange(Message msg) {

  }

  @Override public void setViewContent(Message msg) {

  }

  @Override public void setToastShow(String msg) {
    ToastUtils.showShort(msg);
  }

  /**
   * Releases the SoundManager singleton each time a page is destroyed; viewGoNext plays its sounds
   * through the same instance.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    SoundManager.INSTANCE.release();
  }
}
