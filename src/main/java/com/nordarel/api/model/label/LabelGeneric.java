/*
 * Pairs a label type with a value of any type F and a confidence score.
 */
package com.nordarel.api.model.label;

public class LabelGeneric<F> {
	
	LabelType type;
	F value;
	double confidence;

	public LabelGeneric(LabelType type, F value, double confidence) {
		this.type = type;
		this.value = value;
		this.confidence = confidence;
	}
	
	public LabelType getType() {
		return type;
	}

	public F getValue() {
		return value;
	}

	public double getConfidence() {
		return confidence;
	}
}
