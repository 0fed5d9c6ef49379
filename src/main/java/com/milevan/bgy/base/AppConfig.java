/*
 * Static settings shared across the app: server addresses, device and client identifiers, page
 * size, login token and the counter that numbers the code classes. Every address is fixed once,
 * when the class initializes. When the bgy.server property is set, pointAt moves each address onto
 * that scheme, host and port while keeping its path. Fields initialize in textual order, so server
 * must stay above host and the URLs that read it.
 */
package com.milevan.bgy.base;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.util.StorageUtils2;

public class AppConfig {

    /**
     * Filled by the first getDownloadPath call that finds a context, then reused on later calls.
     */
    private static String cachePath;
    /**
     * Also the database version of AddressDbHelper and CartDbHelper, so raising it makes the
     * shared database file run onUpgrade.
     */
    public static int clientType = 7;
    /**
     * 开发环境
     */
    public static int ENV_DEV = 1;
    /**
     * 生产环境
     */
    public static int ENV_PROD = 2;
    /**
     * 当前环境
     */
    public static int environment = ENV_PROD;
    /**
     * Scheme, host and port of a stand-in server (system property "bgy.server", e.g.
     * http://127.0.0.1:8080). When it is set, every address below points at it; unset keeps them.
     */
    private static final String server = System.getProperty("bgy.server");

    static String pointAt(String url) {
        if (server == null)
            return url;
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public static final String host = server != null ? server.substring(server.indexOf("//") + 2) : environment == ENV_DEV ? "dev.community.example" : "www.community.example";
    /**
     * 服务根地址
     */
    public static final String serviceBaseUrl = pointAt("https://" + host + "/Services");
    /**
     * 网站根地址
     */
    public static final String siteBaseUrl = pointAt("https://" + host);
    /**
     * 注册页面地址
     */
    public static final String registerUrl = pointAt(environment == ENV_DEV ? "https://dev.community.example/Api/WAccount/Register" : "https://w.community.example/Api/WAccount/Register");
    /**
     * 商品服务
     */
    public static final String goodsServiceUrl = serviceBaseUrl + "/GoodsService.svc";
    /**
     * 商品分类服务
     */
    public static final String goodsTypeServiceUrl = serviceBaseUrl + "/GoodsTypeGroupService.svc";
    /**
     * 订单服务
     */
    public static final String orderServiceUrl = serviceBaseUrl + "/OrderService.svc";
    /**
     * 智能服务
     */
    public static final String intelligentServiceUrl = serviceBaseUrl + "/IntelligentService.svc";
    /**
     * 收藏服务
     */
    public static final String collectServiceUrl = serviceBaseUrl + "/CollectService.svc";
    /**
     * 广告服务
     */
    public static final String advertisementServiceUrl = serviceBaseUrl + "/AdvertisementService.svc";
    /**
     * 用户服务
     */
    public static final String userServiceUrl = serviceBaseUrl + "/UserService.svc";
    /**
     * 业主服务
     */
    public static final String ownerServiceUrl = serviceBaseUrl + "/OwnerService.svc";
    /**
     * 反馈意见服务
     */
    public static final String feedbackServiceUrl = serviceBaseUrl + "/FeedBackService.svc";
    /**
     * Service addresses build on serviceBaseUrl, so they follow the server override without their
     * own pointAt call.
     */
    public static final String businessServiceUrl = serviceBaseUrl + "/BusinessServiceService.svc";
    /**
     * 保姆服务
     */
    public static final String houseKeeperServiceUrl = serviceBaseUrl + "/HouseKeeperService.svc";
    /**
     * 区域服务
     */
    public static final String regionServiceUrl = serviceBaseUrl + "/RegionService.svc";
    /**
     * 设备ID
     */
    public static String deviceId = "";
    /**
     * 渠道ID
     */
    public static String channel = "";
    /**
     * 操作系统版本
     */
    public static String osVersion = "android-2.3";
    /**
     * 平台
     */
    public static String platform = "android";
    /**
     * 机身编码
     */
    public static String deviceNo = "00000000000";
    /**
     * 客户端版本号
     */
    public static String appVersion = "1.0.02";
    /**
     * 分页大小
     */
    public static int pageSize = 20;
    /**
     * 登录凭据
     */
    public static String token = "";
    public static String userInfoKey = "UserInfo";
    /**
     * Each code class increments this as it initializes, so codes differ across classes but their
     * numbers depend on load order. If CartAction loads first, ADD is 0 and REMOVE is 1, and the
     * next class starts at 2.
     */
    public static int enumCounter = 0;
    public static final String[] provinces = {
            "全国信息", "北京", "安徽", "福建", "甘肃", "广东", "贵州", "河北", "黑龙江", "河南", "湖北", "湖南", "吉林", "江西", "江苏", "辽宁", "山东", "陕西", "广西", "山西", "四川", "云南", "浙江", "青海", "海南", "西藏", "重庆"
    };

    public static String getDownloadPath() {
        // While AppHolder has no context this returns null, and the next call tries again.
        if (cachePath == null && AppHolder.getInstance().getContext() != null)
            cachePath = StorageUtils2.getStoragePath(AppHolder.getInstance().getContext(), "/bgy-download");
        return cachePath;
    }

}
