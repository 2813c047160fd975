package com.us150804.youlife.views;

/**
 * Base of the old presenters: keeps the screen they report to.
 */
public class TPresenter {

    protected TViewUpdate ifViewUpdate;

    public TPresenter() {
    }

    public TPresenter(TViewUpdate ifViewUpdate) {
        this.ifViewUpdate = ifViewUpdate;
    }

    public void refresh() {
    }

    public void LoadMore() {
    }
}
