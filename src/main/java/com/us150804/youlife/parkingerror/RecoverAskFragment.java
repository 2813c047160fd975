/*
 * Runs a page where the user picks a car plate and a gate from list dialogs, sees the logged-in
 * user's phone, and can dial the property's phone. Requests go out through ParkRecoveryPresent and
 * MainPresenters, and the answers come back through the TViewUpdate callbacks, branched on
 * msg.what. choseDoor builds the dialog and asks for either plates or the gates of the shown
 * plate. setViewShow case 1 or setViewHide case 2 then fills the shared adapter and shows the
 * dialog, and a row click is handled by RecoverAskDialogItemClickListener. Submission outcomes
 * arrive in viewGoNext or setViewShow case 3, and each opens submitDialog.
 */
package com.us150804.youlife.parkingerror;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.DialogPark_Adapter;
import com.us150804.youlife.base.BasePageFragment;
import com.us150804.youlife.base.CommDialog;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.MainPresenters;
import com.us150804.youlife.presenters.ParkRecoveryPresent;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class RecoverAskFragment extends BasePageFragment implements TViewUpdate {
    /**
     * This view is inflated once and reused: onCreateView returns the same instance each time, and
     * onDestroyView detaches it from its parent so it can be added again.
     */
    private View view;
    //选择车牌号和门口
    private LinearLayout ll_choosenum,ll_chosedoor;
    private TextView applyRecover,txt_contactProperty;
    TextView select_doorway;

    TextView  select_carnum;
    /**
     * The dialog fields are replaced on every choseDoor call and stay null until the first call,
     * yet the presenter callbacks that fill and show the list depend on them.
     */
    CommDialog commDialog_address;
    private View dialogView;
    ListView listView_Dialog;
    private DialogPark_Adapter dialog_Adapter;
    ParkRecoveryPresent recoveryPresent;

    private MainPresenters mainPresenters;
    private TextView phone_txt;
    /**
     * Set in setViewHide case 1 from the first row's Telephone value and read by
     * RecoverAskContactPropertyClickListener when dialing.
     */
    String phone;
    String item;
    //门口名称 -> 门口id
    Map<String, String> map_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only when view is null means initView runs a single time and the chosen plate
        // and gate texts survive when the view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_recover_ask,null);
            initView();
        }
        return view;
    }
    public void initView() {

        // Both presenters receive this fragment as their TViewUpdate target, so their results come
        // back through the set* and view* callbacks below.
        recoveryPresent = new ParkRecoveryPresent(this,getActivity());
        mainPresenters=new MainPresenters(this,getActivity());
        map_id=new HashMap<>();
        select_doorway = (TextView) view.findViewById(R.id.select_doorway);
        ll_chosedoor = view.findViewById(R.id.ll_chosedoor);
        ll_choosenum=view.findViewById(R.id.ll_choosenum);
        applyRecover = (TextView) view.findViewById(R.id.applyRecover);
        phone_txt = (TextView) view.findViewById(R.id.phone_txt);
        txt_contactProperty = view.findViewById(R.id.txt_contactProperty);
        select_carnum = (TextView) view.findViewById(R.id.select_carnum);
        phone_txt.setText(LoginInfoManager.INSTANCE.getUser_phone());
    }

    /**
     * Builds a fresh dialog and adapter on every call, then asks for plates (isNum true) or for
     * the gates of the plate currently shown. The dialog is not shown here; the presenter callback
     * shows it once rows arrive. Passing isNum to the item listener lets one dialog layout serve
     * both lists.
     */
    final void choseDoor(boolean isNum){
        CommDialog.Builder builder = new CommDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.maintain_listview_dialog, null);
        listView_Dialog = (ListView) dialogView.findViewById(R.id.buildings_listview);
        commDialog_address = builder.listDialog(dialogView, true);
        dialog_Adapter = new DialogPark_Adapter(getActivity());

        //获取车牌车位号
        if(isNum){
            recoveryPresent.getCorrCard();
        }else{
            //获取门口几号
            recoveryPresent.getCorrGate(select_carnum.getText().toString().trim());
        }

        listView_Dialog.setAdapter(dialog_Adapter);
        listView_Dialog.setOnItemClickListener(new RecoverAskDialogItemClickListener(this, isNum));
        commDialog_address.setCancelable(true);
    }

    /**
     * With flag 0 the dialog gets a fixed success title and message, with flags 1 and 2 the toast
     * text becomes the title, and any other flag gets neither. Only for flag 0 does pressing OK
     * clear both selections and post an EventTag under the RecoverAskSubmitSuccess tag.
     */
    private void submitDialog(int flag, String toast){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        if(flag == 0){
            builder.setTitle("您提交的申请已发送给物业审核。");
            builder.setMessage("物业如果3分钟内通过审核，系统会为您开闸通行；超过此时间，您可再次申请或直接联系物业进行处理。");
        }else if(flag ==1||flag==2 ){
            builder.setTitle(toast);
        }
        builder.addAction(0, "确定", 0,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if(flag ==0 ){
                            select_doorway.setText("");
                            select_carnum.setText("");
                            EventTag tag=new EventTag();
                            EventBus.getDefault().post(tag,"RecoverAskSubmitSuccess");
                        }

                    }
                });
        builder.create(R.style.DialogTheme2).show();

    }


    /**
     * Called from fetchData, so each fetchData call replaces the four click listeners with new
     * instances.
     */
    private void initListen() {

        ll_choosenum.setOnClickListener(new RecoverAskCarNumClickListener(this));//车牌
        //选择门口
        ll_chosedoor.setOnClickListener(new RecoverAskDoorClickListener(this));

        applyRecover.setOnClickListener(new RecoverAskSubmitClickListener(this));//提交申请
        txt_contactProperty.setOnClickListener(new RecoverAskContactPropertyClickListener(this));

    }
    /**
     * The value must be exactly seven characters: one character from U+4E00 to U+9FA5, one Latin
     * letter, four letters, digits or underscores, then one letter, digit, underscore or character
     * from that CJK range. For example, 京A12345 matches, while the six-character 京A1234 fails.
     */
    public static boolean ischeckCarName(String idCardNo) {
                        String regex = "^[\\u4e00-\\u9fa5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{4}[a-zA-Z_0-9_\\u4e00-\\u9fa5]$";
                    return Pattern.matches(regex, idCardNo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void fetchData() {
        // setViewHide handles the outcome: cases 0 and 9 hide the contact link, and case 1 shows
        // it and stores phone.
        mainPresenters.getPropertyphone(3);
        // This replaces the map created in initView. Gate names are filled in later by setViewHide
        // case 2.
        map_id = new HashMap<>();
        initListen();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the cached view from its old parent lets onCreateView hand it back for a new
        // container; Android throws IllegalStateException when a view that still has a parent is
        // added again.
        ViewGroup group = (ViewGroup) view.getParent();
        group.removeView(view);
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {
        // Case 0 writes "none" into the plate field, case 1 fills and shows the plate list, case 2
        // copies the picked plate, and case 3 clears the plate and shows msg.obj as the title of a
        // flag-2 submitDialog.
        switch (msg.what) {
            case 0:
                select_carnum.setText("无");
                break;
            case 1://获取车牌号
                // Clearing first ensures the dialog lists only the latest response. The cast
                // expects msg.obj to be a list of row maps.
                dialog_Adapter.dialog_data.clear();
                dialog_Adapter.dialog_data.addAll((List<Map<String, Object>>)msg.obj);
                // With an empty list, a toast is shown and the dialog stays closed.
                if (dialog_Adapter.dialog_data.size() > 0) {
                    dialog_Adapter.getString(select_carnum.getText().toString());
                    dialog_Adapter.notifyDataSetChanged();
                    commDialog_address.show();
                } else {
                    ToastUtils.showShort("暂无车牌信息");
                }
                break;
            case 2://点击获取车牌号
                // item was set by the list click in RecoverAskDialogItemClickListener, and only this code
                // copies it into the field.
                select_carnum.setText(item);
                break;
            case 3:
                select_carnum.setText("");
                submitDialog(2, (String)msg.obj);
                break;
            default:break;
        }
    }

    @Override
    public void setViewHide(Message msg) {
        // Case 1 makes the contact link visible before the phone is parsed. If parsing fails, for
        // example on an empty list or a wrong type, the exception is only printed and phone keeps
        // its earlier value.
        switch (msg.what) {
            case 0://物业电话
                txt_contactProperty.setVisibility(View.GONE);
                break;
            case 9:
                txt_contactProperty.setVisibility(View.GONE);
                break;
            case 1:
                txt_contactProperty.setVisibility(View.VISIBLE);
                try {
                    phone = (String) ((HashMap<String, Object>)((List<HashMap<String, Object>>) msg.obj).get(0)).get("Telephone");
                }catch (Exception e){
                    e.printStackTrace();
                }
            break;
            case 2://选择门口
                dialog_Adapter.dialog_data.clear();
                dialog_Adapter.dialog_data.addAll((List<Map<String, Object>>) msg.obj);
                if (dialog_Adapter.dialog_data.size() > 0) {
                    dialog_Adapter.notifyDataSetChanged();
                    // map_id is rebuilt from every row as aislename to id. When two rows share a
                    // name, the later id wins: rows East/7 and East/9 leave map_id.get("East") as
                    // "9".
                    map_id.clear();
                    for (int i=0;i<dialog_Adapter.dialog_data.size();i++){
                        String doorWay_name = dialog_Adapter.dialog_data.get(i).get("aislename").toString();
                        String doorway_id = dialog_Adapter.dialog_data.get(i).get("id").toString();
                        map_id.put(doorWay_name,doorway_id);
                    }
                    if (dialog_Adapter.dialog_data.size() > 0) {
                        dialog_Adapter.getString(select_doorway.getText().toString());
                        dialog_Adapter.notifyDataSetChanged();
                        commDialog_address.show();
                    }
                } else {
                    ToastUtils.showShort("暂无门口信息");
                }
                break;
                case 3:
                    // Writes "none" into the doorway field.
                    select_doorway.setText("无");
                    break;
            default:break;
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
        // Case 1 opens the fixed success dialog, and case 2 uses msg.obj as the title of a flag-1
        // dialog whose OK button only dismisses it.
        switch (msg.what) {
            case 1:
                submitDialog(0, "");
                break;
            case 2:
                submitDialog(1, (String) msg.obj);
                break;
            default:break;


        }
    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }
}
