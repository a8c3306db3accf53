/*
 * Stores a fare condition as a serializable ORMLite table row keyed by its code, with a name,
 * short and full texts and a date kept as a string. getNoBrandCondition builds a placeholder
 * condition that has the NO_BRAND_CODE code, a localized label as its name and null texts and
 * date. isSame compares two conditions by code and name only, and counts two nulls as equal.
 */
package com.evtetec.android.main.flights.fareFamilies.models;

import android.content.Context;

import com.evtetec.android.R;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = ConditionData.DB_TABLE_NAME_CONDITION_DATA)
public class ConditionData implements Serializable
{
	public final static String DB_TABLE_NAME_CONDITION_DATA = "db_table_name_condition_data";
	public final static String DB_CODE = "db_code";
	public final static String DB_DATE_STRING = "db_date_string";
	private final static String DB_NAME = "db_name";
	private final static String DB_SHORT_TEXT = "db_short_text";
	private final static String DB_FULL_TEXT = "db_text";
	public static String NO_BRAND_CODE = "NO BRAND";
	public static String API_BRAND_CODE = "API BRAND";
	public static String NO_BRAND_CODE_EMPTY = "";
	private static final long serialVersionUID = -2586558306259453215L;

	/**
	 * The code is the primary key column, so each stored row needs a distinct code.
	 */
	@DatabaseField(columnName = DB_CODE, id = true)
	public String code;

	@DatabaseField(columnName = DB_NAME)
	public String name;

	@DatabaseField(columnName = DB_SHORT_TEXT)
	public String shortText;

	@DatabaseField(columnName = DB_FULL_TEXT)
	public String fullText;

	@DatabaseField(columnName = DB_DATE_STRING)
	public String date;

	public static ConditionData getNoBrandCondition(Context context)
	{
		return new ConditionData(NO_BRAND_CODE, context.getString(R.string.label_no_brand), null, null, null);
	}

	/**
	 * ORMLite needs a no-argument constructor to create instances when it reads rows.
	 */
	public ConditionData()
	{
	}

	public ConditionData(String code, String name, String shortText, String fullText, String date)
	{
		this.code = code;
		this.name = name;
		this.shortText = shortText;
		this.fullText = fullText;
		this.date = date;
	}

	/**
	 * Texts and date are ignored here, so two conditions with code A and name B but different full
	 * texts count as the same; a non-ConditionData argument gives false.
	 */
	public final boolean isSame(Object object)
	{
		if (this == object) return true;
		if (!(object instanceof ConditionData)) return false;

		ConditionData that = (ConditionData) object;

		if (code != null ? !code.equals(that.code) : that.code != null) return false;
		return name != null ? name.equals(that.name) : that.name == null;
	}
}
