/*
 * Lets an issue dialog report that it closed and whether it was dismissed.
 */
package com.meldalin.android.ui.main.menu.reportbikeissue.dialog

interface IssueDialogCloseListener {
    fun onIssueDialogClose(isDismissed: Boolean)
}
