/*
 * Supplies named int constants that other code reads by name instead of writing raw numbers,
 * loosely grouped by screen or widget and often sharing a name prefix. Every field is public
 * static final with a literal initializer, and the class declares no methods or mutable state, so
 * reading a field is the whole interaction and no call order matters. A group's numbers are often
 * scattered across the class, and declaration order seldom matches value order.
 */
package com.milevan.bgy;

/** Resource reference IDs for this package. */
public final class R$id {

    /**
     * Holds 2131165690, the largest value in the class; the smallest is disabled at 2131165184.
     * Each field is a constant variable, so its number is copied into every class that reads it
     * when that class compiles. A value changed here reaches those callers only after they are
     * compiled again.
     */
    public static final int action_settings = 2131165690;

    /**
     * activity_about_versionNameTV (2131165238) and add_order_contact_title_bar (2131165239) are
     * adjacent in value. The contact run continues from 2131165240 to 2131165249 with the
     * order_contact_ fields and the plain province and city fields declared near the end of the
     * class.
     */
    public static final int activity_about_versionNameTV = 2131165238;

    /** ID of title bar(TitleBar) in the activity for add order contact information */
    public static final int add_order_contact_title_bar = 2131165239;

    /**
     * auto_focus through search_book_contents_succeeded hold the unbroken run 2131165225 to
     * 2131165236, one number per field in declaration order. As plain ints they can serve as
     * switch case labels or as any integer key, and the type does not stop one kind of ID from
     * being passed where another is expected.
     */
    public static final int auto_focus = 2131165225;

    public static final int decode = 2131165226;

    public static final int decode_failed = 2131165227;

    public static final int decode_succeeded = 2131165228;

    public static final int encode_failed = 2131165229;

    public static final int encode_succeeded = 2131165230;

    public static final int launch_product_query = 2131165231;

    public static final int quit = 2131165232;

    public static final int restart_preview = 2131165233;

    public static final int return_scan_result = 2131165234;

    public static final int search_book_contents_failed = 2131165235;

    public static final int search_book_contents_succeeded = 2131165236;

    /** ID of title bar(TitleBar) in the activity for settings */
    public static final int settings_title_bar = 2131165237;

    /**
     * store_selector_flag (2131165224) is declared before store_selector_text (2131165223)
     * although its value is one higher. Below them come selected_view at 2131165222, gray at
     * 2131165221 and blue at 2131165220.
     */
    public static final int store_selector_flag = 2131165224;

    public static final int store_selector_text = 2131165223;


    // 头像
    public static final int activity_butler_avatarIV = 2131165254;

    // 名字
    public static final int activity_butler_nameTV = 2131165255;

    // 传真
    public static final int activity_butler_faxTV = 2131165256;

    // 电话
    public static final int activity_butler_telTV = 2131165257;

    // 电子邮件
    public static final int activity_butler_emailTV = 2131165258;

    // 留言栏
    public static final int activity_butler_messageBoardTV = 2131165259;

    // 预约服务
    public static final int activity_butler_bookServiceBtn = 2131165260;

    /**
     * The call-screen fields hold 2131165263 to 2131165267, while activity_butler_call_titleBar,
     * declared further down, holds 2131165262. The whole butler group spans 2131165252 to
     * 2131165270 without gaps, in an order that differs from the one written here.
     */
    public static final int activity_butler_call_butlerNameTV = 2131165263;

    public static final int activity_butler_call_butlerPhoneTV = 2131165264;

    public static final int activity_butler_call_userNameET = 2131165265;

    public static final int activity_butler_call_userPhoneET = 2131165266;

    public static final int activity_butler_call_messageET = 2131165267;

    // 管家头信息
    public static final int activity_butler_infoLayout = 2131165253;

    // 标题
    public static final int activity_butler_titleBar = 2131165252;

    // 加载
    public static final int activity_butler_loadingController = 2131165261;

    // 呼叫 标题
    public static final int activity_butler_call_titleBar = 2131165262;

    // 留言板 标题
    public static final int activity_butler_message_board_titleBar = 2131165268;

    // 留言板 列表
    public static final int activity_butler_message_board_listView = 2131165269;

    // 留言板 加载
    public static final int activity_butler_message_board_loadingController = 2131165270;

    // 修改密码 标题
    public static final int activity_change_password_titleBar = 2131165290;
    // 修改密码 旧密码
    public static final int activity_change_password_oldPwdET = 2131165291;
    // 修改密码 新密码
    public static final int activity_change_password_newPwdET = 2131165292;
    // 修改密码 确认密码
    public static final int activity_change_password_confirmPwdET = 2131165293;
    // 修改密码 提交按钮
    public static final int activity_change_password_submitBtn = 2131165294;
    // 商品详情 内容
    public static final int activity_goods_info_bodyContent = 2131165299;
    // 商品详情 商品编号
    public static final int good_code = 2131165303;
    // 商品详情 库存
    public static final int good_kucun = 2131165304;
    // 商品详情 价格
    public static final int good_price = 2131165305;
    // 商品详情 原价格
    public static final int good_old_price = 2131165306;
    // 商品详情 属性
    public static final int activity_goods_info_attributesLayout = 2131165307;
    // 商品详情 名称
    public static final int good_name = 2131165302;
    // 商品详情 介绍
    public static final int good_des = 2131165301;
    // 商品详情 图像
    public static final int goods_images = 2131165300;
    // 商品评价
    public static final int goods_evaluate_list = 2131165298;
    // 商品详情 属性
    public static final int activity_goods_info_properties = 2131165310;
    // 商品详情 属性标签
    public static final int activity_goods_info_propertiesLabel = 2131165311;
    // 商品详情 属性线
    public static final int activity_goods_info_propertiesLine = 2131165312;
    // 商品详情 属性1
    public static final int activity_goods_info_property1 = 2131165313;
    // 商品详情 属性2
    public static final int activity_goods_info_property2 = 2131165314;

