package com.util.taglib.code;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class CodeTagLibTest {

	/** Writes the tag for a bean "model" whose property "code" holds the value. */
	private static String render(TagSupport tag, String value) throws Exception {
		MockPageContext page = new MockPageContext();
		page.getResponse().setCharacterEncoding("UTF-8");
		Map<String, String> model = new HashMap<String, String>();
		model.put("code", value);
		page.setAttribute("model", model);
		tag.setPageContext(page);
		assertEquals(Tag.EVAL_PAGE, tag.doStartTag());
		page.getOut().flush();
		return ((MockHttpServletResponse) page.getResponse()).getContentAsString();
	}

	private static CodeOptionTagLib option(String codetype) {
		CodeOptionTagLib tag = new CodeOptionTagLib();
		tag.setName("f");
		tag.setCodetype(codetype);
		tag.setProperty("code");
		return tag;
	}

	@Test
	public void optionSelectsTheBeansValue() throws Exception {
		CodeOptionTagLib tag = option("sex");
		tag.setSelectall("2");
		assertEquals("<select  name='f' id='f'><option value=''>请选择</option><option value='1' >男</option>"
				+ "<option value='2' selected>女</option></select>", render(tag, "2"));
	}

	@Test
	public void optionRulesOfSelect() throws Exception {
		CodeOptionTagLib tag = option("difficult");
		tag.setReadonly("true");
		tag.setOnchange("go()");
		tag.setSelectall("9");
		tag.setExclude("2,3,4");
		assertEquals("<select  disabled=\"disabled\"  onchange=\"javascript:go()\"  name='f' id='f' boxHeight=\"130\" >"
				+ "<option value='1' >容易</option><option value='5' selected>困难</option></select>", render(tag, "5"));
		tag = option("sex");
		tag.setSelectall("1");
		tag.setOpendirection("up");
		assertEquals("<select  name='f' id='f' openDirection=\"up\" ><option value=''>全部</option><option value='1' >男</option>"
				+ "<option value='2' >女</option></select>", render(tag, null));
	}

	@Test
	public void optionAsRadios() throws Exception {
		CodeOptionTagLib tag = option("sex");
		tag.setCkname("1");
		tag.setExclude("1");
		tag.setOnchange("go()");
		assertEquals("&nbsp;&nbsp;<input type=\"radio\" style=\"margin-right:2px;\" name='f' id='f_2' value='2' checked"
				+ " onclick=\"javascript:go()\" /><label for=\"f_2\" class='hand'>女</label>", render(tag, "2"));
	}

	@Test
	public void valueNamesTheBeansCode() throws Exception {
		CodeValueTagLib tag = new CodeValueTagLib();
		tag.setCodetype("difficult");
		tag.setProperty("code");
		assertEquals("中等", render(tag, "3"));
		assertEquals("", render(tag, "9"));
		tag.setColorvalue("3");
		tag.setColor("blue");
		assertEquals("<font color='blue'>中等</font>", render(tag, "3"));
	}
}
