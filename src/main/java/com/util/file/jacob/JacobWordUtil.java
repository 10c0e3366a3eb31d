package com.util.file.jacob;

import com.google.gson.Gson;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;
import com.util.file.CopyFile;
import com.util.file.pdf.ImageShape;
import com.util.file.pdf.Pdf2Image;
import com.util.string.UUID;
import com.wkmk.tk.bo.TkQuestionsInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class JacobWordUtil {
	public final static int WORD_DOC = 0;
	public final static int WORD_TXT = 7;
	public final static int WORD_HTML = 8;
	public final static int WORD_MHTML = 9;
	public final static int WORD_XML = 11;
	public final static int WORD_DOCX = 12;
	public final static int WORD_PDF = 17;

	private ActiveXComponent app;
	private Dispatch documents;
	private Dispatch doc = null;
	private Dispatch selection;
	private static Map<String, String> titleMap = new HashMap<String, String>();
	private static Map<String, String> bookMap = titleMap;
	private static Gson gson = new Gson();// 建立对象

	static {
		// 选择题
		titleMap.put("【*题号*】", "$$题号\t");
		titleMap.put("【*题干*】", "$$题干\t");
		titleMap.put("【*A*】", "$$选A项\t");
		titleMap.put("【*B*】", "$$选B项\t");
		titleMap.put("【*C*】", "$$选C项\t");
		titleMap.put("【*D*】", "$$选D项\t");
		titleMap.put("【*E*】", "$$选E项\t");
		titleMap.put("【*答案*】", "$$答案\t");
		titleMap.put("【*解析*】", "$$解析\t");
		titleMap.put("【*地区*】", "$$地区\t");
		titleMap.put("【*年份*】", "$$年份\t");
		titleMap.put("【*分值*】", "$$分值\t");
		titleMap.put("【*难度*】", "$$难度\t");

		// Load dll
		String libpath = System.getProperty("java.library.path");
		if (libpath == null || libpath.length() == 0) {
			throw new RuntimeException("java.library.path is null");
		}
		String path = null;
		StringTokenizer st = new StringTokenizer(libpath, System.getProperty("path.separator"));
		if (!st.hasMoreElements()) {
			throw new RuntimeException("can not split library path:" + libpath);
		}
		path = st.nextToken();
		String dirPath = JacobWordUtil.class.getResource("/").getPath();// 当前根目录
		File dir = new File(dirPath + "\\dll");
		File[] files = dir.listFiles();
		if (files != null && files.length > 0) {
			for (File f : files) {
				File file = new File(path + "\\" + f.getName());
				if (!file.exists()) {
					try {
						CopyFile.copy(f.getPath(), file.getPath());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public JacobWordUtil() {
		app = new ActiveXComponent("Word.Application");
		app.setProperty("Visible", new Variant(false));
		documents = app.getProperty("Documents").toDispatch();
	}

	// open an exists document file
	public Dispatch open(String docfile) {
		doc = Dispatch.call(documents, "Open", new Object[] { docfile }).toDispatch();
		return doc;
	}

	// open an exists document file
	public Dispatch open1(String docfile) {
		doc = Dispatch.invoke(documents, "Open", 1,
				new Object[] { docfile, new Variant(false), new Variant(true) }, new int[1]).toDispatch();
		return doc;
	}

	// open an exists document file with password
	public Dispatch open(String docfile, String password) {
		doc = Dispatch.callN(documents, "Open",
				new Object[] { docfile, new Variant(false), new Variant(false), new Variant(true), password })
				.toDispatch();
		return doc;
	}

	// active the current selection MS Word
	public Dispatch select() {
		selection = Dispatch.get(app, "Selection").toDispatch();
		return selection;
	}

	public void moveUp(Dispatch selection, int count) {
		for (int i = 0; i < count; i++) {
			Dispatch.call(selection, "MoveUp");
		}
	}

	public void moveDown(Dispatch selection, int count) {
		for (int i = 0; i < count; i++) {
			Dispatch.call(selection, "MoveDown");
		}
	}

	public void moveLeft(Dispatch selection, int count) {
		for (int i = 0; i < count; i++) {
			Dispatch.call(selection, "MoveLeft");
		}
	}

	public void moveRight(Dispatch selection, int count) {
		for (int i = 0; i < count; i++) {
			Dispatch.call(selection, "MoveRight");
		}
	}

	public void moveStart(Dispatch selection) {
		Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
	}

	public void moveEnd(Dispatch selection) {
		Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
	}

	// find the string text
	public boolean find(Dispatch selection, String toFindText) {
		// string toFindText to be find
		// active the find object of Word
		Dispatch find = Dispatch.call(selection, "Find").toDispatch();
		// set find text
		Dispatch.put(find, "Text", toFindText);
		// search forward
		Dispatch.put(find, "Forward", "True");
		// set match style
		Dispatch.put(find, "Format", "True");
		// set match case
		Dispatch.put(find, "MatchCase", "True");
		// set whole word
		Dispatch.put(find, "MatchWholeWord", "True");
		// findit
		return Dispatch.call(find, "Execute").getBoolean();
	}

	// replace the string text
	public void replace(Dispatch selection, String newText) {
		Dispatch.put(selection, "Text", newText);
	}

	public void replaceAll(Dispatch selection, String oldText, Object replaceObj) {
		// 移动到开头
		moveStart(selection);
		if (oldText.startsWith("table") || replaceObj instanceof List) {
			// 表格
			replaceTable(selection, oldText, (List) replaceObj);
		} else {
			// 普通文本
			String newText = (String) replaceObj;
			if (oldText.indexOf("image") == -1 && newText.lastIndexOf(".bmp") == -1 && newText.lastIndexOf(".jpg") == -1
					&& newText.lastIndexOf(".gif") == -1) {
				while (find(selection, oldText)) {
					replace(selection, newText);
					Dispatch.call(selection, "MoveRight");
				}
			} else {
				while (find(selection, oldText)) {
					replaceImage(selection, newText);
					Dispatch.call(selection, "MoveRight");
				}
			}
		}
	}

	public void replaceImage(Dispatch selection, String imagePath) {
		Dispatch inlineShapes = Dispatch.get(selection, "InLineShapes").toDispatch();
		Dispatch.call(inlineShapes, "AddPicture", new Object[] { imagePath });
	}

	public void replaceTable(Dispatch selection, String tableName, List dataList) {
		if (dataList.size() == 1) {
			System.out.println("Empty table!");
			return;
		}

		// 取出第一行数据
		String[] cols = (String[]) dataList.get(0);

		// 取出表格zhunbei填充的位置
		String tbIndex = tableName.substring(tableName.lastIndexOf("@") + 1);
		// 取出表格里面填充起始行
		int fromRow = Integer.parseInt(tableName.substring(tableName.lastIndexOf("$") + 1, tableName.lastIndexOf("@")));

		// 动态对表格进行赋值
		// 所有表格
		Dispatch tables = Dispatch.get(doc, "Tables").toDispatch();
		// 要填充的表格
		Dispatch table = Dispatch.call(tables, "Item", new Object[] { new Variant(tbIndex) }).toDispatch();

		// 行数
		Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
		String[] datas;

		for (int i = 1; i < dataList.size(); i++) {

			datas = (String[]) dataList.get(i);
			// 所赋的值的行数(row)多于表格上的行数，需要增行
			if (Dispatch.get(rows, "Count").getInt() < (fromRow + i - 1))
				Dispatch.call(rows, "Add");

			// 列数
			for (int j = 0; j < datas.length; j++) {
				Dispatch cell = Dispatch
						.call(table, "Cell", new Object[] { Integer.toString(fromRow + i - 1), cols[j] }).toDispatch();// 取得单元格
				Dispatch.call(cell, "Select");// 该单元格被选中
				Dispatch font = Dispatch.get(selection, "Font").toDispatch();
				Dispatch.put(font, "Bold", "0");// 加黑模式
				Dispatch.put(font, "Italic", "0");// 斜体模式
				Dispatch.put(selection, "Text", datas[j]);
			}
		}
	}

	// save as file
	public void save(String outputPath) {
		Dispatch.call(Dispatch.call(app, "WordBasic").getDispatch(), "FileSaveAs", new Object[] { outputPath });
	}

	// close current active Document
	public void close(Dispatch doc) {
		if (doc != null) {
			Dispatch.call(doc, "Close", new Object[] { new Variant(0) });
			if (this.doc == doc)
				this.doc = null;
		}
	}

	// quit
	public void quit() {
		if (app != null) {
			app.invoke("Quit", new Variant[0]);
			app = null;
		}

		selection = null;
		documents = null;
		ComThread.Release();
	}

	public void createWordByTemplate(String inputPath, String outPath, HashMap data) {
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = open(inputPath);
			// Active the current selection
			Dispatch selection = select();

			String oldText;
			Object newValue;
			// 迭代文档中所有需要赋值的参数名称
			for (Iterator iterator = data.keySet().iterator(); iterator.hasNext();) {
				oldText = (String) iterator.next();
				newValue = data.get(oldText);
				this.replaceAll(selection, oldText, newValue);

			}
			// save as file
			this.save(outPath);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
			this.quit();
		}
	}

	public void convertWordToHtml(String docfile, String htmlfile) {
		convertWordToFormat(docfile, WORD_HTML, htmlfile);
	}

	public void convertWordToMhtml(String docfile, String mhtmlfile) {
		convertWordToFormat(docfile, WORD_MHTML, mhtmlfile);
	}

	public void convertWordToXML(String docfile, String xmlfile) {
		convertWordToFormat(docfile, WORD_XML, xmlfile);
	}

	public void convertWordToPdf(String docfile, String pdffile) {
		convertWordToFormat(docfile, WORD_PDF, pdffile);
	}

	public void convertWordToFormat(String docfile, int format, String outfile) {
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = open(docfile);
			Dispatch.invoke(doc, "SaveAs", 1, new Object[] { outfile, new Variant(format) }, new int[1]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
	}


	public String getSplitTable(String docfile, String outfile) {
		List<Map<String, String>> questions = new ArrayList<Map<String, String>>();
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = open1(docfile);
			// 读取所有的table信息
			Dispatch tables = Dispatch.get(doc, "Tables").toDispatch();// 取得所有的表对象

			int tableNum = Dispatch.get(tables, "Count").getInt(); // 表的个数
			for (int i = 1; i <= tableNum; i++) {
				Dispatch table = Dispatch.call(tables, "Item", new Object[] { new Variant(i) }).toDispatch();// 选择第i个table对象
				// 设置table的Border无
				for (int b = 1; b <= 6; b++) {
					Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { (0 - b) }).toDispatch();
					Dispatch.put(oBorders, "LineStyle", new Variant(0));
				}

				// 处理table里的单元格
				splitTable(i, table, outfile, questions);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
		return gson.toJson(questions);
	}

	private void splitTable(int tableId, Dispatch table, String destFile, List<Map<String, String>> questions) {
		// 行数
		Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
		// 列数
		Dispatch columns = Dispatch.get(table, "Columns").toDispatch();

		int rowNum = Dispatch.get(rows, "Count").getInt();
		int columnNum = Dispatch.get(columns, "Count").getInt();

		Dispatch cell = null;
		Dispatch range = null;
		String title = null;
		String fileName = null;

		Map<String, String> question = new LinkedHashMap<String, String>();
		for (int i = 1; i <= rowNum; i++) {
			for (int j = 1; j <= columnNum; j++) {
				cell = Dispatch.call(table, "Cell", new Object[] { i, j }).toDispatch();// 取得第i行，第j列的单元格
				range = Dispatch.get(cell, "Range").toDispatch();

				if (j == 1) {
					title = Dispatch.get(range, "Text").getString();
					title = title.replace("\r\u0007", "").trim();
				} else if (j == 2) {
					fileName = tableId + "_" + (i - 1) + ".doc";

					// 选择这个范围
					Dispatch.call(range, "Select");
					Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
					// 将选择的光标左移1格，每移动1格，选择的内容加1
					Dispatch.call(selection, "MoveLeft", new Object[] { new Variant(1), new Variant(1), new Variant(2) });
					// 复制选择的内容
					Dispatch.call(selection, "Copy");
				}

			}
			if ("题号".equals(title) || "答案".equals(title) || "地区".equals(title) || "年份".equals(title) || "分值".equals(title)
					|| "难度".equals(title)) {
				continue;
			} else {
				question.put(title, fileName);
				// save new doc
				createNewFile(destFile + "\\" + fileName);
			}
		}
		questions.add(question);
	}

	public String getSplitBySectionBreak(String docfile, String outpath) {
		List<Map<String, String>> questions = new ArrayList<Map<String, String>>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			// Open Original Doc
			doc = open1(docfile);

			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();

			// 替换标题
			Set<String> titleSet = bookMap.keySet();
			for (Iterator<String> it = titleSet.iterator(); it.hasNext();) {
				String key = it.next();
				String value = bookMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
					replace(selection, value);
					Dispatch.call(selection, "MoveRight");
				}
			}

			// 所有内容
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			// 把所有内容转换成表格
			Dispatch table = convertToTable(content);
			// 设置table的Border无
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { (0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}
			System.out.println("解析耗时:" + (System.currentTimeMillis() - start));
			// 读取第一个表格
			// 行数
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			Dispatch cell1 = null;
			Dispatch cell2 = null;
			Dispatch range = null;
			String fileName = null;
			int tableId = 1;
			int index = 1;

			Dispatch newDoc = null;
			Dispatch copyRange = null;
			Map<String, String> question = new LinkedHashMap<String, String>();
			for (int i = 1; i <= rowNum; i++) {
				cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1 }).toDispatch();
				range = Dispatch.get(cell1, "Range").toDispatch();
				cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2 }).toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();
				// 判断单元格内是否有内容
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount = Dispatch.get(characters, "Count").getInt();
				if (!"".equals(cell1Text) || charCount != 1) {
					// 本题已有题号或题干时，这一行开始下一题
					String title = cell1Text.replace("$$", "").replace("\r\u0007", "").trim();
					if (("题干".equals(title) || "题号".equals(title)) && question.containsKey(title)) {
						tableId++;
						index = 1;
						questions.add(question);
						question = new LinkedHashMap<String, String>();
					}

					boolean isNewDoc = cell1Text.indexOf("$$") > -1;
					Dispatch.call(doc, "Select");
					if (isNewDoc) {
						// save new doc
						if (newDoc != null) {
							Dispatch.call(newDoc, "SaveAs", new Object[] { outpath + "\\" + fileName, new Variant(WORD_DOC) });
							Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
						}
						fileName = tableId + "_" + (index++) + ".doc";
						question.put(title, fileName);
						newDoc = Dispatch.call(documents, "Add").toDispatch();

						copyRange = Dispatch.get(cell2, "Range").toDispatch();
					} else {
						copyRange = range;
					}
					String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
					// 判断单元格内是否有内容
					characters = Dispatch.get(copyRange, "Characters").toDispatch();
					charCount = Dispatch.get(characters, "Count").getInt();
					if (!"".equals(copyText) || charCount != 1) {
						// 选择复制范围
						Dispatch.call(copyRange, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 将选择的光标左移1格，每移动1格，选择的内容加1
						Dispatch.call(selection, "MoveLeft", new Object[] { new Variant(1), new Variant(1), new Variant(1) });
						// 复制选择的内容
						Dispatch.call(selection, "Copy");
						// 选择生成的word的活动表
						Dispatch.call(newDoc, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 续接内容时先插入换行
						if (!isNewDoc) {
							Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
						}
						// 移动光标到文档最后
						Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
						Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
						// 从剪切板粘贴到新的文档
						Dispatch.call(newDocRange, "Paste");
					}
				}
			}

			// 最后一道题，有内容才存储
			if (!question.isEmpty()) {
				questions.add(question);
			}
			// 保存生成的文本文档
			Dispatch.call(newDoc, "SaveAs", new Object[] { outpath + "\\" + fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:" + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
		return gson.toJson(questions);
	}

	public String getTiKuSelect(String docfile, String rootpath, String outpath) {
		List<TkQuestionsInfo> questions = new ArrayList<TkQuestionsInfo>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			// Open Original Doc
			doc = open1(docfile);

			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			// 替换标题
			Set<String> titleSet = titleMap.keySet();
			for (Iterator<String> it = titleSet.iterator(); it.hasNext();) {
				String key = it.next();
				String value = titleMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
					replace(selection, value);
					Dispatch.call(selection, "MoveRight");
				}
			}

			// 所有内容
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			// 把所有内容转换成表格
			Dispatch table = convertToTable(content);
			// 设置table的Border无
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { (0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}

			// 读取第一个表格
			// 行数
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			String id = UUID.getNewUUID();
			int index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			TkQuestionsInfo question = new TkQuestionsInfo();
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1 }).toDispatch();
				Dispatch range = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();

				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2 }).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();

				// 判断单元格内是否有内容
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount = Dispatch.get(characters, "Count").getInt();
				if (!"".equals(cell1Text) || charCount != 1) {
					// 本题已有题号或题干时，这一行开始下一题
					String title = cell1Text.replace("$$", "").trim();
					if ("题干".equals(title) && question.getContent() != null || "题号".equals(title) && question.getQuestionno() != null) {
						questions.add(question);
						index = 1;
						id = UUID.getNewUUID();
						question = new TkQuestionsInfo();
					}

					boolean isNewDoc = cell1Text.indexOf("$$") > -1;
					cell1Text = title;
					Dispatch.call(doc, "Select");
					if (isNewDoc) {
						// 题号、答案、地区、年份、分值、难度直接保存文本
						if ("题号".equals(cell1Text) || "答案".equals(cell1Text) || "地区".equals(cell1Text) || "年份".equals(cell1Text)
								|| "分值".equals(cell1Text) || "难度".equals(cell1Text)) {
							question.setItem(cell1Text, cell2Text);
							continue;
						}
						// 选择题干或选择选项A、B、C、D
						// save new doc
						if (newDoc != null) {
							Dispatch.call(newDoc, "SaveAs", new Object[] { rootpath + outpath + fileName, new Variant(WORD_DOC) });
							Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
						}
						fileName = id + "_" + (index++) + ".doc";
						question.setItem(cell1Text, outpath + fileName);
						newDoc = Dispatch.call(documents, "Add").toDispatch();
						copyRange = Dispatch.get(cell2, "Range").toDispatch();
					} else {
						copyRange = range;
					}

					// 复制内容处理
					String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
					// 判断单元格内是否有内容
					characters = Dispatch.get(copyRange, "Characters").toDispatch();
					charCount = Dispatch.get(characters, "Count").getInt();
					if (!"".equals(copyText) || charCount != 1) {
						// 选择复制范围
						Dispatch.call(copyRange, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 将选择的光标左移1格，每移动1格，选择的内容加1
						Dispatch.call(selection, "MoveLeft", new Object[] { new Variant(1), new Variant(1), new Variant(1) });
						// 复制选择的内容
						Dispatch.call(selection, "Copy");
						// 选择生成的word的活动表
						Dispatch.call(newDoc, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 续接内容时先插入换行
						if (!isNewDoc) {
							Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
						}
						// 移动光标到文档最后
						Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
						Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
						// 从剪切板粘贴到新的文档
						Dispatch.call(newDocRange, "Paste");
					}
				}
			}
			// 最后一道题，保存
			questions.add(question);
			// 保存生成的文本文档
			Dispatch.call(newDoc, "SaveAs", new Object[] { rootpath + outpath + fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:" + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
		return gson.toJson(questions);
	}

	public String getTiKuJudge(String docfile, String rootpath, String outpath) {
		List<TkQuestionsInfo> questions = new ArrayList<TkQuestionsInfo>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			// Open Original Doc
			doc = open1(docfile);

			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			// 替换标题
			Set<String> titleSet = titleMap.keySet();
			for (Iterator<String> it = titleSet.iterator(); it.hasNext();) {
				String key = it.next();
				String value = titleMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
					replace(selection, value);
					Dispatch.call(selection, "MoveRight");
				}
			}

			// 所有内容
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			// 把所有内容转换成表格
			Dispatch table = convertToTable(content);
			// 设置table的Border无
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { (0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}

			// 读取第一个表格
			// 行数
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			String id = UUID.getNewUUID();

			int index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			TkQuestionsInfo question = new TkQuestionsInfo();
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1 }).toDispatch();
				Dispatch range = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();

				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2 }).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();

				// 判断单元格内是否有内容
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount = Dispatch.get(characters, "Count").getInt();
				if (!"".equals(cell1Text) || charCount != 1) {
					// 本题已有题号或题干时，这一行开始下一题
					String title = cell1Text.replace("$$", "").trim();
					if ("题干".equals(title) && question.getContent() != null || "题号".equals(title) && question.getQuestionno() != null) {
						questions.add(question);
						index = 1;
						id = UUID.getNewUUID();
						question = new TkQuestionsInfo();
					}

					boolean isNewDoc = cell1Text.indexOf("$$") > -1;
					cell1Text = title;
					Dispatch.call(doc, "Select");
					if (isNewDoc) {
						// 题号、答案、地区、年份、分值、难度直接保存文本
						if ("题号".equals(cell1Text) || "答案".equals(cell1Text) || "地区".equals(cell1Text) || "年份".equals(cell1Text)
								|| "分值".equals(cell1Text) || "难度".equals(cell1Text)) {
							question.setItem(cell1Text, cell2Text);
							continue;
						}
						// 选择题干或选择选项A、B、C、D
						// save new doc
						if (newDoc != null) {
							Dispatch.call(newDoc, "SaveAs", new Object[] { rootpath + outpath + fileName, new Variant(WORD_DOC) });
							Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
						}
						fileName = id + "_" + (index++) + ".doc";
						question.setItem(cell1Text, outpath + fileName);
						newDoc = Dispatch.call(documents, "Add").toDispatch();
						copyRange = Dispatch.get(cell2, "Range").toDispatch();
					} else {
						copyRange = range;
					}

					// 复制内容处理
					String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
					// 判断单元格内是否有内容
					characters = Dispatch.get(copyRange, "Characters").toDispatch();
					charCount = Dispatch.get(characters, "Count").getInt();
					if (!"".equals(copyText) || charCount != 1) {
						// 选择复制范围
						Dispatch.call(copyRange, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 将选择的光标左移1格，每移动1格，选择的内容加1
						Dispatch.call(selection, "MoveLeft", new Object[] { new Variant(1), new Variant(1), new Variant(1) });
						// 复制选择的内容
						Dispatch.call(selection, "Copy");
						// 选择生成的word的活动表
						Dispatch.call(newDoc, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 续接内容时先插入换行
						if (!isNewDoc) {
							Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
						}
						// 移动光标到文档最后
						Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
						Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
						// 从剪切板粘贴到新的文档
						Dispatch.call(newDocRange, "Paste");
					}
				}
			}
			// 最后一道题，保存
			questions.add(question);
			// 保存生成的文本文档
			Dispatch.call(newDoc, "SaveAs", new Object[] { rootpath + outpath + fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:" + (System.currentTimeMillis() - start));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
		return gson.toJson(questions);
	}

	public String getTiKuQuestion(String docfile, String rootpath, String outpath) {
		List<TkQuestionsInfo> questions = new ArrayList<TkQuestionsInfo>();
		ComThread.InitSTA();
		try {
			long start = System.currentTimeMillis();
			// Open Original Doc
			doc = open1(docfile);

			Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
			// 替换标题
			Set<String> titleSet = titleMap.keySet();
			for (Iterator<String> it = titleSet.iterator(); it.hasNext();) {
				String key = it.next();
				String value = titleMap.get(key);
				Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
				while (find(selection, key)) {
					replace(selection, value);
					Dispatch.call(selection, "MoveRight");
				}
			}

			// 所有内容
			Dispatch content = Dispatch.get(doc, "Content").toDispatch();
			// 把所有内容转换成表格
			Dispatch table = convertToTable(content);
			// 设置table的Border无
			for (int b = 1; b <= 6; b++) {
				Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { (0 - b) }).toDispatch();
				Dispatch.put(oBorders, "LineStyle", new Variant(0));
			}

			// 读取第一个表格
			// 行数
			Dispatch rows = Dispatch.get(table, "Rows").toDispatch();
			int rowNum = Dispatch.get(rows, "Count").getInt();
			String fileName = null;
			String id = UUID.getNewUUID();

			int index = 1;
			Dispatch newDoc = null;
			Dispatch copyRange = null;
			TkQuestionsInfo question = new TkQuestionsInfo();
			for (int i = 1; i <= rowNum; i++) {
				Dispatch cell1 = Dispatch.call(table, "Cell", new Object[] { i, 1 }).toDispatch();
				Dispatch range = Dispatch.get(cell1, "Range").toDispatch();
				String cell1Text = Dispatch.get(range, "Text").getString().replace("\r\u0007", "").trim();

				Dispatch cell2 = Dispatch.call(table, "Cell", new Object[] { i, 2 }).toDispatch();
				Dispatch range2 = Dispatch.get(cell2, "Range").toDispatch();
				String cell2Text = Dispatch.get(range2, "Text").getString().replace("\r\u0007", "").trim();

				// 判断单元格内是否有内容
				Dispatch characters = Dispatch.get(range, "Characters").toDispatch();
				int charCount = Dispatch.get(characters, "Count").getInt();
				if (!"".equals(cell1Text) || charCount != 1) {
					// 本题已有题号或题干时，这一行开始下一题
					String title = cell1Text.replace("$$", "").trim();
					if ("题干".equals(title) && question.getContent() != null || "题号".equals(title) && question.getQuestionno() != null) {
						questions.add(question);
						index = 1;
						id = UUID.getNewUUID();
						question = new TkQuestionsInfo();
					}

					boolean isNewDoc = cell1Text.indexOf("$$") > -1;
					cell1Text = title;
					Dispatch.call(doc, "Select");
					if (isNewDoc) {
						// 题号、地区、年份、分值、难度直接保存文本
						if ("题号".equals(cell1Text) || "地区".equals(cell1Text) || "年份".equals(cell1Text) || "分值".equals(cell1Text)
								|| "难度".equals(cell1Text)) {
							question.setItem(cell1Text, cell2Text);
							continue;
						}
						// 选择题干或选择选项A、B、C、D
						// save new doc
						if (newDoc != null) {
							Dispatch.call(newDoc, "SaveAs", new Object[] { rootpath + outpath + fileName, new Variant(WORD_DOC) });
							Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
						}
						fileName = id + "_" + (index++) + ".doc";
						question.setItem(cell1Text, outpath + fileName);
						newDoc = Dispatch.call(documents, "Add").toDispatch();
						copyRange = Dispatch.get(cell2, "Range").toDispatch();
					} else {
						copyRange = range;
					}

					// 复制内容处理
					String copyText = Dispatch.get(copyRange, "Text").getString().replace("\r\u0007", "").trim();
					// 判断单元格内是否有内容
					characters = Dispatch.get(copyRange, "Characters").toDispatch();
					charCount = Dispatch.get(characters, "Count").getInt();
					if (!"".equals(copyText) || charCount != 1) {
						// 选择复制范围
						Dispatch.call(copyRange, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 将选择的光标左移1格，每移动1格，选择的内容加1
						Dispatch.call(selection, "MoveLeft", new Object[] { new Variant(1), new Variant(1), new Variant(1) });
						// 复制选择的内容
						Dispatch.call(selection, "Copy");
						// 选择生成的word的活动表
						Dispatch.call(newDoc, "Select");
						selection = Dispatch.get(app, "Selection").toDispatch();
						// 续接内容时先插入换行
						if (!isNewDoc) {
							Dispatch.call(selection, "InsertAfter", new Object[] { "\r\n" });
						}
						// 移动光标到文档最后
						Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });
						Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
						// 从剪切板粘贴到新的文档
						Dispatch.call(newDocRange, "Paste");
					}
				}
			}
			// 最后一道题，保存
			questions.add(question);
			// 保存生成的文本文档
			Dispatch.call(newDoc, "SaveAs", new Object[] { rootpath + outpath + fileName, new Variant(WORD_DOC) });
			Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
			System.out.println("总共耗时:" + (System.currentTimeMillis() - start));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
		return gson.toJson(questions);
	}

	private Dispatch convertToTable(Dispatch range) {
		return Dispatch.call(range, "ConvertToTable", new Object[] { new Variant(1) }).toDispatch();
	}

	private void createNewFile(String fileFullPath) {
		// 新建一个word文档
		Dispatch newDoc = Dispatch.call(documents, "Add").toDispatch();
		// 选择生成的word的活动表
		Dispatch selection = Dispatch.get(app, "Selection").toDispatch();
		// 移动光标到文档最前面
		Dispatch.call(selection, "HomeKey", new Object[] { new Variant(6) });
		Dispatch newDocRange = Dispatch.get(selection, "Range").toDispatch();
		// 从剪切板粘贴到新的文档
		Dispatch.call(newDocRange, "Paste");
		// 保存生成的文本文档
		Dispatch.call(newDoc, "SaveAs", new Object[] { fileFullPath, new Variant(WORD_DOC) });
		Dispatch.call(newDoc, "Close", new Object[] { new Variant(false) });
	}

	public void addBookMarkFile(String template, String[] key, String[] value, String tofile) {
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = open1(template);
			Dispatch bookMarks = ActiveXComponent.call(doc, "Bookmarks").toDispatch();
			for (int i = 0; i < key.length; i++) {
				boolean bookMarkExist = ActiveXComponent.call(bookMarks, "Exists", key[i]).toBoolean();
				if (bookMarkExist) {
					Dispatch rangeItem = Dispatch.call(bookMarks, "Item", key[i]).toDispatch();
					Dispatch range = Dispatch.call(rangeItem, "Range").toDispatch();
					Dispatch.invoke(range, "insertFile", 1, new Object[] { value[i], "", new Variant(false),
							new Variant(false), new Variant(false) }, new int[1]);

				}
			}
			Dispatch.invoke(doc, "SaveAs", 1, new Object[] { tofile, new Variant(WORD_DOC) }, new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
	}

	public void addBookMarkText(String template, String[] key, String[] value, String tofile) {
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = open1(template);
			Dispatch bookMarks = ActiveXComponent.call(doc, "Bookmarks").toDispatch();
			for (int i = 0; i < key.length; i++) {
				boolean bookMarkExist = ActiveXComponent.call(bookMarks, "Exists", key[i]).toBoolean();
				if (bookMarkExist) {
					Dispatch rangeItem = Dispatch.call(bookMarks, "Item", key[i]).toDispatch();
					Dispatch range = Dispatch.call(rangeItem, "Range").toDispatch();
					Dispatch.put(range, "Text", value[i]);
				}
			}
			Dispatch.invoke(doc, "SaveAs", 1, new Object[] { tofile, new Variant(WORD_DOC) }, new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
	}

	public void addBookMarkValue(String template, String[] key, String[] type, String[] value, String tofile) {
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = open1(template);
			Dispatch bookMarks = ActiveXComponent.call(doc, "Bookmarks").toDispatch();
			for (int i = 0; i < key.length; i++) {
				boolean bookMarkExist = ActiveXComponent.call(bookMarks, "Exists", key[i]).toBoolean();
				if (bookMarkExist) {
					Dispatch rangeItem = Dispatch.call(bookMarks, "Item", key[i]).toDispatch();
					Dispatch range = Dispatch.call(rangeItem, "Range").toDispatch();
					if ("T".equals(type[i])) {
						Dispatch.put(range, "Text", value[i]);
					} else if ("F".equals(type[i])) {
						Dispatch.invoke(range, "insertFile", 1, new Object[] { value[i], "", new Variant(false),
								new Variant(false), new Variant(false) }, new int[1]);
					}
				}
			}
			Dispatch.invoke(doc, "SaveAs", 1, new Object[] { tofile, new Variant(WORD_DOC) }, new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
	}

	public void addDocList(String template, List fileList, String tofile) {
		if (fileList == null || fileList.size() == 0)
			return;
		ComThread.InitSTA();
		try {
			// Open Original Doc
			doc = this.open1(template);
			// 选择生成的word的活动表
			selection = Dispatch.get(app, "Selection").toDispatch();

			// 移动光标到文档末尾
			Dispatch.call(selection, "EndKey", new Object[] { new Variant(6) });

			for (int i = 0; i < fileList.size(); i++) {
				Dispatch.invoke(app.getProperty("Selection").toDispatch(), "insertFile", 1,
						new Object[] { (String) fileList.get(i), "", new Variant(false), new Variant(false), new Variant(false) },
						new int[3]);
			}
			Dispatch.invoke(doc, "SaveAs", 1, new Object[] { tofile, new Variant(WORD_DOC) }, new int[3]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
		}
	}

	public void setPageLayout(Dispatch doc, int top, int bottom, int left, int right) throws Exception {
		try {
			Dispatch pageSetup = Dispatch.get(doc, "PageSetup").toDispatch();
			Dispatch.put(pageSetup, "TopMargin", new Variant(top));
			Dispatch.put(pageSetup, "BottomMargin", new Variant(bottom));
			Dispatch.put(pageSetup, "LeftMargin", new Variant(left));
			Dispatch.put(pageSetup, "RightMargin", new Variant(right));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;// 抛给上层
		}
	}

	public int getImageNumbers(String docfile) {
		ComThread.InitSTA();
		int count = 0;
		try {
			doc = this.open(docfile);
			// 读取所有的inlineShape信息
			Dispatch inlineShapes = Dispatch.get(doc, "InlineShapes").toDispatch();// 取得所有的内嵌图片对象
			count = Dispatch.get(inlineShapes, "Count").getInt(); // 图片的个数
		} catch (Exception e1) {
			return count;
		} finally {
			if (doc != null)
				this.close(doc);
		}
		return count;
	}

	public void changeDoc2Image(String rootpath, String filepath) {
		if (!rootpath.endsWith("/")) {
			rootpath = rootpath + "/";
		}
		if (filepath.startsWith("/")) {
			filepath = filepath.substring(1);
		}
		String docfile = rootpath + filepath;
		String pdffile = rootpath
				+ filepath.substring(0, filepath.lastIndexOf(".")) + ".pdf";
		String imagepath = rootpath
				+ filepath.substring(0, filepath.lastIndexOf("/") + 1);
		String imagename = filepath.substring(filepath.lastIndexOf("/") + 1,
				filepath.lastIndexOf(".")); 
		changeDoc2Image(docfile, pdffile, imagepath, imagename);
	}

	public void changeDoc2Image(String docfile, String pdffile,
			String imagepath, String imagefile) {
		ComThread.InitSTA();
		Dispatch selection = null;
		Dispatch range = null;
		Dispatch newDoc = null;
		Dispatch newSelection = null;
		Dispatch activeDoc = null;
		ImageShape imageShape = new ImageShape();
		imageShape.setHeight(100.00f);
		imageShape.setWidth(100.00f);
		try {
			doc = open(docfile);
			
			selection = Dispatch.get(app, "Selection").toDispatch();
			range = Dispatch.get(selection, "Range").toDispatch();
			 String text = Dispatch.call(range, "Text").toString();
			 if(text == null || "".equals(text)){
				 Dispatch.call(range, "InsertAfter", new Object[] { " " });
			 }
			
			 int pageCount =
			 Dispatch.call(selection,"Information", 4).getInt(); // 获得页数
			 newDoc = Dispatch.call(documents, "Add").toDispatch();
			 setPageLayout(newDoc, 2, 10, 10, 10);// 上下左右
			 for (int i = 1; i <= pageCount; i++) {
				 	Dispatch.call(doc,"Activate");
				 Dispatch.call(selection,"GoTo", new Variant(1), new Variant(2),new Variant(1), i)
				 .toDispatch();
				 activeDoc = Dispatch.get(app,"ActiveDocument").toDispatch();
				 Dispatch page = Dispatch.call(activeDoc, "Bookmarks", new
				 Variant("\\page")).toDispatch();
				 range = Dispatch.get(page, "Range").toDispatch();
				 Dispatch.call(range, "Select");
				 Dispatch.call(range, "Cut"); // 剪切当前页
				 selection = Dispatch.get(app, "Selection").toDispatch();
				 Dispatch.call(selection, "PasteSpecial", new Variant(0), new
				 Variant(false), new Variant(2), new Variant(false), new Variant(9)); // 格式encode
				 Dispatch.call(newDoc, "Activate");
				// 选择生成的word的活动表
				 newSelection = Dispatch.get(app, "Selection").toDispatch();
				 // 移动光标到文档尾
				 Dispatch.call(newSelection, "EndKey", new Object[] { new Variant(6) }); 
				 Dispatch.call(newSelection, "Paste"); 
				 if (i != pageCount) {
				 Dispatch.call(newSelection, "InsertBreak", new Variant(7)); // 插入分页
				 }
			 }
			 Dispatch.call(doc,"Activate");
			 activeDoc = Dispatch.get(app, "ActiveDocument").toDispatch();
			 Dispatch shapes = Dispatch.get(activeDoc, "Shapes").toDispatch();//判断文件内是否包含图片
			 int shapeCount = Dispatch.get(shapes, "Count").getInt(); 
			 if(shapeCount>0){
				 Dispatch shape = Dispatch.call(shapes,"Item",new Variant(1)).toDispatch();
				 imageShape.setHeight(Dispatch.get(shape, "Height").getFloat());
				 imageShape.setWidth(getContentWidth(newDoc));
			 }
			 Dispatch.invoke(newDoc, "SaveAs", 1, new Object[]{pdffile,new Variant(WORD_PDF)}, new int[1]); // 将转换后的内容另存为PDF，SAVEAS参数17即为PDF
			 new Pdf2Image(pdffile,imagepath, imagefile, 100,imageShape);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (doc != null)
				this.close(doc);
			if (newDoc != null)
				this.close(newDoc);
		}
	}

	private float getContentWidth(Dispatch newDoc) throws Exception {
		Dispatch.call(newDoc,"Activate");
		Dispatch content = Dispatch.get(newDoc, "Content").toDispatch();
			// 把所有内容转换成表格
			Dispatch.call(content, "ConvertToTable", new Variant(1), new Variant(1), new Variant(1),
			  new Variant(false), new Variant(false), new Variant(false), new Variant(false), 
			  new Variant(false), new Variant(false), new Variant(false), new Variant(false), 
			  new Variant(false), new Variant(false), new Variant(true), new Variant(true), 
			  new Variant(true));
		Dispatch activeDoc = Dispatch.get(app, "ActiveDocument").toDispatch();
		Dispatch tables = Dispatch.get(activeDoc, "Tables").toDispatch();// 取得所有的表对象
		Dispatch table = Dispatch.call(tables, "Item",new Variant(1)).toDispatch();// 选择第1个table对象
		// 设置table的Border无
		for (int b = 1; b <= 6; b++) {
			Dispatch oBorders = Dispatch.call(table, "Borders", new Object[] { (0 - b) }).toDispatch();
			Dispatch.put(oBorders, "LineStyle", new Variant(0));
		}
		Dispatch cell = Dispatch.call(table,"Cell",1,1).toDispatch();
		return Dispatch.get(cell, "Width").getFloat();
	}

	public static void main(String[] args) throws Exception {
		JacobWordUtil j = new JacobWordUtil();
		System.out.println(j.getTiKuSelect("D:/test/word/ABCD.docx", "D:/test/word/", "tk/201506/"));
		j.quit();
	}
}
