// Stand-in for the PDF viewer library's OnPageChangedListener (the library is not served).
package com.zenrobex.pdfviewer.interfaces

interface OnPageChangedListener {
    fun onPageChanged(page: Int, total: Int)
}
