/*
 * Shows a dark popup with rounded corners that lists long-press actions for a chat message, then
 * reports the chosen action's type code. The list can come from the constructor or from setList.
 * initViews creates the adapter and loads whatever list is stored at that moment, and later
 * setList calls update the adapter directly. Tapping a row closes the popup before the listener is
 * called.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.interfaces.ChatMsgLongSelectListener;
import com.pelrorix.www.library.popup.BasePopup;
import com.pelrorix.www.util.PictureUtils;
import com.pelrorix.www.util.SizeUtil;

import java.util.List;

public class ChatMsgLongPopup extends BasePopup<ChatMsgLongPopup> {


    public ChatMsgLongSelectListener mLongSelectListener = null;
    private Context context;

    private ChatMsgFuncPopAdapter mPopAdapter;
    private List<ChatMsgFuncPop> mList;

    public ChatMsgLongPopup(List<ChatMsgFuncPop> datasource, Context context) {
        this.mList = datasource;
        this.context = context;
    }

    public ChatMsgLongPopup() {

    }

    /**
     * Before initViews has run, mPopAdapter is null and the list is only stored for later.
     */
    public void setList(List<ChatMsgFuncPop> datasource) {
        this.mList = datasource;
        if (mPopAdapter != null) {
            mPopAdapter.setList(datasource);
        }
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_recycler_simple);
        setFocusAndOutsideEnable(true);
        setNeedReMeasureWH(false);
    }

    @Override
    protected void initViews(View view, ChatMsgLongPopup basePopup) {
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerView);
        // The background is a rounded rectangle with a 4 dp corner radius in color_333333.
        recycler.setBackground(PictureUtils.getRoundRectDrawable(SizeUtil.dp2px(recycler.getContext(), 4),
                ContextCompat.getColor(recycler.getContext(), R.color.color_333333),
                0, 0));


        mPopAdapter = new ChatMsgFuncPopAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(recycler.getContext());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(mPopAdapter);
        mPopAdapter.setList(mList);
        recycler.setAdapter(mPopAdapter);


        // The tapped position is mapped back to its item, and that item's getType value is what
        // the listener receives. With no listener set, a tap only closes the popup.
        mPopAdapter.setOnItemClickListener((adapter, view1, position1) -> {
            dismiss();
            if (mLongSelectListener != null) {
                mLongSelectListener.selectType(mPopAdapter.getItem(position1).getType());
            }
        });

    }


    public void setSelectListener(ChatMsgLongSelectListener listener) {

        this.mLongSelectListener = listener;
    }
}
