/*
 * Activity that only shows the activity_my_oc_info layout, with no state or further logic.
 */
package com.welroto.lishui.zhinengguanjia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class myOcInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oc_info);
    }
}
