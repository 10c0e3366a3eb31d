package com.util.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PreventSQLInjectTest {

	@Test
	public void findsSqlFragments() {
		assertTrue(PreventSQLInject.havaSQLInjection("1 OR 1=1"));
		assertFalse(PreventSQLInject.havaSQLInjection("hello world"));
		assertFalse(PreventSQLInject.havaSQLInjection("hello"));
		assertFalse(PreventSQLInject.havaSQLInjection(""));
		assertFalse(PreventSQLInject.havaSQLInjection(null));
	}

	@Test
	public void findsScripts() {
		assertTrue(PreventSQLInject.havaXSS(" <SCRIPT>alert(1)</script>"));
		assertFalse(PreventSQLInject.havaXSS("<b>bold</b>"));
		assertFalse(PreventSQLInject.havaXSS(null));
	}
}
