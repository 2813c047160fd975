/*
 * Lets a user file a vehicle-access request for the house in the CarReportGroup it was opened
 * with. Photo taps open a single-image picker, and onSelectImageSuccessSingle uploads the chosen
 * file through the presenter. uploadPicSuccess then stores the returned URL in the slot recorded
 * in imgType. Brand and colour taps fetch a data dictionary, and getDataDictionarySuccess shows it
 * in a picker that fills carBrand or carColor. Submit runs commit's checks and then requests
 * real-name info. The request itself is built in refreshState, which listens for the
 * "extra_refresh_certifict" event and passes the map to addCar. addCarSuccess closes the screen.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.app.widget.carnumberinput.CarNumberInputLayout;
import com.us150804.youlife.app.widget.carnumberinput.KeyboardUtil;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.index.di.component.DaggerCarReportingComponent;
import com.us150804.youlife.index.di.module.CarReportingModule;
import com.us150804.youlife.index.mvp.contract.CarReportingContract;
import com.us150804.youlife.index.mvp.model.entity.CarReport;
import com.us150804.youlife.index.mvp.model.entity.CarReportGroup;
import com.us150804.youlife.index.mvp.model.entity.DataDictionary;
import com.us150804.youlife.index.mvp.presenter.CarReportingPresenter;
import com.us150804.youlife.mine.mvp.model.AuthenticationInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   :车辆通行申请
 * </pre>
 */
@Route(path = "/index/carreporting")
public class CarReportingActivity extends USSelectImageActivity<CarReportingPresenter> implements CarReportingContract.View, View.OnClickListener {

