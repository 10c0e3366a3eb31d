/*
 * Stand-in for Microsoft Word's Application object, reached through Jacob's ActiveXComponent. It
 * keeps the open documents (plain UTF-8 text files, see WordDocument), the active one and one
 * clipboard. Only "Word.Application" and the members that JacobWordUtil calls. Never ships in the jar.
 */
package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveXComponent extends Dispatch {
	final List<WordDocument> documents = new ArrayList<>();

	WordDocument active;

	String clipboard = "";

	private final Map<String, Object> properties = new HashMap<>();

	public ActiveXComponent(String programId) {
		if (!"Word.Application".equals(programId)) {
			throw new IllegalArgumentException("no such COM class here: " + programId);
		}
	}

	public Variant getProperty(String propertyName) {
		return Dispatch.get(this, propertyName);
	}

	public void setProperty(String propertyName, Variant arg) {
		properties.put(propertyName, arg);
	}

	public Variant invoke(String callAction, Variant... args) {
		return Dispatch.callN(this, callAction, (Object[]) args);
	}

	protected Variant member(String name, Object[] args) {
		switch (name) {
		case "Documents":
			return new Variant(new Dispatch() {
				protected Variant member(String name, Object[] args) {
					if (!"Open".equals(name) && !"Add".equals(name)) {
						return super.member(name, args);
					}
					WordDocument doc = new WordDocument(ActiveXComponent.this, "Open".equals(name) ? WordDocument.load((String) args[0]) : "");
					documents.add(doc);
					active = doc;
					return new Variant(doc);
				}
			});
		case "Selection":
			return new Variant(active.selection);
		case "ActiveDocument":
			return new Variant(active);
		case "WordBasic":
			return new Variant(new Dispatch() {
				protected Variant member(String name, Object[] args) {
					return "FileSaveAs".equals(name) ? active.member("SaveAs", args) : super.member(name, args);
				}
			});
		case "Quit":
			documents.clear();
			active = null;
			return new Variant();
		}
		return super.member(name, args);
	}

	void close(WordDocument doc) {
		documents.remove(doc);
		if (active == doc) {
			active = documents.isEmpty() ? null : documents.get(documents.size() - 1);
		}
	}
}
