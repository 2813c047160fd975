/*
 * Screen for adding a person who shares a house. It collects a name, a phone number, a role
 * (family or tenant), a tenancy date range for tenants and an optional room number from 1 to 100,
 * then passes them to the presenter. The launch extras decide the starting role in initData and
 * whether the role picker may change it; shareType and the visibility of the date row always
 * change together. The title bar's right button asks for contacts permission and opens the system
 * contact picker, and onActivityResult copies the chosen contact's name and first phone number
 * into the form. When the presenter reports success, a toast is shown and the screen closes.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.mine.di.component.DaggerSharePeopleAddComponent;
import com.us150804.youlife.mine.di.module.SharePeopleAddModule;
import com.us150804.youlife.mine.mvp.contract.SharePeopleAddContract;
import com.us150804.youlife.mine.mvp.presenter.SharePeopleAddPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/mine/sharepeopleadd")
public class SharePeopleAddActivity extends USBaseActivity<SharePeopleAddPresenter>
    implements SharePeopleAddContract.View, View.OnClickListener {

    /**
     * Request code for the contact picker; onActivityResult matches it to run setContract.
     */
    private final int GET_CONTRACT = 1;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llIdentity)
    LinearLayout llIdentity;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llStartDate)
    LinearLayout llStartDate;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.llRoom)
    LinearLayout llRoom;
    @BindView(R.id.tvRoom)
    TextView tvRoom;
    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * These routed fields are filled from Intent extras by the routing injector and are read in
     * initData and onClick to fix or free the role choice.
     */
    @Autowired String houseId;
    @Autowired int isNew;
    @Autowired int isProperty;//是否是物业（1是0否）
    @Autowired boolean hasRent;//是否有承租人

    /**
     * 1 家人，2 租客
     */
    int shareType = 1;
    /**
     * Dotted year.month.day pattern used both to show and to parse the date fields. selectDate
     * splits the text on the dots, so the fields must keep exactly this shape.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    /**
     * Builds the Dagger component with this activity as the view, which injects mPresenter; submit
     * checks it for null before use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSharePeopleAddComponent
                .builder()
                .appComponent(appComponent)
                .sharePeopleAddModule(new SharePeopleAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_share_people_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        llIdentity.setOnClickListener(this);
        llRoom.setOnClickListener(this);
        llStartDate.setOnClickListener(this);
        llEndDate.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        // Property houses always get the property-staff role, which uses shareType 1 and so skips
        // the date checks in submit. Otherwise, an existing house (isNew 0) that already has a
        // tenant defaults to family; every other case defaults to tenant and shows the date row.
        if (isProperty == 1) {
            tvIdentity.setText("物业人员");
            shareType = 1;
            llDate.setVisibility(View.GONE);
        } else {
            if (isNew == 0 && hasRent) {
                tvIdentity.setText("家人");
                shareType = 1;
                llDate.setVisibility(View.GONE);
            } else {
                tvIdentity.setText("租户");
                shareType = 2;
                llDate.setVisibility(View.VISIBLE);
            }
        }
        // The start date is prefilled with today, while the end date stays empty, so a tenant must
        // pick an end date before submit passes.
        tvStartDate.setText(TimeUtils.getNowString(sdf));
    }

    private void initTitle() {
        setTitle("添加共享人");
        tvRight.setText("通讯录");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void addMyHouseSharePeopleSuccess() {
        ToastUtils.showShort("添加成功，请告知添加的共享人前往实名认证后方可正常通行");
        // The screen closes only on this success callback; a failed request leaves the form as
        // filled.
        killMyself();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llIdentity:
                // These are the same conditions that fixed the role in initData, so the picker is
                // never offered when the role is locked.
                if (isProperty == 1) {
                    ToastUtils.showShort("您的房产只能添加物业人员");
                    return;
                }
                if (isNew == 0 && hasRent) {
                    ToastUtils.showShort("您的房产无法添加更多租户");
                    return;
                }
                new QMUIBottomSheetDialog.BottomListSheetBuilder(this)
                        .addItem("租户")
                        .addItem("家人")
                        .setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {
                                // The tag is the item's text, which matches the two strings tested
                                // below; the role and date row change only for those two values.
                                tvIdentity.setText(tag);
                                if("家人".equals(tag)) {
                                    shareType = 1;
                                    llDate.setVisibility(View.GONE);
                                }else if("租户".equals(tag)) {
                                    shareType = 2;
                                    llDate.setVisibility(View.VISIBLE);
                                }
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tvOK:
                submit();
                break;
            case R.id.tvRight:
                // READ_CONTACTS must be granted before ACTION_PICK on contacts is launched. Both
                // the plain and the never-ask-again denial open the dialog that points to the
                // app's settings.
                PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), GET_CONTRACT);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showDialogPermission();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showDialogPermission();
                    }
                }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.READ_CONTACTS);
                break;
            case R.id.llStartDate://开始时间
                selectDate(true);
                break;
            case R.id.llEndDate://结束时间
                selectDate(false);
                break;
            case R.id.llRoom://选择房号
                selectRoom();
                break;
        }
    }

    /**
     * Validates in order name, phone and then, for tenants only, the dates, stopping at the first
     * failure with a toast. For the text fields it also moves focus to the field at fault. A name
     * must be at least 2 characters after trimming, so a single character is rejected.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写共享人姓名");
            etName.requestFocusFromTouch();
            return;
        }
        if (name.length() < 2) {
            ToastUtils.showShort("姓名不能小于2个字");
            etName.requestFocusFromTouch();
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写共享人手机号");
            etPhone.requestFocusFromTouch();
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            etPhone.requestFocusFromTouch();
            return;
        }
        // Roles other than tenant send empty strings for both dates.
        String startDate = "";
        String endDate = "";
        if (shareType == 2) {//租客需要判断起止时间
            startDate = tvStartDate.getText().toString();
            endDate = tvEndDate.getText().toString();
            if (TextUtils.isEmpty(startDate)) {
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endDate)) {
                ToastUtils.showShort("请选择结束时间");
                return;
            }
            Date s = TimeUtils.string2Date(startDate, sdf);
            Date e = TimeUtils.string2Date(endDate, sdf);
            // A parsed date has no time of day, so today's date falls before the current moment.
            // isToday exempts it: a start of today passes, while yesterday is rejected.
            if (s.before(new Date()) && !TimeUtils.isToday(s)) {
                ToastUtils.showShort("开始时间不可小于今天");
                return;
            }
            // Equal start and end dates pass; only an end earlier than the start is rejected.
            if (s.after(e)) {
                ToastUtils.showShort("结束时间不可小于开始时间");
                return;
            }
        }
        // An empty room sends 0. The room text is only set by selectRoom, so when present it is a
        // number from 1 to 100 and parseInt succeeds.
        String roomNo = tvRoom.getText().toString().trim();
        if (mPresenter != null)
            mPresenter.addMyHouseSharePeople(isNew, houseId, shareType, name, phone, startDate, endDate, TextUtils.isEmpty(roomNo) ? 0 : Integer.parseInt(roomNo));
    }

    /**
     * Offers to cancel or to open the app's system settings page so the user can grant contacts
     * access by hand. It is also shown when reading the chosen contact throws.
     */
    final void showDialogPermission() {
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialogBuilderShow(this);
        messageDialogBuilder.setTitle("提示")
                .setMessage("需要读取通讯录，去授权！")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * 获取到联系人手机号
     *
     * @param requestCode --  请求码
     * @param resultCode  --  结果码
     * @param data        -- 返回 联系人整条数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled. A null Intent returns early, before
        // super.onActivityResult is reached.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_CONTRACT:
                    if (data == null) {
                        return;
                    }
                    setContract(data.getData());
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the picked contact row for its display name and id, then queries the phone table for
     * that id. Despite its name, the variable number holds the display name. Any exception opens
     * the permission dialog, and finally closes whichever cursor is still open.
     */
    private void setContract(Uri contactUri) {
        if (contactUri == null) {
            return;
        }
        Cursor cursor = null;
        try {
            ContentResolver resolver = this.getContentResolver();
            cursor = resolver.query(contactUri, null, null, null, null);
            if (cursor != null) {
                // The picked contact URI points at a single contact, so only its first row is
                // read.
                cursor.moveToFirst();
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String contactId = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // The first cursor is closed before the variable is reused, so finally only has to
                // deal with the phone cursor.
                cursor.close();

                //当前联系人的ID号
                cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                if (cursor != null) {
                    // The break keeps at most the first phone number. Name and phone are set only
                    // when at least one number exists, and spaces and hyphens are stripped, e.g.
                    // "12 34-56" becomes "123456".
                    while (cursor.moveToNext()) {
                        String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        etName.setText(number);
                        etPhone.setText(phone.replace(" ", "").replace("-", ""));
                        break;
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            showDialogPermission();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 选择房间
     */
    private void selectRoom(){
        UIPickerView pickerView = new UIPickerView(this);
        List<String> strValues = new ArrayList<>();
        // Builds the labels "1" to "100". The picker's zero-based index maps to room index plus
        // one, so index 0 becomes room 1.
        for(int i=1;i<101;i++) {
            strValues.add(String.valueOf(i));
        }
        pickerView.initPicker(strValues, "房间号", "确定", "取消", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvRoom.setText(String.valueOf(options1 + 1));
            }
        });
    }

    /**
     * 选择日期，Start开始
     * @param isStart true 选择开始时间，false 选择结束时间
     */
    private void selectDate(boolean isStart){
        // Today's year, month and day serve as the earliest selectable date. The tapped field's
        // text, when not empty, becomes the initially selected date; otherwise today is used.
        String timeNow = TimeUtils.getNowString(sdf);
        String[] times = timeNow.split("\\.");
        int startSYear = Integer.parseInt(times[0]);
        int startEMonth = Integer.parseInt(times[1]);
        int startEDay = Integer.parseInt(times[2]);
        String timeText;
        if (isStart) {
            timeText = tvStartDate.getText().toString().trim();
        }else{
            timeText = tvEndDate.getText().toString().trim();
        }
        String[] tempTimes = timeText.split("\\.");
        int selectSYear = startSYear;
        int selectEMonth = startEMonth;
        int selectEDay = startEDay;
        if(!TextUtils.isEmpty(timeText)) {
            selectSYear = Integer.parseInt(tempTimes[0]);
            selectEMonth = Integer.parseInt(tempTimes[1]);
            selectEDay = Integer.parseInt(tempTimes[2]);
        }
        UIPickerView pickerView = new UIPickerView(this);
        // Month values are passed one less than the dotted text shows, so month 3 in the text is
        // given as 2. The upper year bound is 80 years past the selected year. Only the first
        // three flags are true, limiting the picker to year, month and day.
        pickerView.initTimeLimit(selectSYear,selectEMonth - 1, selectEDay,
                Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]),
                selectSYear + 80,
                isStart ? "开始时间" : "结束时间",
                new boolean[]{true, true, true, false, false, false});
        // Writes the chosen date back, in the same dotted format, to whichever field was tapped; a
        // null date leaves that field unchanged.
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                if (date != null) {
                    if (isStart) {
                        tvStartDate.setText(TimeUtils.date2String(date, sdf));
                    }else{
                        tvEndDate.setText(TimeUtils.date2String(date, sdf));
                    }
                }
            }
        });
    }
}
