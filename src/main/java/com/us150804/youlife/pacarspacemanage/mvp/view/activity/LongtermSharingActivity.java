/*
 * A screen for renting out one parking space long-term. The address and parking space ID arrive as
 * routing extras. The user enters a tenant phone and name, either typed or filled from the system
 * contacts, picks an end date, and types a whole-number rent. checkContent then passes these, with
 * a start date fixed to today, to the presenter's rentParkingSpace. Each click on the contact
 * icon, the end date or the post button goes through onClickAdvice, which may drop the click
 * depending on a tag on the view. rentParkingSpaceSuccess reports RESULT_OK to the caller and
 * closes the screen.
 */
package com.us150804.youlife.pacarspacemanage.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ContactUtils;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.pacarspacemanage.di.component.DaggerLongtermSharingComponent;
import com.us150804.youlife.pacarspacemanage.di.module.LongtermSharingModule;
import com.us150804.youlife.pacarspacemanage.mvp.contract.LongtermSharingContract;
import com.us150804.youlife.pacarspacemanage.mvp.presenter.LongtermSharingPresenter;
import com.us150804.youlife.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

@Route(path = "/pacarspacemanage/postLongtermSharing")
public class LongtermSharingActivity extends USBaseActivity<LongtermSharingPresenter>
    implements LongtermSharingContract.View, View.OnClickListener {

  @BindView(R.id.tvLongtermSharingAddress)
  TextView tvLongtermSharingAddress;
  @BindView(R.id.etLongtermSharingPhone)
  EditText etLongtermSharingPhone;
  @BindView(R.id.ivLongtermSharingContect)
  ImageView ivLongtermSharingContect;
  @BindView(R.id.etLongtermSharingName)
  EditText etLongtermSharingName;
  @BindView(R.id.tvLongtermSharingStartDate)
  TextView tvLongtermSharingStartDate;
  @BindView(R.id.tvLongtermSharingEndDate)
  TextView tvLongtermSharingEndDate;
  @BindView(R.id.etLongtermSharingRent)
  EditText etLongtermSharingRent;
  @BindView(R.id.tvLongtermSharingPost)
  TextView tvLongtermSharingPost;

  /**
   * Set from the Intent extra "address" by the Autowired injector, then shown unchanged in the
   * address view.
   */
  @Autowired
  String address;
  /**
   * Set from the Intent extra "parkingSpaceId" and sent to the presenter unchanged on submit.
   */
  @Autowired
  String parkingSpaceId;

  /**
   * Created once in initViewData. Its year is the lower bound of the date picker's year range.
   */
  private Calendar calendar;
  /**
   * The picker's initial selection. selectData rewrites these from the date text before each
   * opening. month is kept 1-based and converted to 0-based only when it is passed to the picker.
   */
  private int year = 2019;
  private int month = 1;
  private int day = 1;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component around a module that holds this view and injects the presenter into
    // this activity.
    DaggerLongtermSharingComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .longtermSharingModule(new LongtermSharingModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_longterm_sharing;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setTitle("共享授权");
    initViewData();
    initListener();
  }

  private void initViewData() {
    // Captured once, so the picker's year range stays anchored to the year the screen opened.
    calendar = Calendar.getInstance();

    tvLongtermSharingAddress.setText(address);
    // The start date is today in yyyy-MM-dd. selectData splits this text on "-" and
    // isDateOneBigger parses it with the same pattern, so the three must stay in step.
    tvLongtermSharingStartDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
  }

  private void initListener() {
    // The start date view gets no listener, so the start date always remains today.
    ivLongtermSharingContect.setOnClickListener(this);
    tvLongtermSharingEndDate.setOnClickListener(this);
    tvLongtermSharingPost.setOnClickListener(this);
  }

  // AspectJ join point for onClick, intercepted by AspectT
  private static JoinPoint.StaticPart joinPointStatic = null;

  static {
    // Runs once at class load, so every onClick reuses one static join point description.
    preClinit();
  }

  /**
   * Describes onClick(View v) as a method-execution join point. onClick pairs this static part
   * with each click's target and argument.
   */
  private static void preClinit() {
    Factory factory = new Factory("LongtermSharingActivity.java", LongtermSharingActivity.class);
    joinPointStatic = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.us150804.youlife.pacarspacemanage.mvp.view.activity.LongtermSharingActivity", "android.view.View",
            "v", "", "void"), 123);
  }

  private static final void onClickBody(LongtermSharingActivity longtermSharingActivity, View v, JoinPoint thisJoinPoint) {
    // Dispatches on the clicked view's ID. Any other ID does nothing.
    switch (v.getId()) {
      case R.id.ivLongtermSharingContect:
        longtermSharingActivity.jmp2SystemContact();
        break;
      case R.id.tvLongtermSharingEndDate:
        longtermSharingActivity.selectData(false);
        break;
      case R.id.tvLongtermSharingPost:
        longtermSharingActivity.checkContent();
        break;
    }
  }

  /**
   * Reads the R.id.tag_for_aspect tag from the clicked view, which is also the join point's first
   * argument. With no tag, or an empty one, the click runs. With a non-empty tag, the click runs
   * only when verifyJumpRight returns false; when it returns true the click is dropped.
   */
  private static final void onClickAdvice(LongtermSharingActivity longtermSharingActivity, View view, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
    Timber.e("Aspect-onClick %s", "拦截 onClick");
    String jumpRight = ((View) proceedingJoinPoint.getArgs()[0]).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) proceedingJoinPoint.getArgs()[0]).getTag(R.id.tag_for_aspect));
    if (TextUtils.isEmpty(jumpRight)) {
      onClickBody(longtermSharingActivity, view, proceedingJoinPoint);
    } else if (!JumpRightManager.INSTANCE.verifyJumpRight(((View) proceedingJoinPoint.getArgs()[0]).getContext(), jumpRight)) {
      onClickBody(longtermSharingActivity, view, proceedingJoinPoint);
    }
  }

  @Override
  public void onClick(final View view) {
    // Every click goes through the advice, never straight to onClickBody.
    JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
    onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private void jmp2SystemContact() {
    // Request code 1 is the value onActivityResult checks to recognize the contact pick.
    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    startActivityForResult(intent, 1);
  }

  /**
   * 弹出日历
   * @param isStartTime 是否为起始时间
   */
  private void selectData(final boolean isStartTime) {
    String date;
    // Fixes the year range at the calendar's year through 99 years later.
    int currentY = calendar.get(Calendar.YEAR);
    if (isStartTime) {
      date = tvLongtermSharingStartDate.getText().toString();
    } else {
      date = tvLongtermSharingEndDate.getText().toString();
    }
    // With no end date chosen yet, the picker opens one day after the start date. For example, a
    // start text with month part 5 and day part 10 gives month 5 and day 11, and month index 4
    // goes to the picker.
    if (TextUtils.isEmpty(date) || date.equals("请选择出租结束日期")) {
      try {
        // A negative split limit keeps trailing empty parts. If parsing fails partway, the fields
        // already parsed keep their new values and the rest keep their previous ones.
        String[] nowDate = tvLongtermSharingStartDate.getText().toString().split("-", -2);
        year = Integer.parseInt(nowDate[0]);
        month = Integer.parseInt(nowDate[1]);
        day = Integer.parseInt(nowDate[2])+ 1;
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      //若已经设置过  设置上一次保存的值
      try {
        // Reopens the picker at the previously chosen end date, read back from the view text.
        String[] oldTime = date.split("-", -2);
        year = Integer.parseInt(oldTime[0]);
        month = Integer.parseInt(oldTime[1]);
        day = Integer.parseInt(oldTime[2]);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    UIPickerView pickerView = new UIPickerView(this);
    // The picker receives the 0-based month and the years from currentY to currentY + 99. It is
    // given the "结束日期" label even when isStartTime is true.
    pickerView.initTimePicker(currentY, currentY + 99, year, month - 1,day, "结束日期", new boolean[]{true, true, true, false, false, false});
    pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
      @Override
      public void onSelectTimeListener(Date date) {
        // A null selection leaves the date text unchanged.
        if (date == null) {
          return;
        }
        if (isStartTime) {
          tvLongtermSharingStartDate.setText(DateUtil.getDate(date));
        } else {
          // This text is what checkContent submits and what the next selectData parses again.
          tvLongtermSharingEndDate.setText(DateUtil.getDate(date));
        }
      }
    });
  }

  /**
   * Runs its checks in a fixed order. The first one that fails shows a toast and returns, so the
   * presenter is called only when all of them pass. Start and end are sent as the displayed
   * yyyy-MM-dd strings.
   */
  private void checkContent() {
    String phone = etLongtermSharingPhone.getText().toString();
    String name = etLongtermSharingName.getText().toString();
    String start = tvLongtermSharingStartDate.getText().toString();
    String end = tvLongtermSharingEndDate.getText().toString();
    String rent = etLongtermSharingRent.getText().toString();
    if (!RegexUtils.isMobileSimple(phone)) {
      ToastUtils.showShort("手机号格式不正确");
      return;
    }
    
    if (name.length() < 2) {
      ToastUtils.showShort("姓名必须大于一个字");
      return;
    }
  
    // The placeholder text counts as no end date, the same test selectData uses.
    if (TextUtils.isEmpty(end) || end.equals("请选择出租结束日期")) {
      ToastUtils.showShort("请选择结束时间");
      return;
    }
  
    if (TextUtils.isEmpty(rent)) {
      ToastUtils.showShort("请输入共享租金");
      return;
    }
  
    // isDateOneBigger is true when the start is on or after the end, so a same-day end is
    // rejected. If either date fails to parse it returns false, and this check does not stop the
    // submit.
    if (isDateOneBigger(start, end)) {
      ToastUtils.showShort("结束日期必须大于开始日期");
      return;
    }
    int transactionAmount;
    try {
      // Only whole numbers in int range are accepted. For example, "12.5" or a value above
      // 2147483647 throws and shows the rent toast.
      transactionAmount = Integer.valueOf(rent);
    } catch (NumberFormatException e) {
      ToastUtils.showShort("请输入正确的共享租金");
      return;
    }
    mPresenter.rentParkingSpace(parkingSpaceId, name, phone, start, end, transactionAmount);
  }
  
  /**
   * Parses both strings as yyyy-MM-dd and returns true when the first instant is later than or
   * equal to the second. For example, two equal dates give true. A ParseException from either
   * string leaves the result false.
   */
  public boolean isDateOneBigger(String str1, String str2) {
    boolean isBigger = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    Date dt1;
    Date dt2 = null;
    try {
      dt1 = sdf.parse(str1);
      dt2 = sdf.parse(str2);
      if (dt1 != null) {
        isBigger = dt1.getTime() > dt2.getTime() || (dt1.getTime() == dt2.getTime());
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return isBigger;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only the contact pick with an OK result. A cancelled pick or any other request is
    // ignored.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      // When ContactUtils reports no permission, a dialog offers the settings page instead of
      // reading the contact.
      boolean permission = ContactUtils.getPermission(getApplicationContext(), data);
      if (permission) {
        HashMap<String, String> contactInfo = ContactUtils.getContactInfo(getApplicationContext(), data);
        if (contactInfo != null) {
          // Each of "name" and "mobile" is filled only if its key is present, so a contact without
          // a number keeps the typed phone.
          if (contactInfo.containsKey("name")) {
            etLongtermSharingName.setText(contactInfo.get("name"));
          }
          if (contactInfo.containsKey("mobile")) {
            String mobile = contactInfo.get("mobile");
            etLongtermSharingPhone.setText(mobile);
            // Puts the cursor after the filled number. An empty or null number gives position 0.
            int len = 0;
            if (!TextUtils.isEmpty(mobile)) {
              len = Objects.requireNonNull(mobile).length();
            }

            etLongtermSharingPhone.setSelection(len);
          }
        } else {
          ToastUtils.showShort("获取联系人信息失败");
        }
      } else {
        showPermissionDialog();
      }
    }
  }
  
  private void showPermissionDialog() {
    // The dialog's single action opens this app's system details settings, where the contacts
    // permission can be granted. The dialog has no separate cancel action.
    new QMUIDialog.MessageDialogBuilder(this)
        .setTitle("提示")
        .setMessage("需要读取联系人权限？")
        .setActionDivider(1, R.color.qmui_divider, 0, 0)
        .addAction(0, "立即前往", 0, new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
          }
        })
        .create(R.style.DialogTheme2).show();
  }

  @Override
  public void rentParkingSpaceSuccess() {
    // The result is set before finishing so the calling screen receives RESULT_OK.
    setResult(RESULT_OK);
    killMyself();
  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message throws before any toast is shown.
    Preconditions.checkNotNull(message);
    ToastUtils.showShort(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public Activity getActivity() {
    return this;
  }
  
}
