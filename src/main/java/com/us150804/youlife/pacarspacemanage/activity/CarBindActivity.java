/*
 * Screen for entering a plate number, used either to collect plates to bind to a parking space or
 * to change one existing plate. Intent extras choose the mode. In add mode, a server list of
 * unbound cars fills a checkable RecyclerView, locally entered plates are put at the top, and the
 * selections build up in listAddCars for RelationCarClickListener to send. Otherwise the fields
 * are filled from a passed car and one update call is made on confirm. The province field uses an
 * in-layout KeyboardView instead of the system IME, switched on and off through focus changes, and
 * server replies arrive through setViewContent and setViewShow, told apart by msg.what.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.CodeSafetyUtils;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.pacarspacemanage.adapter.BindCarsAdapter;
import com.us150804.youlife.pacarspacemanage.entity.BindCarEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarNumEntity;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
import com.us150804.youlife.pacarspacemanage.view.ViewNo;
import com.us150804.youlife.utils.A2bigA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarBindActivity extends USBaseActivity implements View.OnClickListener,View.OnFocusChangeListener {

    private EditText etProvice;
    private EditText etCarNumber;
    private EditText etCarOwner;
    private TextView tvBind;
    private RecyclerView rvCar;
    private Context mContext;
    private KeyboardView mKeyboardView;
    /**
     * Rows shown by the adapter; created only in initData, so it stays null unless the screen
     * opened in add mode.
     */
    private List<BindCarEntity> listTicket;
    /**
     * Entities currently checked or newly added, which are the same objects held in listTicket;
     * package-visible because RelationCarClickListener reads it to build the bind request.
     */
    List<BindCarEntity> listAddCars = new ArrayList<>();
    private BindCarsAdapter bindCarsAdapter;
    /**
     * Field the custom keyboard writes into; it is set only when a field gains focus in
     * onFocusChange.
     */
    private EditText currentEdit;
    /**
     * Plate being edited in update mode, read from the "car" extra.
     */
    private CarNumEntity car;
    private String spaceId = "";
    private TextView toolbar_title;
    private TextView tvRight;
    /**
     * Holds ADD or UPDATE from the intent, or -1 when the extra is absent, which falls into the
     * update branch of initIntent.
     */
    private int addOrUpdate;
    public static final String ADD_OR_UPDATE = "addOrUpdate";
    public static final int ADD = 0x42;
    public static final int UPDATE = 0x43;
    public static final int SIMPLE = 0x44;
    public static final int BATCH = 0x45;
    /**
     * SIMPLE or BATCH, consulted only in update mode to pick which update call is made.
     */
    private int simpleOrBatch;
    public static final String SIMPLE_OR_BATCH = "simpleOrBatch";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is set in setUpContentView instead, so this returns 0.
        return 0;
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_cars);
        mContext = this;

        // Views must be looked up before initIntent writes titles and visibility into them, and
        // initAdapter comes after it so that in add mode listTicket already exists when the
        // adapter wraps it.
        initTitle();
        initViews();
        initIntent();
        initAdapter();
        setKeybord();
    }

    private void initIntent() {
        Intent intent = getIntent();
        addOrUpdate = intent.getIntExtra(ADD_OR_UPDATE, -1);
        simpleOrBatch = intent.getIntExtra(SIMPLE_OR_BATCH, -1);
        // Without this extra, spaceId stays empty and is sent that way in the query and in new
        // entities.
        if (intent.hasExtra("spaceId")) {
            spaceId = getIntent().getStringExtra("spaceId");
        }

        if (addOrUpdate == ADD) {
            // 添加
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("完成");
            rvCar.setVisibility(View.VISIBLE);
            toolbar_title.setText("添加车牌");
            tvBind.setText("添加到列表");

            // Starts the fetch of cars not yet related to the space; the rows arrive later in
            // setViewContent case 0.
            initData();
        } else {
            // 修改
            tvRight.setVisibility(View.GONE);
            toolbar_title.setText("修改车牌");
            tvBind.setText("确定");
            // Update mode needs a serializable "car" extra, because initPreData uses it straight
            // away.
            car = (CarNumEntity) intent.getSerializableExtra("car");
            rvCar.setVisibility(View.GONE);
            initPreData();
        }
    }

    private void initPreData() {
        // Splits the stored plate into its first character for the province field and the rest for
        // the number field, e.g. "X12345" becomes "X" and "12345"; an empty carNo would throw
        // here.
        String carNum = car.getCarNo().substring(0, 1);
        etProvice.setText(CodeSafetyUtils.encodeHtml(carNum));
        String substring = car.getCarNo().substring(1, car.getCarNo().length());
        etCarNumber.setText(CodeSafetyUtils.encodeHtml(substring));
        // The owner field is filled only when a name is present; otherwise it keeps its layout
        // default.
        if (!TextUtils.isEmpty(car.getOwnerName())) {
            etCarOwner.setText(CodeSafetyUtils.encodeHtml(car.getOwnerName()));
        }
    }

    private void initData() {
        listTicket = new ArrayList<>();
        CarSpaceApi.INSTANCE.queryMyNotRelationCars(this, spaceId);
    }

    private void initAdapter() {
        bindCarsAdapter = new BindCarsAdapter(R.layout.item_bindcars_list, listTicket);

        rvCar.setLayoutManager(new LinearLayoutManager(this));
        // Sets the library's load animation to play only the first time a row appears and not for
        // the first six rows.
        bindCarsAdapter.isFirstOnly(true);
        bindCarsAdapter.openLoadAnimation();
        bindCarsAdapter.setNotDoAnimationCount(6);
        bindCarsAdapter.setEmptyView(ViewNo.showNoView(mContext, 0));
        bindCarsAdapter.setEmptyView(ViewNo.showNoView(this, "暂无记录", R.drawable.nodata_new));
        rvCar.setAdapter(bindCarsAdapter);
        bindCarsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // item点击事件处理
                CheckBox cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);
                // type 0x01 marks a selected row and 0x00 an unselected one. Each toggle keeps
                // listAddCars in step, and removal matches entries through BindCarEntity.equals.
                switch (view.getId()) {
                    // The checkbox flips its own checked state, so only the model and the
                    // selection list are updated here.
                    case R.id.cbSelect:
                        //item说明的点击// 勾选
                        if (listTicket.get(position).type == 0x01) {
                            listTicket.get(position).type = 0x00;
                            listAddCars.remove(listTicket.get(position));
                        } else {
                            listTicket.get(position).type = 0x01;
                            listAddCars.add(listTicket.get(position));
                        }
                        break;
                    // A tap on the row body does not change the checkbox, so its checked state is
                    // set by hand to match the new type.
                    case R.id.llItem:
                        //item车位点击
                        // 勾选
                        if (listTicket.get(position).type == 0x01) {
                            listTicket.get(position).type = 0x00;
                            listAddCars.remove(listTicket.get(position));
                            cbSelect.setChecked(false);
                        } else {
                            listTicket.get(position).type = 0x01;
                            listAddCars.add(listTicket.get(position));
                            cbSelect.setChecked(true);
                        }
                        break;
                }
            }
        });
    }

    private void setKeybord() {
        // Loads the province key layout from XML into the in-layout keyboard view.
        Keyboard mk = new Keyboard(mContext, R.xml.province_abbreviation);
        mKeyboardView.setKeyboard(mk);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener);
        etProvice.setOnFocusChangeListener(this);
        // Returning false lets the touch go on to normal handling, so the click and focus logic
        // still run.
        etProvice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void initViews() {
        etProvice = (EditText) findViewById(R.id.etProvice);
        etCarNumber = (EditText) findViewById(R.id.etCarNumber);
        etCarOwner = (EditText) findViewById(R.id.etCarOwner);
        tvBind = (TextView) findViewById(R.id.tvBind);
        rvCar = (RecyclerView) findViewById(R.id.rvCar);
        mKeyboardView = (KeyboardView) findViewById(R.id.keyboardView);
        etProvice.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        etCarNumber.setTransformationMethod(new A2bigA());
    }

    private void initTitle() {
        setTitle("绑定车辆");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvRight.setOnClickListener(new RelationCarClickListener(this));
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        public void onKey(int primaryCode, int[] keyCodes) {
            // Relies on currentEdit having been set by onFocusChange; it is null until the
            // province field has had focus.
            Editable editable = currentEdit.getText();
            // -3 is the Keyboard cancel code, used here to clear the field.
            if (primaryCode == -3) { // 清空
                if (editable != null)
                    editable.clear();
            } else {
                // Every other key replaces the whole text with that one character, so this
                // keyboard never leaves more than one character in the field.
                currentEdit.setText(Character.toString((char) primaryCode));
            }
        }

        public void onPress(int arg0) {
        }

        public void onRelease(int primaryCode) {
        }

        public void onText(CharSequence text) {
        }

        public void swipeDown() {
        }

        public void swipeLeft() {
        }

        public void swipeRight() {
        }

        public void swipeUp() {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etProvice:
                // Makes the field focusable and focuses it, which fires onFocusChange when focus
                // is new; showKeyboard also covers repeat taps when the field already has focus.
                etProvice.setFocusable(true);
                etProvice.setFocusableInTouchMode(true);
                etProvice.requestFocus();
                etProvice.findFocus();
                showKeyboard();
                break;
            case R.id.tvBind:
                /** 绑定车辆 */
                String carNumber = etProvice.getText().toString()
                        + etCarNumber.getText().toString().toUpperCase();

                // This is empty only when both fields are empty; a partly filled plate goes on to
                // the format check.
                if (TextUtils.isEmpty(carNumber)) {
                    ToastUtils.showShort("请先完善信息!");
                } else {
                    if (USCommUtil.isCheckCarNameSimple(carNumber)) {
                        // In add mode the plate only joins the local list. In update mode, SIMPLE
                        // sends the car id, owner text and spaceId, while BATCH sends the old and
                        // new plate strings and ignores the owner field. If addOrUpdate is neither
                        // value, a valid plate leads to no action.
                        if (addOrUpdate == ADD){
                            // 添加车辆
                            addList(carNumber);
                        }else if (addOrUpdate == UPDATE){
                            // 修改车位
                            if (simpleOrBatch == SIMPLE){
                                // 单个车位修改
                                CarSpaceApi.INSTANCE.updateRelationCarNo(this, carNumber, String.valueOf(
                                        car.getId()), etCarOwner.getText().toString(),spaceId);

                            }else if (simpleOrBatch == BATCH){
                                // 批量车位修改
                                CarSpaceApi.INSTANCE.updateRelationCarNoBatch(this, car.getCarNo(), carNumber);
                            }
                        }
                    } else {
                        ToastUtils.showShort("车牌号不符合规范");
                    }
                }
                break;
        }
    }

    /**
     * 添加list
     *
     * @param carNumber
     */
    private void addList(String carNumber) {
        // New entries start with type 1, already selected, and carry the owner text and spaceId.
        BindCarEntity bindCarEntity = new BindCarEntity(1, carNumber, etCarOwner.getText().toString(), spaceId);
        // Duplicate detection depends on BindCarEntity.equals, which decides what contains
        // matches.
        if (listTicket.contains(bindCarEntity)) {
            ToastUtils.showShort("该车号牌已存在");
        } else {
            // Inserted at index 0 so the new plate shows at the top, and added to the selection so
            // it is bound with the others.
            listTicket.add(0, bindCarEntity);
            listAddCars.add(listTicket.get(0));
            bindCarsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus, the system IME is dismissed and blocked before the custom keyboard is
        // shown, so the two never appear together; on losing focus, both are hidden.
        if (hasFocus) {
            closeKeyboard();
            // The province field is the only view registered with this listener.
            currentEdit = (EditText) v;
            hideSoftInputMethod();
            if (!isShow())
                showKeyboard();
        } else {
            hideSoftInputMethod();
            hideKeyboard();
        }
    }

    public void showKeyboard() {// 键盘框的显示
        // The keyboard is made visible only from GONE or INVISIBLE.
        int visibility = mKeyboardView.getVisibility();
        if ((visibility == View.GONE) || (visibility == View.INVISIBLE)) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShow() {// 键盘框是否已经显示
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    public void hideSoftInputMethod() {// 隐藏系统输入法
        // Stops the window from opening the IME on its own, then stops the focused field from
        // asking for it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        //调用隐藏系统输入法的方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        // Below API 14 no method name is chosen, so the field's input type is cleared instead,
        // which also keeps the IME from opening.
        if (methodName == null) {
            currentEdit.setInputType(InputType.TYPE_NULL);
        } else {
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(currentEdit, false);
            } catch (NoSuchMethodException e) {
                // A missing method falls back to the same input-type clearing, while the other
                // failures are only logged and leave the IME behaviour as it was.
                currentEdit.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将软键盘隐藏
     */
    private void closeKeyboard() {
        // The decor view's window token lets the IME be hidden whichever view in the window opened
        // it.
        View view = getWindow().getDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            mKeyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 请求成功的回调，msg.what区分请求类型，msg.obj携带数据
     */
    @Override
    public void setViewContent(Message msg) {
        super.setViewContent(msg);
        // Cases 1, 2 and 3 are finished submissions, so the caller gets RESULT_OK and the screen
        // closes, while case 0 carries the list of unrelated cars.
        switch (msg.what) {
            case 1:
                ToastUtils.showShort("绑定成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 0:
                /**解析数据*/
                listTicket.clear();
                Map<String, Object> dataMapList = (Map<String, Object>) msg.obj;
                // msg.obj must be a map whose "data" entry is a list of maps holding "carNo" and
                // an optional "ownerName"; a missing owner becomes an empty string.
                List<Map<String, Object>> list = (List<Map<String, Object>>) dataMapList.get("data");
                LogUtils.i("LISTtICKT", list.size());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get("ownerName") == null) {
                        listTicket.add(new BindCarEntity(0
                                , list.get(i).get("carNo") + ""
                                , ""
                                , spaceId
                        ));
                    } else {
                        listTicket.add(new BindCarEntity(0
                                , list.get(i).get("carNo") + ""
                                , list.get(i).get("ownerName") + ""
                                , spaceId
                        ));
                    }
                }
                // Hands the same list object back to the adapter before redrawing.
                bindCarsAdapter.setNewData(listTicket);
                bindCarsAdapter.notifyDataSetChanged();
                break;
            case 2:
                ToastUtils.showShort("修改车牌成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                ToastUtils.showShort("修改车牌成功");
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    /**
     * 请求失败的回调，msg.what区分请求类型
     */
    @Override
    public void setViewShow(Message msg) {
        super.setViewShow(msg);
        // Failures only show a toast, and the screen stays open so the user can try again.
        switch (msg.what) {
            case 1:
                ToastUtils.showShort("绑定车辆失败");
                break;
            case 0:
                ToastUtils.showShort("获取车位列表失败");
                break;
            case 2:
                ToastUtils.showShort("修改失败");
                break;
            case 3:
                ToastUtils.showShort("修改失败");
                break;

        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    /**
     * Left empty; loading starts from initIntent in add mode.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * No dependency injection component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
