/*
 * Shows a full-width dialog anchored to the bottom of the screen, in which two wheels pick an hour
 * and a quarter-hour minute for either a start time or an end time. The nested Builder inflates
 * the layout, wires the wheels and the two time labels, and forwards cancel, button and show calls
 * to the dialog it owns. The start label and the end label act as two tabs that share the same
 * pair of wheels. The field type records which tab is active, and each tab keeps its own saved
 * hour and minute positions, which are loaded back into the wheels when that tab is selected. Call
 * apply, or supply lists through setItemDataFirst and setItemDataSecond, before setting times or
 * switching tabs, because those steps index into the lists.
 */
package com.pelrorix.www.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeslotDialog extends AppCompatDialog {
    /**
     * Static, so every instance shares it: the two-argument constructor stores its theme here and
     * Builder reuses it for later dialogs. It stays 0 until such a constructor runs.
     */
    private static int mTheme;

    public SelectTimeslotDialog(Context context) {
        super(context);
        init();
    }

    public SelectTimeslotDialog(Context context, int theme) {
        super(context, theme);
        init();
        mTheme = theme;
    }

    protected SelectTimeslotDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        Window window = getWindow();
        // Together with the MATCH_PARENT width set below, this makes the dialog sit as a sheet
        // along the bottom edge, spanning the screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //清除Decor层的内边距，以保证在Dialog内实现MATCH_PARENT
        View decor = window.getDecorView();
        decor.setPadding(0, 0, 0, 0);
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        window.setAttributes(lp);
    }

    public static class Builder implements WheelView.OnItemSelectedListener {
        private static final String TAG = "Builder";
        private Context mContext;
        private BaseActivity mActivity;
        private View mView;
        private SelectTimeslotDialog dialog;
        private WheelView mWvFirst;
        private WheelView mWvSecond;
        private TextView mTvTitle, tv_left, tv_right;
        private AppCompatButton mImgPositive, mImgNegative;

        /**
         * WheelView的item
         */
        private List<String> mHourList;
        private List<String> mMinuteList;
        private List<String> mDayList;
        /**
         * 选中的item
         */
        private int mStartHourPosition = 0;
        private int mStartMinutePosition = 0;

        private int mEndHourPosition = 0;
        private int mEndMinutePosition = 0;
        private int type = 0;
        /**
         * Any down, move or up touch on either wheel sets this to 1, and onItemSelected resets it
         * to 0, so it reads 1 while a touch has not yet produced a selection. Callers read it
         * through getis_Ok.
         */
        private int is_Ok = 0;

        public Builder(Context context, BaseActivity activity) {
            mContext = context;
            mActivity = activity;
            int theme;

            // Uses the ActionSheetDialogStyle when no themed dialog has stored a theme yet.
            if(mTheme == 0){
                theme = R.style.ActionSheetDialogStyle;//使用自定义Style
            }else{
                theme = mTheme;
            }
            dialog = new SelectTimeslotDialog(context, theme);
            mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_selecttimeslot, null);


            mWvFirst = (WheelView) mView.findViewById(R.id.wv_first);
            mWvSecond = (WheelView) mView.findViewById(R.id.wv_second);

            mTvTitle = (TextView) mView.findViewById(R.id.title);

            mImgPositive = (AppCompatButton) mView.findViewById(R.id.bt_ok);
            mImgNegative = (AppCompatButton) mView.findViewById(R.id.bt_cancel);
            // Both touch listeners return false, so the wheel still handles the gesture itself;
            // the listeners only raise is_Ok.
            mWvFirst.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            LogUtilss.logi("wangpeiming", "按下");
                            is_Ok = 1;
                            break;
                        case MotionEvent.ACTION_UP://抬起
                            LogUtilss.logi("wangpeiming", "抬起");
                            is_Ok = 1;
                            break;
                        case MotionEvent.ACTION_MOVE://移动
                            LogUtilss.logi("wangpeiming", "移动");
                            is_Ok = 1;
                            break;
                    }
                    return false;
                }
            });
            mWvSecond.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            is_Ok = 1;
                            break;
                        case MotionEvent.ACTION_UP://抬起
                            is_Ok = 1;
                            break;
                        case MotionEvent.ACTION_MOVE://移动
                            is_Ok = 1;
                            break;
                    }
                    return false;
                }
            });
            tv_left = mView.findViewById(R.id.tv_left);//开始时间
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching back to the start tab restyles both labels and reloads the wheels
                    // from the saved start positions, using the lists filled by apply or the
                    // setItemData methods.
                    type = 0;
                    tv_right.setBackground(mContext.getDrawable(R.drawable.bg_d9dec5_dp4));
                    tv_right.setTextColor(mContext.getColor(R.color.color_D9DCE5));
                    tv_left.setBackground(mContext.getDrawable(R.drawable.bg_3333black_dp4));
                    tv_left.setTextColor(mContext.getColor(R.color.color_333333));
                    mWvFirst.setItems(mHourList, mStartHourPosition);
                    mWvSecond.setItems(mMinuteList, mStartMinutePosition);
                }
            });

            tv_right = mView.findViewById(R.id.tv_right);//结束时间
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectRight(context);
                }
            });
            dialog.setContentView(mView);

            mWvFirst.setOnItemSelectedListener(this);
            mWvSecond.setOnItemSelectedListener(this);
        }

        public Builder apply() {
            mHourList = new ArrayList<>();
            // Builds 24 hour labels and zero-pads single digits, so 5 becomes "05". A position
            // equals its hour, so position 12 selects "12".
            for (int i = 0; i < 24; i++) {
                String s = String.valueOf(i);
                if (s.length() == 1) {
                    s = "0" + s;
                    mHourList.add(s);
                } else {
                    mHourList.add(s);
                }

            }
            mStartHourPosition = 12;
            mWvFirst.setItems(mHourList, mStartHourPosition);

            // Minutes come only in quarter hours, so positions 0 to 3 stand for 00, 15, 30 and 45.
            mMinuteList = new ArrayList<>();
            mMinuteList.add("00");
            mMinuteList.add("15");
            mMinuteList.add("30");
            mMinuteList.add("45");
            mStartMinutePosition = 0;
            mWvSecond.setItems(mMinuteList, mStartMinutePosition);
            return this;
        }

        /**
         * 设置开始时间
         *
         * @param startTime
         * @return
         */
        public Builder setStartTime(String startTime) {
            if (!StringHelper.isEmpty(startTime)) {
                tv_left.setText(startTime);
                // Expects text in the form H:MM. For "08:30" the hour part parses to 8, which is
                // the index of "08" in the list built by apply, and "30" maps to position 2.
                String[] s = startTime.split(":");
                if (s[0].substring(0, 1).equals(0)) {
                    mStartHourPosition = Integer.parseInt(s[0].substring(0, s[0].length() - 1));
                } else {
                    mStartHourPosition = Integer.parseInt(s[0]);
                }

                // A minute string other than the four quarter values leaves the previous position
                // unchanged.
                if (s[1].equals("00")) {
                    mStartMinutePosition = 0;
                } else if (s[1].equals("15")) {
                    mStartMinutePosition = 1;
                } else if (s[1].equals("30")) {
                    mStartMinutePosition = 2;
                } else if (s[1].equals("45")) {
                    mStartMinutePosition = 3;
                }
                mWvFirst.setItems(mHourList, mStartHourPosition);
                mWvSecond.setItems(mMinuteList, mStartMinutePosition);
            }
            return this;
        }

        /**
         * 设置结束时间
         *
         * @param endTime
         * @return
         */
        public Builder setEndTime(String endTime) {
            // Parses the text the same way as setStartTime but does not move the wheels;
            // SelectRight loads these positions when the end tab is opened.
            if (!StringHelper.isEmpty(endTime)) {
                tv_right.setText(endTime);
                String[] s = endTime.split(":");

                if (s[0].substring(0, 1).equals(0)) {
                    mEndHourPosition = Integer.parseInt(s[0].substring(0, s[0].length() - 1));
                } else {
                    mEndHourPosition = Integer.parseInt(s[0]);
                }

                if (s[1].equals("00")) {
                    mEndMinutePosition = 0;
                } else if (s[1].equals("15")) {
                    mEndMinutePosition = 1;
                } else if (s[1].equals("30")) {
                    mEndMinutePosition = 2;
                } else if (s[1].equals("45")) {
                    mEndMinutePosition = 3;
                }

            }
            return this;
        }

        public Builder setTitle(String title) {
            if (!StringHelper.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            return this;
        }


        /**
         * Only stores the position; the wheel moves to it the next time the start label is
         * clicked.
         */
        public Builder initItemFirst(int position) {
            mStartHourPosition = position;
            return this;
        }

        public Builder initItemSecond(int position) {
            mStartMinutePosition = position;
            return this;
        }

        public Builder setItemDataFirst(List<String> items, int position) {
            // The new list also serves end times and tab switches, not just this wheel's current
            // contents.
            mHourList = items;
            mWvFirst.setItems(items, position);
            return this;
        }

        public Builder setItemDataSecond(List<String> items, int position) {
            mMinuteList = items;
            mWvSecond.setItems(items, position);
            return this;
        }

        public String getSelectedItemFirst() {
            return mWvFirst.getSelectedItem();
        }

        public String getSelectedItemSecond() {
            return mWvSecond.getSelectedItem();
        }

        /**
         * 获取开始时间
         *
         * @return
         */
        public String GetStartTime() {
            return tv_left.getText().toString();
        }

        /**
         * 获取结束时间
         *
         * @return
         */
        public String GetEndTime() {
            return tv_right.getText().toString();
        }

        /**
         * Switches to the end-time tab and restores the stored end positions, including any value
         * from setEndTime.
         */
        public void SelectRight(Context context) {
            type = 1;
            tv_left.setBackground(context.getDrawable(R.drawable.bg_d9dec5_dp4));
            tv_left.setTextColor(context.getColor(R.color.color_D9DCE5));
            tv_right.setBackground(context.getDrawable(R.drawable.bg_3333black_dp4));
            tv_right.setTextColor(context.getColor(R.color.color_333333));
            // Rewrites the end label from the stored positions. Without setEndTime or an earlier
            // end selection, it shows the first hour and minute items, which is "00:00" with the
            // lists from apply.
            tv_right.setText(mHourList.get(mEndHourPosition) + ":" + mMinuteList.get(mEndMinutePosition));
            mWvFirst.setItems(mHourList, mEndHourPosition);
            mWvSecond.setItems(mMinuteList, mEndMinutePosition);
        }

        public Integer getSelectItemFirstPotion() {
            return mWvFirst.getSelectedPosition();
        }

        public Integer getSelectItemSecondPotion() {
            return mWvSecond.getSelectedPosition();
        }

        public int getis_Ok() {
            return is_Ok;
        }

        /**
         * 设置wheelview的宽度
         *
         * @param dpValue dp值
         * @return Builder
         */
        public Builder setItemWidth(int dpValue) {
            if (mWvFirst != null) {
                // Only the first (hour) wheel is resized; dpValue is converted to pixels before it
                // goes into the layout params.
                ViewGroup.LayoutParams Params = mWvFirst.getLayoutParams();
                Params.width = SizeUtil.dp2px(mContext, dpValue);
                mWvFirst.setLayoutParams(Params);
            }
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener listener) {
            // The button becomes visible only when a listener is supplied.
            mImgPositive.setVisibility(View.VISIBLE);
            mImgPositive.setOnClickListener(listener);
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener) {
            mImgNegative.setVisibility(View.VISIBLE);
            mImgNegative.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            dialog.setCancelable(cancel);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.setOnCancelListener(listener);
            return this;
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }


        @Override
        public void onItemSelected(int selectedIndex, String item) {
            // Runs for a change on either wheel. Both wheels are read again, so the saved hour and
            // minute positions stay paired, and the result goes to whichever tab type marks as
            // active.
            if (type == 0) {
                tv_left.setText(mWvFirst.getSelectedItem() + ":" + mWvSecond.getSelectedItem());
                mStartHourPosition = mWvFirst.getSelectedPosition();
                mStartMinutePosition = mWvSecond.getSelectedPosition();
            } else {
                tv_right.setText(mWvFirst.getSelectedItem() + ":" + mWvSecond.getSelectedItem());
                mEndHourPosition = mWvFirst.getSelectedPosition();
                mEndMinutePosition = mWvSecond.getSelectedPosition();
            }
            // Clearing is_Ok marks that the last touch has settled on a selection.
            is_Ok = 0;
        }
    }
}
