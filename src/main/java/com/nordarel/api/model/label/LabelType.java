/*
 * Kinds of labels a word can carry.
 */
package com.nordarel.api.model.label;

public enum LabelType {
	AMOUNT,
	IBAN,
	BIC,
	INVOICEDATE,
	INVOICENUMBER
}
