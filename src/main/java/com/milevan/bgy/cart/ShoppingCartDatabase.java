/*
 * Stores a per-user shopping cart in one SQLite table, one row per added item. Every query, update
 * and delete is filtered by the logged-in user's id taken from AppHolder. Ordinary goods and
 * service goods share the table and are told apart by the isServiceGoods column (0 or 1), and the
 * sku-based count, update and delete helpers only touch rows where it is not 1. The table is
 * created from the constructor rather than in onCreate, and an upgrade drops and recreates it, so
 * a version change discards every stored cart row. Each cart method opens the database, runs one
 * statement and closes it again.
 */
package com.milevan.bgy.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.goods.model.Variant;
import com.milevan.bgy.soap.model.MediaFile;
import com.milevan.bgy.soap.model.PriceUnit;

import java.util.ArrayList;

public class ShoppingCartDatabase extends SQLiteOpenHelper {
    public static String databaseName = "BGY_DATABASE";
    /**
     * The version comes from AppConfig.clientType, so raising that value triggers onUpgrade and
     * empties the cart table.
     */
    public static final int databaseVersion = AppConfig.clientType;

    private static byte[] syncLockOne = new byte[1];
    private static byte[] syncLockTwo = new byte[1];

    /**
     * Forcing the database open here and running CREATE TABLE IF NOT EXISTS makes the table exist
     * even though onCreate is empty.
     */
    private ShoppingCartDatabase(Context context) {
        super(context.getApplicationContext(), databaseName, null, databaseVersion);

        SQLiteDatabase database = getReadableDatabase();
        createTable(database);
    }

    private static ShoppingCartDatabase instance;
    /**
     * Lazily builds one shared helper from the application context; once it exists, later context
     * arguments are ignored.
     */
    public static ShoppingCartDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ShoppingCartDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Every column except id and userId is nullable TEXT, so counts and prices are stored with
     * text affinity and converted back by getInt and getFloat when read.
     */
    private final String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s (id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT NOT NULL," +
            " goodId TEXT NULL, goodName TEXT NULL, goodPrice TEXT NULL, img TEXT NULL, goodCount TEXT NULL," +
            " skuId TEXT NULL, skuPropId TEXT NULL, skuPropName TEXT NULL, skuPropId2 TEXT NULL, skuPropName2 TEXT NULL," +
            " skuValId TEXT NULL, skuVal TEXT NULL, skuValId2 TEXT NULL, skuVal2 TEXT NULL, skuCostPrice TEXT NULL, skuPrice TEXT NULL," +
            " billing TEXT NULL, beginDate TEXT NULL, endDate TEXT NULL, isServiceGoods TEXT NULL)",
            "shopping_cart_table");

