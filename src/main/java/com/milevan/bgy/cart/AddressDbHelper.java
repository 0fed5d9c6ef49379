/*
 * Stores one delivery address per logged-in user in the default_delivery table of the shared
 * BGY_DATABASE file, keyed by the userId from AppHolder's login info. getInstance builds one
 * helper on the application context, and the constructor creates the table. Each read or write
 * opens the database and closes it before returning. saveAddress reads through getAddress first to
 * choose between update and insert.
 */
package com.milevan.bgy.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.DeliveryAddress;

public class AddressDbHelper extends SQLiteOpenHelper {
    private static AddressDbHelper instance;
    public static String databaseName = "BGY_DATABASE";
    /**
     * Both helpers open the same file at this version. After a raise, only the helper that opens
     * the file first has its onUpgrade run.
     */
    public static final int version = AppConfig.clientType;

    /**
     * Used as the table name in every query.
     */
    private final String TAG = "default_delivery";
    private final String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s (id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, userId TEXT NOT NULL, name TEXT NULL, tel TEXT NULL, email TEXT NULL, province TEXT NULL, city TEXT NULL, district TEXT NULL, address TEXT NULL, zip TEXT NULL)", TAG);


    private AddressDbHelper(Context context) {
        super(context, databaseName, null, version);
        // onCreate is empty, so this IF NOT EXISTS statement creates the table even when
        // CartDbHelper created the shared file first.
        createTable(getReadableDatabase());
    }

    public static AddressDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private void createTable(SQLiteDatabase db) {
        try {
            db.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row for the current user, with its guid used as id, or null when the user
     * has no row.
     */
    public DeliveryAddress getAddress() {
        DeliveryAddress deliveryAddress = null;
        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.query(TAG, null, "userId = ?", new String[]{AppHolder.getLoginInfo().userId}, null, null, null);
        if (c != null) {
            if (c.moveToNext()) {
                deliveryAddress = new DeliveryAddress();
                deliveryAddress.id = c.getString(c.getColumnIndex("guid"));
                deliveryAddress.name = c.getString(c.getColumnIndex("name"));
                deliveryAddress.tel = c.getString(c.getColumnIndex("tel"));
                deliveryAddress.email = c.getString(c.getColumnIndex("email"));
                deliveryAddress.province = c.getString(c.getColumnIndex("province"));
                deliveryAddress.city = c.getString(c.getColumnIndex("city"));
                deliveryAddress.district = c.getString(c.getColumnIndex("district"));
                deliveryAddress.address = c.getString(c.getColumnIndex("address"));
                deliveryAddress.zip = c.getString(c.getColumnIndex("zip"));
            }

            c.close();
        }
        db.close();
        return deliveryAddress;
    }


    public void saveAddress(DeliveryAddress data) {
        // Called before the writable handle is taken because getAddress closes the database, and
        // the helper usually hands out the same object for reads and writes.
        DeliveryAddress saved = getAddress();
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("guid", data.id);
        values.put("name", data.name);
        values.put("tel", data.tel);
        values.put("email", data.email);
        values.put("province", data.province);
        values.put("city", data.city);
        values.put("district", data.district);
        values.put("address", data.address);
        values.put("zip", data.zip);
        values.put("userId", AppHolder.getLoginInfo().userId);

        // When an address already exists, this updates every row of the user instead of adding
        // another.
        if (saved != null)
            db.update(TAG, values, "userId = ?", new String[]{AppHolder.getLoginInfo().userId});
        else
            db.insert(TAG, null, values);
        db.close();
    }

    /**
     * Removes every address row of the current user.
     */
    public void deleteAddress() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TAG, "userId = ?", new String[]{AppHolder.getLoginInfo().userId});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // A failing DROP, such as one for a missing table, is ignored and the table is
            // recreated.
            db.execSQL("DROP TABLE " + TAG);
        } catch (Exception e) {

        }
        createTable(db);
    }
}
