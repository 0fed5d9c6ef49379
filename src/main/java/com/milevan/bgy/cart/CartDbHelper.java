/*
 * Keeps the shopping cart of the logged-in user in service_cart_table of the shared BGY_DATABASE
 * file, one row per added item, keyed by userId and goodId. getInstance builds one helper on the
 * application context, and the constructor creates the table. Every method opens the database,
 * runs one query or write and closes it. addItem only inserts, while updateItem rewrites the name,
 * price and count of rows already present. countItems counts rows rather than summing quantities.
 */
package com.milevan.bgy.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.CartItem;

import java.util.ArrayList;

public class CartDbHelper extends SQLiteOpenHelper {
    private static CartDbHelper instance;
    public static String databaseName = "BGY_DATABASE";
    /**
     * Shares file and version with AddressDbHelper. Neither helper's onUpgrade touches
     * service_cart_table, so cart rows survive a version raise.
     */
    public static final int version = AppConfig.clientType;
    private static byte[] readLock = new byte[1];
    private static byte[] writeLock = new byte[1];
    /**
     * Prices and counts sit in text columns, and the reads get them back with getFloat and getInt.
     */
    private final String createTableSql = "create table if not exists service_cart_table(id integer primary key autoincrement ,userId text not null,goodId text  null,goodName text  null,goodPrice text  null,serviceDate text  null,serviceTime text  null,img text  null,goodCount text  null)";

    private CartDbHelper(Context context) {
        super(context, databaseName, null, version);
        // onCreate and onUpgrade are empty, so this IF NOT EXISTS statement is what creates the
        // table, whichever helper made the file.
        createTable(getReadableDatabase());
    }

    public static CartDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CartDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads the count from the first row for this good, and returns 0 when the user has no row for
     * it.
     */
    public int getGoodCount(String goodId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("service_cart_table", null, "userId = ? and goodId = ?", new String[]{AppHolder.getLoginInfo().userId, goodId}, null, null, null);
        int goodCount = 0;
        if (cursor.moveToNext())
            goodCount = cursor.getInt(cursor.getColumnIndex("goodCount"));
        cursor.close();
        db.close();
        return goodCount;
    }

    public ArrayList<CartItem> listItems() {
        ArrayList<CartItem> items = new ArrayList<CartItem>();

        SQLiteDatabase db = getReadableDatabase();
        // Newest first, since a higher autoincrement id means a later insert.
        Cursor cursor = db.query("service_cart_table", null, "userId = ?", new String[]{AppHolder.getLoginInfo().userId}, null, null, "id desc");
        while (cursor.moveToNext()) {
            CartItem item = new CartItem();
            item.goodId = cursor.getString(cursor.getColumnIndex("goodId"));
            item.goodName = cursor.getString(cursor.getColumnIndex("goodName"));
            item.goodPrice = cursor.getFloat(cursor.getColumnIndex("goodPrice"));
            item.goodCount = cursor.getInt(cursor.getColumnIndex("goodCount"));
            item.img = cursor.getString(cursor.getColumnIndex("img"));
            item.serviceDate = cursor.getString(cursor.getColumnIndex("serviceDate"));
            item.serviceTime = cursor.getString(cursor.getColumnIndex("serviceTime"));
            items.add(item);
        }
        if (cursor != null)
            cursor.close();
        db.close();

        return items;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void createTable(SQLiteDatabase db) {
        try {
            db.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of this good for the user, not just one unit.
     */
    public void removeItem(CartItem cartItem) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("service_cart_table", "userId = ? and goodId = ?", new String[]{AppHolder.getLoginInfo().userId, cartItem.goodId});
        db.close();
    }

    /**
     * Always inserts, even if the good is already in the cart; quantity changes to an existing row
     * go through updateItem.
     */
    public void addItem(CartItem cartItem, int goodCount) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userId", AppHolder.getLoginInfo().userId);
        values.put("goodId", cartItem.goodId);
        values.put("goodName", cartItem.goodName);
        // The price is the last price item's size; with no price items the column stays null.
        if (cartItem.prices.size() > 0)
            values.put("goodPrice", cartItem.prices.get(cartItem.prices.size() - 1).size);
        values.put("goodCount", goodCount);
        values.put("img", cartItem.img);
        values.put("serviceDate", cartItem.serviceDate);
        values.put("serviceTime", cartItem.serviceTime);

        db.insert("service_cart_table", null, values);

        db.close();
    }

    public long countItems() {
        SQLiteDatabase db = getReadableDatabase();
        // count(*) with a bound userId, so an empty cart gives 0, and two rows of one good count
        // twice whatever their goodCount.
        SQLiteStatement statement = db.compileStatement(String.format("Select count(*) from %s where userId=?;", "service_cart_table"));
        statement.bindString(1, String.valueOf(AppHolder.getLoginInfo().userId));
        long count = statement.simpleQueryForLong();
        statement.close();
        db.close();
        return count;
    }

    /**
     * Service date, time and image stay as stored; only the name, price and count of matching rows
     * change.
     */
    public void updateItem(CartItem cartItem, int goodCount) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("goodName", cartItem.goodName);
        if (cartItem.prices.size() > 0)
            values.put("goodPrice", cartItem.prices.get(cartItem.prices.size() - 1).size);
        values.put("goodCount", goodCount);

        db.update("service_cart_table", values, "userId = ? and goodId = ?", new String[]{AppHolder.getLoginInfo().userId, cartItem.goodId});
        db.close();
    }
}
