/*
 * Keeps text facts in one SQLite table of integer ids and text, which is built on first open and
 * dropped and rebuilt on any version change. addFact inserts a row, getTableCount counts the rows,
 * and getFact reads back one row chosen at random by id. getFact expects the ids to run without
 * gaps from 1 up to MainActivity.MAX_TABLE_COUNT.
 */
package com.example.cyrovio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Random;

public class DatabaseHandler extends SQLiteOpenHelper {
	 
	private static final int DATABASE_VERSION = 1;
 
    private static final String DATABASE_NAME = "factsDB";
 
    private static final String TABLE_FACTS = "facts";
 
    private static final String KEY_ID = "id";
    private static final String KEY_FACT = "fact";
	
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("TAG","Inside OnCreateDB");
		// INTEGER PRIMARY KEY makes id stand for the rowid, so inserts that omit id get the next
		// number, starting at 1 in an empty table.
		String CREATE_FACTS_TABLE = "CREATE TABLE " + TABLE_FACTS + "("
	                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_FACT
	                + " TEXT" + ")";
	        db.execSQL(CREATE_FACTS_TABLE);
	        Log.d("TAG","TAble Created");
	}

	/**
	 * Every stored fact is lost on upgrade, because the table is dropped rather than migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {    
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FACTS);
 
        // Create tables again
        onCreate(db);

	}
	
	public void addFact(String fact)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		 
        ContentValues values = new ContentValues();
        values.put(KEY_FACT, fact); // Fact Content
 
        // Inserting Row
        db.insert(TABLE_FACTS, null, values);
        // Each insert closes the connection, so the next call opens it again.
        db.close(); // Closing database connection
        Log.d("Insert : ", "Insert Successful!");
	}
	
	public String getFact()
	{
		int id;
		Random randomGenerator = new Random();
		// MainActivity.MAX_TABLE_COUNT must be at least 1, or nextInt throws. With 5, ids 1 to 5
		// are drawn.
		id = randomGenerator.nextInt(MainActivity.MAX_TABLE_COUNT);
		id++; //To avoid case = 0. IDs start from 1
		Log.d("TAG : ", "Inside GetFAct with id="+Integer.toString(id));
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_FACTS, new String[] { KEY_ID,
		                KEY_FACT }, KEY_ID + "=?",
		                new String[] { String.valueOf(id) }, null, null, null, null);
		Log.d("TAG : ", "Cursor Laoded");
		if (cursor != null)
		cursor.moveToFirst();
		Log.d("TAG : ", "Not Null");
		// Index 1 is KEY_FACT, from the projection order. If no row has the drawn id, the cursor
		// is empty and this call throws.
		String fact = cursor.getString(1);
		cursor.close();
		Log.d("GET : ", fact);
		// return fact
		return fact;
		
	}
	
	public int getTableCount()
	{
		// The count comes from loading every row into a cursor and reading getCount.
		String countQuery = "SELECT  * FROM " + TABLE_FACTS;
		Log.d("GET : ", "InsideGetCount");
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        Log.d("GET : ", "QueryFired");
        int count = cursor.getCount();
        cursor.close();
        return count;
	}
}
