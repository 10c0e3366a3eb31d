/*
 * Lists and kills running Windows processes through external commands. getProcess gets a reader
 * from getVbeBufferedReader. That method writes a VBScript into the given or working directory
 * when the file is missing, runs it with cscript and wraps its standard output. Matching output
 * lines become "name;handle" strings, and killProcess hands a handle to tskill.
 */
package com.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Process {
	
	/**
	 * Keeps only lines ending in ".exe". With a non-empty pname, the line must also contain pname
	 * at an index above 0. The line "1234<TAB>notepad.exe" adds "notepad.exe;1234". Any exception,
	 * including a null reader, is printed and returns the list as filled so far.
	 */
	public static List<String> getProcess(String pname){
		List<String> list = new ArrayList<String>();
		try(BufferedReader br = getVbeBufferedReader()){
			String line = null;
			String[] parts = null;
			boolean matched = false;
			while((line = br.readLine())!= null) {	
				matched = false;
				if(pname==null||"".equals(pname)) {
					matched = line.endsWith(".exe");
				}else {
					matched = line.indexOf(pname)>0&&line.endsWith(".exe");
				}
				
				if(matched) {
					parts = line.split("\t");
					int len = parts.length;
					for (int i = 0; i < len; i+=2) {
						list.add(parts[i+1]+";"+parts[i]);	
					}
				}	
			}
			
		}catch(Exception e) {
			System.out.println(e.getMessage());
		}	
		return list;
	}
	
	public static void killProcess(String pid){
		try{
			Runtime.getRuntime().exec("tskill "+ pid); 
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private static BufferedReader getVbeBufferedReader(){
		String path = System.getProperty( "user.dir" );
		return getVbeBufferedReader(path);
	}
	
	private static BufferedReader getVbeBufferedReader(String path){
		if(path==null||"".equals(path)) {
			path = System.getProperty( "user.dir" );
		}
		
		BufferedReader br = null;
		try{
			// VBScript that prints "handle<TAB>name" for every running Windows process
			File scriptFile = new File(path + "\\mytempscript.vbe");
			// An existing script file is reused as it is, so its contents are written only when
			// the file is first created.
			if( !scriptFile.exists() ){
				scriptFile.createNewFile();
				boolean append = true;
				boolean autoflush = true;
				PrintWriter pw = new
					PrintWriter(new FileWriter(scriptFile,append),autoflush);
				pw.println("for each ps in getobject(" +
			"\"winmgmts:\\\\.\\root\\cimv2:win32_process\").instances_");
				pw.println("wscript.echo ps.handle&vbtab&ps.name");
				pw.println("next");
				pw.close();
			}		
			java.lang.Process pss = Runtime.getRuntime().exec(new String[] { "cscript", path + "\\mytempscript.vbe" });
			InputStream is = pss.getInputStream();		
			InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
		}catch(Exception e){
			System.out.println(e.getMessage());
		}	
		return br;
	}
}
