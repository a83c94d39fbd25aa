/*
 * Reports whether a non-empty string parses with fastjson as a JSON object or as a JSON array.
 * Both parses are tried independently, and either success is enough.
 */
package com.pelrorix.www.util;

import com.alibaba.fastjson.JSONObject;
import com.netease.yunxin.kit.common.utils.StringUtils;

public class JsonUtils {

    public static boolean isJson(String json) {
        if (StringUtils.isEmpty(json)){
            return false;
        }
        boolean isJsonObject = true;
        boolean isJsonArray = true;
        try{
            JSONObject.parseObject(json);
        }catch(Exception e){
            isJsonObject = false;
        }
        try{
            JSONObject.parseArray(json);
        }catch(Exception e){
            isJsonArray = false;
        }
        return isJsonObject || isJsonArray;
    }



}
