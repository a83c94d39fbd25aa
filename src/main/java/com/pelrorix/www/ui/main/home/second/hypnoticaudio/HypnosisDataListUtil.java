/*
 * Holds one static list shared across the app process: initDataList creates or empties it, AddList
 * appends, getDataList returns it, and Eliminate empties it and sets it to null.
 */
package com.pelrorix.www.ui.main.home.second.hypnoticaudio;

import com.pelrorix.www.util.CollectionHelp;

import java.util.ArrayList;
import java.util.List;

public class HypnosisDataListUtil {

    private static List<HypnoticaudioBean.ResultBean> datalist;

    public static List<HypnoticaudioBean.ResultBean> getDataList(){
         return datalist;
    }

    public static void AddList(List<HypnoticaudioBean.ResultBean> data){
        // Needs initDataList first: the list is null before that and after Eliminate.
        datalist.addAll(data);
    }

    public static void initDataList(){
        if(CollectionHelp.isNull(datalist)){
            datalist = new ArrayList<>();
        }else{
            datalist.clear();
        }
    }

    public static void Eliminate(){
        if(datalist != null && !CollectionHelp.isNull(datalist)){
            datalist.clear();
            datalist = null;
        }
    }

}
