/*
 * Holds a rectangle given by its top-left corner plus width and height, built by Jackson from JSON
 * keys of the same names. Without setters, equality and hashing depend only on the four values
 * fixed at construction.
 */
package com.nordarel.callback;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BoundingBox {

    private double topLeftX;
    private double topLeftY;
    private double width;
    private double height;

    /**
     * Jackson maps each JSON key to the matching argument, and no range check is made, so zero or
     * negative sizes pass through unchanged.
     */
    public @JsonCreator BoundingBox(@JsonProperty("topLeftX") double topLeftX, @JsonProperty("topLeftY") double topLeftY,
                                    @JsonProperty("width") double width, @JsonProperty("height") double height) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.width = width;
        this.height = height;
    }

    public double getTopLeftY() {
        return topLeftY;
    }

    public double getTopLeftX() {
        return topLeftX;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoundingBox that = (BoundingBox) o;

        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches the bit-based hash below.
        if (Double.compare(that.height, height) != 0) return false;
        if (Double.compare(that.topLeftX, topLeftX) != 0) return false;
        if (Double.compare(that.topLeftY, topLeftY) != 0) return false;
        return Double.compare(that.width, width) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double's 64-bit pattern is folded to 32 bits by XORing its halves, so 1.0
        // (0x3FF0000000000000) gives 0x3FF00000, and the results are then combined with the
        // multiplier 31.
        temp = Double.doubleToLongBits(topLeftX);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(topLeftY);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(width);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(height);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
