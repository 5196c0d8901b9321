/*
 * Keeps registrations in the SQLite table contacts of FarmGuide.db. insertContact adds a row with
 * the given flag, netState selects the rows still at flag 0, and updateflgVal sets flag 1 on
 * matching rows. onCreate makes the table when the database is first opened at version 1;
 * onUpgrade is empty, so a higher version number leaves the table as it is.
 */
package com.quanoren;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The registered contacts. flag is 1 once a contact has been sent to the server, 0 until then.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "FarmGuide.db";
    public static final String CONTACTS_TABLE_NAME = "contacts";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + CONTACTS_TABLE_NAME
                + " (id integer primary key, name text, phone text, flag integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertContact(String name, String phone, int flag) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("phone", phone);
        values.put("flag", flag);
        getWritableDatabase().insert(CONTACTS_TABLE_NAME, null, values);
    }

    /**
     * The contacts not yet sent, with columns name and phone.
     */
    public Cursor netState() {
        // The flag column has integer affinity, so the bound text "0" is compared as the number 0.
        // The caller owns the returned cursor and must close it.
        return getReadableDatabase().rawQuery("select name, phone from " + CONTACTS_TABLE_NAME
                + " where flag = ?", new String[] { "0" });
    }

    /**
     * Marks the contact with this name and phone as sent.
     */
    public void updateflgVal(String name, String phone) {
        ContentValues values = new ContentValues();
        values.put("flag", 1);
        // Every row with both this name and this phone is marked, so duplicate registrations all
        // become 1 at once.
        getWritableDatabase().update(CONTACTS_TABLE_NAME, values, "name = ? and phone = ?",
                new String[] { name, phone });
    }
}
