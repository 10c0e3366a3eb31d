package com.util.action;

import org.apache.struts.action.Action;

/**
 * 应用中各Action的基类
 */
public class BaseAction extends Action {
}
