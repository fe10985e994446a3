/*
 * Base class giving template generators a loader; each getTemplate call builds a new FreeMarker
 * Configuration, so no template is cached between calls.
 */
package com.dalnovex.tools.freemarker;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.IOException;

public class FreemarkerUtil {
	/** 从类路径 /ftl 加载模板，加载失败时返回 null */
	public Template getTemplate(String name) {
		Configuration cfg = new Configuration();
		cfg.setClassForTemplateLoading(this.getClass(), "/ftl");
		Template tmp = null;
		try {
			tmp = cfg.getTemplate(name);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return tmp;
	}

}
