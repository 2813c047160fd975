/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, signature and
 * tag count. Displayed values are read from LoginInfoManager, while changes go to the presenter,
 * which answers through the View callbacks; those callbacks redraw from LoginInfoManager again.
 * Every row click arrives at onClick, which builds an AspectJ join point and runs a
 * JumpRightManager check on a tag the view may carry before onClickBody dispatches by view id. A
 * birthday change runs in steps: the picker stores newBirthday, the presenter fetches the server
 * time, and getServerTimeSuccess saves only a date not after the server's date.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine.di.component.DaggerMeEditInfoComponent;
import com.us150804.youlife.mine.di.module.MeEditInfoModule;
import com.us150804.youlife.mine.mvp.contract.MeEditInfoContract;
import com.us150804.youlife.mine.mvp.presenter.MeEditInfoPresenter;
import com.us150804.youlife.mine_old.Me_Tag;
import com.us150804.youlife.set.Set_Name;
import com.us150804.youlife.set.Set_Signature;
import com.us150804.youlife.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 编辑资料页
 */
@Route(path = "/mine/editInfo")
public class MeEditInfoActivity extends USSelectImageActivity<MeEditInfoPresenter> implements MeEditInfoContract.View, View.OnClickListener {


    @BindView(R.id.rlMeEditInfoHeader)
    RelativeLayout rlMeEditInfoHeader;
    @BindView(R.id.civMeEditInfoHeader)
    CircleImageView civMeEditInfoHeader;
    @BindView(R.id.rlMeEditInfoNickname)
    RelativeLayout rlMeEditInfoNickname;
    @BindView(R.id.ivMeEditInfoNickStart)
    ImageView ivMeEditInfoNickStart;
    @BindView(R.id.tvMeEditInfoNickname)
    TextView tvMeEditInfoNickname;
    @BindView(R.id.tvMeEditInfoMale)
    TextView tvMeEditInfoMale;
    @BindView(R.id.tvMeEditInfoFemale)
    TextView tvMeEditInfoFemale;
    @BindView(R.id.rlMeEditInfoBirthday)
    RelativeLayout rlMeEditInfoBirthday;
    @BindView(R.id.tvMeEditInfoBirthday)
    TextView tvMeEditInfoBirthday;
    @BindView(R.id.rlMeEditInfoSign)
    RelativeLayout rlMeEditInfoSign;
    @BindView(R.id.tvMeEditInfoSign)
    TextView tvMeEditInfoSign;
    @BindView(R.id.rlMeEditInfoLabel)
    RelativeLayout rlMeEditInfoLabel;
    @BindView(R.id.tvMeEditInfoLabel)
    TextView tvMeEditInfoLabel;

    /**
     * Date preselected in the birthday picker. It starts at year 1996, month 1, day 1 and is
     * overwritten whenever the shown birthday text parses, so unparsable text makes the picker
     * reuse the last values.
     */
    private int mYear = 1996;
    private int mMonth = 1;
    private int mDay = 1;
    /**
     * Current calendar year, refreshed each time the picker opens; the picker's range is the 100
     * years up to and including it.
     */
    private int norYear;
    /**
     * Date picked in the picker, as returned by DateUtil.getDate. It waits here until the
     * server-time reply, where getServerTimeSuccess parses it as yyyy-MM-dd.
     */
    private String newBirthday;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects it,
        // which is how mPresenter gets set through MeEditInfoActivity_MembersInjector.
        DaggerMeEditInfoComponent
                .builder()
                .appComponent(appComponent)
                .meEditInfoModule(new MeEditInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_me_edit_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.setTitle("编辑资料");
        initViewData();
        initListener();
    }

    private void initViewData() {
        setHeader();
        setNickname();
        // The stored sex value picks which gender button is highlighted.
        setGender(LoginInfoManager.INSTANCE.getUser_sex());
        setBirthday();
        setSign();
    }

    private void initListener() {
        rlMeEditInfoHeader.setOnClickListener(this);
        rlMeEditInfoNickname.setOnClickListener(this);
        tvMeEditInfoMale.setOnClickListener(this);
        tvMeEditInfoFemale.setOnClickListener(this);
        rlMeEditInfoBirthday.setOnClickListener(this);
        rlMeEditInfoSign.setOnClickListener(this);
        rlMeEditInfoLabel.setOnClickListener(this);
    }

    private void setHeader() {
        // 加载头像
        ArmsUtils.obtainAppComponentFromContext(MeEditInfoActivity.this).imageLoader()
                .loadImage(this, ImageConfigImpl
                .builder()
                .url(LoginInfoManager.INSTANCE.getUser_pic())
                .errorPic(R.mipmap.default_header)
                .imageView(civMeEditInfoHeader)
                .build());
    }

