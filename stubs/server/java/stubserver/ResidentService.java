package stubserver;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Soap.Fault;
import stubserver.Soap.Request;
import stubserver.Soap.Xml;
import stubserver.Store.Page;
import stubserver.Store.Row;

/**
 * UserService, OwnerService (password and delivery addresses), FeedBackService, HouseKeeperService,
 * RegionService (broadcasts), BusinessServiceService (yellow pages) and IntelligentService (home
 * security).
 */
final class ResidentService {

    private final CommunityServer server;

    ResidentService(CommunityServer server) {
        this.server = server;
    }

    private Store store() {
        return server.store();
    }

    void register(Map<String, Function<Request, String>> ops) {
        ops.put("UserService/UserLogin", this::login);
        ops.put("OwnerService/ChangePassword", this::changePassword);
        ops.put("OwnerService/CreateDeliveryAddress", this::createAddress);
        ops.put("OwnerService/GetDeliveryAddressList", this::getAddresses);
        ops.put("OwnerService/UpdateDeliveryAddressById", this::updateAddress);
        ops.put("OwnerService/DeleteDeliveryAddress", this::deleteAddress);
        ops.put("FeedBackService/Create", this::createFeedback);
        ops.put("FeedBackService/GetAllFeedBackByUserId", this::getFeedback);
        ops.put("HouseKeeperService/GetHouseKeeperDtoById", this::getButler);
        ops.put("RegionService/GetCommunityRadioByRegionId", this::getRadios);
        ops.put("BusinessServiceService/GetType", this::getBusinessTypes);
        ops.put("BusinessServiceService/GetByType", this::getBusinesses);
        ops.put("IntelligentService/GetOwnerIntelligentStatusForApp", this::getSecurityStatus);
        ops.put("IntelligentService/GetOwnerIntelligentLog", this::getSecurityLog);
        ops.put("IntelligentService/EnableAllSecurityArea", q -> arm(q, true));
        ops.put("IntelligentService/DisableAllSecurityArea", q -> arm(q, false));
        ops.put("IntelligentService/GetIntelligentInfo", this::getSecurityInfo);
    }

    // ---- account ----

    /** Checks name (or e-mail, or phone) and password; a fault for an unknown user or a wrong password. */
    private String login(Request q) {
        Row u = store().user(q.p("nameOrEmail"));
        if (u == null || !u.s("Password").equals(q.s("password")))
            throw new Fault("用户名或密码错误");
        u.set("LastLoginDate", Store.now());
        Row region = Store.byId(store().regions, u.s("RegionId"));
        Row butler = Store.byId(store().butlers, u.s("HouseKeeperId"));
        return new Xml().fields(u, "Id", "RegionId", "UserName", "Img")
                .leaf("Region", region == null ? "" : region.s("Name")).fields(u, "Email", "Balance", "HouseKeeperId")
                .leaf("HouseKeeper", butler == null ? "" : butler.s("Name")).toString();
    }

    /** False for a wrong current password or an empty new one; a fault for an unknown user. */
    private String changePassword(Request q) {
        Row u = store().userOrFault(q.p("userName"));
        if (!u.s("Password").equals(q.s("currentPassword")) || q.s("newPassword").isEmpty())
            return "false";
        u.set("Password", q.s("newPassword"));
        return "true";
    }

    private static final String[] ADDRESS = { "Name", "Tel", "Email", "Province", "City", "District", "Address", "Zip" };

    private String createAddress(Request q) {
        Row u = store().userOrFault(q.p("userId"));
        if (q.s("Name").isEmpty())
            throw new Fault("收货人姓名不能为空");
        Row a = new Row().set("Id", Store.guid()).set("OwnerId", u.s("Id"));
        for (String f : ADDRESS)
            a.set(f, q.s(f));
        store().addresses.add(a.set("CreateTime", Store.now()));
        return a.s("Id");
    }

    private String getAddresses(Request q) {
        Row u = store().userOrFault(q.p("userName"));
        Xml x = new Xml();
        for (Row a : Store.where(store().addresses, a -> a.s("OwnerId").equals(u.s("Id"))))
            x.open("DeliveryAddressDto").fields(a, "Address", "City", "District", "Email", "Id", "Name", "Province", "Tel", "Zip")
                    .close("DeliveryAddressDto");
        return x.toString();
    }

