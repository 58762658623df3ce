/*
 * Callback asking to begin dragging a given view holder at its position.
 */
package com.welroto.lishui.zhinengguanjia.designview.recycle;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder, int position);

}
