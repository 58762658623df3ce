/*
 * Load callbacks: the tag plus a JSON string on success, or an ErrorCode on failure.
 */
package com.welroto.lishui.zhinengguanjia.listener;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;

public interface InterLoadListener {

    void loadSuccess(Object tag, String json);

    void loadFailure(Object tag, ErrorCode code);

}
