// Stand-in for the PDF viewer library's PdfRendererListener, used by the shipped PageRendererAsyncTask.
package com.zenrobex.pdfviewer.interfaces

import android.graphics.Bitmap

interface PdfRendererListener {
    fun shouldRender(position: Int): Boolean
    fun onRender(bitmap: Bitmap?, position: Int)
}
