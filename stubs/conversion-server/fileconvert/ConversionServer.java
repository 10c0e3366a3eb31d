/*
 * Stand-in for the file conversion server that com.util.service.WebService calls. It serves
 * IConvertFileService and IConvertVideoService over SOAP on XFire's own HTTP server, at the port of
 * the URLs in fileconvertserver.properties. It only keeps the queue: it queues the files that
 * addDocFile and addVideoFile send and deletes them by id; it converts nothing. A call whose header
 * lacks the user name and password that ClientAuthHandler writes is refused. Never ships in the jar.
 */
package fileconvert;

import com.util.service.IConvertFileService;
import com.util.service.IConvertVideoService;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import org.codehaus.xfire.MessageContext;
import org.codehaus.xfire.XFire;
import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.fault.XFireFault;
import org.codehaus.xfire.handler.AbstractHandler;
import org.codehaus.xfire.server.http.XFireHttpServer;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;
import org.codehaus.xfire.service.invoker.BeanInvoker;
import org.jdom.Element;

public class ConversionServer implements IConvertFileService, IConvertVideoService {
	/** The user name and password that WebService sends. */
	private static final String USERNAME = "YOUR_USERNAME";

	private static final String PASSWORD = "YOUR_PASSWORD";

	/** The queued files, each as its id, application id and file name. */
	private final List<String[]> docFiles = Collections.synchronizedList(new ArrayList<String[]>());

	private final List<String[]> videoFiles = Collections.synchronizedList(new ArrayList<String[]>());

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("conversion server stand-in listening");
	}

	public static XFireHttpServer start() throws Exception {
		XFire xfire = XFireFactory.newInstance().getXFire();
		ConversionServer queue = new ConversionServer();
		for (Class<?> type : new Class<?>[] { IConvertFileService.class, IConvertVideoService.class }) {
			Service service = new ObjectServiceFactory(xfire.getTransportManager()).create(type);
			service.setInvoker(new BeanInvoker(queue));
			service.addInHandler(new AbstractHandler() {
				public void invoke(MessageContext context) throws XFireFault {
					Element header = context.getInMessage().getHeader();
					Element token = header == null ? null : header.getChild("AuthenticationToken");
					if (token == null || !USERNAME.equals(token.getChildText("Username")) || !PASSWORD.equals(token.getChildText("Password"))) {
						throw new XFireFault("user name or password refused", XFireFault.SENDER);
					}
				}
			});
			xfire.getServiceRegistry().register(service);
		}
		XFireHttpServer server = new XFireHttpServer(xfire);
		server.setPort(new URL(ResourceBundle.getBundle("fileconvertserver").getString("docservice.url")).getPort());
		server.start();
		return server;
	}

	private static boolean queue(List<String[]> files, String appId, long id, String fileName) {
		return files.add(new String[] { String.valueOf(id), appId, fileName });
	}

	private static boolean delete(List<String[]> files, String... ids) {
		List<String> gone = Arrays.asList(ids);
		return files.removeIf(file -> gone.contains(file[0]));
	}

	public boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl, String returnUrl, String remark, int mode, String extra, String options) {
		return queue(docFiles, appId, id, fileName);
	}

	public boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl, String returnUrl, String remark, String extra) {
		return queue(docFiles, appId, id, fileName);
	}

	public boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl, String returnUrl) {
		return queue(docFiles, appId, id, fileName);
	}

	public boolean addDocFile(String appId, long id, String fileName, int mode, String activeXUrl, String returnUrl) {
		return queue(docFiles, appId, id, fileName);
	}

	public boolean addDocFile(String appId, long id, String fileName, String filePath, String activeXUrl) {
		return queue(docFiles, appId, id, fileName);
	}

	public boolean addDocFile(String appId, long id, String fileName, String filePath) {
		return queue(docFiles, appId, id, fileName);
	}

	public boolean delDocFile(String id) {
		return delete(docFiles, id);
	}

	public boolean delDocFile(String[] ids) {
		return delete(docFiles, ids);
	}

	public boolean addVideoFile(String appId, long id, String fileName, String filePath, String activeXUrl, int videoResolutionX, int videoResolutionY, String videoFormat, int videoBitrate, String returnUrl, String remark) {
		return queue(videoFiles, appId, id, fileName);
	}

	public boolean addVideoFile(String appId, long id, String fileName, int videoResolutionX, int videoResolutionY, String filePath, int videoBitrate, String activeXUrl, String returnUrl) {
		return queue(videoFiles, appId, id, fileName);
	}

	public boolean addVideoFile(String appId, long id, String fileName, int videoResolutionX, int videoResolutionY, String filePath, String activeXUrl) {
		return queue(videoFiles, appId, id, fileName);
	}

	public boolean addVideoFile(String appId, long id, String fileName, String filePath, String activeXUrl) {
		return queue(videoFiles, appId, id, fileName);
	}

	public boolean addVideoFile(String appId, long id, String fileName, String filePath) {
		return queue(videoFiles, appId, id, fileName);
	}

	public boolean delVideoFile(String id) {
		return delete(videoFiles, id);
	}

	public boolean delVideoFile(String[] ids) {
		return delete(videoFiles, ids);
	}
}
