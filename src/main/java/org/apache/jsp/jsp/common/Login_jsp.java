/*
 * Renders the console login page for one request. _jspService first reads state from static
 * handlers: domains, personalization, SAML, smart card, captcha, license and promotions. It then
 * writes the head, inline scripts, the login form and the footer through the page's JspWriter.
 * Server values reach the browser as JavaScript variables, which the inline scripts read on
 * document ready to show status messages and toggle the forgot-password link and the login hint.
 * Two private helpers write the favicon and title with pooled c:out tags; _jspInit creates those
 * pools and _jspDestroy releases them.
 */
package org.apache.jsp.jsp.common;

import com.adventnet.authentication.util.AuthUtil;
import com.manageengine.ads.fw.authentication.ADSRoleHandler;
import com.manageengine.ads.fw.authentication.smartcard.SmartCardHandler;
import com.manageengine.ads.fw.captcha.CaptchaUtil;
import com.manageengine.ads.fw.common.i18n.ADSResourceBundle;
import com.manageengine.ads.fw.common.i18n.I18N;
import com.manageengine.ads.fw.iamapps.handler.sso.idpauth.SAMLIDPAuthHandler;
import com.manageengine.ads.fw.license.LicenseHandler;
import com.manageengine.ads.fw.license.promotion.LicensePromotionHandler;
import com.manageengine.ads.fw.onpremise.resetpassword.ResetPasswordHandler;
import com.manageengine.ads.fw.personalize.PersonalizeHandler;
import com.manageengine.ads.fw.reverseproxy.ReverseProxyHandler;
import com.manageengine.ads.fw.ssl.SSLHandler;
import com.manageengine.ads.fw.sso.ADSSAMLImpl;
import com.manageengine.ads.fw.sso.ntlm.NTLMSSOUtil;
import com.manageengine.ads.fw.util.CommonUtil;
import com.manageengine.ads.fw.util.FeatureUtil;
import com.manageengine.ads.fw.util.jumpto.JumpToHandler;
import com.manageengine.ads.server.authentication.ADSADAuthenticator;
import com.manageengine.ads.server.authentication.ADSAuthenticator;
import com.manageengine.ads.server.domain.DomainHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.core.OutTag;
import org.apache.tomcat.InstanceManager;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single instance serves every request at once, so all per-request state lives in locals of
 * _jspService. The only instance fields are the two tag pools and the two lazily created
 * factories.
 */
