package com.util.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class SearchTest {

	private static PageList page(long start, long pageSize, long total) {
		return new PageList(new ArrayList<Object>(Arrays.asList("a", "b", "c")), start, pageSize, total);
	}

	@Test
	public void pageListFigures() {
		PageList page = page(10, 10, 23);
		assertEquals(3, page.getPageCount());
		assertTrue(page.isHasNextPage());
		assertTrue(page.isHasPreviousPage());
		assertEquals(2, page.getCurPage());
		assertEquals(1, page.getCurPage0());
		assertEquals(3, page.getNextPage());
		assertEquals(1, page.getPreviousPage());
		assertEquals(11, page.getViewStartOfCurPage());
		assertEquals(13, page.getEndOfCurPage());
		assertEquals(20, page.getStartOfNextPage());
		assertEquals(0, page.getStartOfPreviousPage());
		assertEquals(20, page.getStartOfLastPage());
		assertEquals(3, page.getTotalPages());
		assertEquals("<option value='0'>第1页</option><option value='10' selected>第2页</option><option value='20'>第3页</option>",
				page.getPageOption());
		assertTrue(page.getPageText().startsWith("第<font color='red'>2</font>页 共<font color='red'>3</font>页 "));
	}

	@Test
	public void pageListEdges() {
		PageList last = page(10, 10, 20);
		assertFalse(last.isHasNextPage());
		assertEquals(10, last.getStartOfLastPage());
		assertEquals(2, last.getTotalPages());
		PageList empty = page(0, 10, 0);
		assertEquals(0, empty.getCurPage());
		assertEquals(0, empty.getPreviousPage());
		assertEquals(0, empty.getViewStartOfCurPage());
		assertFalse(empty.isHasPreviousPage());
		assertEquals("", empty.getPageOption());
		assertEquals("", empty.getPageText());
	}

	@Test
	public void pageUtilReadsPagingAndSorting() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("pager.pageSize", "20");
		request.setParameter("pager.pageNo", "3");
		request.setParameter("sort", "name");
		request.setParameter("direction", "desc");
		PageUtil pageUtil = new PageUtil(request);
		assertEquals(40, pageUtil.getStartCount());
		assertEquals(20, pageUtil.getPageSize());
		assertEquals("name desc", pageUtil.getOrderindex());
		assertEquals(40, request.getAttribute("startcount"));
		assertEquals("desc", request.getAttribute("direction"));
		assertEquals("20", request.getSession().getAttribute("pagesize"));
	}

	@Test
	public void pageUtilFallsBack() {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("pagesize", "15");
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setSession(session);
		request.setParameter("startcount", "30");
		PageUtil pageUtil = new PageUtil(request);
		assertEquals(15, pageUtil.getPageSize());
		assertEquals(30, pageUtil.getStartCount());
		assertEquals("", pageUtil.getOrderindex());

		request = new MockHttpServletRequest();
		request.setSession(session);
		request.setParameter("pager.pageSize", "50");
		request.setParameter("pager.type", "1");
		request.setParameter("pager.pageNo", "0");
		pageUtil = new PageUtil(request);
		assertEquals(50, pageUtil.getPageSize());
		assertEquals(0, pageUtil.getStartCount());
		assertEquals("15", session.getAttribute("pagesize"));

		pageUtil = new PageUtil(new MockHttpServletRequest());
		assertEquals(10, pageUtil.getPageSize());
		assertEquals(0, pageUtil.getStartCount());
	}

	@Test
	public void conditionsOfTextAndNumbers() {
		List<SearchModel> conditions = SearchCondition.addCondition(null, "name", "like", "张");
		conditions = SearchCondition.addCondition(conditions, "title", "=", "");
		conditions = SearchCondition.addCondition(conditions, "age", ">", 18);
		conditions = SearchCondition.addCondition(conditions, "year", "=", (Integer) null);
		assertEquals(2, conditions.size());
		SearchModel text = conditions.get(0);
		assertEquals("name like 张 0", text.getItem() + " " + text.getRelation() + " " + text.getSvalue() + " " + text.getType());
		SearchModel number = conditions.get(1);
		assertEquals("age > 18 1", number.getItem() + " " + number.getRelation() + " " + number.getIvalue() + " " + number.getType());
	}
}
