// Stand-in for the PDF viewer library's OnErrorListener.
package com.zenrobex.pdfviewer.interfaces

import java.io.IOException

interface OnErrorListener {
    fun onFileLoadError(e: Exception)
    fun onAttachViewError(e: Exception)
    fun onPdfRendererError(e: IOException)
}
