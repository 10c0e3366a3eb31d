/*
 * Reads paging and sorting parameters from a request into a start offset, page size and order
 * clause, and writes startcount, direction and sort back as request attributes.
 */
package com.util.search;

import com.util.string.Encode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 页面记录起始位置工具类
 * 
 * 
 */
public class PageUtil
{
	/**
	 * 页面记录起始位置
	 */
	private int startcount = 0;

	/**
	 * 默认页面大小
	 */
	private int pagesize = 10;

	/**
	 * 页面序号
	 */
	private int pageno = 1;

	/**
	 * 排序字段及排序方向
	 */
	private String orderindex;

	/**
	 * 构造方法 计算分页查询起始位置
	 * 
	 * @param request
	 */
	public PageUtil(HttpServletRequest request)
	{
		try
		{
			String sPageSize = request.getParameter("pager.pageSize");
			String sPageType = request.getParameter("pager.type");
			HttpSession session = request.getSession();
			// A missing, empty or "0" size falls back to the size remembered in the session; an
			// explicit size is remembered there unless pager.type is "1".
			if (sPageSize == null || "".equals(sPageSize) || "0".equals(sPageSize))
			{
				sPageSize = (String) session.getAttribute("pagesize");
			}
			else
			{
				if (!"1".equals(sPageType))
				{
					session.setAttribute("pagesize", sPageSize);
				}
			}
			// Parsing a null or non-numeric value throws NumberFormatException, which resets the
			// size to 10.
			pagesize = Integer.parseInt(sPageSize);
		}
		catch (NumberFormatException e)
		{
			pagesize = 10;
		}

		String startcounterror = null;
		try
		{
			String sPageno = request.getParameter("pager.pageNo");
			pageno = Integer.parseInt(sPageno);
			// Page 3 with size 20 gives 40; page 0 or below is clamped to 0.
			startcount = (pageno - 1) * pagesize;
			if (startcount < 0)
			{
				startcount = 0;
			}
		}
		catch (NumberFormatException e)
		{
			pageno = 1;
			startcounterror = "1";
		}

		// Only when pager.pageNo could not be parsed is a raw startcount parameter used,
		// defaulting to 0.
		if ("1".equals(startcounterror))
		{
			try
			{
				String sStartCount = request.getParameter("startcount");
				startcount = Integer.parseInt(sStartCount);
			}
			catch (NumberFormatException e)
			{
				startcount = 0;
			}
		}

		request.setAttribute("startcount", startcount);
		
		String direction = Encode.nullToBlank(request.getParameter("direction"));
		String sort = Encode.nullToBlank(request.getParameter("sort"));
		request.setAttribute("direction", direction);
		request.setAttribute("sort", sort);

		// Sort "name" with direction "desc" gives "name desc"; a blank sort gives an empty string.
		if(!"".equals(sort))
			orderindex = sort + " " + direction;
		else
			orderindex = "";
	}

	/**
	 * 获取页面记录初始位置
	 * 
	 * @return
	 */
	public int getStartCount()
	{
		return startcount;
	}

	/**
	 * 获取页面大小
	 * 
	 * @return
	 */
	public int getPageSize()
	{
		return pagesize;
	}

	public String getOrderindex()
	{
		return orderindex;
	}
}
