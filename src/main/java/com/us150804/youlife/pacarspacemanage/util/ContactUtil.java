/*
 * Opens the system contact picker through a pick intent on the contacts URI, started for a result
 * with request code 0; the context must be an Activity because it is cast.
 */
package com.us150804.youlife.pacarspacemanage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ContactUtil {

    /**
     * 打开系统联系人
     */
    public static void openContact(Context context) {
        Uri uri = Uri.parse("content://contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK,uri);
        ((Activity)context).startActivityForResult(intent, 0);

    }
}
