/*
 * Binds SuperviseTask rows with the type name, shop, address, scheduled end time and executor,
 * plus a state label worked out from two codes. Taps on task_content go to a weakly held listener
 * along with the row position.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.view.View;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.SuperviseTask;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseAdapter;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class SuperviseTaskAdapter extends BaseAdapter<SuperviseTask>{
    /**
     * Weak, so the adapter does not keep the listener alive; it stays null when the constructor
     * gets null.
     */
    private WeakReference<BaseRecycleItemClickListener> weak_listener;

    public SuperviseTaskAdapter(List<SuperviseTask> list, int layoutId,BaseRecycleItemClickListener listener) {
        super(list, layoutId);
        if(listener!=null){
            weak_listener=new WeakReference<>(listener);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, SuperviseTask superviseTask, List<SuperviseTask> t_list, final int position) {
        holder.setText(R.id.task_name,superviseTask.getTypeName());
        holder.setText(R.id.shop_des,superviseTask.getShopName());
        holder.setText(R.id.shop_address,"地址:"+superviseTask.getAddress());
        holder.setText(R.id.task_time,"截止时间:"+superviseTask.getSchEndtime());
        holder.setText(R.id.task_receive_person,"执行人:"+superviseTask.getFirstname());
        // Cleared first, so any other states or qianming value leaves task_state empty.
        holder.setText(R.id.task_state,"");
        // states 3 shows 预警 whatever qianming holds. states 4 looks at qianming, so states 4 with
        // qianming 1 shows 已签字 and with qianming 0 shows 待签字.
        switch (superviseTask.getStates()){
            case 3:
                holder.setText(R.id.task_state,"预警");
                break;
            case 4:
                switch (superviseTask.getQianming()){
                    case 0:
                        holder.setText(R.id.task_state,"待签字");
                        break;
                    case 1:
                        holder.setText(R.id.task_state,"已签字");
                        break;
                }
                break;
        }

        holder.getView(R.id.task_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // If the constructor got a null listener, weak_listener is null and this
                    // throws; the catch prints the trace and the tap is dropped. A collected
                    // listener returns null and is skipped.
                    BaseRecycleItemClickListener listener = SuperviseTaskAdapter.this.weak_listener.get();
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
