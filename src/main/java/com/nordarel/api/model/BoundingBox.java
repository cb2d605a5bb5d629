package com.nordarel.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Unknown JSON properties are skipped, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class BoundingBox {

	private double width;
	private double height;
	private double topLeftX;
	private double topLeftY;

	@JsonCreator
	public BoundingBox(
			@JsonProperty("width") double width,
			@JsonProperty("height") double height,
			@JsonProperty("topLeftX") double topLeftX,
			@JsonProperty("topLeftY") double topLeftY
			) {
		
		this.width = width;
		this.height = height;
		this.topLeftX = topLeftX;
		this.topLeftY = topLeftY;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double getTopLeftX() {
		return topLeftX;
	}

	public double getTopLeftY() {
		return topLeftY;
	}
	
	/**
	 * Returns the smallest possible BoundingBox that inclusively contains both,
	 * the current BoundingBox and the given BoundingBox other.
	 * 
	 * @param other other BoundingBox to be merged
	 * @return merged BoundingBox
	 */
	public BoundingBox merge(BoundingBox other) {
		return merge(ImmutableList.of(this, other));
	}
	
	
	/**
	 * Returns the smallest possible BoundingBox that inclusively contains all given BoundingBoxes.
	 * To merge two BoundingBoxes you may also want to use {@link #merge(BoundingBox)}.
	 * 
	 * @param boxes list of BoundingBoxes that should be merged
	 * @return merged BoundingBox
	 */
	public static BoundingBox merge(List<BoundingBox> boxes) {
		// Example: (x=10,y=20,w=30,h=5) and (x=35,y=15,w=20,h=20) give bottom-right corners
		// (40,25) and (55,35), so the merged box is x=10, y=15, w=45, h=20.
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		// Max starts at 0, so the merged bottom-right edge is never below 0.
		double maxX = 0;
		double maxY = 0;
		
		for(BoundingBox bbox : boxes) {
			minX = bbox.topLeftX <= minX ? bbox.topLeftX : minX;
			minY = bbox.topLeftY <= minY ? bbox.topLeftY : minY;
			
			double bottomRightX = bbox.topLeftX + bbox.width;
			double bottomRightY = bbox.topLeftY + bbox.height;
			
			maxX = bottomRightX >= maxX ? bottomRightX : maxX;
			maxY = bottomRightY >= maxY ? bottomRightY : maxY;
		}
		
		double width = maxX - minX;
		double height = maxY - minY;
		
		return new BoundingBox(width, height, minX, minY);
	}


	@Override
	public boolean equals(Object obj) {
		// Compares every field by reflection, so the double coordinates must match exactly.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}
	
	@Override
	public String toString() {
		// Tab-separated in the order x, y, width, height, which differs from the constructor's
		// order.
		return String.format("%s\t%s\t%s\t%s",
				this.topLeftX, this.topLeftY, this.width, this.height);
	}
}
