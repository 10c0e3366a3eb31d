package com.util.file.jacob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs of JacobWordUtil, run through the stand-in for Word on plain text documents. */
public class JacobWordUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String write(String name, String text) throws IOException {
		File file = new File(tmp.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}

	private static List<Map<String, String>> json(String json) {
		return Arrays.asList(new Gson().fromJson(json, Map[].class));
	}

	@Test
	public void createsWordByTemplate() throws IOException {
		String template = write("template.doc", "Name: $name$\nPhoto: image1\n序号\t姓名\n");
		String picture = write("photo.png", "");
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("$name$", "张三");
		data.put("image1", picture);
		data.put("table$2@1", Arrays.asList(new String[] { "1", "2" }, new String[] { "1", "张三" }, new String[] { "2", "李四" }));
		new JacobWordUtil().createWordByTemplate(template, tmp.getRoot() + "/out.doc", data);
		assertEquals("Name: 张三\nPhoto: [[image:" + picture + "]]\n序号\t姓名\n1\t张三\n2\t李四\n", read("out.doc"));
	}

	@Test
	public void convertsWordToOtherFormats() throws IOException {
		String doc = write("a.doc", "Title\nHello <b>\nx\ty\n");
		JacobWordUtil word = new JacobWordUtil();
		word.convertWordToHtml(doc, tmp.getRoot() + "/a.html");
		word.convertWordToMhtml(doc, tmp.getRoot() + "/a.mht");
		word.convertWordToXML(doc, tmp.getRoot() + "/a.xml");
		word.convertWordToPdf(doc, tmp.getRoot() + "/a.pdf");
		String body = "<p>Title</p>\n<p>Hello &lt;b&gt;</p>\n<table>\n<tr><td>x</td><td>y</td></tr>\n</table>\n";
		assertEquals("<html><body>\n" + body + "</body></html>\n", read("a.html"));
		assertEquals(read("a.html"), read("a.mht"));
		assertTrue(read("a.xml").endsWith("<document>\n" + body + "</document>\n"));
		try (PDDocument pdf = Loader.loadPDF(new File(tmp.getRoot(), "a.pdf"))) {
			assertTrue(new PDFTextStripper().getText(pdf).contains("Hello <b>"));
		}
	}

	@Test
	public void splitsTablesIntoDocuments() throws IOException {
		String doc = write("t.doc", "题号\t1\n题干\tWhat is 2+2?\n答案\t4\n解析\tTwo and two.\n\n题干\tSecond?\n");
		String json = new JacobWordUtil().getSplitTable(doc, tmp.getRoot().getPath());
		assertEquals("[{\"题干\":\"1_1.doc\",\"解析\":\"1_3.doc\"},{\"题干\":\"2_0.doc\"}]", json);
		assertEquals("What is 2+2?", read("1_1.doc"));
		assertEquals("Two and two.", read("1_3.doc"));
		assertEquals("Second?", read("2_0.doc"));
	}

	@Test
	public void splitsBySectionBreak() throws IOException {
		String doc = write("s.doc", "【*题号*】1\n【*题干*】First stem\ncontinued\n\n【*A*】Option A\n$$题干\tSecond stem\n");
		String json = new JacobWordUtil().getSplitBySectionBreak(doc, tmp.getRoot().getPath());
		assertEquals("[{\"题号\":\"1_1.doc\",\"题干\":\"1_2.doc\",\"选A项\":\"1_3.doc\"},{\"题干\":\"2_1.doc\"}]", json);
		assertEquals("First stem\ncontinued", read("1_2.doc"));
		assertEquals("Option A", read("1_3.doc"));
		assertEquals("Second stem", read("2_1.doc"));
	}

	@Test
	public void importsSelectQuestions() throws IOException {
		String doc = write("q.doc", "【*题号*】1\n【*题干*】Which is prime?\n【*A*】4\n【*B*】7\n【*答案*】B\n【*解析*】Seven\nis prime.\n"
				+ "【*地区*】北京\n【*年份*】2015\n【*分值*】5\n【*难度*】2\n【*题号*】2\n【*题干*】1+2=?\n【*A*】3\n【*答案*】A\n");
		write("tk/keep", "");
		List<Map<String, String>> questions = json(new JacobWordUtil().getTiKuSelect(doc, tmp.getRoot() + "/", "tk/"));
		assertEquals(2, questions.size());
		Map<String, String> first = questions.get(0);
		assertEquals("1 B 北京 2015 5 2", String.join(" ", first.get("questionno"), first.get("answer"), first.get("area"),
				first.get("year"), first.get("score"), first.get("difficult")));
		assertTrue(first.get("content").matches("tk/[0-9A-F]{32}_1\\.doc"));
		assertEquals("7", read(first.get("optionb")));
		assertEquals("Seven\nis prime.", read(first.get("analysis")));
		Map<String, String> second = questions.get(1);
		assertEquals("2 A", second.get("questionno") + " " + second.get("answer"));
		assertEquals("1+2=?", read(second.get("content")));
		assertEquals("3", read(second.get("optiona")));
	}

