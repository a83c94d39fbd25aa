/*
 * Lays out text labels as a wrapping flow of inflated label views, with optional delete icons,
 * tap-to-select and a row limit. Styling comes from XML attributes in loadAttrs, and the labels
 * attribute becomes labels in onFinishInflate. Each label change or styling setter goes through
 * setLabels or reloadViews, which rebuilds one child per label and calls initItem to style it,
 * attach its listeners and rebuild the selected-index list. onMeasure then places the children row
 * by row itself, since onLayout is empty. Selection lives in selectIndexs as positions into labels
 * and is reset on every rebuild except the one a tap triggers.
 */
package com.pelrorix.www.widget.stacklabelview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.stacklabelview.interfaces.OnLabelClickListener;
import com.pelrorix.www.widget.stacklabelview.interfaces.OnLabelDelClickListener;
import com.pelrorix.www.widget.stacklabelview.interfaces.OnlabelLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class StackHotLabel extends ViewGroup {
    private List<String> labels;
    /**
     * Label texts to mark selected on the next initItem; set by setSelectMode(true, list) and
     * cleared after one use.
     */
    private List<String> whichIsSelected;
    private OnLabelClickListener onLabelClickListener;
    private boolean deleteButton = false;
    /**
     * -1 keeps the layout's own delete icon; otherwise this drawable is applied to every delete
     * button.
     */
    private int deleteButtonImage = -1;
    private OnLabelDelClickListener onLabelDelClickListener;
    private OnlabelLongClickListener onlabelLongClickListener;
    private int labelBackground = -1;

    private boolean selectMode = true;
    private int selectBackground = -1;
    private int selectTextColor = -1;
    /**
     * 0 means no upper limit on selections; 1 makes selection single-choice.
     */
    private int maxSelectNum = 0;
    private int minSelectNum = 0;
    /**
     * Computed by refreshViews as the bottom of the last placed label, or 0 when there is nothing
     * to show.
     */
    private int newHeight = 0;

    private Context context;

    private List<View> items;

    /**
     * Positions into labels of the selected labels, in the order they were selected.
     */
    private List<Integer> selectIndexs = new ArrayList<>();

    private int textColor = 0;
    private int textSize = 0;
    private int paddingVertical = 0;
    private int paddingHorizontal = 0;
    private int itemMargin = 0;
    private int itemMarginVertical = 0;
    private int itemMarginHorizontal = 0;
    /**
     * 0 means unlimited rows; otherwise labels on row maxLines and beyond are hidden.
     */
    private int maxLines = 0;

    /**
     * Raw value of the labels attribute, kept until onFinishInflate turns it into labels.
     */
    private String loadLabelsArray;


    public StackHotLabel(Context context) {
        super(context);
        this.context = context;
    }

    public StackHotLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only constructors given an AttributeSet read styling; the one-argument constructor keeps
        // the field defaults, where text size and padding are 0.
        loadAttrs(context, attrs);
    }

    public StackHotLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttrs(context, attrs);
    }



    private void loadAttrs(Context context, AttributeSet attrs) {
        // Any exception while reading leaves whichever values were already assigned.
        try {
            // Defaults are assigned first so each attribute lookup below falls back to them when
            // the attribute is absent.
            this.textColor = Color.argb(230, 0, 0, 0);
            this.textSize = dp2px(12);
            this.paddingVertical = dp2px(8);
            this.paddingHorizontal = dp2px(12);
            this.itemMargin = dp2px(4);
            this.deleteButton = false;
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StackLabel);
            this.textColor = a.getColor(R.styleable.StackLabel_textColor, this.textColor);
            this.textSize = a.getDimensionPixelOffset(R.styleable.StackLabel_textSize, this.textSize);
            this.paddingVertical = a.getDimensionPixelOffset(R.styleable.StackLabel_labelPaddingVertical, this.paddingVertical);
            this.paddingHorizontal = a.getDimensionPixelOffset(R.styleable.StackLabel_labelPaddingHorizontal, this.paddingHorizontal);
            this.itemMargin = a.getDimensionPixelOffset(R.styleable.StackLabel_labelMargin, this.itemMargin);
            this.itemMarginVertical = a.getDimensionPixelOffset(R.styleable.StackLabel_labelMarginVertical, this.itemMarginVertical);
            this.itemMarginHorizontal = a.getDimensionPixelOffset(R.styleable.StackLabel_labelMarginHorizontal, this.itemMarginHorizontal);
            this.deleteButton = a.getBoolean(R.styleable.StackLabel_deleteButton, this.deleteButton);
            this.deleteButtonImage = a.getResourceId(R.styleable.StackLabel_deleteButtonImage, this.deleteButtonImage);
            this.labelBackground = a.getResourceId(R.styleable.StackLabel_labelBackground, this.labelBackground); //getResourceId 是用来返回资源的id 得到label的background
            this.selectMode = a.getBoolean(R.styleable.StackLabel_selectMode, this.selectMode);
            this.selectBackground = a.getResourceId(R.styleable.StackLabel_selectBackground, this.selectBackground); //得到label的background
            this.selectTextColor = a.getColor(R.styleable.StackLabel_selectTextColor, this.selectTextColor);
            this.maxSelectNum = a.getInt(R.styleable.StackLabel_maxSelectNum, this.maxSelectNum);
            this.minSelectNum = a.getInt(R.styleable.StackLabel_minSelectNum, this.minSelectNum);
            this.maxLines = a.getInt(R.styleable.StackLabel_maxLines, this.maxLines);
            // 超过范围后, 变成默认值
            if (this.minSelectNum > this.maxSelectNum && this.maxSelectNum != 0) {
                this.minSelectNum = 0;
            }
            this.loadLabelsArray = a.getString(R.styleable.StackLabel_labels);

            a.recycle();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A comma-separated value becomes several labels, e.g. "a,b,c" gives three; otherwise the
        // whole string is one label.
        if (this.loadLabelsArray != null && !this.loadLabelsArray.isEmpty()) {
            if (this.loadLabelsArray.contains(",")) {
                this.setLabels(this.loadLabelsArray.split(","));
            } else {
                this.addLabel(this.loadLabelsArray);
            }
        }
    }

    //dp转换px px转换dp
    private int dp2px(float dpValue) {
        // Rounds to the nearest pixel using the system display density, e.g. 5 dp at density 1.5
        // is 7.5 px, which becomes 8.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private float px2dp(int pxValue) {
        return (pxValue / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Left empty because refreshViews already calls layout on each child during measurement.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
    /**
     * 测量，并在测量时完成子项的布局
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes the measured width from the spec, which refreshViews reads as the
        // row width; the height it sets is then replaced by newHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.refreshViews();

        this.setMeasuredDimension(getMeasuredWidth(), newHeight);
    }

    /**
     * Places children left to right, wrapping when the next one would pass the width. With width
     * 300 and items 120, 150 and 100 wide, all 40 high: the first goes at x 0, the second at x 120
     * ending at 270, the third would end at 370 so it wraps to x 0, y 40, giving newHeight 80.
     */
    private void refreshViews() {
        int width = getMeasuredWidth();//实际绘制时的宽度
        this.newHeight = 0;
        if (this.labels == null || this.labels.isEmpty()) return;
        if (this.items == null || this.items.isEmpty()) return;
        int row = 0;
        int paddingY = 0;
        int tempWidth=0;

        for (int i = 0; i < this.items.size(); i++) {
            View item = this.items.get(i);
            // Each child may be as wide as the container and as tall as it needs.
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            int itemW = item.getMeasuredWidth();//item实际宽度
            int itemH = item.getMeasuredHeight();//item实际高度

            if(tempWidth+itemW> width){
                // The new row's top moves down by the height of the item that wraps.
                paddingY += itemH;
                row ++;
                tempWidth = 0;
            }
            // Once the row limit is reached this and every later item is hidden, since row never
            // decreases; newHeight stays at the last placed item's bottom.
            if (maxLines > 0 && row >= maxLines) {
                item.setVisibility(View.GONE);
                continue;
            }

            int left = tempWidth;
            int top = paddingY;
            int right = left + itemW;
            int bottom = top + itemH;
            //如果item 的宽度大于容器的宽度，右边界截断到容器宽度。
            if (itemW > width) {
                right = width;
            }
                item.layout(left, top, right, bottom);//布局当前item
                tempWidth = left + itemW;
                this.newHeight = bottom;
        }
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public StackHotLabel setLabels(List<String> labels) {
        // Keeps the caller's list object, so later remove and addLabel calls change that list too.
        this.labels = labels;

        this.reloadViews();
        return this;
    }

    public boolean remove(int index) {
        if (this.labels == null) return false;
        // List.remove(int) removes by position and throws for an index outside the list.
        this.labels.remove(index);
        this.reloadViews();
        return true;
    }

    public boolean remove(String value) {
        if (this.labels == null) return false;
        // Removes the first equal label; the views are rebuilt even when nothing matched.
        boolean b = this.labels.remove(value);
        this.reloadViews();
        return b;
    }

    public StackHotLabel setLabels(String[] labels) {
        this.labels = new ArrayList<>();
        for (String item : labels) {
            this.labels.add(item);
        }
        this.reloadViews();
        return this;
    }

    public boolean isHave(String label) {
        if (this.labels == null) return false;
        return this.labels.contains(label);
    }

    public int count() {
        if (this.labels == null) return 0;
        return this.labels.size();
    }

    /**
     * Discards all children and inflates one layout_label per label; items and labels stay
     * index-aligned, which initItem and the click listeners rely on.
     */
    public void reloadViews() {
        removeAllViews();
        this.items = new ArrayList<>();
        if (this.labels == null || this.labels.isEmpty()) return;
        for (int i = 0; i < this.labels.size(); i++) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_label, null, false);//创建一个View对象
            addView(itemView);
            items.add(itemView);
        }

        initItem();
    }

    public StackHotLabel addLabel(String label) {
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        }
        this.labels.add(label);
        this.reloadViews();
        return this;
    }

    private void initItem() {
        if (labels == null || labels.size() == 0) return;
        // Each call starts a fresh selection list, so an earlier selection is dropped unless
        // whichIsSelected names it.
        selectIndexs = new ArrayList<>();

        //得到所有的标签布局
        for (int i = 0; i < items.size(); i++) {
            final View item = items.get(i);
            String labelStr = labels.get(i);

            //得到需要隐藏或是显示的布局
            RelativeLayout labelBox = item.findViewById(R.id.box_label);
            TextView labelTxt = item.findViewById(R.id.txt_label);
            ImageView delBtn = item.findViewById(R.id.img_delete);

            labelTxt.setText(labelStr);
            // Preselection matches by text, so duplicate labels are all selected.
            if (whichIsSelected != null && whichIsSelected.contains(labelStr)) selectIndexs.add(i);
            labelTxt.setTextColor(textColor);
            labelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            //加padding
            {
                labelBox.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            }
            //加Margin
            {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) labelBox.getLayoutParams();
                //如果水平的外边距和垂直的外边距为0
                if (itemMarginHorizontal==0&&itemMarginVertical==0){
                    //setMargins()函数默认单位是px
                    //将布局View的外边距设置为 itemMargin
                    params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
                }else {
                    //将布局View的外边距设置为 itemMarginVertical，itemMarginHorizontal
                    params.setMargins(itemMarginHorizontal, itemMarginVertical, itemMarginHorizontal, itemMarginVertical);
                }
                //重新绘制
                labelBox.requestLayout();
            }
            //加删除按钮
            {
                if (this.deleteButtonImage != -1) {
                    delBtn.setImageResource(this.deleteButtonImage);
                }
                delBtn.setVisibility(this.deleteButton ? View.VISIBLE : View.GONE);
            }

            // Copied to a final local so each listener reports its own position.
            final int index = i;
            labelBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // reloadViews runs initItem, which replaces selectIndexs with a new list; the
                    // old list is saved and put back so the tap keeps the current selection.
                    List<Integer> keptIndexs = selectIndexs;
                    reloadViews();//重绘整个布局
                    selectIndexs = keptIndexs;
                    for (View it : items) {
                        RelativeLayout boxlabel = it.findViewById(R.id.box_label);
                        TextView label = it.findViewById(R.id.txt_label);
                    }

                    //如果当前选中的集合中含有index
                    if (selectMode && selectIndexs.contains(index)) {
                        //判断当前选中的集合大小 是否大于最小选择的个数
                        if (selectIndexs.size() > minSelectNum) {
                            int indexIndex = 0;
                            //遍历集合   如果当前选中的位置等于当前所在的item位置
                            for (int i = 0; i < selectIndexs.size(); i++) {
                                if (selectIndexs.get(i) == index) {
                                    indexIndex = i;
                                    break;
                                }
                            }
                            //移除已经选中
                            selectIndexs.remove(indexIndex);
                        }

                    } else if (selectMode) {
                        //如果选择器设置为1的话 就要把所有选中的集合都取消掉
                        if (maxSelectNum == 1) selectIndexs.clear();
                        //判断最大的数量。
                        if (maxSelectNum <= 0 || (maxSelectNum > 0 && selectIndexs.size() < maxSelectNum)) {
                            //添加选中的角标。
                            selectIndexs.add(index);
                        }
                    }
                    for (int selectIndex : selectIndexs) {
                        View t = items.get(selectIndex);

                        RelativeLayout boxlabel = t.findViewById(R.id.box_label);
                        TextView label = t.findViewById(R.id.txt_label);
                    }

                    // Reported on every tap, whether or not the selection changed, and also when
                    // select mode is off.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(index, v, labels.get(index));
                    }
                }
            });
            //删除按钮点击监听
            delBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the tap; removing the label is left to the listener, e.g. by
                    // calling remove(index).
                    if (onLabelDelClickListener != null) {
                        onLabelDelClickListener.onClick(index, v, labels.get(index));
                    }
                }
            });

        }
        // Preselection applies to one rebuild only.
        whichIsSelected = null;
    }

    public OnLabelClickListener getOnLabelClickListener() {
        return this.onLabelClickListener;
    }

    public StackHotLabel setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
        return this;
    }

    public StackHotLabel setOnLabelLongClickListener(OnlabelLongClickListener onLabelLongClickListener) {
        this.onlabelLongClickListener = onLabelLongClickListener;
        return this;
    }

    public StackHotLabel setOnLabelDelClickListener(OnLabelDelClickListener onLabelDelClickListener) {
        this.onLabelDelClickListener = onLabelDelClickListener;
        return this;
    }

    public boolean isDeleteButton() {
        return deleteButton;
    }

    public StackHotLabel setDeleteButton(boolean deleteButton) {
        this.deleteButton = deleteButton;
        // Reapplies styling to the existing views without rebuilding them; this also resets the
        // selection.
        this.initItem();
        return this;
    }

    //----------------- 选择auto -----------------
    public boolean isSelectMode() {
        return selectMode;
    }

    public StackHotLabel setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;

        // Rebuilds the views, which clears the current selection.
        setLabels(labels);
        return this;
    }

    public StackHotLabel setSelectMode(boolean selectMode, List<String> l) {
        this.selectMode = selectMode;
        // The preselection list is ignored when select mode is off.
        if (selectMode) {
            this.whichIsSelected = l;
        }
        setLabels(labels);
        return this;
    }
    public int getSelectBackground() {
        return selectBackground;
    }

    public StackHotLabel setSelectBackground(int selectBackground) {
        this.selectBackground = selectBackground;
        setLabels(labels);
        return this;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public StackHotLabel setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public StackHotLabel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        this.setLabels(labels);
        return this;
    }

    /**
     * Returns the live list; any rebuild other than a tap replaces it with a new one.
     */
    public List<Integer> getSelectIndexList() {
        return selectIndexs;
    }

    public int[] getSelectIndexArray() {
        // Copy in selection order, e.g. selecting label 4 then label 1 gives [4, 1].
        int[] res = new int[selectIndexs.size()];
        for (int i = 0; i < selectIndexs.size(); i++) {
            res[i] = selectIndexs.get(i);
        }
        return res;
    }

    //------------------------
    public int getTextColor() {
        return textColor;
    }

    public StackHotLabel setTextColor(int textColor) {
        this.textColor = textColor;
        // Like the other style setters, rebuilds every label view so the new value applies, and
        // drops the current selection.
        this.setLabels(this.labels);
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public StackHotLabel setTextSize(int textSize) {
        this.textSize = textSize;
        this.setLabels(this.labels);
        return this;
    }

    public int getPaddingVertical() {
        return paddingVertical;
    }

    public StackHotLabel setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        this.setLabels(this.labels);
        return this;
    }

    public int getPaddingHorizontal() {
        return paddingHorizontal;
    }

    public StackHotLabel setPaddingHorizontal(int paddingHorizontal) {
        this.paddingHorizontal = paddingHorizontal;
        this.setLabels(this.labels);
        return this;
    }

    public int getItemMargin() {
        return itemMargin;
    }

    public StackHotLabel setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
        this.setLabels(this.labels);
        return this;
    }

    public int getItemMarginVertical() {
        return itemMarginVertical;
    }

    public StackHotLabel setItemMarginVertical(int itemMarginVertical) {
        this.itemMarginVertical = itemMarginVertical;
        this.setLabels(this.labels);
        return this;
    }

    public int getItemMarginHorizontal() {
        return itemMarginHorizontal;
    }

    public StackHotLabel setItemMarginHorizontal(int itemMarginHorizontal) {
        this.itemMarginHorizontal = itemMarginHorizontal;
        this.setLabels(this.labels);
        return this;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public StackHotLabel setMaxLines(int maxLines) {
        // Not rebuilt here; the limit takes effect at the next measure pass, where refreshViews
        // reads it.
        this.maxLines = maxLines;
        return this;
    }

    private void log(Object o) {
        Log.i(">>>", o.toString());
    }
}