    // 商品详情 服务时间
    public static final int activity_goods_info_serviceTimeView = 2131165315;

    // 商品评论个数
    public static final int good_comments = 2131165317;
    // 商品评论得分
    public static final int good_rating = 2131165318;
    // 商品评论
    public static final int good_comment = 2131165316;
    // 商品提问数量
    public static final int good_asks = 2131165320;
    // 商品提问
    public static final int good_ask = 2131165319;

    // 商品介绍 标签和内容
    public static final int good_introLayout = 2131165308;
    // 商品介绍 标签
    public static final int good_intro = 2131165309;
    // 商品属性编辑 外部布局
    public static final int activity_goods_info_goodsPropertyPopWindow = 2131165324;
    // 商品详情 加载
    public static final int activity_goods_info_loadingController = 2131165323;

    /**
     * These two hold 2131165327 and 2131165328, directly after order_container (2131165326) and
     * shopping_order_list (2131165325), which are declared elsewhere in the class.
     */
    public static final int btn_order_saled = 2131165327;

    public static final int btn_order_click = 2131165328;

    // 商品
    public static final int goods_list = 2131165395;

    // 酒店
    public static final int hotel_list = 2131165330;

    // 房间
    public static final int room_list = 2131165331;

    // 酒店 标题
    public static final int hotel_intro_title_bar = 2131165333;

    // 酒店介绍
    public static final int hotel_intro_scrollview = 2131165334;

    // 酒店 文字
    public static final int hotel_intro_text = 2131165335;

    // 酒店 图片
    public static final int pics_grid = 2131165332;

    // 酒店 列表
    public static final int hotel_intro_listview = 2131165336;

    // 房源详情 标题
    public static final int house_details_title_bar = 2131165337;

    // 房源详情 图片
    public static final int house_details_pictrue = 2131165338;

    // 房源详情 说明
    public static final int house_details_intro = 2131165339;

    // 房源详情 户型
    public static final int house_types1 = 2131165340;

    // 房源详情 户型
    public static final int house_types2 = 2131165341;

    // 房源详情 户型
    public static final int house_types3 = 2131165342;

    // 房源详情 月租
    public static final int house_monthly_rent = 2131165343;

    // 房源详情 楼层
    public static final int house_floor = 2131165344;

    // 房源详情 面积
    public static final int house_area = 2131165345;

    // 房源详情 配置
    public static final int house_configuration = 2131165346;

    // 房源详情 区域
    public static final int house_district = 2131165347;

    // 房源详情 地址
    public static final int house_address = 2131165348;

    // 房源详情 联系人
    public static final int house_linkman = 2131165349;

    // 房源详情 联系方式
    public static final int house_phone = 2131165350;

    // 房源详情 房源介绍
    public static final int house_intro = 2131165351;

    // 房源详情 最外层 布局
    public static final int mainLayout = 2131165352;

    // 房源详情 视图pager
    public static final int imageViewPager = 2131165353;

    // 房源详情 toWeb
    public static final int toWeb = 2131165354;

    /**
     * scrollview (2131165195), gridview (2131165193) and webview (2131165194) form one contiguous
     * run although they are declared far apart. Their names carry no screen prefix, so a search by
     * prefix will not find them.
     */
    public static final int scrollview = 2131165195;


    // 分类列表 实现下拉刷新的ListView控件
    public static final int activity_goods_type_pullToRefreshListView = 2131165329;

    // ButlerServiceActivity title bar
    public static final int butler_service_book_title_bar = 2131165276;

    // ButlerServiceActivity 服务的图片
    public static final int butler_service_book_image = 2131165277;

    // ButlerServiceActivity 标记1
    public static final int flag1 = 2131165278;

    // ButlerServiceActivity 服务名称
    public static final int butler_service_book_name = 2131165279;

    // ButlerServiceActivity 费用
    public static final int butler_service_book_cost = 2131165280;

    // ButlerServiceActivity 介绍
    public static final int butler_service_book_intro = 2131165281;

    // ButlerServiceActivity 标记2
    public static final int flag2 = 2131165282;

    // ButlerServiceActivity 服务开始时间
    public static final int butler_service_book_begian_date = 2131165284;

    // 时间选择 1
    public static final int dialog_timepicker_1 = 2131165597;

    // 时间选择 2
    public static final int dialog_timepicker_2 = 2131165598;

    // ButlerServiceActivity 开始日期
    public static final int book_begian_data_view = 2131165283;

    // ButlerServiceActivity 结束时间
    public static final int butler_service_book_end_date = 2131165286;

    // ButlerServiceActivity 结束日期
    public static final int book_end_data_view = 2131165285;

    // 交通接送的标题
    public static final int shuttle_service_title_bar = 2131165288;

    // 交通接送的ListView
    public static final int shuttle_service_listview = 2131165289;

