/*
 * Abstract serializable base for business objects. It carries three string flags, two starting
 * empty and flago starting as "EDV", and makes each subclass supply its own toString, equals and
 * hashCode.
 */
package com.util.bo;

import java.io.Serializable;

public abstract class BaseObject implements Serializable {
	private String flags = "";
	private String flago = "EDV";
	private String flagl = "";

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
	}

	public String getFlago() {
		return flago;
	}

	public void setFlago(String flago) {
		this.flago = flago;
	}

	public String getFlagl() {
		return flagl;
	}

	public void setFlagl(String flagl) {
		this.flagl = flagl;
	}
	public abstract String toString();

	public abstract boolean equals(Object o);    public abstract int hashCode();
}
