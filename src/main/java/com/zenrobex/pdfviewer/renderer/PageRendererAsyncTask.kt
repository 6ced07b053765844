/*
 * Renders one PDF page into a bitmap of the given size on a background thread, starting as soon as
 * the task is constructed. The listener's shouldRender decides whether the page is still wanted,
 * and onRender receives the bitmap and page index on the main thread.
 */
package com.zenrobex.pdfviewer.renderer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.util.Size
import com.zenrobex.pdfviewer.interfaces.PdfRendererListener
import java.io.IOException

@Suppress("DEPRECATION")
class PageRendererAsyncTask(
    private val listener: PdfRendererListener,
    private val pdfRenderer: PdfRenderer,
    private val position: Int,
    private val size: Size
) : AsyncTask<Void, Void, Bitmap?>() {
    init {
        this.execute()
    }

    @Throws(IOException::class)
    private fun renderPDFPage(pdfRenderer: PdfRenderer, pageNumber: Int): Bitmap? {
        val page = pdfRenderer.openPage(pageNumber)
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // PdfRenderer allows one open page at a time, so the page is closed before another can be
        // opened.
        page.close()
        return bitmap
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        Thread.sleep(32L)
        return if (listener.shouldRender(position)) {
            renderPDFPage(pdfRenderer, position)
        } else {
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so onRender is not
            // called for a skipped page.
            cancel(true)
            null
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        listener.onRender(result, position)
    }
}
