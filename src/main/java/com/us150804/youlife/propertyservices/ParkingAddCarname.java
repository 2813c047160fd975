/*
 * An Android screen for attaching licence plates to one parking spot. It loads the plates not yet
 * on the spot into a list through ParkingCarportPresenters. The user builds a plate from two
 * spinners plus typed characters, and addcarname merges it into that list. overadd splits the
 * chosen rows into ids of known plates and a JSON array of new plates, then sends both with the
 * spot id. The presenter reports back through the TViewUpdate callbacks. A setViewHide result
 * rebinds the list or shows a retry panel, and a setViewShow or viewGoNext result with what 1
 * closes the screen.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ParkingNotCarNameAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Carname;
import com.us150804.youlife.presenters.ParkingCarportPresenters;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkingAddCarname extends USBaseActivity implements TViewUpdate {

    private Intent intent = null;
    private DialogLoading mypDialog = null;

    /**
     * add_carname is the full plate (city character, letter, typed part) and add_remarks the
     * cleaned remark. ParkingAddCarnameSubmitClick writes both before it calls addcarname, which
     * is why they are package-visible.
     */
    String add_carname = "";
    String add_remarks = "";
    /**
     * add_carnameid is the id of a spot plate whose card and remarks both equal the input, or ""
     * otherwise. add_carnameidlistview does the same for a matching list row.
     */
    private String add_carnameid = "";
    private String add_carnameidlistview = "";
    String carport_id = "";

    /**
     * Each row is a map with keys card, remarks, ischose and id. An empty id marks a plate the
     * server has no id for, which overadd sends as JSON. After initview this is the same list
     * object as presenters.notparkingcarList and adapter.data.
     */
    public List<HashMap<String, Object>> notparkingList = new ArrayList<>();
    public List<HashMap<String, Object>> notparkingchangeList = new ArrayList<>();

    /**
     * Plates already on the spot, from the carnameList extra. It may be null, so every loop over
     * it checks for that first.
     */
    private ArrayList<Carname> carport_carnameList = new ArrayList<Carname>();

    /**
     * Both are rebuilt from scratch on each overadd call.
     */
    private String carids = "";
    private String addjson = "";

    private String cheweiname = "";

    public EditText Edt_Car;//车牌号

    private ArrayAdapter<CharSequence> CityAdapter;
    private ArrayAdapter<CharSequence> AZAdapter;
    public Spinner sp_city;
    public Spinner sp_az;
    public EditText Edt_Detail;// 车牌备注


    private LinearLayout LL_Loadfail;
    private TextView Txt_Loadfail;


    private FragmentManager fm;
    public FgmtNavTitle_parking fgmtNavTitle;

    private Context context;
    private TextView addcarname;
    private ListViewForScroll listview;
    private ParkingNotCarNameAdapter adapter;
    ParkingCarportPresenters presenters;

    @Override
    protected void setUpContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_parking_add_carname);
        initview();
    }


    private void initview() {
        LL_Loadfail = (LinearLayout) findViewById(R.id.LL_Loadfail);
        Txt_Loadfail = (TextView) findViewById(R.id.Txt_Loadfail);

        context = ParkingAddCarname.this;
        // The presenter gets this activity as its TViewUpdate, so load and submit results come
        // back through setViewHide, setViewShow and viewGoNext.
        presenters=new ParkingCarportPresenters(this,context);
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // Any exception from the extras or the title fragment is swallowed here, so the title can
        // stay unset while the fields keep whatever was read before the failure.
        try {
            intent = getIntent();
            cheweiname = intent.getStringExtra("name");
            carport_id = intent.getStringExtra("id");
            carport_carnameList = (ArrayList<Carname>) intent.getSerializableExtra("carnameList");
            fgmtNavTitle.setTitle("" + LoginInfoManager.INSTANCE.getUser_communityname() + " " + cheweiname,
                    "完成");
            // The 完成 button stays hidden until addcarname first runs. Until then the list can only
            // be submitted from the dialog shown by parkingnew0531.
            fgmtNavTitle.setRightBtnDisplay(View.INVISIBLE);
        } catch (Exception e) {
        }

        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {

            @Override
            public void onRightBtnEvent(View v) {

                overadd();
            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });


        listview = (ListViewForScroll) findViewById(R.id.listview);
        adapter = new ParkingNotCarNameAdapter(context);
        // The adapter shares the presenter's list instance, so rows the presenter fills in become
        // visible once the adapter is notified in setViewHide.
        notparkingList =  presenters.notparkingcarList;
        adapter.data = notparkingList;
        listview.setAdapter(adapter);
        // This requests the plates not yet on this spot, and the outcome arrives as setViewHide
        // with what 0, 1 or 2.
        presenters.getNotparkingcar(carport_id);

        // Tapping the load-fail text repeats the same request for the same carport_id.
        Txt_Loadfail.setOnClickListener(new ParkingAddCarnameRefreshClick(this));

        addcarname = (TextView) findViewById(R.id.addcarname);
        sp_city = (Spinner) findViewById(R.id.sp_city_shownumber);
        sp_az = (Spinner) findViewById(R.id.sp_az_shownumber);
        Edt_Car = (EditText) findViewById(R.id.et_showcarnumber);
        Edt_Detail = (EditText) findViewById(R.id.et1_showcarnumber);


        Resources res = context.getResources();
        CharSequence[] Cities = res.getTextArray(R.array.city);
        // Every drop-down row is inflated fresh (convertView is ignored), and only the row at the
        // spinner's current selection gets the checked icon.
        CityAdapter = new ArrayAdapter<CharSequence>(context, R.layout.shownumber_spinner, Cities) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_layout, parent, false);

                TextView label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                label.setText(getItem(position));

                if (sp_city.getSelectedItemPosition() == position) {
                    checkedImage.setImageResource(R.drawable.singleselection_ischose);
                } else {
                    checkedImage.setImageResource(R.drawable.singleselection_notchose);
                }

                return view;
            }
        };
        CityAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        sp_city.setAdapter(CityAdapter);

        try {
            // The city spinner is preselected from the first character of the user's saved plate
            // prefix. If the prefix is null or empty, the exception selects position 0. If no
            // entry matches, the spinner keeps its default.
            String preString = LoginInfoManager.INSTANCE.getLoginEntity().getUser_carprefix().substring(0, 1);
            for (int i = 0; i < Cities.length; i++) {
                if (Cities[i].equals(preString)) {
                    sp_city.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            sp_city.setSelection(0, false);
        }

        CharSequence[] AZ = res.getTextArray(R.array.az);
        AZAdapter = new ArrayAdapter<CharSequence>(context, R.layout.shownumber_spinner, AZ) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_layout, parent, false);

                TextView label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = (ImageView) view.findViewById(R.id.spinner_item_checked_image);

                label.setText(getItem(position));

                if (sp_az.getSelectedItemPosition() == position) {
                    checkedImage.setImageResource(R.drawable.singleselection_ischose);
                } else {
                    checkedImage.setImageResource(R.drawable.singleselection_notchose);
                }

                return view;
            }
        };
        AZAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        sp_az.setAdapter(AZAdapter);

        try {
            // The second character of the same prefix preselects the letter spinner, with the same
            // fallback to position 0.
            String preString = LoginInfoManager.INSTANCE.getLoginEntity().getUser_carprefix().substring(1, 2);
            for (int i = 0; i < AZ.length; i++) {
                if (AZ[i].equals(preString)) {
                    sp_az.setSelection(i, false);
                }
            }
        } catch (Exception e) {
            sp_az.setSelection(0, false);
        }


        addcarname.setOnClickListener(new ParkingAddCarnameSubmitClick(this));
    }

    /**
     * Shown after each successful add. 确定 submits the whole list through overadd, while 取消 only
     * closes the dialog so more plates can be added first.
     */
    final void parkingnew0531(String car) {
        // HTML font tags render the plate in a darker grey than the text around it.
        final String s = "<font color='#8e8e8e'>车牌</font><font color='#595353'>" + car + "</font><font color='#8e8e8e'>已添加到下方列表</font>";
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage(Html.fromHtml(s))
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        overadd();
                    }
                }).create(R.style.DialogTheme2).show();
    }

    /**
     * 新增车牌
     */
    final void addcarname() {
        // a becomes 1 when the plate is already on the spot, b becomes 1 when it is already in the
        // list, and addone then holds the index of the last matching row. addone is read only when
        // b is 1, so its -1 start is never used.
        int a = 0, addone = -1;
        int b = 0, changeone = -1;
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        // 判断是否存于车位已有车牌列表
        if (carport_carnameList!=null&&carport_carnameList.size() > 0) {
            for (int i = 0; i < carport_carnameList.size(); i++) {
                Carname carname = carport_carnameList.get(i);
                // When several spot plates share the card, the last one decides add_carnameid.
                if (add_carname.equals(carname.getCard())) {
                    a = 1;
                    if (add_remarks.equals(carname.getRemarks())) {
                        add_carnameid = carname.getId();
                    } else {
                        add_carnameid = "";
                    }
                }
            }
        }
        // 判断是否存于listview
        if (adapter.data!=null&&adapter.data.size()> 0) {
            for (int i = 0; i < adapter.data.size(); i++) {
                if (add_carname.equals(adapter.data.get(i).get("card"))) {
                    b = 1;
                    addone = i;
                    // Each list row must carry non-null remarks and id values, because toString is
                    // called on them directly.
                    if (add_remarks.equals(adapter.data.get(i).get("remarks").toString())) {
                        add_carnameidlistview = adapter.data.get(i).get("id").toString();
                    } else {
                        add_carnameidlistview = "";
                    }
                }
            }
        }

        // The four branches cover every a/b pair. If the plate is in neither place, a new row with
        // id "" goes to the top. If it is only on the spot, a new top row takes the spot id when
        // the remarks match. If it is only in the list, its row is replaced in place with the new
        // remarks. If it is in both, the row is replaced and keeps its id only when the remarks
        // are unchanged.
        if ((a == 0 && b == 0)) {
            HashMap<String, Object> map = new HashMap<>();// 创建1个map
            map.put("card", add_carname);
            map.put("remarks", add_remarks);
            map.put("ischose", 1);
            map.put("id", "");
            // Copying, clearing and re-adding puts the new row at index 0 while keeping the same
            // list object that the presenter and adapter hold.
            List<HashMap<String, Object>> templist = new ArrayList<HashMap<String, Object>>();
            templist.addAll(notparkingList);
            notparkingList.clear();
            notparkingList.add(map);
            notparkingList.addAll(templist);
            adapter.data = notparkingList;
            adapter.notifyDataSetChanged();
            Edt_Car.setText("");
            Edt_Detail.setText("");
        } else if ((a == 1 && b == 0)) {
            HashMap<String, Object> map = new HashMap<>();// 创建1个map
            map.put("card", add_carname);
            map.put("remarks", add_remarks);
            map.put("ischose", 1);
            map.put("id", add_carnameid);
            List<HashMap<String, Object>> templist = new ArrayList<HashMap<String, Object>>();
            templist.addAll(notparkingList);
            notparkingList.clear();
            notparkingList.add(map);
            notparkingList.addAll(templist);
            adapter.data = notparkingList;
            adapter.notifyDataSetChanged();
            Edt_Car.setText("");
            Edt_Detail.setText("");
        } else if ((a == 0 && b == 1)) {
            // Example: a list row with remarks "A" and id "7", re-entered with remarks "B", gives
            // add_carnameidlistview "". The row's id becomes "", so overadd sends it as a new
            // plate with remarks B.
            String card = adapter.data.get(addone).get("card").toString();
            HashMap<String, Object> map = new HashMap<>();// 创建1个map
            map.put("card", card);
            map.put("remarks", add_remarks);
            map.put("ischose", 1);
            map.put("id", add_carnameidlistview);
            adapter.data.set(addone, map);
            adapter.notifyDataSetChanged();
            Edt_Car.setText("");
            Edt_Detail.setText("");
        } else if ((a == 1 && b == 1)) {
            HashMap<String, Object> maptemp = adapter.data.get(addone);
            String card = maptemp.get("card").toString();
            String id = maptemp.get("id").toString();
            String allremarks = maptemp.get("remarks").toString();
            HashMap<String, Object> map = new HashMap<>();// 创建1个map
            map.put("card", card);
            map.put("remarks", add_remarks);
            // Changing the remark drops the id, so the plate is sent as new JSON instead of by id.
            if (allremarks.equals(add_remarks)) {
                map.put("id", id);
            } else {
                map.put("id", "");
            }
            map.put("ischose", 1);
            adapter.data.set(addone, map);
            adapter.notifyDataSetChanged();
            Edt_Car.setText("");
            Edt_Detail.setText("");
        }
    }


    /**
     * 提交车牌
     */
    private void overadd() {
        // Both are reset so that a repeated submit after a failed one starts clean.
        carids = "";
        addjson = "";

        StringBuffer b = new StringBuffer();
        JSONArray jsonArray = new JSONArray();
        int size = adapter.data.size();
        for (int i = 0; i < size; i++) {
            // Only rows whose ischose prints as "1" are submitted. An Integer 1 and a String "1"
            // both qualify.
            if (adapter.data.get(i).get("ischose").toString().equals("1")) {
                // Rows with an empty id become {card, remarks} objects in jsonArray, and rows with
                // an id add "id," to the id string. Example: rows with ids "12" and "" (card X, no
                // remarks) give carids "12," and addjson [{"card":"X","remarks":""}], and the
                // trailing comma is kept.
                if (adapter.data.get(i).get("id").toString().equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("card",adapter.data.get(i).get("card").toString());
                        jsonObject.put("remarks",adapter.data.get(i).get("remarks").toString());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                    }
                } else {
                    String idString = adapter.data.get(i).get("id").toString()
                            + ",";
                    if (carport_carnameList!=null&&carport_carnameList.size() > 0) {
                        int suizeup = carport_carnameList.size();
                        for (int j = 0; j < suizeup; j++) {
                            Carname carname = carport_carnameList.get(j);
                            if (adapter.data.get(i).get("card").toString()
                                    .equals(carname.getCard())) {
                                if (carname.getRemarks().equals(
                                        adapter.data.get(i).get("remarks").toString())) {
                                }
                            }
                        }
                    }

                    int intaddnew = notparkingchangeList.size();
                    for (int ai = 0; ai < intaddnew; ai++) {
                        HashMap<String, Object> hashMap = notparkingchangeList
                                .get(ai);
                        if (adapter.data.get(i).get("card")
                                .toString()
                                .equals(hashMap.get(
                                        "card")
                                        .toString())) {
                            if (hashMap.get("remarks").toString()
                                    .equals(adapter.data.get(i).get("remarks")
                                            .toString())) {
                            }
                        }
                    }

                    b.append(idString);
                }

            }
        }
        carids = b.toString();
        addjson = jsonArray.toString();
        // The presenter answers through setViewShow or viewGoNext, and what 1 closes the screen.
        presenters.addCar(carport_id,carids,addjson);
    }

    @Override
    public void setViewShow(Message message) {
        // Only what 1 acts here, leaving the screen through exitAct.
        switch (message.what){
            case 1: exitAct(); break;
            default:
                break;
        }
    }

    @Override
    public void setViewHide(Message message) {
        // what 0 is a failed load and shows the retry panel. what 1 is a successful load and
        // rebinds the list. what 2 only hides the panel and leaves the rows unchanged.
        switch (message.what){
            case 0:
                LL_Loadfail.setVisibility(View.VISIBLE);
                break;
            case 1:
                LL_Loadfail.setVisibility(View.GONE);
                // The list is re-read from the presenter so the adapter shows whatever list the
                // presenter holds now.
                notparkingList =  presenters.notparkingcarList;
                adapter.data = notparkingList;
                notparkingchangeList.clear();
                // After this line both fields refer to one list object.
                notparkingchangeList = notparkingList;
                adapter.notifyDataSetChanged();
                break;
            case 2:
                LL_Loadfail.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewContent(Message message) {
    }

    @Override
    public void viewGoNext(Message message) {
        // Only what 1 acts, closing the screen like setViewShow does.
        switch (message.what){
            case 0: break;
            case 1: exitAct(); break;
            case 2: break;
            default:
                break;
        }
    }

    @Override
    public void viewToBack(Message message) {
    }

    @Override
    public void setViewDataChange(Message message) {
    }

    @Override
    public void setToastShow(String str) {
        // The presenter's messages are shown as short toasts.
        ToastUtils.showShort(str);

    }

    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
