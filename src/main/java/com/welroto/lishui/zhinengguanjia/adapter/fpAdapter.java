/*
 * ListView adapter that shows casedata.DataBean entries as fplistitem rows with shop name,
 * address, distance, base price and remaining count. The list is supplied afterwards through
 * setDataBeans. Until then getCount reports zero, so no rows are requested.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.model.casedata;

import java.util.List;

/**
 * 数据适配层
 */

public class fpAdapter extends BaseAdapter{

    private List<casedata.DataBean> dataBeans;
    private Context context;

    public fpAdapter(Context context){
        this.context=context;
    }


    /**
     * Stores the reference without notifying the ListView, so the caller has to trigger the
     * refresh.
     */
    public void setDataBeans(List<casedata.DataBean> dbs){
        this.dataBeans=dbs;
    }

    @Override
    public int getCount() {
        return dataBeans==null?0:dataBeans.size();
    }

    @Override
    public casedata.DataBean getItem(int i) {
        // There is no null guard here; the ListView asks only for positions below getCount, which
        // is zero while the list is null.
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view=LayoutInflater.from(context).inflate(R.layout.fplistitem,viewGroup,false);

            ViewHolder holder=new ViewHolder();

            view.setTag(holder);

        }
        //复用的视图也要重新绑定当前位置的数据
        casedata.DataBean db=dataBeans.get(i);
        TextView shopNameTv=view.findViewById(R.id.textView2);
        shopNameTv.setText(db.getShop_name());
        TextView shopAddressTv=view.findViewById(R.id.textView4);
        shopAddressTv.setText(db.getShop_address());
        TextView distanceTv=view.findViewById(R.id.textView5);
        // At 1000 or more the distance is shown in whole km, rounded; below that in metres.
        if(db.getDistance()>=1000){
            // For example, 1499 gives 1499/1000d = 1.499, which rounds to 1km, and 1500 gives 1.5,
            // which rounds to 2km.
            distanceTv.setText(Math.round(db.getDistance()/1000d)+"km");
        }else{
            distanceTv.setText(Math.round(db.getDistance())+"m");
        }
        TextView priceTv=view.findViewById(R.id.textView);
        priceTv.setText(db.getBase_price()+"元");
        TextView remainingTv=view.findViewById(R.id.textView3);
        remainingTv.setText("余量："+db.getRemaining_num());
        return view;
    }


    class ViewHolder{
        TextView itemScore;
    }


}
