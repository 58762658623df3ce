/*
 * ListView adapter for dangQianRenWu.DataBean tasks: each dangqianrenwu_item row shows the shop,
 * address, task name, end date, state name and price. Rows whose state name is 执行中 also show an
 * action view. Tapping it gathers the task's ids, states and times into a map and hands the map to
 * goToNext. goToNext starts a named activity in another installed package with those values as
 * Intent extras, or shows a toast when the package is missing. setDataBean has to be called before
 * the list is shown, because getCount reads the list without a null check.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.model.dangQianRenWu;
import com.welroto.lishui.zhinengguanjia.pubClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前任务Adapter
 */

public class myCaseAdapter extends BaseAdapter{
    protected List<dangQianRenWu.DataBean> sourceBean;
    private Context context;

    public myCaseAdapter(Context context){
        this.context=context;
    }

    public void setDataBean(List<dangQianRenWu.DataBean> sbList){
        this.sourceBean=sbList;
    }

    @Override
    public int getCount() {
        return sourceBean.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.dangqianrenwu_item,viewGroup,false);
        }
        //复用的视图也要重新绑定当前位置的数据
        dangQianRenWu.DataBean thisDB=sourceBean.get(i);
        TextView shopnameTv=view.findViewById(R.id.shopname);
        shopnameTv.setText(thisDB.getShop_name());
        TextView addressTV=view.findViewById(R.id.addressTx);
        addressTV.setText(thisDB.getShop_address());
        TextView taskNameTx=view.findViewById(R.id.taskNameTx);
        taskNameTx.setText(thisDB.getTask_name());
        TextView shengyuTx=view.findViewById(R.id.shengyushijianTx);
        shengyuTx.setText("截至日期:"+pubClass.stampToDate(""+thisDB.getTask_end_date()));
        TextView zhuangtaiTx=view.findViewById(R.id.zhuangtaiTx);
        zhuangtaiTx.setText(thisDB.getTask_state_name());
        TextView jiageTx=view.findViewById(R.id.jiageTx);
        jiageTx.setText(thisDB.getPrice()+"元");
        TextView actionTx=view.findViewById(R.id.actionTx);
        actionTx.setText("执行");
        // Reset to GONE on each bind because a reused view may still be visible from an earlier
        // 执行中 row.
        actionTx.setVisibility(View.GONE);
        // The position goes into the tag so that the click handler reads which row it belongs to
        // from the view itself.
        actionTx.setTag(i);
        if(thisDB.getTask_state_name().equals("执行中")) {
            actionTx.setVisibility(View.VISIBLE);
            actionTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tagi = (int) view.getTag();
                    if(sourceBean.get(tagi)!=null){
                        Log.e("daren2",""+sourceBean.get(tagi).getCase_id());
                        HashMap<String, Object> param=new HashMap<>();
                        param.put("userCaseId",sourceBean.get(tagi).getUsercase_id());
                        param.put("taskId",sourceBean.get(tagi).getTask_id());
                        param.put("userId",sourceBean.get(tagi).getUser_id());
                        param.put("uca_state",sourceBean.get(tagi).getUca_state());
                        param.put("create_time",sourceBean.get(tagi).getCreate_date());
                        param.put("over_time",sourceBean.get(tagi).getOver_time());
                        goToNext("com.mypingjia","com.mypingjia.activity.task.SignActivity",param);
                    }
                }
            });
        }
        return view;
    }

    /**
     * 跳转app
     */
    public void goToNext(String packName,String className,Map<String, Object> map){
        // The package must be installed first; the ComponentName then targets the class inside
        // that package directly.
        if(checkPackInfo(packName)){
            Intent intent=new Intent();
            ComponentName cn = new ComponentName(packName, className);
            try {
                intent.setComponent(cn);
                // Only String, Integer and Boolean values become extras; a value of any other
                // type, or null, is dropped without notice.
                for (String key : map.keySet()) {
                    if(map.get(key) instanceof String){
                        intent.putExtra(key, (String) map.get(key));
                    }else if(map.get(key) instanceof Integer){
                        intent.putExtra(key,(Integer)map.get(key));
                    }else if(map.get(key) instanceof Boolean){
                        intent.putExtra(key,(Boolean)map.get(key));
                    }
                }
                context.startActivity(intent);

            } catch (Exception e) {
                // Any failure while building or starting the Intent is only logged, so the tap
                // does nothing visible.
                Log.e("我的异常", e.getMessage());
            }
        }else{
            Toast.makeText(context, "请安装我评价后再试一下", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @Override
    public dangQianRenWu.DataBean getItem(int i) {
        return sourceBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from case_id rather than from the position.
        return sourceBean.get(i).getCase_id();
    }
}
