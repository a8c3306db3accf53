/*
 * Holds a set of numbered flags as the bits of a BigInteger, so flag numbers have no fixed upper
 * limit, and enum flags map to their ordinal. The mask converts to and from its decimal string.
 * The Gson serializer and deserializer use that string form, so flags 0 and 2 are stored in JSON
 * as "5".
 */
package com.evtetec.android.common.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigInteger;

public final class BitMask implements Cloneable, Serializable {

	private static final long serialVersionUID = 4909487305613775423L;

	private BigInteger mBigInteger;


	public BitMask() {
		mBigInteger = new BigInteger("0");
	}

	public BitMask(int flagNum) {
		this();
		mBigInteger = mBigInteger.setBit(flagNum);
	}

	/**
	 * Each enum flag sets the bit at its ordinal, so a repeated flag sets the same bit again, and
	 * constants from different enums with the same ordinal share a bit.
	 */
	public BitMask(Enum... flags) {
		this();
		for (Enum flag : flags) {
			setFlag(flag.ordinal(), true);
		}
	}

	/**
	 * Parses a decimal string; text that is not a number throws NumberFormatException.
	 */
	public BitMask(String mask) {
		mBigInteger = new BigInteger(mask);
	}

	/**
	 * A shallow clone is enough here, because BigInteger is immutable and every change replaces
	 * the field.
	 */
	@Override public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public boolean checkFlag(int flagNum) {
		return mBigInteger.testBit(flagNum);
	}

	public boolean checkFlag(Enum flag) {
		return checkFlag(flag.ordinal());
	}

	/**
	 * setBit and clearBit return a new BigInteger, so the result must be stored back; a negative
	 * flagNum throws ArithmeticException.
	 */
	public void setFlag(int flagNum, boolean value) {
		if (value)
			mBigInteger = mBigInteger.setBit(flagNum);
		else
			mBigInteger = mBigInteger.clearBit(flagNum);
	}

	public boolean isZero() {
		return mBigInteger.equals(new BigInteger("0"));
	}

	@Override
	public String toString() {
		return mBigInteger.toString();
	}

	public static final JsonSerializer<BitMask> SERIALIZER = new JsonSerializer<BitMask>() {

		@Override
		public JsonElement serialize(BitMask src, Type srcType, JsonSerializationContext context) {
			return new JsonPrimitive(src.toString());
		}
	};

	public static final JsonDeserializer<BitMask> DESERIALIZER = new JsonDeserializer<BitMask>() {

		@Override
		public BitMask deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// getAsString accepts either a JSON string or a JSON number, so both "5" and 5 decode
			// to flags 0 and 2.
			return new BitMask(json.getAsString());
		}
	};
}
