/*
 * Shows an entry screen with a title bar and four tappable rows, each of which opens another
 * screen or a web page. setUpContentView inflates the layout and then runs three steps in order:
 * the title, then the views, then the listeners. The listeners depend on the row fields that
 * initView fills in. The only way back out is the title bar's left button, which calls exitAct.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.webview.mvp.WebManager;

public class TumbrelGuard extends USBaseActivity {
    private FgmtNavTitle_parking fgmtNavTitle;
    private RelativeLayout rel_add;
    private RelativeLayout rel_me;
    private RelativeLayout rel_alarm;
    private TextView txt_explain;

    private FragmentManager fm;

    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tumbrel_guard);
        // The order matters: initTitle and initView look up the fragment and rows inside the
        // layout set just above. initListener must come after initView, or the row fields would
        // still be null when listeners are attached.
        initTitle();
        initView();
        initListener();
    }


    private void initTitle() {
        fm = getSupportFragmentManager();
        // The title bar is a fragment declared in the layout under id top, so it is looked up by
        // id rather than added here. The cast assumes that fragment is a FgmtNavTitle_parking.
        fgmtNavTitle = (FgmtNavTitle_parking) this.fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("二轮车防盗", "");
        // Only the left button has behaviour, which is leaving this screen; presses on the right
        // button are ignored.
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });
    }

    private void initView() {
        rel_add = (RelativeLayout)findViewById(R.id.rel_add);
        rel_me = (RelativeLayout)findViewById(R.id.rel_me);
        rel_alarm = (RelativeLayout)findViewById(R.id.rel_alarm);
        txt_explain = (TextView)findViewById(R.id.txt_explain);
    }

    private void initListener(){
        rel_add.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(TumbrelGuard.this,AddTumbrel.class);
                // The add screen always receives isMe as false when opened from this row, so the
                // flag is passed explicitly rather than left to a default.
                intent.putExtra("isMe",false);
                startActAnim(intent);
            }
        });

        rel_me.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The "me" row and the alarm row open their screens with no extras, using the same
                // animated start as the add row.
                Intent intent = new Intent(TumbrelGuard.this,BicycleManagerActivity.class);
                startActAnim(intent);
            }
        });

        rel_alarm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(TumbrelGuard.this,TumbrelAlarmRecord.class);
                startActAnim(intent);
            }
        });

        txt_explain.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the explanation text opens a fixed web page through the shared
                // WebManager instance, passing an empty second argument.
                WebManager.INSTANCE.toWebViewNoShareNoTokenNoJsBridge("http://app.example/Actives/achtml/20170906/twoWheelVehicle.html","");
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
