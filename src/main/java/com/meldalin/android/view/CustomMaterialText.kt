/*
 * A main text and its secondary line, held together as one value.
 */
package com.meldalin.android.view

data class CustomMaterialText(val text: String, val subText: String)