    // 服务日期
    public static final int butler_service_book_service_date = 2131165287;

    // 帮助中心 占位
    public static final int activity_service_center_placeHolder = 2131165449;

    public static final int gridview = 2131165193;

    // 商品订单
    public static final int shopping_order_list = 2131165325;

    // 等待选中的view
    public static final int selected_view = 2131165222;

    // 侧滑菜单的frame 布局
    public static final int slidingmenu_frame = 2131165631;

    // 侧滑菜单 主体
    public static final int slidingmenumain = 2131165632;

    //title bar
    public static final int order_confinrem_title_bar = 2131165396;

    // 查询  按钮
    public static final int btn_search = 2131165605;

    //可展开list
    public static final int sliding_expnd_list = 2131165606;

    /**
     * The sliding_ search and filter fields run from 2131165604 here to sliding_good_type_list2 at
     * 2131165615. btn_search (2131165605) lies inside that range although its name lacks the
     * prefix.
     */
    public static final int sliding_search_input = 2131165604;
    public static final int sliding_price_edit = 2131165607;

    public static final int sliding_price_min = 2131165608;

    public static final int sliding_price_max = 2131165609;

    /**
     * sliding_price1 to sliding_price4 are 2131165610 to 2131165613, so suffix and value rise
     * together here. Nothing in the class requires this, so code that needs the Nth field has to
     * name it rather than compute 2131165609 + N.
     */
    public static final int sliding_price1 = 2131165610;
    public static final int sliding_price2 = 2131165611;
    public static final int sliding_price3 = 2131165612;
    public static final int sliding_price4 = 2131165613;

    public static final int sliding_good_type_list1 = 2131165614;
    public static final int sliding_good_type_list2 = 2131165615;

    /**
     * The ten item_ fields from here down to item_price cover 2131165502 to 2131165511, but not in
     * declaration order. item_commentary (2131165509) comes before item_order_time (2131165510),
     * and item_browse_count (2131165506) before item_rating (2131165507).
     */
    public static final int item_detail = 2131165511;

    public static final int item_commentary = 2131165509;

    public static final int item_order_time = 2131165510;

    public static final int item_name_and_time = 2131165508;

    public static final int item_browse_count = 2131165506;

    public static final int item_rating = 2131165507;

    public static final int item_saled_count = 2131165505;

    public static final int item_youhui = 2131165504;

    public static final int item_view = 2131165503;

    public static final int item_price = 2131165502;

    /**
     * The register-web fields are 2131165435 to 2131165437. The next two values belong to
     * roadinfo_list (2131165438) and contact_list (2131165439).
     */
    public static final int activity_register_web_title_bar = 2131165435;

    public static final int activity_register_web_webView = 2131165436;

    public static final int activity_register_web_loadingController = 2131165437;

    public static final int contact_list = 2131165439;

    /**
     * The service-cart fields run from 2131165440 to 2131165445. They resume with
     * service_cart_integral (2131165446), which is declared after user_photo (2131165447) and
     * user_vip_level (2131165448).
     */
    public static final int service_cart_title_bar = 2131165440;
    public static final int service_cart_listview = 2131165441;
    public static final int service_cart_bottm = 2131165442;
    public static final int service_cart_btn = 2131165443;
    public static final int service_cart_total = 2131165444;
    public static final int service_cart_all_total = 2131165445;
    public static final int user_photo = 2131165447;
    public static final int user_vip_level = 2131165448;
    public static final int service_cart_integral = 2131165446;
    public static final int user_vip_integration = 2131165450;
    public static final int user_balance = 2131165451;
    public static final int user_delivery_address_manager = 2131165454;
    public static final int user_msgs = 2131165453;
    public static final int order_shopping = 2131165452;
    /**
     * The shopping-cart fields mirror the service-cart names under another prefix and hold
     * 2131165455 to 2131165460. Writing shopping_cart_total where service_cart_total was meant
     * still compiles but yields 2131165459 instead of 2131165444.
     */
    public static final int shopping_cart_title_bar = 2131165455;
    public static final int shopping_cart_listview = 2131165456;
    public static final int shopping_cart_bottm = 2131165457;
    public static final int shopping_cart_btn = 2131165458;
    public static final int shopping_cart_total = 2131165459;
    public static final int shopping_cart_all_total = 2131165460;
    /**
     * These six short names hold 2131165465 to 2131165470 in mixed declaration order; for example,
     * ycyy is 2131165467 and szld 2131165466. detail follows at 2131165471.
     */
    public static final int ldmc = 2131165465;
    public static final int ycyy = 2131165467;
    public static final int szld = 2131165466;
    public static final int sjhfsj = 2131165470;
    public static final int zdsj = 2131165468;
    public static final int yjhfsj = 2131165469;
    /**
     * detail (2131165471) and item_detail (2131165511) are separate constants, so choosing one for
     * the other yields a different number.
     */
    public static final int detail = 2131165471;

    public static final int suggest = 2131165463;
    /**
     * contact_name, contact_tel and contact_address are 2131165400, 2131165402 and 2131165403. The
     * gap at 2131165401 belongs to change_contact, and def_contact (2131165399) and add_contact
     * (2131165398) sit just below.
     */
    public static final int contact_name = 2131165400;
    public static final int contact_tel = 2131165402;
    public static final int contact_address = 2131165403;


