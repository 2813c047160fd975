/*
 * Dialog for entering a plate, with two spinners filled from R.array.city and R.array.az, two text
 * fields, and no and yes layouts. Clicks on either layout are passed to the LL_YesListener given
 * to the constructor. The view references live in static fields so that code outside the dialog
 * can read the entered values through the class. findViews sets them in onCreate and again in
 * onStart, and onStop clears them. Each spinner's drop-down rows mark the item at the spinner's
 * current selection with a checked image.
 */
package com.us150804.youlife.propertyservices;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRight;

public class Dialog_AddCarName extends Dialog implements View.OnClickListener{
	/**
	 * Receives clicks from both LL_No and LL_Yes, and the caller tells them apart by the view
	 * passed in.
	 */
	public interface LL_YesListener {
		public void onClick(View v);
	}

	private Context context;
	/**
	 * These view fields are static. They are shared by all instances and point at the views of the
	 * dialog started most recently, until that dialog stops.
	 */
	public static Spinner sp_city,sp_az;
	public static EditText Edt_Car;
	public static EditText Edt_Detail;
	public static LinearLayout LL_No;
	public static LinearLayout LL_Yes;
	/**
	 * Only the two-argument constructor uses this. The three-argument constructor's theme
	 * parameter hides it.
	 */
	private static int theme = R.style.AddCarNameDialogStyle;
	private LL_YesListener listener;
	private ArrayAdapter<CharSequence> CityAdapter;
	private ArrayAdapter<CharSequence> AZAdapter;

	@JumpRight
	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}

	public Dialog_AddCarName(Context context, boolean cancelable) {
		super(context,theme);
		this.context=context;
	}

	public Dialog_AddCarName(Context context,int theme,LL_YesListener onYesListener) {
		super(context, theme);
		this.context = context;
		this.listener = onYesListener;//确认按钮监听
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parking_addcarname);

		findViews();

		Resources res = context.getResources();
		final CharSequence[] city = res.getTextArray(R.array.city);
		CityAdapter = new ArrayAdapter<CharSequence>(context, R.layout.shownumber_spinner, city) {
			// A new row is inflated on every call and convertView is not reused. The check mark
			// comes from comparing position with the selection of sp_city, read through the static
			// field.
			public View getDropDownView(int position, View convertView,ViewGroup parent) {
				// 使用我们自定义的显示View，并获取要显示的对象
				LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
				//这就拿到我们自定义的View填充的Item了
				View spinnerView = inflater.inflate(R.layout.spinner_item_layout, parent, false);
				//获取TextView来设置内容
				TextView mySpinnerText = spinnerView.findViewById(R.id.spinner_item_label);
				ImageView mySpinnerCheck = spinnerView.findViewById(R.id.spinner_item_checked_image);
				mySpinnerText.setText(getItem(position));
				if (sp_city.getSelectedItemPosition() == position) {
					mySpinnerCheck.setImageResource(R.drawable.singleselection_ischose);
				} else {
					mySpinnerCheck.setImageResource(R.drawable.singleselection_notchose);
				}
				return spinnerView;
			}
		};
		CityAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
		sp_city.setAdapter(CityAdapter);
		// The first city is selected without animation.
		sp_city.setSelection(0,false);

		res = context.getResources();
		final CharSequence[] az = res.getTextArray(R.array.az);
		AZAdapter = new ArrayAdapter<CharSequence>(context, R.layout.shownumber_spinner, az) {
			public View getDropDownView(int position, View convertView,ViewGroup parent) {
				// 使用我们自定义的显示View，并获取要显示的对象
				LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
				//这就拿到我们自定义的View填充的Item了
				View spinnerView = inflater.inflate(R.layout.spinner_item_layout, parent, false);
				//获取TextView来设置内容
				TextView mySpinnerText = spinnerView.findViewById(R.id.spinner_item_label);
				ImageView mySpinnerCheck = spinnerView.findViewById(R.id.spinner_item_checked_image);
				mySpinnerText.setText(getItem(position));
				if (sp_az.getSelectedItemPosition() == position) {
					mySpinnerCheck.setImageResource(R.drawable.singleselection_ischose);
				} else {
					mySpinnerCheck.setImageResource(R.drawable.singleselection_notchose);
				}
				return spinnerView;
			}
		};
		AZAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
		sp_az.setAdapter(AZAdapter);
		sp_az.setSelection(0,false);

		LL_No.setOnClickListener(this);
		LL_Yes.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Looking the views up again on start points the static fields back at this dialog's
		// views, even if another dialog has since taken them or onStop cleared them.
		findViews();
	}

	private void findViews() {
		sp_city= (Spinner) findViewById(R.id.sp_city_shownumber);
		sp_az= (Spinner) findViewById(R.id.sp_az_shownumber);
		Edt_Car= (EditText) findViewById(R.id.et_showcarnumber);
		Edt_Detail= (EditText) findViewById(R.id.et1_showcarnumber);
		LL_No= (LinearLayout) findViewById(R.id.tvNo_showcarnumber);
		LL_Yes= (LinearLayout) findViewById(R.id.tvYes_showcarnumber);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The fields are cleared only if they still hold this dialog's spinner. If dialog A stops
		// after dialog B has started, sp_city points at B's spinner, the check fails, and B's
		// references stay in place.
		if (sp_city != null && sp_city == findViewById(R.id.sp_city_shownumber)) {
			sp_city = null;
			sp_az = null;
			Edt_Car = null;
			Edt_Detail = null;
			LL_No = null;
			LL_Yes = null;
		}
	}
}
