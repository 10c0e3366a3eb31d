package com.util.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fileconvert.ConversionServer;

import org.codehaus.xfire.server.http.XFireHttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WebServiceTest {
	private static XFireHttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = ConversionServer.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void docServiceQueuesAndDeletes() {
		IConvertFileService docs = WebService.getDocService();
		assertTrue(docs.addDocFile("tk", 1L, "a.doc", "upload/a.doc"));
		assertTrue(docs.addDocFile("tk", 2L, "b.doc", 0, "", ""));
		assertTrue(docs.delDocFile("1"));
		assertFalse(docs.delDocFile("1"));
		assertTrue(docs.delDocFile(new String[] { "2", "3" }));
		assertFalse(docs.delDocFile("99"));
	}

	@Test
	public void videoServiceQueuesAndDeletes() {
		IConvertVideoService videos = WebService.getVideoService();
		assertTrue(videos.addVideoFile("tk", 5L, "v.mp4", 640, 480, "upload/v.mp4", 800, "", ""));
		assertTrue(videos.delVideoFile(new String[] { "5" }));
		assertFalse(videos.delVideoFile("5"));
	}
}