    /**
     * check_update (2131165462) is declared before clear_cache (2131165461) yet is one higher.
     * Together with suggest (2131165463) and btn_logout (2131165464), they fill the values just
     * under the six short names.
     */
    public static final int check_update = 2131165462;
    public static final int clear_cache = 2131165461;
    /**
     * user_name, user_phone and user_feedback take 2131165295 to 2131165297, right after the
     * change-password fields that end at 2131165294. They are far from the other user_ fields,
     * which lie between 2131165447 and 2131165454.
     */
    public static final int user_name = 2131165295;
    public static final int user_phone = 2131165296;
    public static final int user_feedback = 2131165297;

    /**
     * item_icon through item_tel are 2131165478 to 2131165481 in order. The two traffic_info_
     * fields declared below them are lower, at 2131165472 and 2131165473.
     */
    public static final int item_icon = 2131165478;
    public static final int item_name = 2131165479;
    public static final int item_service = 2131165480;
    public static final int item_tel = 2131165481;
    public static final int traffic_info_title_bar = 2131165472;
    public static final int traffic_info_listview = 2131165473;

    /**
     * These two (2131165476, 2131165477) are different constants from the plain webview field
     * (2131165194).
     */
    public static final int activity_webview_titleBar = 2131165476;
    public static final int activity_webview = 2131165477;

    /**
     * item_address through item_publish_time hold 2131165514 to 2131165520 one after another. They
     * continue from child_name (2131165512) and group_name (2131165513).
     */
    public static final int item_address = 2131165514;
    public static final int item_des = 2131165515;
    public static final int item_des_des = 2131165516;
    public static final int item_left = 2131165517;
    public static final int item_right = 2131165518;
    public static final int item_vertical_line = 2131165519;
    public static final int item_publish_time = 2131165520;

    public static final int btn_logout = 2131165464;
    public static final int auto_login = 2131165474;

    /**
     * The login fields take 2131165375 to 2131165378 in declaration order, directly after
     * activity_intelligent_log_controller at 2131165374.
     */
    public static final int login_input_username = 2131165375;
    public static final int login_input_pwd = 2131165376;
    public static final int btn_login = 2131165377;
    public static final int btn_register = 2131165378;

    /**
     * main_settings_user to main_settings_set are 2131165384 to 2131165387. That is one above
     * main_settings (2131165383), which is declared a few lines lower. The main-screen values as a
     * whole run from main_ad at 2131165379 to activity_main_gridLoadingController at 2131165394.
     */
    public static final int main_settings_user = 2131165384;
    public static final int main_settings_fav = 2131165385;
    public static final int main_settings_about = 2131165386;
    public static final int main_settings_set = 2131165387;
    public static final int main_ad = 2131165379;
    /**
     * main_bottom_handler is 2131165391 and its container is 2131165390, so the container has the
     * lower number although it is declared second. main_grid (2131165388) and
     * main_settings_handler (2131165389) fill the values just below.
     */
    public static final int main_bottom_handler = 2131165391;
    public static final int main_bottom_handler_container = 2131165390;

    public static final int main_settings = 2131165383;
    /**
     * main_title_bar (2131165271) sits beside video_list (2131165272) and list_loading_controller
     * (2131165273), well below the other main_ values.
     */
    public static final int main_title_bar = 2131165271;
    /**
     * The view_advertise_ fields are 2131165663 to 2131165667. tvGoodsTitle (2131165668),
     * tvGoodsPrice (2131165669) and tvGoodsOldPrice (2131165670) follow them.
     */
    public static final int view_advertise_viewPager = 2131165663;
    public static final int view_advertise_maskBarLayout = 2131165664;

    public static final int view_advertise_descriptionTV = 2131165665;
    public static final int view_advertise_indecatorView = 2131165666;
    public static final int view_advertise_loadingController = 2131165667;
    public static final int tvGoodsPrice = 2131165669;
    public static final int tvGoodsOldPrice = 2131165670;

    /**
     * imgCancel, scrolMidContent, btnOK and btnAddShopCar are 2131165671, 2131165672, 2131165673
     * and 2131165675. The skipped 2131165674 is view_goods_property_placeHolder.
     */
    public static final int imgCancel = 2131165671;
    public static final int scrolMidContent = 2131165672;
    public static final int btnAddShopCar = 2131165675;
    public static final int order_cancelOrderBtn = 2131165426;

    public static final int activity_user_manager_changePasswordTV = 2131165475;
    /**
     * adapter_goods_icon (2131165542) starts a run that ends at 2131165551. In it, delete is
     * 2131165543, name 2131165544, price 2131165545, total 2131165546 and total_price 2131165547.
     * adapter_btn_add, adapter_goods_num and adapter_btn_subtract follow at 2131165548 to
     * 2131165550, then the cart goods-count layout.
     */
    public static final int adapter_goods_icon = 2131165542;
    public static final int def_contact = 2131165399;
    public static final int change_contact = 2131165401;
    /**
     * contact_name_tel (2131165538) leads contact_edit (2131165539), contact_del (2131165540) and
     * contact_selected_flag (2131165541). Those three are declared much lower and in reverse value
     * order.
     */
    public static final int contact_name_tel = 2131165538;

    public static final int view_main_menu_item_imageIV = 2131165676;
    public static final int view_main_menu_item_nameTV = 2131165677;
    public static final int view_main_menu_item_nameEnTV = 2131165678;