    private String updateAddress(Request q) {
        Row a = Store.byId(store().addresses, q.p("id"));
        if (a == null)
            throw new Fault("收货地址不存在");
        for (String f : ADDRESS)
            a.set(f, q.s(f));
        return "true";
    }

    private String deleteAddress(Request q) {
        if (!store().addresses.removeIf(a -> a.s("Id").equalsIgnoreCase(q.s("id"))))
            throw new Fault("收货地址不存在");
        return "true";
    }

    // ---- feedback and butler messages ----

    /** Stores a message (feedback or a message to the butler) for the user; returns its id. */
    private String createFeedback(Request q) {
        Row u = store().userOrFault(q.p("userId"));
        if (q.s("content").isEmpty())
            throw new Fault("留言内容不能为空");
        Row butler = Store.byId(store().butlers, u.s("HouseKeeperId"));
        Row f = new Row().set("Id", Store.guid()).set("OwnerId", u.s("Id")).set("OwnerName", u.s("RealName"))
                .set("HouseKeeperId", butler == null ? "" : butler.s("Id"))
                .set("HouseKeeperName", butler == null ? "" : butler.s("Name"))
                .set("Contacts", q.s("name")).set("ContactWay", q.s("phone")).set("Content", q.s("content"))
                .set("isAnswer", false).set("CreateTime", Store.now());
        store().feedback.add(f);
        return f.s("Id");
    }

    private String getFeedback(Request q) {
        Row u = store().userOrFault(q.p("userId"));
        List<Row> mine = Store.newestFirst(Store.where(store().feedback, f -> f.s("OwnerId").equals(u.s("Id"))), "CreateTime");
        Page page = new Page(mine, q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total);
        return x.list("Data", "feedbackdto", page.rows, f -> x.fields(f, "Id", "CreateTime", "OwnerId", "OwnerName",
                "HouseKeeperId", "HouseKeeperName", "Contacts", "ContactWay", "Content", "Answer", "AnswerTime", "isAnswer"))
                .toString();
    }

    /** The butler as a UserAccount; OwnerCollection lists the ids of the owners in the butler's care. */
    private String getButler(Request q) {
        Row b = Store.byId(store().butlers, q.p("id"));
        if (b == null)
            throw new Fault("管家不存在");
        Row region = Store.byId(store().regions, b.s("RegionId"));
        Xml x = new Xml().fields(b, "ZoneList").open("OwnerCollection");
        for (Row u : Store.where(store().users, u -> u.s("HouseKeeperId").equals(b.s("Id"))))
            x.leaf("string", u.s("Id"));
        return x.close("OwnerCollection").fields(b, "Id", "Name", "Phone", "Username", "ImageUrl")
                .leaf("IsConfirmed", "true").fields(b, "Email").leaf("RoleName", "管家")
                .fields(b, "RegionId").leaf("Region", region == null ? "" : region.s("Name")).toString();
    }

    // ---- broadcasts and yellow pages ----

    /** Broadcasts of the region, newest first; Content is the address of the broadcast's page. */
    private String getRadios(Request q) {
        Row region = store().region(q.p("regionId"));
        Xml x = new Xml();
        for (Row r : Store.newestFirst(Store.inRegion(store().radios, region), "Date"))
            x.open("communityradiodto").fields(r, "Id", "Title", "Date", "Summary")
                    .leaf("Content", server.absolute("/Radio/" + r.s("Id"))).close("communityradiodto");
        return x.toString();
    }

    private String getBusinessTypes(Request q) {
        Row region = store().region(q.p("id"));
        Xml x = new Xml();
        for (Row t : Store.inRegion(store().businessTypes, region))
            x.open("businesstypedto").fields(t, "Id", "Name", "Imgurl").close("businesstypedto");
        return x.toString();
    }

    private String getBusinesses(Request q) {
        Row type = Store.byId(store().businessTypes, q.p("id"));
        Xml x = new Xml();
        for (Row b : Store.where(store().businesses, b -> type != null && b.s("TypeId").equals(type.s("Id")))) {
            Row region = Store.byId(store().regions, type.s("RegionId"));
            x.open("businessservicedto").fields(b, "Id", "Title", "ContactWay", "Content", "Description", "BackgroundImage")
                    .leaf("BusinessServiceType", type.s("Name")).fields(b, "EnumBusinessServiceType")
                    .leaf("RegionId", type.s("RegionId")).leaf("Region", region == null ? "" : region.s("Name"))
                    .fields(b, "Uri").close("businessservicedto");
        }
        return x.toString();
    }

