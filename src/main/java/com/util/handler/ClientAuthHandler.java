package com.util.handler;

import org.codehaus.xfire.MessageContext;
import org.codehaus.xfire.handler.AbstractHandler;
import org.jdom.Element;

/**
 * 客户端验证：在每个发出的SOAP消息头中写入用户名和密码
 */
public class ClientAuthHandler extends AbstractHandler {
	private String username;

	private String password;

	public ClientAuthHandler(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public void invoke(MessageContext context) {
		Element auth = new Element("AuthenticationToken");
		auth.addContent(new Element("Username").addContent(username));
		auth.addContent(new Element("Password").addContent(password));
		context.getOutMessage().getOrCreateHeader().addContent(auth);
	}
}