    /**
     * bottom (2131165409) and bottm (2131165397) are separate fields whose names differ by one
     * letter and whose values differ by twelve. An edit that swaps them still compiles.
     */
    public static final int bottom = 2131165409;



    public static final int activity_main_topPlaceHolder = 2131165382;
    public static final int activity_main_gridLoadingController = 2131165394;

    public static final int order_container = 2131165326;

    /**
     * order_btn (2131165408) and order_total (2131165410) bracket bottom (2131165409), while
     * order_alltotal jumps to 2131165423.
     */
    public static final int order_btn = 2131165408;
    public static final int order_total = 2131165410;
    public static final int order_alltotal = 2131165423;

    public static final int add_contact = 2131165398;

    /**
     * The pull-to-refresh fields are image 2131165626, progress 2131165627, text 2131165629 and,
     * further down, sub_text 2131165630. fl_inner takes 2131165628, between progress and text.
     */
    public static final int pull_to_refresh_image = 2131165626;
    public static final int pull_to_refresh_progress = 2131165627;
    public static final int pull_to_refresh_text = 2131165629;

    /**
     * property_info_title_bar to property_info_tips are 2131165431 to 2131165434, directly after
     * activity_owner_service_cartIV (2131165430).
     */
    public static final int property_info_title_bar = 2131165431;
    public static final int property_info_cost = 2131165432;
    public static final int property_info_detail = 2131165433;
    public static final int property_info_tips = 2131165434;
    /**
     * The declaration spans two lines, which has no effect on the field. Its value, 2131165429,
     * lies between the owner-service loading controller (2131165428) and cart image (2131165430).
     */
    public static final int
            activity_owner_service_serviceCartContainer = 2131165429;

    public static final int activity_owner_service_listView = 2131165427;
    public static final int activity_owner_service_loadingController = 2131165428;
    public static final int activity_owner_service_cartIV = 2131165430;


    /**
     * The adapter_butler_mesage_item_ fields fill 2131165482 to 2131165489 in declaration order. A
     * text search for them has to use the prefix exactly as spelled.
     */
    public static final int adapter_butler_mesage_item_butlerInfoLayout = 2131165482;

    public static final int adapter_butler_mesage_item_butlerAvatar = 2131165483;

    public static final int adapter_butler_mesage_item_butlerName = 2131165484;

    public static final int adapter_butler_mesage_item_butlerReplyTime = 2131165485;

    public static final int adapter_butler_mesage_item_butlerReplyMessage = 2131165486;

    public static final int adapter_butler_mesage_item_ownerMessageTV = 2131165487;

    public static final int adapter_butler_mesage_item_ownerTelTV = 2131165488;

    public static final int adapter_butler_mesage_item_messageTimeTV = 2131165489;

    /**
     * The common-service fields cover 2131165490 to 2131165501: item_more at 2131165490 and this
     * layout at 2131165491. Next come item_info1 to item_info3, each followed by its _icon and
     * _name; for example, item_info2, item_info2_icon and item_info2_name are 2131165495 to
     * 2131165497. The loading controller ends the run at 2131165501.
     */
    public static final int adapter_common_service_contentLayout = 2131165491;

    public static final int item_more = 2131165490;

    public static final int adapter_common_service_loadingController = 2131165501;

    public static final int item_info1 = 2131165492;

    public static final int item_info1_icon = 2131165493;

    public static final int item_info1_name = 2131165494;

    public static final int item_info2 = 2131165495;

    public static final int item_info2_icon = 2131165496;

    public static final int item_info2_name = 2131165497;

    public static final int item_info3 = 2131165498;

    public static final int item_info3_icon = 2131165499;

    public static final int item_info3_name = 2131165500;

    /**
     * item_order_goodslist (2131165522) and the order-shopping adapter fields run on to
     * 2131165531. item_order_subtotal (2131165527) sits between the service-total field
     * (2131165526) and the button layout (2131165528).
     */
    public static final int item_order_goodslist = 2131165522;

    public static final int adapter_order_shopping_info_item_serviceTimeLayout = 2131165523;

    public static final int adapter_order_shopping_info_item_serviceTime = 2131165524;

    public static final int adapter_order_shopping_info_item_serviceTotalLayout = 2131165525;

    public static final int adapter_order_shopping_info_item_serviceTotal = 2131165526;

    public static final int adapter_order_shopping_item_buttonLayout = 2131165528;

    public static final int adapter_order_shopping_item_confirmReceipt = 2131165529;

    public static final int adapter_order_shopping_item_cancelOrder = 2131165530;

    public static final int adapter_order_shopping_item_shopInfoLayout = 2131165531;

    public static final int item_order_icon = 2131165521;

    /**
     * The shopping-cart item fields hold 2131165551 to 2131165556. item_view_all (2131165557) and
     * item_content (2131165558) follow.
     */
    public static final int adapter_shopping_cart_list_item_goodsCountLayout = 2131165551;

    public static final int adapter_shopping_cart_list_item_serviceTimeRangeLayout = 2131165552;

    public static final int adapter_shopping_cart_list_item_serviceTimeRange = 2131165553;

    public static final int adapter_shopping_cart_list_item_serviceTotalTimeLayout = 2131165554;

    public static final int adapter_shopping_cart_list_item_serviceTotalTime = 2131165555;

    public static final int adapter_shopping_cart_list_item_skuInfoTV = 2131165556;

