package com.netease.nimlib.sdk.auth;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class LoginInfo implements java.io.Serializable {
    private final String account;
    private final String token;

    LoginInfo(String account, String token) { this.account = account; this.token = token; }

    public String getAccount() { return account; }

    public String getToken() { return token; }

    public static final class LoginInfoBuilder {
        private final String account, token;

        private LoginInfoBuilder(String account, String token) { this.account = account; this.token = token; }

        public static LoginInfoBuilder loginInfoDefault(String account, String token) { return new LoginInfoBuilder(account, token); }

        public LoginInfo build() { return new LoginInfo(account, token); }
    }
}
