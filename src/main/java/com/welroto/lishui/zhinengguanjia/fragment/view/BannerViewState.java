/*
 * View callbacks for a banner load: success carries no data, and failure carries an ErrorCode.
 */
package com.welroto.lishui.zhinengguanjia.fragment.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

public interface BannerViewState extends BaseViewInter {

    void bannerSuccess();

    void bannerFailure(ErrorCode errorCode);

}
