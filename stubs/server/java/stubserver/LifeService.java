package stubserver;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stubserver.Soap.Fault;
import stubserver.Soap.Request;
import stubserver.Soap.Xml;
import stubserver.Store.Page;
import stubserver.Store.Row;

/**
 * OwnerServiceService (steward and housekeeping services, property notices), ServiceOrderService,
 * HotelBookingService, HouseService (rentals), RoadInfoService and VideoService. Their replies are
 * read by the app's SAX handlers, which match element names in any case at any depth: the page's
 * Count stands outside the items, and nested elements avoid names of the item's own fields.
 */
final class LifeService {

    /** Labels of the rental filter values the app sends (their index). */
    static final String[] AGENT_TYPES = { "整套出租", "二手房出租", "整套合租", "房屋求租", "生意/店铺转让" };
    static final String[] HOUSE_TYPES = { "房改房", "商品房", "高档房", "写字楼", "商铺", "多层", "小高层", "高层", "公寓", "别墅", "商住楼", "仓库" };
    static final String[] STRUCTURES = { "单间", "合租", "一室一厅", "两室一厅", "两室两厅", "三室一厅", "三室两厅", "四室一厅",
            "四室两厅", "四室三厅", "复式", "标间", "小户型", "别墅" };

    private final CommunityServer server;

    LifeService(CommunityServer server) {
        this.server = server;
    }

    private Store store() {
        return server.store();
    }

    void register(Map<String, Function<Request, String>> ops) {
        ops.put("OwnerServiceService/GetStewardType", q -> types(q, "Steward"));
        ops.put("OwnerServiceService/GetHousekeepType", q -> types(q, "HouseKeeping"));
        ops.put("OwnerServiceService/GetStewardPageByType", q -> servicesByType(q, "Steward"));
        ops.put("OwnerServiceService/GetHousekeepingPageByType", q -> servicesByType(q, "HouseKeeping"));
        ops.put("OwnerServiceService/GetOwnerServicePage", this::propertyNotices);
        ops.put("ServiceOrderService/Insert", this::insertServiceOrder);
        ops.put("ServiceOrderService/GetOrderByOwner", this::getServiceOrders);
        ops.put("HotelBookingService/GetHotelPagerWithParam", q -> hotels(q, h -> Store.contains(h.s("CityName"), q.s("city"))
                && (q.i("selectLevel") <= 0 || h.i("Level") == q.i("selectLevel")) && Store.contains(h.s("Name"), q.s("hotelname"))));
        ops.put("HotelBookingService/GetHotelPager", q -> hotels(q, h -> Store.contains(h.s("Name"), q.s("keyWord"))
                || Store.contains(h.s("CityName"), q.s("keyWord")) || Store.contains(h.s("AddressStreet"), q.s("keyWord"))));
        ops.put("HouseService/GetPage", q -> rentals(q, r -> Store.contains(r.s("CityName"), q.s("city"))
                && is(r, "agentType", q.i("agentType"), q.s("agentType"))));
        ops.put("HouseService/GetPageWithFilter", q -> rentals(q, r -> is(r, "agentType", q.i("agentType"), q.s("agentType"))
                && is(r, "houseType", q.i("houseType"), q.s("houseType"))
                && is(r, "houseStructure", q.i("houseStructure"), q.s("houseStructure"))));
        ops.put("RoadInfoService/Get", q -> roads(q, ""));
        ops.put("RoadInfoService/GetByFilter", q -> roads(q, q.s("filter")));
        ops.put("VideoService/GetCategoryPage", this::videos);
    }

    // ---- steward, housekeeping, property ----

    /** Service types of the kind in the region, as a WCF Dictionary<Guid,string>. */
    private String types(Request q, String kind) {
        Row region = store().region(q.p("regionId"));
        Xml x = new Xml();
        for (Row t : Store.where(Store.inRegion(store().serviceTypes, region), t -> t.s("Kind").equals(kind)))
            x.open("KeyValueOfguidstring").leaf("Key", t.s("Id")).leaf("Value", t.s("Name")).close("KeyValueOfguidstring");
        return x.toString();
    }

    private String servicesByType(Request q, String kind) {
        Row region = store().region(q.p("regionId"));
        String typeId = q.s("serviceTypeId");
        List<Row> types = Store.inRegion(store().serviceTypes, region);
        return servicePage(q, s -> s.s("Kind").equals(kind) && (typeId.isEmpty() || s.s("TypeId").equalsIgnoreCase(typeId))
                && Store.first(types, t -> t.s("Id").equals(s.s("TypeId"))) != null);
    }

