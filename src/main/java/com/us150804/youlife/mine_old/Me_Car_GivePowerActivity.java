/*
 * Shows a form for granting another person shared use of a parking item, whose id and display name
 * arrive as intent extras. The form checks the phone, name, start and end dates and rent, then
 * submits them through MePresenters.saveParkingAreaPower. The presenter answers through the
 * TViewUpdate callbacks: setViewHide fills the start date, and setViewShow with what 0 broadcasts
 * "isfinish_parkingdetail" and closes the screen. The phone and name can also come from the
 * contacts app after a READ_CONTACTS check; a contact with several numbers is listed in a dialog
 * backed by PhoneAdapter. Tapping a date field opens a picker seeded from that field's text.
 */
package com.us150804.youlife.mine_old;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.CommDialog;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 共享授权
 */
public class Me_Car_GivePowerActivity extends USBaseActivity implements TViewUpdate {
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    /**
     * Fixed at 1 and passed as the first argument of saveParkingAreaPower; nothing on this screen
     * changes it.
     */
    int powertype=1;
    private TextView Room_GivePower_Txt_Community;
    EditText Room_GivePower_Edt_lease_phone;
    EditText Room_GivePower_Edt_lease_name;
    TextView Room_GivePower_Txt_lease_start_date;
    /**
     * Set in selectData to the current year; it is the picker's lowest year, and norYear + 10 is
     * the highest.
     */
    private int norYear;//当前年
    /**
     * mYear, mMonth and mDay seed the picker, with mMonth counted from 1. If parsing a field fails
     * partway, the values from an earlier call, or these defaults, are kept.
     */
    private int mYear=1996;
    private int mMonth=1;
    private int mDay=1;
    private String name = "";
    String id;
    private Intent intent = null;
    MePresenters mePresenters;
    /**
     * Set by the date fields' touch listeners just before selectData runs. It decides which field
     * selectData reads and which field the picked date is written to.
     */
    private boolean isStartTime = true;
    private LinearLayout Room_GivePower_LL_lease_txl;

    //选取联系人
    public static final int reqDir = 2222;  //请求
    private View dialogView;

    PhoneAdapter phoneAdapter;
    private ListView listView;
    private TextView comm_title;

