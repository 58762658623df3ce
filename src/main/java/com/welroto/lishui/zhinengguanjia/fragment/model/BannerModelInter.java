/*
 * Declares fetching recommended image URLs from a URL and parameter map into a caller-supplied
 * string list, with the outcome reported through the listener.
 */
package com.welroto.lishui.zhinengguanjia.fragment.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.List;
import java.util.Map;

public interface BannerModelInter extends BaseModelInter {

    /**
     * 获取推荐图片
     */
    void getBanner(String url, Map<String, String> param, List<String> data, InterLoadListener listener) throws Exception;
}