    /**
     * Any exception from execSQL is printed and swallowed, so callers get no signal that the
     * create failed.
     */
    public void createTable(SQLiteDatabase database) {
        try {
            database.execSQL(createTableSql);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call inserts a new row and never merges with an existing row for the same good and sku;
     * updateGoodCount is what changes the count of existing rows. The image is the url of the
     * first element of product.shop cast to MediaFile, so shop must be non-empty, and a logged-in
     * user is required for userId.
     */
    public void addGood(Product product, Variant variant, int count) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("userId", AppHolder.getLoginInfo().userId);
        values.put("goodId", product.title);
        values.put("goodName", product.priceText);
        values.put("goodPrice", Double.valueOf(product.price));
        values.put("goodCount", count);
        values.put("img", ((MediaFile) product.shop.get(0)).url);
        values.put("billing", product.pricingMode.toString());
        values.put("isServiceGoods", 0);

        // With a null variant the sku columns stay NULL. Because NULL never equals a bound value,
        // such rows are reached only by the lookup branches that match on user and good alone.
        if (variant != null) {
            // getAllGoods reads these columns back into Product fields, so the column-to-field
            // pairing here must stay in step with that method.
            values.put("skuId", variant.unit);
            values.put("skuPropId", variant.tierOnePrice);
            values.put("skuPropName", variant.tierThreePrice);
            values.put("skuPropId2", variant.tierTwoPrice);
            values.put("skuPropName2", variant.tierFourPrice);
            values.put("skuValId", variant.tierThreeLabel);
            values.put("skuVal", variant.tierOneLabel);
            values.put("skuValId2", variant.tierFourLabel);
            values.put("skuVal2", variant.tierTwoLabel);
            values.put("skuCostPrice", Double.valueOf(variant.price));
            values.put("skuPrice", Double.valueOf(variant.originalPrice));
        }

        db.insert("shopping_cart_table", null, values);

        db.close();
    }

    /**
     * Rewrites the name, price and count of matching non-service rows and returns how many rows
     * changed, with 0 meaning no match. The branch depends on which sku values are non-null: both
     * match on both ids, only the first matches on skuValId, and neither matches every row of that
     * good for the user.
     */
    public int updateGoodCount(Product product, String skuValId, String skuValId2, int count) {
        int effectCount = 0;

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("goodName", product.priceText);
        values.put("goodPrice", Double.valueOf(product.price));
        values.put("goodCount", count);

        // For example, skuValId null with skuValId2 "x" falls to the last branch, and skuValId2 is
        // ignored.
        if (skuValId != null && skuValId2 != null) {
            effectCount = db.update("shopping_cart_table", values, "isServiceGoods != 1 and userId = ? and goodId = ? and skuValId = ? and skuValId2 = ?",
                    new String[] { AppHolder.getLoginInfo().userId, product.title, skuValId, skuValId2 });

        } else if (skuValId != null) {
            effectCount = db.update("shopping_cart_table", values, "isServiceGoods != 1 and userId = ? and goodId = ? and skuValId = ?",
                    new String[] { AppHolder.getLoginInfo().userId, product.title, skuValId });

        } else {
            effectCount = db.update("shopping_cart_table", values, "isServiceGoods != 1 and userId = ? and goodId = ?",
                    new String[] { AppHolder.getLoginInfo().userId, product.title });
        }

        db.close();

        return effectCount;
    }

    /**
     * Returns goodCount from the first matching non-service row, or 0 if there is none. When
     * several rows match, as in the no-sku branch for a good with two variants, only the first
     * row's count is read.
     */
    public int getGoodCount(String goodId, String skuValId, String skuValId2) {
        int count = 0;

        SQLiteDatabase db = getReadableDatabase();

        Cursor c = null;

        if (skuValId != null && skuValId2 != null) {
            c = db.query("shopping_cart_table", null, "isServiceGoods != 1 and userId = ? and goodId = ? and skuValId = ? and skuValId2 = ?",
                    new String[] { AppHolder.getLoginInfo().userId, goodId, skuValId, skuValId2 }, null, null, null);

        } else if (skuValId != null) {
            c = db.query("shopping_cart_table", null, "isServiceGoods != 1 and userId = ? and goodId = ? and skuValId = ?",
                    new String[] { AppHolder.getLoginInfo().userId, goodId, skuValId }, null, null, null);

        } else {
            c = db.query("shopping_cart_table", null, "isServiceGoods != 1 and userId = ? and goodId = ?",
                    new String[] { AppHolder.getLoginInfo().userId, goodId }, null, null, null);
        }

        if (c != null) {
            if (c.moveToNext()) {
                count = c.getInt(c.getColumnIndex("goodCount"));
            }
            c.close();
        }

        db.close();

        return count;
    }

    /**
     * Removes every row of the current user, service goods included.
     */
    public void clearCart() {
        SQLiteDatabase db = getWritableDatabase();

        db.delete("shopping_cart_table", "userId = ?",
                new String[] { AppHolder.getLoginInfo().userId });

        db.close();
    }

    /**
     * Service goods are always stored with count 1, isServiceGoods 1 and a date range. The
     * sku-based helpers therefore never touch them; only removeGood (by id) and clearCart remove
     * them.
     */
    public void addServiceGood(Product product, String beginDate, String endDate) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("userId", AppHolder.getLoginInfo().userId);
        values.put("goodId", product.title);
        values.put("goodName", product.priceText);
        values.put("goodPrice", Double.valueOf(product.price));
        values.put("goodCount", 1);
        values.put("beginDate", beginDate);
        values.put("endDate", endDate);
        values.put("img", ((MediaFile) product.shop.get(0)).url);
        values.put("billing", product.pricingMode.toString());
        values.put("isServiceGoods", 1);

        db.insert("shopping_cart_table", null, values);

        db.close();
    }

    /**
     * Deletes by the autoincrement row id, which getAllGoods exposes in Product.unitLabel.
     */
    public void removeGood(String id) {
        SQLiteDatabase db = getWritableDatabase();

        db.delete("shopping_cart_table", "id = ?", new String[] { id });

        db.close();
    }