    private String propertyNotices(Request q) {
        return servicePage(q, s -> s.s("Kind").equals("Property"));
    }

    /** A page of services matching the test and the keyword (filter), newest first. */
    private String servicePage(Request q, Predicate<Row> test) {
        String keyword = q.s("filter");
        List<Row> list = Store.where(store().ownerServices, s -> test.test(s)
                && (Store.contains(s.s("Name"), keyword) || Store.contains(s.s("Description"), keyword)));
        Page page = new Page(Store.newestFirst(list, "CreateTime"), q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total).open("Data");
        for (Row s : page.rows)
            ownerServiceDto(x, s, true);
        return x.close("Data").toString();
    }

    /** One OwnerServiceDto; its price item (Price per Unit) only when asked for. */
    private void ownerServiceDto(Xml x, Row s, boolean withItem) {
        Row type = Store.byId(store().serviceTypes, s.s("TypeId"));
        x.open("OwnerServiceDto").fields(s, "Id", "Name", "ChargeStandard", "PushImageFlag", "ServiceChildType",
                "ServiceLocation", "ServiceTime").leaf("ServiceType", type == null ? "物业通知" : type.s("Name"))
                .fields(s, "bgImage", "Description")
                .open("Images").open("DocumentDto").leaf("FileName", s.s("Image").substring(s.s("Image").lastIndexOf('/') + 1))
                .leaf("Url", s.s("Image")).close("DocumentDto").close("Images");
        if (withItem)
            x.open("Items").open("OwnerServiceItemDto").leaf("id", s.s("Id")).fields(s, "CreateTime")
                    .leaf("Description", s.s("Unit")).fields(s, "Price").close("OwnerServiceItemDto").close("Items");
        x.close("OwnerServiceDto");
    }

    // ---- service orders ----

    /** Orders a service for the user: the amount is the service's price times totalTime; returns the id. */
    private String insertServiceOrder(Request q) {
        Row u = store().userOrFault(q.p("userId"));
        Row s = Store.byId(store().ownerServices, q.p("serviceId"));
        if (s == null || s.s("Kind").equals("Property"))
            throw new Fault("服务不存在");
        int count = Math.max(1, q.i("totalTime"));
        Row o = new Row().set("Id", Store.guid()).set("Number", ShopService.number("FW")).set("OwnerId", u.s("Id"))
                .set("ServiceId", s.s("Id")).set("Date", q.s("date")).set("Time", q.s("time")).set("TotalTime", count)
                .set("Price", s.s("Price")).set("SubTotal", Store.money(s.d("Price") * count)).set("Unit", s.s("Unit"))
                .set("Status", "待付款").set("IsPay", false).set("Remark", q.s("Remark")).set("Address", q.s("Address"))
                .set("CreateTime", Store.now()).set("CreateTimeStr", Store.now().substring(0, 16));
        store().serviceOrders.add(o);
        return o.s("Id");
    }

    /**
     * The user's service orders, newest first. The order's Id comes first (the handler keeps the
     * first id), and inside the item its own Description and Id follow the service (the last wins).
     */
    private String getServiceOrders(Request q) {
        Row u = store().userOrFault(q.p("id"));
        List<Row> mine = Store.newestFirst(Store.where(store().serviceOrders, o -> o.s("OwnerId").equals(u.s("Id"))), "CreateTime");
        Page page = new Page(mine, q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total).open("Data");
        for (Row o : page.rows) {
            Row s = Store.byId(store().ownerServices, o.s("ServiceId"));
            x.open("ServiceOrderDto").fields(o, "Id", "Number", "Status", "SubTotal").leaf("unit", o.s("Unit"))
                    .fields(o, "CreateTime", "CreateTimeStr").leaf("isPay", o.s("IsPay"))
                    .open("Items").open("ServiceOrderItemDto");
            if (s != null)
                ownerServiceDto(x, s, false);
            x.fields(o, "Price", "SubTotal").leaf("Description", o.s("Date") + " " + o.s("Time") + " × " + o.s("TotalTime"))
                    .leaf("Id", o.s("Id")).close("ServiceOrderItemDto").close("Items").close("ServiceOrderDto");
        }
        return x.close("Data").toString();
    }

    // ---- hotels ----

