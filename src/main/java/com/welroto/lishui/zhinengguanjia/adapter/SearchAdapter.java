/*
 * Fills each search row with the task name, shop name and shop address from a SearchBean, and
 * passes taps on jump_content with the row position to a weakly held listener.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.view.View;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.SearchBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseAdapter;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchAdapter extends BaseAdapter<SearchBean> {

    private  WeakReference<BaseRecycleItemClickListener>  weak_listener;

    public SearchAdapter(List<SearchBean> list, int layoutId,BaseRecycleItemClickListener listener)  throws Exception{
        super(list, layoutId);
        // A null listener makes construction fail with a checked Exception, so callers must catch
        // or declare it; after construction weak_listener is never null.
        if(listener==null){
            throw  new Exception("callback should not null");
        }else{
            weak_listener=new WeakReference<>(listener);
        }

    }

    @Override
    public void convert(BaseViewHolder holder, SearchBean searchBean, List<SearchBean> t_list, final int position) {
         holder.setText(R.id.task_name,searchBean.getTaskName());
         holder.setText(R.id.shop_name,searchBean.getShopName());
         holder.setText(R.id.shop_address,searchBean.getShopAddress());
         holder.getView(R.id.jump_content).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Only the referent can be gone, once the listener has been garbage collected; in
                 // that case the tap is ignored.
                 BaseRecycleItemClickListener listener = weak_listener.get();
                 if(listener!=null){
                     listener.onItemClickListener(v,position);
                 }
             }
         });
    }
}