    /**
     * Built once in PhoneDiaLog and reused. It is shown when a contact has several numbers and
     * dismissed when one of them is tapped.
     */
    CommDialog commDialog;
    EditText Room_GivePower_Edt_lease_rent;
    TextView Room_GivePower_Txt_lease_end_date;
    private TextView Room_GivePower_Txt_lease_sure;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__car_give_power);
        // Given a value first so that id is set even if reading the extras throws.
        id="";
        try {
            intent = getIntent();
            name = intent.getStringExtra("name");
            id =intent.getStringExtra("id");
        } catch (Exception e){

        }
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.Room_GivePower_Title);
        fgmtNavTitle.setTitle("共享授权");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                finish();
            }
            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
        // initData must run before the listeners below are attached, because it binds the view
        // fields they use. PhoneDiaLog must also run before a contact result can arrive, since
        // that result writes into the dialog and its adapter.
        initData();
        PhoneDiaLog();

        mePresenters = new MePresenters(this,this);
        // Requests the server time. The answer comes back through setViewHide, which writes it
        // into the start date field.
        mePresenters.getSyttime();
        Room_GivePower_Txt_Community.setText(name);
        // TYPE_NULL keeps the soft keyboard from opening, so the field is only filled by the
        // picker.
        Room_GivePower_Txt_lease_start_date.setInputType(InputType.TYPE_NULL);
        Room_GivePower_Txt_lease_start_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The picker opens only on ACTION_DOWN, so one tap opens one picker. Returning
                // false still lets the view handle the rest of the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    USCommUtil.hideSoftInputView(Me_Car_GivePowerActivity.this);
                    isStartTime = true;
                    selectData();
                }
                return false;
            }
        });
        Room_GivePower_Txt_lease_end_date.setInputType(InputType.TYPE_NULL);
        Room_GivePower_Txt_lease_end_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    USCommUtil.hideSoftInputView(Me_Car_GivePowerActivity.this);
                    isStartTime = false;
                    selectData();
                }
                return false;
            }
        });

        /**
         * 提交用车授权
         */
        Room_GivePower_Txt_lease_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ret2 is the grantee's phone number. The checks below run in order, and the first
                // one that fails shows a toast and stops the submit.
                String ret2 = Room_GivePower_Edt_lease_phone.getText().toString();
                String name = Room_GivePower_Edt_lease_name.getText().toString();
                String strStart = Room_GivePower_Txt_lease_start_date.getText().toString();
                String strEnd = Room_GivePower_Txt_lease_end_date.getText().toString();
                String gongxiang = Room_GivePower_Edt_lease_rent.getText().toString();
                if (ret2.equals("")){
                    ToastUtils.showShort("请输入被授权人的手机号码");
                    return;
                }
                if (!RegexUtils.isMobileSimple(ret2)) {
                    ToastUtils.showShort("请检查手机号码是否输入正确！");
                    return;
                }
                // A grantee whose phone equals the logged-in user's phone is refused.
                if (ret2.equals(LoginInfoManager.INSTANCE.getUser_phone())){
                    ToastUtils.showShort("被授权人不能是登录人！");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("您还没有填写被授权人的名字");
                    return;
                }
                // A one-character name, such as a single Chinese character, is rejected here.
                if (name.length()<2) {
                    ToastUtils.showShort("被授权人的名字不能少于2字");
                    return;
                }
                if (strStart.equals("")){
                    ToastUtils.showShort("您还没有填写出租开始日期");
                    return;
                }
                if (strEnd.equals("")){
                    ToastUtils.showShort("您还没有填写出租结束日期");
                    return;
                }
                // Only a result of -1 from compare_date blocks the submit; any other result lets
                // it continue.
                if (DateUtil.compare_date(strEnd,strStart)==-1){
                    ToastUtils.showShort("结束日期必须大于开始日期");
                    return;
                }
                if (TextUtils.isEmpty(gongxiang)) {
                    ToastUtils.showShort("请输入共享租金");
                    return;
                }
                // The id is the one read from the intent in setUpContentView, and the rest are the
                // raw field texts.
                mePresenters.saveParkingAreaPower(powertype,id,ret2,name,strStart,strEnd,gongxiang);
            }
        });
        /**
         * 联系人
         */
        Room_GivePower_LL_lease_txl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without the permission, a request with code 1 is made, and
                    // onRequestPermissionsResult opens the picker if it is granted. With the
                    // permission, the contact picker opens at once with request code reqDir.
                    if (ContextCompat.checkSelfPermission(Me_Car_GivePowerActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        // 申请READ_CONTACTS权限，requestCode为返回code，用于识别哪个权限申请的callback
                        ActivityCompat.requestPermissions(Me_Car_GivePowerActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, reqDir);
                    }
                } catch (Exception e) {
                    // Any exception raised while checking or launching is reported to the user as
                    // a contacts permission problem.
                    e.printStackTrace();
                    ToastUtils.showShort("通讯录权限受限,请在设置中启用");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made from the contacts row. A grant launches the same
        // ACTION_PICK intent as the direct path; a denial or an empty result shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, reqDir);
            } else {
                ToastUtils.showShort("通讯录权限受限,请在设置中启用");
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Binds the form's views. The hints are set through Html.fromHtml so they show in grey,
     * smaller text.
     */
    private void initData() {
        Room_GivePower_Txt_Community = (TextView)findViewById(R.id.Room_GivePower_Txt_Community);
        Room_GivePower_Txt_lease_start_date = (TextView)findViewById(R.id.Room_GivePower_Txt_lease_start_date);
        Room_GivePower_Txt_lease_end_date = (TextView)findViewById(R.id.Room_GivePower_Txt_lease_end_date);
        Room_GivePower_Txt_lease_end_date.setHint(Html.fromHtml("<font color=\"#8e8e8e\"><small>请选择结束日期<small></font>"));
        Room_GivePower_Txt_lease_sure =(TextView)findViewById(R.id.Room_GivePower_Txt_lease_sure);
        Room_GivePower_LL_lease_txl =(LinearLayout)findViewById(R.id.Room_GivePower_LL_lease_txl);
        Room_GivePower_Edt_lease_phone = (EditText) findViewById(R.id.Room_GivePower_Edt_lease_phone);
        Room_GivePower_Edt_lease_phone.setHint(Html.fromHtml("<font color=\"#8e8e8e\"><small>请输入被授权人的手机号<small></font>"));
        Room_GivePower_Edt_lease_name = (EditText) findViewById(R.id.Room_GivePower_Edt_lease_name);
        Room_GivePower_Edt_lease_name.setHint(Html.fromHtml("<font color=\"#8e8e8e\"><small>请输入被授权人的姓名<small></font>"));
        Room_GivePower_Edt_lease_rent=(EditText) findViewById(R.id.Room_GivePower_Edt_lease_rent) ;
        Room_GivePower_Edt_lease_rent.setHint(Html.fromHtml("<font color=\"#8e8e8e\"><small>请输入租金金额<small></font>"));
    }


    /**
     * Builds the list dialog for contacts with several numbers, once per activity. The dialog
     * window is widened to the full display width.
     */
    void PhoneDiaLog(){
        phoneAdapter = new PhoneAdapter(this);

        CommDialog.Builder builder = new CommDialog.Builder(this);

        dialogView = getLayoutInflater().inflate(R.layout.listview_dialog, null);
        listView = (ListView)dialogView. findViewById(R.id.buildings_listview);
        comm_title = (TextView)dialogView. findViewById(R.id.comm_title);

        commDialog = builder.listDialog(dialogView,true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = commDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        commDialog.getWindow().setAttributes(lp);

        listView.setAdapter(phoneAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is a number as stored by addPhone, with any "+86" prefix and dashes
                // already removed. Spaces are removed here, before it is written to the field.
                String phone_num = (String) phoneAdapter.getItem(position);

                Room_GivePower_Edt_lease_phone.setText( removeAllSpace(phone_num));
                // disPlayName was set in onActivityResult before the dialog was shown.
                Room_GivePower_Edt_lease_name.setText(disPlayName);
                commDialog.disMiss();
            }
        });
    }

    /**
     * The name of the last picked contact. onActivityResult sets it and the dialog's item click
     * reads it.
     */
    String disPlayName;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the user leaves the contact picker without choosing anyone, so nothing
        // changes.
        if (requestCode == reqDir) {
            if (data == null) {
                return;
            } else {
                Uri uri = data.getData();
                String name;
                String num;
                //创建内容解析者
                ContentResolver contentResolver = getContentResolver();
                // The picked contact's URI gives its own row; the first row supplies the contact
                // id, the name and the has-phone flag.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                cursor.moveToFirst();
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //得到联系人名称
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                //是否有手机号码
                int hasPhone = cursor.getInt(cursor.getColumnIndex(Phone.HAS_PHONE_NUMBER));
                if(hasPhone > 0) {
                    name = cursor.getString(nameFieldColumnIndex);
                    disPlayName = name;
                    // Fetches every phone row of that contact, filtering on CONTACT_ID with the id
                    // built into the selection.
                    Cursor phone = getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID+" = "+contactId, null, null);
                    //条目数量
                    int count = phone.getCount();

                    // A single number fills both fields directly. Example: "+86 139-0000-0000" is
                    // trimmed, loses "+86" to give " 139-0000-0000", loses dashes to give "
                    // 13900000000", and removeAllSpace yields "13900000000".
                    if(count == 1){
                        if(phone.moveToFirst()){
                            num = phone.getString(phone.getColumnIndex(Phone.NUMBER)).trim();
                            if(num.startsWith("+86")){
                                num = num.substring(3);
                            }
                            num = num.replace("-","");
                            Room_GivePower_Edt_lease_phone.setText(removeAllSpace(num));
                            Room_GivePower_Edt_lease_name.setText(disPlayName);
                        }
                    }else if (count >1){
                        // Several numbers are listed instead: the adapter is cleared, then
                        // refilled. Numbers that become equal after "+86" and dashes are removed
                        // appear only once, because addPhone skips duplicates. This branch does
                        // not trim; spaces are removed only when a row is tapped.
                        comm_title.setText(disPlayName);
                        phoneAdapter.clear();
                        if(phone.moveToFirst()){
                            do{
                                num = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                                if(num.startsWith("+86")){
                                    num = num.substring(3);
                                }
                                num = num.replace("-","");
                                phoneAdapter.addPhone(num);
                                // Passes the phone field's current text so that the row equal to
                                // it is drawn as chosen.
                                phoneAdapter.getString(Room_GivePower_Edt_lease_phone.getText().toString());
                                phoneAdapter.notifyDataSetChanged();

                            } while(phone.moveToNext());
                        }
                        // The choice is completed later, in the list's item click listener set up
                        // in PhoneDiaLog.
                        commDialog.show();
                    }

                    // The phone cursor is closed on both the one-number and many-number paths.
                    if (phone != null) {
                        try {
                            phone.close();
                        } catch (Exception e) {
                            if (phone != null) {
                                phone.close();
                            }
                            e.printStackTrace();
                        }
                    }
                }else {
                    ToastUtils.showShort("该联系人下没有手机号码");
                }
                // The contact cursor is closed whether or not the contact had a phone number.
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
    }
    /**
     * Removes only the ASCII space character; tabs and other whitespace stay. A null argument
     * throws NullPointerException from replace.
     */
    public String removeAllSpace(String str){
        String tmp = null;
        tmp = str.replace(" ", "") ;
        return tmp;
    }

    /**
     * 选择时间
     */
    private void selectData(){
        // Works out the picker's starting date from the field being edited, then opens the picker.
        Calendar calendar = Calendar.getInstance();
        // 系统当前时间
        norYear = calendar.get(Calendar.YEAR);
        String dates = null;
        // The start field seeds from its own text. The end field seeds from its own text, or else
        // from the day after the start date. If the start is also empty, addDay returns null and
        // the else branch below seeds today's date.
        if(isStartTime){
            dates   = Room_GivePower_Txt_lease_start_date.getText().toString();
        }else {
            if (Room_GivePower_Txt_lease_end_date.getText().toString()!=null&&
                    !Room_GivePower_Txt_lease_end_date.getText().toString().equals("")){
                dates   = Room_GivePower_Txt_lease_end_date.getText().toString();
            }else {
                dates   = addDay(Room_GivePower_Txt_lease_start_date.getText().toString(),1);
            }
        }

        if (dates!=null&&!dates.equals("")){
            try {
                // A yyyy-MM-dd string splits on "-" into year, month and day parts. The negative
                // limit keeps trailing empty parts instead of dropping them.
                String[] str = dates.split("-", -2);
                mYear = Integer.parseInt(str[0]);
                mMonth = Integer.parseInt(str[1]);
                mDay = Integer.parseInt(str[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Calendar.MONTH counts from 0, hence the +1; the -1 at the picker call undoes it.
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        UIPickerView pickerView = new UIPickerView(this);
        String title = "";
        if (isStartTime){
            title = "开始日期";
        }else {
            title = "结束日期";
        }
        // Years range from the current year to ten years later. The boolean array shows only the
        // year, month and day columns.
        pickerView.initTimePicker( norYear,norYear + 10,mYear,mMonth -1, mDay,title,new boolean[]{true, true, true, false, false, false});
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener(){

            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves both fields unchanged. The picked date is formatted by
                // DateUtil.getDate into whichever field isStartTime names.
                if (date!=null){
                    if (isStartTime){
                        Room_GivePower_Txt_lease_start_date.setText(DateUtil.getDate(date));
                    }else {
                        Room_GivePower_Txt_lease_end_date.setText(DateUtil.getDate(date));
                    }
                }
            }
        });
    }

    /**
     * 加减天数
     */
    public static String addDay(String s, int n) {
        // Parses s as yyyy-MM-dd and adds n days, with Calendar carrying over into the next month
        // or year. For example, the last day of a month plus 1 gives the first of the next month.
        // Any parse failure returns null, which selectData treats as having no date.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cd = Calendar.getInstance();
            cd.setTime(sdf.parse(s));
            cd.add(Calendar.DATE, n);//增加n天
            s = sdf.format(cd.getTime());

        } catch (Exception e) {
            return null;
        }
        return s;
    }
    /**
     * what 0 broadcasts "isfinish_parkingdetail" through localBroadcastManager, then closes this
     * screen. Other codes are ignored.
     */
    @Override
    public void setViewShow(Message msg) {
        switch (msg.what){
            case 0:
                Intent intent = new Intent();
                intent.setAction("isfinish_parkingdetail");
                localBroadcastManager.sendBroadcast(intent);
                finish();
                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {
        // Fills the start date. With what 1 it uses the presenter's systime, keeping the text
        // before the first space. With what 0 or 9 it uses the device's current date in yyyy-MM-dd
        // form.
        Date date=new Date();
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        switch (msg.what) {
            case 0:
                Room_GivePower_Txt_lease_start_date.setText(dateFormat.format(date).toString());
                break;
            case 1:
                String[] Systime = mePresenters.systime.split(" ");
                Room_GivePower_Txt_lease_start_date.setText(Systime[0]);
                break;
            case 9:
                Room_GivePower_Txt_lease_start_date.setText(dateFormat.format(date).toString());
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        // Only what 0 has an effect, closing the screen.
        switch (msg.what){
            case 0:
                finish();
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }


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
    public void setViewContent(Message msg) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Caches a row's views so findViewById runs only when a row is first inflated; reused rows
     * read the holder back from the view's tag.
     */
    public class ViewHolder{
        private TextView txt;
        private ImageView Main_Img_IsChose;
    }

    /**
     * Backs the dialog's list of numbers. phoneNum keeps insertion order without duplicates, and
     * phone is the number whose row is marked as chosen.
     */
    public class PhoneAdapter extends BaseAdapter {
        private LayoutInflater inflater;//得到一个LayoutInfalter对象用来导入布局
        private String phone = "";
        public PhoneAdapter(Context context){
            this.inflater = LayoutInflater.from(context);
        }
        private List<String> phoneNum = new ArrayList<>();

        /**
         * Despite its name, it stores the number to highlight and returns nothing.
         */
        public void getString(String phone){
            this.phone = phone;
        }
        public void addPhone(String phoneString) {
            // The contains check means equal numbers are stored once, at the position where they
            // first appeared.
            if (!phoneNum.contains(phoneString)){
                phoneNum.add(phoneString);
            }
        }

        public void clear(){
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // An empty list makes getView return null; getCount is 0 then, so the list does not
            // ask for rows.
            if(phoneNum != null && phoneNum.size() >0) {
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.activity_main_text, null);

                    //关联数据成员与布局
                    holder.txt = (TextView) convertView.findViewById(R.id.Main_txt);
                    holder.Main_Img_IsChose = (ImageView) convertView.findViewById(R.id.Main_Img_IsChose);
                    //给convertView去一个标记tag
                    convertView.setTag(holder);
                } else {
                    //取得convertView的标记tag
                    holder = (ViewHolder) convertView.getTag();
                }
                // The chosen drawable is set only on the row whose text equals the stored phone
                // exactly, so a field value with spaces matches no row.
                if (phoneNum.get(position).equals(phone)){
                    holder.Main_Img_IsChose.setBackgroundResource(R.drawable.singleselection_ischose);
                }else {
                    holder.Main_Img_IsChose.setBackgroundResource(R.drawable.singleselection_notchose);
                }
                //设置号码内容
                String refresh = phoneNum.get(position);
                holder.txt.setText(refresh);
            }else {
                return  null;
            }
            return convertView;

        }
    }


}
