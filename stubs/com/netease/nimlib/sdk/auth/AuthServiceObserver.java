package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public interface AuthServiceObserver {
    void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register);

    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
