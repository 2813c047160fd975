/*
 * Dialog for editing an existing plate, laid out like the add dialog but with instance fields, so
 * each dialog keeps its own view references. The full constructor takes the current city, letter,
 * plate number and detail strings. onCreate writes the two texts into the edit fields and selects
 * the matching entries in the city and letter spinners. Clicks on both the yes and no layouts go
 * to the LL_YesListener passed in, which receives the clicked view.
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

public class Dialog_ChangeCarName extends Dialog implements View.OnClickListener{
	public interface LL_YesListener {
		public void onClick(View v);
	}

	private Context context;
	public Spinner sp_city,sp_az;
	public EditText Edt_Car,Edt_Detail;
	public LinearLayout LL_No;
	public LinearLayout LL_Yes;
	private static int theme = R.style.AddCarNameDialogStyle;
	private LL_YesListener listener;
	private ArrayAdapter<CharSequence> CityAdapter;
	private ArrayAdapter<CharSequence> AZAdapter;
	/**
	 * Initial values set by the full constructor and read only in onCreate. The two-argument
	 * constructor leaves them null.
	 */
	private String str_sp_city,str_sp_az,str_carname,str_detail;

	@JumpRight
	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}

	public Dialog_ChangeCarName(Context context, boolean cancelable) {
		super(context,theme);
		this.context=context;
	}

	public Dialog_ChangeCarName(Context context, int theme, LL_YesListener onYesListener, String str_sp_city,String str_sp_az,String str_carname,String str_detail) {
		super(context, theme);
		this.context = context;
		this.listener = onYesListener;//确认按钮监听
		this.str_sp_city=str_sp_city;//城市
		this.str_sp_az=str_sp_az;//首字母
		this.str_carname=str_carname;//车牌号
		this.str_detail=str_detail;//详细号
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.parking_changecarname);
		sp_city= (Spinner) findViewById(R.id.sp_city_shownumber);
		sp_az= (Spinner) findViewById(R.id.sp_az_shownumber);
		Edt_Car= (EditText) findViewById(R.id.et_showcarnumber);
		Edt_Car.setText(str_carname);
		// Setting the selection to the text length puts the cursor after the prefilled text. For a
		// text of length 6 it sits at position 6.
		Edt_Car.setSelection(Edt_Car.getText().length());
		Edt_Car.getSelectionStart();
		Edt_Detail= (EditText) findViewById(R.id.et1_showcarnumber);
		Edt_Detail.setText(str_detail);
		Edt_Detail.setSelection(Edt_Detail.getText().length());
		Edt_Detail.getSelectionStart();
		LL_No= (LinearLayout) findViewById(R.id.tvNo_showcarnumber);
		LL_Yes= (LinearLayout) findViewById(R.id.tvYes_showcarnumber);

		Resources res = context.getResources();
		final CharSequence[] city = res.getTextArray(R.array.city);//取到所有的城市
		CityAdapter = new ArrayAdapter<CharSequence>(context, R.layout.shownumber_spinner, city) {
			// Each row is inflated anew, and only the row at the current position of sp_city gets
			// the chosen image, so the preset city from the loop below shows as checked.
			public View getDropDownView(int position, View convertView,ViewGroup parent) {
				// 使用我们自定义的显示View，并获取要显示的对象
				LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
				//这就拿到我们自定义的View填充的Item了
				View spinnerView = inflater.inflate(R.layout.spinner_item_layout, parent, false);
				//获取TextView来设置内容
				TextView mySpinnerText = spinnerView.findViewById(R.id.spinner_item_label);
				ImageView mySpinnerCheck = spinnerView.findViewById(R.id.spinner_item_checked_image);
				mySpinnerText.setText(getItem(position));


				// 当前选中项显示选中图标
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
		// Every city is compared with the given string and each match is selected. The loop does
		// not stop early, so with duplicates the last match wins. With no match, or a null string,
		// the selection stays where the adapter put it.
		for (int i=0;i<city.length;i++){
			if(city[i].equals(str_sp_city))
				sp_city.setSelection(i,false);
		}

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


				// 当前选中项显示选中图标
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
		// The selection is reset to the first letter before the search, so a letter that is not in
		// R.array.az leaves entry 0 selected.
		sp_az.setSelection(0,false);
		for (int i=0;i<az.length;i++){
			if(az[i].equals(str_sp_az))
				sp_az.setSelection(i,false);
		}
		// Both layouts use this dialog as their click listener, and it forwards each click to the
		// LL_YesListener from the constructor.
		LL_No.setOnClickListener(this);
		LL_Yes.setOnClickListener(this);
	}
}
