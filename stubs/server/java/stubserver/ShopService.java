package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.w3c.dom.Element;

import stubserver.Soap.Fault;
import stubserver.Soap.Request;
import stubserver.Soap.Xml;
import stubserver.Store.Page;
import stubserver.Store.Row;

/**
 * GoodsService, GoodsTypeGroupService, OrderService, CollectService and AdvertisementService:
 * the goods, the home tiles, goods orders with payment, favourites and adverts.
 */
final class ShopService {

    private final CommunityServer server;

    ShopService(CommunityServer server) {
        this.server = server;
    }

    private Store store() {
        return server.store();
    }

    void register(Map<String, Function<Request, String>> ops) {
        ops.put("GoodsService/GetGoodsByType", this::getGoodsByType);
        ops.put("GoodsService/OrderByList", this::orderByList);
        ops.put("GoodsService/GetGoodsDtoById", this::getGoodsDtoById);
        ops.put("GoodsTypeGroupService/GetGoodsTypeGroupsByRegionId", this::getGroups);
        ops.put("OrderService/GetByOwner", this::getOrdersByOwner);
        ops.put("OrderService/Insert", this::insertOrder);
        ops.put("OrderService/Disable", this::disableOrder);
        ops.put("OrderService/Receipt", this::receipt);
        ops.put("OrderService/PayOrder", q -> pay(List.of(q.s("orderId")), q.s("payPwd")));
        ops.put("OrderService/PayOrderList", this::payOrderList);
        ops.put("CollectService/GetAllCollectsForApp", this::getCollectList);
        ops.put("CollectService/GetAllCollects", this::getCollectList);
        ops.put("CollectService/Insert", this::insertCollect);
        ops.put("CollectService/DeleteCollects", this::deleteCollects);
        ops.put("CollectService/Delete", this::deleteCollect);
        ops.put("CollectService/GetCollects", this::countCollects);
        ops.put("AdvertisementService/GetAllAdvertisementExceptFloor", this::getAdverts);
    }

    // ---- goods ----

    /** A group by its id (the tile code) or its name, as the app sends either. */
    private Row group(String key) {
        if (key == null || key.isEmpty() || Soap.ZERO_GUID.equals(key))
            return null;
        return Store.first(store().groups, g -> key.equals(g.s("Id")) || key.equals(g.s("Name")));
    }

    /** Whether the goods' category is the category or one of its descendants. */
    private boolean inCategory(Row goods, Row category) {
        for (Row c = Store.byId(store().categories, goods.s("GoodsTypeId")); c != null;
                c = Store.byId(store().categories, c.s("FatherId")))
            if (c == category)
                return true;
        return false;
    }

    private boolean inGroup(Row goods, Row group) {
        Row c = Store.byId(store().categories, goods.s("GoodsTypeId"));
        return group == null || (c != null && c.s("GroupId").equals(group.s("Id")));
    }

    private static final Comparator<Row> DEFAULT_ORDER =
            Comparator.comparing((Row g) -> -g.i("Importance")).thenComparing(g -> g.s("Code"));

    private String getGoodsByType(Request q) {
        String name = q.s("name");
        Row group = group(q.p("goodsTypeGroupId"));
        List<Row> list = Store.where(store().goods, g -> inGroup(g, group)
                && Store.first(store().categories, c -> (name.equals(c.s("Name")) || name.equalsIgnoreCase(c.s("Id")))
                        && inCategory(g, c)) != null);
        return goodsPage(new Page(Store.sorted(list, DEFAULT_ORDER), q.page("pageIndex"), q.i("pageSize")));
    }

