package com.util.search;

/**
 * 查询条件：type为"0"时取字符串值svalue，为"1"时取整数值ivalue
 */
public class SearchModel {
	private String item;

	private String relation;

	private String svalue;

	private Integer ivalue;

	private String type;

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getSvalue() {
		return svalue;
	}

	public void setSvalue(String svalue) {
		this.svalue = svalue;
	}

	public Integer getIvalue() {
		return ivalue;
	}

	public void setIvalue(Integer ivalue) {
		this.ivalue = ivalue;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
