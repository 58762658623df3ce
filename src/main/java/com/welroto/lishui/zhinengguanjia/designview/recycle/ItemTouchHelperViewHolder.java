/*
 * Callbacks a view holder gets when a drag selection starts and ends.
 */
package com.welroto.lishui.zhinengguanjia.designview.recycle;

import android.content.Context;

public interface ItemTouchHelperViewHolder {

    void onItemSelected(Context context);

    void onItemClear(Context context);
}
