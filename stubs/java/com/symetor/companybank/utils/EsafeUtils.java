// Stand-in for the CCB company-bank SDK (com.symetor.companybank.utils.EsafeUtils): the vendor's e-safe encryption is a
// native library with the bank's keys; this plain stand-in only Base64-encodes the UTF-8 text (no secret, no security).
package com.symetor.companybank.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

public class EsafeUtils {

    public static String makeESafeData(Context context, String data) {
        return Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
