/*
 * Shows a single-choice list of notification sounds and lets the user pick one for new-message
 * alerts. On creation it reads the saved choice from SettingManager into pos and gives the same
 * value to Voice_Adapter, so that row starts checked. VoiceItemClickListener updates pos and plays
 * the tapped sound. The title bar's right button then saves pos, works out a display name for it
 * and returns that name to the caller under the "name" extra with result code 1002. The left
 * button leaves without saving pos or setting a result.
 */
package com.us150804.youlife.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Voice_Adapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.views.FgmtNavTitle_parking;

/*设置---》新消息提示音*/

public class Set_Voice extends USBaseActivity {
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private ListView listView;
    /**
     * Package-private so VoiceItemClickListener can change its selection map and refresh the list.
     */
    Voice_Adapter mAdapter;
    Button sureBtn;
    private int request = 1001;
    private int result = 1002;
    /**
     * Index of the chosen row, where 0 stands for the default sound; VoiceItemClickListener
     * rewrites it on each tap, but it is saved only when the right button is pressed.
     */
    int pos = 0;
    private AdapterView.OnItemClickListener mOnItemClickListener = new VoiceItemClickListener(this);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set__voice);
        pos = SettingManager.INSTANCE.getVoicePos();

        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.set_voice_title);
        fgmtNavTitle.setTitle("新消息提示音", "完成");
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {
                SettingManager.INSTANCE.setVoicePos(pos);
                String name = null;
                // If the list returns null for pos, the default label is used instead of calling
                // toString on null.
                if (listView.getItemAtPosition(pos) == null){
                    name = "默认";
                }else {
                    name = listView.getItemAtPosition(pos).toString();
                }
                Intent intent = new Intent();
                // Row 0 always reports the default label, whatever text the adapter holds for that
                // row.
                if (pos == 0) {
                    name = "默认";
                }
                LogUtils.i("消息通知铃声---",name);
                intent.putExtra("name", name);
                setResult(result, intent);
                exitAct();
            }

            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }
        });
        // listView is assigned after the title callbacks are registered; the right-button handler
        // reads it only when tapped, and by then this method has finished.
        listView = (ListView) findViewById(R.id.ring_lv);
        mAdapter = new Voice_Adapter(this, SettingManager.INSTANCE.getVoicePos());
        listView.setAdapter(mAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
