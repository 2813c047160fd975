// Stand-in for the CCB company-bank SDK (com.symetor.companybank.utils.EntityUtils): a request's non-null instance
// fields (its own and inherited) as form fields, name -> text.
package com.symetor.companybank.utils;

import com.symetor.companybank.entity.BaseReq;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityUtils {

    public static Map<String, String> ObjToMap(BaseReq req) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Class<?> type = req.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(req);
                    if (value != null) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
