/*
 * Activity that only sets its content layout when created, with no listeners, data loading or
 * other behavior.
 */
package com.welroto.lishui.zhinengguanjia.ompage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welroto.lishui.zhinengguanjia.R;

public class reportInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
    }
}
