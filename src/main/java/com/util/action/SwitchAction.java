/*
 * Struts action that routes a request to the forward named by its "method" request parameter.
 */
package com.util.action;

import com.util.string.Encode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SwitchAction
    extends BaseAction {
    public SwitchAction() {
    }

    public ActionForward execute(ActionMapping actionMapping, ActionForm
                                 actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) {
        // The parameter passes through Encode.nullToBlank before the check. An empty result
        // selects the "index" forward; any other value goes to findForward unchanged, so an
        // unknown name gets whatever the mapping returns for it.
        String method = Encode.
            nullToBlank(httpServletRequest.
                        getParameter("method"));
        if (!"".equals(method)) {
            return actionMapping.findForward(method);
        } else {
            return actionMapping.findForward("index");
        }
    }

}
