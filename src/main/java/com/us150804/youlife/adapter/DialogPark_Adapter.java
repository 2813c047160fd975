package com.us150804.youlife.adapter;

import android.content.Context;

/**
 * The rows of a parking choice dialog (plates or doorways): each map's "aislename".
 */
public class DialogPark_Adapter extends Dialog_Adapter {

    public DialogPark_Adapter(Context context) {
        super(context, "aislename");
    }
}
