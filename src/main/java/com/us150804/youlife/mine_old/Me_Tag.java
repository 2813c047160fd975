/*
 * Lets the user choose up to six profile tags, either from a system list or by typing custom ones,
 * and saves them through MePresenters. Setup wires the title bar, the two tag views and the add
 * button, then asks the presenter for the system tags and the user's current tags. The presenter
 * answers through the TViewUpdate callbacks: setViewShow fills the tag views, setViewDataChange
 * appends a newly created custom tag, and viewGoNext reacts after a save. taglist_select mirrors
 * the selected-tag view position for position, so every add or delete updates both together.
 * Leaving by the left title button or the back key either closes at once or first resubmits the
 * originally loaded ids.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.tagview.OnTagClickListener;
import com.us150804.youlife.tagview.OnTagDeleteListener;
import com.us150804.youlife.tagview.Tag;
import com.us150804.youlife.tagview.TagView_NoDelete;
import com.us150804.youlife.tagview.TagViewinfo;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Me_Tag extends USBaseActivity implements TViewUpdate, View.OnClickListener {
    MePresenters presenters;
    public long beginTime;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;

    private TagView_NoDelete tagview_sys;
    private TagViewinfo tagview_my;
    private Context context;
    /**
     * System tag catalogue as id/name maps; its indexes match the positions in tagview_sys, which
     * the tag click listener relies on.
     */
    private List<Map<String, Object>> taglist_no = new ArrayList<>();
    /**
     * Current selection as id/name maps, kept in the same order as tagview_my so a delete position
     * can be removed directly; additions stop at six entries.
     */
    List<Map<String, Object>> taglist_select = new ArrayList<>();
    /**
     * Copy of the selection as first loaded, joined into an id string when leaving after custom
     * tags were created.
     */
    private List<Map<String, Object>> taglist_oldselect = new ArrayList<>();
    /**
     * Custom tags created on this screen; if any of them is still selected when leaving, the ids
     * in taglist_oldselect are resubmitted.
     */
    private List<Map<String, Object>> taglist_addselect = new ArrayList<>();
    /**
     * Id the presenter returned for the most recently created custom tag.
     */
    private String str_id;
    private TextView BtnTag;
    ClearEditText EdtTag;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.me_tag);
        context = this;
        presenters = new MePresenters(this, context);
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // Title bar with a right-hand button that saves the selection.
        fgmtNavTitle.setTitle("标签",  "完成");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {
                // Joins the selected ids with commas and drops the trailing comma, e.g. ids 3 and
                // 7 give "3,7,", then "3,7"; an empty selection only shows a toast and sends
                // nothing. Any exception is caught and ignored.
                try {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < taglist_select.size(); i++) {
                        stringBuffer.append(taglist_select.get(i).get("id") + ",");
                    }
                    if (stringBuffer.toString().length() == 0) {
                        ToastUtils.showShort("您还没有选择标签");
                    } else {
                        String string = stringBuffer.toString();
                        string = string.substring(0, string.length() - 1);
                        presenters.saveUserselftag(string);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLeftBtnEvent(View v) {
                // Set when any custom tag created on this screen still appears, by name, in the
                // current selection.
                Boolean b = false;//判断控件内容是否改变的变量
                for (int i = 0; i < taglist_select.size(); i++) {
                    for (int j = 0; j < taglist_addselect.size(); j++) {
                        if (taglist_addselect.get(j).get("name").toString().equals(taglist_select.get(i).get("name").toString())) {
                            b = true;
                        }
                    }
                }
                // In that case the ids loaded at start are joined the same way and sent through
                // saveUserselftag1; with no starting ids the screen closes without a request.
                if (b == true) {
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        for (int i = 0; i < taglist_oldselect.size(); i++) {
                            stringBuffer.append(taglist_oldselect.get(i).get("id") + ",");
                        }
                        if (stringBuffer.toString().length() == 0) {
                            exitAct();
                        } else {
                            String string = stringBuffer.toString();
                            string = string.substring(0, string.length() - 1);
                            presenters.saveUserselftag1(string);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    exitAct();
                }
            }
        });
        // These lookups must come before initView, which attaches listeners to the same views.
        tagview_sys = (TagView_NoDelete) findViewById(R.id.tagview);
        tagview_my = (TagViewinfo) findViewById(R.id.tagview_select);
        EdtTag = (ClearEditText) findViewById(R.id.EdtTag);
        BtnTag = (TextView) findViewById(R.id.BtnTag);
        initView();

        // Both replies arrive later through setViewShow, with what 1 for system tags and what 2
        // for the user's tags.
        presenters.getSysselftag();
        presenters.getUserselftag();
    }

    @Override
    public void setViewShow(Message msg) {
        switch (msg.what) {
            // Replaces the catalogue with the presenter's list and renders each entry with the
            // brown-on-white style used for every tag on this screen.
            case 1://显示标签
                taglist_no.clear();
                taglist_no = presenters.tagnolist;
                for (int i = 0; i < taglist_no.size(); i++) {
                    Tag tag = new Tag(taglist_no.get(i).get("name").toString());
                    tag.tagTextColor = getResources().getColor(R.color.text_brown);
                    tag.layoutColor = Color.WHITE;
                    tagview_sys.add(tag);
                }
                tagview_sys.onclick();
                break;
            case 2://显示自定义标签
                // The loaded tags are copied element by element into taglist_oldselect, while
                // taglist_select shares the presenter's list object itself.
                taglist_oldselect.addAll(presenters.taglist);
                taglist_select = presenters.taglist;
                for (int i = 0; i < taglist_select.size(); i++) {
                    Tag tag = new Tag(taglist_select.get(i).get("name").toString());
                    tag.tagTextColor = getResources().getColor(R.color.text_brown);
                    tag.layoutColor = Color.WHITE;
                    tagview_my.add(tag);
                }
                tagview_my.onclick();
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {

    }

    //展示界面
    private void initView() {
        //点击删除标签
        tagview_my.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(Tag tag, int position) {
                taglist_select.remove(position);
            }
        });
        //点击添加标签
        tagview_sys.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // With nothing selected the tapped tag is added at once; with one to five selected
                // it is added unless a selected tag has the same name; at six only the limit toast
                // is shown. A new map holding the name and id is stored rather than the catalogue
                // entry itself.
                Tag tag1 = new Tag(taglist_no.get(position).get("name").toString());
                tag1.tagTextColor = getResources().getColor(R.color.text_brown);
                tag1.layoutColor = Color.WHITE;
                if (taglist_select.size() == 0) {
                    tagview_my.add(tag1);
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", taglist_no.get(position).get("name"));
                    map.put("id", taglist_no.get(position).get("id"));
                    taglist_select.add(map);
                    tagview_my.onclick();
                } else if (taglist_select.size() < 6) {
                    for (int i = 0; i < taglist_select.size(); i++) {
                        if (taglist_no.get(position).get("name").equals(taglist_select.get(i).get("name"))) {
                            ToastUtils.showShort("您已经添加过这个标签了");
                            return;
                        }
                    }
                    tagview_my.add(tag1);
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", taglist_no.get(position).get("name"));
                    map.put("id", taglist_no.get(position).get("id"));
                    taglist_select.add(map);
                    tagview_my.onclick();
                } else {
                    ToastUtils.showShort("最多设置6个标签哦");
                }
            }
        });
        BtnTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims the input and removes every space, so " a b " becomes "ab".
                String strTag = EdtTag.getText().toString().trim().replace(" ", "");//得到输入内容
                // a becomes 1 only on paths that may send the name: after each selected tag that
                // did not match, or when the selection is empty.
                int a = 0;
                // A full selection of six blocks custom tags before the input is examined.
                if (taglist_select.size() == 6) {
                    ToastUtils.showShort("最多设置6个标签哦");
                } else {
                    if (strTag.equals("")) {
                        ToastUtils.showShort("请输入标签名");
                    } else {
                        for (int i = 0; i < taglist_select.size(); i++) {
                            if (strTag.equals(taglist_select.get(i).get("name"))) {
                                ToastUtils.showShort("您已经添加过这个标签了");
                                return;
                            }
                            a = 1;
                        }
                        if (taglist_select.size() == 0) {
                            a = 1;
                        }
                    }
                    if (a == 1) {
                        // Only sends the creation request; the tag appears when setViewDataChange
                        // receives what 0 with the new id.
                        presenters.addSelftag(strTag);
                    }
                }
            }
        });
    }

    //按物理返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same change check and resubmission as the left title button; returning true stops the
        // default back handling from also closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Boolean b = false;//判断控件内容是否改变的变量
            for (int i = 0; i < taglist_select.size(); i++) {
                for (int j = 0; j < taglist_addselect.size(); j++) {
                    if (taglist_addselect.get(j).get("name").toString().equals(taglist_select.get(i).get("name").toString())) {
                        b = true;
                    }
                }
            }
            if (b == true) {
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    for (int i = 0; i < taglist_oldselect.size(); i++) {
                        stringBuffer.append(taglist_oldselect.get(i).get("id") + ",");
                    }
                    if (stringBuffer.toString().length() == 0) {
                        exitAct();
                    } else {
                        String string = stringBuffer.toString();
                        string = string.substring(0, string.length() - 1);
                        presenters.saveUserselftag1(string);
                    }
                } catch (Exception e) {
                }
            } else {
                exitAct();
            }
            // Every back press is consumed here, even when a save request is sent instead of
            // closing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        // what 0 stores the selected names, each followed by a space, e.g. "run read ", in
        // LoginInfoManager and then closes; what 1 only closes.
        switch (msg.what) {
            case 0:
                ToastUtils.showShort("设置标签成功");
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < taglist_select.size(); i++) {
                    stringBuffer.append(taglist_select.get(i).get("name") + " ");
                }
                LoginInfoManager.INSTANCE.setUser_selftag(stringBuffer.toString());

                exitAct();
                break;
            case 1:
                exitAct();
                break;
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setViewDataChange(Message msg) {
        if (msg.what == 0) {
            // The tag name is read again from the input box, which is cleared only after the new
            // tag has been stored.
            str_id = presenters.id_addselftag;
            String strTag = EdtTag.getText().toString().trim().replace(" ", "");
            Tag tag = new Tag(strTag);
            tag.tagTextColor = getResources().getColor(R.color.text_brown);
            tag.layoutColor = Color.WHITE;
            tagview_my.add(tag);
            Map<String, Object> map = new HashMap<>();
            map.put("name", strTag);
            map.put("id", str_id);
            // The same map goes into the selection and into the list of custom tags created here,
            // so the leaving check can match it by name.
            taglist_select.add(map);
            taglist_addselect.add(map);
            tagview_my.onclick();
            EdtTag.setText("");
            // Clears the input and hides the keyboard so the next tag starts empty.
            USCommUtil.hideSoftInputView(this);
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setToastShow(String s) {
        // Shows whatever message the presenter passes in.
        ToastUtils.showShort(s);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the visible period from the onResume timestamp to now under this statistics key.
        long beginTime2 = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this, "gerenshezhi",beginTime,beginTime2,"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        long beginTime1 = System.currentTimeMillis();
        // Marks the start of the period that onStop reports.
        beginTime = System.currentTimeMillis();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {

    }
}
