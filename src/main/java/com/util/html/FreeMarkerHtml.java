package com.util.html;

import com.util.file.FileUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;

/** 
 * freemarker html生成工具类
 */
public class FreeMarkerHtml {
	
	/**
	 * 加载模板
	 * @param templatepath	模板目录
	 * @param templatename	模板名字
	 * @param loc 本地区域
	 * @return 加载失败时返回null
	 */
	private Template loadTemplate(String templatepath, String templatename, Locale loc){
		// A new Configuration is built on every call, so no template is cached between calls.
		Configuration cfg = new Configuration();
		Template template = null;
		// Any failure, such as a missing directory or template, is swallowed and yields null,
		// which createHTML reports as a load failure.
		try {
			cfg.setDirectoryForTemplateLoading(new File(templatepath));
			// Template files for this locale are read as UTF-8.
			cfg.setEncoding(loc, "UTF-8");
			cfg.setOutputEncoding("UTF-8");
			template = cfg.getTemplate(templatename, loc);
		} catch (Exception e) {
		}
		return template;
	}
	
	
	/**
	 * 创建Html文件 
	 * @param templatepath 模板目录  
	 * @param templatename 模板名字  
	 * @param propMap 模板对应的值map
	 * @param htmlpath Html文件目录
	 * @param htmlname Html文件的名字
	 * @param loc 区域信息
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public boolean createHTML(String templatepath,String templatename,Map propMap, String htmlpath, String htmlname,Locale loc){
		try {
			Template template = this.loadTemplate(templatepath,templatename, loc);
			if (template == null) {
				System.out.println("未能加载模板:" + templatename);
				return false;
			}
			template.setEncoding("UTF-8");
			template.setOutputEncoding("UTF-8");
			// 目标文件所在的目录
			if (!FileUtil.isExistDir(htmlpath)) {
				FileUtil.creatDir(htmlpath);
			}
			// 生成目标文件
			File afile = new File(htmlpath + htmlname);
			// The writer's charset has to match the UTF-8 output encoding declared on the
			// template.
			try (Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(afile), "UTF-8"))) {
				template.process(propMap, out);
				out.flush();
			}
			return true;
		} catch (TemplateException e) {
			System.out.println("未能加载模板:" + e.getMessage());
			return false;
		} catch (IOException e) {
			System.out.println("目标文件生成错误:" + e.getMessage());
			return false;
		}
	}
	
	/**
	 * 创建Html文件 
	 * @param templatepath 模板目录  
	 * @param templatename 模板名字  
	 * @param propMap 模板对应的值map
	 * @param htmlpath Html文件目录
	 * @param htmlname Html文件的名字
	 * @return
	 */
	public boolean createHTML(String templatepath,String templatename,Map propMap, String htmlpath, String htmlname){
		// The JVM default locale decides which locale-specific template variant is loaded.
		return this.createHTML(templatepath, templatename, propMap, htmlpath, htmlname, Locale.getDefault());
	}
}
