/*
 * Shows a dialog at the bottom of the screen with three linked wheels for year, month and day,
 * each limited by a minimum and a maximum date. Builder inflates the layout, keeps the dialog, and
 * wires a listener to each wheel. Turning a wheel stores its index and rebuilds that wheel and
 * those below it, so the month and day lists follow the bounds of the first and last year and
 * month. Selections are kept as wheel indices; getYear, getMonth and getDay turn them back into
 * dates by adding minYear, the first-year month offset and the first-month day offset. Bounds and
 * labels need to be set before setDefaultSelect, which is what first fills the wheels.
 */
package com.kongzue.dialogx.datepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.kongzue.dialogx.datepicker.view.ArrayDayWheelAdapter;
import com.kongzue.dialogx.datepicker.view.ArrayMonthWheelAdapter;
import com.kongzue.dialogx.datepicker.view.ArrayWheelAdapter;
import com.kongzue.dialogx.datepicker.view.OnWheelChangedListener;
import com.kongzue.dialogx.datepicker.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every constructor runs init, so each instance sits at the bottom of the screen at full width,
 * whatever theme it uses.
 */
public class DatePickerDialog extends AppCompatDialog {

    /**
     * Holds one dialog and its inflated view for its whole life, and keeps each selection as three
     * list indices rather than as a date.
     */
    public static class Builder {
        private View view;

        private Context context;
        private WheelView idYear;
        private WheelView idMonth;
        private WheelView idDay;
        List<String> yearList;
        List<String> monthList;
        List<String> dayList;
        ArrayWheelAdapter<String> yearAdapter;
        ArrayMonthWheelAdapter<String> monthAdapter;
        ArrayDayWheelAdapter<String> dayAdapter;
        private DatePickerDialog dialog;
        /**
         * These are indices into the wheel lists, not calendar values. Month index 0 is
         * minYearMonth in the first year and January in other years. Day index 0 is minYearDay
         * only in the first month of the first year.
         */
        protected int selectYearIndex, selectMonthIndex, selectDayIndex;
        /**
         * For the month and day bounds below, 0 means no limit: the list builders then fall back
         * to 1, to 12 or to the month length.
         */
        protected int maxYear =2100;//最大年
        protected int minYear =1900;//最小年
        protected int maxYearMonth = 12;//最大年月
        protected int minYearMonth = 1;//最小年月
        protected int maxYearDay = 30;//最大年月日
        protected int minYearDay = 1;//最小年月日
        protected String title;
        private TextView txtDialogTitle;
        private LinearLayout llTitleBackground;
        private LinearLayout llTitle;
        private AppCompatButton bt_cancel,bt_ok;
        protected String yearLabel ="年";
        protected String monthLabel ="月";
        protected String dayLabel ="日";
        /**
         * Read only by format, so it changes the strings that the getters return; the wheel labels
         * are zero-padded either way.
         */
        boolean doubleDateFormat = true;

        public Builder(final Context context) {
            this.context = context;
            // mTheme is static and is set by the two-argument constructor, so this builder takes
            // the theme of the last dialog that was built with one. It falls back to
            // ActionSheetDialogStyle while mTheme is still 0.
            int theme = R.style.ActionSheetDialogStyle;
            if(mTheme!=0){
                theme=mTheme;
            }
            dialog = new DatePickerDialog(context, theme);
            view = LayoutInflater.from(context).inflate(R.layout.dialogx_date_picker,null);
            llTitleBackground = view.findViewById(R.id.ll_title_background);
            llTitle = view.findViewById(R.id.ll_title);
            idYear = view.findViewById(R.id.id_year);
            idMonth = view.findViewById(R.id.id_month);
            idDay = view.findViewById(R.id.id_day);
            bt_cancel = view.findViewById(R.id.bt_cancel);
            bt_ok =  view.findViewById(R.id.bt_ok);
            txtDialogTitle = view.findViewById(R.id.txt_dialog_title);
            // Nothing in the constructor calls initYear, so the wheels stay empty until
            // setDefaultSelect fills them.
            dialog.setContentView(view);
            //年
            idYear.addChangingListener(new OnWheelChangedListener()
            {
                public void onChanged(WheelView wheel, int oldValue,
                                      int newValue)
                {
                    selectYearIndex=newValue;
                    // The order matters: initMonth reads yearList to find the last year, and
                    // initDays returns early while either list is null. Changing the year also
                    // changes which month and day limits apply, so all three wheels are rebuilt.
                    initYear();
                    initMonth();
                    initDays();
                }
            });
            //月
            idMonth.addChangingListener(new OnWheelChangedListener()
            {
                public void onChanged(WheelView wheel, int oldValue,
                                      int newValue)
                {
                    selectMonthIndex=newValue;
                    // Months are rebuilt so the adapter gets the new selected position. Days are
                    // rebuilt because the month length and the first- and last-month day limits
                    // depend on the month.
                    initMonth();
                    initDays();
                }
            });
            //日
            idDay.addChangingListener(new OnWheelChangedListener()
            {
                public void onChanged(WheelView wheel, int oldValue,
                                      int newValue)
                {
                    selectDayIndex=newValue;
                    // Only the day adapter needs the new selected position.
                    initDays();
                }
            });
        }

