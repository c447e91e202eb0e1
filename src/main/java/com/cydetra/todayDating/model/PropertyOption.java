package com.cydetra.todayDating.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Column;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Model;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Table;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.SqlType;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * One choice of a profile property, a row of the Property table; id is the server's id of the
 * choice. It also stores its TYPE in the table, by name.
 */
@Table("Property")
public class PropertyOption extends Model implements Serializable, TypeSerializer<PropertyOption.TYPE> {

	private static final long serialVersionUID = 2041376253918262317L;

	@Column("SERVER_ID")
	public int id;
	@Column("VALUE")
	public String value;
	@Column("TYPE")
	public TYPE type;
	public boolean selected;
	/**
	 * The text sent as the reply when this choice answers a question.
	 */
	public String answerDesc;
	public int index;

	public static boolean available(PropertyOption option) {
		return option != null && !TextUtils.isEmpty(option.value);
	}

	/**
	 * The option's text, or the string resId when the option is not available.
	 */
	public static String value(PropertyOption option, int resId) {
		return available(option) ? option.value : GlSysApp.getAppString(resId);
	}

	/**
	 * A choice that exists only on the device, such as "unlimited"; its id is 0.
	 */
	public static PropertyOption newInstance(String value) {
		// id stays 0, and type stays null.
		PropertyOption option = new PropertyOption();
		option.value = value;
		return option;
	}

	@Override
	public Object unpack(Cursor c, String key) {
		// Reads the stored name back. A name that is not a TYPE throws IllegalArgumentException,
		// so renaming or removing a constant breaks stored rows.
		return TYPE.valueOf(c.getString(c.getColumnIndexOrThrow(key)));
	}

	@Override
	public void pack(Object value, ContentValues values, String key) {
		// Stores the name, not the ordinal, so the constants can be reordered without harm.
		values.put(key, ((TYPE) value).name());
	}

	@Override
	public String toSql(Object value) {
		// Quoted and escaped so the name can sit inside SQL text.
		return DatabaseUtils.sqlEscapeString(((TYPE) value).name());
	}

	/**
	 * Keeps Jackson from writing this getter out as a sqlType property.
	 */
	@JsonIgnore
	@Override
	public SqlType getSqlType() {
		return SqlType.TEXT;
	}

	public enum TYPE {
		BLOOD, CAREER, EDUCATION, SALARY, MARRIAGE, USER_CHARM_BODY, USER_HOUSING, USER_LIKE_SEX,
		USER_LIVE_PARENTS, USER_ACCEPT_LOVE, USER_WANT_CHILD, USER_REMOTE_LOVE, PERSONALITY_MALE,
		PERSONALITY_FEMALE, FAVOR_MALE, FAVOR_FEMALE
	}
}