public final class Login_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Supplies the page context at the start of each request and takes it back in the finally block
   * of _jspService.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps each included fragment or page to a timestamp. getDependants returns this map, so the
   * container can tell when an included file has changed.
   */
  private static Map<String,Long> _jspx_dependants = new HashMap<>(4);

  /**
   * Package imports of the page source. getPackageImports returns this set; it is filled once in
   * the static block.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Fully qualified class imports of the page source. getClassImports returns this set.
   */
  private static final Set<String> _jspx_imports_classes;

  /**
   * Pool of c:out handlers that set both value and default. Only the favicon helper uses it.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody;
  /**
   * Pool of c:out handlers that set only a value. Only the title helper uses it.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody;

  /**
   * Both fields are volatile so the double-checked locking in their getters publishes a fully
   * built object to other threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  static {
    // The static block runs once per class load. Nothing in this class changes these collections
    // afterwards.
    _jspx_dependants.put("/adsf/jsp/common/jspf/TagLibImports.jspf", 1632302022000L);
    _jspx_dependants.put("/adsf/jsp/common/jspf/CommonImports.jspf", 1632302022000L);
    _jspx_dependants.put("/adsf/jsp/common/Captcha.jsp", 1632302022000L);
    _jspx_dependants.put("/adsf/jsp/resetpassword/ResetPassword.jsp", 1632302022000L);
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("org.json");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_classes = new HashSet<>();
    _jspx_imports_classes.add("com.manageengine.ads.fw.reverseproxy.ReverseProxyHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.util.FeatureUtil");
    _jspx_imports_classes.add("com.manageengine.ads.fw.common.i18n.I18NUtil");
    _jspx_imports_classes.add("com.manageengine.ads.fw.sso.ntlm.NTLMSSOUtil");
    _jspx_imports_classes.add("java.util.Properties");
    _jspx_imports_classes.add("com.manageengine.ads.fw.authentication.smartcard.SmartCardHandler");
    _jspx_imports_classes.add("com.adventnet.authentication.util.AuthUtil");
    _jspx_imports_classes.add("com.manageengine.ads.fw.util.jumpto.JumpToHandler");
    _jspx_imports_classes.add("com.manageengine.ads.server.authentication.ADSAuthenticator");
    _jspx_imports_classes.add("com.manageengine.ads.fw.common.i18n.I18N");
    _jspx_imports_classes.add("com.manageengine.ads.fw.ssl.SSLHandler");
    _jspx_imports_classes.add("java.util.HashMap");
    _jspx_imports_classes.add("com.manageengine.ads.fw.authentication.ADSRoleHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.common.i18n.ADSResourceBundle");
    _jspx_imports_classes.add("com.manageengine.ads.fw.license.LicenseConstants");
    _jspx_imports_classes.add("com.adventnet.authentication.Credential");
    _jspx_imports_classes.add("java.util.Locale");
    _jspx_imports_classes.add("com.manageengine.ads.fw.util.StrUtil");
    _jspx_imports_classes.add("java.util.ResourceBundle");
    _jspx_imports_classes.add("com.manageengine.ads.fw.captcha.CaptchaUtil");
    _jspx_imports_classes.add("com.manageengine.ads.fw.license.promotion.LicensePromotionHandler");
    _jspx_imports_classes.add("java.util.ArrayList");
    _jspx_imports_classes.add("java.util.List");
    _jspx_imports_classes.add("com.manageengine.ads.fw.sso.ADSSAMLImpl");
    _jspx_imports_classes.add("java.util.Hashtable");
    _jspx_imports_classes.add("org.json.JSONArray");
    _jspx_imports_classes.add("com.adventnet.authentication.PAM");
    _jspx_imports_classes.add("com.manageengine.ads.server.authentication.ADSADAuthenticator");
    _jspx_imports_classes.add("com.manageengine.ads.server.domain.DomainHandler");
    _jspx_imports_classes.add("java.util.Iterator");
    _jspx_imports_classes.add("com.manageengine.ads.fw.license.LicenseHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.iamapps.handler.sso.idpauth.SAMLIDPAuthHandler");
    _jspx_imports_classes.add("org.json.JSONObject");
    _jspx_imports_classes.add("com.manageengine.ads.fw.personalize.PersonalizeHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.onpremise.resetpassword.ResetPasswordHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.util.CommonUtil");
  }

  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  public Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Double-checked locking. The outer check skips the lock once the factory exists. The inner
   * check stops two threads that both saw null from each assigning a factory.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory, keyed on this servlet's config.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once before any request is served. Both helpers draw handlers from these pools, so they
   * must exist before _jspService runs.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag handlers on shutdown. After this the c:out helpers must not run.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.release();
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.release();
  }

  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    // Only GET, POST and HEAD are served. An error dispatch is let through whatever its method, so
    // the page can still render when forwarded as an error page.
    final String _jspx_method = request.getMethod();
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    final PageContext pageContext;
    HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required, an 8192-byte buffer and autoflush.
      // Because a session is required, the session used below is not null.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n<!DOCTYPE html>\n<html><head>");
      out.write("\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />");
      out.write('\n');
      out.write("\n<script language=\"JavaScript\" src=\"/adsf/js/common/jquery/jquery-3.4.1.min.js?bN=4237\" type=\"text/javascript\"></script><script type=\"text/javascript\">var adsjQuery = jQuery.noConflict();</script>");
      out.write("\n<link rel=\"shortcut icon\" type=\"image/x-icon\" href=\"");
      // Each helper returns true only when its tag asks to skip the page. Returning here ends the
      // output, and the finally block still releases the page context.
      if (_jspx_meth_c_005fout_005f0(_jspx_page_context))
        return;
      out.write("\" />\n<link rel=\"stylesheet\" href=\"/webclient/assets/license-promotion.css?bN=4237\"><link rel=\"stylesheet\" href=\"/styles/adsf/common/captcha.css?bN=4237\"><link rel=\"stylesheet\" href=\"/webclient/assets/common-styles-1.css?bN=4237\"><title>");
      if (_jspx_meth_c_005fout_005f1(_jspx_page_context))
        return;
      out.write("</title>");
      out.write("\n<meta charset=\"UTF-8\" />");

	JSONArray promotionArray = LicensePromotionHandler.getLoginPromotionProducts();
	boolean patPresent = Boolean.valueOf(true);
	String selectedDomain = null;
	
	// A null logo path selects the built-in product image in the form header.
	String logo = (String) session.getServletContext().getAttribute("logoPath"); 
	JSONObject personalizeSettings = PersonalizeHandler.getPersonalizeSettings(request);  
	// Null when the personalization settings lack the key. The forgot-password markup later
	// compares this value to "true".
	String forgetPassword = personalizeSettings.optString("ENABLE_FORGOT_PWD",null);
	boolean isAuthenticated = true;
	
	// When ADSRoleHandler.isAdminPwdChanged() is true, the page shows the forgot-password link,
	// hides the admin hint and blanks the prefilled credentials.
	boolean temppass = false;
	
	if(ADSRoleHandler.isAdminPwdChanged()){
		temppass = true;
	}
	ADSResourceBundle rb = I18N.getInstance().getBundle(request);
	
	String jsRb = I18N.getInstance().getJSBundle(request);   
	
	// May be null. It is replaced with an empty array before the product entry is appended.
	JSONArray logonList = DomainHandler.getDomainDetails();
	String loginStatus = null;
	boolean reloadLoginPage = false;
	
	// The login_status attribute holds a message key or raw text, and it always ends up as a
	// bundle lookup. For example, "Login name cannot be null" becomes the text of
	// ads.login.common.error.invalid_login. The session-attribute key also forces a page reload.
	if(request.getAttribute("login_status")!=null) {  
		loginStatus = (String) request.getAttribute("login_status"); 
		
		if(loginStatus.equalsIgnoreCase("ads.domain_confg.native.failure.given_servers_not_opertional")){
			loginStatus = rb.getString("ads.error.native.servers_not_operational");  
		}   
		else if(loginStatus.equalsIgnoreCase("Login name cannot be null")){    
			loginStatus = rb.getString("ads.login.common.error.invalid_login");    
		}else if(loginStatus.equalsIgnoreCase("ads.login.session_attrib_differs_exception")){
			loginStatus = rb.getString(loginStatus);
			reloadLoginPage = true;   
		}else{
			loginStatus = rb.getString(loginStatus);  
		}  
	}
	String status = request.getParameter("STATUS");   
	if(status!=null)  
		isAuthenticated=false;
	else if(status==null && AuthUtil.getUserCredential()!=null) 
		isAuthenticated=true;  
	// A missing parameter becomes the literal text "null". The inline script acts only on the
	// exact value "false".
	String trustedSite = request.getParameter("trustedSite");
	if(trustedSite==null)  
		trustedSite = "null";  
	
	boolean isNTLMEnabled = NTLMSSOUtil.isSSOEnabled();  
	Boolean loggedOut = null;
	// loggedOut stays null when the parameter is absent. It is printed as eval('null'), which
	// gives JavaScript null, so the `loggedOut === false` test for the NTLM troubleshooting hint
	// fails.
	if(request.getParameter("LogoutFromSSO")!=null) //No I18N 
		loggedOut = Boolean.valueOf(request.getParameter("LogoutFromSSO"));   
	// When this feature flag is set, the domain dropdown is not rendered. The default user name
	// then carries the .\ prefix, giving .\admin instead of admin.
	boolean hideLogonbox = FeatureUtil.getProductFeatureStatus("IS_AUTH_DROPDOWN_HIDDEN");  
	String defaultuserName = hideLogonbox ? ".\\admin":"admin";
	logonList = logonList == null ? new JSONArray() : logonList;   
	// Appends a pseudo-domain for product authentication to the end of the list, so the dropdown
	// always has at least one option. It is never marked as the default domain.
	String productDomainName = ADSADAuthenticator.ADS_AUTHENTICATION;  
	JSONObject proDDetails = new JSONObject();
	proDDetails.put("DOMAIN_FLAT_NAME",productDomainName);
	proDDetails.put("DOMAIN_NAME",productDomainName);
	proDDetails.put("IS_DEFAULT_DOMAIN",false);
	logonList.put(proDDetails);
	selectedDomain = productDomainName;
	boolean isLicensePurchased = LicenseHandler.isLicensePurchased();      
	// The NTLM flag is read once and then removed, so it forces at most one reload. When present
	// it overrides any reload flag set from login_status.
	if(session.getAttribute("NTLM_SHOW_LOGIN_PAGE")!=null){
		reloadLoginPage = (Boolean) session.getAttribute("NTLM_SHOW_LOGIN_PAGE");
		session.removeAttribute("NTLM_SHOW_LOGIN_PAGE");  
	}        
	
	JSONObject samlConfigurations = SAMLIDPAuthHandler.getSAMLLoginConfigurations();       
	String samlLoginURL = "";
	String providerName = "";  
	String samlAuthIconStyle="";
	JSONObject samlConfiguration=new JSONObject();  
	boolean isSAMLEnabled = SAMLIDPAuthHandler.isSAMLEnabled(); 
	boolean isSmartCardConfigured=Boolean.FALSE;
	boolean isReverseProxyURL=Boolean.FALSE;
	String logopath="";
	Boolean isCustom=Boolean.FALSE;
	Boolean hasIcon=Boolean.FALSE;
	Long identityProviderId=null;
	// Each configuration overwrites the previous values, so the provider name, login URL and icon
	// style come from the last key the iterator visits.
	if(isSAMLEnabled && samlConfigurations.length()>0){  
		isSAMLEnabled = Boolean.TRUE;  
		Iterator it = samlConfigurations.keys();   
		while(it.hasNext()){    
			String SAMLConfigId = it.next().toString();
			samlConfiguration = samlConfigurations.getJSONObject(SAMLConfigId);   
			providerName = samlConfiguration.getString("IDP_PROVIDER_NAME");
			identityProviderId=samlConfiguration.getLong("IDP_AUTHENTICATOR_ID");  
			samlLoginURL = ADSSAMLImpl.getSAMLLoginURL(request,samlConfiguration.getLong("AUTH_CONFIG_ID"));
			samlAuthIconStyle=samlConfiguration.optString("ICON_STYLE","");             
		}     
			// Looks for the IDP list entry whose authenticator id matches the chosen provider.
			// isCustom becomes true only when that entry's CLIENT_VALUE is the custom-SAML key.
			JSONObject idpList=SAMLIDPAuthHandler.getSAMLIdpList(); 
	       	JSONObject samlConfig=null;  
	       	Iterator it1=idpList.keys();
	      	while(it1.hasNext()){
	       		String SAMLConfigId = it1.next().toString();
	    		samlConfig = idpList.getJSONObject(SAMLConfigId);
	    		Long idpAuthenticatorId=samlConfig.getLong("IDP_AUTHENTICATOR_ID");  
	    		// The second if has no braces and is the body of the first, so both conditions
	    		// must hold.
	    		if(idpAuthenticatorId.equals(identityProviderId)) 
	    		if(samlConfig.optString("CLIENT_VALUE").equals("ads.saml.config.form.idp.custom_saml"))
		    		isCustom=Boolean.TRUE;
			} 
	       	// A custom provider uses its configured logo path, and hasIcon records whether one
	       	// exists. Otherwise the image name comes from the provider name: a provider called
	       	// "Example" gives "example.jpg".
	       	if(isCustom){
	    		hasIcon= samlConfiguration.has("IDP_PROVIDER_LOGO_PATH");  
	       		logopath= samlConfiguration.optString("IDP_PROVIDER_LOGO_PATH","");      
	    	}else{
	    		logopath=providerName.toLowerCase()+".jpg"; //No I18N   
	    	}
	} 
	// Smart card sign-in is offered only when it is enabled, no restart is pending and SSL is on.
	if(SmartCardHandler.isSmartCardEnabled() && !(SmartCardHandler.getIsRestartRequired())&& SSLHandler.isSSLEnabled()){
		isSmartCardConfigured =Boolean.TRUE;
	}if(ReverseProxyHandler.isRequestFromReverseProxy(request)){
		isReverseProxyURL=Boolean.TRUE;
	}
	
      out.write("\n<link rel=\"stylesheet\" href=\"/webclient/assets/webclient.css?bN=4237\"/><link rel=\"stylesheet\" href=\"/webclient/assets/overwrite.css?bN=4237\"/><link rel=\"stylesheet\" href=\"/webclient/assets/jquery.bxslider.css?bN=4237\"/><script language=\"Javascript\" src=\"/js/common/Login.js?bN=4237\" type=\"text/javascript\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery-1.11.0.min.js?bN=4237\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery.bxslider.min.js?bN=4237\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/bootstrap-select.js?bN=4237\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/bootstrap.js?bN=4237\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/security-core.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/security-url-validator.min.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/JumpTo.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/sso/CustomSSO.js?bN=4237\" type=\"text/javascript\"></script><script language=\"JavaScript\" src=\"/adsf/js/common/WindowHandler.js?bN=4237\" type=\"text/javascript\"></script><script>self.insideAppsPane=true; //Settings insideAppsPane=true for ignoring loadframe issue in AD360 as loadframe concept is not needed for ember application\n");
      out.write("window.productDomainName='");
      out.print(productDomainName);
      // jsRb must be a JavaScript object literal, since it is evaluated into the client-side
      // bundle. It is escaped because it sits in a single-quoted string first.
      out.write("';\nvar jsRb = eval('(");
      out.print(escapeForJsString(jsRb));
      out.write(")');\nvar trustedSite = '");
      out.print(escapeForJsString(trustedSite));
      // Each boolean is printed bare inside eval('...'), so the browser gets the value true or
      // false rather than a string.
      out.write("';\nvar loggedOut = eval('");
      out.print(loggedOut);
      out.write("');\nvar isNTLMEnabled = eval('");
      out.print(isNTLMEnabled);
      // A null status passes through escapeForJsString unchanged and prints as the text null. The
      // client therefore sees the string 'null', which its checks compare against.
      out.write("');\nvar loginStatus ='");
      out.print(escapeForJsString(loginStatus));
      out.write("';\nvar isADSSPProductRunning = \"");
      // Prints true only when the product is integrated and JumpToHandler.testConnection succeeds
      // against its URL. The script compares the printed text to "true".
      out.print(CommonUtil.isProductIntegrated("ManageEngine ADSelfService Plus")&& JumpToHandler.testConnection(CommonUtil.getProductURL("ManageEngine ADSelfService Plus")));
      // The client redirects to the apps home when a reload was requested or when the current URL
      // contains SSOutAction.do.
      out.write("\" == \"true\";\n/*To Refresh the page in case of NTLM Auth failed*/\nvar reloadLoginPage = eval('");
out.print(reloadLoginPage);
      // When a status exists, the script restores the user name and domain that storeValue saved
      // in localStorage and clears the password. It then picks between the login hint and the
      // forgot-password link for the selected domain.
      out.write("');\nif(reloadLoginPage === true || window.location.href.indexOf(\"SSOutAction.do\") != -1)\n{\nwindow.location.href=\"/AppsHome.do?LogoutFromSSO=false\";\n}\nfunction showStatus(loginStatus)\n{\n$('#LoginStatus').css(\"display\",\"inline-block\"); //NO I18N\n$('#LoginStatus').html(loginStatus); //NO I18N\n$(\"#FORM_STATUS\").delay(500).slideDown('slow');//No I18N\n}\n$(document).ready(function(){\nif(trustedSite === \"false\")\n{\n$(\"#sso_troubleshoot_ie\").toggle(); //No I18N\n$(\"#FORM_STATUS\").delay(500).slideDown('slow'); //No I18N\n}\nelse if( loggedOut === false && isNTLMEnabled === true )\n{\n$(\"#sso_troubleshoot\").toggle(); //No I18N\n$(\"#FORM_STATUS\").delay(500).slideDown('slow');//No I18N\n}\nif( loginStatus != 'null')\n{\n$(\"#j_username\").attr(\"value\",localStorage.getItem(\"user\")); //NO I18N\n$('#domainSelection').val(localStorage.getItem(\"domainName\")); //NO I18N\n$('#j_password').val(\"\"); //NO I18N\nif($('#domainSelection').val() != '");
      out.print(ADSAuthenticator.ADS_AUTHENTICATION);
      out.write("')\n{\n$(\".login-hint\").css({\"display\":\"none\"});\n$(\"#forgetPassLink\").css({\"display\":\"block\"});\n}\nelse{\n");
 // For the product-auth domain, temppass decides whether the forgot-password link is shown.
 if(temppass){ 
      out.write("\n$(\"#forgetPassLink\").css({\"display\":\"block\"});\n");
}
else{
      out.write("\n$(\"#forgetPassLink\").css({\"display\":\"none\"});\n");
} 
      out.write("\n$(\".login-hint\").css({\"display\":\"block\"});\n}\nshowStatus(loginStatus);\n}\n});</script></head>");
// The body class depends on the license, presumably matching the layout with or without the slider
// rendered below.
if(isLicensePurchased){  
	
      out.write("\n<body class=\"login-bg login-without-slider\">");
}  else{
      out.write("\n<body class=\"login-bg login-without-slider1\">");
}
      out.write("\n<div class=\"mini-status-alert status-alert status-alert-danger status-has-parent status-alert-xmd alert-dismissible\" role=\"alert\" id=\"FORM_STATUS\" style=\"z-index:1000;top:0px;\"><button type=\"button\" class=\"close\" data-dismiss=\"alert\" aria-label=\"Close\" id=\"CLOSE_FORM_STATUS\" tabindex=\"3\"><span aria-hidden=\"true\">&times;</span></button>");
      out.write("\n<div class=\"ad360-text-color-default ad360-align-center text-md\"><i class=\"ad360-inline-icon icn-cross ad360-valign-top\"></i>\n<span id=\"LoginStatus\" style=\"display:none\"></span> <span id=\"sso_troubleshoot_ie\" style=\"display:none\"> ");
      out.print(rb.getString("ads.login.page.message.sso_troubleshoot_ie"));
      out.write(" </span><span id=\"sso_troubleshoot\" style=\"display:none\"> ");
      out.print(rb.getString("ads.login.page.message.sso_troubleshoot"));
      out.write(" </span></div></div><div class=\"login-box clearfix\"><!--Left-->\n");
  // The promotional slider of four slides is rendered only when no license has been purchased.
  if(!isLicensePurchased){   
      out.write("\n<div class=\"login-slides pull-left\"><ul class=\"loginslider\"><li><div class=\"slidebox\"><span class=\"slider-icon\"></span> <span class=\"slider-content\"> <h2>");
      out.print(rb.getString("ads.login_page.slide.admp"));
      out.write("</h2>\n<p>");
      out.print(rb.getString("ads.login_page.slide.admp_desc"));
      out.write("\n<a target=\"_blank\" href=\"");
      out.print(rb.getString("ads.home.layout.container.promotion_admp_webpage"));
      out.write("\" class=\"slider-link\">\n");
      out.print(rb.getString("ads.common.text.know_more"));
      out.write("\n</a>\n</p> </span></div></li><li><div class=\"slidebox\"><span class=\"slider-icon slider-icon-2\"></span> <span class=\"slider-content\"> <h2>");
      out.print(rb.getString("ads.login_page.slide.adap"));
      out.write("</h2>\n<p>");
      out.print(rb.getString("ads.login_page.slide.adap_desc"));
      out.write("\n<a target=\"_blank\" href=\"");
      out.print(rb.getString("ads.home.layout.container.promotion_adap_webpage"));
      out.write("\" class=\"slider-link\">\n");
      out.print(rb.getString("ads.common.text.know_more"));
      out.write("\n</a>\n</p> </span></div></li><li><div class=\"slidebox\"><span class=\"slider-icon slider-icon-3\"></span> <span class=\"slider-content\"> <h2>");
      out.print(rb.getString("ads.login_page.slide.adssp"));
      out.write("</h2>\n<p>");
      out.print(rb.getString("ads.login_page.slide.adssp_desc"));
      out.write("\n<a target=\"_blank\" href=\"");
      out.print(rb.getString("ads.home.layout.container.promotion_adssp_webpage"));
      out.write("\" class=\"slider-link\">\n");
      out.print(rb.getString("ads.common.text.know_more"));
      out.write("\n</a>\n</p> </span></div></li><li><div class=\"slidebox\"><span class=\"slider-icon slider-icon-4\"></span> <span class=\"slider-content\"> <h2>");
      out.print(rb.getString("ads.login_page.slide.erp"));
      out.write("</h2>\n<p>");
      out.print(rb.getString("ads.login_page.slide.erp_desc"));
      out.write("\n<a target=\"_blank\" href=\"");
      out.print(rb.getString("ads.home.layout.container.promotion_erp_webpage"));
      out.write("\" class=\"slider-link\">\n");
      out.print(rb.getString("ads.common.text.know_more"));
      out.write("\n</a> </span></div></li></ul></div>");
}
      out.write("\n<div class=\"ad360-login-container pull-right\"><div class=\"login-wrap\">");
  if(logo!=null) {  
      out.write("\n<div class=\"custom-logo\" style=\"margin:20px 0 20px 0;text-align: center;\"><img src=\"");
      out.print(logo);
      out.write("\" style=\"max-width:125px;max-height:55px\"></div>");
      }else{
      out.write("\n<div class=\"product-logo\"><img src=\"/images/ad360-login-logo.png\" alt=\"ad360\" title=\"ad360\"></div>");
      }
      // The form posts to the container's security check. encodeURL may add the session id when
      // cookies are not in use.
      out.write("\n<form method='post' name='login' action='");
      out.print(response.encodeURL("j_security_check?LogoutFromSSO=true"));
      out.write("' onsubmit=\"return checkForNull(document.login)\" ><ul><li><input type=\"text\"  name=\"j_username\" id=\"j_username\" autocomplete=\"off\" class=\"linput\" value='");
// Either admin or .\admin, depending on whether the domain dropdown is hidden.
out.print(defaultuserName);
      out.write("' tabindex=\"4\" onchange=\"onChangeEvent(event)\"\" /><span class=\"add-on form-icn-user\"><i class=\"ad360-icon icn-form-user\"></i></span></li><li><input type=\"password\" name=\"j_password\" id=\"j_password\" tabindex=\"5\" autocomplete=\"off\" class=\"linput\" value=\"admin\"/><span class=\"add-on form-icn-password\"><i class=\"ad360-icon icn-form-password\"></i></span></li>");
  // Every logonList entry becomes an option. getBoolean throws JSONException when an entry lacks a
  // boolean IS_DEFAULT_DOMAIN.
  if(!hideLogonbox){ 
      out.write("\n<li class=\"logon-to\"><span class=\"domain-label\">");
      out.print(rb.getString("ads.login.page.text.logonto"));
      out.write("</span></li><li><select name=\"domainName\" id=\"domainSelection\" tabindex=\"6\" class=\"selectpicker login-select\" data-width=\"100%\">");
 for(int i = 0;i < logonList.length(); i++){
				JSONObject domainDetails = logonList.getJSONObject(i);
				String domainFlatName = domainDetails.optString("DOMAIN_FLAT_NAME");
				String domainName = domainDetails.optString("DOMAIN_NAME");
				boolean isDefaultDomain = domainDetails.getBoolean("IS_DEFAULT_DOMAIN");
				// The product-auth entry is labelled with a localized string; real domains show
				// their flat name.
				if(domainFlatName.equals(ADSADAuthenticator.ADS_AUTHENTICATION)){
					
      out.write("\n<option value = \"");
      out.print(domainName);
      out.write("\" data-default-domain= \"");
      out.print(isDefaultDomain);
      out.write("\" >");
      out.print(rb.getString("ads.common.ads_authentication"));
      out.write("</option>");
 	}else{
 		
      out.write("\n<option value = \"");
      out.print(domainName);
      out.write("\" data-default-domain= \"");
      out.print(isDefaultDomain);
      out.write("\" >");
      out.print(domainFlatName);
      out.write("</option>");
 	} }
      out.write("</select>");
 } 
      out.write("</li>");
 // The use-admin hint is rendered only when temppass is false.
 if(!temppass){ 
      out.write("<li><span class=\"scoop scoop-info\">");
      out.print(rb.getString("ads.login.page.text.use_admin"));
      out.write("</span></li>");
} 
      // Captcha markup and scripts are written inline inside the Login_Captcha list item.
      out.write("\n<li id=\"Login_Captcha\">");
      out.write("\n<META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NO-CACHE\">\n");
      out.write("\n<script type=\"text/javascript\" language=JavaScript  src=\"adsf/js/common/AudioCaptcha.js?bN=MEONEFW_5059\"></script><script type=\"text/javascript\" language=JavaScript  src=\"adsf/js/common/WindowHandler.js?bN=MEONEFW_5059\"></script>");
	    String scheme = request.getScheme();     
		String host = request.getHeader("Host"); //NO I18N  
		String context = request.getContextPath().toString();
		String captchaUrl  = scheme+"://"+host+context+"/"; //NO I18N    
		// The t parameter is the current time in milliseconds modulo 1000, so it ranges from 0 to
		// 999. A clock at 1000456 ms gives t=456, which varies the image URL between loads.
		String imgUrl= context+"/static/hip?t="+System.currentTimeMillis()%1000; //NO I18N   
		String audioUrl = context+"/static/audio?t="; //NO I18N  
		String typeOfKey="text";  //NO I18N    
		// A session value takes precedence over the configured captcha parameter. Only the exact
		// value "true" enables the audio button.
		String enAudioCaptcha  = (String) session.getAttribute("audioCaptchaStatus"); //No I18N
		if(enAudioCaptcha==null || enAudioCaptcha.equals("")){ //NO I18N
			enAudioCaptcha=CaptchaUtil.getCaptchaParam("IS_AUDIO_CAPTCHA_ENABLED");
		}
		// hideCap is 0 when the captcha is enabled for this session and 1 otherwise. The client
		// functions reloadCaptcha and playCaptcha do nothing unless it is 0.
		int hideCap=CaptchaUtil.isCaptchaEnabled(session)?0:1; 
		ADSResourceBundle capRb = I18N.getInstance().getBundle(request);
      out.write("<script>hideCap=");
      out.print(hideCap);
      // On Safari without Chrome in the user agent, play uses AudioCaptchaAudio. It primes
      // playback at volume 0, raises it to 100 after 200 ms and disconnects after 3500 ms. Other
      // browsers go through playCaptcha.
      out.write(";\nfunction runonLoad()\n{\ntry {\nwindow.AudioContext = window.AudioContext || window.webkitAudioContext;\nwindow.audioContext = new window.AudioContext();\n} catch (e) {\n//console.log(\"No Web Audio API support\");\n}\n}\nfunction play(value)\n{\nif(value==\"start\")\n{\ndocument.forms[0].DIGEST.focus();\n}\nif (navigator.userAgent.indexOf('Safari') != -1 && navigator.userAgent.indexOf('Chrome') == -1)\n{\nvar backgroundMusic;\nvar date = new Date();\nvar audio = \"");
      out.print(audioUrl);
      // playCaptcha finds its container from the hidden captchaPage input. This page writes
      // "Login", which selects the Login_Captcha item. IE uses the bgsound element and other
      // browsers use the audio element.
      out.write("\"+date.getMilliseconds();\nbackgroundMusic = new AudioCaptchaAudio(audio);\nbackgroundMusic.setVolume(0);backgroundMusic.play();\nif(value==\"start\"){\ndisableButtons(3200);\nsetTimeout(function(){\nbackgroundMusic.setVolume(100);\nbackgroundMusic.play();\n}, 200);\nsetTimeout(function(){\nbackgroundMusic.disconnectSrc();\n}, 3500);\n}\n}\nelse if(value == \"start\")\n{\nplayCaptcha();\n}\n}\nfunction validateCaptcha(th)\n{\nvar captcha = th.value;\nif(captcha == '' || captcha == document.getElementById('CAP_DEF_TXT').value)\n{\nreturn false;\n}\nreturn true;\n}\nfunction reloadCaptcha(th)\n{\nif(hideCap == 0)\n{\ndocument.forms[0].DIGEST.value = \"\";\nth=th.parentNode.parentNode.parentNode.parentNode;\nvar da = new Date();\nth.getElementsByTagName('img')[0].src=th.getElementsByTagName('img')[0].src+da.getMilliseconds();//NO I18N\n}\n}\nfunction playCaptcha()\n{\nif(hideCap == 0)\n{   \nif(document.getElementById('captchaPage').value==\"Login\"){page=\"Login_Captcha\";}//No I18N\nelse if(document.getElementById('captchaPage').value==\"SSOSAMLLogin_Page\"){page=\"SSOSAMLLogin_Page\";}//No I18N\n");
      out.write("var div = document.getElementById(page);\nvar date = new Date();\nvar isIE = false || !!document.documentMode;\nvar isEdge = !isIE && !!window.StyleMedia;\nif(isIE)\n{\ndiv.getElementsByTagName('bgsound')[0].src= \"");
      out.print(audioUrl);
      out.write("\"+date.getMilliseconds();\n}\nelse\n{\ndiv.getElementsByTagName('audio')[0].src= \"");
      out.print(audioUrl);
      // disableButtons blocks the refresh and audio buttons for the given milliseconds. Callers
      // pass 3200, roughly the length of the audio clip.
      out.write("\"+date.getMilliseconds();\ndiv.getElementsByTagName('audio')[0].playbackRate ='0.9';\ndiv.getElementsByTagName('audio')[0].play();\n}\n}\ndisableButtons(3200);\n}\nfunction disableButtons(val) {\ndocument.getElementById('audioButton').style.pointerEvents = 'none';//No I18N\ndocument.getElementById('refreshButton').style.pointerEvents = 'none';//No I18N\nsetTimeout(function(){\ndocument.getElementById('audioButton').style.pointerEvents = 'auto';//No I18N\ndocument.getElementById('refreshButton').style.pointerEvents = 'auto';//No I18N\n}, val);\n}\n//Ending</script>");
		// The captcha image, input and buttons are rendered only when hideCap is 0.
		if(hideCap==0)  //NO I18N   
		{    
      out.write("\n<bgsound  id=\"ieAudio\" name=\"ieAudio\"/>\t");
      out.write("\n<audio id=\"nonIe\" name=\"nonIe\" type=\"audio/wav\" src=\"\"></audio>\t");
      out.write("\n<div class=\"captcha fw-mt-10\"><div class=\"row\"><div class=\"fw-col-md-6\"><img tabindex=\"-1\" name=\"hipImg\" id=\"hipImg\" src=\"");
      out.print(imgUrl);
      out.write("\" /></div><div class=\"fw-col-md-6 fw-pl-0\"><div class=\"input-group fluid-width fw-captcha-input fw-mt-10\"><input type=\"text\" class=\"form-control\" name=\"DIGEST\" tabindex=\"7\" placeholder=\"");
      out.print(capRb.getString("ads.login.page.captcha.defaut_text"));
      out.write("\" autocomplete=\"off\"><div class=\"input-actions\">");
			if(enAudioCaptcha!=null && enAudioCaptcha.equals("true")) //NO I18N    
			{    
      out.write("\n<div class=\"input-addon\" id=\"refreshButton\" onclick=\"reloadCaptcha(this);\"><i class=\"fw-inline-icon fw-icn-captcha-refresh\" data-toggle=\"tooltip\" title=\"");
      out.print(capRb.getString("ads.logon.captcha_button.click_to_refersh"));
      out.write("\" data-placement=\"bottom\"></i></div><div class=\"input-addon last\" id=\"audioButton\" onclick=\"play('start');\"><i class=\"fw-inline-icon fw-icn-captcha-speaker\"  data-toggle=\"tooltip\" title=\"");
      out.print(capRb.getString("ads.logon.captcha_button.click_to_play"));
      out.write("\" data-placement=\"bottom\"></i></div>");
			}else{  
      out.write("\n<div class=\"input-addon last\" id=\"refreshButton\" onclick=\"reloadCaptcha(this);\"><i class=\"fw-inline-icon fw-icn-captcha-refresh\" data-toggle=\"tooltip\" title=\"");
      out.print(capRb.getString("ads.logon.captcha_button.click_to_refersh"));
      out.write("\" data-placement=\"bottom\"></i></div>");
			}         
      out.write("</div></div></div></div></div>");
		}
      out.write('\n');
      out.write("</li>");
// Both branches require forgetPassword to equal "true". Without temppass the link starts hidden
// and the scripts reveal it; with temppass it is shown from the start.
if(!temppass){
		if(forgetPassword.equalsIgnoreCase("true")){
      out.write("\n<li class=\"login-pwd\"><label></label>\n<a  id=\"forgetPassLink\" onclick=\"forgetPassword($('#j_username').val(),$('#domainSelection').val(),'");
      out.print(ADSAuthenticator.ADS_AUTHENTICATION);
      out.write("')\" style=\"display:none;cursor:pointer;\" tabindex=\"8\" class=\"forgotPassword link pull-right ad360-mt-2\">");
      out.print(rb.getString("ads.login.page.text.forgot_password"));
      out.write("</a></li>");
} 
}else{ 
		if(forgetPassword.equalsIgnoreCase("true") && temppass){    
		
      out.write("\n<li class=\"login-pwd\"><label></label>\n<a id=\"forgetPassLink\" onclick=\"forgetPassword($('#j_username').val(),$('#domainSelection').val(),'");
      out.print(ADSAuthenticator.ADS_AUTHENTICATION);
      out.write("')\" style=\"display: block;cursor: pointer;\" tabindex=\"8\" class=\"forgotPassword link pull-right ad360-mt-2\">");
      out.print(rb.getString("ads.login.page.text.forgot_password"));
      out.write("</a></li>");
} } 
      out.write("<li><button class=\"btn btn-primary btn-login\" tabindex=\"7\">");
      out.print(rb.getString("ads.common.button.login"));
      out.write("</button></li></ul>");
// Blanks the prefilled user name and password when temppass is true.
if(temppass){ 
      out.write("<script>$(\"#j_password\").attr(\"value\",\"\");// No I18N\n$(\"#j_username\").attr(\"value\",\"\");// No I18N</script>");
} 
      out.write("</div>");
// The alternate sign-in block needs a direct request and at least one of smart card or SAML. The
// divider appears only when both are offered.
if(!(isReverseProxyURL)&&(isSmartCardConfigured||isSAMLEnabled)){  
	
      out.write("\n<div class=\"login-type\"><div><label>");
      out.print(rb.getString("ads.common.text.singin_using"));
      out.write(" :</label>\n");
if(isSmartCardConfigured){
	
      out.write("\n<span  class=\"pointer\" onclick=\"onLoginBySmartCard();\"><i class=\"ad360-icon icn-smartcard\"></i><span class=\"pointer\">");
      out.print(rb.getString("ads.common.text.singin_smartcard"));
      out.write("</span></span> ");
} 
      out.write("</div>");
	if(isSmartCardConfigured&&isSAMLEnabled){
      out.write("\n<span class=\"login-divider\"></span> ");
} 
	if(isSAMLEnabled){  
	
      out.write("\n<div onclick=\"onLoginBySAML()\" class=\"pointer\">");
 
// A custom provider shows its logo when one is configured, or a generic icon, then its name. Any
// other provider shows only an icon class built from ICON_STYLE.
if(isCustom){
			if(hasIcon){
				 
	
      // The stored logo path is written relative to the site root.
      out.write("\n<img src=\"/");
      out.print(logopath);
      out.write("\" height=\"18\" width=\"40\"/>\n");
} else{
			
      out.write("\n<i class=\"ad360-inline-icon icn-db-security\"></i>");
 } 
      out.write("\n<span class=\"ad360-valign-middle\">");
      out.print(providerName);
      out.write("</span> ");
 }else{  
	
			
      out.write("\n<i class=\"ad360-inline-icon icn-");
      out.print(samlAuthIconStyle);
      out.write("\"></i>\n");
 }  
      out.write("</div>");
}  
      out.write("</div>");
	} 
      // AUTHRULE_NAME selects the authenticator. This form sends Authenticator, while the smart
      // card form at the end sends SmartCardAuthenticator.
      out.write("\n<input type=\"hidden\" name=\"");
      out.print("AUTHRULE_NAME");
      out.write("\" value=\"Authenticator\"></div></form></div></div>");
	if(LicensePromotionHandler.isPromotionEnabled() && promotionArray.length() != 0){ 
		// Integer division: three products give 33% each, and the remaining 1% is left unused.
		int promoWidth=100/promotionArray.length();    	    	
		String promoClass="";
		
      out.write("\n<div class=\"other-products\"><div class=\"try\">");
      out.print(rb.getString("ads.login.page.footer.promotion.try_other_products"));
      out.write("</div><div class=\"promo-container\"><ul class=\"promo-list\">");
 // Only the last item gets the last-child class. Each item's text is a bundle key read from
 // LOGIN_CONTENT.
 for(int i=0;i< promotionArray.length();i++){    		
				JSONObject promotionData= promotionArray.getJSONObject(i);
				if((i+1)==promotionArray.length()){
				  promoClass="last-child";
				 }else{
					 promoClass="";
				 }   
				
      out.write("\n<li style=\"width:");
      out.print(promoWidth);
      out.write("%\" class=\"");
      out.print(promoClass);
      out.write("\">");
      out.print(rb.getString(promotionData.getString("LOGIN_CONTENT")));
      out.write("</li>");
 }  
      out.write("</ul></div></div>");
	}else{
		
      out.write("\n<div class=\"fw-login-promo-footer\"><p>");
      out.print(rb.getString("ads.login.page.footer.best_view_ember"));
      out.write("</p>\n<p>");
      out.print(rb.getString("ads.login.page.footer.copyright"));
      out.write("</p></div>");
	} 
      // onLoginBySAML replaces the top window's location with samlLoginURL, which stays empty when
      // no SAML configuration was found.
      out.write("\n<script type=\"text/javascript\">function onLoginBySAML(){\nwindow.top.location.replace('");
      out.print(samlLoginURL);
      out.write("');\n}\nfunction storeValue()\n{\nlocalStorage.setItem(\"user\", $('#j_username').val()); //NO I18N\nlocalStorage.setItem(\"domainName\", $('#domainSelection').val()); //NO I18N\n}\nfunction domainChanged(){\n");
 // domainChanged runs when the user name field loses focus. Its script body depends on temppass
 // and on whether the product is integrated. When temppass is true the link is always shown and
 // the hint hidden.
 if(!temppass &&!CommonUtil.isProductIntegrated("ManageEngine ADSelfService Plus")) { 
      out.write("\nif(isADSSPProductRunning)\n{\n$(\"#forgetPassLink\").css({\"display\":\"none\"});\n$(\".login-hint\").css({\"display\":\"block\"});\n}\n");
}else if(!temppass &&CommonUtil.isProductIntegrated("ManageEngine ADSelfService Plus")) { 
	
      out.write("\nif(isADSSPProductRunning && $('#domainSelection').val() != '");
      out.print(ADSAuthenticator.ADS_AUTHENTICATION);
      out.write("' && ");
      out.print(ResetPasswordHandler.isResetPasswordFeatureEnabled());
      out.write(")\n{\n$(\".login-hint\").css({\"display\":\"none\"});\n$(\"#forgetPassLink\").css({\"display\":\"block\"});\n}\nelse{\n$(\"#forgetPassLink\").css({\"display\":\"none\"});\n$(\".login-hint\").css({\"display\":\"block\"});\n}\n");
}else{ 
      out.write("\n$(\".login-hint\").css({\"display\":\"none\"});\n$(\"#forgetPassLink\").css({\"display\":\"block\"});\n");
} 
      out.write("\n}</script>");
      out.write("\n<script type=\"text/javascript\">");
// The same bundle as rb, read again for the help link below.
ADSResourceBundle resourceBundle = I18N.getInstance().getBundle(request);
      // The script redirects to the integrated product's reset-password URI only when the reset
      // feature is on, the product is integrated and the domain is not product authentication.
      // Otherwise it opens the help link on the current origin.
      out.write("\nfunction forgetPassword(userName,domainName,productAuthName){\nif(");
      out.print(ResetPasswordHandler.isResetPasswordFeatureEnabled());
      out.write(" && ");
      out.print(CommonUtil.isProductIntegrated("ManageEngine ADSelfService Plus"));
      out.write(" && !(domainName == productAuthName) )\n{\nvar productUrl = '");
      out.print(CommonUtil.getProductURL("ManageEngine ADSelfService Plus"));
      out.write("'; //NO I18N\nvar uri = window.location.href;\nif(");
      // Behind a context-based reverse proxy with a ProductContext header, the return URL gets
      // isDirectAccessURL=true added once, with ? or & as needed.
      out.print(ReverseProxyHandler.isContextBaseReverseProxyEnabled("ManageEngine ADSelfService Plus") && request.getHeader("ProductContext")!=null );
      out.write(" )\n{\nif(!uri.includes(\"isDirectAccessURL=true\"))\n{\nuri = uri.includes(\"?\") ? uri+\"&isDirectAccessURL=true\" : uri+\"?isDirectAccessURL=true\";\n}\n}\nvar encodedCurrentUrl = encodeURIComponent(uri);\nvar resetPasswordUri = ('");
      out.print(ResetPasswordHandler.getResetPasswordURI());
      out.write("');\nresetPassURL = productUrl+resetPasswordUri+\"&ignoreReplaceHost=true&REDIRECT_HOME_URL=\"+encodedCurrentUrl; //NO I18N\nif(userName != \"\")\n{\nresetPassURL = resetPassURL +\"&userName=\"+encodeURIComponent(userName); //NO I18N\n}\nif(domainName != \"\")\n{\nresetPassURL = resetPassURL +\"&domainName=\"+domainName; //NO I18N\n}\nwindow.location = resetPassURL;\n}\nelse\n{\nvar full = location.protocol+'//'+location.hostname+(location.port ? ':'+location.port: '');\nwindow.open(full+'");
      out.print(resourceBundle.getString("ads.login.page.text.forgot_password_help_link"));
      out.write("'); //NO I18N\n}\n}</script>");
      // On ready, the script refocuses the user name and re-sets its value so the caret lands at
      // the end, and starts the slider. When there is no status it selects the product-auth
      // domain, then refreshes the selectpicker so the change shows.
      out.write("\n<script type=\"text/javascript\">function onLoginBySmartCard(){\n$('form[name=\"loginSmartCard\"]').submit();//No I18N\n}\n$('#CLOSE_FORM_STATUS').click(function(e) // No I18N\n{\ne.stopImmediatePropagation();\n$('#FORM_STATUS').delay(50).slideUp('slow'); // No I18N\n});\n$(document).ready(function(){\n//Setting auto focus in username\nvar userName = $('#j_username').val(); // No I18N\n$('#j_username').focus().val('').val(userName);\t // No I18N\nvar opt = {controls:false,auto:true,touchEnabled:false};\n$('.loginslider').bxSlider(opt);//No I18N\n$( \".bx-wrapper .bx-pager.bx-default-pager a\" ).focusin(function() { // No I18N\n$(this).blur();\n});\nif( loginStatus == 'null')\n{\n$('#domainSelection').val('");
      out.print(ADSADAuthenticator.ADS_AUTHENTICATION);
      // The smart card form posts placeholder credentials of "-". The authenticator chosen by
      // AUTHRULE_NAME does the real check.
      out.write("'); // No i18n\n}\n$('#domainSelection').selectpicker('refresh'); // No i18n\n});\n$(\"#j_username\").focusout(function(){\ndomainChanged();\n});</script><form name=\"loginSmartCard\" method=\"POST\" action=\"j_security_check?LogoutFromSSO=true\"><input type=\"hidden\" name=\"AUTHRULE_NAME\" value=\"SmartCardAuthenticator\"><input name=\"j_username\" type=\"hidden\" value=\"-\" ><input name=\"j_password\" type=\"hidden\" value=\"-\" ></form><input type=\"hidden\" id=\"captchaPage\" value=\"Login\"></body></html>");
    } catch (Throwable t) {
      // SkipPageException ends the page silently. Any other error clears the buffer when nothing
      // has been sent yet, or flushes it when the response is already committed. It then goes to
      // the page's exception handling, or is wrapped when no page context was created.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success, on skip and on error, so the page context is always returned to the
      // factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes a value so it can be placed inside a quoted JavaScript string within a script block
  private static String escapeForJsString(String value) {
    // Null passes through, so printing the result writes the text null.
    if (value == null) {
      return null;
    }
    // Only these characters change. For example, it's <b> becomes it\'s \x3Cb\x3E. Writing angle
    // brackets as \x3C and \x3E stops a value containing </script> from ending the enclosing
    // script element.
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\': escaped.append("\\\\"); break;
        case '\'': escaped.append("\\'"); break;
        case '"': escaped.append("\\\""); break;
        case '<': escaped.append("\\x3C"); break;
        case '>': escaped.append("\\x3E"); break;
        case '\n': escaped.append("\\n"); break;
        case '\r': escaped.append("\\r"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Takes an OutTag from the value-and-default pool and writes ${faviconPath}, falling back to the
   * built-in icon. It returns true only on SKIP_PAGE. The finally block returns the handler to the
   * pool even when the tag throws.
   */
  private boolean _jspx_meth_c_005fout_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.get(OutTag.class);
    try {
      _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f0.setParent(null);
      // The expression is resolved through the page context, searching the page, request, session
      // and application scopes.
      _jspx_th_c_005fout_005f0.setValue(PageContextImpl.proprietaryEvaluate("${faviconPath}", Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f0.setDefault("/images/adsf/common/fw_favicon.ico");
      _jspx_th_c_005fout_005f0.doStartTag();
      if (_jspx_th_c_005fout_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
    } finally {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.reuse(_jspx_th_c_005fout_005f0);
    }
    return false;
  }

  /**
   * Same pattern for ${browserTitle}, with no default, so an unresolved title writes nothing
   * between the title tags.
   */
  private boolean _jspx_meth_c_005fout_005f1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f1 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.get(OutTag.class);
    try {
      _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f1.setParent(null);
      _jspx_th_c_005fout_005f1.setValue(PageContextImpl.proprietaryEvaluate("${browserTitle}", Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f1.doStartTag();
      if (_jspx_th_c_005fout_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
    } finally {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.reuse(_jspx_th_c_005fout_005f1);
    }
    return false;
  }
}
