package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The server's data, in memory: one list of rows per table, filled from seed.txt and changed by the
 * operations. Each row maps field names (mostly the wire names of the replies) to text.
 */
public class Store {

    /** One record: field name to text. Missing fields read as "". */
    public static class Row extends LinkedHashMap<String, String> {
        public String s(String key) {
            String v = get(key);
            return v == null ? "" : v;
        }

        public int i(String key) {
            String v = s(key);
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        public double d(String key) {
            String v = s(key);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        public boolean b(String key) {
            return "true".equalsIgnoreCase(s(key));
        }

        public Row set(String key, Object value) {
            put(key, value == null ? "" : value.toString());
            return this;
        }
    }

    /** All tables by name, in seed order; the fields below are the same lists. */
    public final Map<String, List<Row>> tables = new LinkedHashMap<>();

    public final List<Row> regions = table("regions");
    public final List<Row> users = table("users");
    public final List<Row> butlers = table("butlers");
    public final List<Row> homes = table("homes");
    public final List<Row> securityLog = table("securityLog");
    public final List<Row> groups = table("groups");
    public final List<Row> categories = table("categories");
    public final List<Row> goods = table("goods");
    public final List<Row> goodsImages = table("goodsImages");
    public final List<Row> skus = table("skus");
    public final List<Row> goodsAttributes = table("goodsAttributes");
    public final List<Row> reviews = table("reviews");
    public final List<Row> consults = table("consults");
    public final List<Row> adverts = table("adverts");
    public final List<Row> radios = table("radios");
    public final List<Row> businessTypes = table("businessTypes");
    public final List<Row> businesses = table("businesses");
    public final List<Row> serviceTypes = table("serviceTypes");
    public final List<Row> ownerServices = table("ownerServices");
    public final List<Row> hotels = table("hotels");
    public final List<Row> hotelRooms = table("hotelRooms");
    public final List<Row> hotelImages = table("hotelImages");
    public final List<Row> rentals = table("rentals");
    public final List<Row> roads = table("roads");
    public final List<Row> videos = table("videos");
    public final List<Row> orders = table("orders");
    public final List<Row> orderItems = table("orderItems");
    public final List<Row> serviceOrders = table("serviceOrders");
    public final List<Row> addresses = table("addresses");
    public final List<Row> favourites = table("favourites");
    public final List<Row> feedback = table("feedback");

    private List<Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Empties every table and reads the seed again. */
    public synchronized void load() {
        for (List<Row> t : tables.values())
            t.clear();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(openSeed(), StandardCharsets.UTF_8))) {
            String line;
            int number = 0;
            while ((line = in.readLine()) != null) {
                number++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] parts = line.split("\\|");
                List<Row> t = tables.get(parts[0]);
                if (t == null)
                    throw new IllegalStateException("seed.txt:" + number + ": unknown table " + parts[0]);
                Row row = new Row();
                for (int k = 1; k < parts.length; k++) {
                    int eq = parts[k].indexOf('=');
                    row.put(parts[k].substring(0, eq), parts[k].substring(eq + 1));
                }
                t.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.txt unreadable", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = CommunityServer.class.getResourceAsStream("/server-data/seed.txt");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server/data/seed.txt"));
    }

    // ---- look-ups ----

    static Row first(List<Row> rows, Predicate<Row> p) {
        for (Row r : rows)
            if (p.test(r))
                return r;
        return null;
    }

    static List<Row> where(List<Row> rows, Predicate<Row> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    static Row byId(List<Row> rows, String id) {
        return id == null ? null : first(rows, r -> id.equalsIgnoreCase(r.s("Id")));
    }

    /**
     * The user a parameter names. The app fills user parameters from different fields of its login
     * record, so the id, the user name, the e-mail and the phone all count.
     */
    public Row user(String key) {
        if (key == null || key.isEmpty())
            return null;
        return first(users, u -> key.equalsIgnoreCase(u.s("Id")) || key.equalsIgnoreCase(u.s("UserName"))
                || key.equalsIgnoreCase(u.s("Email")) || key.equals(u.s("Phone")));
    }

    /** Like user, but an unknown user fails the operation. */
    Row userOrFault(String key) {
        Row u = user(key);
        if (u == null)
            throw new Soap.Fault("用户不存在");
        return u;
    }

    /**
     * The region a "regionId" parameter means: a region's id or name, or the region of the user or
     * home it names (the app sends several of its login fields as regionId). Null: no filter.
     */
    Row region(String key) {
        if (key == null || key.isEmpty() || Soap.ZERO_GUID.equals(key))
            return null;
        Row r = first(regions, x -> key.equalsIgnoreCase(x.s("Id")) || key.equals(x.s("Name")));
        if (r != null)
            return r;
        Row u = user(key);
        if (u == null) {
            Row home = byId(homes, key);
            u = home == null ? null : byId(users, home.s("OwnerId"));
        }
        return u == null ? null : byId(regions, u.s("RegionId"));
    }

    /** Rows of the region, or all rows when no region applies; rows without RegionId belong to all. */
    static List<Row> inRegion(List<Row> rows, Row region) {
        return region == null ? new ArrayList<>(rows)
                : where(rows, r -> r.s("RegionId").isEmpty() || r.s("RegionId").equals(region.s("Id")));
    }

    // ---- paging and values ----

    /** One page of rows: Count = number of pages, Total = number of rows. */
    static final class Page {
        final int count;
        final int total;
        final List<Row> rows;

        Page(List<Row> all, int pageIndex, int pageSize) {
            total = all.size();
            int size = pageSize <= 0 ? Math.max(total, 1) : pageSize;
            count = (total + size - 1) / size;
            int from = Math.min(total, (Math.max(pageIndex, 1) - 1) * size);
            rows = all.subList(from, Math.min(total, from + size));
        }
    }

    /** Sorted by the field, latest first; rows with equal values, the last added first. */
    static List<Row> newestFirst(List<Row> rows, String field) {
        List<Row> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        copy.sort(Comparator.comparing((Row r) -> r.s(field)).reversed());
        return copy;
    }

    static List<Row> sorted(List<Row> rows, Comparator<Row> order) {
        List<Row> copy = new ArrayList<>(rows);
        Collections.sort(copy, order);
        return copy;
    }

    static String guid() {
        return UUID.randomUUID().toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A number without a needless fraction: 12.5, 30, 7.25. */
    static String money(double value) {
        BigDecimal v = BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return v.scale() < 0 ? v.setScale(0).toPlainString() : v.toPlainString();
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || text.contains(keyword);
    }
}