    public static final int order_goodslist_container = 2131165425;

    /**
     * adapter_shuttle_item_icon (2131165564) and adapter_shuttle_item_type (2131165566) leave
     * 2131165565 to adapter_service, declared lower. The shuttle and traffic adapter fields then
     * continue without gaps to 2131165571.
     */
    public static final int adapter_shuttle_item_icon = 2131165564;

    public static final int adapter_shuttle_item_type = 2131165566;

    public static final int adapter_shuttle_service_text = 2131165567;

    public static final int adapter_shuttle_service_cost = 2131165568;

    public static final int adapter_traffic_info_line = 2131165569;

    public static final int adapter_traffic_place = 2131165570;

    public static final int adapter_traffic_route = 2131165571;

    /**
     * pay_mode (2131165406) belongs to the run 2131165404 to 2131165408. That run also holds
     * order_list, order_all_price, activity_order_confirm_remarkET and order_btn.
     */
    public static final int pay_mode = 2131165406;

    /**
     * item_question (2131165534) and item_answer_time (2131165537) are separated by item_a_icon
     * (2131165535) and item_answer (2131165536). item_q_icon sits just below, at 2131165533.
     */
    public static final int item_question = 2131165534;

    public static final int item_answer_time = 2131165537;

    public static final int order_list = 2131165404;

    /**
     * The fields from order_paymen_title_bar to divider1 fill 2131165411 to 2131165422, but the
     * lines here mix them with others. item_order_provider is 2131165417 and item_order_number,
     * declared after it, is 2131165416. item_order_subtotal (2131165527) and order_all_price
     * (2131165405) belong to other runs.
     */
    public static final int item_order_provider = 2131165417;

    public static final int item_order_number = 2131165416;

    public static final int item_order_subtotal = 2131165527;

    public static final int order_all_price = 2131165405;

    public static final int order_subtotal = 2131165419;

    public static final int item_order_status = 2131165418;

    public static final int order_fare = 2131165420;

    public static final int order_youhui = 2131165421;

    public static final int order_paymen_title_bar = 2131165411;

    public static final int yufei_total = 2131165412;

    public static final int divider1 = 2131165422;

    public static final int order_pwd = 2131165413;

    public static final int order_shopping_list = 2131165414;

    public static final int top_layout = 2131165415;

    /**
     * This field is 2131165372 although it is declared first. The run starts with the scroll view
     * at 2131165355 and rises by one per field to the controller at 2131165371. After this field
     * it resumes with the log list (2131165373) and log controller (2131165374).
     */
    public static final int activity_intelligent_intro_content = 2131165372;

    public static final int activity_intelligent_scrollview = 2131165355;

    public static final int activity_intelligent_adView = 2131165356;

    public static final int activity_intelligent_log_layout = 2131165357;

    public static final int activity_intelligent_log = 2131165358;

    public static final int activity_intelligent_openState = 2131165359;

    public static final int activity_intelligent_paymentStatus = 2131165360;

    public static final int activity_intelligent_businessIntroTV = 2131165361;

    public static final int activity_intelligent_businessApplyTV = 2131165362;

    public static final int activity_intelligent_ministryDefense = 2131165363;

    public static final int activity_intelligent_sensor = 2131165364;

    public static final int activity_intelligent_networkingStatus = 2131165365;

    /**
     * This field lacks the activity_ prefix of its neighbours. Its value, 2131165366, still lies
     * between the networking status (2131165365) and the enable button (2131165367).
     */
    public static final int intelligent_network_sOSStatus = 2131165366;

    public static final int activity_intelligent_enableDefenseBtn = 2131165367;

    public static final int activity_intelligent_disableDefenseBtn = 2131165368;

    public static final int activity_intelligent_serverTelBtn = 2131165369;

    public static final int activity_intelligent_policeBtn = 2131165370;

    public static final int activity_intelligent_controller = 2131165371;

    public static final int activity_intelligent_log_list = 2131165373;

    public static final int activity_intelligent_log_controller = 2131165374;

    /**
     * In the log component the title is 2131165573 and xuhao is 2131165574, the reverse of
     * declaration order; time is 2131165575. foot_loading (2131165572) sits just below.
     */
    public static final int component_intelligent_log_xuhao = 2131165574;

    public static final int component_intelligent_log_title = 2131165573;

    public static final int component_intelligent_log_time = 2131165575;

    public static final int foot_loading = 2131165572;

    /**
     * loading_loading and loadingbar are 2131165576 and 2131165577. loading_text, loading_fail and
     * fail_text continue at 2131165578 to 2131165580.
     */
    public static final int loading_loading = 2131165576;

    public static final int loadingbar = 2131165577;

    public static final int item_q_icon = 2131165533;

    public static final int item_a_icon = 2131165535;

    public static final int item_answer = 2131165536;

    public static final int item_info1_price = 2131165559;

    public static final int item_info2_price = 2131165560;

    public static final int item_info3_price = 2131165561;

    public static final int item_selected = 2131165563;

    /**
     * By value, order_name is 2131165581, order_icon 2131165582, title_btn_left 2131165583 and
     * left_badge 2131165584. title_divider_left, title_name, title_divider_right, title_btn_right
     * and title_btn_right_right continue from 2131165585 to 2131165589. This differs from the
     * order they are written in.
     */
    public static final int order_icon = 2131165582;

    public static final int title_btn_left = 2131165583;

