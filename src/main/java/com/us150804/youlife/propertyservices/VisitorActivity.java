/*
 * Builds and submits a visitor pass form: the user picks a visit date, optionally one of their
 * properties, a car plate, a door access level and a visitor phone, and the submit handler checks
 * these and sends them through VisitorPresenters.addTraffic. Views are bound first, then the three
 * presenters are created; they answer asynchronously through the TViewUpdate callbacks, which show
 * or hide form rows and fill the date. The rows that are visible decide which checks the submit
 * handler runs, so the answers to earlier requests decide what a later submit requires. The access
 * toggles, the power string, the room_id map and the picked contact name are fields shared between
 * listeners and callbacks. A non-empty id from viewGoNext opens VisitorDetail and closes this
 * screen.
 */
package com.us150804.youlife.propertyservices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Dialog_Adapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.CommDialog;
import com.us150804.youlife.base.callback.XUtilsCallBack;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.MyVisitorActivity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceTypeEnum;
import com.us150804.youlife.pacarspacemanage.util.GsonTools;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.presenters.VisitorPresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.ParamsUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Presenters report back through setViewShow, setViewHide, setViewDataChange and viewGoNext, each
 * switching on msg.what, and the same number means different things per callback: 1 is the system
 * time in setViewHide but the carport list in setViewDataChange.
 */
