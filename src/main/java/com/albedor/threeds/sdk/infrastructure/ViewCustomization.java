/*
 * Implements ColorProvider by passing its stored DarkTextColor to the static headingTextColorOf
 * each time getColor is called.
 */
package com.albedor.threeds.sdk.infrastructure;

class ViewCustomization implements DarkTextColor.ColorProvider {

    private final DarkTextColor darkTextColor;

    public ViewCustomization(DarkTextColor darkTextColor) {
        this.darkTextColor = darkTextColor;
    }

    @Override
    public HeadingTextColor getColor() {
        return DarkTextColor.headingTextColorOf(darkTextColor);
    }
}