    public static final int order_name = 2131165581;

    public static final int title_name = 2131165586;

    public static final int title_divider_left = 2131165585;

    public static final int title_btn_right = 2131165588;

    public static final int title_divider_right = 2131165587;

    public static final int title_btn_right_right = 2131165589;

    public static final int left_badge = 2131165584;

    public static final int fail_text = 2131165580;

    public static final int title_buy_good = 2131165590;

    public static final int title_good_fav = 2131165591;

    /**
     * image, discard, rotateLeft, rotateRight and save run 2131165592 to 2131165596. The two
     * time-picker fields (2131165597, 2131165598) come next.
     */
    public static final int image = 2131165592;

    public static final int discard = 2131165593;

    public static final int rotateLeft = 2131165594;

    public static final int rotateRight = 2131165595;

    public static final int save = 2131165596;

    public static final int flag = 2131165599;

    /**
     * image_index is 2131165601 and image_count 2131165600, the opposite of their declaration
     * order. main_flipper and cover_image follow at 2131165602 and 2131165603.
     */
    public static final int image_index = 2131165601;

    public static final int image_count = 2131165600;

    public static final int main_flipper = 2131165602;

    public static final int cover_image = 2131165603;

    /**
     * The info_ fields hold 2131165616 to 2131165622 in declaration order. The three
     * order_list_itme fields continue at 2131165623 to 2131165625.
     */
    public static final int info_icon = 2131165616;

    public static final int info_imgs = 2131165617;

    public static final int info_name = 2131165618;

    public static final int info_address = 2131165619;

    public static final int info_rating = 2131165620;

    public static final int info_to_des = 2131165621;

    public static final int info_to_traffic = 2131165622;

    public static final int pull_to_refresh_sub_text = 2131165630;

    public static final int order_list_itme = 2131165623;

    public static final int order_list_itme_goods = 2131165624;

    public static final int order_list_itme_counts = 2131165625;

    public static final int item_view_all = 2131165557;

    public static final int contact_selected_flag = 2131165541;

    public static final int contact_del = 2131165540;

    public static final int contact_edit = 2131165539;

    public static final int adapter_goods_delete = 2131165543;

    public static final int adapter_goods_num = 2131165549;

    public static final int adapter_goods_total_price = 2131165547;

    public static final int adapter_goods_total = 2131165546;

    public static final int adapter_goods_price = 2131165545;

    public static final int adapter_goods_name = 2131165544;

    public static final int adapter_service = 2131165565;

    public static final int activity_order_confirm_remarkET = 2131165407;
    public static final int activity_order_shopping_info_remarkTV = 2131165424;
    public static final int adapter_btn_add = 2131165548;
    public static final int adapter_btn_subtract = 2131165550;

    /**
     * From here to tvGoodsTitle the fields are sorted by name as text, which puts back10 to back13
     * before back2. back holds 2131165207, and each backN for N from 2 to 13 holds 2131165206 + N;
     * for example, back10 is 2131165206 + 10 = 2131165216.
     */
    public static final int back = 2131165207;
    public static final int back10 = 2131165216;
    public static final int back11 = 2131165217;
    public static final int back12 = 2131165218;
    public static final int back13 = 2131165219;
    public static final int back2 = 2131165208;
    public static final int back3 = 2131165209;
    public static final int back4 = 2131165210;
    public static final int back5 = 2131165211;
    public static final int back6 = 2131165212;
    public static final int back7 = 2131165213;
    public static final int back8 = 2131165214;
    public static final int back9 = 2131165215;
    public static final int blue = 2131165220;
    public static final int both = 2131165187;
    public static final int bottm = 2131165397;
    public static final int btnOK = 2131165673;
    public static final int child_name = 2131165512;
    public static final int city = 2131165246;
    /**
     * This field holds the lowest value in the class. With pullFromStart, pullFromEnd, both,
     * manualOnly, pullDownFromTop, pullUpFromBottom, rotate and flip, it forms the run 2131165184
     * to 2131165192.
     */
    public static final int disabled = 2131165184;
    public static final int fl_inner = 2131165628;
    public static final int flip = 2131165192;
    public static final int fullscreen = 2131165205;
    public static final int gray = 2131165221;
    public static final int group_name = 2131165513;
    public static final int item_content = 2131165558;
    public static final int item_loading_controller = 2131165562;
    public static final int item_order_create_time = 2131165532;
    public static final int left = 2131165202;
    public static final int list_loading_controller = 2131165273;
    public static final int loading_fail = 2131165579;
    public static final int loading_text = 2131165578;
    public static final int main = 2131165206;
    public static final int main_fav = 2131165392;
    public static final int main_grid = 2131165388;
    public static final int main_scroll_child = 2131165381;
    public static final int main_scroll_container = 2131165380;
    public static final int main_service_center = 2131165393;
    public static final int main_settings_handler = 2131165389;
    public static final int manualOnly = 2131165188;
    public static final int margin = 2131165204;
    /**
     * The md-prefixed fields take 2131165196 to 2131165201, and left, right, margin and fullscreen
     * follow at 2131165202 to 2131165205. mdContent (2131165196) and md__content (2131165198) are
     * different constants, as are mdMenu and md__menu.
     */
    public static final int mdActiveViewPosition = 2131165201;
    public static final int mdContent = 2131165196;
    public static final int mdMenu = 2131165197;
    public static final int md__content = 2131165198;
    public static final int md__drawer = 2131165200;
    public static final int md__menu = 2131165199;
    /**
     * message_list and its loading controller (2131165250, 2131165251) sit between
     * order_contact_postal at 2131165249 and activity_butler_titleBar at 2131165252.
     */
    public static final int message_list = 2131165250;
    public static final int message_list_loading_controller = 2131165251;
    /**
     * The order_contact_ fields interleave in value with the plain province and city fields. The
     * sequence is name 2131165240, email 2131165241, phone 2131165242, province 2131165243, region
     * 2131165244, order_contact_province 2131165245, city 2131165246, order_contact_city
     * 2131165247, address 2131165248 and postal 2131165249. So province and order_contact_province
     * are distinct numbers.
     */
    public static final int order_contact_address = 2131165248;
    public static final int order_contact_city = 2131165247;
    public static final int order_contact_email = 2131165241;
    public static final int order_contact_name = 2131165240;
    public static final int order_contact_phone = 2131165242;
    public static final int order_contact_postal = 2131165249;
    public static final int order_contact_province = 2131165245;
    public static final int order_contact_region = 2131165244;
    public static final int province = 2131165243;
    public static final int pullDownFromTop = 2131165189;
    public static final int pullFromEnd = 2131165186;
    public static final int pullFromStart = 2131165185;
    public static final int pullUpFromBottom = 2131165190;
    public static final int right = 2131165203;
    public static final int roadinfo_list = 2131165438;
    public static final int rotate = 2131165191;
    /**
     * Each container is one below its cart field. to_service_cart_container is 2131165274 and
     * to_service_cart 2131165275; to_shopping_cart_container is 2131165321 and to_shopping_cart
     * 2131165322.
     */
    public static final int to_service_cart = 2131165275;
    public static final int to_service_cart_container = 2131165274;
    public static final int to_shopping_cart = 2131165322;
    public static final int to_shopping_cart_container = 2131165321;
    public static final int tvGoodsTitle = 2131165668;

