/*
 * Shows a popup holding a vertical list of chat actions and reports the chosen action's type to a
 * listener. The action list comes from the constructor or setList and is kept in mList. initViews
 * builds the adapter from that list, and setList pushes later changes into the adapter once it
 * exists. Tapping a row dismisses the popup first, then calls the listener if one is set.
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

public class SessionListLongPopup extends BasePopup<SessionListLongPopup> {
    private List<ChatMsgFuncPop> mList;
    private SessionListPopAdapter mPopAdapter;
    private Context context;

    public ChatMsgLongSelectListener mLongSelectListener = null;

    public SessionListLongPopup(List<ChatMsgFuncPop> mList, Context context){
        this.mList = mList;
        this.context = context;
    }
    public SessionListLongPopup() { }

    /**
     * Before the adapter exists the list is only stored, and initViews passes it on when it builds
     * the adapter.
     */
    public void setList(List<ChatMsgFuncPop> list) {
        this.mList = list;
        if (mPopAdapter != null) {
            mPopAdapter.setList(mList);
        }
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_recycler_sessionlistsimple);
        setFocusAndOutsideEnable(true);
        setNeedReMeasureWH(false);
    }

    @Override
    protected void initViews(View view, SessionListLongPopup basePopup) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setBackground(PictureUtils.getRoundRectDrawable(SizeUtil.dp2px(recyclerView.getContext(), 8), ContextCompat.getColor(recyclerView.getContext(),R.color.white),0,0 ));
        mPopAdapter = new SessionListPopAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mPopAdapter);
        mPopAdapter.setList(mList);
        recyclerView.setAdapter(mPopAdapter);
        // The type comes from the tapped adapter item, so it matches the constant that row was
        // labelled with; with no listener set, a tap only closes the popup.
        mPopAdapter.setOnItemClickListener((adapter, view1, position) -> {
            dismiss();
            if(mLongSelectListener !=null){
                mLongSelectListener.selectType(mPopAdapter.getItem(position).getType());
            }
        });
    }

   public void setSelectListener(ChatMsgLongSelectListener listener){
        this.mLongSelectListener = listener;
   }
}
