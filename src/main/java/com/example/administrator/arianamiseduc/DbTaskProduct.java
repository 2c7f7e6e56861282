/*
 * Stores tasks as rows of one SQLite table in task.db: an integer _id plus four text values, name,
 * time, date and comment. Reads return a cursor over every row and column, and writes go through
 * values(), which maps the four arguments to their columns. Update and delete pick a row by its
 * _id, passed as a string and bound to the "=?" placeholder.
 */
package com.example.administrator.arianamiseduc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbTaskProduct extends SQLiteOpenHelper {

    /**
     * Column order is _id, name, time, date, comment, so cursor indexes 1 to 4 are the four task
     * values.
     */
    static final String table_task = "task", id_field = "_id", task_name_field = "name", task_Time_field = "time",
            task_Date_field = "date", task_Comment_field = "comment";

    public DbTaskProduct(Context context) {
        super(context, "task.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An "integer primary key" column aliases the rowid, so an insert that leaves _id out gets
        // a fresh id from SQLite.
        db.execSQL("create table " + table_task + "(" + id_field + " integer primary key," + task_name_field + ","
                + task_Time_field + "," + task_Date_field + "," + task_Comment_field + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    Cursor selectTaskAllDb() {
        // Null selection, columns and order mean all rows and all columns, in whatever order
        // SQLite returns them.
        return getReadableDatabase().query(table_task, null, null, null, null, null, null);
    }

    void AddTask(String name, String time, String date, String comment) {
        getWritableDatabase().insert(table_task, null, values(name, time, date, comment));
    }

    void UpdateTassk(String id, String name, String time, String date, String comment) {
        // If no row has this id, the table is left as it was.
        getWritableDatabase().update(table_task, values(name, time, date, comment), id_field + "=?", new String[]{id});
    }

    void DeleteTask(String id) {
        getWritableDatabase().delete(table_task, id_field + "=?", new String[]{id});
    }

    /**
     * Builds the same four-column set for both insert and update, so neither call writes _id.
     */
    private ContentValues values(String name, String time, String date, String comment) {
        ContentValues values = new ContentValues();
        values.put(task_name_field, name);
        values.put(task_Time_field, time);
        values.put(task_Date_field, date);
        values.put(task_Comment_field, comment);
        return values;
    }
}
