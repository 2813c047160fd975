/*
 * Runs the complaint-and-suggestion screen: the user picks a property from a bottom list dialog,
 * types text with a live character counter, attaches up to four pictures and publishes. Click
 * handling lives in the Complaint*Listener classes, which reach back into this activity's
 * package-private fields. ComplaintPresenters supplies the property list and sends the complaint,
 * while MaintainOrderPresenters and PublishPicAdapter drive the picture grid; both presenters
 * answer through the TViewUpdate callbacks, mainly setViewDataChange and viewToBack. Picture state
 * sits in the static Bimp lists drr_publish, drr_maintain_id and drr_maintain_success, kept
 * index-aligned and cleared by the back key, the title's left button, viewToBack and onDestroy.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.PublishPicAdapter;
import com.us150804.youlife.base.CommDialog;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.mine_old.Me_Complaint;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.ComplaintPresenters;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.WActChatImageBrowse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉建议
 */
public class Complaint extends USSelectImageActivity<BasePresenter> implements TViewUpdate {

    /**
     * Id of the chosen property, written by ComplaintPropertyItemClickListener from the row's "id"
     * entry and sent by ComplaintPublishClickListener; it stays empty until a row is picked.
     */
    String ProPertyID = "";
    private FgmtNavTitle_parking fgmtNavTitle;
    private Context context;
    private FragmentManager fm;
    private Adapter adapter;
    /**
     * Rows for the property picker, each map read for "id" and "name". setViewDataChange cases 10
     * and 11 replace this reference with the presenter's list, and Adapter reads the field on
     * every call, so it follows the swap.
     */
    public List<HashMap<String, Object>> compropertylist = new ArrayList<>();
    private ListView listView_Dialog;
    private View dialogView;
    private LinearLayout Complain_Property_LL_All;
    private TextView Complaint_Txt_Number;
    /**
     * Bottom list dialog holding listView_Dialog; built once in initdiaLog, then shown and
     * dismissed by the listeners.
     */
    CommDialog commDialog;
    EditText Complaint_Edt;
    TextView Complaint_Txt_SelectComm;
    private TextView Complaint_Txt_Camera;
    private TextView Complaint_Txt_Publish;
    ComplaintPresenters presenters;
    private Camera mCamera;

    /**
     * Set in onResume and paired with the end time in onStop, so each visible stretch is logged as
     * one span.
     */
    private long beginTime;

