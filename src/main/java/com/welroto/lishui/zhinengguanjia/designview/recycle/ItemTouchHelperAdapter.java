/*
 * Callbacks to remove an item by position or move it between positions.
 */
package com.welroto.lishui.zhinengguanjia.designview.recycle;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);

}
