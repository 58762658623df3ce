/*
 * Shows each Sheet as an item_sheet row with its type name and a start-end time range, and reports
 * taps on the task_statistics view to the listener with the row position. SheetHolder gets its
 * views through ButterKnife, so item_sheet must contain all three bound ids.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.Sheet;

import java.util.List;

public class SheetAdapter extends RecyclerView.Adapter<SheetAdapter.SheetHolder> {
    /**
     * The caller's list itself is kept, so getItemCount and binding read its current contents.
     */
    private List<Sheet> sheets;
    private BaseRecycleItemClickListener listener;

    public SheetAdapter(List<Sheet> sheets, BaseRecycleItemClickListener listener) {
        this.sheets = sheets;
        this.listener = listener;
    }

    @Override
    public SheetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet, parent, false);
        return new SheetHolder(view);
    }

    @Override
    public void onBindViewHolder(SheetHolder holder, final int position) {
        Sheet sheet=sheets.get(position);
        holder.task_name.setText(sheet.getTypeName());
        // The two times are joined raw with a hyphen, so a start S and an end E show as S-E.
        holder.task_time.setText(sheet.getRenwuStime()+"-"+sheet.getRenwuEtime());

        holder.task_statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a null listener passed to the constructor throws
                // when a row is tapped.
                listener.onItemClickListener(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sheets.size();
    }

    public  class SheetHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_name)
        TextView task_name;
        @BindView(R.id.task_time)
        TextView task_time;
        @BindView(R.id.task_statistics)
        View task_statistics;

        public SheetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
