/*
 * Shows each PersonBean as a row of the given layout, putting its first name into the name view
 * and its user number into userNum; rows have no click handling.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.model.PersonBean;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseAdapter;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewHolder;

import java.util.List;

public class PersonListAdapter extends BaseAdapter<PersonBean> {
    public PersonListAdapter(List<PersonBean> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PersonBean personBean, List<PersonBean> t_list, int position) {
        holder.setText(R.id.name,personBean.getFirstName());
        holder.setText(R.id.userNum,personBean.getUserNum());
    }
}
