/*
 * Holds one comment's text and its header, either of which may be null.
 */
package com.meldalin.android.view.customestoryview.model

data class Comment(val comment: String?, val header: String?)
