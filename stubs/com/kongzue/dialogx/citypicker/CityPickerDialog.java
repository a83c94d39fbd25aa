// Stand-in for DialogX's CityPicker module (com.kongzue.dialogx.citypicker, not served), built like
// the project's DatePickerDialog: a bottom dialog with province, city and district wheels filled from
// the assets data file through CityParseHelper.
package com.kongzue.dialogx.citypicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.pelrorix.www.R;

import java.util.Collections;
import java.util.List;

public class CityPickerDialog extends AppCompatDialog {

    public CityPickerDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public static class Builder {
        private final Context context;
        private final CityPickerDialog dialog;
        private final View view;
        private final WheelView idProvince;
        private final WheelView idCity;
        private final WheelView idDistrict;
        private final CityParseHelper parseHelper = new CityParseHelper();
        private List<CityBean> cityList = Collections.emptyList();
        private List<DistrictBean> districtList = Collections.emptyList();

        public Builder(Context context) {
            this.context = context;
            dialog = new CityPickerDialog(context, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(context).inflate(R.layout.dialogx_city_picker, null);
            idProvince = view.findViewById(R.id.id_province);
            idCity = view.findViewById(R.id.id_city);
            idDistrict = view.findViewById(R.id.id_district);
            dialog.setContentView(view);
            parseHelper.initData(context);
            idProvince.setViewAdapter(adapter(parseHelper.getProvinceBeenArray(), 0));
            idProvince.addChangingListener((wheel, oldValue, newValue) -> {
                idProvince.setViewAdapter(adapter(parseHelper.getProvinceBeenArray(), newValue));
                initCity(0, 0);
            });
            idCity.addChangingListener((wheel, oldValue, newValue) -> {
                idCity.setViewAdapter(adapter(cityList, newValue));
                initDistrict(0);
            });
            idDistrict.addChangingListener((wheel, oldValue, newValue) ->
                    idDistrict.setViewAdapter(adapter(districtList, newValue)));
            initCity(0, 0);
        }

        private <T> ArrayWheelAdapter<T> adapter(List<T> items, int selected) {
            ArrayWheelAdapter<T> adapter = new ArrayWheelAdapter<>(context, items);
            adapter.setItemResource(R.layout.default_item_city);
            adapter.setItemTextResource(R.id.default_item_city_name_tv);
            adapter.setPotsion1(selected);
            return adapter;
        }

        private ProvinceBean currentProvince() {
            return parseHelper.getProvinceBeenArray().get(idProvince.getCurrentItem());
        }

        private void initCity(int cityIndex, int districtIndex) {
            List<CityBean> cities = parseHelper.getPro_CityMap().get(currentProvince().getName());
            cityList = cities != null ? cities : Collections.emptyList();
            idCity.setViewAdapter(adapter(cityList, cityIndex));
            idCity.setCurrentItem(cityIndex);
            initDistrict(districtIndex);
        }

        private void initDistrict(int districtIndex) {
            List<DistrictBean> districts = cityList.isEmpty() ? null : parseHelper.getCity_DisMap()
                    .get(currentProvince().getName() + cityList.get(idCity.getCurrentItem()).getName());
            districtList = districts != null ? districts : Collections.emptyList();
            idDistrict.setViewAdapter(adapter(districtList, districtIndex));
            idDistrict.setCurrentItem(districtIndex);
        }

        /** Selects the named province, city and district; names not found select the first entry. */
        public Builder setDefaultSelect(String province, String city, String district) {
            List<ProvinceBean> provinces = parseHelper.getProvinceBeenArray();
            int p = 0;
            for (int i = 0; i < provinces.size(); i++) {
                if (TextUtils.equals(provinces.get(i).getName(), province)) {
                    p = i;
                }
            }
            idProvince.setViewAdapter(adapter(provinces, p));
            idProvince.setCurrentItem(p);
            List<CityBean> cities = parseHelper.getPro_CityMap().get(provinces.get(p).getName());
            int c = 0;
            for (int i = 0; cities != null && i < cities.size(); i++) {
                if (TextUtils.equals(cities.get(i).getName(), city)) {
                    c = i;
                }
            }
            List<DistrictBean> districts = cities == null || cities.isEmpty() ? null
                    : parseHelper.getCity_DisMap().get(provinces.get(p).getName() + cities.get(c).getName());
            int d = 0;
            for (int i = 0; districts != null && i < districts.size(); i++) {
                if (TextUtils.equals(districts.get(i).getName(), district)) {
                    d = i;
                }
            }
            initCity(c, d);
            return this;
        }

        public String getProvince() {
            return currentProvince().getName();
        }

        public String getCity() {
            return cityList.isEmpty() ? "" : cityList.get(idCity.getCurrentItem()).getName();
        }

        public String getDistrict() {
            return districtList.isEmpty() ? "" : districtList.get(idDistrict.getCurrentItem()).getName();
        }

        public Builder setPositiveButton(View.OnClickListener listener) {
            View button = view.findViewById(R.id.bt_cancel);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(listener);
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener) {
            View button = view.findViewById(R.id.bt_ok);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(listener);
            return this;
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
