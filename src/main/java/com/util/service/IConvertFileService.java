package com.util.service;

public interface IConvertFileService
{
	/** 
	 * 添加待转换文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @param returnUrl 返回结果回调地址
	 * @param remark 备注
	 * @param mode 文件类型
	 * @param extra 扩展字段
	 * @param options 附加参数
	 * @return
	 */
	boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl, String returnUrl, String remark, int mode, String extra, String options);
	
	/** 
	 * 添加待转换文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @param returnUrl 返回结果回调地址
	 * @param remark 备注
	 * @param extra 扩展字段，用于区分多个转换服务器回调时区分
	 * @return
	 */
	boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl, String returnUrl, String remark, String extra);
	
	/** 
	 * 添加待转换文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @param returnUrl 返回结果回调地址
	 * @return
	 */
	boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl, String returnUrl);
	
	/** 
	 * 添加待转换文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param mode 文件类型
	 * @param activeXUrl ActiveX控件地址
	 * @param returnUrl 返回结果回调地址
	 * @return
	 */
	boolean addDocFile(String appId, long id, String fileName, int mode, String activeXUrl, String returnUrl);
	
	/** 
	 * 添加待转换文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @return
	 */
	boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl);
	
	/** 
	 * 添加待转换文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @return
	 */
	boolean addDocFile(String appId, long id, String fileName, String filePath); 
	
	/** 
	 * 删除文件
	 * @param id 附件主键ID
	 * @return
	 */
	boolean delDocFile(String id);
	
	/** 
	 * 删除文件
	 * @param ids 附件主键ID串
	 * @return
	 */
	boolean delDocFile(String[] ids);
}
