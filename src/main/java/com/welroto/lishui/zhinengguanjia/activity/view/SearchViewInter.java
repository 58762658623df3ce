/*
 * The same two callbacks as the examination view: searchSuccess reports a search that succeeded
 * and searchFailure passes its ErrorCode.
 */
package com.welroto.lishui.zhinengguanjia.activity.view;

import com.welroto.lishui.zhinengguanjia.code.ErrorCode;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewInter;

public interface SearchViewInter extends BaseViewInter{
     //搜索成功
     void  searchSuccess();
     //搜索失败
     void  searchFailure(ErrorCode code);

}
