// Stand-in for the com.jh platform's sign-in service: only remembers whether the user signed in.
package com.jh.common.login;

public class ILoginService {

    private static final ILoginService instance = new ILoginService();
    private boolean userLogin;

    public static ILoginService getIntance() {
        return instance;
    }

    public boolean isUserLogin() {
        return userLogin;
    }

    public void setUserLogin(boolean userLogin) {
        this.userLogin = userLogin;
    }
}
