/*
 * Wraps one shared Jackson ObjectMapper behind a lazily created singleton and converts between
 * JSON text and objects. Failures are logged and null is returned instead of throwing.
 */
package com.cydetra.todayDating.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Json工具类
 */
public final class JsonHelper {
	private static JsonHelper instance;
	/**
	 * Configured once in the constructor: unknown properties are ignored when reading, null map
	 * values are left out when writing, and beans with no properties serialize without error.
	 */
	private ObjectMapper mapper;

	private JsonHelper() {
		mapper = new ObjectMapper();

		mapper.configure(
				DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
	}

	/**
	 * Synchronized so concurrent first calls still build a single instance.
	 */
	public synchronized static JsonHelper getInstance() {
		if (instance == null) {
			instance = new JsonHelper();
		}

		return instance;
	}

	// 创建空的ObjectNode
	public final ObjectNode newObjectNode() {
		// Parsing "{}" yields an empty node. It is null only if that parse fails.
		return parseJson("{}", ObjectNode.class);
	}

	/**
	 * Same behavior as parseJson: null on any read error, including malformed text.
	 */
	public final <T> T fromJson(String jsonString, Class<T> cls) {
		T result = null;
		try {
			result = mapper.readValue(jsonString, cls);
		} catch (Exception e) {
			Logger.log(e.toString());
		}
		return result;
	}

	public final String toJson(Object value) {
		String result = null;
		try {
			// Only JsonProcessingException is caught here, and it yields null.
			result = mapper.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			Logger.log(e.toString());
		}
		return result;
	}

	public final <T> T parseJson(String jsonStr, Class<T> cls) {
		T result = null;
		try {
			result = mapper.readValue(jsonStr, cls);
		} catch (Exception e) {
			Logger.log(e.toString());
		}
		return result;
	}
}
