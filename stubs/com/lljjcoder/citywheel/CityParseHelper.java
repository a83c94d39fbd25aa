// Stand-in for the citypicker library's data helper (com.lljjcoder, not served): reads the
// province/city/district file china_city_data.json from the app's assets
// ([{"name":province,"city":[{"name":city,"area":[district names]}]}]) and keeps the current choice.
package com.lljjcoder.citywheel;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityParseHelper {
    public static final String DATA_FILE = "china_city_data.json";

    private final ArrayList<ProvinceBean> provinceBeanArrayList = new ArrayList<>();
    private final Map<String, List<CityBean>> pro_CityMap = new HashMap<>();
    private final Map<String, List<DistrictBean>> city_DisMap = new HashMap<>();
    private ProvinceBean provinceBean;
    private CityBean cityBean;
    private DistrictBean districtBean;

    public void initData(Context context) {
        provinceBeanArrayList.clear();
        pro_CityMap.clear();
        city_DisMap.clear();
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray provinces = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.getString("name"));
                provinceBeanArrayList.add(province);
                List<CityBean> cities = new ArrayList<>();
                JSONArray cityArray = p.optJSONArray("city");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityBean city = new CityBean(c.getString("name"));
                    cities.add(city);
                    List<DistrictBean> districts = new ArrayList<>();
                    JSONArray areaArray = c.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        districts.add(new DistrictBean(areaArray.getString(k)));
                    }
                    city_DisMap.put(province.getName() + city.getName(), districts);
                }
                pro_CityMap.put(province.getName(), cities);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read assets/" + DATA_FILE, e);
        }
        if (!provinceBeanArrayList.isEmpty()) {
            provinceBean = provinceBeanArrayList.get(0);
            List<CityBean> cities = pro_CityMap.get(provinceBean.getName());
            cityBean = cities.isEmpty() ? null : cities.get(0);
            List<DistrictBean> districts = cityBean == null ? null
                    : city_DisMap.get(provinceBean.getName() + cityBean.getName());
            districtBean = districts == null || districts.isEmpty() ? null : districts.get(0);
        }
    }

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    public List<ProvinceBean> getProvinceBeenArray() {
        return provinceBeanArrayList;
    }

    public Map<String, List<CityBean>> getPro_CityMap() {
        return pro_CityMap;
    }

    public Map<String, List<DistrictBean>> getCity_DisMap() {
        return city_DisMap;
    }

    public ProvinceBean getProvinceBean() {
        return provinceBean;
    }

    public void setProvinceBean(ProvinceBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public DistrictBean getDistrictBean() {
        return districtBean;
    }

    public void setDistrictBean(DistrictBean districtBean) {
        this.districtBean = districtBean;
    }
}
