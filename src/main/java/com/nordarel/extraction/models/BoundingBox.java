/*
 * Axis-aligned rectangle stored as a top-left corner plus width and height, built from JSON and
 * able to combine several boxes into one enclosing box. The two-box merge wraps both in a list and
 * hands it to the list merge, which tracks the smallest top-left and largest bottom-right corners.
 * Equality and hash code compare all four fields by reflection.
 */
package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class BoundingBox {
    private float width;
    private float height;
    private float topLeftX;
    private float topLeftY;

    @JsonCreator
    public BoundingBox(@JsonProperty("width") float width,
                       @JsonProperty("height") float height,
                       @JsonProperty("topLeftX") float topLeftX,
                       @JsonProperty("topLeftY") float topLeftY) {
        this.width = width;
        this.height = height;
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getTopLeftX() {
        return topLeftX;
    }

    public float getTopLeftY() {
        return topLeftY;
    }

    /**
     * Merges the current bounding box with another bounding box to a new bounding box that contains both.
     *
     * @param other The other bounding box.
     * @return A new box that contains this and the other bounding box.
     */
    public BoundingBox merge(BoundingBox other) {
        // ImmutableList.of rejects null elements, so a null other throws NullPointerException
        // here.
        return merge(ImmutableList.of(this, other));
    }

    /**
     * Example: boxes (x 10, y 5, w 20, h 10) and (x 25, y 0, w 10, h 30) have bottom-right corners
     * (30, 15) and (35, 30), giving a box at (10, 0) with width 25 and height 30. An empty list
     * leaves the corner at Float.MAX_VALUE and returns width and height of -Float.MAX_VALUE.
     */
    public static BoundingBox merge(List<BoundingBox> boxes) {
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = 0;
        float maxY = 0;

        for (BoundingBox bbox : boxes) {
            if (bbox.topLeftX <= minX) minX = bbox.topLeftX;
            if (bbox.topLeftY <= minY) minY = bbox.topLeftY;
            float bottomRightX = bbox.topLeftX + bbox.width;
            float bottomRightY = bbox.topLeftY + bbox.height;
            if (bottomRightX >= maxX) maxX = bottomRightX;
            if (bottomRightY >= maxY) maxY = bottomRightY;
        }

        return new BoundingBox(maxX - minX, maxY - minY, minX, minY);
    }

    @Override
    public String toString() {
        // Fields are printed tab-separated in x, y, width, height order, which differs from the
        // constructor's argument order.
        return String.format("%s\t%s\t%s\t%s",
                this.topLeftX, this.topLeftY, this.width, this.height);
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
