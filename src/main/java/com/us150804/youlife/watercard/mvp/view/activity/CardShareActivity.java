/*
 * Screen for sharing a water card with another person. It shows the community name and device
 * names of the card passed in the intent. The user then types a phone number and a name, or picks
 * a contact, which needs the READ_CONTACTS permission. Once the inputs pass validation and a
 * confirmation dialog, the card's uuid, the name and the phone number go to the presenter. The
 * view-contract callback addCardShareSuccess then shows a toast and closes the screen.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerCardShareComponent;
import com.us150804.youlife.watercard.di.module.CardShareModule;
import com.us150804.youlife.watercard.mvp.contract.CardShareContract;
import com.us150804.youlife.watercard.mvp.model.entity.WaterCard;
import com.us150804.youlife.watercard.mvp.presenter.CardSharePresenter;

import java.util.List;

/**
 * 水卡共享
 */
@Route(path = "/watercard/cardshare")
public class CardShareActivity extends USBaseActivity<CardSharePresenter> implements CardShareContract.View, View.OnClickListener {

    /**
     * Request code for the contact picker; onActivityResult matches on it to tell the picker's
     * result apart from others.
     */
    private final int GET_CONTRACT = 1;


    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.etSharePhone)
    EditText etSharePhone;
    @BindView(R.id.ivContract)
    ImageView ivContract;
    @BindView(R.id.etShareName)
    EditText etShareName;
    @BindView(R.id.tvShare)
    TextView tvShare;

    /**
     * Set both by ARouter injection and in initView. initWaterCard closes the screen when it is
     * still null.
     */
    @Autowired
    WaterCard waterCard;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view, which injects mPresenter before
        // initData uses it.
        DaggerCardShareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cardShareModule(new CardShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reads the card as a Serializable extra under the same "waterCard" key and replaces any
        // value already in the field.
        waterCard = (WaterCard) getIntent().getSerializableExtra("waterCard");
        return R.layout.watercard_activity_card_share; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Listeners are attached before initWaterCard because that call may close the activity
        // when there is no card.
        initTitle();
        ivContract.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        initWaterCard();
    }


    private void initTitle() {
        // Expects a FgmtNavTitle fragment with id R.id.title in the layout. Only the left button
        // does anything, and it closes the screen.
        FgmtNavTitle fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("共享中心");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                killMyself();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }


    private void initWaterCard() {
        // Without a card there is nothing to show or share, so the screen closes at once.
        if (waterCard == null) {
            killMyself();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (waterCard.getApplyDeviceNames() != null) {
            for (int i = 0; i < waterCard.getApplyDeviceNames().size(); i++) {
                // Joins the device names with "、" and puts no separator after the last one, so
                // ["A","B","C"] becomes "A、B、C". A null or empty list leaves the device text
                // empty.
                if (i == waterCard.getApplyDeviceNames().size() - 1) {
                    stringBuilder.append(waterCard.getApplyDeviceNames().get(i));
                } else {
                    stringBuilder.append(waterCard.getApplyDeviceNames().get(i));
                    stringBuilder.append("、");
                }
            }
        }
        tvCommunityName.setText(waterCard.getCommunityName());
        tvDevice.setText(stringBuilder.toString());
    }


    @Override
    public void addCardShareSuccess() {
        ToastUtils.showShort("添加共享成功");
        killMyself();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivContract:
                // The contact picker opens only after READ_CONTACTS is granted. A plain denial and
                // a "never ask again" denial both lead to the dialog that points to app settings.
                PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), GET_CONTRACT);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showDialogPermission();
                    }


                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showDialogPermission();
                    }
                }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(CardShareActivity.this).rxErrorHandler(), "android.permission.READ_CONTACTS");
                break;
            case R.id.tvShare:
                addCardShare();
                break;
        }
    }

    private void addCardShare() {
        // Checks run in order: phone present, phone matches RegexUtils.isMobileSimple, then name
        // present. The first failure shows a toast and stops.
        String contractPhone = etSharePhone.getText().toString().trim();
        final String contractName = etShareName.getText().toString().trim();
        if (TextUtils.isEmpty(contractPhone)) {
            ToastUtils.showShort("请输入联系电话");
            return;
        } else {
            boolean is = RegexUtils.isMobileSimple(contractPhone);
            if (!is) {
                ToastUtils.showShort("请输入正确联系电话");
                return;
            }
        }
        if (TextUtils.isEmpty(contractName)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        // A final copy is needed so the anonymous confirm listener can capture the phone number.
        final String finalContractPhone = contractPhone;
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage(String.format("是否确定将水卡共享给%s的用户？", contractPhone))
                .setActionDivider(1, com.us150804.youlife.R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (mPresenter != null) {
                            // Sends the card uuid with the trimmed name and phone. The request is
                            // silently skipped if no presenter was injected.
                            mPresenter.addCardShare(waterCard.getUuid(), contractName, finalContractPhone);
                        }


                    }
                }).create(com.us150804.youlife.R.style.DialogTheme2).show();


    }


    /**
     * 显示弹出对话框
     */
    final void showDialogPermission() {
        // Offers to open this app's system settings page so the user can grant the contacts
        // permission by hand.
        new QMUIDialogBuilderShow(this)
                .setTitle("提示")
                .setMessage("需要读取通讯录，去授权！")
                .setActionDivider(1, com.us150804.youlife.R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        PermissionUtils.launchAppDetailsSettings();
                    }
                }).create(com.us150804.youlife.R.style.DialogTheme2).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled pick or a result for another request code
        // leaves the fields unchanged.
        if (resultCode == -1 && requestCode == GET_CONTRACT) {
            if (data == null) {
                return;
            }
            setContract(data.getData());

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setContract(Uri contractUri) {
        if (contractUri == null) {
            return;
        }

        // Both cursors are declared outside the try so the finally block can close whichever is
        // still open after an exception.
        Cursor cursor = null;
        Cursor phone = null;
        try {
            ContentResolver reContentResolverol = getContentResolver();
            cursor = reContentResolverol.query(contractUri,
                    null, null, null, null);
            if (cursor != null) {
                // Only the first row of the picked contact is used for the display name and the
                // contact id.
                cursor.moveToFirst();

                // 取得联系人姓名
                int nameFieldColumnIndex = cursor
                        .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String name = cursor.getString(nameFieldColumnIndex);

                // 取得contact id
                int idColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                String contactId = cursor.getString(idColumnIndex);


                // The contact cursor is closed early because only its name and id are needed for
                // the phone query below.
                cursor.close();


                // Looks up the phone rows whose CONTACT_ID equals the picked contact's id.
                phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId},
                        null);
                if (phone != null) {
                    // Stops after the first phone row. A contact with no phone rows leaves both
                    // fields unchanged, including the name.
                    while (phone.moveToNext()) {
                        int PhoneNumColIndex = phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
                        String phoneNum = phone.getString(PhoneNumColIndex);
                        etShareName.setText(name);
                        // Removes spaces and dashes, so "12 34-56" becomes "123456" before any
                        // later validation.
                        etSharePhone.setText(phoneNum.replace(" ", "").replace("-", ""));
                        break;
                    }
                    phone.close();
                }


            }
        } catch (Exception e) {
            // Any failure while reading contacts, including a missing permission, ends in the
            // settings dialog rather than a crash.
            showDialogPermission();

        } finally {
            // The isClosed checks avoid closing a cursor a second time after the normal path has
            // already closed it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (phone != null && !phone.isClosed()) {
                phone.close();
            }
        }
    }
}