    /**
     * These fields are filled by CarReportingActivity_ViewBinding once the layout from initView is
     * set. Each id must exist in that layout with a matching view type, or binding throws.
     */
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.carNumberInput)
    CarNumberInputLayout carNumberInput;
    @BindView(R.id.cbNewEnergy)
    CheckBox cbNewEnergy;
    @BindView(R.id.ivXingshizhengLeft)
    ImageView ivXingshizhengLeft;
    @BindView(R.id.ivXingshizhengRight)
    ImageView ivXingshizhengRight;
    @BindView(R.id.llCarBrand)
    LinearLayout llCarBrand;
    @BindView(R.id.tvCarBrand)
    TextView tvCarBrand;
    @BindView(R.id.llCarColor)
    LinearLayout llCarColor;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.etCarOwnerName)
    EditText etCarOwnerName;
    @BindView(R.id.etCarOwnerID)
    EditText etCarOwnerID;
    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * The ARouter injector fills this field from the Intent, and initView reads it again straight
     * from the Intent. A null value makes initData close the screen.
     */
    @Autowired
    CarReportGroup carReportGroup;
    @Autowired
    String carNum;

    /**
     * The custom plate keyboard, created in initData. It stays null if the activity closes early,
     * which is why every use checks for null first.
     */
    private KeyboardUtil keyboardUtil;
    private String imgPathLeft;//行驶证信息页url
    private String imgPathRight;//行驶证车辆照片页url

    /**
     * Both of these stay null until the user picks an entry in the picker, and commit refuses to
     * continue while either is null.
     */
    private DataDictionary carBrand;//品牌
    private DataDictionary carColor;//车身颜色

    /**
     * Records which licence photo the next picked image belongs to: 1 for the info page on the
     * left, 2 for the vehicle photo page on the right. It must be set before the picker opens
     * because onSelectImageSuccessSingle passes it to uploadPic, and uploadPicSuccess switches on
     * it.
     */
    private int imgType;

    // AspectT wraps this method and checks the jump right stored in the view's tag first
    @Override
    public void onClick(View v) {
        // Every branch except submit first checks the plate keyboard. If the keyboard is showing,
        // the tap only hides it, so the user must tap again to act.
        switch (v.getId()) {
            case R.id.ivXingshizhengLeft://行驶证左边
                if (keyboardUtil!=null && keyboardUtil.isShow()){
                    keyboardUtil.hideKeyboard();
                    return;
                }
                imgType = 1;
                ImagePicker.INSTANCE.initSingle(this, 3, 2);
                break;
            case R.id.ivXingshizhengRight://行驶证右边
                if (keyboardUtil!=null && keyboardUtil.isShow()){
                    keyboardUtil.hideKeyboard();
                    return;
                }
                imgType = 2;
                ImagePicker.INSTANCE.initSingle(this, 3, 2);
                break;
            case R.id.llCarBrand://品牌
                if (keyboardUtil!=null && keyboardUtil.isShow()){
                    keyboardUtil.hideKeyboard();
                    return;
                }
                // Dictionary type 7 means brand and type 4 means colour. getDataDictionarySuccess
                // uses the same codes to title the picker and to choose which field to fill.
                if (mPresenter != null)
                    mPresenter.getDataDictionary(7);
                break;
            case R.id.llCarColor://颜色
                if (keyboardUtil!=null && keyboardUtil.isShow()){
                    keyboardUtil.hideKeyboard();
                    return;
                }
                if (mPresenter != null)
                    mPresenter.getDataDictionary(4);
                break;
            case R.id.tvOK://提交
                commit();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view given to CarReportingModule.
        // The inject call sets mPresenter through CarReportingActivity_MembersInjector.
        DaggerCarReportingComponent
                .builder()
                .appComponent(appComponent)
                .carReportingModule(new CarReportingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reads both fields straight from the Intent, with carReportGroup taken as a Serializable
        // extra. If that extra is missing the field becomes null, and initData then closes the
        // screen.
        carReportGroup = (CarReportGroup) getIntent().getSerializableExtra("carReportGroup");
        carNum = getIntent().getStringExtra("carNum");
        return R.layout.index_activity_car_reporting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("车辆通行申请");

        // Without a group there is no community or house to report against, so the screen closes
        // before any view setup or listener registration.
        if (carReportGroup==null) {
            killMyself();
            return;
        }

        keyboardUtil = new KeyboardUtil(this,R.id.keyboardView);
        carNumberInput.setKeyboardUtil(keyboardUtil);
        // New-energy plates have 8 characters and all others have 7, so toggling the checkbox
        // resizes the plate input.
        cbNewEnergy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){//是新能源汽车
                    carNumberInput.setNumber(8);
                }else{
                    carNumberInput.setNumber(7);
                }
            }
        });
        carNumberInput.setNumberAndText(carNum);
        // For example, community "A" with room "1-101" produces 【A1-101】车辆通行申请.
        tvCommunity.setText(String.format("【%s%s】车辆通行申请",carReportGroup.getCommunityName(), carReportGroup.getHouseRoom()));

        ivXingshizhengLeft.setOnClickListener(this);
        ivXingshizhengRight.setOnClickListener(this);
        llCarBrand.setOnClickListener(this);
        llCarColor.setOnClickListener(this);
        tvOK.setOnClickListener(this);
    }

    /**
     * Validates the form in on-screen order, showing a toast and stopping at the first failure.
     * When every check passes, it asks CertifictManager for real-name info instead of submitting;
     * the submit request is built later in refreshState.
     */
    private void commit(){

        String carNumber = carNumberInput.getCode();
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showShort("请输入车牌号");
            return;
        }
        if (!USCommUtil.isCheckCarNameSimple(carNumber)) {
            ToastUtils.showShort("请输入正确车牌信息!");
            return;
        }
        // The duplicate check covers the plates already in this group. A matching entry with
        // checkState 2 does not block resubmission, but a match in any other state does.
        for (CarReport carReport : carReportGroup.getCommunityCarReviewBeanList()) {
            if (carReport.getCheckState()!=2 && TextUtils.equals(carNumber, carReport.getNumber())){
                ToastUtils.showShort("该车牌已经提交过了");
                return;
            }
        }

        if (TextUtils.isEmpty(imgPathLeft)) {
            ToastUtils.showShort("请上传行驶本信息页");
            return;
        }
        if (TextUtils.isEmpty(imgPathRight)) {
            ToastUtils.showShort("请上传行驶本车辆照片页");
            return;
        }
        if (carBrand == null) {
            ToastUtils.showShort("请选择车辆品牌");
            return;
        }
        if (carColor == null) {
            ToastUtils.showShort("请选择车身颜色");
            return;
        }
        if (TextUtils.isEmpty(etCarOwnerName.getText().toString().trim())) {
            ToastUtils.showShort("请输入车主姓名");
            return;
        }
        // The owner ID is trimmed here, and refreshState trims it the same way again, so
        // surrounding spaces never reach the request.
        String carOwnerID = etCarOwnerID.getText().toString().trim();
        if (TextUtils.isEmpty(carOwnerID)) {
            ToastUtils.showShort("请输入车主身份证");
            return;
        }
        // Only the 18-character ID card format is accepted, so an older 15-digit number fails this
        // check.
        if (!RegexUtils.isIDCard18(carOwnerID)) {
            ToastUtils.showShort("请输入正确身份证");
            return;
        }


        CertifictManager.INSTANCE.setContext(this)
                .realNameInfo();

    }

    @Override
    public void onBackPressed() {
        // Like the taps in onClick, Back first dismisses a visible plate keyboard and stays on the
        // screen.
        if (keyboardUtil!=null && keyboardUtil.isShow()){
            keyboardUtil.hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    /*
    *
    * interface
    *
    * */

    @Override
    public void uploadPicSuccess(int type,UrlEntity entity) {
        // type is the imgType that was passed to uploadPic. The URL is stored before it is
        // checked, so a failed upload clears any earlier URL for that slot and commit will ask for
        // the photo again.
        switch (type) {
            case 1://行驶证左边
                imgPathLeft = entity.getFileurl();

                if (TextUtils.isEmpty(imgPathLeft)) {
                    ToastUtils.showShort("图片上传失败");
                    return;
                }

                // Shows the uploaded image in the tapped slot, falling back to the blank licence
                // placeholder if loading fails.
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .url(imgPathLeft)
                                .errorPic(R.mipmap.img_bg_xingshizheng_left)
                                .isCenterCrop(true)
                                .imageView(ivXingshizhengLeft)
                                .build());
                break;
            case 2://行驶证右边
                imgPathRight = entity.getFileurl();

                if (TextUtils.isEmpty(imgPathRight)) {
                    ToastUtils.showShort("图片上传失败");
                    return;
                }

                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .url(imgPathRight)
                                .errorPic(R.mipmap.img_bg_xingshizheng_right)
                                .isCenterCrop(true)
                                .imageView(ivXingshizhengRight)
                                .build());
                break;
        }
    }

    @Override
    public void getDataDictionarySuccess(int type,List<DataDictionary> dataDictionaryList) {
        UIPickerView uiPickerView = new UIPickerView(this);
        List<String> dataDictionaryNameList = new ArrayList<>();
        // Sorts the caller's list in place by name with Chinese-locale collation. The picker index
        // options1 relies on this order because it is resolved against this same sorted list.
        Collections.sort(dataDictionaryList, new Comparator<DataDictionary>() {
            @Override
            public int compare(DataDictionary c1, DataDictionary c2) {
                Collator instance = Collator.getInstance(Locale.CHINA);
                if (instance.compare(c1.getName(), c2.getName()) < 0) {
                    return -1;
                } else if (instance.compare(c1.getName(), c2.getName()) > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        for (DataDictionary vehicleBrand : dataDictionaryList) {
            dataDictionaryNameList.add(vehicleBrand.getName());
        }
        // Any type other than 4 or 7 gets an empty title, and a selection from that picker changes
        // nothing.
        String title = "";
        switch (type){
            case 4:
                title = "车身颜色";
                break;
            case 7:
                title = "车辆品牌";
                break;
        }
        uiPickerView.initPicker(dataDictionaryNameList, title, "确定", "取消",
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen entry is kept whole because refreshState sends both its name
                        // and its code.
                        switch (type){
                            case 4:
                                carColor = dataDictionaryList.get(options1);
                                tvCarColor.setText(dataDictionaryList.get(options1).getName());
                                break;
                            case 7:
                                carBrand = dataDictionaryList.get(options1);
                                tvCarBrand.setText(dataDictionaryList.get(options1).getName());
                                break;
                        }

                    }
                });
    }

    @Override
    public void getDataDictionaryFail(int code) {
        ToastUtils.showShort("获取信息失败");
    }

    @Override
    public void addCarSuccess() {
        ToastUtils.showShort("提交成功");
        // Closing the screen right after success stops the same form from being submitted twice.
        killMyself();
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {

        // Uploads the compressed copy of the image. imgType still holds the slot chosen in
        // onClick, so the result lands in the right photo.
        if (mPresenter != null)
        mPresenter.uploadPic(imgType, image.getCompressPath());
    }

    /**
     * Runs on the main thread whenever an "extra_refresh_certifict" event is posted. If the info
     * is null, the operator name and ID are sent as empty strings. It reads the plate, the photo
     * URLs, carBrand and carColor, which are the values commit checked before requesting the
     * real-name info.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_certifict")
    public void refreshState(AuthenticationInfo authenticationInfo) {
        String realName = "";
        String idCard = "";
        if (authenticationInfo!=null) {
            realName = authenticationInfo.getName();
            idCard = authenticationInfo.getIdNo();
        }

        Map<String, Object> cond = new HashMap<>();
        cond.put("number", carNumberInput.getCode()); //车牌号码
        cond.put("communityId", carReportGroup.getCommunityId()); //小区id
        cond.put("houseId", carReportGroup.getHouseId()); //房屋id
        cond.put("color", carColor.getName()); //汽车颜色名
        cond.put("colorCode", carColor.getCode()); //汽车颜色code
        cond.put("brand", carBrand.getName()); //汽车品牌名
        cond.put("brandCode", carBrand.getCode()); //汽车品牌code
        cond.put("drivingMsg", imgPathLeft); //行驶证信息页
        cond.put("drivingPic", imgPathRight); //行驶证照片页
        cond.put("ownerName", etCarOwnerName.getText().toString().trim()); //车主名字
        cond.put("ownerIdnumber", etCarOwnerID.getText().toString().trim()); //车主身份证
        cond.put("operaterPhone", LoginInfoManager. INSTANCE.getUser_phone()); //操作人手机
        cond.put("operaterName", realName); //操作人名字
        cond.put("operaterIdnumber", idCard); //操作人身份证

        // The request body wraps all the fields under one key, for example {"cond": {"number":
        // ..., "communityId": ..., ...}}.
        Map<String, Object> para = new HashMap<>();
        para.put("cond", cond);

        if (mPresenter != null)
            mPresenter.addCar(para);
    }

}
