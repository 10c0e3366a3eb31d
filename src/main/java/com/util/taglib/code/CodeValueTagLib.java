/*
 * JSP tag that writes the display name of one code value. doStartTag reads the value from the bean
 * named by valuename, with property and scope, through Struts RequestUtils, then looks for it in
 * the id list that Constants gives for codetype and writes the name at the same index. The name is
 * wrapped in a font tag of the given color when the value equals colorvalue.
 */
package com.util.taglib.code;

import com.util.string.Encode;
import com.wkmk.util.common.Constants;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;

public class CodeValueTagLib extends TagSupport {
	private static final long serialVersionUID = 1L;
	private String scope = null;
	private String codetype = "";
	private String value = "";
	private String valuename = "model";
	private String property = null;	
	private String color = "red";
	private String colorvalue = "";
	
	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
	
	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
	
	
	  public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}
	  public String getColorvalue() {
			return colorvalue;
		}

		public void setColorvalue(String colorvalue) {
			this.colorvalue = colorvalue;
		}

	/**
	 * CodeType
	 */
	public void setCodetype(String codetype) {
		this.codetype = codetype;
	}

	public String getCodetype() {
		return codetype;
	}

	/**
	 * Value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * ActionForm
	 */
	public void setValuename(String valuename) {
		this.valuename = valuename;
	}

	public String getValuename() {
		return valuename;
	}

	public int doStartTag() throws JspException {
		Object obj = RequestUtils.lookup(pageContext, valuename, property,
				scope);
		// The looked-up value replaces any value set through the value attribute; null becomes "".
		value = Encode.nullToBlank(obj);
		try {
			String name = "";
			String[] objid = Constants.getCodeTypeid(codetype);
			String[] objname = Constants.getCodeTypename(codetype);
			// Stops at the first matching id; when none matches, name stays "" and nothing visible
			// is written.
			for (int i = 0; i < objid.length; i++) {
				if (value.equals(objid[i])) {
					name = objname[i];
					// With the default empty colorvalue, only an empty value would be colored, and
					// only if the code list has an empty id.
					if (colorvalue.equals(value)){
						name = "<font color='"+color+"'>"+name+"</font>";
					}
					break;
				}
			}
			// Names are written as they are, with no HTML escaping.
			pageContext.getOut().write(name);
			return EVAL_PAGE;
		} catch (IOException ioexception) {
			throw new JspException("IO Error: " + ioexception.getMessage());
		}
	}

	/**
	 * Release all allocated resources.
	 */
	@Override
	public void release() {
		// color and colorvalue are not reset here.
		codetype = null;
		value = null;
		valuename = null;
		property = null;
		scope = null;
	}

}
