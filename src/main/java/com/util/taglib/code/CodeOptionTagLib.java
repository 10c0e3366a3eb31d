/*
 * JSP tag that writes the entries of a code list as radio buttons or as a select, marking the
 * entry whose id equals a value read from a bean. The container sets the attributes; doStartTag
 * then looks the value up through Struts RequestUtils from the bean named by valuename (with
 * property and scope), gets parallel id and name arrays for codetype from Constants, skips ids
 * listed in exclude, builds the HTML in a buffer and writes it to the page. The id array gives the
 * order and count, and the same index picks the name.
 */
package com.util.taglib.code;

import com.util.string.Encode;
import com.wkmk.util.common.Constants;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;

public class CodeOptionTagLib extends TagSupport {
	private static final long serialVersionUID = 1L;
	/**
	 * Null means the bean is searched for in every scope.
	 */
	private String scope = null;
	private String name = "";
	private String codetype = "";
	private String ckname = "";
	private String selectall = "";
	private String value = "";
	/**
	 * Name of the bean the selected value is read from.
	 */
	private String valuename = "model";
	private String property = null;	
	private String readonly = "false";
	private String onchange="";
	/**
	 * With the default "", split gives one empty string, which matches no id unless an id is
	 * itself empty.
	 */
	private String exclude = "";
	
	/**
	 * The boxHeight attribute is only written when this is exactly "130" and the list has at least
	 * five ids.
	 */
	private String boxheight = "130";
	private String opendirection = "";

	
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
	
	
	public String getOnchange() {
		return onchange;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}
	
	public String getSelectall() {
		return selectall;
	}

	public void setSelectall(String selectall) {
		this.selectall = selectall;
	}
	
	
	public String getReadonly() {
		return readonly;
	}

	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}

        /**
         * Name
         */
        public void setName(String name){
                this.name = name;
        }
        public String getName(){
                return name;
        }
        
        /**
         * Display mode: "1" renders radio buttons, otherwise a select
         */
        public void setCkname(String ckname){
                this.ckname = ckname;
        }
        public String getCkname(){
                return ckname;
        }
        /**
         * CodeType
         */
        public void setCodetype(String codetype){
                this.codetype = codetype;
        }
        public String getCodetype(){
                return codetype;
        }
        /**
         * Value
         */
        public void setValue(String value){
                this.value = value;
        }
        public String getValue(){
                return value;
        }
        /**
         * Comma-separated code ids to leave out
         */
        public void setExclude(String exclude){
                this.exclude = exclude;
        }
        public String getExclude(){
                return exclude;
        }
        /**
         * ActionForm
         */
        public void setValuename(String valuename){
                this.valuename = valuename;
        }
        public String getValuename(){
                return valuename;
        }
        
	/**
	 * Exact string comparison against each entry; a null or empty array excludes nothing.
	 */
	private boolean isIn(String substring,String[] source) {
		if (source == null || source.length==0) {
			return false;
		}
		 for(int i=0;i<source.length;i++){
			 String aSource = source[i];
		   if (aSource.equals(substring)){
		      return true;
		    }
		 }
		return false;
	}
	
	  public int doStartTag() throws JspException
	  {
		  Object obj=RequestUtils.lookup(pageContext,valuename,property,scope);
		  // The looked-up value replaces any value set through the value attribute, and null
		  // becomes "" through nullToBlank.
		  value=Encode.nullToBlank(obj);
			  try
			  {
				String[] excludearray=exclude.split(",");
				String[] objid=Constants.getCodeTypeid(codetype);
				String[] objname=Constants.getCodeTypename(codetype);
				StringBuffer bf=new StringBuffer();
				// "1" gives radio buttons; any other ckname gives a select.
				if("1".equals(ckname)){		
					for(int i=0;i<objid.length;i++){
						if(!isIn(objid[i],excludearray)){
							// Element ids are built as name_1, name_2, ... from the position in
							// the full list, so excluded entries leave gaps, and the separator
							// test uses the same position.
							if(i>0){
								bf.append("&nbsp;&nbsp;");
							}
							bf.append("<input type=\"radio\" style=\"margin-right:2px;\"");
							bf.append(" name='").append(name).append("' id='").append(name);
							bf.append("_").append(i+1).append("' value='").append(objid[i]).append("' ");
							if (objid[i].equals(value)) bf.append("checked");
							if(!"".equals(onchange)) bf.append(" onclick=\"javascript:").append(onchange).append("\" ");
							bf.append("/>");
							bf.append("<label for=\"").append(name).append("_").append(i+1).append("\" class='hand'>").append(objname[i]).append("</label>");
						}
					}
				}else{
					bf.append("<select ");
					// Only the exact string "true" disables the select.
					if("true".equals(readonly)){				
						bf.append(" disabled=\"disabled\" ");
					}
					if(!"".equals(onchange)) bf.append(" onchange=\"javascript:").append(onchange).append("\" ");
					bf.append(" name='").append(name).append("' id='").append(name).append("'");
					// The count includes excluded ids, so five ids with two excluded still get
					// boxHeight.
					if(!"".equals(boxheight)&&("130").equals(boxheight)&&objid.length>=5){
						bf.append(" boxHeight=\"").append(boxheight).append("\" ");
					}
					if(!"".equals(opendirection)){
						bf.append(" openDirection=\"").append(opendirection).append("\" ");
					}
					bf.append(">");
					// "1", "2" and "3" each add a first option with an empty value labelled "All",
					// "Please select" or "Please select…"; any other value adds none.
					if("1".equals(selectall)){				
						bf.append("<option value=''>全部</option>");
					}else if("2".equals(selectall)){				
						bf.append("<option value=''>请选择</option>");
					}else if("3".equals(selectall)){				
						bf.append("<option value=''>请选择…</option>");
					}
					for(int i=0;i<objid.length;i++){
						if(!isIn(objid[i],excludearray)){
							bf.append("<option value='").append(objid[i]).append("' ");
							if (objid[i].equals(value)) bf.append("selected");
							bf.append(">").append(objname[i]).append("</option>");
						}
					}
					bf.append("</select>");
				}
			        // Returning EVAL_PAGE lets the rest of the page run after the tag.
			        pageContext.getOut().write(bf.toString());
			        return EVAL_PAGE;
			  }catch(IOException ioexception){
			          throw new JspException("IO Error: " + ioexception.getMessage());
			  }
	  }

	  /**
	   * Release all allocated resources.
	   */
	  @Override
	  public void release()
	  {
		  // Only some fields are reset; exclude, onchange, selectall, boxheight and opendirection
		  // keep their values.
		  name = null;
		  ckname = null;
		  codetype = null;
		  value = null;
		  valuename = null;
		  property = null;
		  scope = null;
		  readonly = null;
	  }

	public String getBoxheight() {
		return boxheight;
	}

	public void setBoxheight(String boxheight) {
		this.boxheight = boxheight;
	}

	public String getOpendirection() {
		return opendirection;
	}

	public void setOpendirection(String opendirection) {
		this.opendirection = opendirection;
	}


}