    /**
     * The block starting here holds 2131165633 to 2131165662 under one shared prefix, sorted by
     * name rather than value. It comes right after slidingmenu_frame (2131165631) and
     * slidingmenumain (2131165632).
     */
    public static final int umeng_common_icon_view = 2131165633;
    public static final int umeng_common_notification = 2131165637;
    public static final int umeng_common_notification_controller = 2131165634;
    public static final int umeng_common_progress_bar = 2131165640;
    public static final int umeng_common_progress_text = 2131165639;
    public static final int umeng_common_rich_notification_cancel = 2131165636;
    public static final int umeng_common_rich_notification_continue = 2131165635;
    public static final int umeng_common_title = 2131165638;
    /**
     * The fb_ subgroup spans 2131165641 to 2131165655, and the update subgroup spans 2131165656 to
     * 2131165662. That ends one below view_advertise_viewPager at 2131165663.
     */
    public static final int umeng_fb_back = 2131165642;
    public static final int umeng_fb_contact_header = 2131165641;
    public static final int umeng_fb_contact_info = 2131165644;
    public static final int umeng_fb_contact_update_at = 2131165645;
    public static final int umeng_fb_conversation_contact_entry = 2131165647;
    public static final int umeng_fb_conversation_header = 2131165646;
    public static final int umeng_fb_conversation_list_wrapper = 2131165648;
    public static final int umeng_fb_conversation_umeng_logo = 2131165653;
    public static final int umeng_fb_list_reply_header = 2131165654;
    public static final int umeng_fb_reply_content = 2131165652;
    public static final int umeng_fb_reply_content_wrapper = 2131165650;
    public static final int umeng_fb_reply_date = 2131165655;
    public static final int umeng_fb_reply_list = 2131165649;
    public static final int umeng_fb_save = 2131165643;
    public static final int umeng_fb_send = 2131165651;
    public static final int umeng_update_content = 2131165658;
    public static final int umeng_update_id_cancel = 2131165661;
    public static final int umeng_update_id_check = 2131165659;
    public static final int umeng_update_id_close = 2131165657;
    public static final int umeng_update_id_ignore = 2131165662;
    public static final int umeng_update_id_ok = 2131165660;
    public static final int umeng_update_wifi_indicator = 2131165656;

    public static final int video_list = 2131165272;
    public static final int view_goods_property_placeHolder = 2131165674;
    public static final int view_password_edittext_edit = 2131165679;
    /**
     * The view_service_time_ fields hold 2131165680 to 2131165689. The start layout, label and
     * value come first, then the end trio at 2131165683 to 2131165685, then the month divider
     * line, time field layout, range label and range value. Sorting by name puts the end fields
     * before the start fields here.
     */
    public static final int view_service_time_endDateLabel = 2131165684;
    public static final int view_service_time_endDateLayout = 2131165683;
    public static final int view_service_time_endDateValue = 2131165685;
    public static final int view_service_time_monthDivLine = 2131165686;
    public static final int view_service_time_startDateLabel = 2131165681;
    public static final int view_service_time_startDateLayout = 2131165680;
    public static final int view_service_time_startDateValue = 2131165682;
    public static final int view_service_time_timeFieldLayout = 2131165687;
    public static final int view_service_time_timeRangeLabel = 2131165688;
    public static final int view_service_time_timeRangeValue = 2131165689;
    public static final int webview = 2131165194;


}
