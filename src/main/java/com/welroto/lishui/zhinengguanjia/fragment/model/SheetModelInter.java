/*
 * Declares loading sheets from a URL with parameters into the caller's list; SheetModelImp
 * implements it and reports the outcome to the given listener.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.model.Sheet;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;
import java.util.Map;

public interface SheetModelInter extends BaseModelInter {
    void getSheetList(String url, Map<String, String> param, List<Sheet> sheets, InterLoadListener listener) throws Exception;
}
