/*
 * Lets the user withdraw part or all of an account balance; the balance and the target account
 * name arrive as ARouter extras and are shown in two labels. A TextWatcher on the amount field
 * trims each edit to two decimals (or 12 characters without a dot) and fixes leading zeros, then
 * recolors the submit button and writes a tip comparing the amount with the balance into
 * withdrawTips. Submitting reformats the amount to two decimals, which refires the watcher; when
 * no tip results, a confirmation dialog sends the request to the presenter. The presenter answers
 * through cashBalanceSuccess, which opens the success screen and finishes this one, or through
 * cashBalanceFailure, which shows its message as the tip.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.TextWatcherImpl;
import com.us150804.youlife.jumpRight.JumpRightAnn;
import com.us150804.youlife.mine.di.component.DaggerBalanceWithdrawComponent;
import com.us150804.youlife.mine.di.module.BalanceWithdrawModule;
import com.us150804.youlife.mine.mvp.contract.BalanceWithdrawContract;
import com.us150804.youlife.mine.mvp.presenter.BalanceWithdrawPresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;


@Route(path = "/mine/meBalanceWithdraw")
public class BalanceWithdrawActivity extends USBaseActivity<BalanceWithdrawPresenter> implements BalanceWithdrawContract.View, View.OnClickListener {

    @BindView(R.id.tvBalanceWithdrawName)
    TextView tvBalanceWithdrawName;
    @BindView(R.id.tvBalanceWithdrawMoney)
    TextView tvBalanceWithdrawMoney;
    @BindView(R.id.etBalanceWithdraw)
    EditText etBalanceWithdraw;
    @BindView(R.id.tvBalanceWithdrawAll)
    TextView tvBalanceWithdrawAll;
    @BindView(R.id.tvBalanceWithdrawTips)
    TextView tvBalanceWithdrawTips;
    @BindView(R.id.tvBalanceWithdraw)
    TextView tvBalanceWithdraw;

    /**
     * Filled by ARouter from extras of the same names. balance must parse as a BigDecimal, because
     * WithdrawTips converts it on every non-empty edit.
     */
    @Autowired String wechatName;
    @Autowired String balance;



    /**
     * Passed unchanged as the first argument of mPresenter.cashBalance when the user confirms.
     */
    int paytype = 102;
    /**
     * Assigned in initData before the watcher is attached, because withdrawWatcher dereferences it
     * on the first text change.
     */
    private Resources resources;
    /**
     * For each edit onTextChanged runs before afterTextChanged, so the input is trimmed first and
     * the tip is then computed on the trimmed text.
     */
    private TextWatcher textWatcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            afterTextChangedWatcher(s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextChangedWatcher(s,start,before,count);
        }
    };
    /**
     * Last result of WithdrawTips; empty means the amount passed both checks. checkMoney reads it
     * right after reformatting the field, relying on the watcher to have refreshed it.
     */
    private String withdrawTips = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceWithdrawComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .balanceWithdrawModule(new BalanceWithdrawModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("余额提现");
        tvBalanceWithdrawName.setText(String.format("提现至微信(%s)",wechatName));
        tvBalanceWithdrawMoney.setText(String.format("可提现金额为 %s元",balance));
        resources = getContext().getResources();
        initListener();

    }

    private void initListener() {
        etBalanceWithdraw.addTextChangedListener(textWatcher);
        tvBalanceWithdrawAll.setOnClickListener(this);
        tvBalanceWithdraw.setOnClickListener(this);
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

    @JumpRightAnn("")
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tvBalanceWithdrawAll:
                // Puts the whole balance into the field, formatted to two decimals; that setText
                // runs the watcher, so the button and the tip update as well.
                processEtBalanceWithdraw(balance);
                break;
            case R.id.tvBalanceWithdraw:
                checkMoney();
                break;
        }
    }

    /**
     * An empty field only shows a toast. Otherwise the text is normalized first: setText fires
     * afterTextChanged synchronously, which recomputes withdrawTips, and that value then chooses
     * between the dialog and the tip.
     */
    private void checkMoney() {
        String s = etBalanceWithdraw.getText().toString();
        if (TextUtils.isEmpty(s)){
            ToastUtils.showShort("请填写提现金额");
            return;
        }
        processEtBalanceWithdraw(s);

        if (TextUtils.isEmpty(withdrawTips)){
            showWithdrawDialog();
        }else {
            // The tip is recomputed from the raw text s, and the same string goes to both the
            // label and the toast.
            tvBalanceWithdrawTips.setText(WithdrawTips(s));
            ToastUtils.showShort(WithdrawTips(s));
        }
    }

    /**
     * 处理余额的显示
     * @param balanceStr
     */
    private void processEtBalanceWithdraw(String balanceStr) {

        if (TextUtils.isEmpty(balanceStr)){
            return;
        }

        // processInputMoney maps "." and "0." to "0"; any other text that is not a plain decimal
        // makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal giveMoney = new BigDecimal(processInputMoney(balanceStr));
        // US symbols keep the decimal separator a dot whatever the device locale, so the text
        // stays parseable later; the pattern has no grouping and always shows two decimals, e.g.
        // "12.3" gives "12.30", "5" gives "5.00" and "0." gives "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = decimalFormat.format(giveMoney);
        etBalanceWithdraw.setText(s);
        etBalanceWithdraw.setSelection(s.length());
    }

    @Override
    public void cashBalanceSuccess() {//申请成功
        jmp2WithdrawFinishActivity();
    }

    /**
     * Sends the field text, already formatted by checkMoney, and wechatName to the success
     * screen's route; onArrival finishes this activity, so going back does not return to the
     * filled form.
     */
    private void jmp2WithdrawFinishActivity(){
        ARouter.getInstance()
                .build("/mine/meBalanceWithdrawFinish")
                .withString("withdraw", etBalanceWithdraw.getText().toString())
                .withString("wechatName",wechatName)
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        killMyself();
                    }
                });
    }

    @Override
    public void cashBalanceFailure(String s) {//申请失败
        // The presenter's message replaces the tip, and the field keeps its value for another
        // attempt.
        tvBalanceWithdrawTips.setText(s);
    }


    private void afterTextChangedWatcher(Editable s) {
        String string = s.toString();
        withdrawWatcher(string);
    }

    /**
     * Empty text switches the button to the plain drawable and clears the tip; any other text uses
     * the clickable drawable and recomputes the tip. The click listener stays attached either way,
     * which is why checkMoney handles the empty case itself.
     */
    private void withdrawWatcher(String string) {
        if (string == null || TextUtils.isEmpty(string)){
            tvBalanceWithdraw.setBackground(resources.getDrawable(R.drawable.me_balance_whithdraw));
            tvBalanceWithdrawTips.setText("");
        }else {
            tvBalanceWithdraw.setBackground(resources.getDrawable(R.drawable.me_balance_whithdraw_clickable));
            tvBalanceWithdrawTips.setText(WithdrawTips(string));
        }
    }

    /**
     * Each setText here re-enters this watcher with the shortened value, which passes these
     * checks; the local s is reassigned so the later checks see the trimmed text.
     */
    private void onTextChangedWatcher(CharSequence s, int start, int before, int count) {

        if(s.toString().contains(".")) {
            // More than two digits after the dot: "12.345" has its dot at index 2 and length 6,
            // 6-1-2=3, so it is cut to subSequence(0, 5) = "12.34".
            if(s.length() - 1 - s.toString().indexOf(".")> 2) {
                if(s.toString().split("/.").length > 12) {
                    s = s.toString().substring(0,12) + s.toString().substring(s.toString().indexOf("."));
                }
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 2+1);
                etBalanceWithdraw.setText(s);
                etBalanceWithdraw.setSelection(s.length());
            }
        } else {
            // Without a dot the text is capped at 12 characters, so a 13th digit is dropped.
            if(s.length() > 12) {
                s = s.toString().subSequence(0, 12);
                etBalanceWithdraw.setText(s);
                etBalanceWithdraw.setSelection(s.length());
            }
        }

        // A lone "." becomes "0." with the cursor after the dot.
        if(s.toString().trim().equals(".")) {
            s = "0" + s;
            etBalanceWithdraw.setText(s);
            etBalanceWithdraw.setSelection(2);
        }

        // A leading zero may only be followed by a dot: "05" is reset to "0" with the cursor at 1,
        // while "0.5" is kept.
        if(s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if(!s.toString().substring(1, 2).equals(".")) {
                etBalanceWithdraw.setText(s.subSequence(0, 1));
                etBalanceWithdraw.setSelection(1);
                return;
            }
        }
    }

    /**
     * Stores the result in withdrawTips as well as returning it. With balance "100.00": "150"
     * gives the over-balance tip, "0.50" the minimum-of-1 tip, "20" an empty string. An amount
     * equal to the balance matches neither branch and yields an empty tip whatever its size.
     */
    private String WithdrawTips(String string) {
        withdrawTips = "";
        BigDecimal balance2 = new BigDecimal(balance);
        BigDecimal withdraw = new BigDecimal(processInputMoney(string));
        BigDecimal one = new BigDecimal(1.0);
        if (balance2.compareTo(withdraw) < 0){
            withdrawTips = "输入金额超过余额";

        }else if (balance2.compareTo(withdraw) > 0 && withdraw.compareTo(one) <0){
            withdrawTips = "提现金额最少为1元";
        }
        return withdrawTips;
    }

    /**
     * Only the exact strings "." and "0." are replaced by "0"; everything else passes through
     * unchanged.
     */
    private String processInputMoney(String money) {
       return (money.equals("0.") || money.equals("."))? "0" : money;
    }


    /**
     * The negative action only closes the dialog; the positive one closes it and submits paytype
     * with the current field text, which checkMoney has just formatted to two decimals.
     */
    private void showWithdrawDialog() {
         new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("确认提现")
                .setActionDivider(1, R.color.qmui_divider,0,0)
                .addAction(0, "再想想", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确认", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        mPresenter.cashBalance(paytype,etBalanceWithdraw.getText().toString());
                    }
                }).create(R.style.DialogTheme2).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