    /**
     * Returns the user's rows newest first (id desc), mapping each column into a Product field;
     * the count goes into minOrder and the image url into timeUnit.
     */
    public ArrayList<Product> getAllGoods() {
        ArrayList<Product> goodsList = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.query("shopping_cart_table", null, "userId = ?", new String[] { AppHolder.getLoginInfo().userId }, null, null, "id desc");
        while (c.moveToNext()) {
            Product goods = new Product();
            goods.unitLabel = c.getString(c.getColumnIndex("id"));
            goods.title = c.getString(c.getColumnIndex("goodId"));
            goods.priceText = c.getString(c.getColumnIndex("goodName"));
            goods.price = c.getFloat(c.getColumnIndex("goodPrice"));
            goods.minOrder = c.getInt(c.getColumnIndex("goodCount"));
            goods.timeUnit = c.getString(c.getColumnIndex("img"));
            goods.brand = c.getString(c.getColumnIndex("skuId"));
            goods.tierOnePrice = c.getString(c.getColumnIndex("skuPropId"));
            goods.tierThreePrice = c.getString(c.getColumnIndex("skuPropName"));
            goods.tierTwoPrice = c.getString(c.getColumnIndex("skuPropId2"));
            goods.tierFourPrice = c.getString(c.getColumnIndex("skuPropName2"));
            goods.category = c.getString(c.getColumnIndex("skuValId"));
            goods.serviceArea = c.getString(c.getColumnIndex("skuVal"));
            goods.region = c.getString(c.getColumnIndex("skuValId2"));
            goods.unitText = c.getString(c.getColumnIndex("skuVal2"));
            goods.minPrice = c.getFloat(c.getColumnIndex("skuCostPrice"));
            goods.discountPrice = c.getFloat(c.getColumnIndex("skuPrice"));
            goods.startTime = c.getString(c.getColumnIndex("beginDate"));
            goods.endTime = c.getString(c.getColumnIndex("endDate"));

            // billing holds pricingMode.toString() as written on insert; a null, empty or
            // unrecognised value falls back to PriceUnit.Number.
            PriceUnit p = PriceUnit.Number;
            String s = c.getString(c.getColumnIndex("billing"));
            if (!TextUtils.isEmpty(s)) {
                p = PriceUnit.fromName(s);
                if (p == null) {
                    p = PriceUnit.Number;
                }
            }
            goods.pricingMode = p;

            goodsList.add(goods);
        }

        if (c != null) {
            c.close();
        }
        db.close();

        return goodsList;
    }

    /**
     * Uses the same three-way matching as updateGoodCount but deletes the rows; service rows are
     * never removed here.
     */
    public void deleteGood(Product product, String skuValId, String skuValId2) {
        SQLiteDatabase db = getWritableDatabase();

        if (skuValId != null && skuValId2 != null) {
            db.delete("shopping_cart_table", "isServiceGoods != 1 and userId = ? and goodId = ? and skuValId = ? and skuValId2 = ?",
                    new String[] { AppHolder.getLoginInfo().userId, product.title, skuValId, skuValId2 });

        } else if (skuValId != null) {
            db.delete("shopping_cart_table", "isServiceGoods != 1 and userId = ? and goodId = ? and skuValId = ?",
                    new String[] { AppHolder.getLoginInfo().userId, product.title, skuValId });

        } else {
            db.delete("shopping_cart_table", "isServiceGoods != 1 and userId = ? and goodId = ?",
                    new String[] { AppHolder.getLoginInfo().userId, product.title });
        }

        db.close();
    }

    /**
     * Sums goodCount over all the user's rows, service goods included, so the result counts
     * quantities rather than rows; for example, rows with counts 2, 1 and 3 give 6.
     */
    public long getTotalCount() {
        long totalCount = 0;

        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.query("shopping_cart_table", new String[] { "goodCount" }, "userId = ?", new String[] { AppHolder.getLoginInfo().userId }, null, null, null);

        if (c != null) {
            while (c.moveToNext()) {
                totalCount += c.getLong(0);
            }
            c.close();
        }

        db.close();

        return totalCount;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come before createTable, because CREATE TABLE IF NOT EXISTS would
        // otherwise keep the old column layout.
        db.execSQL("DROP TABLE IF EXISTS shopping_cart_table");
        createTable(db);
    }
}
