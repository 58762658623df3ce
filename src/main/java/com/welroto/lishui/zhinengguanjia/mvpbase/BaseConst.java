/*
 * Loads settings from the asset named appconfig when the class is first used and exposes service
 * URLs built from them. Whether the debug or the release base URL is chosen depends on the app's
 * debuggable flag.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

public class BaseConst {

    /**
     * Filled by the static block before any of the URL constants below are read from it.
     */
    public static Properties props = new Properties();// 读取配置文件
    public static final String BASE_URL;// 读取配置文件
    private static final String DEBUG_BASE_URl ;
    private static final String BASE_HTML_URL ;
    private static final String DEBUG_BASE_IMAGE ;
    private static final String RELEASE_BASE_IMAGE ;
    private static final String RELEASE_BASE_URl ;

    public static final String SEARCH_RESULT;

    public static final String MAIN_PAPER="http://interface.reviewapp.example/reviewApp/paper/selPaperByUserCaseInfoId?usercaseId=";
    //首页专题推荐
    public static final String MAIN_TOPIC="http://interface.reviewapp.example/reviewApp/home/topicRecommendWelroto";
    //数据统计
    public static final String DATA_STATISTICS="http://merchant2.reviewapp.example:8080/HuamiMerchant/data/count.html?taskId=";
    static {
        // This runs at class load through BaseApplication.getContext(), so first use of BaseConst
        // must come after that call can return a context.
        try {
            //获得AssetManager，AssetManager有丰富的API可以对asset下的文件进行操作
            AssetManager am=BaseApplication.getContext().getAssets();
            //通过文件名获得InputStream对象
            try (InputStream in=am.open("appconfig")) {
                props.load(in);
            }
        }  catch (Exception e) {
            // After a failed load the Properties object stays empty, so every getProperty below
            // returns null.
            e.printStackTrace();
        }
        DEBUG_BASE_URl = props.getProperty("DEBUG_BASE_URl");
        BASE_HTML_URL = props.getProperty("BASE_HTML_URL");
        DEBUG_BASE_IMAGE =  props.getProperty("DEBUG_BASE_IMAGE");
        RELEASE_BASE_IMAGE = props.getProperty("RELEASE_BASE_IMAGE");
        RELEASE_BASE_URl =  props.getProperty("RELEASE_BASE_URl");
        // A null context makes isApkDebug return false, so that case falls back to the release
        // URL.
        BASE_URL=isApkDebug(BaseApplication.getContext())?DEBUG_BASE_URl:RELEASE_BASE_URl;
        // When BASE_URL is null, string concatenation yields "null/appservice/appservice.aspx?".
        SEARCH_RESULT= BASE_URL+"/appservice/appservice.aspx?";
    }



    /**
     * 用户中心相关的值
     */
    public class USER_CENTER {
        /**
         * Each key's value is identical to its own name.
         */
        public static final String USER_HEAD_PIC = "USER_HEAD_PIC";
        public static final String USER_TOKEN = "USER_TOKEN";
        public static final String USER_EMAIL = "USER_EMAIL";
        public static final String USER_REAL_NAME = "USER_REAL_NAME";
        public static final String EMP_ID = "EMP_ID";
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags. Any exception, including one from a
     * null context, is treated as a release build.
     */
    public static boolean isApkDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

}