    private GridView dragGridView;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complaint);
        // Bimp.maxsize is a shared static; it is set to 4 here, the same cap
        // ComplaintCameraClickListener applies.
        Bimp.maxsize = 4;
        try {
            // A missing extra yields false, which later makes viewToBack open Me_Complaint; any
            // exception from reading the intent is swallowed and leaves the static value as it
            // was.
            isfronList = getIntent().getBooleanExtra("isfronList", false);
        } catch (Exception e) {
        }
        // Holds only the latest picker batch, because ComplaintCameraClickListener clears it
        // before opening the picker.
        imgList = new ArrayList<>();
        // initview must run first because it creates presenters, which getComproperty needs;
        // initdiaLog creates listView_Dialog, which setViewDataChange cases 10 and 11 fill.
        initview();
        initdiaLog();
        presenters.getComproperty(0);

        Complaint_Txt_SelectComm.setOnClickListener(new ComplaintSelectCommClickListener(this));
        Complaint_Txt_Publish.setOnClickListener(new ComplaintPublishClickListener(this));
        //图片处理
        orderPresenters = new MaintainOrderPresenters(Complaint.this, Complaint.this);
        // The grid adapter is handed orderPresenters.dataPicList itself, so presenter changes show
        // after update or notifyDataSetChanged in setViewDataChange.
        picAdapter = new PublishPicAdapter(Complaint.this, orderPresenters.dataPicList, "", orderPresenters);
        dragGridView.setAdapter(picAdapter);
        Complaint_Txt_Camera.setOnClickListener(new ComplaintCameraClickListener(this));
        dragGridView.setOnItemClickListener(new ComplaintPicItemClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Records the span from the last onResume to now under the screen's stat key.
        StatUtil.getInstance().SaveInfo(Complaint.this, "jianyitousu", beginTime, endTime, "");
    }

    /**
     * 显示大图
     */
    final void ShowDetialPic(String url) {
        // Opens the image browser with the path under "imgurl"; used by setViewDataChange case 3
        // and by ComplaintPicItemClickListener for uploaded pictures.
        Intent detialPic = new Intent(Complaint.this, WActChatImageBrowse.class);
        detialPic.putExtra("imgurl", url);
        startActivity(detialPic);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Acts on any back action other than ACTION_UP, so the reset and exit run on the press,
        // and returning true keeps super from seeing that event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            // The Bimp lists are static and outlive this activity, so they are emptied before
            // leaving; the same five-step reset appears in the left title button, viewToBack and
            // onDestroy.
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

    /**
     * Static, so its value is shared by all instances of this screen and is only refreshed from
     * the intent in setUpContentView.
     */
    public static boolean isfronList = false;

    private void initview() {

        context = this;
        adapter = new Adapter();
        presenters = new ComplaintPresenters(Complaint.this, Complaint.this);
        fm = getSupportFragmentManager();

        dragGridView = (GridView) findViewById(R.id.dragGridView);
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("投诉建议", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {

                // The left title button does the same picture reset and exit as the back key.
                orderPresenters.dataPicList.clear();
                Bimp.drr_publish.clear();
                Bimp.drr_maintain_id.clear();
                Bimp.drr_maintain_success.clear();
                Bimp.max = 0;
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
        Complain_Property_LL_All = (LinearLayout) findViewById(R.id.Complain_Property_LL_All);
        // Tapping the outer layout dismisses the property dialog and hides the keyboard.
        Complain_Property_LL_All.setOnClickListener(new ComplaintCloseDialogClickListener(this));
        Complaint_Txt_SelectComm = (TextView) findViewById(R.id.Complaint_Txt_SelectComm);

        Complaint_Txt_Camera = (TextView) findViewById(R.id.Complaint_Txt_Camera);
        Complaint_Txt_Publish = (TextView) findViewById(R.id.Complaint_Txt_Publish);
        Complaint_Edt = (EditText) findViewById(R.id.Complaint_Edt);
        Complaint_Txt_Number = (TextView) findViewById(R.id.Complaint_Txt_Number);
        //输入框字数统计
        Complaint_Edt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;

            private int editEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can show its length.
                this.temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = Complaint_Edt.getSelectionStart();
                editEnd = Complaint_Edt.getSelectionEnd();
                // Shows the current length against 100, e.g. 12 typed characters give "12/100".
                Complaint_Txt_Number.setText(temp.length() + "/100");
            }

        });
    }


    /*****************
     * 底部弹出对话框一般列表
     **********************/

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads compropertylist at call time, so a reassigned list is used once the adapter is
            // set again.
            return compropertylist.size();
        }

        @Override
        public Object getItem(int arg0) {
            return compropertylist.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            // An empty list or negative position returns no row view.
            if (arg0 < 0 || compropertylist.size() <= 0)
                return null;
            if (arg1 == null) {
                // Recycled rows are reused; only a null convertView is inflated.
                arg1 = LayoutInflater.from(Complaint.this).inflate(R.layout.publish_maintain_item, null);
            }
            ImageView img = (ImageView) arg1.findViewById(R.id.Publish_Maintain_Item_Img);
            TextView item = (TextView) arg1.findViewById(R.id.Publish_Maintain_Item_Text);
            // The shared row layout has an icon, hidden because property rows only show the "name"
            // text.
            img.setVisibility(View.GONE);
            item.setText(compropertylist.get(arg0).get("name").toString());
            return arg1;
        }

    }

    @Override
    protected void onRestart() {
        // Rebuilds the picture grid from the presenter each time the stopped activity comes back.
        orderPresenters.RefreshPic();
        super.onRestart();
    }

    private void initdiaLog() {
        CommDialog.Builder builder = new CommDialog.Builder(this);
        dialogView = getLayoutInflater().inflate(R.layout.maintain_listview_dialog, null);
        listView_Dialog = (ListView) dialogView.findViewById(R.id.buildings_listview);
        // The dialog shows dialogView; its list view gets its adapter later, in setViewDataChange.
        commDialog = builder.listDialog(dialogView, true);
        listView_Dialog.setOnItemClickListener(new ComplaintPropertyItemClickListener(this));
        commDialog.setCancelable(true);

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        // Cases 0 and 1 refresh the picture grid, 10 and 11 load the property list, and 3 opens a
        // large picture.
        switch (msg.what) {
            case 0:
                picAdapter.update();
                break;
            case 1:
                picAdapter.notifyDataSetChanged();//刷新数据
                break;
            case 10:
                // Attaches the presenter's list without showing the dialog.
                compropertylist = presenters.compropertylist;
                listView_Dialog.setAdapter(adapter);
                break;
            case 11:
                compropertylist = presenters.compropertylist;
                listView_Dialog.setAdapter(adapter);
                // Same as case 10, then opens the dialog; this is how a list fetched after a tap
                // becomes visible.
                commDialog.show();
                break;
            case 3://点击大图
                // msg.obj holds the picture index as text, parsed to pick the path from
                // Bimp.drr_publish.
                ShowDetialPic(Bimp.drr_publish.get(Integer.parseInt(msg.obj.toString())));
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    /**
     * 取回上一页
     */
    @Override
    public void viewToBack(Message msg) {
        switch (msg.what) {
            case 0:
            {
                // When isfronList is true the screen just closes; otherwise Me_Complaint is opened
                // before closing. Both branches clear the picture state.
                if (isfronList) {
                    orderPresenters.dataPicList.clear();
                    Bimp.drr_publish.clear();
                    Bimp.drr_maintain_id.clear();
                    Bimp.drr_maintain_success.clear();
                    Bimp.max = 0;
                    exitAct();
                } else {

                    Intent intent = new Intent(Complaint.this, Me_Complaint.class);
                    startActAnim(intent);
                    orderPresenters.dataPicList.clear();
                    Bimp.drr_publish.clear();
                    Bimp.drr_maintain_id.clear();
                    Bimp.drr_maintain_success.clear();
                    Bimp.max = 0;
                    exitAct();
                }
                break;
            }
        }

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void onDestroy() {

        // The shared picture lists are cleared even when the activity is destroyed without going
        // through the back paths.
        super.onDestroy();

        orderPresenters.dataPicList.clear();
        Bimp.drr_publish.clear();
        Bimp.drr_maintain_id.clear();
        Bimp.drr_maintain_success.clear();
        Bimp.max = 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    MaintainOrderPresenters orderPresenters;
    PublishPicAdapter picAdapter;

    ArrayList<String> imgList = null;

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> images) {
        // An empty selection changes nothing.
        if (images.size() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Only the compressed path of each image is kept.
                paths.add(images.get(i).getCompressPath());
            }
            ArrayList<String> compressFiles = removeDuplicate(paths);
            imgList.addAll(compressFiles);
            // Each path gets a matching empty id and status "2" at the same index, keeping the
            // three Bimp lists aligned; e.g. one picture already held plus two picked gives size 3
            // in each.
            for (int i = 0; i < imgList.size(); i++) {
                Bimp.drr_publish.add(imgList.get(i));
                Bimp.drr_maintain_id.add("");
                Bimp.drr_maintain_success.add("2");
            }
            // Rebuilds the grid so the new pictures appear.
            orderPresenters.RefreshPic();
        }
    }
}
