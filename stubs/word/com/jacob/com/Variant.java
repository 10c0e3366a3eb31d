/*
 * Stand-in for Microsoft Word, reached through Jacob's Variant: the value that a member of the Word
 * stand-in takes or answers. Only the members that JacobWordUtil calls. Never ships in the jar.
 */
package com.jacob.com;

public class Variant {
	final Object value;

	public Variant() {
		this((Object) null);
	}

	public Variant(boolean in) {
		this((Object) in);
	}

	public Variant(int in) {
		this((Object) in);
	}

	public Variant(Object in) {
		value = in;
	}

	public Dispatch toDispatch() {
		return (Dispatch) value;
	}

	public Dispatch getDispatch() {
		return toDispatch();
	}

	public boolean getBoolean() {
		return (Boolean) value;
	}

	public boolean toBoolean() {
		return getBoolean();
	}

	public int getInt() {
		return ((Number) value).intValue();
	}

	public float getFloat() {
		return ((Number) value).floatValue();
	}

	public String getString() {
		return (String) value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
