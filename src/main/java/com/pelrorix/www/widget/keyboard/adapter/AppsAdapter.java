/*
 * BaseAdapter for the function panel grid. getView binds each AppBean's icon and name into an
 * item_app view, reusing the convert view through its binding. It also sets a fresh click listener
 * on each bound view that reports the bean's id.
 */
package com.pelrorix.www.widget.keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelrorix.www.databinding.ItemAppBinding;
import com.pelrorix.www.interfaces.OnItemClickListener;
import com.pelrorix.www.widget.keyboard.data.AppBean;

import java.util.ArrayList;

/**
 * Grid of the chat function panel; a click reports the entry's id (not its position).
 */
public class AppsAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<AppBean> data;
    private OnItemClickListener onItemClickListener;

    public AppsAdapter(Context context, ArrayList<AppBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public AppBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions; the bean's own id is reported solely through the click
        // listener.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAppBinding binding = convertView == null
                ? ItemAppBinding.inflate(LayoutInflater.from(context), parent, false) : ItemAppBinding.bind(convertView);
        AppBean bean = getItem(position);
        binding.ivIcon.setImageResource(bean.getIcon());
        binding.tvName.setText(bean.getFuncName());
        // Replaced on every getView, so a recycled view reports the bean it now shows; the
        // listener field itself is read at click time.
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, bean.getId());
            }
        });
        return binding.getRoot();
    }
}
