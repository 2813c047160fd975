/*
 * Collects a maintenance request (facility type, address, description, phone, images and, for home
 * repairs, an appointment time) and hands it to `MaintainOrderPresenters`. The `isCommunity` extra
 * picks public or home mode, and home mode also shows the price and time rows. Two presenters load
 * types, addresses and a server time, then report back through the `TViewUpdate` callbacks, keyed
 * by `msg.what`; those callbacks fill the package-private lists and maps that the click listeners
 * read. Image state lives in the static `Bimp` lists plus `orderPresenters.dataPicList`, and every
 * exit path clears it. `setUpContentView` must run `initView` before `initdiaLog` (which uses
 * `mePresenters`), and `initdiaLog` before `initPic` (which uses `orderPresenters`).
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Dialog_Adapter;
import com.us150804.youlife.adapter.PublishMaintainPicAdapter;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.CommDialog;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.WActChatImageBrowse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Screen for filing a public or home facility repair; its fields are package-private so the
 * listener classes can read and write them directly.
 */
public class PublishMaintainActivity extends USSelectImageActivity<BasePresenter> implements TViewUpdate {

    private FgmtNavTitle fgmtNavTitle;
    private FragmentManager fm;

    /**
     * `Maintain_LL_price` and `ll_time` are shown only in home mode; tapping `Maintain_LL_Address`
     * opens the shared list dialog for addresses.
     */
    private LinearLayout Maintain_LL_price, ll_time, Maintain_LL_Address;

    TextView Maintain_Txt_ChoseType_Family, txt_time, Maintain_Txt_ChoseType_Community,
            Maintain_Txt_Address, Publish_Maintain_Txt_Price;
    private TextView Maintain_Txt_Detail_Num, Maintain_Txt_Repairs;
    ClearEditText Maintain_Edt_Detail;
    EditText Maintain_Edt_Tel;
    ListView listView_Dialog;
    Dialog_Adapter dialog_Adapter;
    CommDialog commDialog;
    private PublishMaintainPicAdapter picAdapter;
    private GridView dragGridView;
    private View dialogView;
    /**
     * `isAddress` tells the shared dialog's item listener whether a pick is an address (true) or a
     * facility type (false); the type listeners set it to false before showing the dialog.
     */
    boolean isCommunity = false, isAddress = false;
    private boolean isMain, isMe;
    /**
     * Submit sets `residenceid` or `addressed` to "0" depending on mode, and sends `typeid` as
     * looked up from the chosen type's label.
     */
    String typeid = "1", phone = "", feedback = "", residenceid = "0", addressed = "0",
            orderAddress = "";
    /**
     * These maps go from the label shown on screen to an id or price, so lookups depend on the
     * exact displayed text.
     */
    Map<String, String> home_address_map = new HashMap<>();
    Map<String, String> community_address_map = new HashMap<>();
    Map<String, String> home_type_price = new HashMap<>();
    List<Map<String, Object>> list_HomeAddress = new ArrayList<>();
    List<Map<String, Object>> list_CommunityAddress = new ArrayList<>();
    List<Map<String, Object>> list_HomeType = new ArrayList<>();
    List<Map<String, Object>> list_CommunityType = new ArrayList<>();
    /**
     * Collects compressed image paths across every picker result during this screen's life.
     */
    ArrayList<String> imgList = null;
    MaintainOrderPresenters orderPresenters;

    private int norYear;
    /**
     * Seeds for the time picker; `selectTime` overwrites them from the current text or from now.
     */
    private int mYear = 1996, mMonth = 1, mDay = 1, mHour = 0, mMinute = 0;
    private MePresenters mePresenters;

    /**
     * Reference "now" in yyyy-MM-dd HH:mm form, taken from the server time or the device clock in
     * `setViewHide`; it stays null until one of those arrives.
     */
    private String nowTime;


    //用户资产服务ID
    int facilityTypeId;
    //用户资产服务价格
    String facilityPrice;

