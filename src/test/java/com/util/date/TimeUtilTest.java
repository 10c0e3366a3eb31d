package com.util.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Date;

import org.junit.Test;

public class TimeUtilTest {

	@Test
	public void sevenDaysBeforeNow() {
		LocalDate today = LocalDate.now();
		// February counts 28 days, so early March of a leap year lies one day further
		boolean leapMarch = today.isLeapYear() && today.getMonthValue() == 3 && today.getDayOfMonth() <= 7;
		assertEquals(leapMarch ? "8天0小时" : "7天0小时", TimeUtil.get7DaysIndate(DateTime.getDate()));
		assertEquals("", TimeUtil.get7DaysIndate("not a date"));
	}

	@Test
	public void monthsOfNow() {
		YearMonth now = YearMonth.now();
		assertEquals(now.toString(), TimeUtil.getCurMonth());
		assertEquals(now.minusMonths(1).toString(), TimeUtil.getPreviousMonth());
		assertTrue(TimeUtil.getCurDayOfPreviousMonth().matches(now.minusMonths(1) + "-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void timeNamesOfSeconds() {
		assertEquals("60秒", TimeUtil.getTimeName(60));
		assertEquals("1分1秒", TimeUtil.getTimeName(61));
		assertEquals("1小时2分5秒", TimeUtil.getTimeName(3725));
		assertEquals("62:05", TimeUtil.getShowTimeName(3725));
		assertEquals("00:05", TimeUtil.getShowTimeName(5));
		assertEquals("01:10", TimeUtil.getShowTimeName(70));
	}

	@Test
	public void timesOfALength() {
		assertEquals(3723, TimeUtil.getTimes("1:02:03"));
		assertEquals(123, TimeUtil.getTimes("2:03"));
		assertEquals(5, TimeUtil.getTimes("5"));
	}

	@Test(expected = NumberFormatException.class)
	public void timesRefuseText() {
		TimeUtil.getTimes("a:b");
	}

	@Test
	public void timeNameSinceADate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		assertEquals("刚刚", TimeUtil.getTimeName(format.format(new Date(now - 30000))));
		assertEquals("5分钟前", TimeUtil.getTimeName(format.format(new Date(now - 300000))));
		assertEquals("2小时前", TimeUtil.getTimeName(format.format(new Date(now - 7200000))));
		assertEquals("3天前", TimeUtil.getTimeName(format.format(new Date(now - 3 * 86400000L))));
		assertEquals("2个月前", TimeUtil.getTimeName(format.format(new Date(now - 61 * 86400000L))));
		assertEquals("1年前", TimeUtil.getTimeName(format.format(new Date(now - 400 * 86400000L))));
		assertEquals("刚刚", TimeUtil.getTimeName("yesterday"));
	}
}
