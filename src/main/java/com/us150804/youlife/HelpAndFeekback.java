/*
 * Builds the help-and-feedback screen. setUpContentView inflates the layout, binds the views in
 * init, shows the device model, and attaches one listener object to each of the three category
 * rows and one to the submit button. Those listeners read and write this activity's
 * package-private fields directly: type, the three indicator images, the text fields and the
 * presenter. The category tapped last therefore decides the type that submit sends. Of the
 * TViewUpdate callbacks, only viewGoNext and setToastShow do anything.
 */
package com.us150804.youlife;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

public class HelpAndFeekback extends USBaseActivity implements TViewUpdate {
	private FragmentManager fm;
	private FgmtNavTitle_parking fgmtNavTitle;
	private LinearLayout ll_login, ll_verfication_code, ll_others;

	ImageView img_login, img_verfication_code, img_others;
	TextView Txt_Tel_Type;
	private TextView tv_sure;
	private TextView tv_detail_num;

	ClearEditText et_question_detail;
	EditText et_phone;

	Me_PresentersLi me_presentersLi;

	/**
	 * Feedback category sent on submit. It starts at 1001, the same value the login row sets, and
	 * each category tap overwrites it.
	 */
	int type = 1001;

	@Override
	protected void setUpContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_help_and_feekback);
		// init has to run before the listeners are attached, because it assigns the row and button
		// fields; attaching first would dereference null views.
		init();

		ll_login.setOnClickListener(new LoginClickListener(this));

		ll_verfication_code.setOnClickListener(new VerificationCodeClickListener(this));

		ll_others.setOnClickListener(new OthersClickListener(this));

		// Build.MODEL is shown in Txt_Tel_Type, and SubmitClickListener later reads it back from
		// that view as the device field of the feedback.
		String model = Build.MODEL;
		Txt_Tel_Type.setText(model);

		tv_sure.setOnClickListener(new SubmitClickListener(this));

	}

	private void init() {
		fm = getSupportFragmentManager();
		// The title bar is a fragment declared in the layout, so it can be found by id only after
		// setContentView. Its left button closes the screen and its right button does nothing.
		fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
		fgmtNavTitle.setTitle("帮助与反馈", "");
		fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
			@Override
			public void onLeftBtnEvent(View v) {
				exitAct();
			}

			@Override
			public void onRightBtnEvent(View v) {
			}
		});

		ll_login = (LinearLayout) findViewById(R.id.ll_login);
		ll_verfication_code = (LinearLayout) findViewById(R.id.ll_verfication_code);
		ll_others = (LinearLayout) findViewById(R.id.ll_others);
		img_login = (ImageView) findViewById(R.id.img_login);
		img_verfication_code = (ImageView) findViewById(R.id.img_verfication_code);
		img_others = (ImageView) findViewById(R.id.img_others);
		Txt_Tel_Type = (TextView) findViewById(R.id.Txt_Tel_Type);
		tv_sure = (TextView) findViewById(R.id.tv_sure);

		tv_detail_num = (TextView) findViewById(R.id.tv_detail_num);
		et_question_detail = (ClearEditText) findViewById(R.id.et_question_detail);

		et_phone = (EditText) findViewById(R.id.et_phone);

		// Keeps the character counter in step with the text, e.g. 37 characters shows "37/100".
		// temp is filled in onTextChanged, which Android calls before afterTextChanged, so it
		// already holds the new text when the counter is set.
		et_question_detail.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;// 变化后的文本
			private int editStart;// 光标开始位置
			private int editEnd;// 光标结束位置

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				/** 得到光标开始和结束位置 */
				editStart = et_question_detail.getSelectionStart();
				editEnd = et_question_detail.getSelectionEnd();

				tv_detail_num.setText(temp.length() + "/100");

			}
		});

		// The activity is passed both as context and as the TViewUpdate view, and
		// SubmitClickListener calls addFeedback on this presenter.
		me_presentersLi = new Me_PresentersLi(this, HelpAndFeekback.this);

	}

	@Override
	public Context getContext() {
		return null;
	}

	public void setViewDataChange(Message bundle) {
	}

	public void setViewShow(Message bundle) {
	}

	public void setViewHide(Message bundle) {
	}

	public void viewToBack(Message bundle) {
	}

	/**
	 * Only a message whose what is 0 closes the screen; every other code is ignored.
	 */
	public void viewGoNext(Message bundle) {
		if (bundle.what == 0) {
			exitAct();
		}
	}

	public void setToastShow(String tip) {
		ToastUtils.showShort(tip);
	}

	public void initData(@Nullable Bundle savedInstanceState) {

	}

	public int initView(@Nullable Bundle savedInstanceState) {
		return 0;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	public void setViewContent(Message bundle) {
	}
}
