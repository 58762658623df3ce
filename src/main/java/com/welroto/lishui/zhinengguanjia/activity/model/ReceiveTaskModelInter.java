package com.welroto.lishui.zhinengguanjia.activity.model;

import com.welroto.lishui.zhinengguanjia.listener.InterLoadListener;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseModelInter;

import java.util.Map;

/**
 * The listener is required; ReceiveTaskModelImp throws when it is null, before any request is
 * sent.
 */
public interface ReceiveTaskModelInter extends BaseModelInter {
    /**
     * 领取任务
     *
     * @param url      对应接口的url地址
     * @param param    发起请求的参数
     * @param listener 模型接口层与presenter 交互的接口
     */
    void receiverTask(String url, Map<String, String> param, InterLoadListener listener) throws Exception;

    /**
     * 执行任务
     *
     * @param url      对应接口的url地址
     * @param param    发起请求的参数
     * @param listener 模型接口层与presenter 交互的接口
     * @throws Exception
     */
    void executeTask(String url, Map<String, String> param, InterLoadListener listener) throws Exception;
}
