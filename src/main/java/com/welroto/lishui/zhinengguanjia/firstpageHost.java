/*
 * Hosts the firstpage fragment in the activity's content area and receives its interaction
 * callbacks, which it does not act on.
 */
package com.welroto.lishui.zhinengguanjia;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows firstpage, the nearby-task list, as the whole screen.
 */
public class firstpageHost extends AppCompatActivity implements firstpage.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, and replacing it
        // again would discard the restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, firstpage.newInstance("", "")).commit();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
