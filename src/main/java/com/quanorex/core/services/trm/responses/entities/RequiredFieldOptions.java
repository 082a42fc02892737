/*
 * The allowed values for one named field, each a code with a description; getValues reduces them
 * to their codes.
 */
package com.quanorex.core.services.trm.responses.entities;

import com.quanorex.core.utils.Lists;

import java.util.List;

public class RequiredFieldOptions {

	/**
	 * Value is a non-static inner class, so each instance belongs to an enclosing
	 * RequiredFieldOptions.
	 */
	public class Value {
		private String code;
		private String description;

		public String getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}

	private String field;
	private List<Value> values;

	public String getField() {
		return this.field;
	}

	public List<Value> getCompoundValues() {
		return values;
	}

	public List<String> getValues() {
		// Maps each value to its code, keeping the order of values.
		return Lists.map(values, value -> value.getCode());
	}
}
