/*
 * Holds one page of query results with the paging figures a list view needs, all derived from the
 * start offset, page size, total record count and the page's rows. The constructor stores those
 * inputs, then fills each derived field by calling the matching getter, and the getters recompute
 * from the inputs instead of reading the stored fields. Only getPageOption and getPageText read a
 * stored derived field, totalPages, so after setPageSize or setDatalist those two can disagree
 * with getTotalPages.
 */
package com.util.search;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 该类封装了查询结果集
 * 
 * 
 */
public class PageList implements Serializable
{
	private static final long serialVersionUID = 1L;

	ArrayList<Object> datalist = new ArrayList<Object>(); // 保存数据的List

	private long startOfCurPage = 0; // 当前页在所有记录中开始的位置

	private long viewStartOfCurPage = 0; // 当前页在查看时记录开始的位置

	private long pageSize = 10; // 页面大小(每页显示记录的数目)

	private long totalCount = 0; // 数据库中相应记录的总条数

	private long pageCount = 0; // 此页中记录条数；小于或等于pageSize

	private boolean hasNextPage = false; // 是否有下一页

	private boolean hasPreviousPage = false; // 是否有上一页

	private long curPage = 0; // 当前页，按1计数

	private long curPage0 = 0; // 当前页，按0计数

	private long nextPage = 0; // 下一页，按1计数

	private long previousPage = 0; // 上一页，按1计数

	private long endOfCurPage = 0; // 当前页在所有记录中结束的位置

	private long startOfNextPage = 0; // 下一页在所有记录中开始的位置

	private long startOfPreviousPage = 0; // 上一页在所有记录中开始的位置

	private long startOfLastPage = 0; // 末页(最后一页)在所有记录中开始的位置

	private long totalPages = 0; // 总页数

	/**
	 * 初始化PageList并封装所要显示的结果集
	 * 
	 * @param datalist
	 *            当前页的数据
	 * @param start
	 *            本页在所有结果记录中的起始位置
	 * @param pageSize
	 *            每页显示记录的数目
	 * @param totalCount
	 *            结果的总记录数
	 */
	public PageList(ArrayList<Object> datalist, long start, long pageSize, long totalCount)
	{
		this.datalist = datalist; // 当前页数据
		this.startOfCurPage = start; // 当前页开始位置
		// Set to start plus one even when totalCount is 0, whereas getViewStartOfCurPage returns 0
		// in that case.
		this.viewStartOfCurPage = this.startOfCurPage + 1; // 当前页开始位置
		this.pageSize = pageSize; // 每页显示记录数
		this.totalCount = totalCount; // 数据库中所有记录数

		// The inputs must be assigned first because every getter called here reads them; start 20,
		// size 10, total 45 and ten rows give curPage 3, end 30, last page start 40 and 5 pages.
		this.pageCount = this.getPageCount();
		this.hasNextPage = this.isHasNextPage(); // 是否有下一页
		this.hasPreviousPage = this.isHasPreviousPage(); // 是否有上一页
		this.curPage = this.getCurPage(); // 当前页
		this.curPage0 = this.getCurPage0(); // 当前页(0)
		this.nextPage = this.getNextPage(); // 下一页
		this.previousPage = this.getPreviousPage(); // 上一页
		this.endOfCurPage = this.getEndOfCurPage(); // 当前页结束位置
		this.startOfNextPage = this.getStartOfNextPage(); // 下一页开始位置
		this.startOfPreviousPage = this.getStartOfPreviousPage(); // 上一页开始位置
		this.startOfLastPage = this.getStartOfLastPage(); // 末页开始位置
		this.totalPages = this.getTotalPages(); // 总页数
	}

	/**
	 * 
	 * @return 返回保存数据的List
	 */
	public ArrayList getDatalist()
	{
		return datalist;
	}

	/**
	 * 初始化数据List
	 * 
	 * @param datalist
	 */
	public void setDatalist(ArrayList datalist)
	{
		this.datalist = datalist;
	}

	/**
	 * 
	 * @return 返回此页中记录条数
	 */
	public long getPageCount()
	{
		return this.datalist.size();
	}

	/**
	 * 是否有下一页，供实体访问
	 * 
	 * @return 是否有下一页
	 */
	public boolean isHasNextPage()
	{
		// Checks whether the next page's start lies below the total: start 30, size 10, total 45
		// gives 40 < 45, so true; start 40 gives 50, so false.
		if (startOfCurPage + pageSize < totalCount)
		{
			return true;
		}
		return false;
	}

