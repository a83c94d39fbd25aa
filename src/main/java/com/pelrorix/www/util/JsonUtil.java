/*
 * Wraps fastjson so that parse and serialise failures are caught and turned into a fallback: null,
 * an empty list or an empty string. isJson is the gate used by pushNotifyJson. pushNotifyJson
 * returns a push payload's extra object only when its plat_module and func_module match the given
 * values. scanCodeJson writes a redirect entry into an extra object, and getJson loads an asset
 * file as one string.
 */
package com.pelrorix.www.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工具类：json转JavaBean
 *
 */
public class JsonUtil {

    public static  <T> T parseBean(String jsonData, Class<T> beanType) {
        T t = null;
        try {
            // On a parse failure t stays null, so callers must check for null.
            t = JSON.parseObject(jsonData, beanType);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.i("Exception","Exception:  "+e.getMessage());
        }
        return t;
    }

    public static  <T> List<T> parseBeanArray(String jsonData,Class<T> beanType){
        List<T> list = new ArrayList<>();
        try {
            // The empty list is only the fallback for a thrown exception; a successful parse
            // replaces it with fastjson's result.
            list = JSON.parseArray(jsonData, beanType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<Map<String, Object>> parseListMap(String jsonData) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            list = JSON.parseObject(jsonData, new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static String toJsonString(Object object) {
        String jsonString = "";
        try {
            jsonString = JSON.toJSONString(object);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.i("Exception","Exception:  "+e.getMessage());
        }

        return jsonString;
    }

    /**
     * 判断json
     */
    public static boolean isJson(String stringValue) {

        if (StringHelper.isEmpty(stringValue)) {

            return false;

        }

        try {

            // Only a successful parseObject counts here, whereas JsonUtils.isJson also accepts
            // text that parseArray takes.
            JSONObject.parseObject(stringValue);

        } catch (Exception e) {

            MLog.e("TAG", "JsonUtil-->isJson-->parseException", e);
            return false;

        }

        return true;

    }


    public static JSONObject pushNotifyJson(String customMsgJson,String redirMoudle,String funcModul) {

        if (isJson(customMsgJson)) {
            JSONObject customJsonObject = JSON.parseObject(customMsgJson);
            if (customJsonObject.containsKey("plat_module")){
                String plat_module = customJsonObject.getString("plat_module");
                // For example, {"plat_module":"a","func_module":"b","extra":"{\"id\":1}"} with
                // redirMoudle "a" and funcModul "b" returns {"id":1}. A mismatch, a missing key or
                // a non-JSON extra falls through to null.
                if (plat_module.equals(redirMoudle)){

                    if (customJsonObject.containsKey("func_module")){
                        String func_module = customJsonObject.getString("func_module");
                        if (func_module.equals(funcModul)){

                            String extra = customJsonObject.getString("extra");

                            MLog.i("pushNotifyJson","extra: "+extra);

                            if(isJson(extra)){
                                return JSON.parseObject(extra);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }



    // code为空时redirect传空值，否则写入module_id、projectid和url
    public static JSONObject scanCodeJson(JSONObject extraJsonObject,String code,String projectid,String url) {
        // Changes and returns the same extraJsonObject. For code "A1", an empty projectid and url
        // "u", redirect becomes {"param":{"module_id":"A1"},"url":"u"}.
        if (StringHelper.isEmpty(code)){
            extraJsonObject.put("redirect","");
        }else{
            JSONObject paramJson = new JSONObject();
            paramJson.put("module_id",code);
            if (!StringHelper.isEmpty(projectid)){
                paramJson.put("projectid",projectid);
            }

            JSONObject redirectJson = new JSONObject();
            redirectJson.put("param",paramJson);
            redirectJson.put("url",url);

            extraJsonObject.put("redirect",redirectJson);

            MLog.i("scanResult","extraJsonObject: "+extraJsonObject.toString());

        }


        return extraJsonObject;
    }




    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // Lines are joined with no separator, so line breaks are dropped. On an
                // IOException, the text read so far, possibly empty, is returned.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