	@Test
	public void importsJudgeAndOtherQuestions() throws IOException {
		write("tk/keep", "");
		String judge = write("j.doc", "【*题号*】1\n【*题干*】The sky is blue.\n【*答案*】对\n【*题号*】2\n【*题干*】Snow is black.\n【*题干*】Grass is green.\n");
		List<Map<String, String>> questions = json(new JacobWordUtil().getTiKuJudge(judge, tmp.getRoot() + "/", "tk/"));
		assertEquals(3, questions.size());
		assertEquals("1 对", questions.get(0).get("questionno") + " " + questions.get(0).get("answer"));
		assertEquals("The sky is blue.", read(questions.get(0).get("content")));
		assertEquals("2 Snow is black.", questions.get(1).get("questionno") + " " + read(questions.get(1).get("content")));
		assertEquals("Grass is green.", read(questions.get(2).get("content")));

		String other = write("o.doc", "【*题号*】1\n【*题干*】Why?\n【*答案*】Because.\n【*分值*】10\n【*题号*】2\n【*题干*】How?\n");
		questions = json(new JacobWordUtil().getTiKuQuestion(other, tmp.getRoot() + "/", "tk/"));
		assertEquals("1 10", questions.get(0).get("questionno") + " " + questions.get(0).get("score"));
		assertEquals("Because.", read(questions.get(0).get("answer")));
		assertEquals("2 How?", questions.get(1).get("questionno") + " " + read(questions.get(1).get("content")));
	}

	@Test
	public void fillsBookmarks() throws IOException {
		String template = write("b.doc", "Dear [[name]],\n[[part]]\nEnd");
		String part = write("part.doc", "Part one\nPart two");
		String[] keys = { "name", "missing", "part" };
		JacobWordUtil word = new JacobWordUtil();
		word.addBookMarkText(template, keys, new String[] { "张三", "x", "P" }, tmp.getRoot() + "/text.doc");
		assertEquals("Dear 张三,\nP\nEnd", read("text.doc"));
		word.addBookMarkFile(template, keys, new String[] { part, part, part }, tmp.getRoot() + "/file.doc");
		assertEquals("Dear Part one\nPart two,\nPart one\nPart two\nEnd", read("file.doc"));
		word.addBookMarkValue(template, keys, new String[] { "T", "T", "F" }, new String[] { "李四", "x", part }, tmp.getRoot() + "/value.doc");
		assertEquals("Dear 李四,\nPart one\nPart two\nEnd", read("value.doc"));
		word.addBookMarkValue(template, keys, new String[] { "X", "T", "T" }, new String[] { "李四", "x", "P" }, tmp.getRoot() + "/other.doc");
		assertEquals("Dear [[name]],\nP\nEnd", read("other.doc"));
	}

	@Test
	public void appendsDocuments() throws IOException {
		String template = write("head.doc", "Head\n");
		JacobWordUtil word = new JacobWordUtil();
		word.addDocList(template, Arrays.asList(write("a.doc", "A\n"), write("b.doc", "B")), tmp.getRoot() + "/all.doc");
		assertEquals("Head\nA\nB", read("all.doc"));
		word.addDocList(template, Arrays.asList(), tmp.getRoot() + "/none.doc");
		assertTrue(!new File(tmp.getRoot(), "none.doc").exists());
	}

	@Test
	public void countsImages() throws IOException {
		JacobWordUtil word = new JacobWordUtil();
		assertEquals(2, word.getImageNumbers(write("i.doc", "[[image:a.png]] and\n[[image:b.png]]")));
		assertEquals(0, word.getImageNumbers(tmp.getRoot() + "/missing.doc"));
	}

	@Test
	public void changesDocToPageImages() throws IOException {
		write("doc/q.doc", "Page one\fPage two");
		new JacobWordUtil().changeDoc2Image(tmp.getRoot().getPath(), "/doc/q.doc");
		try (PDDocument pdf = Loader.loadPDF(new File(tmp.getRoot(), "doc/q.pdf"))) {
			assertEquals(2, pdf.getNumberOfPages());
		}
		for (String image : new String[] { "doc/q_1.png", "doc/q_2.png" }) {
			BufferedImage page = ImageIO.read(new File(tmp.getRoot(), image));
			assertEquals(100, page.getWidth());
			assertEquals(100, page.getHeight());
		}
	}
}
