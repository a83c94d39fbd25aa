package com.pelrorix.www.bean;

/**
 * A row of the area lists in assets: nationCode.json (zh, code without "+", city_initial_letter) and amap.json (province, city, level 1-3).
 */
public class SelectAddrBean implements Comparable<SelectAddrBean> {
    private String zh;
    private String code;
    private String city_initial_letter;
    private String province;
    private String city;
    private int level;

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCity_initial_letter() {
        return city_initial_letter;
    }

    public void setCity_initial_letter(String city_initial_letter) {
        this.city_initial_letter = city_initial_letter;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** Ordered by initial letter (rows without one last), so the country list groups under its letters. */
    @Override
    public int compareTo(SelectAddrBean other) {
        String a = city_initial_letter == null ? "\uffff" : city_initial_letter;
        String b = other.city_initial_letter == null ? "\uffff" : other.city_initial_letter;
        return a.compareTo(b);
    }
}
