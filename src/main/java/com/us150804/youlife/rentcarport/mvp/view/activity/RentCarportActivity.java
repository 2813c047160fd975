/*
 * Activity form for offering one parking space for rent. It reads the space, community and
 * location details from the launching Intent, and lets the user pick the space type, mode and
 * billing style from bottom sheets. The user can also attach one photo, and on publish every field
 * is checked in turn before all values go to the presenter. The shared field picurl links the
 * photo steps: an empty value means "no photo", which changes what the upload area does and blocks
 * publishing. parkingAreaSuc closes the screen with RESULT_OK once the presenter reports success.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.rentcarport.di.component.DaggerRentCarportComponent;
import com.us150804.youlife.rentcarport.di.module.RentCarportModule;
import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;
import com.us150804.youlife.rentcarport.mvp.model.entity.UrlEntity;
import com.us150804.youlife.rentcarport.mvp.presenter.RentCarportPresenter;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; the caller is expected to put the extras read in
 * initData into the Intent.
 */
@Route(path = "/rentcarport/rentcarportactivity")
public class RentCarportActivity extends USSelectImageActivity<RentCarportPresenter> implements RentCarportContract.View {

    /**
     * Rows for title, name and phone are read back with getTextRight on publish; place, space and
     * community only display Intent values; the three style rows are filled by selectClicke.
     */
    @BindView(R.id.itnTitle)
    ItemTextNext itnTitle;
    @BindView(R.id.itnPlace)
    ItemTextNext itnPlace;
    @BindView(R.id.itnSpace)
    ItemTextNext itnSpace;
    @BindView(R.id.itnCommunity)
    ItemTextNext itnCommunity;
    @BindView(R.id.itnName)
    ItemTextNext itnName;
    @BindView(R.id.itnPhone)
    ItemTextNext itnPhone;
    @BindView(R.id.itnPlaceStyle)
    ItemTextNext itnPlaceStyle;
    @BindView(R.id.itnPlaceMode)
    ItemTextNext itnPlaceMode;
    @BindView(R.id.itnRentStyle)
    ItemTextNext itnRentStyle;
    @BindView(R.id.etdescribe)
    EditText etdescribe;
    @BindView(R.id.rlUploadPic)
    RelativeLayout rlUploadPic;
    @BindView(R.id.etRentMoney)
    EditText etRentMoney;
    @BindView(R.id.tvPublic)
    TextView tvPublic;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llNoPic)
    LinearLayout llNoPic;

    private FgmtNavTitle fgmtNavTitle;
    private Intent intent;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * Every one of these is forwarded unchanged to parkingAreaRelease; an extra the caller did not
     * supply stays null.
     */
    String id, carportName, communityId, communityName, parkinglotid, communityLocation,//车位名称，车位所属小区Id，车位所属小区名称
            parkinglot, locLongtitude, locLatitude, cityid, cityname, countyid, countyname;
    /**
     * Defaults to -1 when the "isnew" extra is absent, and is passed through as is.
     */
    int isnew;
    /**
     * The option strings added in initData must match the literals compared in
     * PublishClickListener, or the mapped code stays -1.
     */
    List<String> listPlaceStyle = new ArrayList<>();
    List<String> listPlaceMode = new ArrayList<>();
    List<String> listRentStyle = new ArrayList<>();
    /**
     * Empty means no uploaded photo; set by picSuccess, cleared by DeletePicClickListener,
     * required by PublishClickListener.
     */
    String picurl = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated Dagger component with this activity as the contract view and
        // injects it, which supplies the presenter used through mPresenter.
        DaggerRentCarportComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rentCarportModule(new RentCarportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource handed back to the base class to inflate before initData runs.
        return R.layout.activity_rent_carport;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the form opens even though it contains EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initTitle();
        initData();
        initListener();

    }

    private void initTitle() {
        // The title bar is a fragment declared in the layout; a missing fragment would make the
        // following calls throw.
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setBackGround(R.color.white);
        fgmtNavTitle.setTitle("发布共享");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // Only the left (back) button acts; the right-side callbacks are deliberately
                // empty.
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    private void initData() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        carportName = intent.getStringExtra("name");
        communityId = intent.getStringExtra("communityId");
        communityName = intent.getStringExtra("communityName");
        parkinglotid = intent.getStringExtra("parkinglotid");
        communityLocation = intent.getStringExtra("communityLocation");
        parkinglot = intent.getStringExtra("parkinglotName");
        locLongtitude = intent.getStringExtra("locLongtitude");
        locLatitude = intent.getStringExtra("locLatitude");
        cityid = intent.getStringExtra("cityid");
        cityname = intent.getStringExtra("cityname");
        countyid = intent.getStringExtra("countyid");
        countyname = intent.getStringExtra("countyname");

        // Any int is accepted; only the default of -1 marks a missing extra.
        isnew = intent.getIntExtra("isnew", -1);
        itnPlace.setTextRight(carportName);
        itnSpace.setTextRight(communityLocation);
        itnCommunity.setTextRight(communityName);
        // The loader is kept for picSuccess to draw the uploaded photo.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(this);
        mImageLoader = mAppComponent.imageLoader();
        listPlaceStyle.add("地上");
        listPlaceStyle.add("地下");
        listPlaceMode.add("固定");
        listPlaceMode.add("非固定");
        listRentStyle.add("按天计费");
        listRentStyle.add("按月计费");
        listRentStyle.add("按年计费");
    }

    private void initListener() {
        rlUploadPic.setOnClickListener(new UploadPicClickListener(RentCarportActivity.this));
        tvDelete.setOnClickListener(new DeletePicClickListener(RentCarportActivity.this));
        itnPlaceStyle.setOnClickListener(new PlaceStyleClickListener(RentCarportActivity.this));
        itnPlaceMode.setOnClickListener(new PlaceModeClickListener(RentCarportActivity.this));
        itnRentStyle.setOnClickListener(new RentStyleClickListener(RentCarportActivity.this));
        tvPublic.setOnClickListener(new PublishClickListener(RentCarportActivity.this));
    }

    /**
     * Shows a bottom sheet with each entry of data followed by a cancel item, and writes the
     * chosen entry into the row picked by type (1 place style, 2 place mode, 3 rent style). For
     * listRentStyle the sheet has positions 0–3; tapping 1 sets "按月计费". Tapping position 3 matches
     * the cancel text and changes nothing, so data.get never sees an index past its end.
     */
    final void selectClicke(final List<String> data, final int type) {
        final QMUIBottomSheetDialog.BottomListSheetBuilder builder = new QMUIBottomSheetDialog.BottomListSheetBuilder(this);
        for (int i = 0; i < data.size(); i++) {
            builder.addItem(data.get(i));
        }
        final String cancle = getResources().getString(R.string.dialog_cancle);
        builder.addItem(cancle);
        builder.build().show();
        // The listener is attached after show(), which is fine because taps can only arrive later
        // on the main thread.
        builder.setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {
                // Cancel is recognised by its text, so an option whose text equals the cancel
                // string would also be ignored.
                if (!tag.equals(cancle)) {
                    switch (type) {
                        case 1:
                            itnPlaceStyle.setTextRight(data.get(position));
                            break;
                        case 2:
                            itnPlaceMode.setTextRight(data.get(position));
                            break;
                        case 3:
                            itnRentStyle.setTextRight(data.get(position));
                            break;
                    }
                }
                // Dismissed on every tap, whether an option or cancel.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void picSuccess(UrlEntity urlEntity) {
        // A null entity leaves the preview and picurl unchanged.
        if (null != urlEntity) {
            if (!TextUtils.isEmpty(urlEntity.getFileurl())) {
                // The regex matches a single backslash, so every one is removed; for example
                // "a\/b.jpg" is stored as "a/b.jpg". This cleaned value is what the viewer opens
                // and what is published.
                picurl = urlEntity.getFileurl().replaceAll("\\\\", "");
                LogUtils.i("图片地址%s", picurl);
                ivPic.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                llNoPic.setVisibility(View.GONE);
                mImageLoader.loadImage(RentCarportActivity.this, ImageConfigImpl.builder()
                        .url(urlEntity.getFileurl())
                        .errorPic(R.mipmap.rent_pic_default)
                        .imageView(ivPic)
                        .build());
            } else {
                // An empty URL only resets the preview; picurl keeps any earlier value.
                ivPic.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                llNoPic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void parkingAreaSuc() {
        // RESULT_OK tells the launching screen that a release was published before this one
        // closes.
        ToastUtils.showShort("发布出租成功");
        setResult(RESULT_OK);
        killMyself();
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // Only a non-null image with a non-empty compressed path is uploaded, through the
        // presenter.
        if (null != image && !TextUtils.isEmpty(image.getCompressPath())) {
            mPresenter.upLoad(image.getCompressPath());
        }
    }

    // Shows the uploaded picture if there is one, otherwise opens the picker
    static class UploadPicClickListener implements View.OnClickListener {
        /**
         * Each listener is a static nested class holding the activity and reading its
         * package-visible fields directly.
         */
        final RentCarportActivity activity;

        UploadPicClickListener(RentCarportActivity activity) {this.activity = activity;}
        @Override
        public void onClick(final View view) {
            // With a photo present, a tap opens it full screen as a one-item list at index 0
            // instead of picking a new one.
            if (!TextUtils.isEmpty(activity.picurl)) {
                final ArrayList<String> list = new ArrayList<String>();
                list.add(activity.picurl);

                Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("imgurl", list);
                activity.startActAnim(intent);
            } else {
                // With no photo, a tap opens the single-image picker; the selected image comes
                // back through onSelectImageSuccessSingle.
                ImagePicker.INSTANCE.initSingle(activity, true, false);
            }
        }
    }

    /**
     * Clearing picurl both blocks publishing and makes the next tap on the upload area open the
     * picker again.
     */
    static class DeletePicClickListener implements View.OnClickListener {
        final RentCarportActivity activity;

        DeletePicClickListener(RentCarportActivity activity) {this.activity = activity;}
        @Override
        public void onClick(View view) {
            // Only the local reference is cleared; nothing here touches the uploaded file.
            activity.picurl = "";
            activity.ivPic.setVisibility(View.GONE);
            activity.tvDelete.setVisibility(View.GONE);
            activity.llNoPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the sheet for ground type, writing into itnPlaceStyle (type 1).
     */
    static class PlaceStyleClickListener implements View.OnClickListener {
        final RentCarportActivity activity;

        PlaceStyleClickListener(RentCarportActivity activity) {this.activity = activity;}
        @Override
        public void onClick(View view) {activity.selectClicke(activity.listPlaceStyle, 1);}
    }

    /**
     * Opens the sheet for fixed or non-fixed mode, writing into itnPlaceMode (type 2).
     */
    static class PlaceModeClickListener implements View.OnClickListener {
        final RentCarportActivity activity;

        PlaceModeClickListener(RentCarportActivity activity) {this.activity = activity;}
        @Override
        public void onClick(View view) {activity.selectClicke(activity.listPlaceMode, 2);}
    }

    /**
     * Opens the sheet for billing period, writing into itnRentStyle (type 3).
     */
    static class RentStyleClickListener implements View.OnClickListener {
        final RentCarportActivity activity;

        RentStyleClickListener(RentCarportActivity activity) {this.activity = activity;}
        @Override
        public void onClick(View view) {activity.selectClicke(activity.listRentStyle, 3);}
    }

    /**
     * Validates in a fixed order: photo, title, name, phone, place style, place mode, rent style,
     * rent, description. The first failure shows its toast and returns without calling the
     * presenter.
     */
    static class PublishClickListener implements View.OnClickListener {
        final RentCarportActivity activity;

        PublishClickListener(RentCarportActivity activity) {this.activity = activity;}
        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(activity.picurl)) {
                ToastUtils.showShort("请上传照片");
                return;
            }
            final String itnTitle = activity.itnTitle.getTextRight();
            if (TextUtils.isEmpty(itnTitle)) {
                ToastUtils.showShort("请输入标题");
                return;
            }
            final String itnName = activity.itnName.getTextRight();
            if (TextUtils.isEmpty(itnName)) {
                ToastUtils.showShort("请填写姓名");
                return;
            }
            final String itnPhone = activity.itnPhone.getTextRight();
            if (TextUtils.isEmpty(itnPhone)) {
                ToastUtils.showShort("请填写联系方式");
                return;
            }
            // The length check runs before the regex so that short input gets the specific
            // message; "1381234" (7 chars) stops here, and an 11-or-more-character value goes on
            // to isMobileSimple.
            if (itnPhone.length() < 11) {
                ToastUtils.showShort("请输入11位手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(itnPhone)) {
                ToastUtils.showShort("请检查手机号码");
                return;
            }
            final String itnPlaceStyle = activity.itnPlaceStyle.getTextRight();
            if (TextUtils.isEmpty(itnPlaceStyle)) {
                ToastUtils.showShort("请选择车位类型");
                return;
            }
            final String itnPlaceMode = activity.itnPlaceMode.getTextRight();
            if (TextUtils.isEmpty(itnPlaceMode)) {
                ToastUtils.showShort("请选择车位模式");
                return;
            }
            final String itnRentStyle = activity.itnRentStyle.getTextRight();
            if (TextUtils.isEmpty(itnRentStyle)) {
                ToastUtils.showShort("请选择出租方式");
                return;
            }
            final String rentmoney = activity.etRentMoney.getText().toString().trim();
            if (TextUtils.isEmpty(rentmoney)) {
                ToastUtils.showShort("请输入车位租金");
                return;
            }
            final int rent;
            // Rent must parse as a whole int: "12.5", "abc" or "3000000000" show the error, while
            // "-5" parses and passes.
            try {
                rent = Integer.parseInt(rentmoney);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的车位租金");
                return;
            }
            final String etdescribe = activity.etdescribe.getText().toString().trim();
            if (TextUtils.isEmpty(etdescribe)) {
                ToastUtils.showShort("请输入车位描述");
                return;
            }
            // Billing labels map to codes 0, 2 and 3 (no 1 is produced here); "按年计费" gives 3.
            // Since the row text only comes from listRentStyle, -1 is reached only if that list
            // and these literals differ.
            int rtype = -1;
            if (itnRentStyle.equals("按天计费")) {
                rtype = 0;
            } else if (itnRentStyle.equals("按月计费")) {
                rtype = 2;
            } else if (itnRentStyle.equals("按年计费")) {
                rtype = 3;
            }
            // Ground labels map to 0 for "地上" and 1 for "地下", with -1 if neither matches.
            int ptypet = -1;
            if (itnPlaceStyle.equals("地上")) {
                ptypet = 0;
            } else if (itnPlaceStyle.equals("地下")) {
                ptypet = 1;
            }
            // Mode labels map to 0 for "固定" and 1 for "非固定", with -1 if neither matches.
            int pmode = -1;
            if (itnPlaceMode.equals("固定")) {
                pmode = 0;
            } else if (itnPlaceMode.equals("非固定")) {
                pmode = 1;
            }
            // The arguments are positional and mix Intent extras with form values, so their order
            // must stay aligned with the presenter's parkingAreaRelease parameters.
            activity.mPresenter.parkingAreaRelease(itnName, itnPhone, activity.parkinglotid, activity.parkinglot, activity.cityid, activity.cityname, activity.countyid, activity.countyname,
                    activity.id, activity.carportName, rent, rtype, ptypet, pmode, etdescribe, activity.picurl, activity.communityLocation, activity.locLongtitude, activity.locLatitude, itnTitle,
                    activity.communityId, activity.isnew, activity.communityName);
        }
    }
}