    /**
     * The goods list of a category: filtered by category (with its sub-categories), group, keyword,
     * price range and promotion, sorted by orderBy (Price, SalesVolume, Name, Score; Positive =
     * ascending) and paged by Number. An orderBy that is no sort key counts as a keyword too.
     */
    private String orderByList(Request q) {
        Row category = Store.first(store().categories, c -> q.s("id").equalsIgnoreCase(c.s("Id")) || q.s("id").equals(c.s("Name")));
        Row group = group(q.p("goodsTypeGroupId"));
        String orderBy = q.s("orderBy");
        boolean sortKey = List.of("Price", "SalesVolume", "Name", "Score").contains(orderBy);
        String keyword = q.s("search");
        String keyword2 = sortKey ? "" : orderBy;
        double min = q.d("min"), max = q.d("max");
        boolean promotions = q.b("isPromotions");
        if (!q.s("id").isEmpty() && category == null)
            return goodsPage(new Page(new ArrayList<>(), 1, q.i("Number")));
        List<Row> list = Store.where(store().goods, g -> (category == null || inCategory(g, category))
                && inGroup(g, group)
                && matches(g, keyword) && matches(g, keyword2)
                && g.d("Price") >= min && (max <= 0 || g.d("Price") <= max)
                && (!promotions || g.b("IsPromotions")));
        Comparator<Row> order = DEFAULT_ORDER;
        if (sortKey) {
            order = orderBy.equals("Name") ? Comparator.comparing((Row g) -> g.s("Name"))
                    : Comparator.comparing((Row g) -> orderBy.equals("Score") ? score(g) : g.d(orderBy));
            if (!q.b("Positive"))
                order = order.reversed();
        }
        return goodsPage(new Page(Store.sorted(list, order), q.page("page"), q.i("Number")));
    }

    private static boolean matches(Row g, String keyword) {
        return Store.contains(g.s("Name"), keyword) || Store.contains(g.s("Descriptions"), keyword)
                || Store.contains(g.s("Code"), keyword);
    }

