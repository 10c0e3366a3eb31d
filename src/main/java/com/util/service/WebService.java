/*
 * Builds XFire client proxies for the document and video conversion services. Both service URLs
 * are read once from the "fileconvertserver" resource bundle, and each getter creates a fresh
 * service model and proxy from the shared factory, then adds an outgoing ClientAuthHandler so
 * every call carries the login.
 */
package com.util.service;

import com.util.handler.ClientAuthHandler;

import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.util.ResourceBundle;

import org.codehaus.xfire.XFire;
import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.client.Client;
import org.codehaus.xfire.client.XFireProxy;
import org.codehaus.xfire.client.XFireProxyFactory;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;

public class WebService
{
	private static final XFire xfire = XFireFactory.newInstance().getXFire();

	private static final XFireProxyFactory factory = new XFireProxyFactory(xfire);

	private static String docserviceUrl = null;
	
	private static String videoserviceUrl = null;

	/**
	 * A missing bundle or key throws MissingResourceException here, so the class fails to
	 * initialize.
	 */
	static
	{
		ResourceBundle messages = ResourceBundle.getBundle("fileconvertserver");
		docserviceUrl = messages.getString("docservice.url");
		videoserviceUrl = messages.getString("videoservice.url");
	}

	/**
	 * 获取文档转换服务接口
	 * @return
	 */
	public static IConvertFileService getDocService()
	{
		IConvertFileService docService = null;
		Service service = new ObjectServiceFactory().create(IConvertFileService.class);
		try
		{
			docService = (IConvertFileService) factory.create(service, docserviceUrl);
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		// The proxy's invocation handler is an XFireProxy, which exposes the client whose outgoing
		// handler chain is extended.
		Client client = ((XFireProxy) Proxy.getInvocationHandler(docService)).getClient();
		client.addOutHandler(new ClientAuthHandler("YOUR_USERNAME", "YOUR_PASSWORD"));
		return docService;
	}

	/**
	 * 获取视频转换服务接口
	 * @return
	 */
	public static IConvertVideoService getVideoService()
	{
		IConvertVideoService videoService = null;
		Service service = new ObjectServiceFactory().create(IConvertVideoService.class);
		try
		{
			videoService = (IConvertVideoService) factory.create(service, videoserviceUrl);
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		// The handler goes on this new client only, so each returned proxy carries its own auth
		// handler.
		Client client = ((XFireProxy) Proxy.getInvocationHandler(videoService)).getClient();
		client.addOutHandler(new ClientAuthHandler("YOUR_USERNAME", "YOUR_PASSWORD"));
		return videoService;
	}
}
