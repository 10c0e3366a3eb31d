package com.util.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createsHtmlFromTemplate() throws Exception {
		File templates = tmp.newFolder("templates");
		Files.write(new File(templates, "page.ftl").toPath(), "<h1>${title}</h1>".getBytes(StandardCharsets.UTF_8));
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("title", "题库");
		String htmlpath = tmp.getRoot() + "/html/new/";
		assertTrue(new FreeMarkerHtml().createHTML(templates.getPath(), "page.ftl", values, htmlpath, "a.html"));
		assertEquals("<h1>题库</h1>", new String(Files.readAllBytes(new File(htmlpath, "a.html").toPath()), StandardCharsets.UTF_8));

		assertFalse(new FreeMarkerHtml().createHTML(templates.getPath(), "missing.ftl", values, htmlpath, "b.html"));
		assertFalse(new FreeMarkerHtml().createHTML(templates.getPath(), "page.ftl", new HashMap<String, Object>(), htmlpath, "c.html"));
	}

	@Test
	public void cutsTextTwoBytesAUnit() {
		assertEquals("ab中...", SubStringDirectiveModel.subString("ab中文", 2, "..."));
		assertEquals("ab中文", SubStringDirectiveModel.subString("ab中文", 3, "..."));
		assertEquals("a...", SubStringDirectiveModel.subString("a中", 1, "..."));
		assertEquals("ab...", SubStringDirectiveModel.subString("abc", 1, "..."));
	}
}
