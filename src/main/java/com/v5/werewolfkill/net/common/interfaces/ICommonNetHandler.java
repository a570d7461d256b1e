package com.v5.werewolfkill.net.common.interfaces;

import com.v5.werewolfkill.net.common.entity.GetServerResult;
import com.v5.werewolfkill.net.common.entity.LoginResult;
import com.v5.werewolfkill.net.common.entity.UpdateInfoResult;

import rx.Observable;

/**
 * The common server's calls: login, the game server list and the update info.
 */
public interface ICommonNetHandler {
    Observable<LoginResult> login(String code, int useToken);

    Observable<GetServerResult> getServerList();

    Observable<UpdateInfoResult> getUpdateInfo();
}
