/*
 * Renders a forced change-password page as a servlet. It checks the HTTP method, writes the page
 * head and a header showing the user and domain from request attributes, then writes either a
 * logout script or a password form built from a password policy. _jspInit fills five tag handler
 * pools that the private helper methods borrow and return, and _jspDestroy releases them, so init
 * must run before any request. _jspService writes the whole page in order through one JspWriter.
 * Each helper renders one JSTL out, choose, when or otherwise tag and returns true when the tag
 * asks to skip the rest of the page, at which point _jspService stops. Errors other than
 * SkipPageException go to the page context's error handling, and the finally block releases the
 * page context once the try block has been entered.
 */
package org.apache.jsp.jsp.common;

import com.adventnet.authentication.PAM;
import com.manageengine.ads.fw.common.i18n.ADSResourceBundle;
import com.manageengine.ads.fw.common.i18n.I18N;
import com.manageengine.ads.fw.onpremise.resetpassword.ForcePasswordResetHandler;
import com.manageengine.ads.fw.onpremise.resetpassword.ForcePasswordResetUtil;
import com.manageengine.ads.fw.util.CommonUtil;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.PageContextImpl;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.rt.core.OutTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ForceLoginChangePassword_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page fragment and tag library this page depends on to a last-modified time in
   * milliseconds; getDependants hands it to the container so it can judge whether the page is out
   * of date.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(9);
    _jspx_dependants.put("/adsf/jsp/changepassword/ChangePassword.jsp", Long.valueOf(1632302022000L));
    _jspx_dependants.put("/adsf/jsp/common/jspf/TagLibImports.jspf", Long.valueOf(1632302022000L));
    _jspx_dependants.put("jar:file:/buildhost/build/WH_DIR/Sep_22_2021/AD360/AD360_4385045/AD360_DBUILD/build/AD360/thirdparty_packages/struts/struts_1_3_10/struts-tiles-1.3.10.jar!/META-INF/tld/struts-tiles.tld", Long.valueOf(1227898838000L));
    _jspx_dependants.put("jar:file:/buildhost/build/WH_DIR/Sep_22_2021/AD360/AD360_4385045/AD360_DBUILD/build/AD360/pkg/ManageEngine/AD360/lib/jstl-1.2.jar!/META-INF/fmt.tld", Long.valueOf(1153365282000L));
    _jspx_dependants.put("/adsf/jsp/common/jspf/CommonImports.jspf", Long.valueOf(1632302022000L));
    _jspx_dependants.put("file:/buildhost/build/WH_DIR/Sep_22_2021/AD360/AD360_4385045/AD360_DBUILD/build/AD360/pkg/ManageEngine/AD360/lib/jstl-1.2.jar", Long.valueOf(1632301999000L));
    _jspx_dependants.put("jar:file:/buildhost/build/WH_DIR/Sep_22_2021/AD360/AD360_4385045/AD360_DBUILD/build/AD360/pkg/ManageEngine/AD360/lib/jstl-1.2.jar!/META-INF/c.tld", Long.valueOf(1153365282000L));
    _jspx_dependants.put("file:/buildhost/build/WH_DIR/Sep_22_2021/AD360/AD360_4385045/AD360_DBUILD/build/AD360/thirdparty_packages/struts/struts_1_3_10/struts-tiles-1.3.10.jar", Long.valueOf(1603167086000L));
    _jspx_dependants.put("/adsf/jsp/common/jspf/JQueryImports.jspf", Long.valueOf(1632302022000L));
  }

  /**
   * Package and class imports the page declares, reported to the container through
   * getPackageImports and getClassImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("com.manageengine.ads.fw.common.i18n");
    _jspx_imports_packages.add("org.json");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("java.util.ArrayList");
    _jspx_imports_classes.add("java.util.Properties");
    _jspx_imports_classes.add("java.util.List");
    _jspx_imports_classes.add("java.util.Hashtable");
    _jspx_imports_classes.add("org.json.JSONArray");
    _jspx_imports_classes.add("com.adventnet.authentication.PAM");
    _jspx_imports_classes.add("com.manageengine.ads.fw.common.i18n.I18N");
    _jspx_imports_classes.add("java.util.HashMap");
    _jspx_imports_classes.add("com.manageengine.ads.fw.common.i18n.ADSResourceBundle");
    _jspx_imports_classes.add("java.util.Iterator");
    _jspx_imports_classes.add("org.json.JSONObject");
    _jspx_imports_classes.add("java.util.Locale");
    _jspx_imports_classes.add("java.util.ResourceBundle");
    _jspx_imports_classes.add("com.manageengine.ads.fw.onpremise.resetpassword.ForcePasswordResetHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.onpremise.resetpassword.ForcePasswordResetUtil");
    _jspx_imports_classes.add("com.manageengine.ads.fw.util.CommonUtil");
  }

  /**
   * One handler pool per tag and attribute set: out with value and default, out with value only,
   * choose, when with test, and otherwise. Each helper returns a borrowed handler to the same pool
   * it came from.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;

  /**
   * Volatile so the double-checked locking below publishes a fully built object to other request
   * threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The unlocked read skips synchronization once the factory is set, and the second read inside
    // the lock keeps two threads from both creating it.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern as the expression factory, relying on the volatile field for
    // safe publication.
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once before any request is served; the helpers call get and reuse on these pools, so they
   * would hit a null pool if this had not run.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fchoose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fotherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag handlers when the servlet is taken out of service; no request may use
   * the pools after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.release();
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fc_005fchoose.release();
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    _005fjspx_005ftagPool_005fc_005fotherwise.release();
  }

  // Escapes a value for output inside HTML text or a quoted attribute
  private static String escapeHtml(String value) {
    // Null passes through as null. Each character is looked at once, so an ampersand produced by
    // an earlier replacement is never escaped again. For example, a<b & "c" becomes a&lt;b &amp;
    // &quot;c&quot;.
    if (value == null) {
      return null;
    }
    // Capacity starts at the input length; each entity appended grows the builder as needed.
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  // Escapes a value for output inside a double-quoted JavaScript string
  private static String escapeJs(String value) {
    // Null passes through as null, which print then writes as the text null.
    if (value == null) {
      return null;
    }
    // org.json's quote wraps the text in double quotes and escapes backslashes, double quotes,
    // control characters and the sequence </. Dropping the first and last character leaves only
    // the escaped body, ready to sit between quotes the page writes itself. For example, say "hi"
    // becomes say \"hi\".
    String quoted = JSONObject.quote(value);
    return quoted.substring(1, quoted.length() - 1);
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Methods other than GET, POST or HEAD are rejected with 405 before any page context exists.
    // An error dispatch is let through whatever its method, so an error page can still render.
    final java.lang.String _jspx_method = request.getMethod();
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on. Because a session is required, pageContext.getSession returns a session
      // here.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("<html><head>");

    out.write("\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />");
    out.write('\n');
    out.write("\n<script language=\"JavaScript\" src=\"adsf/js/common/jquery/jquery-3_5_1.min.js?bN=MEONEFW_5059\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"adsf/js/common/jquery/jquery-ui-1.9.2.custom.js?bN=MEONEFW_5059\" type=\"text/javascript\"></script><script type=\"text/javascript\">/* Adds browser detection to jQuery */\n(function (jQuery) {\njQuery.uaMatch = function (ua) {\nua = ua.toLowerCase();\nvar match = /(chrome)[ \\/]([\\w.]+)/.exec(ua) ||\n/(webkit)[ \\/]([\\w.]+)/.exec(ua) ||\n/(opera)(?:.*version|)[ \\/]([\\w.]+)/.exec(ua) ||\n/(msie) ([\\w.]+)/.exec(ua) ||\nua.indexOf(\"compatible\") < 0 && /(mozilla)(?:.*? rv:([\\w.]+)|)/.exec(ua) ||\n[];\nreturn {\nbrowser: match[1] || \"\",\nversion: match[2] || \"0\"\n};\n};\n// Don't clobber any existing jQuery.browser in case it's different\nif (!jQuery.browser)\n{\nmatched = jQuery.uaMatch(navigator.userAgent);\nbrowser = {};\nif (matched.browser)\n{\nbrowser[matched.browser] = true;\nbrowser.version = matched.version;\n}\n// Chrome is Webkit, but Webkit is also Safari.\nif (browser.chrome)\n");
    out.write("{\nbrowser.webkit = true;\n}\nelse if (browser.webkit)\n{\nbrowser.safari = true;\n}\njQuery.browser = browser;\n}\n})(jQuery);\nvar adsjQuery = jQuery.noConflict();</script>");
    out.write("\n<script type=\"text/javascript\">var adsjQuery = jQuery.noConflict();</script>\n<meta charset=\"UTF-8\" /><link rel=\"shortcut icon\" type=\"image/x-icon\" href=\"");
    // A helper returns true when its tag asks to skip the rest of the page; returning here stops
    // all further output, and the finally block still releases the page context.
    if (_jspx_meth_c_005fout_005f0(_jspx_page_context))
      return;
    out.write("\" />\n<title>");
    if (_jspx_meth_c_005fout_005f1(_jspx_page_context))
      return;
    out.write("</title>");
    out.write("\n<link rel=\"stylesheet\" href=\"/webclient/assets/webclient.css?bN=4237\"/>");
    // Adds exactly one theme stylesheet through choose, when and otherwise; the helpers below show
    // which theme value leads to which file.
    if (_jspx_meth_c_005fchoose_005f0(_jspx_page_context))
      return;
    out.write(' ');
    out.write("\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/styles/adsf/flat/Style.css?bN=4237\"><link rel=\"stylesheet\" type=\"text/css\" href=\"/webclient/assets/common-styles.css?bN=4237\"><script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery-1.11.0.min.js?bN=4237\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery.bxslider.min.js?bN=4237\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/bootstrap-select.js?bN=4237\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/bootstrap.js?bN=4237\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/security-core.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/security-url-validator.min.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/JumpTo.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/sso/CustomSSO.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/WindowHandler.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/changepassword/ForceLoginChangePassword.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/changepassword/PasswordValidator.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/components/FormFields.js?bN=4237\" type=\"text/javascript\"></script><script>self.insideAppsPane=true; //Settings insideAppsPane=true for ignoring loadframe issue in AD360 as loadframe concept is not needed for ember application</script>");
     
		// These two values feed only the header; the same request attributes are read again
		// further down for the form and script.
		String forceChangeloginName = (String) request.getAttribute("LOGIN_NAME");
		String forceChangedomainName = (String) request.getAttribute("DOMAIN_NAME");
    
    out.write("</head><body class=\"fw top-pane-without-menu\"><div class=\"ad360-top-pane\" style=\"height:52px\">");
    // The test reads the servlet context attribute, but the helper evaluates ${logoPath}, which
    // searches page, request, session and then application scope. A same-named attribute in a
    // narrower scope would therefore supply the image path.
    ServletContext context = request.getSession().getServletContext();
		if (context.getAttribute("logoPath") != null) {
    out.write("\n<div class=\"custom-logo\"><img src='");
    if (_jspx_meth_c_005fout_005f3(_jspx_page_context))
      return;
    out.write("' width=\"115px'\" height=\"52px\"></div>");
     
		}
		else {
    out.write("\n<div class=\"product-logo\"><img src=\"../images/ad360-logo.png\" alt=\"AD360\" title=\"AD360\"></div>");
     } 
    out.write("</div><div class=\"fw-body-pane full-width\"><div class=\"fw-page-header\"><h1><i class=\"fw-inline-icon fw-icn-user fw-mr-11 fw-mt-m3\"></i>");
    // Name and domain are placed in HTML text, so they pass through escapeHtml first.
    out.print( escapeHtml(forceChangeloginName) );
    out.write(" <span class=\"fw-light-text fw-text-normal fw-ml-7\">");
    out.print( escapeHtml(forceChangedomainName) );
    out.write("</span> </h1></div>");
    out.write("\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />");
    out.write('\n');
    out.write("\n<script type=\"text/javascript\">var adsjQuery = jQuery.noConflict();</script>");
    // Resource bundle resolved from this request; every label and condition message below is
    // looked up in it.
    ADSResourceBundle rb = I18N.getInstance().getBundle(request);
	
	String loginName            = (String)request.getAttribute("LOGIN_NAME");
	String domainName           = (String)request.getAttribute("DOMAIN_NAME");
	String postActionURL = CommonUtil.getProductParamValue("FORM_ACTION_URL");
	String loginStatus = null;
    // Read before the branch and written later as the value of the hidden AUTHRULE_NAME field.
    String authRuleName = ForcePasswordResetUtil.getResetPasswordParamValue("AUTHRULENAME");
	boolean redirectToLoginPage = false;

       JSONArray  policyDisplayFields = null;
       JSONObject policyCriteriaFields = null;
       JSONObject conditionFailStatus = new JSONObject();
        
        // A missing or empty product parameter falls back to the security-check URL with
        // LogoutFromSSO=true, so the hidden form always has an action.
        if(postActionURL == null || postActionURL.isEmpty())
            postActionURL = "j_security_check?LogoutFromSSO=true";
        

        if(request.getAttribute("login_status") != null){
            loginStatus = (String)request.getAttribute("login_status");
        }
        
        // With no login name, or with login_status equal to the invalid-auth-rule key in any case,
        // the session is invalidated and only a logout call is written. equalsIgnoreCase is false
        // for a null status, so a request with a login name and no status gets the form.
        if(loginName == null || "ads.login.page.invalid_auth_rule".equalsIgnoreCase(loginStatus)){
            session.invalidate();
            redirectToLoginPage = true;
        }
        else{
            // getJSONArray and getJSONObject throw JSONException if the policy lacks either key;
            // the exception goes to the catch block below.
            JSONObject passwordPolicy = ForcePasswordResetHandler.getPasswordPolicy();
            policyDisplayFields = passwordPolicy.getJSONArray("POLICY_DISPLAY_FIELDS");
            policyCriteriaFields = passwordPolicy.getJSONObject("POLICY_CRITERIA_FIELDS");
            // Keys are condition names paired with localized messages; the whole object is emitted
            // as a script literal and handed to ForceLoginChange.setParams.
            conditionFailStatus.put("PASSWORD_SAME",rb.getString("ads.admin.forcepasswordreset.message.fail.old_pwd.new_pwd.not_same"));
            conditionFailStatus.put("PASSWORD_NOT_SAME",rb.getString("ads.admin.forcepasswordreset.message.new_pwd.confirm_pwd.doesnot_same"));
            conditionFailStatus.put("FIELDS_EMPTY",rb.getString("ads.common.alert.mandatory_fields"));
            conditionFailStatus.put("PASSWORD_POLICY_FAILS",rb.getString("ads.admin.forcepasswordreset.message.password_strength.fail"));
            conditionFailStatus.put("DICTIONARY_ERROR_MESSAGE",rb.getString("ads.admin.forcepasswordreset.pswdstrength.dictionary_check_fails"));
        }

		if(redirectToLoginPage){
			out.write("<script>ForceLoginChange.logout();</script>");
        } else {  
	
    // A JSONObject prints through toString as JSON text, which is also a valid script object
    // literal, so criteria and conditionFailStatus reach the script as objects, not strings.
    out.write("<script>var criteria = ");
    out.print(policyCriteriaFields);
    out.write(";\nvar loginName = \"");
    // Inside double-quoted script strings escapeJs is used, while the same values in HTML
    // attributes below use escapeHtml, because each context needs its own escaping. For O'Brien,
    // the script gets O'Brien unchanged and the attribute gets O&#39;Brien.
    out.print(escapeJs(loginName));
    out.write("\";\nvar domainName = \"");
    out.print(escapeJs(domainName));
    out.write("\";\nvar conditionFailStatus = ");
    out.print(conditionFailStatus);
    out.write(";\nForceLoginChange.setParams(criteria,loginName,domainName,conditionFailStatus);</script><div id=\"loading\" class=\"fw-full-page-load\" style=\"display:none;\"><i class=\"fw-md-loading\"></i></div><div id=\"PasswordChangeStatusMessage\" class=\"fw-mini-status-alert fw-status-alert fw-status-alert-xmd fw-status-alert-success fw-alert-dismissible\" role=\"alert\" style=\"display: none;\"><button type=\"button\" class=\"close\" onclick=\"ForceLoginChange.hideStatusMessage();\">\n<span aria-hidden=\"true\">");
    out.print("&#215;");
    // The status alert starts hidden; its close button calls ForceLoginChange.hideStatusMessage.
    out.write("</span> </button>\n<table><td><i class=\"fw-inline-icon fw-status-icon\" id=\"ICON\"></i></td> <td style=\"padding-left: 5px;\"><span class=\"fw-text-md\"></span></td></table></div><form action=\"");
    out.print(postActionURL);
    // Hidden form named LOGIN_FORM that posts to postActionURL, with fields for the user, a fixed
    // password placeholder, the domain and the auth rule.
    out.write("\" method=\"POST\" name=\"LOGIN_FORM\" style=\"display:none;\"><input name=\"j_username\" id=\"j_username\" value=\"");
    out.print(escapeHtml(loginName));
    out.write("\" type=\"hidden\" /><input name=\"j_password\" id=\"j_password\" value=\"**********\" type=\"hidden\" /><input name=\"");
    // The domain field's name comes from the PAM.DOMAINNAME constant rather than from a literal.
    out.print(PAM.DOMAINNAME);
    out.write("\" id=\"domainName\" value=\"");
    out.print(escapeHtml(domainName));
    out.write("\" type=\"hidden\" /><input name=\"");
    out.print("AUTHRULE_NAME");
    out.write("\" id=\"");
    out.print("AUTHRULE_NAME");
    out.write("\" value=\"");
    out.print(authRuleName);
    out.write("\" type=\"hidden\" ><input type=\"submit\" value=\"Submit\" /></form><div class=\"row\"><div class=\"col-md-12\"><div class=\"fw-w-480 center-block fw-pt-33\"><div class=\"lato fw-fs-15 fw-thin-bold fw-mb-18\">");
    out.print(rb.getString("ads.admin.forcepasswordreset.message.change_default_password"));
    out.write("</div><div class=\"form-horizontal align-left fw-pl-10\"><div class=\"form-group\"><label class=\"control-label col-md-3\"> <span class=\"fwmandatory\">*</span> ");
    out.print(rb.getString("ads.admin.personalize.change_pwd.old_pwd"));
    out.write("\n</label>\n<div class=\"col-md-9\"><input type=\"password\" id=\"OLD_PASSWORD\" class=\"form-control\"/></div></div><div class=\"form-group\"><label for=\"\" class=\"control-label col-md-3\">\n<span class=\"fwmandatory\">*</span> ");
    out.print(rb.getString("ads.admin.personalize.change_pwd.new_pwd"));
    // The new-password field calls ForceLoginChange on focus, blur and each key release; the
    // criteria list below is the dropdown those calls work with.
    out.write("\n</label>\n<div class=\"col-md-9\"><input id=\"NEW_PASSWORD\" name=\"newpassword\" type=\"password\" class=\"form-control\" data-toggle=\"password-strength\" onfocus=\"ForceLoginChange.openToolTip();\" onblur=\"ForceLoginChange.closeToolTip();\" onkeyup=\"ForceLoginChange.validatePassword();\" /><div class=\"password-strength\"><div class=\"strip\"  id=\"password-strip-div\"></div></div><div class=\"dropdown-menu passwordCheckMenu password-cheklist dropdown-menu-arrow fw-pb-2\" id=\"criteria-drop-down\"><ul>");
// policyDisplayFields is null only on the logout branch, which never reaches this loop. Each entry
// adds one list item whose element ids come from CRITERIA_NAME: a name MIN_LENGTH gives
// MIN_LENGTH_tick and MIN_LENGTH_us.
for(int i=0;i<policyDisplayFields.length();i++){
JSONObject json = policyDisplayFields.getJSONObject(i); 
String id  = json.optString("CRITERIA_NAME");
String content  = json.optString("CRITERIA_CONTENT");
    out.write("\n<li class=\"pwd-strength-nor fw-pt-1 fw-pb-1\"><i class=\"fw-inline-icon fw-icn-tick-green fw-mt-m2 fw-mr-5\" id=\"");
    out.print(id);
    out.write("_tick\"></i><span class=\"hyphen-text fw-mr-5 opacity-4\" id=\"");
    out.print(id);
    out.write("_us\">-</span>");
    out.print(content);
    out.write("</li>");
}
    out.write("</ul></div></div></div><div class=\"form-group\"><label class=\"control-label col-md-3\"> <span class=\"fwmandatory\">*</span> ");
    out.print(rb.getString("ads.admin.personalize.change_pwd.confirm_pwd"));
    // The change and cancel buttons call ForceLoginChange.changePassword and
    // ForceLoginChange.cancel; the old, new and confirm values are read by id, not submitted with
    // a form.
    out.write("\n</label>\n<div class=\"col-md-9\"><input type=\"password\" id=\"CONFIRM_PASSWORD\" class=\"form-control\" value=\"\"/></div></div><div class=\"form-group fw-mt-20\"><label class=\"control-label col-md-3\">\n</label>\n<div class=\"col-md-9\"><button class=\"btn btn-primary\" onclick=\"ForceLoginChange.changePassword();\"> ");
    out.print(rb.getString("ads.admin.forcepasswordreset.message.change"));
    out.write(" </button>\n<button class=\"btn btn-default btn-left-space\" onclick=\"ForceLoginChange.cancel();\"> ");
    out.print(rb.getString("ads.admin.forcepasswordreset.message.cancel"));
    out.write(" </button></div></div></div></div></div></div>");
	}
	
    out.write("</div></body></html>");
  } catch (java.lang.Throwable t) {
    if (!(t instanceof javax.servlet.jsp.SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        try {
          if (response.isCommitted()) {
            out.flush();
          } else {
            out.clearBuffer();
          }
        } catch (java.io.IOException e) {}
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      else throw new ServletException(t);
    }
  } finally {
    // Runs on normal completion, early return and error alike, handing the page context back to
    // the factory.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
}

  /**
   * Writes ${faviconPath} into the favicon link's href, or the built-in icon path when the value
   * is null; c:out escapes XML characters by default. The handler comes from the value-and-default
   * pool and goes back there in finally, even if a tag method throws.
   */
  private boolean _jspx_meth_c_005fout_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.get(OutTag.class);
    try {
      _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f0.setParent(null);
      _jspx_th_c_005fout_005f0.setValue(PageContextImpl.proprietaryEvaluate("${faviconPath}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f0.setDefault("/images/adsf/common/fw_favicon.ico");
      _jspx_th_c_005fout_005f0.doStartTag();
      if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.reuse(_jspx_th_c_005fout_005f0);
    }
  }

  /**
   * Writes ${browserTitle} inside the title element using a handler from the value-only pool; it
   * returns true only when the tag signals SKIP_PAGE.
   */
  private boolean _jspx_meth_c_005fout_005f1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // With no default, a null ${browserTitle} writes nothing.
    OutTag _jspx_th_c_005fout_005f1 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.get(OutTag.class);
    try {
      _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f1.setParent(null);
      _jspx_th_c_005fout_005f1.setValue(PageContextImpl.proprietaryEvaluate("${browserTitle}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f1.doStartTag();
      if (_jspx_th_c_005fout_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.reuse(_jspx_th_c_005fout_005f1);
    }
  }

  /**
   * ChooseTag lets only the first child whose condition holds write output, and the body calls
   * when before otherwise. The body loop runs once unless doAfterBody asks for EVAL_BODY_AGAIN. A
   * true result from either child ends the whole page.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ChooseTag _jspx_th_c_005fchoose_005f0 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    try {
      _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fchoose_005f0.setParent(null);
      int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
      if (_jspx_eval_c_005fchoose_005f0 != Tag.SKIP_BODY) {
        do {
          out.write(' ');
          out.write('\n');
          if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
            return true;
          out.write(' ');
          out.write('\n');
          if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
            return true;
          out.write(' ');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_005fchoose_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    }
  }

  /**
   * Test is true for any theme other than green or blue, including a missing one, because in EL
   * null compared with a string is unequal. With selectedTheme set to red or unset, this writes
   * the green stylesheet and the otherwise branch writes nothing.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_005fwhen_005f0 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    try {
      _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fwhen_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f0);
      _jspx_th_c_005fwhen_005f0.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${selectedTheme != 'green' && selectedTheme != 'blue'}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
      if (_jspx_eval_c_005fwhen_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n<link href=\"/styles/adsf/green/Style.css?bN=4237\" rel=\"stylesheet\" type=\"text/css\"/>");
          int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_005fwhen_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    }
  }

  /**
   * Runs only when the when test failed, that is, for green or blue. It writes a stylesheet link
   * whose folder is the theme name, so blue gives /styles/adsf/blue/Style.css.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    try {
      _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fotherwise_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f0);
      int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
      if (_jspx_eval_c_005fotherwise_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("<link href=\"/styles/adsf/");
          if (_jspx_meth_c_005fout_005f2(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
            return true;
          out.write("/Style.css?bN=4237\" rel=\"stylesheet\" type=\"text/css\"/>");
          int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_005fotherwise_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    }
  }

  /**
   * Parented to the otherwise tag so the value lands inside that branch's link element; the
   * handler comes from the value-and-default pool.
   */
  private boolean _jspx_meth_c_005fout_005f2(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // Writes the theme folder name inside the otherwise branch, falling back to "blue".
    OutTag _jspx_th_c_005fout_005f2 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.get(OutTag.class);
    try {
      _jspx_th_c_005fout_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f2.setParent((Tag) _jspx_th_c_005fotherwise_005f0);
      _jspx_th_c_005fout_005f2.setValue(PageContextImpl.proprietaryEvaluate("${selectedTheme}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f2.setDefault("blue");
      _jspx_th_c_005fout_005f2.doStartTag();
      if (_jspx_th_c_005fout_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.reuse(_jspx_th_c_005fout_005f2);
    }
  }

  /**
   * Writes ${logoPath} as the custom logo's image source; it is called only when the servlet
   * context holds a logoPath attribute.
   */
  private boolean _jspx_meth_c_005fout_005f3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    OutTag _jspx_th_c_005fout_005f3 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.get(OutTag.class);
    try {
      _jspx_th_c_005fout_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f3.setParent(null);
      _jspx_th_c_005fout_005f3.setValue(PageContextImpl.proprietaryEvaluate("${logoPath}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f3.doStartTag();
      if (_jspx_th_c_005fout_005f3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.reuse(_jspx_th_c_005fout_005f3);
    }
  }
}