        /**
         * Converts a date into the three indices, then builds every wheel from them. The month
         * index is taken as month - 1. The year index is set only when year lies between minYear
         * and maxYear, and the day index only when day exists in that month; otherwise both keep
         * their previous values. Example with minYear 1900: (2024, 2, 29) gives year index 124,
         * month index 1 and day index 28.
         */
        public Builder setDefaultSelect(int year,int month,int day){
            selectMonthIndex = month - 1;
            for (int i = minYear; i <= maxYear; i++){
                if (i==year){
                    selectYearIndex =i-minYear;
                    for (int j = 1; j <= getLastDayOfMonth(year,month); j++) {
                        if (j==day){
                            selectDayIndex =j-1;
                            break;
                        }
                    }
                }
            }
            // These calls read the bounds and labels, so bounds or labels set after this point
            // only show once a wheel is turned.
            initYear();
            initMonth();
            initDays();
            return this;
        }
        /**
         * Resets only the stored indices; the wheels keep their old items until setDefaultSelect
         * or a wheel change rebuilds them.
         */
        public Builder cleanDefaultSelect(){
            selectYearIndex = 0;
            selectMonthIndex = 0;
            selectDayIndex = 0;
            return this;
        }

        /**
         * Builds one item per year from minYear to maxYear inclusive, so 1900 to 2100 gives 201
         * items. If the stored index is past the end, the wheel shows item 0 and the index itself
         * is left unchanged.
         */
        private void initYear() {
            yearList = new ArrayList<>();
            // 年份
            for (int i = minYear; i <= maxYear; i++) {
                yearList.add(i+yearLabel);
            }
            yearAdapter=new ArrayWheelAdapter<>(context, yearList);
            yearAdapter.setItemResource(R.layout.default_item_date);
            yearAdapter.setItemTextResource(R.id.default_item_date_name_tv);
            yearAdapter.setPotsion1(selectYearIndex);
            idYear.setViewAdapter(yearAdapter);
            idYear.setCurrentItem(selectYearIndex<yearList.size()?selectYearIndex:0);
        }

        /**
         * The first year starts at minYearMonth, the last year ends at maxYearMonth, and every
         * other year runs from 1 to 12. When minYear equals maxYear the first branch is taken, so
         * maxYearMonth is not applied there.
         */
        private void initMonth() {
            monthList = new ArrayList<>();
            if(selectYearIndex==0){
                int start=1;
                int end=12;
                if (minYearMonth!=0){
                    start=Math.max(minYearMonth,1);
                }
                for (int i = start; i <= end; i++) {
                    // A string length of 1 means a single digit, so months 1 to 9 get a leading
                    // zero whatever doubleDateFormat says.
                    if((String.valueOf(i).length())==1){
                        monthList.add("0"+i+monthLabel);
                    }else{
                        monthList.add(i+monthLabel);
                    }
                }
            }else if (selectYearIndex==yearList.size()-1){
                int start=1;
                int end=12;
                if (maxYearMonth!=0){
                    end=Math.min(end,maxYearMonth);
                }
                for (int i = start; i <= end; i++) {
                    if((String.valueOf(i).length())==1){
                        monthList.add("0"+i+monthLabel);
                    }else{
                        monthList.add(i+monthLabel);
                    }
                }
            }else{
                int start=1;
                int end=12;
                for (int i = start; i <= end; i++) {
                    if((String.valueOf(i).length())==1){
                        monthList.add("0"+i+monthLabel);
                    }else{
                        monthList.add(i+monthLabel);
                    }
                }
            }
            monthAdapter = new ArrayMonthWheelAdapter<>(context, monthList);
            monthAdapter.setItemResource(R.layout.default_item_date);
            monthAdapter.setItemTextResource(R.id.default_item_date_name_tv);
            monthAdapter.setPotsion2(selectMonthIndex);
            idMonth.setViewAdapter(monthAdapter);
            idMonth.setCurrentItem(selectMonthIndex<monthList.size()?selectMonthIndex:0);
        }

