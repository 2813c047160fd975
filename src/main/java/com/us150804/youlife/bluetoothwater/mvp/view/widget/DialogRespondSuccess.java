/*
 * Full-width, non-cancellable dialog that counts down from 90 to 0 in a text view and dismisses
 * itself when the count ends. It can also close earlier, when its ok button sends the user to the
 * main activity. The countdown starts in the constructor rather than on show, and its subscription
 * is kept so that dismiss can stop it.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogRespondSuccess extends Dialog{
    private Context context;
    private TextView tvTime;
    /**
     * Handle of the countdown subscription, set in onSubscribe and disposed in dismiss.
     */
    private Disposable mDisposable;

    public DialogRespondSuccess(USBaseActivity context) {
        this(context,0);
    }

    private DialogRespondSuccess(USBaseActivity context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.bluetoothwater_dialog_respond_success);
        this.context=context;
        setCancelable(false);
        // Consumes every key, so together with setCancelable(false) only the ok button or the end
        // of the countdown closes the dialog.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if(keyCode==KeyEvent.KEYCODE_SEARCH){
                    return true;
                }else {
                    return true;
                }
            }
        });
        this.findViewById(R.id.tvOk).setOnClickListener(new DialogRespondSuccessOkListener(this,context));
        // Looked up before startTime, because the first tick writes to it.
        tvTime= (TextView) findViewById(R.id.tvTime);
        startTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width= ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
    }

    private void startTime(){
        // interval emits 0, 1, 2 and so on, once a second, starting at once. take(91) keeps 0
        // through 90, and map turns each value into 90 minus it. The screen therefore shows 90, 89
        // down to 0, and completion comes about 90 seconds after the start.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(91).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 90-aLong;
            }
        })
                .subscribeOn(Schedulers.io())               //指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())   //指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(Long value) {
                        tvTime.setText(String.valueOf(value));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Goes through the overridden dismiss, which also disposes the finished
                        // subscription.
                        DialogRespondSuccess.this.dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        if (mDisposable!=null){
            // Disposing stops the countdown, so no later tick updates the text or dismisses the
            // dialog again.
            mDisposable.dispose();
        }
        super.dismiss();
    }
}
