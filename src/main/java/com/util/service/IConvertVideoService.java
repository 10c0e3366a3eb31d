package com.util.service;

public interface IConvertVideoService
{
	/**
	 * 添加待转换视频文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @param videoResolutionX 分辨率X
	 * @param videoResolutionY 分辨率Y
	 * @param videoFormat 视频格式
	 * @param videoBitrate 视频码率
	 * @param returnUrl 返回结果回调地址
	 * @param remark 备注
	 * @return
	 */
	boolean addVideoFile(String appId, long id, String fileName, String filePath, String activeXUrl, int videoResolutionX, 
			int videoResolutionY, String videoFormat, int videoBitrate, String returnUrl, String remark);
	
	/**
	 * 添加待转换视频文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param videoResolutionX 分辨率X
	 * @param videoResolutionY 分辨率Y
	 * @param filePath 文件相对路径
	 * @param videoBitrate 视频码率
	 * @param activeXUrl ActiveX控件地址
	 * @param returnUrl 返回结果回调地址
	 * @return
	 */
	boolean addVideoFile(String appId, long id, String fileName, int videoResolutionX, int videoResolutionY,
			String filePath, int videoBitrate, String activeXUrl, String returnUrl);
	
	/**
	 * 添加待转换视频文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param videoResolutionX 分辨率X
	 * @param videoResolutionY 分辨率Y
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @return
	 */
	boolean addVideoFile(String appId, long id, String fileName, int videoResolutionX, int videoResolutionY,
			String filePath, String activeXUrl);
	
	/** 
	 * 添加待转换视频文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @param activeXUrl ActiveX控件地址
	 * @return
	 */
	boolean addVideoFile(String appId, long id, String fileName, String filePath, String activeXUrl);
	
	/** 
	 * 添加待转换视频文件
	 * @param appId 系统ID/所属类别ID
	 * @param id 附件主键ID
	 * @param fileName 文件名
	 * @param filePath 文件相对路径
	 * @return
	 */
	boolean addVideoFile(String appId, long id, String fileName, String filePath); 
	
	/** 
	 * 删除待转换视频文件
	 * @param id 附件主键ID
	 * @return
	 */
	boolean delVideoFile(String id);
	
	/** 
	 * 删除待转换视频文件
	 * @param ids 附件主键ID串
	 * @return
	 */
	boolean delVideoFile(String[] ids);
}