	/**
	 * 是否有上一页，供实体访问
	 * 
	 * @return 是否有上一页
	 */
	public boolean isHasPreviousPage()
	{
		if (startOfCurPage > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * 当前页，供实体访问(按1计数方式)
	 * 
	 * @return 当前页
	 */
	public long getCurPage()
	{
		// With no records the page number is 0, which getCurPage0 and getPreviousPage also keep at
		// 0.
		if (this.getTotalCount() == 0)
		{
			return 0;
		}
		else
		{
			// Integer division maps the offset to a 1-based page: start 25, size 10 gives 25/10 +
			// 1 = 3.
			return this.getStartOfCurPage() / this.getPageSize() + 1;
		}
	}

	/**
	 * 当前页，供实体访问(按0计数方式)
	 * 
	 * @return 当前页
	 */
	public long getCurPage0()
	{
		long cpage0 = this.getCurPage();
		if (cpage0 == 0)
		{
			return 0;
		}
		else
		{
			return (cpage0 - 1);
		}
	}

	/**
	 * 下一页，供实体访问
	 * 
	 * @return 下一页
	 */
	public long getNextPage()
	{
		// Always curPage + 1, even on the last page or with no records (giving 1); isHasNextPage
		// tells whether that page exists.
		return this.getCurPage() + 1;
	}

	/**
	 * 上一页，供实体访问
	 * 
	 * @return 上一页
	 */
	public long getPreviousPage()
	{
		if (this.getCurPage() == 0)
		{
			return 0;
		}
		else
		{
			return this.getCurPage() - 1;
		}
	}

	/**
	 * 当前页在记录中开始位置，供实体访问
	 * 
	 * @return 当前页开始行
	 */
	public long getStartOfCurPage()
	{
		return startOfCurPage;
	}

	/**
	 * 当前页查看时开始位置，供实体访问
	 * 
	 * @return 当前页开始行
	 */
	public long getViewStartOfCurPage()
	{
		if (this.getTotalCount() == 0)
		{
			return 0;
		}
		else
		{
			return startOfCurPage + 1;
		}
	}

	/**
	 * 当前页在记录中结束位置
	 * 
	 * @return 当前页结束行
	 */
	public long getEndOfCurPage()
	{
		// Uses the actual row count rather than pageSize, so a short last page ends early: start
		// 40 with 5 rows gives 45.
		return startOfCurPage + this.getPageCount();
	}

	/**
	 * 下一页在记录中的开始位置
	 * 
	 * @return 下一页开始行
	 */
	public long getStartOfNextPage()
	{
		return startOfCurPage + pageSize;
	}

	/**
	 * 上一页在在记录中的开始位置
	 * 
	 * @return 上一页开始行
	 */
	public long getStartOfPreviousPage()
	{
		// Clamped at 0 so an offset off a page boundary still yields a valid start: start 5, size
		// 10 gives max(-5, 0) = 0.
		return Math.max(startOfCurPage - pageSize, 0);
	}

	/**
	 * 最后一页在在记录中的开始位置
	 * 
	 * @return 最后页开始行
	 */
	public long getStartOfLastPage()
	{
		// An exact multiple means the last page is full: total 40, size 10 gives 30, and total 0
		// gives max(-10, 0) = 0; otherwise the remainder is cut off, so total 45 gives 40.
		if ((totalCount % this.getPageSize()) == 0)
		{
			return Math.max(totalCount - this.getPageSize(), 0);
		}
		else
		{
			return totalCount - (totalCount % this.getPageSize());
		}
	}

	/**
	 * 得到系统中总共记录的条数
	 * 
	 * @return 记录总条数
	 */
	public long getTotalCount()
	{
		return totalCount;
	}

	/**
	 * 按指定的总记录数初始化
	 * 
	 * @param totalCount
	 */
	private void setTotalCount(long totalCount)
	{
		this.totalCount = totalCount;
	}

	/**
	 * 得到本次查询得到的总页数
	 * 
	 * @return 总页数
	 */
	public long getTotalPages()
	{
		// Rounds up so a partial last page counts: 45 records at 10 per page give 4 + 1 = 5 pages,
		// 40 give 4, 0 give 0.
		if (this.getTotalCount() % this.getPageSize() == 0)
		{
			return this.getTotalCount() / this.getPageSize();
		}
		else
		{
			return this.getTotalCount() / this.getPageSize() + 1;
		}
	}

	/**
	 * 得到本次查询中分页的页面大小
	 * 
	 * @return pageSize 页面大小
	 */
	public long getPageSize()
	{
		return pageSize;
	}

	/**
	 * 设置页面大小，用于传过来的pageSize不恰当
	 * 
	 * @param pageSize
	 *            页面大小
	 */
	public void setPageSize(long pageSize)
	{
		this.pageSize = pageSize;
	}

	/**
	 * 获取指定页在所有记录中开始的位置
	 * 
	 * @param page 页码，按1计数
	 * @return
	 */
	public long getStartCount(long page)
	{
		long startcount = 0;
		// Page 3 with size 10 gives 20, page 1 gives 0.
		startcount = (page - 1) * (this.pageSize);
		return startcount;
	}

	/**
	 * 获取页面选项。
	 */
	public String getPageOption()
	{
		String sData = "";
		if (this.getTotalCount() > 0)
		{
			// One option per page from 1 to the stored totalPages, each valued with that page's
			// start offset and the current page marked selected; with no records the result is
			// empty.
			for (long i = 1; i <= this.totalPages; i++)
			{
				if (i == this.getCurPage())
				{
					sData = sData + "<option value='" + getStartCount(i) + "' selected>" + "第" + i + "页" + "</option>";
				}
				else
				{
					sData = sData + "<option value='" + getStartCount(i) + "'>" + "第" + i + "页" + "</option>";
				}
			}
			return sData;
		}
		else
		{
			return sData;
		}
	}

	/**
	 * 获取分页文本
	 * 
	 * @return
	 */
	public String getPageText()
	{

		String sData = "";
		if (this.getTotalCount() > 0)
		{
			// The markup shows current and total page, a text box named gopage for jumping to a
			// page, and hidden page_size and totalPages inputs that carry the paging figures back
			// with the form.
			sData = "第<font color='red'>" + this.getCurPage() + "</font>页 " + "共<font color='red'>" + this.totalPages
				+ "</font>页 " + "转到 <input type='text' size='3' maxlength='5' class='page_input' name='gopage' id='gopage' value=''>"
				+ "<input type='hidden' name='page_size' id='page_size' value='" + this.pageSize + "'>"
				+ "<input type='hidden' name='totalPages' id='totalPages' value='" + this.totalPages + "'>";
		}
		return sData;
	}

}
