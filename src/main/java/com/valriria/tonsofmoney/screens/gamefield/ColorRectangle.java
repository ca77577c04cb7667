/*
 * Rectangle that also carries an optional Drawable, which stays null until setColor is called.
 */
package com.valriria.tonsofmoney.screens.gamefield;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

class ColorRectangle extends Rectangle {
    private Drawable color = null;

    void setColor(Drawable color) {
        this.color = color;
    }

    Drawable getColor() {
        return color;
    }
}
