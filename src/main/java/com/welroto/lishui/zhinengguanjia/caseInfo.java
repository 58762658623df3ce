/*
 * Shows the details of one task case, read from the shared pubClass.tempInfo, which the caller
 * must fill before starting this activity; in firstpage that happens together with setting
 * temploc. The toolbar's home arrow closes the screen. Tapping the map text hands temploc to
 * mapShowShop through its static field and opens that screen.
 */
package com.welroto.lishui.zhinengguanjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.welroto.lishui.zhinengguanjia.fujiaUI.mapShowShop;

public class caseInfo extends AppCompatActivity {
    protected Context mContext;
    /**
     * Shop position for the map link. It is set by the caller before start and read only when the
     * map text is tapped, so it holds whatever the last caller stored.
     */
    public static LatLng temploc;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id is the toolbar's up arrow enabled in onCreate; it just closes this screen,
        // and other items fall through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("任务详情");

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true); // 显示返回按钮
            ab.setDisplayHomeAsUpEnabled(true); // 显示返回按钮
        }
        mContext=this;
        // If no details were stored, the views keep their layout defaults and the map text gets no
        // click handler.
        if(pubClass.tempInfo!=null){
            TextView renwutitleT=(TextView)findViewById(R.id.renwutitle);
            renwutitleT.setText(pubClass.tempInfo.getData().getTaskInfo().getTask_name());
            TextView priceT=(TextView)findViewById(R.id.priceTx);
            // The price gets the currency suffix and the remaining count a fixed label prefix;
            // both values are shown as the model returns them.
            priceT.setText(pubClass.tempInfo.getData().getTaskShopInfo().getBase_price()+"元");
            TextView yuliangTx=(TextView)findViewById(R.id.textView6);
            yuliangTx.setText("余量："+pubClass.tempInfo.getData().getTaskShopInfo().getRemaining_num());
            TextView shopTxt=(TextView)findViewById(R.id.shopnameTxt);
            shopTxt.setText(pubClass.tempInfo.getData().getTaskShopInfo().getShop_name());
            TextView shopAddress=(TextView)findViewById(R.id.shopAddressTxt);
            shopAddress.setText(pubClass.tempInfo.getData().getTaskShopInfo().getShop_address());
            TextView mainTxt=(TextView)findViewById(R.id.mainTxt);
            mainTxt.setText(pubClass.tempInfo.getData().getTaskInfo().getTask_desc());

            TextView dituTxt=(TextView)findViewById(R.id.dituTxt);
            dituTxt.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    // The position is passed through a static field, not intent extras, so it must
                    // be assigned before startActivity.
                    mapShowShop.tempLocal=temploc;
                    Intent in=new Intent(mContext,mapShowShop.class);
                    startActivity(in);
                }
            });
        }
    }
}
