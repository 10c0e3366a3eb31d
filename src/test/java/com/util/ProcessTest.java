package com.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ProcessTest {

	@Test
	public void findsAndEndsAProcess() throws Exception {
		String dir = System.getProperty("user.dir");
		// the script is written beside user.dir: here, into target/; both paths hold a blank
		System.setProperty("user.dir", new File("target/process dir").getAbsolutePath());
		Path program = Files.copy(Paths.get("/bin/sleep"), Paths.get("target/my sleep"), StandardCopyOption.REPLACE_EXISTING);
		java.lang.Process sleep = new ProcessBuilder(program.toAbsolutePath().toString(), "60").start();
		try {
			String entry = "my sleep.exe;" + sleep.pid();
			assertTrue(Process.getProcess("sleep").contains(entry));
			assertTrue(Process.getProcess("").contains(entry));
			assertFalse(Process.getProcess("sleepless").contains(entry));
			Process.killProcess(String.valueOf(sleep.pid()));
			assertTrue(sleep.waitFor(10, TimeUnit.SECONDS));
			assertFalse(Process.getProcess("sleep").contains(entry));
		} finally {
			System.setProperty("user.dir", dir);
			sleep.destroy();
		}
	}
}
