/*
 * A second static episode list, separate from DataListUtil, so clearing one leaves the other
 * intact. It starts null: initDataList must run before AddList, and again after Eliminate.
 */
package com.pelrorix.www.ui.main.home.second.catalogue;

import com.pelrorix.www.ui.main.home.second.sleep.SleepBean;
import com.pelrorix.www.util.CollectionHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于记录播放界面listView的数据源
 */

public class WindowDataListUtil {
  private static List<SleepBean.ResultBean> datalist;  //存储一个

  public static List<SleepBean.ResultBean> getDataList(){
    return datalist;
  }

  public static void AddList(List<SleepBean.ResultBean> data){
    // Throws NullPointerException when datalist is null, that is, before initDataList or after
    // Eliminate.
    datalist.addAll(data);
  }

  //初始化
  public static void initDataList(){
    if (CollectionHelp.isNull(datalist)){
      datalist = new ArrayList<>();
    }else {//如果存在，清空一次
      datalist.clear();
    }
  }

  public static void Eliminate(){
    if (datalist!=null){
      if (!CollectionHelp.isNull(datalist)){
        datalist.clear();
        datalist = null;
      }
    }
  }

}
