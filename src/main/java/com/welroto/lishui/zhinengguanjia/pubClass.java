package com.welroto.lishui.zhinengguanjia;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class pubClass {

    public static String HTTP = "http://portal.example";
    public static String SecondIP = "lsgov";
    public static String SERVER_NAME = "appservice/appservicehzm.aspx";
    public static String SERVER_NAME2 = "appservice/appservice.aspx";

    public static String drHTTP = "http://interface.example";
    public static String drTestHttp = "http://203.0.113.10:2222";
    public static String drSecondip = "serviceApp/";


    public static com.welroto.lishui.zhinengguanjia.model.caseInfo tempInfo;
    public static String userId = "2";
    public static String quanxian = "OC";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds as a decimal string. Text that does not match throws ParseException.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    /**
     * This is the inverse of dateToStamp. s must be a decimal millisecond count, otherwise the
     * Long conversion throws NumberFormatException.
     */
    public static String stampToDate(String s) {

        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Holds only the most recently shown dialog, and hidPD dismisses that one.
     */
    public static ProgressDialog pg;

    /**
     * @param mContext :传入的context
     */
    public static void showPD(Context mContext) {
        // Passing cancelable false means the back key cannot close the dialog, so only hidPD
        // removes it.
        pg = ProgressDialog.show(mContext, null, "正在加载，请稍候...", false, false);
    }

    /**
     * 释放pd
     */
    public static void hidPD() {
        if (pg != null)
            pg.dismiss();
    }


    /**
     * 将非法的json转换成标准的json字符串
     * @param jsonStr 原来的json字符串
     * @return 转换后的json字符串
     */
    public static String convertToArrayJsonNormal(String jsonStr) {

        // An empty string becomes "[]" and a lone object is wrapped. Anything else is returned
        // unchanged.
        if (jsonStr.equals("")) {
            jsonStr = "[]";
        } else if (jsonStr.charAt(0) == '{') {
                jsonStr = "[" + jsonStr + "]";
        }
        return jsonStr;
    }

    @Nullable
    public static String convertToArrayJson(String jsonStr) {

        // The fourth of exactly four fields is the JSON; any other field count returns null.
        String[] jsonAll = jsonStr.split("\\|");
        String s = null;
        if (jsonAll.length == 4) {
            if (jsonAll[3].charAt(0) == '{') {
                jsonAll[3] = "[" + jsonAll[3] + "]";
                s = jsonAll[3];
            } else {
                s = jsonAll[3];
            }
        }

        return s;
    }


}
