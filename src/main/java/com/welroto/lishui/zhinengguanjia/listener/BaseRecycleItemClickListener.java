/*
 * Callback for an item click, passing the clicked view and its position.
 */
package com.welroto.lishui.zhinengguanjia.listener;

import android.view.View;

public interface BaseRecycleItemClickListener {

    void onItemClickListener(View itemView , int position);

}