    private String goodsPage(Page page) {
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total);
        return x.list("Data", "goodsdto", page.rows, g -> goodsDto(x, g)).toString();
    }

    private String getGoodsDtoById(Request q) {
        Row g = Store.byId(store().goods, q.p("id"));
        if (g == null)
            throw new Fault("商品不存在");
        Xml x = new Xml();
        goodsDto(x, g);
        return x.toString();
    }

    /** Average review score, 0 without reviews. */
    private double score(Row goods) {
        return Store.where(store().reviews, r -> r.s("IdGoods").equals(goods.s("Id"))).stream()
                .mapToInt(r -> r.i("Score")).average().orElse(0);
    }

    /**
     * A GoodsDto, always whole: the app opens the goods detail straight from a list item's dto and
     * asks GetGoodsDtoById only for an incomplete one. Stock of goods with SKUs is their SKUs' sum.
     */
    void goodsDto(Xml x, Row g) {
        String id = g.s("Id");
        Row category = Store.byId(store().categories, g.s("GoodsTypeId"));
        List<Row> skus = Store.where(store().skus, s -> s.s("GoodsId").equals(id));
        int quantity = skus.isEmpty() ? g.i("Quantity") : skus.stream().mapToInt(s -> s.i("Quantity")).sum();
        double score = score(g);
        x.fields(g, "Barcode", "Billing").leaf("BillingSpecified", "true")
                .fields(g, "BriefIntroduction", "Code", "CostPrice").leaf("CostPriceSpecified", "true")
                .fields(g, "Descriptions", "FriendlyName")
                .leaf("GoodsGroupId", category == null ? "" : category.s("GroupId"))
                .leaf("GoodsType", category == null ? "" : category.s("Name"))
                .fields(g, "GoodsTypeId", "Id", "Importance", "IsPromotions", "Jifen", "Name", "Price")
                .leaf("PriceSpecified", "true").leaf("IsDelete", "false").leaf("IsDisable", "false")
                .fields(g, "Prickle", "PushImageFlag").leaf("Quantity", quantity).leaf("QuantitySpecified", "true")
                .fields(g, "SalesVolume").leaf("Score", score > 0 ? Store.money(score) : "")
                .fields(g, "ServiceProvider", "ServiceProviderId", "SkuPropId", "SkuPropId2", "SkuPropName",
                        "SkuPropName2", "Specifications", "bgPushImage");
        x.list("Images", "DocumentDto", Store.where(store().goodsImages, i -> i.s("GoodsId").equals(id)),
                i -> x.fields(i, "FileName", "Url"));
        x.list("GoodsAttributeDto", "goodsattributedto", Store.where(store().goodsAttributes, a -> a.s("GoodsId").equals(id)),
                a -> x.open("Attirbute").leaf("Id", a.s("AttributeId")).leaf("Name", a.s("AttributeName"))
                        .fields(a, "SortOrder").close("Attirbute")
                        .leaf("AttirbuteId", a.s("AttributeId")).fields(a, "AttrbutePrice", "AttributeValue", "Id"));
        x.list("GoodsEvaluates", "goodsevaluatedto", Store.where(store().reviews, r -> r.s("IdGoods").equals(id)), r -> {
            x.fields(r, "Commentary", "CreateTime", "CreateTimeStr", "Id", "IdGoods", "IdOwner");
            owner(x, r.s("IdOwner"));
            x.fields(r, "Score").leaf("ScoreSpecified", "true");
        });
        x.list("Questions", "questiondto", Store.where(store().consults, c -> c.s("IdGoods").equals(id)), c -> {
            x.fields(c, "Answer", "AnswerTime", "Commentary", "CreateTime").leaf("GoodsName", g.s("Name"))
                    .fields(c, "Id", "IdGoods", "IdOwner").leaf("IdServiceProvider", g.s("ServiceProviderId"))
                    .leaf("IsAnswer", !c.s("Answer").isEmpty());
            owner(x, c.s("IdOwner"));
        });
        x.list("SkuDto", "skudto", skus, s -> skuDto(x, s));
    }

    private void skuDto(Xml x, Row s) {
        x.fields(s, "Barcode", "Code", "CostPrice", "Id", "Price", "Quantity", "SkuVal", "SkuVal2", "SkuValId", "SkuValId2");
    }

    /** The Owner of a review or consult (UserAccount2 fields), when the user is known. */
    private void owner(Xml x, String userId) {
        Row u = Store.byId(store().users, userId);
        if (u != null)
            x.open("Owner").leaf("Id", u.s("Id")).leaf("Name", u.s("RealName")).leaf("Username", u.s("UserName"))
                    .leaf("ImageUrl", u.s("Img")).leaf("GroupName", "业主").close("Owner");
    }

    // ---- tile groups ----

    /**
     * The home tiles. The tile code is the group's Id. Shop groups (seed field Shop) carry their
     * categories, parents before children, and IsShowOnMeun true; the other groups none and false.
     */
    private String getGroups(Request q) {
        Row region = store().region(q.p("regionId"));
        List<Row> groups = Store.sorted(Store.inRegion(store().groups, region), Comparator.comparing((Row g) -> g.i("DisplayOrder")));
        Xml x = new Xml();
        for (Row g : groups) {
            boolean shop = g.b("Shop");
            x.open("goodstypegroupdto").fields(g, "DisplayOrder").leaf("DisplayOrderSpecified", "true");
            List<Row> cats = shop ? Store.where(store().categories, c -> c.s("GroupId").equals(g.s("Id"))) : List.of();
            cats = Store.sorted(cats, Comparator.comparing((Row c) -> c.i("Level")));
            x.list("GoodsTypeDtos", "goodstypedto", cats, c -> {
                Row father = Store.byId(store().categories, c.s("FatherId"));
                x.fields(c, "AdImg", "Category").leaf("CategorySpecified", "true").fields(c, "FatherId")
                        .leaf("FatherName", father == null ? "" : father.s("Name")).fields(c, "GroupId", "Id", "Img")
                        .leaf("IsFather", father == null).leaf("IsFatherSpecified", "true")
                        .fields(c, "Level").leaf("LevelSpecified", "true").fields(c, "Name")
                        .leaf("NoDisplay", "false").leaf("Status", "Pass").leaf("StatusString", "审核通过");
            });
            Row r = region != null ? region : Store.byId(store().regions, g.s("RegionId"));
            x.fields(g, "Id").leaf("IsHang", "true").leaf("IsHangSpecified", "true")
                    .leaf("IsShowOnMeun", shop).leaf("IsShowOnMeunSpecified", "true")
                    .leaf("MobileEnable", "true").leaf("MobileEnableSpecified", "true").fields(g, "Name")
                    .leaf("Region", r == null ? "" : r.s("Name")).leaf("RegionId", r == null ? "" : r.s("Id"))
                    .fields(g, "Uri", "IconUrl", "EnglishTitle").close("goodstypegroupdto");
        }
        return x.toString();
    }

    // ---- goods orders ----

    private String getOrdersByOwner(Request q) {
        Row u = store().userOrFault(q.p("id"));
        String filter = q.s("filter");
        List<Row> mine = Store.where(store().orders, o -> o.s("OwnerId").equals(u.s("Id")) && Store.contains(o.s("Status"), filter));
        Page page = new Page(Store.newestFirst(mine, "CreateTime"), q.page("pageIndex"), q.i("pageSize"));
        Xml x = new Xml().leaf("Count", page.count).leaf("Total", page.total);
        return x.list("Data", "orderdto", page.rows, o -> {
            x.fields(o, "Address", "CreateTime", "DeliveryTime", "GoodsList", "Id").leaf("IsChild", "false")
                    .fields(o, "IsDelivery").leaf("IsEvaluate", "false")
                    .fields(o, "IsPay", "IsReceipt", "IsToPay", "Number", "OrderStatus", "Owner", "OwnerId",
                            "PaymentType", "ProviderService", "Remark", "ServiceProviderId", "Status", "SubTotal");
            x.list("Items", "orderitemdto", Store.where(store().orderItems, i -> i.s("OrderId").equals(o.s("Id"))), i -> {
                x.fields(i, "BeginDate", "Count", "CreateTime", "EndDate");
                Row g = Store.byId(store().goods, i.s("GoodsId"));
                if (g != null) {
                    x.open("Goods");
                    goodsDto(x, g);
                    x.close("Goods");
                }
                x.fields(i, "Id", "OrderId", "Price").leaf("ProviderServiceID", g == null ? "" : g.s("ServiceProviderId"));
                Row sku = Store.byId(store().skus, i.s("SkuDtoId"));
                if (sku != null) {
                    x.open("SkuDto");
                    skuDto(x, sku);
                    x.close("SkuDto");
                }
                x.fields(i, "Status", "StatusString", "Sum");
            });
        }).toString();
    }

    /**
     * Places a goods order: every line's goods (and SKU) must exist and be in stock. Line sums come
     * from the data (time-priced goods: price times the units between BeginDate and EndDate, counted
     * as the app counts them); stock goes down and sales up. Returns the new order's id.
     */
    private String insertOrder(Request q) {
        Row u = store().userOrFault(q.p("userId"));
        Element list = q.child("OrderItems");
        List<Element> items = list == null ? List.of() : Soap.elements(list);
        if (items.isEmpty())
            throw new Fault("订单中没有商品");
        String orderId = Store.guid();
        List<Row> lines = new ArrayList<>();
        List<String> names = new ArrayList<>();
        double total = 0;
        for (Element item : items) {
            Request line = new Request("", item);
            Row g = Store.byId(store().goods, line.p("GoodsId"));
            if (g == null)
                throw new Fault("商品不存在");
            Row sku = Store.byId(store().skus, line.p("SkuDtoId"));
            Row stockRow = sku != null ? sku : g;
            double count = line.d("Count") > 0 ? line.d("Count") : 1;
            if (stockRow.i("Quantity") < Math.ceil(count))
                throw new Fault("库存不足：" + g.s("Name"));
            double price = sku != null ? sku.d("Price") : g.d("Price");
            String begin = line.s("BeginDate"), end = line.s("EndDate");
            long units = 1;
            if (List.of("Time", "Day", "Month", "Year").contains(g.s("Billing"))) {
                units = units(g.s("Billing"), begin, end);
                if (units <= 0)
                    throw new Fault("服务时间不正确：" + g.s("Name"));
            }
            double sum = price * units * count;
            total += sum;
            names.add(g.s("Name"));
            lines.add(new Row().set("Id", Store.guid()).set("OrderId", orderId).set("GoodsId", g.s("Id"))
                    .set("SkuDtoId", sku == null ? "" : sku.s("Id")).set("Count", Store.money(count))
                    .set("Price", Store.money(price)).set("Sum", Store.money(sum)).set("BeginDate", begin)
                    .set("EndDate", end).set("CreateTime", Store.now()).set("Status", 1).set("StatusString", "正常"));
        }
        for (Row line : lines) {
            Row g = Store.byId(store().goods, line.s("GoodsId"));
            Row stockRow = line.s("SkuDtoId").isEmpty() ? g : Store.byId(store().skus, line.s("SkuDtoId"));
            stockRow.set("Quantity", stockRow.i("Quantity") - (int) Math.ceil(line.d("Count")));
            g.set("SalesVolume", Store.money(g.d("SalesVolume") + line.d("Count")));
        }
        Row first = Store.byId(store().goods, lines.get(0).s("GoodsId"));
        store().orders.add(new Row().set("Id", orderId).set("Number", number("DD")).set("OwnerId", u.s("Id"))
                .set("Owner", u.s("RealName")).set("Address", q.s("Address")).set("Remark", q.s("Remark"))
                .set("SubTotal", Store.money(total)).set("GoodsList", String.join(",", names))
                .set("Status", "待付款").set("OrderStatus", 1).set("IsPay", false).set("IsToPay", q.b("IsToPay"))
                .set("IsDelivery", false).set("IsReceipt", false).set("PaymentType", "余额付款")
                .set("ProviderService", first.s("ServiceProvider")).set("ServiceProviderId", first.s("ServiceProviderId"))
                .set("CreateTime", Store.now()));
        store().orderItems.addAll(lines);
        return orderId;
    }

    /** Units of a time-priced line, by the same rules as the app's ViewUtils.calcDateDiff. */
    static long units(String billing, String begin, String end) {
        String format = billing.equals("Time") ? "y/M/d H:m" : billing.equals("Day") ? "y/M/d" : billing.equals("Month") ? "y/M" : "y";
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
            Date from = df.parse(begin), to = df.parse(end);
            a.setTime(from);
            b.setTime(to);
            long diff = to.getTime() - from.getTime();
            if (diff <= 0)
                return 0;
            int years = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
            switch (billing) {
                case "Time":
                    return (diff / 86400000L + 1) * (b.get(Calendar.HOUR_OF_DAY) - a.get(Calendar.HOUR_OF_DAY));
                case "Day":
                    return diff / 86400000L;
                case "Month":
                    return years * 12L + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
                default:
                    return years;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static int serial;

    /** An order number: prefix, date and time, and a running number. */
    static synchronized String number(String prefix) {
        serial = (serial + 1) % 1000;
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", serial);
    }

    /** Cancels an order that is neither cancelled nor received: stock comes back, a payment is refunded. */
    private String disableOrder(Request q) {
        Row o = Store.byId(store().orders, q.p("id"));
        if (o == null)
            throw new Fault("订单不存在");
        if (o.i("OrderStatus") == 2 || o.b("IsReceipt"))
            throw new Fault("订单无法取消");
        for (Row line : Store.where(store().orderItems, i -> i.s("OrderId").equals(o.s("Id")))) {
            Row stockRow = line.s("SkuDtoId").isEmpty() ? Store.byId(store().goods, line.s("GoodsId"))
                    : Store.byId(store().skus, line.s("SkuDtoId"));
            if (stockRow != null)
                stockRow.set("Quantity", stockRow.i("Quantity") + (int) Math.ceil(line.d("Count")));
        }
        if (o.b("IsPay")) {
            Row u = Store.byId(store().users, o.s("OwnerId"));
            u.set("Balance", Store.money(u.d("Balance") + o.d("SubTotal")));
        }
        o.set("OrderStatus", 2).set("Status", "已取消");
        return null;
    }

    /** Confirms receipt of a shipped order (OrderStatus 3, IsDelivery); false for any other. */
    private String receipt(Request q) {
        Row o = Store.byId(store().orders, q.p("orderId"));
        if (o == null)
            throw new Fault("订单不存在");
        if (o.i("OrderStatus") != 3 || !o.b("IsDelivery") || o.b("IsReceipt"))
            return "false";
        o.set("IsReceipt", true).set("OrderStatus", 4).set("Status", "已完成").set("ReceiptTime", Store.now());
        return "true";
    }

    private String payOrderList(Request q) {
        Element list = q.child("orderIdList");
        List<String> ids = new ArrayList<>();
        if (list != null)
            for (Element e : Soap.elements(list))
                ids.add(e.getTextContent().trim());
        return pay(ids, q.s("payPwd"));
    }

    /**
     * Pays goods or service orders of one owner from the balance: false when an order is unknown,
     * already paid or cancelled, the pay password is wrong or the balance too small.
     */
    private String pay(List<String> ids, String payPwd) {
        List<Row> toPay = new ArrayList<>();
        for (String id : ids) {
            Row o = Store.byId(store().orders, id);
            if (o == null)
                o = Store.byId(store().serviceOrders, id);
            if (o == null || o.b("IsPay") || o.s("Status").equals("已取消"))
                return "false";
            toPay.add(o);
        }
        if (toPay.isEmpty())
            return "false";
        Row u = Store.byId(store().users, toPay.get(0).s("OwnerId"));
        if (u == null || !u.s("PayPassword").equals(payPwd)
                || toPay.stream().anyMatch(o -> !o.s("OwnerId").equals(u.s("Id"))))
            return "false";
        double total = toPay.stream().mapToDouble(o -> o.d("SubTotal")).sum();
        if (u.d("Balance") < total)
            return "false";
        u.set("Balance", Store.money(u.d("Balance") - total));
        for (Row o : toPay)
            o.set("IsPay", true).set("Status", "已付款").set("PayTime", Store.now());
        return "true";
    }

    // ---- favourites ----

    private String getCollectList(Request q) {
        Row u = store().userOrFault(q.p("idOwner"));
        Xml x = new Xml();
        for (Row f : Store.newestFirst(Store.where(store().favourites, f -> f.s("IdOwner").equals(u.s("Id"))), "CreateTime")) {
            Row g = Store.byId(store().goods, f.s("IdGoods"));
            x.open("collectdto").fields(f, "CreateTime");
            if (g != null) {
                x.open("GoodsDto");
                goodsDto(x, g);
                x.close("GoodsDto");
            }
            x.fields(f, "Id", "IdGoods", "IdOwner").close("collectdto");
        }
        return x.toString();
    }

    /** Adds a favourite (once per goods); returns its id. */
    private String insertCollect(Request q) {
        Row u = store().userOrFault(q.p("userId"));
        Row g = Store.byId(store().goods, q.p("goodsId"));
        if (g == null)
            throw new Fault("商品不存在");
        Row f = Store.first(store().favourites, x -> x.s("IdOwner").equals(u.s("Id")) && x.s("IdGoods").equals(g.s("Id")));
        if (f == null) {
            f = new Row().set("Id", Store.guid()).set("IdOwner", u.s("Id")).set("IdGoods", g.s("Id")).set("CreateTime", Store.now());
            store().favourites.add(f);
        }
        return f.s("Id");
    }

    private String deleteCollects(Request q) {
        Row u = store().userOrFault(q.p("idOwner"));
        store().favourites.removeIf(f -> f.s("IdOwner").equals(u.s("Id")) && f.s("IdGoods").equalsIgnoreCase(q.s("idGoods")));
        return null;
    }

    private String deleteCollect(Request q) {
        if (!store().favourites.removeIf(f -> f.s("Id").equalsIgnoreCase(q.s("Id"))))
            throw new Fault("收藏不存在");
        return null;
    }

    /** How many times the owner has the goods among the favourites (0 or 1). */
    private String countCollects(Request q) {
        Row u = store().userOrFault(q.p("idOwner"));
        String goodsId = q.s("idGoods", "idFood");
        return String.valueOf(Store.where(store().favourites,
                f -> f.s("IdOwner").equals(u.s("Id")) && f.s("IdGoods").equalsIgnoreCase(goodsId)).size());
    }

    // ---- adverts ----

    /**
     * Adverts of a position (nameOrCode: AppHome, AppShoping), by Index. With a known group, only
     * that group's adverts and those of no group; takeNum > 0 limits the count. A Url that is a
     * site path is answered as a full address (the app opens it in a web view).
     */
    private String getAdverts(Request q) {
        Row region = store().region(q.p("regionId"));
        Row group = group(q.p("goodsTypeGroupId"));
        List<Row> ads = Store.where(Store.inRegion(store().adverts, region), a -> a.s("Position").equals(q.s("nameOrCode"))
                && (group == null || a.s("GroupId").isEmpty() || a.s("GroupId").equals(group.s("Id"))));
        ads = Store.sorted(ads, Comparator.comparing((Row a) -> a.i("Index")));
        if (q.i("takeNum") > 0 && ads.size() > q.i("takeNum"))
            ads = ads.subList(0, q.i("takeNum"));
        Xml x = new Xml();
        for (Row a : ads)
            x.open("adimagedto").fields(a, "Id", "Title", "Index").leaf("Url", server.absolute(a.s("Url")))
                    .fields(a, "AdUrl", "LinkType", "LinkParameter").close("adimagedto");
        return x.toString();
    }
}