    // ---- home security ----

    /** The home an owner parameter names: the home of the user, or a home by its id. */
    private Row home(String key) {
        Row u = store().user(key);
        return u != null ? Store.first(store().homes, h -> h.s("OwnerId").equals(u.s("Id"))) : Store.byId(store().homes, key);
    }

    /** A user without a home gets a HouseInfo whose service is not opened; an unknown owner a fault. */
    private String getSecurityStatus(Request q) {
        Row h = home(q.p("ownerId"));
        if (h == null) {
            Row u = store().userOrFault(q.p("ownerId"));
            h = new Row().set("Id", u.s("Id")).set("OwnerName", u.s("RealName")).set("Phone", u.s("Phone"))
                    .set("Email", u.s("Email")).set("OpenState", "未开通").set("PaymentStatus", "未缴费")
                    .set("MinistryDefense", "未布防").set("Sensor", "未安装").set("NetworkingStatus", "未联网")
                    .set("SOSStatus", "未开通");
        }
        return new Xml().fields(h, "Id", "OwnerName", "Phone", "Address", "Email", "ZipCode", "OpenState",
                "PaymentStatus", "MinistryDefense", "Sensor", "NetworkingStatus", "SOSStatus").toString();
    }

    private String getSecurityLog(Request q) {
        Row h = home(q.p("ownerId"));
        if (h == null)
            store().userOrFault(q.p("ownerId"));
        List<Row> log = h == null ? List.of() : Store.newestFirst(Store.where(store().securityLog, l -> l.s("HomeId").equals(h.s("Id"))), "HappenDate");
        Page page = new Page(log, q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total);
        return x.list("Data", "intelligentlogmodel", page.rows, l -> x.fields(l, "LogNo", "LogType", "HappenDate",
                "PoliceOrderNo", "EventDescription", "EventSource", "ConfirmTime", "IsConfirm", "ConfirmAccount",
                "ConfirmStatus", "Recordtatus")).toString();
    }

    /**
     * Arms or disarms the home: the service must be opened and paid, the security password right and
     * the state another; each success changes the state and adds a log line.
     */
    private String arm(Request q, boolean on) {
        Row h = home(q.p("ownerId"));
        String action = on ? "布防" : "撤防";
        String state = on ? "已布防" : "未布防";
        String failure = null;
        if (h == null)
            failure = "您尚未开通智能安防业务";
        else if (h.s("OpenState").equals("未开通") || h.s("PaymentStatus").equals("未缴费"))
            failure = "安防业务未开通或未缴费";
        else if (!h.s("SecurityPWD").equals(q.s("SecurityPWD")))
            failure = "安防密码错误";
        else if (h.s("MinistryDefense").equals(state))
            failure = "当前已是" + action + "状态";
        if (failure != null)
            return new Xml().leaf("Msg", failure).leaf("Result", "false").toString();
        h.set("MinistryDefense", state);
        int next = store().securityLog.stream().mapToInt(l -> l.i("LogNo")).max().orElse(0) + 1;
        store().securityLog.add(new Row().set("LogNo", next).set("HomeId", h.s("Id")).set("LogType", action)
                .set("HappenDate", Store.now()).set("EventDescription", "手机客户端" + action + "成功")
                .set("EventSource", "手机客户端").set("IsConfirm", "是").set("ConfirmTime", Store.now())
                .set("ConfirmAccount", h.s("OwnerName")).set("ConfirmStatus", "已确认").set("Recordtatus", "正常"));
        return new Xml().leaf("Msg", action + "成功").leaf("Result", "true").toString();
    }

    /** The security service's contacts of the region (the first region when none applies). */
    private String getSecurityInfo(Request q) {
        Row region = store().region(q.p("regionId"));
        if (region == null)
            region = store().regions.get(0);
        return new Xml().leaf("Content", region.s("SecurityIntro")).fields(region, "ServiceTel", "AlarmCenterTel").toString();
    }
}