        /**
         * 设置天数
         */
        private void initDays() {
            // Nothing is built until initYear and initMonth have each run once.
            if (yearList==null||monthList==null){
                return;
            }
            int start=1;
            int last=0;
            // The lower day limit applies only in the first month of the first year, and the upper
            // one only in the last month of the last year.
            if(selectYearIndex==0&&selectMonthIndex==0){
                // The month length comes from the wheels' current items, not from the stored
                // indices; in the first year the month wheel starts at minYearMonth.
                last=getLastDayOfMonth(minYear + idYear.getCurrentItem(), idMonth.getCurrentItem() + 1 + monthOffset());
                if (minYearDay!=0){
                    // For example, minYearDay 10 in a 31-day month gives the days 10 to 31.
                    start=Math.max(1, minYearDay);
                }
            }else if (selectYearIndex==yearList.size()-1&&selectMonthIndex==monthList.size()-1){
                start=1;
                last=getLastDayOfMonth(minYear + idYear.getCurrentItem(), idMonth.getCurrentItem() + 1 + monthOffset());
                if (maxYearDay!=0){
                    // With maxYearDay 15 in a 31-day month the wheel ends at 15. A bound larger
                    // than the month, such as 30 in February, is capped by the month length.
                    last=Math.min(last, maxYearDay);
                }
            }else{
                start=1;
                last=getLastDayOfMonth(minYear + idYear.getCurrentItem(), idMonth.getCurrentItem() + 1 + monthOffset());
            }
            // When no month length was found, the previous day wheel stays in place.
            if (last==0){
                return;
            }
            dayList = new ArrayList<>();
            for (int i = start; i <= last; i++) {
                if((String.valueOf(i).length())==1){
                    dayList.add("0"+i+dayLabel);
                }else{
                    dayList.add(i+dayLabel);
                }
            }
            dayAdapter = new ArrayDayWheelAdapter<>(context, dayList);
            dayAdapter.setItemResource(R.layout.default_item_date);
            dayAdapter.setItemTextResource(R.id.default_item_date_name_tv);
            dayAdapter.setPotsion3(selectDayIndex);
            idDay.setViewAdapter(dayAdapter);
             // An index past the new end, for example 30 after switching to a 28-day month, shows
             // item 0; selectDayIndex is not changed here.
             idDay.setCurrentItem(selectDayIndex<dayList.size()? selectDayIndex:0);
        }

        /**
         * Example: 7 gives "07" with the flag on and "7" with it off; 12 gives "12" either way.
         */
        private String format(int d){
            if (isDoubleDateFormat()&&d<10){
                return "0"+d;
            }else {
                return d+"";
            }
        }

        /**
         * With minYear 1900, year index 124 gives "2024".
         */
        public String getYear() {
            return (minYear + selectYearIndex) + "";
        }

        /**
         * Adds the first-year offset back: with minYearMonth 5 in the first year, index 0 gives 0
         * + 1 + 4 = 5, formatted as "05".
         */
        public String getMonth() {
            return format((selectMonthIndex + 1 + monthOffset()));
        }

        /**
         * Example: with minYearDay 10, index 4 in the first month of the first year gives 4 + 10 =
         * 14; anywhere else index 4 gives 5.
         */
        public String getDay() {
            // In the first month of the first year the day wheel starts at minYearDay.
            return format(selectDayIndex + (selectYearIndex == 0 && selectMonthIndex == 0 ? Math.max(minYearDay, 1) : 1));
        }

        /**
         * Months that the month wheel leaves out before its first item: in the first year it
         * starts at minYearMonth.
         */
        private int monthOffset() {
            // With minYearMonth 3 this returns 2 while the first year is selected; a minYearMonth
            // of 0 or 1 returns 0.
            return selectYearIndex == 0 ? Math.max(minYearMonth, 1) - 1 : 0;
        }

        public int getMaxYear() {
            return maxYear;
        }
        public int getMinYear() {
            return minYear;
        }
        /**
         * This setter and the bound setters below only store the value; the wheels pick it up on
         * their next rebuild.
         */
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }
        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public int getMaxYearMonth() {
            return maxYearMonth;
        }

        public Builder setMaxYearMonth(int maxYearMonth) {
            this.maxYearMonth = maxYearMonth;
            return this;
        }

        public int getMinYearMonth() {
            return minYearMonth;
        }

        public Builder setMinYearMonth(int minYearMonth) {
            this.minYearMonth = minYearMonth;
            return this;
        }

