package com.meldalin.android.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Downloads the onboarding story images ("image_url": the JSON list of the configuration's story
 * image URLs) so that the onboarding screen can show them without waiting. The bitmaps stay in
 * memory for the app's lifetime, in story order.
 */
class OnBoardingCoroutineWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val json = inputData.getString("image_url") ?: return@withContext Result.failure()
        val urls = Gson().fromJson(json, Array<String>::class.java) ?: emptyArray()
        val bitmaps = ArrayList<Bitmap>()
        for (url in urls) {
            try {
                URL(url).openStream().use { stream -> BitmapFactory.decodeStream(stream) }
                    ?.let { bitmaps.add(it) }
            } catch (e: Exception) {
                // An image that fails to download is skipped, like a file that is not an image.
                Log.d("MyTag_Story_Download", "${inputData.getString("image_story_name")}: ${e.message}")
            }
        }
        synchronized(arrOnBoardingStoryBitmap) {
            arrOnBoardingStoryBitmap.clear()
            arrOnBoardingStoryBitmap.addAll(bitmaps)
        }
        Result.success()
    }

    companion object {
        val arrOnBoardingStoryBitmap = ArrayList<Bitmap>()
    }
}
