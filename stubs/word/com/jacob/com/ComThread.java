/*
 * Stand-in for Microsoft Word, reached through Jacob's ComThread: there is no COM here, so a thread
 * has no apartment to enter or leave. Never ships in the jar.
 */
package com.jacob.com;

public abstract class ComThread {

	public static void InitSTA() {
	}

	public static void Release() {
	}
}
