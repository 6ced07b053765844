/*
 * Caches one map image per ride in a SQLite table keyed by ride id. Saving the same id again
 * replaces the row, a lookup returns the matching rows, and clearing empties the table.
 */
package com.meldalin.common.manager

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One row; the image bytes may be null.
 */
class ImageRide(val rideId: String, val imageRide: ByteArray?)

/**
 * Local store of the rendered map images of past rides, kept until logout.
 */
@Singleton
class DownloadManager @Inject constructor(@ApplicationContext context: Context) {

    private val database = object : SQLiteOpenHelper(context, "download.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE image_ride (ride_id TEXT PRIMARY KEY, image_ride BLOB)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * The list has at most one element, because ride_id is the primary key; an unknown id gives an
     * empty list.
     */
    fun getImageRideByRideId(rideId: String): List<ImageRide> =
        database.readableDatabase.query("image_ride", arrayOf("ride_id", "image_ride"), "ride_id = ?", arrayOf(rideId), null, null, null)
            .use { cursor ->
                generateSequence { if (cursor.moveToNext()) ImageRide(cursor.getString(0), cursor.getBlob(1)) else null }.toList()
            }

    fun setSaveImageRide(rideId: String, image: ByteArray?) {
        val values = ContentValues().apply {
            put("ride_id", rideId)
            put("image_ride", image)
        }
        // CONFLICT_REPLACE turns a repeated ride id into an overwrite instead of an error.
        database.writableDatabase.insertWithOnConflict("image_ride", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun clearAllTables() {
        database.writableDatabase.delete("image_ride", null, null)
    }
}
