// Stand-in for the CCB company-bank SDK (com.symetor.companybank.utils.JsonUtils): a request body as JSON.
package com.symetor.companybank.utils;

import com.google.gson.Gson;
import com.symetor.companybank.entity.SecurityReqBody;

public class JsonUtils {

    public static String toJson(SecurityReqBody body) {
        return new Gson().toJson(body);
    }
}
