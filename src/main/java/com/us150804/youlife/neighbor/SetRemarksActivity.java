/*
 * Lets the user change the remark name shown for another user. The intent extras nickname,
 * remarkname and userid fill the screen, and the title bar's right button posts the edited text to
 * the server. When the server answers with errcode 0, the activity broadcasts change_remarks
 * locally, returns the new name as its result with code R_OK, and finishes. An empty edited name
 * is replaced by the nickname in both places. A loading dialog opens before the request and is
 * closed through dismissdialog on each reply path shown. Clicks routed to onClick pass through the
 * tag check in onClickAdvice before performOnClick.
 */
package com.us150804.youlife.neighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.CodeSafetyUtils;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SetRemarksActivity extends USBaseActivity implements TViewUpdate, View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Action of the local broadcast sent after a successful save; it carries the target user's id
     * under "id" and the name to display under "remarkname".
     */
    public static final String change_remarks = "com.us150804.youlife.neighbor.SetRemarksActivity.change_remarks";
    private ClearEditText EdtRemarkname;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private String nickname;
    private String remarkname;
    /**
     * Result code handed to setResult after a successful save, so the caller can tell the name
     * changed.
     */
    private int R_OK = 1;
    /**
     * Stays null until the first save attempt; dismissdialog swallows anything that dismissing it
     * throws.
     */
    private DialogLoading mypDialog = null;
    private String userid;
    private TextView TxtName;

    static {
        // Runs once when the class loads, building the static join point part that every onClick
        // call needs before it can make its join point.
        preClinit();
    }

    @Override
    public void onClick(View v) {
        // onClick has no body of its own. It packs this and the view into a join point and lets
        // the AspectT around advice decide whether to run performOnClick.
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        SetRemarksActivity.onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_remarks);
        Intent intent = getIntent();
        // getExtras is null when the starting intent has no extras, so callers must supply a
        // bundle; a missing key only gives a null string.
        Bundle bundle = intent.getExtras();
        nickname = bundle.getString("nickname");
        remarkname = bundle.getString("remarkname");
        userid = bundle.getString("userid");
        // initView must run before init, because init writes into TxtName and EdtRemarkname, which
        // initView looks up.
        initView();
        init();
    }

    private void init(){

        TxtName.setText(CodeSafetyUtils.encodeHtml(nickname));
        // The edit box starts with the encoded current remark, and that text is what gets sent if
        // the user saves without typing.
        EdtRemarkname.setText(CodeSafetyUtils.encodeHtml(remarkname));
    }

    private void initView() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.title);

        fgmtNavTitle.setTitle("修改备注名称","完成");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {

            	//1.加载网络控件
            	mypDialog = DialogLoading.show(SetRemarksActivity.this, "正在刷新...",true, null);
            	// The text is sent exactly as typed, with no trimming; an empty box saves an empty
            	// name and the nickname is shown instead.
            	set_remarkname(userid,EdtRemarkname.getText().toString());


            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

        });

        TxtName = (TextView) findViewById(R.id.TxtName);
        EdtRemarkname = (ClearEditText) findViewById(R.id.EdtRemarkname);

    }

    /**
     * Posts token, target userid, softtype 0 and the new name. These parameters shadow the fields
     * of the same names, so the callback uses the typed name, not the one from the intent.
     */
    public void set_remarkname(final String userid, final String remarkname){
    	RequestParams params = new RequestParams();
		params.put("token", LoginInfoManager.INSTANCE.getToken());
		params.put("userid", userid);
		params.put("softtype", 0);
		params.put("name", remarkname);
		HttpUtil.post("https://api.service.example/user/saveremarkname", params, new AsyncHttpCallBack() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject jsonObj = new JSONObject(content);
					int errcode = jsonObj.getInt("errcode");
					// Any non-zero errcode shows the server's errmsg as a toast and leaves the
					// screen open so the user can try again.
					if (errcode == 0) {
						dismissdialog();
						Intent st = new Intent();
						st.setAction(change_remarks);
						st.putExtra("id",userid); //要修改的用户
						// An empty name falls back to the nickname, e.g. nickname "A" with an
						// empty box sends "A" to listeners.
						if (remarkname.equals("")){
							st.putExtra("remarkname", nickname);
						}else{
							st.putExtra("remarkname", remarkname);
						}
						localBroadcastManager.sendBroadcast(st);

						Intent i = new Intent();
						if (remarkname.equals("")){
							i.putExtra("remarkname", nickname);
						}else{
							i.putExtra("remarkname", remarkname);
						}
						// setResult has to come before finish, or the caller receives no name.
						setResult(R_OK,i);
						finish();
					} else {
						dismissdialog();
						ToastUtils.showShort(jsonObj.getString("errmsg"));
					}
				} catch (JSONException e) {
					// A body that isn't JSON or lacks errcode only closes the dialog; the user
					// sees no message.
					dismissdialog();
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int error,String msg, Throwable arg2) {
				super.onError(error, msg, arg2);
				// Network or HTTP failure: close the dialog and ask the user to retry.
				dismissdialog();
				ToastUtils.showShort("修改备注名失败，请重试");
			}
		});
    }
	private void dismissdialog() {
		try{
			DialogLoading.dismissDialog(mypDialog);
		}catch (Exception e) {
		}

	}

    private static void preClinit() {
        Factory factory = new Factory("SetRemarksActivity.java", SetRemarksActivity.class);
        // The signature describes the public void onClick(View v) execution that every join point
        // built in onClick refers to.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.neighbor.SetRemarksActivity", "android.view.View", "v", "", "void"), 212);
    }

    /**
     * Reads the value stored under R.id.tag_for_aspect on the clicked view. A missing or empty
     * value runs performOnClick directly. Otherwise performOnClick runs only when
     * JumpRightManager.verifyJumpRight returns false for that value.
     */
    private static final void onClickAdvice(SetRemarksActivity target, View view, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        Object clickedView = proceedingJoinPoint.getArgs()[0];
        // Example: a view with no tag gives null, TextUtils.isEmpty(null) is true, and the click
        // goes straight through.
        if (TextUtils.isEmpty(((View) clickedView).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) clickedView).getTag(R.id.tag_for_aspect)))) {
            performOnClick(target, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(((View) clickedView).getContext(), String.valueOf(((View) clickedView).getTag(R.id.tag_for_aspect)))) {
            performOnClick(target, view, proceedingJoinPoint);
        }
    }

    // the click handler itself does nothing
    private static final void performOnClick(SetRemarksActivity target, View view, JoinPoint thisJoinPoint) {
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
    public void setToastShow(String toast) {
    }

    @Override
    public void setViewContent(Message message) {
    }

    @Override
    public void setViewDataChange(Message message) {
    }

    @Override
    public void setViewHide(Message message) {
    }

    @Override
    public void setViewShow(Message message) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void viewGoNext(Message message) {
    }

    @Override
    public void viewToBack(Message message) {
    }
}
