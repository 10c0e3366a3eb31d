/*
 * Stand-in for a Microsoft Word document and the objects inside it (Range, Selection, Find, Tables,
 * Bookmarks, InlineShapes, Font, Borders, PageSetup), with the members that JacobWordUtil calls.
 * A document is a plain UTF-8 text file, one paragraph a line, with no formatting. In its text:
 * - lines that hold tabs are the rows of a table, their cells split at the tabs;
 * - a form feed ends a page;
 * - [[name]] marks the bookmark name;
 * - [[image:path]] is an inline picture.
 * In memory a paragraph ends with \r and a table cell with \u0007, so that a cell's Text ends in
 * "\r\u0007", as Word's does. Never ships in the jar.
 */
package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

class WordDocument extends Dispatch {
	static final char CELL = '\u0007';

	private static final String IMAGE = "[[image:";

	final ActiveXComponent word;

	final StringBuilder text;

	final Span selection = new Span(this, 0, 0);

	private final Props pageSetup = new Props();

	WordDocument(ActiveXComponent word, String text) {
		this.word = word;
		this.text = new StringBuilder(text);
	}

	/** The text of a document file, its tables marked; a missing file fails as Word does. */
	static String load(String path) {
		String[] lines;
		try {
			lines = new String(Files.readAllBytes(Paths.get(path.replace('\\', '/'))), StandardCharsets.UTF_8)
					.replace("\r\n", "\n").split("\n", -1);
		} catch (IOException e) {
			throw new UncheckedIOException("Word could not open " + path, e);
		}
		StringBuilder out = new StringBuilder();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].indexOf('\t') >= 0) {
				rows.add(lines[i]);
				continue;
			}
			if (!rows.isEmpty()) {
				out.append(table(rows)).append('\r');
				rows.clear();
			}
			out.append(lines[i]).append(i + 1 < lines.length ? "\r" : "");
		}
		return out.append(rows.isEmpty() ? "" : table(rows)).toString();
	}

	/** Lines split at tabs into the rows of one table, each padded to the widest. */
	static String table(List<String> lines) {
		int columns = 0;
		for (String line : lines) {
			columns = Math.max(columns, line.split("\t", -1).length);
		}
		StringBuilder rows = new StringBuilder();
		for (String line : lines) {
			rows.append(rows.length() > 0 ? "\r" : "");
			for (String cell : Arrays.copyOf(line.split("\t", -1), columns)) {
				rows.append(cell == null ? "" : cell).append(CELL);
			}
		}
		return rows.toString();
	}

	/** Text in memory as a text file holds it. */
	static String plain(String s) {
		return s.replaceAll(CELL + "(\r|$)", "$1").replace(CELL, '\t').replace('\r', '\n');
	}

	/** The tables, each a list of rows, each row the start and end mark of its cells. */
	List<List<List<int[]>>> tables() {
		List<List<List<int[]>>> tables = new ArrayList<>();
		List<List<int[]>> table = null;
		for (int start = 0; start <= text.length();) {
			int end = text.indexOf("\r", start);
			end = end < 0 ? text.length() : end;
			if (end > start && text.charAt(end - 1) == CELL) {
				List<int[]> row = new ArrayList<>();
				for (int cell = start, i = start; i < end; i++) {
					if (text.charAt(i) == CELL) {
						row.add(new int[] { cell, i });
						cell = i + 1;
					}
				}
				if (table == null) {
					tables.add(table = new ArrayList<>());
				}
				table.add(row);
			} else {
				table = null;
			}
			start = end + 1;
		}
		return tables;
	}

	String text(int start, int end) {
		return text.substring(start, end).replace(String.valueOf(CELL), "\r" + CELL);
	}

	/** Replaces a span, keeping a cell's end mark, and answers where the new text ends. */
	int replace(int start, int end, String str) {
		final int s = start, e = end > start && text.charAt(end - 1) == CELL ? end - 1 : end;
		str = str.replace("\r\n", "\r").replace('\n', '\r');
		text.replace(s, e, str);
		int delta = str.length() - (e - s);
		selection.start = selection.start >= e ? selection.start + delta : Math.min(selection.start, s);
		selection.end = selection.end >= e ? selection.end + delta : Math.min(selection.end, s);
		return s + str.length();
	}

	int count(String s) {
		int n = 0;
		for (int i = text.indexOf(s); i >= 0; i = text.indexOf(s, i + 1)) {
			n++;
		}
		return n;
	}

	Dispatch bookmark(String name) {
		int start, end;
		if ("\\page".equals(name)) {
			start = text.lastIndexOf("\f", selection.start - 1) + 1;
			end = text.indexOf("\f", selection.start);
			end = end < 0 ? text.length() : end;
		} else {
			start = text.indexOf("[[" + name + "]]");
			if (start < 0) {
				throw new IllegalArgumentException("The requested member of the collection does not exist: " + name);
			}
			end = start + name.length() + 4;
		}
		return new Props().with("Range", new Span(this, start, end));
	}

	protected Variant member(String name, Object[] args) {
		switch (name) {
		case "Content":
			return new Variant(new Span(this, 0, text.length()));
		case "Tables":
			return new Variant(new Dispatch() {
				protected Variant member(String name, Object[] args) {
					if ("Item".equals(name)) {
						return new Variant(new Table(WordDocument.this, num(args[0])));
					}
					return "Count".equals(name) ? new Variant(tables().size()) : super.member(name, args);
				}
			});
		case "Bookmarks":
			return new Variant(args.length > 0 ? bookmark((String) args[0]) : new Dispatch() {
				protected Variant member(String name, Object[] args) {
					if ("Item".equals(name)) {
						return new Variant(bookmark((String) args[0]));
					}
					return "Exists".equals(name) ? new Variant(text.indexOf("[[" + args[0] + "]]") >= 0) : super.member(name, args);
				}
			});
		case "InlineShapes":
			return new Variant(new Props().with("Count", count(IMAGE)));
		case "Shapes":
			// a text file has no floating shapes
			return new Variant(new Props().with("Count", 0));
		case "PageSetup":
			return new Variant(pageSetup);
		case "SaveAs":
			save((String) args[0], args.length > 1 ? num(args[1]) : 0);
			break;
		case "Close":
			word.close(this);
			break;
		case "Activate":
			word.active = this;
			break;
		case "Select":
			word.active = this;
			selection.start = 0;
			selection.end = text.length();
			break;
		default:
			return super.member(name, args);
		}
		return new Variant();
	}

	/** Saves as text for Word's document and text formats, HTML for 8 and 9, XML for 11, PDF for 17. */
	void save(String path, int format) {
		File file = new File(path.replace('\\', '/'));
		try {
			if (format == 17) {
				pdf(file);
				return;
			}
			String out = plain(text.toString());
			if (format == 8 || format == 9) {
				out = markup("<html><body>", "</body></html>");
			} else if (format == 11) {
				out = markup("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document>", "</document>");
			}
			Files.write(file.toPath(), out.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException("Word could not save " + path, e);
		}
	}

	private String markup(String open, String close) {
		StringBuilder out = new StringBuilder(open).append('\n');
		boolean table = false;
		for (String line : text.toString().split("[\r\f]")) {
			boolean row = line.endsWith(String.valueOf(CELL));
			out.append(row == table ? "" : row ? "<table>\n" : "</table>\n");
			table = row;
			String cells = (row ? line.substring(0, line.length() - 1) : line).replace("&", "&amp;").replace("<", "&lt;")
					.replace(">", "&gt;").replace("\"", "&quot;").replaceAll("\\[\\[image:(.*?)]]", "<img src=\"$1\"/>");
			out.append(row ? "<tr><td>" + cells.replace(String.valueOf(CELL), "</td><td>") + "</td></tr>\n" : "<p>" + cells + "</p>\n");
		}
		return out.append(table ? "</table>\n" : "").append(close).append('\n').toString();
	}

	/** One PDF page for each page of the text, from the page's top left margins. */
	private void pdf(File file) throws IOException {
		try (PDDocument pdf = new PDDocument()) {
			for (String page : plain(text.toString()).split("\f", -1)) {
				PDPage sheet = new PDPage(PDRectangle.A4);
				pdf.addPage(sheet);
				try (PDPageContentStream content = new PDPageContentStream(pdf, sheet)) {
					content.beginText();
					content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
					content.setLeading(14);
					content.newLineAtOffset(margin("LeftMargin"), sheet.getMediaBox().getHeight() - margin("TopMargin") - 12);
					for (String line : page.split("\n")) {
						// the font has no glyphs beyond Latin-1
						content.showText(line.replace('\t', ' ').replaceAll("[^\\x20-\\x7e\\xa0-\\xff]", "?"));
						content.newLine();
					}
					content.endText();
				}
			}
			pdf.save(file);
		}
	}

	private float margin(String name) {
		Object margin = pageSetup.values.get(name);
		return margin == null ? 72 : ((Number) margin).floatValue();
	}

	/** Turns the paragraphs of a span into a table, each paragraph a row, and answers the table. */
	Table convertToTable(int start, int end) {
		String part = plain(text.substring(start, end));
		boolean mark = part.endsWith("\n");
		replace(start, end, table(Arrays.asList((mark ? part.substring(0, part.length() - 1) : part).split("\n", -1))) + (mark ? "\r" : ""));
		int index = 0;
		for (List<List<int[]>> table : tables()) {
			index++;
			if (table.get(0).get(0)[0] >= start) {
				break;
			}
		}
		return new Table(this, index);
	}

	static int num(Object o) {
		return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString().trim());
	}

	/** An object whose properties keep what is put into them, as Font, Borders and PageSetup do. */
	static class Props extends Dispatch {
		final Map<String, Object> values = new HashMap<>();

		Props with(String name, Object value) {
			values.put(name, value);
			return this;
		}

		protected Variant member(String name, Object[] args) {
			return values.containsKey(name) ? new Variant(values.get(name)) : super.member(name, args);
		}

		protected void assign(String name, Object value) {
			values.put(name, value);
		}
	}

	/** A span of a document's text: a Range, a table cell, or the document's Selection. */
	static class Span extends Props {
		final WordDocument doc;

		int start;

		int end;

		Span(WordDocument doc, int start, int end) {
			this.doc = doc;
			this.start = start;
			this.end = end;
		}

		protected Variant member(String name, Object[] args) {
			int length = doc.text.length();
			switch (name) {
			case "Text":
				return new Variant(doc.text(start, end));
			case "Range":
				return new Variant(new Span(doc, start, end));
			case "Characters":
				return new Variant(new Props().with("Count", end - start));
			case "Font":
				return new Variant(new Props());
			case "ConvertToTable":
				return new Variant(doc.convertToTable(start, end));
			case "Information":
				// 4: the number of pages
				return num(args[0]) == 4 ? new Variant(doc.count("\f") + 1) : super.member(name, args);
			case "Find":
				return new Variant(new Props() {
					protected Variant member(String name, Object[] args) {
						if (!"Execute".equals(name)) {
							return super.member(name, args);
						}
						String what = (String) values.get("Text");
						int at = doc.text.indexOf(what, end);
						if (at >= 0) {
							start = at;
							end = at + what.length();
						}
						return new Variant(at >= 0);
					}
				});
			case "InLineShapes":
				return new Variant(new Props() {
					protected Variant member(String name, Object[] args) {
						if (!"AddPicture".equals(name)) {
							return super.member(name, args);
						}
						if (!new File(((String) args[0]).replace('\\', '/')).isFile()) {
							throw new UncheckedIOException(new FileNotFoundException((String) args[0]));
						}
						write(IMAGE + args[0] + "]]");
						return new Variant();
					}
				});
			case "Select":
				doc.word.active = doc;
				doc.selection.start = start;
				doc.selection.end = end;
				break;
			case "HomeKey":
				start = end = 0;
				break;
			case "EndKey":
				start = end = length;
				break;
			case "MoveLeft":
				// with Extend the span's end moves, else it collapses or moves by one
				if (args.length > 2 && num(args[2]) != 0) {
					end = Math.max(start, end - num(args[1]));
				} else {
					start = end = start < end ? start : Math.max(0, start - 1);
				}
				break;
			case "MoveRight":
				start = end = start < end ? end : Math.min(length, end + 1);
				break;
			case "MoveUp":
				int up = doc.text.lastIndexOf("\r", start - 1);
				start = end = up < 0 ? 0 : doc.text.lastIndexOf("\r", up - 1) + 1;
				break;
			case "MoveDown":
				int down = doc.text.indexOf("\r", end);
				start = end = down < 0 ? length : down + 1;
				break;
			case "GoTo":
				// 1: to the page whose number is the last argument
				if (num(args[0]) != 1) {
					return super.member(name, args);
				}
				int page = 0;
				for (int i = 1; i < num(args[3]); i++) {
					page = doc.text.indexOf("\f", page) + 1;
				}
				start = end = page;
				break;
			case "InsertAfter":
				int from = start;
				end = doc.replace(end, end, (String) args[0]);
				start = from;
				break;
			case "InsertBreak":
				write("\f");
				start = end;
				break;
			case "Copy":
			case "Cut":
				doc.word.clipboard = doc.text.substring(start, end);
				if ("Cut".equals(name)) {
					write("");
				}
				break;
			case "Paste":
			case "PasteSpecial":
				write(doc.word.clipboard);
				start = end;
				break;
			case "insertFile":
				write(load((String) args[0]));
				start = end;
				break;
			default:
				return super.member(name, args);
			}
			return new Variant();
		}

		protected void assign(String name, Object value) {
			if ("Text".equals(name)) {
				write((String) value);
			} else {
				super.assign(name, value);
			}
		}

		/** Replaces the span's text; the span then holds the new text. */
		void write(String str) {
			int from = start;
			end = doc.replace(start, end, str);
			start = from;
		}
	}

	/** A table of a document, by its number among the document's tables. */
	static class Table extends Dispatch {
		final WordDocument doc;

		final int index;

		Table(WordDocument doc, int index) {
			this.doc = doc;
			this.index = index;
		}

		List<List<int[]>> rows() {
			return doc.tables().get(index - 1);
		}

		int columns() {
			int columns = 0;
			for (List<int[]> row : rows()) {
				columns = Math.max(columns, row.size());
			}
			return columns;
		}

		protected Variant member(String name, Object[] args) {
			switch (name) {
			case "Rows":
				return new Variant(new Dispatch() {
					protected Variant member(String name, Object[] args) {
						if ("Add".equals(name)) {
							List<List<int[]>> rows = rows();
							List<int[]> last = rows.get(rows.size() - 1);
							int at = last.get(last.size() - 1)[1] + 1;
							doc.replace(at, at, "\r" + String.valueOf(CELL).repeat(columns()));
							return new Variant();
						}
						return "Count".equals(name) ? new Variant(rows().size()) : super.member(name, args);
					}
				});
			case "Columns":
				return new Variant(new Props().with("Count", columns()));
			case "Borders":
				return new Variant(new Props());
			case "Cell":
				int[] cell = rows().get(num(args[0]) - 1).get(num(args[1]) - 1);
				float width = 595 - doc.margin("LeftMargin") - doc.margin("RightMargin");
				return new Variant(new Span(doc, cell[0], cell[1] + 1).with("Width", width / columns()));
			}
			return super.member(name, args);
		}
	}
}
