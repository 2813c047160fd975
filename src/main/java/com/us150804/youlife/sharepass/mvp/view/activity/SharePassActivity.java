/*
 * Runs a form for sharing access with a visitor: a visit date, the visitor's name and phone, an
 * optional car plate built from two spinners plus typed characters, an optional one of the user's
 * houses, and a tiered door-access choice. initData sets up the title, the spinners and the click
 * listeners, then asks the presenter for car spaces and houses. The presenter's callbacks show or
 * hide the car and address rows and store the house list. Choosing a house reveals the access and
 * phone rows, and submit() reads these row visibilities to decide which checks apply before
 * calling addTraffic. A contact picker can fill in the name and phone, and a successful add opens
 * the detail screen and closes this one.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.sharepass.di.component.DaggerSharePassComponent;
import com.us150804.youlife.sharepass.di.module.SharePassModule;
import com.us150804.youlife.sharepass.mvp.contract.SharePassContract;
import com.us150804.youlife.sharepass.mvp.model.entity.AddTrafficResult;
import com.us150804.youlife.sharepass.mvp.model.entity.MyHouse;
import com.us150804.youlife.sharepass.mvp.presenter.SharePassPresenter;
import com.us150804.youlife.webview.mvp.WebManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 添加访客页面
 */
@Route(path = "/sharepass/sharepass")
public class SharePassActivity extends USBaseActivity<SharePassPresenter> implements SharePassContract.View, View.OnClickListener {

    /**
     * getMyCarSpaceListSuccess shows this row and getMyCarSpaceListNull hides it; submit() checks
     * a plate only while it is VISIBLE.
     */
    @BindView(R.id.Visitor_LL_Car)
    LinearLayout Visitor_LL_Car;

    @BindView(R.id.Visitor_Spin_Pro)
    Spinner Visitor_Spin_Pro;

    @BindView(R.id.Visitor_Spin_Letter)
    Spinner Visitor_Spin_Letter;

    @BindView(R.id.Visitor_Edt_Num)
    EditText Visitor_Edt_Num;

    @BindView(R.id.Visitor_Txt_Address)
    TextView Visitor_Txt_Address;

    /**
     * The house-list callbacks set this row's visibility, and submit() requires an address while
     * it is VISIBLE and the car row is GONE.
     */
    @BindView(R.id.Visitor_LL_Address)
    LinearLayout Visitor_LL_Address;

    @BindView(R.id.ivAddressBook)
    ImageView ivAddressBook;

    @BindView(R.id.etVisitorTel)
    EditText etVisitorTel;

    @BindView(R.id.txt_explain)
    TextView txt_explain;

    /**
     * Shown only while an address is chosen; while it is VISIBLE, submit() rejects an empty power
     * value.
     */
    @BindView(R.id.Visitor_LL_Power)
    LinearLayout Visitor_LL_Power;

    @BindView(R.id.Visitor_LL_Car_Explain)
    LinearLayout Visitor_LL_Car_Explain;

    @BindView(R.id.Visitor_LL_Room_Explain)
    LinearLayout Visitor_LL_Room_Explain;

    @BindView(R.id.etVisitorName)
    EditText etVisitorName;

