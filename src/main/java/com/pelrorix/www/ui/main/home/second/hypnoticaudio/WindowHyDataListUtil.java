/*
 * Holds a single static list of audio result items shared across the process, and getDataList
 * returns it without copying. Eliminate empties it and resets the field to null.
 */
package com.pelrorix.www.ui.main.home.second.hypnoticaudio;

import com.pelrorix.www.util.CollectionHelp;

import java.util.ArrayList;
import java.util.List;

public class WindowHyDataListUtil {


    private static  List<HypnoticaudioBean.ResultBean> datalist;
    public static  List<HypnoticaudioBean.ResultBean> getDataList(){
        return  datalist;
    }
    /**
     * Appends every element of data, and throws NullPointerException unless initDataList has
     * created the list.
     */
    public static  void AddList( List<HypnoticaudioBean.ResultBean> data){
        datalist.addAll(data);
    }
    public static  void initDataList(){
        if (CollectionHelp.isNull(datalist)){
            datalist=new ArrayList<>();
        }else {
            datalist.clear();
        }
    }
    public static  void Eliminate(){
        if (datalist!=null&&!CollectionHelp.isNull(datalist)){
            datalist.clear();
            datalist=null;
        }
    }
}