    /** Hotels matching the test, by star level then price; rooms and pictures carry no Id of their own. */
    private String hotels(Request q, Predicate<Row> test) {
        List<Row> list = Store.sorted(Store.where(store().hotels, test),
                Comparator.comparing((Row h) -> -h.i("Level")).thenComparing(h -> h.d("BasePrice")));
        Page page = new Page(list, q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total).open("Data");
        for (Row h : page.rows) {
            x.open("hoteldto").fields(h, "AddressStreet", "AddressTel", "AddressZipcode", "AirdromeDistance",
                    "AirdromeMethod", "AirdromeName", "Around", "AroundInfo", "BasePrice", "CityId", "CityName",
                    "DowntownDistance", "DowntownMethod", "DowntownName", "Facilities", "GuestRooms", "HotelDetail",
                    "Image", "Level", "LevelStr", "Name", "ProviderId", "ProviderName", "PushImageFlag",
                    "RailwayStationDistance", "RailwayStationMethod", "RailwayStationName", "ServiceItem", "bgPushImage");
            x.list("Images", "DocumentDto", Store.where(store().hotelImages, i -> i.s("HotelId").equals(h.s("Id"))),
                    i -> x.fields(i, "FileName", "Url"));
            x.list("HotelRooms", "HotelRoomDto", Store.where(store().hotelRooms, r -> r.s("HotelId").equals(h.s("Id"))),
                    r -> x.fields(r, "BedType", "BedWidth", "FloorSummary", "HasNetwork", "HotelId").leaf("HotelName", h.s("Name"))
                            .fields(r, "IsProviderBreakfast", "Price", "RoomPhoto", "Type", "TypeStr"));
            x.fields(h, "Id").close("hoteldto");
        }
        return x.close("Data").toString();
    }

    // ---- rentals ----

    /** Whether the row's index field equals the value sent; -1 or nothing sent matches all. */
    private static boolean is(Row r, String field, int value, String sent) {
        return sent.isEmpty() || value < 0 || r.i(field) == value;
    }

    private String rentals(Request q, Predicate<Row> test) {
        String keyword = q.s("filter");
        List<Row> list = Store.where(store().rentals, r -> test.test(r) && (Store.contains(r.s("title"), keyword)
                || Store.contains(r.s("address"), keyword) || Store.contains(r.s("description"), keyword)));
        Page page = new Page(Store.newestFirst(list, "CreateTime"), q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total).open("Data");
        for (Row r : page.rows) {
            x.open("housedto").fields(r, "Id").leaf("agentType", AGENT_TYPES[r.i("agentType")])
                    .leaf("houseStructure", STRUCTURES[r.i("houseStructure")]).leaf("houseType", HOUSE_TYPES[r.i("houseType")])
                    .fields(r, "address", "area", "floor", "propertyManagementName", "houseAge", "price", "contact", "tel",
                            "email", "householdAppliances", "description", "title", "FacilitiesString", "Street", "CityName",
                            "CharacteristicString")
                    .open("Images");
            // a listing with no Image has no pictures
            if (!r.s("Image").isEmpty())
                x.open("DocumentDto").leaf("FileName", r.s("Image").substring(r.s("Image").lastIndexOf('/') + 1))
                        .leaf("Url", r.s("Image")).close("DocumentDto");
            x.close("Images").close("housedto");
        }
        return x.close("Data").toString();
    }

    // ---- roads and videos ----

    /** Road infos, newest first; a province filter other than "全国信息" keeps that province's. */
    private String roads(Request q, String province) {
        String p = province.equals("全国信息") ? "" : province;
        Page page = new Page(Store.newestFirst(Store.where(store().roads, r -> Store.contains(r.s("Province"), p)), "PublishTime"),
                q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total).open("Data");
        for (Row r : page.rows)
            x.open("RoadInfoDto").fields(r, "Id", "AbnormalReason", "BlockRoad", "BlockTime", "CreateTime",
                    "ExpectrEcoveryTime", "Number", "Province", "PublishTime", "RealityEcoveryTime", "RoadInfoId",
                    "RoadName", "RoadNumber", "TrafficTips").close("RoadInfoDto");
        return x.close("Data").toString();
    }

    private String videos(Request q) {
        String category = q.s("category");
        Page page = new Page(Store.where(store().videos, v -> category.isEmpty() || v.s("Category").equals(category)),
                q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total).open("Data");
        for (Row v : page.rows)
            x.open("videodto").fields(v, "Id", "Category", "IP", "Image", "IsOnline", "IsPublicAccess", "Location",
                    "LogName", "Mp4Uri", "Name", "OggUri", "Password", "PortNumber", "Type", "VideoAddress")
                    .leaf("PlayUrl", server.absolute("/Video/" + v.s("Id"))).close("videodto");
        return x.close("Data").toString();
    }
}
