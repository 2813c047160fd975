// Stand-in for the Youzan SDK (com.youzan.androidsdk.basic.YouzanBrowser): a plain WebView. Without the shop's JS bridge
// no page raises events; sharePage() shares the current page with the subscribed share event.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

public class YouzanBrowser extends WebView {

    private AbsAuthEvent authEvent;
    private AbsShareEvent shareEvent;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
    }

    public void sharePage() {
        if (shareEvent != null) {
            shareEvent.call(getContext(), new GoodsShareModel(getTitle(), getTitle(), getUrl(), ""));
        }
    }
}
