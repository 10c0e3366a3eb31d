/*
 * Appends SearchModel filter entries to a list, creating it when null and skipping empty values;
 * string values are stored as svalue with type "0", integers as ivalue with type "1".
 */
package com.util.search;

import java.util.ArrayList;
import java.util.List;

public class SearchCondition
{
	public static List<SearchModel> addCondition(List<SearchModel> condition, String item, String relation, String value)
	{
		// The caller's list is changed in place and returned.
		List<SearchModel> temp = condition;
		if (temp == null)
			temp = new ArrayList<SearchModel>();
		if (value != null && !"".equals(value))
		{
			SearchModel s = new SearchModel();
			s.setItem(item);
			s.setRelation(relation);
			s.setSvalue(value);
			s.setType("0");
			temp.add(s);
		}
		return temp;
	}

	public static List<SearchModel> addCondition(List<SearchModel> condition, String item, String relation, Integer value)
	{
		List<SearchModel> temp = condition;
		if (temp == null)
			temp = new ArrayList<SearchModel>();
		// For an Integer only null is skipped, since it never equals the empty string.
		if (value != null && !"".equals(value))
		{
			SearchModel s = new SearchModel();
			s.setItem(item);
			s.setRelation(relation);
			s.setIvalue(value);
			s.setType("1");
			temp.add(s);
		}
		return temp;
	}
}
