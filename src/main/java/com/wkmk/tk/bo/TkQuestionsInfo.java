package com.wkmk.tk.bo;

/**
 * 题库试题：Word导入时每一项的文本或文件路径
 */
public class TkQuestionsInfo {
	private String questionno;

	private String content;

	private String optiona;

	private String optionb;

	private String optionc;

	private String optiond;

	private String optione;

	private String answer;

	private String analysis;

	private String area;

	private String year;

	private String score;

	private String difficult;

	public String getQuestionno() {
		return questionno;
	}

	public String getContent() {
		return content;
	}

	/**
	 * 按导入时的标题保存一项：题号、题干、选A项至选E项、答案、解析、地区、年份、分值、难度
	 */
	public void setItem(String label, String value) {
		switch (label) {
		case "题号": questionno = value; break;
		case "题干": content = value; break;
		case "选A项": optiona = value; break;
		case "选B项": optionb = value; break;
		case "选C项": optionc = value; break;
		case "选D项": optiond = value; break;
		case "选E项": optione = value; break;
		case "答案": answer = value; break;
		case "解析": analysis = value; break;
		case "地区": area = value; break;
		case "年份": year = value; break;
		case "分值": score = value; break;
		case "难度": difficult = value; break;
		}
	}
}
