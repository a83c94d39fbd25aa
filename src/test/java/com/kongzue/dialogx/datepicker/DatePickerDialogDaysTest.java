/*
 * Checks the date picker's day wheel under Robolectric. The first test changes the year and month
 * wheels and checks the number of days after each change. The second checks that a default before
 * the minimum is raised to the minimum, and that the dialog shows its title. Wheel indexes count
 * from the first item, so the year index is year minus 1922 and the month index is month minus
 * one.
 */
package com.kongzue.dialogx.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.kongzue.dialogx.datepicker.view.WheelView;
import com.pelrorix.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The birthday picker as the profile screens use it (1922-01-01 to 2010-12-31): the day wheel
 * always holds the days of the chosen month, February by the leap-year rule; the first year's wheels
 * start at the minimum month and day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerDialogDaysTest {

    @Test
    public void dayWheelHoldsTheDaysOfTheChosenMonth() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(RuntimeEnvironment.getApplication());
        builder.setMinTime(1922, 1, 1).setMaxTime(2010, 12, 31).setDefaultSelect(2000, 2, 10);
        // February 2000 is a leap month, so the wheel holds 29 days.
        assertEquals(29, builder.dayAdapter.getItemsCount());
        assertEquals("2000-02-10", builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay());

        builder.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.id_year);
        WheelView month = dialog.findViewById(R.id.id_month);
        WheelView day = dialog.findViewById(R.id.id_day);

        // Index 79 is 2001, which is not a leap year, so February drops to 28 days; index 74 is
        // 1996, which is a leap year, so it has 29.
        year.setCurrentItem(2001 - 1922);
        assertEquals(28, builder.dayAdapter.getItemsCount());
        year.setCurrentItem(1996 - 1922);
        assertEquals(29, builder.dayAdapter.getItemsCount());
        month.setCurrentItem(0);
        assertEquals(31, builder.dayAdapter.getItemsCount());
        // Index 30 selects the 31st of January. Moving to April (index 3) leaves 30 days, and the
        // day reported becomes 01.
        day.setCurrentItem(30);
        month.setCurrentItem(3);
        assertEquals(30, builder.dayAdapter.getItemsCount());
        assertEquals("1996-04-01", builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay());
        month.setCurrentItem(8);
        assertEquals(30, builder.dayAdapter.getItemsCount());
        month.setCurrentItem(11);
        assertEquals(31, builder.dayAdapter.getItemsCount());
        // 2010 is the maximum year, and its maximum is 31 December, so every day of December
        // stays.
        year.setCurrentItem(2010 - 1922);
        assertEquals(31, builder.dayAdapter.getItemsCount());
        month.setCurrentItem(1);
        assertEquals(28, builder.dayAdapter.getItemsCount());
    }

    @Test
    public void firstYearStartsAtTheMinimumMonthAndDayAndShowsTheTitle() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(RuntimeEnvironment.getApplication());
        builder.setMinTime(2000, 2, 5).setMaxTime(2010, 12, 31).setDefaultSelect(2000, 1, 1).setTitle("出生日期");
        // The default 2000-01-01 lies before the minimum, so the minimum 2000-02-05 is selected.
        // The day wheel then runs from 5 to 29: 25 items.
        assertEquals(25, builder.dayAdapter.getItemsCount());
        assertEquals("2000-02-05", builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay());

        builder.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("出生日期", ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());
        ((WheelView) dialog.findViewById(R.id.id_month)).setCurrentItem(1);
        // In the first year the month wheel starts at February, so index 1 is March: 31 days, with
        // the day back at 01.
        assertEquals(31, builder.dayAdapter.getItemsCount());
        assertEquals("2000-03-01", builder.getYear() + "-" + builder.getMonth() + "-" + builder.getDay());
    }
}
