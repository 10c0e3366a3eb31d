package com.util.service;

public interface IFileConvertClientService
{
	/**
	 * 修改文件转换成功标志
	 * @param id 文件主键ID
	 * @param success 是否成功，true为成功，false为失败
	 * @param msg 失败原因
	 * @return
	 */
	public boolean modifyFileConvertState(String id, boolean success, String msg);
}
