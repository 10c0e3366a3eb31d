package com.util.action;

import static org.junit.Assert.assertEquals;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class SwitchActionTest {

	@Test
	public void forwardsToMethodElseIndex() {
		ActionMapping mapping = new ActionMapping();
		mapping.addForwardConfig(new ActionForward("index", "/index.jsp", false));
		mapping.addForwardConfig(new ActionForward("list", "/list.jsp", false));
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertEquals("/index.jsp", new SwitchAction().execute(mapping, null, request, new MockHttpServletResponse()).getPath());
		request.setParameter("method", "list");
		assertEquals("/list.jsp", new SwitchAction().execute(mapping, null, request, new MockHttpServletResponse()).getPath());
	}
}
