/*
 * ListView adapter for omCheckSch records: each om_sch_listitem row shows the shop name, a name
 * from getFirstName, the address and an alert label coloured by state. Each row also has a 签字确认
 * button whose tap passes the case id under the extra caseid. setDataBean must be called before
 * the list is shown, because getCount reads the list without a null check.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.model.omCheckSch;
import com.welroto.lishui.zhinengguanjia.ompage.omSignComform;

import java.util.List;

public class omCheckSchAdapter extends BaseAdapter{

    protected List<omCheckSch> sourceBean;
    private Context context;

    public omCheckSchAdapter(Context context){
        this.context=context;
    }

    public void setDataBean(List<omCheckSch> sbList){
        this.sourceBean=sbList;
    }

    @Override
    public int getCount() {
        return sourceBean.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        omCheckSch thisocs=sourceBean.get(i);
        // A new row is inflated on every call and the recycled view is ignored, so nothing set for
        // an earlier row can carry over into this one.
        view= LayoutInflater.from(context).inflate(R.layout.om_sch_listitem,viewGroup,false);
        TextView shopname=view.findViewById(R.id.shopname);
        shopname.setText(thisocs.getShopName());
        TextView statesTxt=view.findViewById(R.id.statesTxt);
        statesTxt.setText(thisocs.getFirstName());
        TextView shopAddress=view.findViewById(R.id.shopaddress);
        shopAddress.setText(thisocs.getAddress());
        TextView yujinTxt=view.findViewById(R.id.alertTxt);
        yujinTxt.setText("");
        // states 3 gives a red 问题门店 and states 4 a green 审核通过; any other value keeps the empty
        // text set above.
        if(thisocs.getStates()==3){
            yujinTxt.setText("问题门店");
            yujinTxt.setTextColor(Color.RED);
        }else if(thisocs.getStates()==4){
            yujinTxt.setText("审核通过");
            yujinTxt.setTextColor(Color.GREEN);
        }
        TextView caozuoTv=view.findViewById(R.id.caozuoBtn);
        caozuoTv.setText("签字确认");
        // The click handler reads the position back from this tag to pick the record.
        caozuoTv.setTag(i);
        caozuoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens omSignComform for the tapped row's case.
                Intent in=new Intent(context, omSignComform.class);
                in.putExtra("caseid", sourceBean.get((int) view.getTag()).getCaseid());
                context.startActivity(in);
            }
        });
        return view;
    }

    @Override
    public Object getItem(int i) {
        return sourceBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return sourceBean.get(i).getCaseid();
    }
}