        public int getMaxYearDay() {
            return maxYearDay;
        }

        public Builder setMaxYearDay(int maxYearDay) {
            this.maxYearDay = maxYearDay;
            return this;
        }

        public int getMinYearDay() {
            return minYearDay;
        }

        public Builder setMinYearDay(int minYearDay) {
            this.minYearDay = minYearDay;
            return this;
        }

        /**
         * Sets all three lower bounds in one call. Like the single setters it does not rebuild the
         * wheels, so call it before setDefaultSelect.
         */
        public Builder setMinTime(int minYear, int minYearMonth, int minYearDay) {
            this.minYear = minYear;
            this.minYearMonth = minYearMonth;
            this.minYearDay = minYearDay;
            return this;
        }

        public Builder setMaxTime(int maxYear, int maxYearMonth, int maxYearDay) {
            this.maxYear = maxYear;
            this.maxYearMonth = maxYearMonth;
            this.maxYearDay = maxYearDay;
            return this;
        }

        public String getYearLabel() {
            return yearLabel;
        }
        /**
         * Labels are written into the list items when a list is built, so a change shows after the
         * next rebuild.
         */
        public Builder setYearLabel(String yearLabel) {
            this.yearLabel = yearLabel;
            return this;
        }

        public String getMonthLabel() {
            return monthLabel;
        }

        public Builder setMonthLabel(String monthLabel) {
            this.monthLabel = monthLabel;
            return this;
        }

        public String getDayLabel() {
            return dayLabel;
        }

        public Builder setDayLabel(String dayLabel) {
            this.dayLabel = dayLabel;
            return this;
        }

        /**
         * txtDialogTitle is looked up in the constructor, so the text is set at once; the null
         * check only matters if the layout has no such view.
         */
        public Builder setTitle(String title) {
            this.title = title;
            if(txtDialogTitle!=null){
                txtDialogTitle.setText(title);
            }
            return this;
        }

        /**
         * Wires the view with id bt_cancel and makes it visible; setNegativeButton does the same
         * for bt_ok.
         */
        public Builder setPositiveButton(View.OnClickListener listener){
            bt_cancel.setVisibility(View.VISIBLE);
            bt_cancel.setOnClickListener(listener);
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener){
            bt_ok.setVisibility(View.VISIBLE);
            bt_ok.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelable(boolean flag){
            // Passed straight to the dialog, as in the next two methods.
            dialog.setCancelable(flag);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener){
            dialog.setOnCancelListener(listener);
            return this;
        }

        public boolean isDoubleDateFormat() {
            return doubleDateFormat;
        }

        public Builder setDoubleDateFormat(boolean doubleDateFormat) {
            this.doubleDateFormat = doubleDateFormat;
            return this;
        }

        /**
         * 显示对话框
         */
        public void show() {
            // Shows whatever the wheels hold, which is nothing if setDefaultSelect has not been
            // called.
            dialog.show();
        }
        /**
         * 隐藏对话框
         */
        public void dismiss() {
            dialog.dismiss();
        }

    }

    /**
     * Shared by all instances. The two-argument constructor writes it, and Builder reads it before
     * creating its dialog.
     */
    private static int mTheme;

    public DatePickerDialog(Context context) {
        super(context);
        init();
    }

    public DatePickerDialog(Context context, int theme) {
        super(context, theme);
        init();
        // Set after init has run, so it only affects builders created later.
        mTheme = theme;
    }

    protected DatePickerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Anchors the window to the bottom, removes the decor padding, and sizes it to full width and
     * the height of its content.
     */
    private void init() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams WMLP = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WMLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        WMLP.height = WindowManager.LayoutParams.WRAP_CONTENT;
        WMLP.y = 0;

        window.setAttributes(WMLP);
    }

    /**
     * 获取某月最后一天
     * @param year  年
     * @param month 月
     * @return      最后一天
     */
    private static int getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance starts from the current date and time; only the year, month and day
        // are changed below.
        calendar.set(Calendar.YEAR, year);
        // 月是从0开始滴
        calendar.set(Calendar.MONTH, month - 1);
        // Setting day 1 before the month moves keeps a current day such as the 31st from spilling
        // into the next month.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, 1);
        // Day 0 makes the lenient calendar roll back to the last day of the month before. For
        // example, year 2024 and month 2 go to 1 March, then day 0 becomes 29 February, so the
        // result is 29.
        calendar.set(Calendar.DATE, 0);
        return calendar.get(Calendar.DATE);
    }
}
