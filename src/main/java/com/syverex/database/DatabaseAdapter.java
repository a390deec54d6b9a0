package com.syverex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's database: the subjects, their entries (subsubjects) and the saved favourites. It is
 * built from assets/database.sql, one statement a line ending in a semicolon, the first time it
 * is opened. Every getter returns one list a row, each cell a String, columns in table order.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {

	private static final String DB_NAME = "subjects.db";
	private static final String DB_SCRIPT = "database.sql";
	private final Context context;

	public DatabaseAdapter(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream script = context.getAssets().open(DB_SCRIPT);
			Scanner statements = new Scanner(script, "UTF-8").useDelimiter(";\\s*\n");
			while (statements.hasNext()) {
				String statement = statements.next().trim();
				if (statement.length() > 0) db.execSQL(statement);
			}
			script.close();
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + DB_SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Makes sure the database exists, building it from the script when it doesn't. */
	public void createDataBase() {
		getWritableDatabase();
	}

	/** _id, titleID, name of every subject. */
	public ArrayList<ArrayList<Object>> GetAllBySubjects() {
		return rows("SELECT * FROM subjects ORDER BY _id", null);
	}

	/** _id, subtitleID, titleID, title, body of every entry of the subject titleID. */
	public ArrayList<ArrayList<Object>> GetAllSubjectsBytitleID(String titleID) {
		return rows("SELECT * FROM subsubjects WHERE titleID = ? ORDER BY _id", new String[] { titleID });
	}

	/** The favourites, with the same columns as the entries they were copied from. */
	public ArrayList<ArrayList<Object>> getAllfavorats() {
		return rows("SELECT * FROM favorites ORDER BY _id", null);
	}

	public void insertrow(int id, String subtitleID, String titleID, String title, String body) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("subtitleID", subtitleID);
		values.put("titleID", titleID);
		values.put("title", title);
		values.put("body", body);
		getWritableDatabase().insert("favorites", null, values);
	}

	public void deleterow(int id) {
		getWritableDatabase().delete("favorites", "_id = ?", new String[] { String.valueOf(id) });
	}

	private ArrayList<ArrayList<Object>> rows(String sql, String[] args) {
		ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		while (cursor.moveToNext()) {
			ArrayList<Object> row = new ArrayList<Object>();
			for (int i = 0; i < cursor.getColumnCount(); i++) row.add(cursor.getString(i));
			rows.add(row);
		}
		cursor.close();
		return rows;
	}
}
