/*
 * Keeps one list of audio result beans in a static field that every caller shares. initDataList
 * must run before AddList, because the field starts null and AddList appends to it directly.
 */
package com.pelrorix.www.ui.audiodata;

import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean;
import com.pelrorix.www.util.CollectionHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表数据的静态缓存
 */
public class AudioUtilsData {
    private static List<HypnoticaudioBean.ResultBean> datalist;

    public static List<HypnoticaudioBean.ResultBean> getDataList(){
        return datalist;
    }

    public static void AddList(List<HypnoticaudioBean.ResultBean> data){
        datalist.addAll(data);
    }

    /**
     * When a list already exists it is cleared rather than replaced, so any reference obtained
     * earlier from getDataList stays the same object, now empty.
     */
    public static void initDataList(){
        if (CollectionHelp.isNull(datalist)){
            datalist = new ArrayList<>();
        }else {
            datalist.clear();
        }
    }

    /**
     * Clears the list and sets the field to null only when CollectionHelp.isNull returns false;
     * after that, initDataList must run again before AddList.
     */
    public static void Eliminate(){
        if (datalist != null){
            if (!CollectionHelp.isNull(datalist)) {
                datalist.clear();
                datalist = null;
            }
        }
    }
}