    @BindView(R.id.tvVisitorTime)
    TextView tvVisitorTime;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.Visitor_Linear_ToCellGate)
    LinearLayout Visitor_Linear_ToCellGate;

    @BindView(R.id.Visitor_Linear_ToElevator)
    LinearLayout Visitor_Linear_ToElevator;

    @BindView(R.id.Visitor_Linear_ToCommunity)
    LinearLayout Visitor_Linear_ToCommunity;

    @BindView(R.id.txt_toelevator)
    TextView txt_toelevator;

    @BindView(R.id.txt_tocellgate)
    TextView txt_tocellgate;

    @BindView(R.id.txt_tocommunity)
    TextView txt_tocommunity;

    /**
     * Enabled when the plate field has text or a valid house is chosen, and disabled otherwise, by
     * both the text watcher and the address dialog.
     */
    @BindView(R.id.Visitor_Txt_Submit)
    TextView Visitor_Txt_Submit;

    @BindView(R.id.Visitor_Edt_info)
    EditText Visitor_Edt_info;

    @BindView(R.id.Visitor_view_Tel)
    View Visitor_view_Tel;

    /**
     * Shown together with the access row; while it is VISIBLE, submit() requires a valid phone
     * that differs from the login phone.
     */
    @BindView(R.id.Visitor_LL_Tel)
    LinearLayout Visitor_LL_Tel;

    @BindView(R.id.Visitor_view_Power)
    View Visitor_view_Power;



    /**
     * Request code passed to the contact picker and matched in onActivityResult.
     */
    private final int GET_CONTRACT = 1;//通讯录

    /**
     * 日期
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Stays null until getMyHouseListSuccess runs, so the address dialog does nothing before then.
     */
    List<MyHouse> myHouses;//我的房产
    /**
     * Set to the dialog index minus one, so the "无" entry gives -1; it is only used while the
     * address text is non-empty, which the dialog allows only for a valid house.
     */
    int selectMyHouse = 0;//所选房产

    /**
     * The three flags form a chain: ToCommunity reacts only when isElevator and isCellGate are
     * both true, ToCellGate only when isElevator is true, and deselecting a lower level clears the
     * levels above it.
     */
    private boolean isCommunity = false;//小区
    private boolean isCellGate = false;//小区门岗
    private boolean isElevator = false;//单元门岗

    /**
     * Lets the text watcher keep submit enabled when the plate field is emptied but a house is
     * still chosen.
     */
    boolean ischoseAddress = false;//是否选择格子地址

    /**
     * Set by submit() and read at its end together with isPower; a row that is neither VISIBLE nor
     * GONE leaves the previous value in place.
     */
    private boolean isPhone = false;//手机号校验
    private boolean isPower = false;//是否选择有权限

    /**
     * Sent to addTraffic as the access level; the gate clicks set it to "2", "1", "0" or "" as the
     * flags change.
     */
    private String power = "2";

    /**
     * Kept as fields so that the drop-down views can mark the current selection.
     */
    private ArrayAdapter<CharSequence> cityAdapter;
    private ArrayAdapter<CharSequence> numAdapter;


    /**
     * Builds the Dagger component with a module bound to this view and injects the presenter into
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSharePassComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .sharePassModule(new SharePassModule(this))
                .build()
                .inject(this);
    }

    /**
     * The views are set up before the two list requests, because the callbacks for those requests
     * toggle rows that submit() later reads.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();//初始化title
        initCarSpace();//初始化车位
        initOther();
        KeyboardUtils.hideSoftInput(this);//隐藏键盘
        if (mPresenter != null) {
            mPresenter.getMyCarSpaceList();
            mPresenter.getMyHouseList();
        }
    }

    /**
     * The right icon opens the visitor record list through onClick.
     */
    private void initTitle() {
        setTitle("共享通行");

        ivRight.setImageResource(R.drawable.visitor_jilu);
        ivRight.setOnClickListener(this);
        ivRight.setVisibility(View.VISIBLE);
    }

    private void initOther() {
        // Defaults the date to today in sdf's yyyy-MM-dd form, which selectVisitorTime relies on
        // when it splits the text into year, month and day.
        tvVisitorTime.setText(TimeUtils.getNowString(sdf));
        tvVisitorTime.setOnClickListener(this);
        Visitor_Txt_Address.setOnClickListener(this);

        Visitor_Linear_ToCommunity.setOnClickListener(this);
        Visitor_Linear_ToCellGate.setOnClickListener(this);
        Visitor_Linear_ToElevator.setOnClickListener(this);

        ivAddressBook.setOnClickListener(this);

        txt_explain.setOnClickListener(this);

        Visitor_Txt_Submit.setOnClickListener(this);
    }

    private void initCarSpace() {
        final CharSequence[] pro = this.getResources().getTextArray(R.array.city);
        // Inflates a fresh item view on each call without reusing convertView, so the check image
        // always matches the spinner's selection at that moment.
        cityAdapter = new ArrayAdapter<CharSequence>(this, R.layout.shownumber_spinner, pro) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View rootView = LayoutInflater.from(SharePassActivity.this).inflate(R.layout.visitor_spinner_item, parent, false);
                TextView tvText = (TextView) rootView.findViewById(R.id.spinner_item_label);
                ImageView ivDuigou = (ImageView) rootView.findViewById(R.id.spinner_item_checked_image);
                tvText.setText(getItem(position));
                // Compares against the spinner's live selection, so the item that is currently
                // chosen gets the checked image and every other item gets the unchecked one.
                if (Visitor_Spin_Pro.getSelectedItemPosition() == position) {
                    ivDuigou.setImageResource(R.drawable.singleselection_ischose);
                } else {
                    ivDuigou.setImageResource(R.drawable.singleselection_notchose);
                }
                return rootView;
            }
        };
        cityAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        //将适配器添加到下拉列表上
        Visitor_Spin_Pro.setAdapter(cityAdapter);

        // Preselects the entry that equals the first character of the user's car prefix; a null or
        // empty prefix throws, and the catch falls back to index 0.
        try {
            //按用户车牌前缀设置默认选中项
            String pro_s = LoginInfoManager.INSTANCE.getLoginEntity().getUser_carprefix().substring(0, 1);
            // No break, so if there are duplicate entries the last match wins; if nothing matches,
            // the default selection stays.
            for (int i = 0; i < pro.length; i++) {
                if (pro[i].equals(pro_s)) {
                    Visitor_Spin_Pro.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            Visitor_Spin_Pro.setSelection(0, false);
        }

        final CharSequence[] az = this.getResources().getTextArray(R.array.az);
        numAdapter = new ArrayAdapter<CharSequence>(this, R.layout.shownumber_spinner, az) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View rootView = LayoutInflater.from(SharePassActivity.this).inflate(R.layout.visitor_spinner_item, parent, false);
                TextView tvText = (TextView) rootView.findViewById(R.id.spinner_item_label);
                ImageView ivDuigou = (ImageView) rootView.findViewById(R.id.spinner_item_checked_image);
                tvText.setText(getItem(position));
                if (Visitor_Spin_Letter.getSelectedItemPosition() == position) {
                    ivDuigou.setImageResource(R.drawable.singleselection_ischose);
                } else {
                    ivDuigou.setImageResource(R.drawable.singleselection_notchose);
                }
                return rootView;
            }
        };
        numAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        //将适配器添加到下拉列表上
        Visitor_Spin_Letter.setAdapter(numAdapter);

        // Same as above, using the second character of the prefix; a prefix shorter than two
        // characters throws and selects index 0.
        try {
            //按用户车牌前缀设置默认选中项
            String num_s = LoginInfoManager.INSTANCE.getLoginEntity().getUser_carprefix().substring(1, 2);
            for (int i = 0; i < az.length; i++) {
                if (az[i].equals(num_s)) {
                    Visitor_Spin_Letter.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            Visitor_Spin_Letter.setSelection(0, false);
        }


        Visitor_Edt_Num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit when the plate has text, or when a house is chosen even though
                // the plate is empty.
                if (Visitor_Edt_Num.getText().toString().length() > 0) {
                    Visitor_Txt_Submit.setEnabled(true);
                } else if (ischoseAddress) {
                    Visitor_Txt_Submit.setEnabled(true);
                } else {
                    Visitor_Txt_Submit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.sharepass_activity_share_pass;
    }

    @Override
    public void onClick(View v) {
        // Each case routes a registered view's click; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.tvVisitorTime: //选择通行日期
                selectVisitorTime();
                break;
            case R.id.Visitor_Txt_Address: //选择格子

                // With no houses loaded, the tap does nothing.
                if (myHouses == null || myHouses.isEmpty()) {
                    return;
                }
                // Index 0 is "无" and index i+1 is house i, so the dialog index maps to the list
                // through which - 1.
                final String[] address = new String[myHouses.size() + 1];
                address[0] = "无";
                for (int i = 0; i < myHouses.size(); i++) {
                    address[i + 1] = myHouses.get(i).getCommunityname() + myHouses.get(i).getName();
                }
                // Always opens with "无" checked, whatever was chosen before.
                new QMUIDialog.CheckableDialogBuilder(this)//选择房子后直接消失
                        .setCheckedIndex(0)
                        .addItems(address, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // For example, which = 2 gives selectMyHouse = 1, the second
                                // house; which = 0 gives -1 and the text is cleared, so that index
                                // is never used.
                                selectMyHouse = which - 1;
                                if (which == 0) {
                                    Visitor_Txt_Address.setText("");
                                } else {
                                    // Only a house with istodateshow equal to 0 is accepted; any
                                    // other value shows a toast and clears the address, as if "无"
                                    // had been picked.
                                    if (myHouses.get(selectMyHouse).getIstodateshow() == 0) {
                                        Visitor_Txt_Address.setText(address[which]);
                                    } else {
                                        ToastUtils.showShort("该房产已过期");
                                        Visitor_Txt_Address.setText("");
                                    }
                                }
                                // The outcome is judged from the address text, so an expired house
                                // disables submit just as "无" does.
                                if (Visitor_Txt_Address.getText().toString().length() > 0) {
                                    ischoseAddress = true;//已经选择过地址
                                    Visitor_Txt_Submit.setEnabled(true);
                                } else {
                                    Visitor_Txt_Submit.setEnabled(false);
                                    ischoseAddress = false;
                                }
                                // The access and phone rows, with their dividers, appear only
                                // while an address is set, and this switches their checks in
                                // submit() on or off.
                                if (TextUtils.isEmpty(Visitor_Txt_Address.getText().toString())) {
                                    Visitor_LL_Power.setVisibility(View.GONE);
                                    Visitor_view_Power.setVisibility(View.GONE);
                                    Visitor_LL_Tel.setVisibility(View.GONE);
                                    Visitor_view_Tel.setVisibility(View.GONE);
                                } else {
                                    Visitor_LL_Power.setVisibility(View.VISIBLE);
                                    Visitor_view_Power.setVisibility(View.VISIBLE);
                                    Visitor_LL_Tel.setVisibility(View.VISIBLE);
                                    Visitor_view_Tel.setVisibility(View.VISIBLE);
                                }
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.DialogTheme2).show();
                break;
            case R.id.ivRight:
                // Opens the visitor record list through ARouter.
                ARouter.getInstance()
                        .build("/sharepass/myvisitorlist")
                        .navigation();
                break;
            case R.id.ivAddressBook: //调用系统通讯录
                // Starts the contact picker only after READ_CONTACTS is granted; a denial,
                // including never-ask-again, shows the dialog that leads to the settings screen.
                PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                SharePassActivity.this.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                        ContactsContract.Contacts.CONTENT_URI), GET_CONTRACT);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                                showDialogPermission();
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                showDialogPermission();
                            }
                        }, new RxPermissions(this),
                        ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(),
                        Manifest.permission.READ_CONTACTS);
                break;

            case R.id.txt_explain: //选择说明
                // Opens the explanation page in a web view.
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://help.example/visitorPass.html", "");
                break;
            case R.id.Visitor_Linear_ToCommunity: //小区大门
                // Does nothing unless ToElevator and ToCellGate are both selected.
                if (!isElevator || !isCellGate) {
                    break;
                }
                // Deselecting sets power back to "0", the cell-gate level, while selecting sets it
                // to "", which submit() then rejects while the access row is visible.
                if (isCommunity) {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_border_red_title);
                    isCommunity = false;

                    power = "0";

                } else {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.text_brown));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.border_line);
                    isCommunity = true;
                    //判断权限
                    power = "";
                }
                break;
            case R.id.Visitor_Linear_ToCellGate: //小区门岗
                // Does nothing unless ToElevator is selected.
                if (!isElevator) {
                    break;
                }
                // Deselecting also resets the community row's style and flag, because that level
                // depends on this one, and power drops to "1".
                if (isCellGate) {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_border_red_title);

                    txt_tocellgate.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCellGate.setBackgroundResource(R.drawable.no_border_red_title);

                    isCellGate = false;
                    isCommunity = false;

                    power = "1";

                } else {
                    txt_tocellgate.setTextColor(getResources().getColor(R.color.text_brown));
                    Visitor_Linear_ToCellGate.setBackgroundResource(R.drawable.border_line);
                    isCellGate = true;
                    //判断权限
                    power = "0";

                }
                break;
            // Starting from power "2" with nothing selected: tapping this row gives "1", then
            // ToCellGate gives "0", then ToCommunity gives ""; tapping this row again resets all
            // three rows and flags and sets power to "2".
            case R.id.Visitor_Linear_ToElevator: //单元大门
                if (isElevator) {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_border_red_title);

                    txt_tocellgate.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCellGate.setBackgroundResource(R.drawable.no_border_red_title);

                    txt_toelevator.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToElevator.setBackgroundResource(R.drawable.no_border_red_title);

                    isElevator = false;

                    isCellGate = false;
                    isCommunity = false;

                    power = "2";

                } else {
                    txt_toelevator.setTextColor(getResources().getColor(R.color.text_brown));
                    Visitor_Linear_ToElevator.setBackgroundResource(R.drawable.border_line);
                    isElevator = true;
                    //判断权限
                    power = "1";
                }
                break;

            case R.id.Visitor_Txt_Submit:
                submit();
                break;

        }
    }




    /**
     * 选择通行时间
     */
    private void selectVisitorTime() {
        // The picker runs from the current year to 83 years later and opens at the date that is
        // shown now.
        Calendar date = Calendar.getInstance();
        int start_year = date.get(Calendar.YEAR);
        int limit_year = 83;
        String inTime = tvVisitorTime.getText().toString();

        // A negative limit keeps every piece, and yyyy-MM-dd always yields three numbers; for
        // example, month 05 becomes 5 and is passed as 4.
        String[] split = inTime.split("-", -2);
        int choiceYear = Integer.parseInt(split[0]);
        int choiceMonth = Integer.parseInt(split[1]);
        int choiceDay = Integer.parseInt(split[2]);


        UIPickerView pickerView = new UIPickerView(this);
        // The month is passed zero-based, as Calendar uses, and only the first three flags in the
        // array are true.
        pickerView.initTimePicker(start_year, start_year + limit_year, choiceYear, choiceMonth - 1, choiceDay, "通行日期", new boolean[]{true, true, true, false, false, false});
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves the field as it was.
                if (date != null) {
                    tvVisitorTime.setText(TimeUtils.date2String(date, sdf));
                }
            }
        });
    }

    /**
     * 申请权限
     */
    final void showDialogPermission() {
        // The confirm action dismisses the dialog and opens this app's system settings page so
        // that the user can grant the permission by hand.
        new QMUIDialogBuilderShow(this)
                .setTitle("提示")
                .setMessage("需要读取通讯录，去授权！")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }


    /**
     * 获取手机通讯录
     *
     * @param requestCode 代码
     * @param resultCode  结果代码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with the contact request code is handled; other codes fall
        // through to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GET_CONTRACT:
                    // A null intent returns before the super call.
                    if (data == null) {
                        return;
                    }
                    Uri contactData = data.getData();
                    setContract(contactData);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置联系人数据
     *
     * @param uri 所选联系人的 Uri
     */
    private void setContract(Uri uri) {
        // Fills the name and phone from a picked contact, using two queries: the contact row for
        // the name and id, then the phone table filtered by that id.
        if (uri == null) {
            return;
        }
        Cursor contactCursor = null;
        Cursor phone = null;
        try {
            ContentResolver contentResolver = getContentResolver();
            contactCursor = contentResolver.query(uri, null, null, null, null);
            if (contactCursor != null) {
                // The picked URI points to one contact, so the first row holds its name and id.
                contactCursor.moveToFirst();
                String username = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String userId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Closed early, and the finally block checks isClosed so that it does not close
                // the cursor twice.
                contactCursor.close();

                // Selects the phone rows whose CONTACT_ID matches the id; the id is bound as an
                // argument instead of being joined into the selection text.
                phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
                        , new String[]{userId}, null);
                if (phone != null) {
                    // Takes only the first number; a contact with no phone leaves both fields
                    // unchanged, including the name.
                    if (phone.moveToNext()) {
                        String userNumber = phone.getString(phone.
                                getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        etVisitorName.setText(username);
                        // Removes spaces and hyphens, so "123 456-7890" becomes "1234567890"
                        // before it is checked against RegexUtils in submit().
                        etVisitorTel.setText(userNumber.replace(" ", "").replace("-", ""));
                    }
                    phone.close();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing column or a refused read, is treated as a permission
            // problem and shows the settings dialog.
            showDialogPermission();
        } finally {
            // Closes any cursor that is still open after an exception.
            if (contactCursor != null && !contactCursor.isClosed()) {
                contactCursor.close();
            }
            if (phone != null && !phone.isClosed()) {
                phone.close();
            }
        }
    }

    /**
     * Shows the plate row and its note, which turns on plate validation in submit().
     */
    @Override
    public void getMyCarSpaceListSuccess() {
        Visitor_LL_Car.setVisibility(View.VISIBLE);
        Visitor_LL_Car_Explain.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMyCarSpaceListNull() {
        Visitor_LL_Car.setVisibility(View.GONE);
        Visitor_LL_Car_Explain.setVisibility(View.GONE);
    }

    /**
     * Stores the list that the address dialog and submit() index into.
     */
    @Override
    public void getMyHouseListSuccess(List<MyHouse> houseList) {
        Visitor_LL_Address.setVisibility(View.VISIBLE);
        Visitor_LL_Room_Explain.setVisibility(View.VISIBLE);
        this.myHouses = houseList;
    }

    /**
     * Hides the address row, so submit() sends an empty houseid and skips the address checks.
     */
    @Override
    public void getMyHouseListNull() {
        Visitor_LL_Address.setVisibility(View.GONE);
        Visitor_LL_Room_Explain.setVisibility(View.GONE);
    }

    /**
     * The success toast is shown first; an empty id then shows a network error and keeps this
     * screen open.
     */
    @Override
    public void addTrafficSuccess(AddTrafficResult result) {
        ToastUtils.showShort("保存访客记录成功");
        String id = result.getId();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("网络异常，请稍候重试");
        } else {
            // Opens the detail screen with qufen and isinvalid both set to 0, then finishes this
            // activity.
            ARouter.getInstance()
                    .build("/sharepass/visitordetail")
                    .withString("id", id)
                    .withInt("qufen", 0)
                    .withInt("isinvalid", 0)
                    .navigation();
            SharePassActivity.this.killMyself();
        }
    }

    /**
     * 提交
     */
    private void submit(){
        // Checks run in a fixed order (address, plate, access, phone), and each failure shows a
        // toast and returns before anything is sent.
        String date = tvVisitorTime.getText().toString();
        if(TextUtils.isEmpty(date)) {
            ToastUtils.showShort("您还没有填写通行日期");
        }

        String name = etVisitorName.getText().toString();

        String address = Visitor_Txt_Address.getText().toString();

        String carNum = Visitor_Edt_Num.getText().toString();

        String houseid = "";
        // An address can only be non-empty after the dialog picked a valid house, so selectMyHouse
        // is at least 0 here.
        if (Visitor_LL_Address.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(address)) {
            houseid = myHouses.get(selectMyHouse).getId();
        }
        // When only the address row is shown, an address is required.
        if (Visitor_LL_Car.getVisibility() == View.GONE && Visitor_LL_Address.getVisibility() == View.VISIBLE && TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请选择地址");
            return;
        }



        String platenumber = "";
        // When both rows are shown, at least one of plate or address must be filled in; a plate is
        // validated only if characters were typed.
        if (Visitor_LL_Car.getVisibility() == View.VISIBLE) {
            if (Visitor_LL_Address.getVisibility() == View.VISIBLE && TextUtils.isEmpty(address) && TextUtils.isEmpty(carNum)) {
                ToastUtils.showShort("请填写车牌或选择地址");
                return;
            }
            if (!TextUtils.isEmpty(carNum)) {
                //车牌
                platenumber = Visitor_Spin_Pro.getSelectedItem().toString() + Visitor_Spin_Letter.getSelectedItem().toString() + carNum;
                // The plate is the two spinner items plus the typed text, and its total length
                // must be 7 or 8; if each spinner item is one character, that allows 5 or 6 typed
                // characters.
                if (platenumber.length() == 7 || platenumber.length() == 8) {
                } else {
                    ToastUtils.showShort("车牌号输入错误");
                    return;
                }
                // After the length check, USCommUtil.isCheckCarNameSimple tests the plate's
                // format.
                if (!USCommUtil.isCheckCarNameSimple(platenumber)) {
                    ToastUtils.showShort("车牌号不符合规范");
                    return;
                }
            }

        }


        // While the access row is visible, power must not be empty; while it is GONE, power is not
        // checked.
        if (Visitor_LL_Power.getVisibility() == View.VISIBLE) {
            //这个通行类型
            if (power.equals("")) {
                isPower = false;
                ToastUtils.showShort("您还没有给访客门禁权限");
                return;
            } else {
                isPower = true;
            }
        } else if (Visitor_LL_Power.getVisibility() == View.GONE) {
            isPower = true;
        }

        //手机号
        String phone = etVisitorTel.getText().toString();
        // The phone must be non-empty, pass RegexUtils.isMobileSimple and differ from
        // LoginInfoManager's user phone.
        if (Visitor_LL_Tel.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                isPhone = false;
                ToastUtils.showShort("您输入的手机号不正确，请重新输入");
                return;
            } else {
                if (phone.equals(LoginInfoManager.INSTANCE.getUser_phone())) {
                    ToastUtils.showShort("请添加与登录账号不同的手机号");
                    isPhone = false;
                    return;
                }
                isPhone = true;
            }
        } else if (Visitor_LL_Tel.getVisibility() == View.GONE) {
            isPhone = true;
        }
        // Both flags must be true before anything is sent; a row in neither VISIBLE nor GONE
        // leaves its flag from the previous call.
        if (isPhone && isPower) {
            // Sends an empty plate when nothing was typed.
            if (TextUtils.isEmpty(carNum)) {
                platenumber = "";
            }
            // The extra info is trimmed and its line breaks removed before it is sent.
            String context = Visitor_Edt_info.getText().toString().trim().replace("\n", "");
            if (mPresenter != null) {
                // The presenter answers through addTrafficSuccess, which moves on to the detail
                // screen.
                mPresenter.addTraffic(houseid, date, platenumber, power, name, phone, context);
            }
        }
    }
}
