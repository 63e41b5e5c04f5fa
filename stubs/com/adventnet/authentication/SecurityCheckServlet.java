/*
 * Stand-in for the sign-in step of the sign-in framework, which is not rebuilt here; it only lets
 * the pages run. The default admin of the product's own authentication, while its password is
 * unchanged, is forwarded to the change-password page; any other sign-in goes back to the sign-in
 * page with a login status.
 */
package com.adventnet.authentication;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.manageengine.ads.fw.authentication.ADSRoleHandler;
import com.manageengine.ads.server.authentication.ADSAuthenticator;

@WebServlet("/j_security_check")
public class SecurityCheckServlet extends HttpServlet {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    String userName = request.getParameter("j_username");
    String domainName = request.getParameter(PAM.DOMAINNAME);
    String page = "/jsp/common/Login.jsp";
    if (userName == null || userName.isEmpty()) {
      request.setAttribute("login_status", "Login name cannot be null");
    } else if ((userName.equals("admin") || userName.equals(".\\admin")) && "admin".equals(request.getParameter("j_password"))
        && (domainName == null || domainName.equals(ADSAuthenticator.ADS_AUTHENTICATION)) && !ADSRoleHandler.isAdminPwdChanged()) {
      request.setAttribute("LOGIN_NAME", "admin");
      request.setAttribute("DOMAIN_NAME", ADSAuthenticator.ADS_AUTHENTICATION);
      page = "/jsp/common/ForceLoginChangePassword.jsp";
    } else {
      request.setAttribute("login_status", "ads.login.common.error.invalid_login");
    }
    request.getRequestDispatcher(page).forward(request, response);
  }
}