    /**
     * 设置用户昵称信息
     */
    private void setNickname() {
        String user_nickname = LoginInfoManager.INSTANCE.getUser_nickname();
        boolean isEmpty = TextUtils.isEmpty(user_nickname);
        // A null or empty nickname shows a grey prompt; a set one shows in dark grey, the same
        // colour rule the birthday and signature rows use.
        tvMeEditInfoNickname.setText(isEmpty ? "起个好听的名字吧" : user_nickname);
        tvMeEditInfoNickname.setTextColor(Color.parseColor(isEmpty ? "#9B9B9B" : "#4A4A4A"));
    }

    /**
     * 设置用户性别信息
     */
    private void setGender(int gender) {
        // Only 1 and 2 restyle the pair, each highlighting one side and greying the other; any
        // other value leaves both buttons as they were.
        switch (gender) {
            case 1:
                tvMeEditInfoMale.setBackgroundResource(R.drawable.circle_3390fd);
                tvMeEditInfoMale.setTextColor(getResources().getColor(R.color.white));
                tvMeEditInfoFemale.setBackgroundResource(R.drawable.circle_9b);
                tvMeEditInfoFemale.setTextColor(getResources().getColor(R.color.color9B9B9B));
                break;
            case 2:
                tvMeEditInfoMale.setBackgroundResource(R.drawable.circle_9b);
                tvMeEditInfoMale.setTextColor(getResources().getColor(R.color.color9B9B9B));
                tvMeEditInfoFemale.setBackgroundResource(R.drawable.circle_3390fd);
                tvMeEditInfoFemale.setTextColor(getResources().getColor(R.color.white));
            default:
                break;
        }
    }