public class VisitorActivity extends USBaseActivity
        implements TViewUpdate {
    private FragmentManager fm;
    private FragmentTransaction ft;

    TextView Visitor_Txt_Time;
    TextView Visitor_Txt_Address;
    TextView Visitor_Txt_Submit;
    private TextView txt_explain;
    EditText Visitor_Edt_Num;
    EditText Visitor_Edt_Tel;
    EditText Visitor_Edt_Name;
    EditText Visitor_Edt_info;
    LinearLayout Visitor_Linear_ToCommunity;
    LinearLayout Visitor_LL_Address;
    LinearLayout Visitor_LL_Car;
    LinearLayout Visitor_LL_Power;
    LinearLayout Visitor_LL_Tel;
    LinearLayout Visitor_Linear_ToCellGate;
    LinearLayout Visitor_Linear_ToElevator;
    LinearLayout Visitor_Linear_AddressBook;
    private LinearLayout Visitor_Linear_Address;
    private LinearLayout Visitor_LL_Room_Explain, Visitor_LL_Car_Explain;
    Spinner Visitor_Spin_Pro;
    Spinner Visitor_Spin_Letter;
    TextView txt_tocommunity, txt_tocellgate, txt_toelevator;
    View Visitor_view_Power, Visitor_view_Tel;
    VisitorPresenters visitorPresenters;
    // 当前时间
    private int norYear;
    private int mYear = 1996;
    private int mMonth = 1;
    private int mDay = 1;
    /**
     * The three access toggles form a chain: community can change only while cell gate and
     * elevator are both on, and cell gate only while elevator is on. Turning an outer toggle off
     * also clears the inner ones. All start off, which matches power's starting value "2".
     */
    boolean isCommunity = false, isCellGate = false, isElevator = false;
    boolean isPhone = false, isPower = false;
    /**
     * commDialog lists the several numbers of one picked contact; commDialog_address lists the
     * user's properties. Each holds its own inflated view, so the shared dialogView field being
     * replaced later does not affect either of them.
     */
    CommDialog commDialog, commDialog_address;
    /**
     * Ten dp converted to pixels once in setUpContentView. It is applied as padding again after
     * every background swap on the toggle rows, because setBackgroundResource can replace the
     * padding with the drawable's own.
     */
    int left, top;
    Dialog_Adapter dialog_Adapter;
    /**
     * Filled in setViewShow case 2 and keyed by each residence's displayed name; room_id maps the
     * same name to the id that submit sends as residenceid. When two entries share a name, only
     * the values of the later one are kept.
     */
    private HashMap<String, Integer> Intelligent = new HashMap<>();
    HashMap<String, String> room_id = new HashMap<>();
    ListView listView_Dialog;
    private ListView listView;
    private MePresenters dialogPresenters;
    private View dialogView;
    String disPlayName;
    private TextView comm_title;
    /**
     * Request code for the contact picker, matched in onActivityResult. The permission request
     * uses code 1 instead, and onRequestPermissionsResult matches that.
     */
    public static final int reqDir = 2222;
    private ParkingCarportPresenters carportPresenters;
    private ArrayAdapter<CharSequence> CityAdapter;
    private ArrayAdapter<CharSequence> NumAdapter;
    private FgmtNavTitle fgmtNavTitle;
    /**
     * Set in onResume and read in onStop, so each visible period is reported as its own interval.
     */
    private long beginTime;
    @Override
    public Context getContext() {
        return null;
    }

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

    /**
     * power is driven only by the toggles: "2" when everything is off, "1" with elevator only, "0"
     * with elevator and cell gate, and "" once community is switched on. The submit handler
     * rejects "" while the power row is visible. The remaining fields are set during submit, and
     * card holds the full plate text.
     */
    String power = "2", residenceid = "", visitdate = "", card = "", visitname = "";
    private String visitphone = "";

    /**
     * Index 0 holds a date string set in setViewHide. Case 1 there replaces the whole array with
     * the pieces of the split system time, so its length can change.
     */
    private String time[] = new String[2];

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // Every findViewById in initData depends on this layout, so it must run before anything
        // else here.
        setContentView(R.layout.activity_visitor);
        fm = getSupportFragmentManager();
        // Title bar fragment from the layout. Its left button closes through exitAct and its right
        // button opens MyVisitorActivity.
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.Visitor_Title);
        fgmtNavTitle.setTitle("共享通行");
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTitle.setRightBtnContent("", R.drawable.visitor_jilu);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightTxVEvent(View rightTxV) {

            }

            @Override
            public void onLeftBtnEvent(View leftbtn) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View rightbtn) {
                Intent intent = new Intent(VisitorActivity.this, MyVisitorActivity.class);
                startActAnim(intent);
            }
        });
        visitorPresenters = new VisitorPresenters(this, this);
        // The order matters: initData binds the views that every later step uses, getCarSpaceList
        // hides the car rows, and initdiaLog creates dialogPresenters, which the getSyttime call
        // two lines below needs. PhoneDiaLog runs after initdiaLog and reassigns dialogView, which
        // is harmless because each dialog keeps its own view.
        initData();
        getCarSpaceList();
        initdiaLog();
        PhoneDiaLog();
        dialogPresenters.getSyttime();
        //键盘隐藏
        USCommUtil.hideSoftInputView(VisitorActivity.this);
        // Tapping the date hides the keyboard and opens the date picker. Returning false leaves
        // the touch for the TextView's own handling.
        Visitor_Txt_Time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            //隐藏软键盘
            public boolean onTouch(View v, MotionEvent event) {
                USCommUtil.hideSoftInputView(VisitorActivity.this);
                selectVisitorTime();
                return false;
            }
        });

        // Province characters for the first part of the plate. The spinner shows them through the
        // shownumber_spinner layout, and the dropdown uses the custom rows built below.
        final CharSequence[] data = getResources().getTextArray(R.array.city);
        CityAdapter = new ArrayAdapter<CharSequence>(this, R.layout.shownumber_spinner, data) {
            // Builds a new row on each call without reusing convertView. The checked drawable goes
            // on the row whose position equals the spinner's current selection; every other row
            // gets the unchecked one.
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View itemView = LayoutInflater.from(VisitorActivity.this).inflate(R.layout.visitor_spinner_item, parent,
                        false);
                TextView textView = (TextView) itemView.findViewById(R.id.spinner_item_label);
                ImageView Txt_ischose = (ImageView) itemView.findViewById(R.id.spinner_item_checked_image);
                textView.setText(getItem(position));
                if (Visitor_Spin_Pro.getSelectedItemPosition() == position) {
                    Txt_ischose.setImageResource(R.drawable.singleselection_ischose);
                } else {
                    Txt_ischose.setImageResource(R.drawable.singleselection_notchose);
                }
                return itemView;
            }
        };
        CityAdapter.setDropDownViewResource(R.layout.spinner_item_layout);

        Visitor_Spin_Pro.setAdapter(CityAdapter);
        // Preselects the province from the first character of the logged-in user's plate prefix;
        // with a prefix "XY", X picks the province and Y picks the letter below. Any exception,
        // such as a missing login entity or a prefix that is null or too short, falls back to
        // position 0. The loop does not stop early, so the last matching entry wins.
        try {
            String city = LoginInfoManager.INSTANCE.getLoginEntity().getUser_carprefix().substring(0, 1);
            for (int i = 0; i < data.length; i++) {
                if (data[i].equals(city)) {
                    Visitor_Spin_Pro.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            Visitor_Spin_Pro.setSelection(0, false);
        }
        final CharSequence[] Num = getResources().getTextArray(R.array.az);
        NumAdapter = new ArrayAdapter<CharSequence>(this, R.layout.shownumber_spinner, Num) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View itemView = LayoutInflater.from(VisitorActivity.this).inflate(R.layout.visitor_spinner_item, parent,
                        false);
                TextView textView = (TextView) itemView.findViewById(R.id.spinner_item_label);
                ImageView Txt_ischose = (ImageView) itemView.findViewById(R.id.spinner_item_checked_image);
                textView.setText(getItem(position));
                if (Visitor_Spin_Letter.getSelectedItemPosition() == position) {
                    Txt_ischose.setImageResource(R.drawable.singleselection_ischose);
                } else {
                    Txt_ischose.setImageResource(R.drawable.singleselection_notchose);
                }
                return itemView;
            }
        };
        NumAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        Visitor_Spin_Letter.setAdapter(NumAdapter);
        try {
            // Takes the second character of the same prefix, so a one-character prefix makes
            // substring throw and the letter falls back to position 0 while the province is still
            // matched.
            String num = LoginInfoManager.INSTANCE.getLoginEntity().getUser_carprefix().substring(1, 2);
            for (int i = 0; i < Num.length; i++) {
                if (Num[i].equals(num)) {
                    Visitor_Spin_Letter.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            Visitor_Spin_Letter.setSelection(0, false);
        }
        // Passes the current address text to the residence adapter and refreshes it before showing
        // the list, so the adapter has the current choice when the dialog opens.
        Visitor_Linear_Address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_Adapter.getString(Visitor_Txt_Address.getText().toString());
                dialog_Adapter.notifyDataSetChanged();
                commDialog_address.show();
            }
        });
        left = ConvertUtils.dp2px(10);
        top = ConvertUtils.dp2px(10);

        // This handler acts only when both elevator and cell gate are on; otherwise a tap does
        // nothing.
        Visitor_Linear_ToCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isElevator || !isCellGate) {
                    return;
                }
                // Turning community off gives its row the red style and sets power back to "0",
                // the cell gate level. Turning it on gives the brown style and sets power to "".
                if (isCommunity) {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_border_red_title);
                    Visitor_Linear_ToCommunity.setPadding(left, top, left, top);
                    isCommunity = false;
                    power = "0";
                } else {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.text_brown));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_circle_gray);
                    Visitor_Linear_ToCommunity.setPadding(left, top, left, top);
                    isCommunity = true;
                    power = "";
                }
            }
        });
        // This handler acts only while the elevator toggle is on.
        Visitor_Linear_ToCellGate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isElevator) {
                    return;
                }
                // Turning cell gate off also restyles and clears community, because community
                // cannot stay on without cell gate; power falls back to "1".
                if (isCellGate) {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_border_red_title);
                    Visitor_Linear_ToCommunity.setPadding(left, top, left, top);
                    txt_tocellgate.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCellGate.setBackgroundResource(R.drawable.no_border_red_title);
                    Visitor_Linear_ToCellGate.setPadding(left, top, left, top);
                    isCellGate = false;
                    isCommunity = false;
                    power = "1";
                } else {
                    txt_tocellgate.setTextColor(getResources().getColor(R.color.text_brown));
                    Visitor_Linear_ToCellGate.setBackgroundResource(R.drawable.no_circle_gray);
                    Visitor_Linear_ToCellGate.setPadding(left, top, left, top);
                    isCellGate = true;
                    power = "0";
                }
            }
        });
        // Elevator is the outermost toggle and is always clickable.
        Visitor_Linear_ToElevator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning elevator off resets all three rows and flags and sets power to "2", the
                // same state as when the screen opens.
                if (isElevator) {
                    txt_tocommunity.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCommunity.setBackgroundResource(R.drawable.no_border_red_title);
                    Visitor_Linear_ToCommunity.setPadding(left, top, left, top);

                    txt_tocellgate.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToCellGate.setBackgroundResource(R.drawable.no_border_red_title);
                    Visitor_Linear_ToCellGate.setPadding(left, top, left, top);

                    txt_toelevator.setTextColor(getResources().getColor(R.color.red_title));
                    Visitor_Linear_ToElevator.setBackgroundResource(R.drawable.no_border_red_title);
                    Visitor_Linear_ToElevator.setPadding(left, top, left, top);
                    isElevator = false;
                    isCellGate = false;
                    isCommunity = false;
                    power = "2";
                } else {
                    txt_toelevator.setTextColor(getResources().getColor(R.color.text_brown));
                    Visitor_Linear_ToElevator.setBackgroundResource(R.drawable.no_circle_gray);
                    Visitor_Linear_ToElevator.setPadding(left, top, left, top);
                    isElevator = true;
                    power = "1";
                }
            }
        });
        // Without READ_CONTACTS this asks for the permission with request code 1, and
        // onRequestPermissionsResult opens the picker once it is granted. With the permission it
        // opens the contacts picker directly under reqDir. Any exception shows the permission
        // toast.
        Visitor_Linear_AddressBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // 读取联系人权限判断
                    if (ContextCompat.checkSelfPermission(VisitorActivity.this, Manifest.permission.READ_CONTACTS) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(VisitorActivity.this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                1);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);//android.intent.action.PICK
                        intent.setData(ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, reqDir);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("通讯录权限受限,请在设置中启用");
                }

            }
        });
        // Checks run in a fixed order and the first failure shows a toast and returns: date,
        // address, plate, access level, then phone. isPhone and isPower are set on every path that
        // gets past a check, so both are true when the send step is reached.
        Visitor_Txt_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty date stops submit. setViewHide normally fills the date, and the picker
                // changes it.
                if (Visitor_Txt_Time.getText().length() <= 0) {
                    ToastUtils.showShort("您还没有填写通行日期");
                    return;
                } else {
                    visitdate = Visitor_Txt_Time.getText().toString();
                }
                visitname = Visitor_Edt_Name.getText().toString();
                // "无" is the no-property entry, so it clears residenceid. room_id.get
                // gives null for an unknown name, and that is reset to "" before sending.
                if (Visitor_LL_Address.getVisibility() == View.VISIBLE && !Visitor_Txt_Address.getText().toString().equals("无")) {
                    residenceid = room_id.get(Visitor_Txt_Address.getText().toString());
                } else {
                    residenceid = "";
                }
                // With no car row shown, a visible address row set to "无" must be changed. If the
                // car row is shown, a plate can stand in for the address.
                if (Visitor_LL_Car.getVisibility() == View.GONE && Visitor_LL_Address.getVisibility() == View.VISIBLE
                        && Visitor_Txt_Address.getText().toString().equals("无")) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                if (Visitor_LL_Car.getVisibility() == View.VISIBLE) {
                    // The check fails only when the address row is visible, no usable address is
                    // chosen and the plate field is empty. With the address row hidden, an empty
                    // plate passes.
                    if (Visitor_LL_Address.getVisibility() == View.VISIBLE
                            && (Visitor_Txt_Address.getText().toString().length() <= 0
                            || Visitor_Txt_Address.getText().toString().equals("无"))
                            && Visitor_Edt_Num.getText().toString().length() <= 0) {
                        ToastUtils.showShort("请填写车牌或选择地址");
                        return;
                    }
                    if (Visitor_Edt_Num.getText().toString().length() > 0) {
                        // The plate is province, letter and typed text joined. For example "X" +
                        // "A" + "12345" gives 7 characters and goes on to
                        // USCommUtil.isCheckCarNameSimple; typing 4 characters gives 6 and is
                        // rejected by the length check first.
                        card = Visitor_Spin_Pro.getSelectedItem().toString() + Visitor_Spin_Letter.getSelectedItem().toString()
                                + Visitor_Edt_Num.getText().toString();
                        if (card.length() != 7 && card.length() != 8) {
                            ToastUtils.showShort("车牌号输入错误");
                            return;
                        } else if (!USCommUtil.isCheckCarNameSimple(card)) {
                            ToastUtils.showShort("车牌号不符合规范");
                            return;
                        }
                    }

                }
                // A visible power row needs a non-empty power value. A hidden row, which happens
                // when the chosen address is "请选择房产" or "无", counts as passed.
                if (Visitor_LL_Power.getVisibility() == View.VISIBLE) {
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
                // A visible phone row needs a non-empty number that passes
                // RegexUtils.isMobileSimple and differs from the logged-in user's phone. A hidden
                // row counts as passed.
                if (Visitor_LL_Tel.getVisibility() == View.VISIBLE) {
                    if (Visitor_Edt_Tel.getText().toString().length() <= 0) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    String telephoneNumber = Visitor_Edt_Tel.getText().toString();
                    if (!RegexUtils.isMobileSimple(telephoneNumber)) {
                        isPhone = false;
                        ToastUtils.showShort("您输入的手机号不正确，请重新输入");
                        return;
                    } else {
                        String fafang_phone=Visitor_Edt_Tel.getText().toString();
                        if (fafang_phone.equals(LoginInfoManager.INSTANCE.getUser_phone())) {
                            ToastUtils.showShort("请添加与登录账号不同的手机号");
                            isPhone = false;
                            return;
                        } else {
                            isPhone = true;
                        }
                    }
                } else if (Visitor_LL_Tel.getVisibility() == View.GONE) {
                    isPhone = true;
                }
                if (isPhone && isPower) {
                    // room_id.get gives null for a name with no entry, so residenceid is reset to
                    // an empty string before it is sent.
                    if (residenceid == null) {
                        residenceid = "";
                    }
                    if (Visitor_Edt_Name.getText().toString() == null || Visitor_Edt_Name.getText().toString().equals("")) {
                        visitname = "";
                    }
                    String visitorphone = Visitor_Edt_Tel.getText().toString();
                    if (visitorphone == null) {
                        visitorphone = "";
                    }

                    // card is set only when the car row was visible and the plate field was
                    // non-empty. Clearing it here keeps a plate from an earlier submit from being
                    // sent after the field is emptied.
                    if (Visitor_Edt_Num.getText().toString().length() <= 0) {
                        card = "";
                    }
                    // trim removes the outer whitespace first, then every newline is removed from
                    // the middle of the note.
                    String remark = Visitor_Edt_info.getText().toString().trim().replace("\n", "");
                    LogUtils.i("权限值", power);
                    // The result comes back through viewGoNext case 0, which carries the new id in
                    // msg.obj.
                    visitorPresenters.addTraffic(residenceid + "", visitdate, card, power + "", visitname, visitorphone, remark);

                }
            }
        });

    }

    /**
     * Binds every view field used later, and attaches the explanation link and the plate watcher
     * while doing so.
     */
    private void initData() {
        Visitor_Txt_Time = (TextView) findViewById(R.id.Visitor_Txt_Time);
        Visitor_Txt_Address = (TextView) findViewById(R.id.Visitor_Txt_Address);
        Visitor_Txt_Submit = (TextView) findViewById(R.id.Visitor_Txt_Submit);
        txt_explain = (TextView) findViewById(R.id.txt_explain);
        txt_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed explanation page through WebManager.
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://visitor-info.example/Actives/achtml/20170906/visitorPass.html", "");
            }
        });
        Visitor_Edt_Num = (EditText) findViewById(R.id.Visitor_Edt_Num);
        Visitor_Edt_Num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Visitor_Edt_Num.getText().toString().length() > 0) {
                    Visitor_Txt_Submit.setEnabled(true);
                } else if (ischoseAddress) {
                    Visitor_Txt_Submit.setEnabled(true);
                } else {
                    Visitor_Txt_Submit.setEnabled(false);
                }
            }
        });
        Visitor_Edt_Tel = (EditText) findViewById(R.id.Visitor_Edt_Tel);
        Visitor_Edt_Name = (EditText) findViewById(R.id.Visitor_Edt_Name);
        Visitor_Edt_info = (EditText) findViewById(R.id.Visitor_Edt_info);
        Visitor_Linear_Address = (LinearLayout) findViewById(R.id.Visitor_Linear_Address);
        Visitor_Linear_ToCommunity = (LinearLayout) findViewById(R.id.Visitor_Linear_ToCommunity);
        Visitor_Linear_ToCellGate = (LinearLayout) findViewById(R.id.Visitor_Linear_ToCellGate);
        Visitor_Linear_ToElevator = (LinearLayout) findViewById(R.id.Visitor_Linear_ToElevator);
        Visitor_Linear_AddressBook = (LinearLayout) findViewById(R.id.Visitor_Linear_AddressBook);
        Visitor_LL_Address = (LinearLayout) findViewById(R.id.Visitor_LL_Address);
        Visitor_LL_Car = (LinearLayout) findViewById(R.id.Visitor_LL_Car);
        Visitor_LL_Power = (LinearLayout) findViewById(R.id.Visitor_LL_Power);
        Visitor_LL_Room_Explain = (LinearLayout) findViewById(R.id.Visitor_LL_Room_Explain);
        Visitor_LL_Car_Explain = (LinearLayout) findViewById(R.id.Visitor_LL_Car_Explain);
        Visitor_LL_Tel = (LinearLayout) findViewById(R.id.Visitor_LL_Tel);
        Visitor_view_Power = findViewById(R.id.Visitor_view_Power);
        Visitor_view_Tel = findViewById(R.id.Visitor_view_Tel);
        txt_tocommunity = (TextView) findViewById(R.id.txt_tocommunity);
        txt_tocellgate = (TextView) findViewById(R.id.txt_tocellgate);
        txt_toelevator = (TextView) findViewById(R.id.txt_toelevator);
        Visitor_Spin_Pro = (Spinner) findViewById(R.id.Visitor_Spin_Pro);
        Visitor_Spin_Letter = (Spinner) findViewById(R.id.Visitor_Spin_Letter);
    }

    /**
     * Reads the current year and day for the picker's range, then starts the picker on the date
     * already shown or on today.
     */
    private void selectVisitorTime() {

        Calendar calendar = Calendar.getInstance();
        norYear = calendar.get(Calendar.YEAR);//当前年份
        int norDay = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtils.i("时间选择%s", "   " + norDay);
        // 当前时间
        // 通过自己计算可以初始化当前日期
        String visitor_time = Visitor_Txt_Time.getText().toString();
        if (visitor_time == null || visitor_time.equals("")) {
            mYear = calendar.get(Calendar.YEAR);//当前年份
            // Calendar.MONTH counts from 0, so 1 is added to store a one-based month.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            try {
                // A negative limit keeps all parts, including trailing empty ones. Shown text of
                // three dash-separated numbers gives year, month and day. Fewer parts or
                // non-numbers throw, and the catch falls back to today.
                String[] time = visitor_time.split("-", -2);
                mYear = Integer.parseInt(time[0]);
                mMonth = Integer.parseInt(time[1]);
                mDay = Integer.parseInt(time[2]);
            } catch (Exception e) {
                e.printStackTrace();
                mYear = calendar.get(Calendar.YEAR);//当前年份
                mMonth = calendar.get(Calendar.MONTH) + 1;
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        // The picker range runs from the current year to 83 years later. mMonth is one-based here,
        // so it is passed minus one. Only year, month and day are enabled, as the boolean flags
        // show.
        int nextYear = norYear + 83;
        UIPickerView uiPickerView = new UIPickerView(this);
        uiPickerView.initTimePicker(norYear, nextYear, norDay, mYear, mMonth - 1, mDay, "通行日期",
                new boolean[]{true, true, true, false, false, false});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves the shown text unchanged. The text written here is what
                // submit sends as visitdate and what this method parses again next time.
                if (date != null) {
                    Visitor_Txt_Time.setText(DateUtil.getDate(date));
                }
            }
        });

    }

    /**
     * Shared by PhoneDiaLog, which attaches it to the list, and onActivityResult, which fills it
     * when a contact has several numbers.
     */
    PhoneAdapter phoneAdapter;

    /**
     * Builds the dialog used when a contact has more than one number. Tapping a number fills the
     * phone field with the spaces removed and the name field with disPlayName, which
     * onActivityResult set before showing the dialog.
     */
    void PhoneDiaLog() {
        phoneAdapter = new PhoneAdapter(VisitorActivity.this);

        CommDialog.Builder builder = new CommDialog.Builder(this);
        dialogView = getLayoutInflater().inflate(R.layout.listview_dialog, null);
        listView = (ListView) dialogView.findViewById(R.id.buildings_listview);
        comm_title = (TextView) dialogView.findViewById(R.id.comm_title);
        commDialog = builder.listDialog(dialogView, true);

        listView.setAdapter(phoneAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String phone = (String) phoneAdapter.getItem(position);
                Visitor_Edt_Tel.setText(removeAllSpace(phone));
                Visitor_Edt_Name.setText(disPlayName);
                commDialog.disMiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String number = "";
        if (requestCode == reqDir) {

            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            // Reads the first row of the picked contact for its id, display name and phone flag.
            // The id is then used to look up that contact's numbers in the phone data table.
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();

            String userId = cursor
                    .getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            int index = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int HasPhone = cursor.getInt(
                    cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            //有电话号码则进入
            if (HasPhone > 0) {
                disPlayName = cursor.getString(index);
                Cursor usercursor = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + userId, null, null);
                // With exactly one number the fields are filled right away. The number is trimmed,
                // a leading "+86" is removed, dashes are removed, and then spaces are removed. For
                // example "+86 1xx-xxxx" becomes " 1xx-xxxx", then " 1xxxxxx", then "1xxxxxx".
                if (usercursor.getCount() == 1) {
                    // 获取联系人的电话号码
                    if (usercursor.moveToFirst()) {
                        String number1 = usercursor
                                .getString(usercursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                .trim();
                        if (number1.startsWith("+86")) {
                            number1 = number1.substring(3);
                        }
                        number = number1.replace("-", "");
                        Visitor_Edt_Tel.setText(removeAllSpace(number));
                        Visitor_Edt_Name.setText(disPlayName);
                    }
                } else if (usercursor.getCount() > 1) {
                    // With several numbers the dialog title becomes the contact name and the list
                    // is rebuilt from empty. Each number loses "+86" and dashes here; its spaces
                    // are removed only when it is tapped.
                    comm_title.setText(disPlayName);
                    phoneAdapter.clear();
                    // 获取联系人的电话号码
                    if (usercursor.moveToFirst()) {
                        do {
                            String phone = usercursor
                                    .getString(usercursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if (phone.startsWith("+86")) {
                                phone = phone.substring(3);
                            }
                            phone = phone.replace("-", "");
                            phoneAdapter.addPhone(phone);
                            // Marks the number already in the phone field as the highlighted row.
                            // This is set again on every pass of the loop, and the field does not
                            // change during the loop.
                            phoneAdapter.getString(Visitor_Edt_Tel.getText().toString());
                            phoneAdapter.notifyDataSetChanged();
                        } while (usercursor.moveToNext());
                    }
                    commDialog.show();
                }
                // Both cursors are closed once their values have been read. The number cursor is
                // closed inside the phone branch, and the contact cursor after it.
                if (usercursor != null) {
                    try {
                        usercursor.close();
                    } catch (Exception e) {
                        if (usercursor != null) {
                            usercursor.close();
                        }
                        e.printStackTrace();
                    }
                }
            } else {
                ToastUtils.showShort("该联系人下没有手机号码");
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes only the plain space character; tabs and other whitespace stay. For example "138
     * 0000" becomes "1380000".
     */
    public String removeAllSpace(String str) {
        //替换字符串中的空格
        str = str.replace(" ", "");
        //返回一个去除空格后的字符串
        return str;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);//android.intent.action.PICK
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, reqDir);
            } else {
                ToastUtils.showShort("通讯录权限受限,请在设置中启用");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the residence dialog and creates dialogPresenters, then asks for the user's
     * residences. That answer arrives in setViewShow case 2, which fills dialog_Adapter and the
     * name maps.
     */
    private void initdiaLog() {
        CommDialog.Builder builder = new CommDialog.Builder(this);
        dialogView = getLayoutInflater().inflate(R.layout.maintain_listview_dialog, null);
        listView_Dialog = (ListView) dialogView.findViewById(R.id.buildings_listview);
        commDialog_address = builder.listDialog(dialogView, true);
        dialog_Adapter = new Dialog_Adapter(this);
        dialogPresenters = new MePresenters(this, this);
        listView_Dialog.setAdapter(dialog_Adapter);
        dialogPresenters.getUserResidence();
        listView_Dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Only entries whose istodateshow value parses to 0 can be chosen. Any other value
                // closes the dialog and shows the entry's todateshow text when it has one.
                Map<String, Object> map = (Map<String, Object>) listView_Dialog.getItemAtPosition(arg2);
                if (Integer.parseInt(map.get("istodateshow").toString()) == 0) {
                    String name = map.get("name").toString();
                    Visitor_Txt_Address.setText(name);

                    // A non-empty name marks an address as chosen and enables submit, which the
                    // plate watcher then keeps enabled.
                    if (Visitor_Txt_Address.getText().toString().length() > 0) {
                        ischoseAddress = true;
                        Visitor_Txt_Submit.setEnabled(true);
                    } else {
                        Visitor_Txt_Submit.setEnabled(false);
                        ischoseAddress = false;
                    }
                    commDialog_address.disMiss();

                    // "请选择房产" and "无" hide the power and phone rows together with their divider
                    // views, so submit skips those two checks. Any other name shows them again.
                    if (Visitor_Txt_Address.getText().toString().equals("请选择房产") || Visitor_Txt_Address.getText().toString().equals("无")) {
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
                } else {
                    commDialog_address.disMiss();
                    if (map.get("todateshow") != null)
                        ToastUtils.showShort(map.get("todateshow").toString());
                }

            }
        });
        commDialog_address.setCancelable(true);
    }

    @Override
    public void setViewShow(Message msg) {
        switch (msg.what) {
            case 2:
                if (dialogPresenters.getUserResidence_data.size() > 0) {
                    Visitor_LL_Address.setVisibility(View.VISIBLE);
                    Visitor_LL_Room_Explain.setVisibility(View.VISIBLE);
                    dialog_Adapter.dialog_data = dialogPresenters.getUserResidence_data;
                    dialog_Adapter.notifyDataSetChanged();
                    // Each entry is expected to have name, isinstall and id values. isinstall is
                    // parsed as an int, so a non-numeric value throws here.
                    for (int i = 0; i < dialog_Adapter.dialog_data.size(); i++) {
                        String name = dialog_Adapter.dialog_data.get(i).get("name").toString();
                        int isInstall = Integer.parseInt(dialog_Adapter.dialog_data.get(i).get("isinstall").toString());
                        String roomid = dialog_Adapter.dialog_data.get(i).get("id").toString();
                        Intelligent.put(name, isInstall);
                        room_id.put(name, roomid);
                    }
                } else {
                    Visitor_LL_Address.setVisibility(View.GONE);
                    Visitor_LL_Room_Explain.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    boolean ischoseAddress = false;

    @Override
    public void setViewHide(Message msg) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        switch (msg.what) {
            case 0:
                time[0] = sdf.format(date).toString();
                Visitor_Txt_Time.setText(sdf.format(date).toString());
                break;
            case 1:
                // Keeps the text before the first space of dialogPresenters.systime as the date.
                // The whole array is replaced by the split result.
                time = dialogPresenters.systime.split(" ");
                Visitor_Txt_Time.setText(time[0]);
                break;
            case 9:
                time[0] = sdf.format(date).toString();
                Visitor_Txt_Time.setText(sdf.format(date).toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            case 1:
                if (carportPresenters.carportList.size() > 0) {
                    Visitor_LL_Car.setVisibility(View.VISIBLE);
                    Visitor_LL_Car_Explain.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                break;
            default:
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 0:
                String id = (String) msg.obj;
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("网络异常，请稍候重试");
                } else {
                    Intent intent = new Intent(VisitorActivity.this, VisitorDetail.class);
                    intent.putExtra("isinvalid", 0);
                    intent.putExtra("qufen", 0);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    exitAct();
                }
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }


    @Override
    public void setToastShow(String content) {
        // Shows any text a presenter sends as a short toast.
        ToastUtils.showShort(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A list of phone numbers without duplicates, plus one number to highlight. clear, addPhone
     * and getString must be called before notifyDataSetChanged for a change to show.
     */
    public class PhoneAdapter extends BaseAdapter {
        private List<String> phoneNum = new ArrayList<String>();
        private LayoutInflater inflater;
        private String phone = "";

        public PhoneAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void addPhone(String phone) {
            // Adding a number already in the list does nothing, so the same number stored twice on
            // a contact appears once, as the dash removal may make two entries equal.
            if (!phoneNum.contains(phone)) {
                phoneNum.add(phone);
            }
        }

        /**
         * Stores the number to highlight; getView compares each row with it using exact string
         * equality.
         */
        public void getString(String phone) {
            this.phone = phone;
        }

        public void clear() {
            phoneNum.clear();
        }

        @Override
        public int getCount() {
            return phoneNum.size();
        }

        @Override
        public Object getItem(int position) {
            return phoneNum.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder = null;
            if (phoneNum == null || phoneNum.size() <= 0) {
                return null;
            }

            if (convertView == null) {
                holder = new ViewHolder();
                // 获得View层次结构的最外层
                view = inflater.inflate(R.layout.activity_main_text, null);
                holder.txt = (TextView) view.findViewById(R.id.Main_txt);
                holder.Main_Img_IsChose = (ImageView) view.findViewById(R.id.Main_Img_IsChose);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The row equal to the stored number gets the checked drawable as its background, and
            // every other row gets the unchecked one.
            if (phoneNum.get(position).equals(phone)) {
                holder.Main_Img_IsChose.setBackgroundResource(R.drawable.singleselection_ischose);
            } else {
                holder.Main_Img_IsChose.setBackgroundResource(R.drawable.singleselection_notchose);
            }
            String txt = phoneNum.get(position);
            holder.txt.setText(txt);

            return view;
        }

    }

    /**
     * Caches the two child views of a phone row so a reused row skips findViewById.
     */
    public class ViewHolder {
        private TextView txt;
        private ImageView Main_Img_IsChose;
    }

    /**
     * 获取车位基本信息
     */
    private void getCarSpaceList() {
        Visitor_LL_Car.setVisibility(View.GONE);
        Visitor_LL_Car_Explain.setVisibility(View.GONE);
        carportPresenters = new ParkingCarportPresenters(this, this);
        carportPresenters.getMainUserparkingarea();
        getNewCarSpaceList();
    }

    /**
     * 获取车位信息
     */
    private void getNewCarSpaceList() {
        // Posts a JSON body holding the community id. The body map and the method name go through
        // ParamsUtils.setBodyMap, and the result is serialized with GsonTools.
        RequestParams requestParams = new RequestParams("https://property-api.example/api_entrance");
        requestParams.setAsJsonContent(true);
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("communityId", LoginInfoManager.INSTANCE.getUser_communityid());
        bodyMap = ParamsUtils.setBodyMap("appfixedparkingspace.parkingSpaceList", bodyMap);
        String body = GsonTools.toJson(bodyMap);
        requestParams.setBodyContent(body);
        HttpUtil.xUtilsPost(requestParams, new XUtilsCallBack() {
            @Override
            public void onSucceed(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int code = jsonObject.getInt("code");
                    // Only a response code of 0 is read. Any other code, or a JSONException,
                    // leaves the car rows hidden unless the presenter answer shows them.
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        List<CarSpaceEntity> spaces = CarSpaceEntity.getCheweiList(dataObject.getJSONArray("parkingSpaceList"));

                        for (CarSpaceEntity space : spaces) {
                            // Any space whose type differs from RENT_OUT is enough to show the car
                            // rows. An empty list, or one where every space is rented out, leaves
                            // them hidden.
                            if (space.getType() != CarSpaceTypeEnum.RENT_OUT.getType()) {
                                Visitor_LL_Car.setVisibility(View.VISIBLE);
                                Visitor_LL_Car_Explain.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 以下生命周期  用于统计
     */

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visible interval reported in onStop.
        beginTime=System.currentTimeMillis();
    }
    @Override
    protected void onStop() {
        super.onStop();
        long endTime=System.currentTimeMillis();
        // Reports this screen's visible interval, from beginTime to now, to StatUtil under a fixed
        // key.
        StatUtil.getInstance().SaveInfo(VisitorActivity.this,"fangketongxing",beginTime,endTime,"");
    }
}
