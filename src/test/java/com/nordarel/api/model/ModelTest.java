/*
 * Unit tests for the api.model types. They cover merging two bounding boxes, reading a labelled
 * Word from JSON, and how WordGeneric treats an empty, a missing and a caller-supplied label list.
 */
package com.nordarel.api.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.nordarel.api.model.label.LabelGeneric;
import com.nordarel.api.model.label.LabelType;
import com.nordarel.api.model.label.WordGeneric;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelTest {

	@Test
	void mergesTwoBoundingBoxes() {
		// The constructor order is width, height, topLeftX, topLeftY. The union spans x 10 to 55
		// and y 15 to 35, which gives width 45, height 20, at (10, 15).
		BoundingBox merged = new BoundingBox(30, 5, 10, 20).merge(new BoundingBox(20, 20, 35, 15));

		assertEquals(new BoundingBox(45, 20, 10, 15), merged);
	}

	@Test
	void readsWordWithLabels() throws Exception {
		// The "unknown" property checks that reading does not fail on a field that Word doesn't
		// declare.
		String json = "{\"value\":\"DE89370400440532013000\",\"page\":2,\"unknown\":true,"
				+ "\"boundingBox\":{\"width\":90,\"height\":12,\"topLeftX\":4,\"topLeftY\":8},"
				+ "\"labels\":[{\"value\":\"IBAN\",\"confidence\":0.93}]}";

		Word word = new ObjectMapper().readValue(json, Word.class);

		assertEquals("DE89370400440532013000", word.getValue());
		assertEquals(2, word.getPage());
		assertEquals(new BoundingBox(90, 12, 4, 8), word.getBoundingBox());
		assertEquals("IBAN", word.getLabels().get(0).getValue());
		assertEquals(0.93f, word.getLabels().get(0).getConfidence());
	}

	@Test
	void keepsGenericWordLabelsAsGiven() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		// An empty JSON array gives an empty list, but a missing labels field leaves null, so
		// callers must handle both.
		assertEquals(0, mapper.readValue("{\"value\":\"R-42\",\"labels\":[]}", WordGeneric.class).getLabels().size());
		assertNull(mapper.readValue("{\"value\":\"R-42\"}", WordGeneric.class).getLabels());

		List<LabelGeneric> labels = new ArrayList<>();
		labels.add(new LabelGeneric<>(LabelType.INVOICENUMBER, 42L, 0.7));
		// Building the word must not add to or clear the caller's list, which still holds its one
		// label.
		new WordGeneric("42", 1, null, labels);
		assertEquals(1, labels.size());
	}
}