    //小区、楼栋、单元号、房间号
    String communityName = "", buildingNo = "", unitNo = "", roomNo = "";

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_maintain);
        imgList = new ArrayList<>();
        // A failure while reading the extras leaves all three flags false, which means home mode
        // with no post-submit navigation.
        try {
            Intent intent = getIntent();
            isCommunity = intent.getBooleanExtra("isCommunity", false);
            isMain = intent.getBooleanExtra("isMain", false);
            isMe = intent.getBooleanExtra("isMe", false);
        } catch (Exception e) {
        }

        USCommUtil.hideSoftInputView(this);
        // This order matters: `initdiaLog` needs `mePresenters` from `initView`, and `initPic`
        // needs `orderPresenters` from `initdiaLog`.
        initView();
        initData();
        initdiaLog();
        initPic();
        initListener();
    }

    // 获取控件实例
    private void initView() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.PublishMaintain_Title);
        if (isCommunity) {
            fgmtNavTitle.setTitle("公共设施报修");
        } else {
            fgmtNavTitle.setTitle("家用设施报修");
        }
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {

            @Override
            public void onRightTxVEvent(View rightView) {

            }

            @Override
            public void onRightBtnEvent(View rightView) {

            }

            @Override
            public void onLeftBtnEvent(View leftView) {
                // The static `Bimp` lists outlive this activity, so they are emptied before
                // leaving, and the next screen starts with no images.
                orderPresenters.dataPicList.clear();
                Bimp.drr_publish.clear();
                Bimp.drr_maintain_id.clear();
                Bimp.drr_maintain_success.clear();
                Bimp.max = 0;
                exitAct();
            }


        });

        Maintain_LL_price = (LinearLayout) findViewById(R.id.Maintain_LL_price);
        Maintain_LL_Address = (LinearLayout) findViewById(R.id.Maintain_LL_Address);
        Maintain_Txt_ChoseType_Community = (TextView) findViewById(R.id.Maintain_Txt_ChoseType_Community);
        Maintain_Txt_ChoseType_Family = (TextView) findViewById(R.id.Maintain_Txt_ChoseType_Family);
        Maintain_Txt_Detail_Num = (TextView) findViewById(R.id.Maintain_Txt_Detail_Num);
        Maintain_Txt_Address = (TextView) findViewById(R.id.Maintain_Txt_Address);
        Publish_Maintain_Txt_Price = (TextView) findViewById(R.id.Publish_Maintain_Txt_Price);
        Maintain_Txt_Repairs = (TextView) findViewById(R.id.Maintain_Txt_Repairs);
        Maintain_Edt_Detail = (ClearEditText) findViewById(R.id.Maintain_Edt_Detail);
        Maintain_Edt_Tel = (EditText) findViewById(R.id.Maintain_Edt_Tel);
        dragGridView = (GridView) findViewById(R.id.dragGridView);
        txt_time = (TextView) findViewById(R.id.txt_time);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        mePresenters = new MePresenters(this, this);
        // Asks for the server time; the result is stored through `setViewHide`.
        mePresenters.getSyttime();

    }

    private void initData() {
        // Prefills the contact number with the logged-in user's phone.
        Maintain_Edt_Tel.setText(LoginInfoManager.INSTANCE.getUser_phone());
        if (isCommunity) {
            Maintain_Txt_ChoseType_Community.setVisibility(View.VISIBLE);
            Maintain_Txt_ChoseType_Family.setVisibility(View.GONE);
            // Community repairs carry no price and no appointment time, so those rows are hidden.
            Maintain_LL_price.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
        } else {
            Maintain_Txt_ChoseType_Community.setVisibility(View.GONE);
            Maintain_Txt_ChoseType_Family.setVisibility(View.VISIBLE);
            Maintain_LL_price.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        Maintain_Txt_ChoseType_Community.setOnClickListener(new PublishMaintainCommunityTypeClickListener(this));
        Maintain_Txt_ChoseType_Family.setOnClickListener(new PublishMaintainHomeTypeClickListener(this));
        Maintain_LL_Address.setOnClickListener(new PublishMaintainAddressClickListener(this));
        // Blocks emoji in the description.
        Maintain_Edt_Detail.setFilters(SystemUtil.inputFiltersEmoji());
        Maintain_Edt_Detail.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // `temp` holds the latest text so `afterTextChanged` can show its length, e.g. 37
                // characters gives "37/200"; the 200 is only displayed, not enforced here.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Maintain_Txt_Detail_Num.setText(temp.length() + "/200");
            }
        });

        //选择时间
        txt_time.setOnClickListener(new PublishMaintainTimeClickListener(this));


        //提交数据
        Maintain_Txt_Repairs.setOnClickListener(new PublishMaintainSubmitClickListener(this));
    }

    /**
     * Seeds the time picker from the current label or the clock, then accepts a picked time only
     * if it is not before `nowTime`.
     */
    final void selectTime() {
        String time = txt_time.getText().toString();

        Calendar calendar = Calendar.getInstance();
        norYear = calendar.get(Calendar.YEAR);

        if (time == null || time.equals("")) {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);
        } else {
            try {
                // Expects "date time" as yyyy-MM-dd HH:mm; for a time part "09:30" this gives
                // `mHour` 9 and `mMinute` 30.
                String[] timesp = time.split(" ");
                // A negative limit keeps trailing empty fields, so a malformed date still fails on
                // parse or indexing and lands in the catch.
                String[] tmpDate = timesp[0].split("-", -2);
                mYear = Integer.parseInt(tmpDate[0]);
                mMonth = Integer.parseInt(tmpDate[1]);
                mDay = Integer.parseInt(tmpDate[2]);
                String[] tmpHours = timesp[1].split(":");
                mHour = Integer.parseInt(tmpHours[0]);
                mMinute = Integer.parseInt(tmpHours[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UIPickerView uiPickerView = new UIPickerView(this);
        // Years run from this year to ten years ahead; the picker takes a zero-based month, hence
        // `mMonth - 1`; the flags show year through minute and hide seconds.
        uiPickerView.initTimePicker(norYear, norYear + 10, mYear, mMonth - 1, mDay, mHour, mMinute,
                "请选择时间", new boolean[]{true, true, true, true, true, false});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {

            @Override
            public void onSelectTimeListener(Date date) {
                if (date != null) {
                    String pattern = "yyyy-MM-dd HH:mm";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                    try {
                        // Both sides are parsed at minute precision; with no `nowTime` yet, the
                        // device clock is used instead.
                        Date syttime = dateFormat.parse(nowTime != null ? nowTime : dateFormat.format(new Date()));
                        Date starttime = dateFormat.parse(DateUtil.getDateTime(date));
                        long c = starttime.getTime() - syttime.getTime();
                        // A difference of 0 (the same minute) is accepted.
                        if (c >= 0) {
                            txt_time.setText(DateUtil.getDateTime(date));
                        } else {
                            ToastUtils.showShort("预约时间不能小于当前时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles back on any action except UP, so the cleanup and exit run on key-down; returning
        // true keeps `super` from also handling it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
            orderPresenters.dataPicList.clear();
            Bimp.drr_publish.clear();
            Bimp.drr_maintain_id.clear();
            Bimp.drr_maintain_success.clear();
            Bimp.max = 0;
            exitAct();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onRestart() {
        // Rebuilds the image grid when the user comes back from another activity, such as the
        // image browser.
        orderPresenters.RefreshPic_maintain();
        super.onRestart();
    }

    private void initPic() {
        // Sets the image grid's size limit to 4 for this screen.
        Bimp.maxsize = 4;
        // The three `Bimp` lists are parallel, and index i describes one image in each, so they
        // must have the same size or `get(i)` throws.
        for (int i = 0; i < Bimp.drr_publish.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pos", i);
            map.put("isSuccess", Bimp.drr_maintain_success.get(i));
            map.put("progress", "0");
            map.put("url", Bimp.drr_maintain_id.get(i));
            // The tag joins the path and its index, so the same path at two positions still gets
            // distinct tags.
            map.put("tag", Bimp.drr_publish.get(i) + i);
            orderPresenters.dataPicList.add(map);
        }

        // Adds a trailing entry with an empty file URL after the real images; its tag is the
        // number of entries before it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pos", 0);
        map.put("fileurl", "");
        map.put("tag", orderPresenters.dataPicList.size() + "");
        orderPresenters.dataPicList.add(map);


        picAdapter = new PublishMaintainPicAdapter(this, orderPresenters.dataPicList,
                orderPresenters);
        dragGridView.setAdapter(picAdapter);
        dragGridView.setOnItemClickListener(new PublishMaintainPicItemClickListener(this));

    }

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> images) {
        // An empty selection changes nothing.
        if (images.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                list.add(images.get(i).getCompressPath());
            }
            ArrayList<String> news = new ArrayList<>();
            // Removes duplicates from this batch before adding it to `imgList`.
            news = removeDuplicate(list);
            imgList.addAll(news);
            // Walks all of `imgList`, including paths from earlier picks, and appends each to the
            // `Bimp` lists with an empty id and status "2"; submit only collects ids whose status
            // is "1".
            for (int i = 0; i < imgList.size(); i++) {
                Bimp.drr_publish.add(imgList.get(i));
                Bimp.drr_maintain_id.add("");
                Bimp.drr_maintain_success.add("2");
            }
            orderPresenters.RefreshPic_maintain();
        }
    }

    private void ShowDetialPic(String url) {
        Intent intent = new Intent(this, WActChatImageBrowse.class);
        intent.putExtra("imgurl", url);
        startActivity(intent);
    }

    private void initdiaLog() {
        CommDialog.Builder builder = new CommDialog.Builder(this);
        dialogView = getLayoutInflater().inflate(
                R.layout.maintain_listview_dialog, null);
        // One dialog and list serve both the type pickers and the address picker; the listeners
        // swap in the data before showing it.
        listView_Dialog = (ListView) dialogView.findViewById(R.id.buildings_listview);
        commDialog = builder.listDialog(dialogView, true);
        // `orderPresenters` is created here, so anything that touches it (`initPic`, the back
        // handlers, `onDestroy`) depends on this method having run.
        orderPresenters = new MaintainOrderPresenters(PublishMaintainActivity.this, this);
        dialog_Adapter = new Dialog_Adapter(this);
        listView_Dialog.setAdapter(dialog_Adapter);
        // The type lists and the price map read in `setViewContent` case 0 come from this
        // presenter's fields.
        orderPresenters.getReserveType();
        // Public addresses come from `orderPresenters` and are read in `setViewShow` case 0; home
        // residences come from `mePresenters` and are read in case 2.
        if (isCommunity) {
            orderPresenters.getReserveAddress();
        } else {
            mePresenters.getUserResidence();
        }
        listView_Dialog.setOnItemClickListener(new PublishMaintainDialogItemClickListener(this));
        commDialog.setCancelable(true);
    }


    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            // Both flags can be set, in which case the order list opens and the
            // "endOnlineRepairActivity" event is posted; the shared image state is then cleared
            // and the screen closes.
            case 0:
                if (isMain) {
                    Intent intent = new Intent(this, MaintainOrder.class);
                    startActivity(intent);
                }

                if (isMe) {
                    EventBus.getDefault().post("", "endOnlineRepairActivity");
                }
                orderPresenters.dataPicList.clear();
                Bimp.drr_publish.clear();
                Bimp.drr_maintain_id.clear();
                Bimp.drr_maintain_success.clear();
                Bimp.max = 0;
                exitAct();
                break;
            default:
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {
        switch (msg.what) {
            case 0:
                //公共设施地址
                list_CommunityAddress = orderPresenters.address_data;
                community_address_map = orderPresenters.address_map;
                // Preselects the first public address so the user need not open the dialog.
                if (orderPresenters.address_data != null && orderPresenters.address_data.size() > 0) {
                    orderAddress = orderPresenters.address_data.get(0).get("name").toString();
                    Maintain_Txt_Address.setText(orderAddress);
                }
                break;
            case 1:
                break;
            case 2:
                //家用设施地址
                list_HomeAddress = mePresenters.getUserResidence_data;
                home_address_map = mePresenters.address_map;
                // Home mode reads entry 1 and needs at least two entries; entry 0 is never
                // preselected.
                if (mePresenters.getUserResidence_data != null && mePresenters.getUserResidence_data.size() > 1) {
                    communityName = mePresenters.getUserResidence_data.get(1).get("communityname").toString();
                    String part_address = mePresenters.getUserResidence_data.get(1).get("names").toString();

                    // The "names" value is split on spaces, e.g. "3 2 501" gives building 3, unit
                    // 2, room 501; with fewer than three parts the earlier values are kept.
                    String[] addressArray = part_address.split(" ");
                    if (addressArray != null && addressArray.length >= 3) {
                        buildingNo = addressArray[0];
                        unitNo = addressArray[1];
                        roomNo = addressArray[2];
                    }


                    Maintain_Txt_Address.setText(mePresenters.getUserResidence_data.get(1).get("name").toString());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void setViewHide(Message msg) {
        // Builds the device time as yyyy-MM-dd HH:mm, padding single digits, so month 3 and minute
        // 5 become "03" and "05".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Note: zero based!
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String nowmonth = "";
        String nowday = "";
        String nowhour = "";
        String nowminute = "";
        if (month >= 10) {
            nowmonth = month + "";
        } else {
            nowmonth = "0" + month;
        }

        if (day >= 10) {
            nowday = day + "";
        } else {
            nowday = "0" + day;
        }

        if (hour >= 10) {
            nowhour = hour + "";
        } else {
            nowhour = "0" + hour;
        }

        if (minute >= 10) {
            nowminute = minute + "";
        } else {
            nowminute = "0" + minute;
        }

        String nowTimeTemp = year + "-" + nowmonth + "-" + nowday + " " + nowhour + ":" + nowminute;
        // Case 1 uses the server time, and cases 0 and 9 fall back to the device time; any other
        // code leaves `nowTime` unchanged.
        switch (msg.what) {
            case 0:
                nowTime = nowTimeTemp;
                break;
            case 1:
                String timeSTR = mePresenters.systime;
                // Keeps the first 16 characters, the length of yyyy-MM-dd HH:mm; a shorter or null
                // `systime` throws here.
                nowTime = timeSTR.substring(0, 16);
                break;
            case 9:
                nowTime = nowTimeTemp;
                break;

            default:
                break;
        }

    }

    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                // Caches the type lists and price map for the type listeners and the dialog
                // listener to read.
                list_CommunityType = orderPresenters.commonality_type_data;
                list_HomeType = orderPresenters.family_type_data;
                home_type_price = orderPresenters.family_type_price;
                break;

            default:
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

        switch (msg.what) {
            case 0:
                // Case 0 asks the adapter to update, and case 1 just redraws the grid.
                picAdapter.update();
                break;
            case 1:
                LogUtils.i("数量", orderPresenters.dataPicList.size());
                picAdapter.notifyDataSetChanged();
                break;
            case 3:
                // `msg.obj` must hold an integer string that is a valid index into `drr_publish`;
                // it opens that image full screen.
                ShowDetialPic(Bimp.drr_publish.get(Integer.parseInt(msg.obj.toString())));
                break;

            default:
                break;
        }
    }

    @Override
    public void setToastShow(String toastText) {
        ToastUtils.showShort(toastText);
    }

    @Override
    protected void onDestroy() {
        // Frees the adapter's bitmaps and clears the shared image state; `picAdapter` is set only
        // in `initPic`.
        picAdapter.releaseBitmap.cleanBitmapList();
        orderPresenters.dataPicList.clear();
        Bimp.drr_publish.clear();
        Bimp.drr_maintain_id.clear();
        Bimp.drr_maintain_success.clear();
        Bimp.max = 0;
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The layout is set in `setUpContentView`, so returning 0 here supplies no layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        // Returns null, so callers of this `getContext` get no context from this screen.
        return null;
    }


}
