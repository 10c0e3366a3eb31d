/*
 * Stand-in for Microsoft Word, reached through Jacob's Dispatch: Word, COM and Jacob's DLL do not
 * exist here. It keeps Jacob 1.18's signatures for the members that JacobWordUtil calls; the objects
 * of the Word stand-in (com.jacob.activeX) answer them. Never ships in the jar.
 */
package com.jacob.com;

public class Dispatch {

	/** Answers a method call or a property read; the stand-in's Word objects override it. */
	protected Variant member(String name, Object[] args) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + "." + name);
	}

	/** Sets a property; the stand-in's Word objects override it. */
	protected void assign(String name, Object value) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + "." + name);
	}

	public static Variant call(Dispatch dispatchTarget, String name) {
		return dispatchTarget.member(name, new Object[0]);
	}

	public static Variant call(Dispatch dispatchTarget, String name, Object... attributes) {
		Object[] args = new Object[attributes.length];
		for (int i = 0; i < args.length; i++) {
			args[i] = value(attributes[i]);
		}
		return dispatchTarget.member(name, args);
	}

	public static Variant callN(Dispatch dispatchTarget, String name, Object... args) {
		return call(dispatchTarget, name, args);
	}

	public static Variant invoke(Dispatch dispatchTarget, String name, int wFlags, Object[] oArg, int[] uArgErr) {
		return call(dispatchTarget, name, oArg);
	}

	public static Variant get(Dispatch dispatchTarget, String name) {
		return call(dispatchTarget, name);
	}

	public static void put(Dispatch dispatchTarget, String name, Object val) {
		dispatchTarget.assign(name, value(val));
	}

	private static Object value(Object o) {
		return o instanceof Variant ? ((Variant) o).value : o;
	}
}
