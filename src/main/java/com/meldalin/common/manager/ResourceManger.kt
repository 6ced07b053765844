package com.meldalin.common.manager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Colours and drawables in the fleet's theme from the system configuration: firstColor and
 * buttonTitleColor follow the theme, drawables are tinted with its first colour. Without a theme the
 * app's own resources are used as they are.
 */
@Singleton
class ResourceManger @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: SessionManager,
) {

    private fun themeColor(value: String?): Int? =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    private fun firstColor(): Int? = themeColor(sessionManager.config?.configuration?.theme?.firstGradientColor)

    fun getThemeColor(id: Int): Int {
        val theme = sessionManager.config?.configuration?.theme
        return when (context.resources.getResourceEntryName(id)) {
            "firstColor" -> firstColor()
            "buttonTitleColor" -> themeColor(theme?.buttonTitleColor)
            else -> null
        } ?: ContextCompat.getColor(context, id)
    }

    /**
     * id may also be a raw image resource.
     */
    fun getThemeDrawable(id: Int): Drawable? {
        val drawable = if (context.resources.getResourceTypeName(id) == "raw") {
            context.resources.openRawResource(id).use { Drawable.createFromStream(it, null) }
        } else {
            AppCompatResources.getDrawable(context, id)
        }?.mutate()
        firstColor()?.let { drawable?.setTint(it) }
        return drawable
    }

    fun getThemeDrawableByShapeId(layerListId: Int, shapeId: Int): Drawable =
        tintLayer(layerListId, shapeId, firstColor())

    fun getThemeDrawableByShapeIdForDisable(layerListId: Int, shapeId: Int, @ColorInt color: Int): Drawable =
        tintLayer(layerListId, shapeId, color)

    /**
     * Tints only the layer shapeId of the layer list.
     */
    private fun tintLayer(layerListId: Int, shapeId: Int, @ColorInt color: Int?): Drawable {
        val drawable = AppCompatResources.getDrawable(context, layerListId)!!.mutate() as LayerDrawable
        color?.let { drawable.findDrawableByLayerId(shapeId)?.mutate()?.setTint(it) }
        return drawable
    }

    fun getDimension(id: Int): Float = context.resources.getDimension(id)
}
