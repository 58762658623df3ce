/*
 * Binds each AssistTaskBean into a row of the given layout, showing task name, shop, address,
 * deadline and state, plus a tip view that marks where a run of equal states starts. The list base
 * calls convert for each row with the whole list and the row's position. The tip logic uses these
 * to compare the row with the previous one. Taps on the task_content area are passed with the row
 * position to a listener that the adapter holds only weakly, so the adapter does not keep it
 * alive.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.view.View;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.AssistTaskBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseAdapter;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class AssistTaskAdapter extends BaseAdapter<AssistTaskBean> {
    private WeakReference<BaseRecycleItemClickListener> weak_listener;

    public AssistTaskAdapter(List<AssistTaskBean> list, int layoutId,BaseRecycleItemClickListener listener) {
        super(list, layoutId);
        if(listener!=null){
            weak_listener=new WeakReference<>(listener);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AssistTaskBean assistTaskBean, List<AssistTaskBean> t_list, final int position) {
        holder.setText(R.id.task_name,assistTaskBean.getTaskName());
        holder.setText(R.id.shop_des,assistTaskBean.getShopName());
        holder.setText(R.id.shop_address,"地址:"+assistTaskBean.getAddress());
        holder.setText(R.id.task_time,"截止时间:"+assistTaskBean.getETime());
        holder.setText(R.id.task_state,assistTaskBean.getZhuangtai());
        // The tip shows on the first row of each run of equal states. Row 0 shows it only when its
        // state is 未接单.
        if(position==0){
            //如果是第一个
            String zhuangtai= assistTaskBean.getZhuangtai();
            if("未接单".equals(zhuangtai)){
                holder.getView(R.id.tip_wait).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tip_wait).setVisibility(View.GONE);
            }
        }else{
            String pre_zhuangtai= t_list.get(position-1).getZhuangtai();
            if(pre_zhuangtai.equals(assistTaskBean.getZhuangtai())){
                //和前一个记录状态一样;--隐藏掉
                holder.getView(R.id.tip_wait).setVisibility(View.GONE);
            }else{
                //和前一个记录状态不一样;--显示
                holder.getView(R.id.tip_wait).setVisibility(View.VISIBLE);
            }
        }

        holder.getView(R.id.task_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // If the constructor got a null listener, weak_listener is null here and this
                    // line throws; the catch below prints the trace and the tap is dropped. A
                    // listener that has already been collected returns null and is skipped.
                    BaseRecycleItemClickListener listener = AssistTaskAdapter.this.weak_listener.get();
                    if(listener!=null){
                        listener.onItemClickListener(v,position);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }



}