    /**
     * 设置编辑生日信息
     */
    private void selectBirthday() {
        Calendar calendar = Calendar.getInstance();
        this.norYear = calendar.get(Calendar.YEAR);
        // The shown text is in yyyy.MM.dd; converting it to yyyy-MM-dd lets it split on '-', e.g.
        // 'yyyy.05.20' becomes parts giving mMonth 5 and mDay 20.
        String birthday = formatDate("yyyy.MM.dd", "yyyy-MM-dd", tvMeEditInfoBirthday.getText().toString());

        if (!TextUtils.isEmpty(birthday)) {
            // If the text did not parse, formatDate returned it unchanged, so parseInt throws here
            // and the previous mYear, mMonth and mDay stay.
            try {
                // A negative limit keeps trailing empty parts; too few parts throw
                // ArrayIndexOutOfBoundsException, which the catch below also absorbs.
                String[] str = birthday.split("-", -2);
                mYear = Integer.parseInt(str[0]);
                mMonth = Integer.parseInt(str[1]);
                mDay = Integer.parseInt(str[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UIPickerView pickerView = new UIPickerView(this);
        // The range is norYear - 100 to norYear, and the month goes in as mMonth - 1, so May (5)
        // is passed as 4. The flag array turns on the first three fields and leaves the last three
        // off.
        pickerView.initTimePicker(norYear - 100, norYear, mYear, mMonth - 1, mDay, "生日",
                new boolean[]{true, true, true, false, false, false});
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // Nothing is saved yet: the choice is kept and the server time fetched, so
                // getServerTimeSuccess can refuse a birthday after that date.
                if (date != null) {
                    newBirthday = DateUtil.getDate(date);
                    mPresenter.getServerTime();
                }
            }
        });
    }

    /**
     * 设置用户生日信息
     */
    private void setBirthday() {
        String user_birthday = LoginInfoManager.INSTANCE.getUser_birthday();
        boolean isEmpty = TextUtils.isEmpty(user_birthday);
        // With no stored birthday the fallback 1980-01-01 shows as 1980.01.01 in grey; a stored
        // value not in yyyy-MM-dd is shown as it is.
        String birthday = formatDate("yyyy-MM-dd", "yyyy.MM.dd", isEmpty ? "1980-01-01" : user_birthday);

        tvMeEditInfoBirthday.setText(birthday);
        tvMeEditInfoBirthday.setTextColor(Color.parseColor(isEmpty ? "#9B9B9B" : "#4A4A4A"));
    }

    /**
     * Reformats time from oldPattern to newPattern. On ParseException the input comes back
     * unchanged, so callers must cope with text still in the old form.
     */
    private String formatDate(String oldPattern, String newPattern, String time) {
        SimpleDateFormat sdfOld = new SimpleDateFormat(oldPattern, Locale.CHINA);
        SimpleDateFormat sdfNew = new SimpleDateFormat(newPattern, Locale.CHINA);
        String date;
        try {
            date = sdfNew.format(sdfOld.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            date = time;
        }
        return date;
    }

    /**
     * 设置用户签名信息
     */
    private void setSign() {
        String user_signature = LoginInfoManager.INSTANCE.getUser_signature();
        boolean isEmpty = TextUtils.isEmpty(user_signature);
        tvMeEditInfoSign.setText(isEmpty ? "我在平安社区" : user_signature);
        tvMeEditInfoSign.setTextColor(Color.parseColor(isEmpty ? "#9B9B9B" : "#4A4A4A"));
    }


    // 拦截点击事件：静态切点
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static part describing onClick(View v) once, when the class loads; onClick reuses
     * it for every join point it makes.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MeEditInfoActivity.java", MeEditInfoActivity.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine.mvp.view.activity.MeEditInfoActivity", "android.view.View", "v", "", "void"), 229);
    }

    // 拦截点击事件
    @Override

    public void onClick(View v) {
        // Each click wraps this activity and v in a fresh join point and calls the advice directly
        // with the shared AspectT instance; the advice reads the view back from this join point.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAspectAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Lets a click through when the view has no tag, or an empty one, under R.id.tag_for_aspect.
     * With a tag, onClickBody runs only if JumpRightManager.verifyJumpRight returns false for it;
     * otherwise the click is dropped here.
     */
    private static final void onClickAspectAdvice(MeEditInfoActivity meEditInfoActivity, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // The first join point argument is the same view object passed in as v.
        View view = (View) proceedingJoinPoint.getArgs()[0];

        boolean isJump;
        // String.valueOf would turn a null tag into the text 'null', so null is tested first and
        // kept as null.
        String jumpTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpTag)) {
            isJump = true;
        } else {
            isJump = !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpTag);
        }

        if (isJump) {
            onClickBody(meEditInfoActivity, v, proceedingJoinPoint);
        }
    }

    // 拦截点击事件：业务方法
    private static final void onClickBody(MeEditInfoActivity meEditInfoActivity, View v, JoinPoint joinPoint) {
        // Static, so members are reached through meEditInfoActivity. The gender buttons only ask
        // the presenter to save 1 or 2; restyling waits for saveUserSexSuccess.
        switch (v.getId()) {
            case R.id.rlMeEditInfoHeader:
                ImagePicker.INSTANCE.initSingle(meEditInfoActivity);
                break;
            case R.id.rlMeEditInfoNickname:
                meEditInfoActivity.jmp2Set_Name();
                break;
            case R.id.tvMeEditInfoMale:
                meEditInfoActivity.mPresenter.saveSex(1);
                break;
            case R.id.tvMeEditInfoFemale:
                meEditInfoActivity.mPresenter.saveSex(2);
                break;
            case R.id.rlMeEditInfoBirthday:
                meEditInfoActivity.selectBirthday();
                break;
            case R.id.rlMeEditInfoSign:
                meEditInfoActivity.jmp2Set_Signature();
                break;
            case R.id.rlMeEditInfoLabel:
                meEditInfoActivity.jmp2Me_Label();
                break;
            default:
                break;
        }
    }

    private void jmp2Set_Name() {
        Intent intent = new Intent(this, Set_Name.class);
        startActAnim(intent);
    }

    private void jmp2Set_Signature() {
        Intent intent = new Intent(this, Set_Signature.class);
        // Started for a result with request code 201; the shown signature is re-read from
        // LoginInfoManager in onResume.
        startActivityForResultAnim(intent, 201);
    }

    private void jmp2Me_Label() {
        Intent intent = new Intent(this, Me_Tag.class);
        startActAnim(intent);
    }

    @Override
    public void uploadPicSuccess() {
        setHeader();
    }

    @Override
    public void saveUserSexSuccess() {
        setGender(LoginInfoManager.INSTANCE.getUser_sex());
    }

    @Override
    public void saveUserSexFailure() {

    }

    /*校验并保存生日*/
    @Override
    public void getServerTimeSuccess(String serverTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // Only the part before the first space is used, and both sides are parsed as yyyy-MM-dd,
        // so only whole days are compared.
        String[] server = serverTime.split(" ");//分割时间日期
        if (!newBirthday.equals("")) {
            try {
                Date date = formatter.parse(server[0]);
                Date nowDate = formatter.parse(newBirthday);
                long time = nowDate.getTime() - date.getTime();
                // Zero or less means the birthday is on or before the server's date, e.g. the same
                // day gives 0 and is saved; a later day is refused with a toast. A ParseException
                // on either date saves nothing and shows nothing.
                if (time <= 0) {
                    mPresenter.saveBirthday(newBirthday);
                } else {
                    ToastUtils.showShort("生日不能大于当前时间");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveUserBirthdaySuccess() {
        setBirthday();
    }

    @Override
    public void saveUserBirthdayFailure() {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void getUserTagListSuccess(int size) {
        // A positive count shows in dark grey, e.g. 3 gives '3个标签'; zero or less shows the grey
        // prompt.
        tvMeEditInfoLabel.setText(size > 0 ? String.format("%d个标签", size) : "设置自己的专属标签让大家了解你");
        tvMeEditInfoLabel.setTextColor(Color.parseColor(size > 0 ? "#4A4A4A" : "#9B9B9B"));
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // Uploads the compressed file's path; the header reloads in uploadPicSuccess.
        mPresenter.uploadPic(image.getCompressPath());
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return MeEditInfoActivity.this;
    }

    @Override
    protected void onResume() {
        // On every resume, nickname and signature are re-read from LoginInfoManager, so changes
        // made while another screen was on top appear on return. The tag count is requested again
        // and arrives in getUserTagListSuccess.
        super.onResume();

        setNickname();
        setSign();
        mPresenter.getUserTagList();
    }

}
