/*
 * Fills VCloudHelper's speaker id mapping as people enter the group video. An added actor maps its
 * uid to its id, and an added watcher maps its user to its inner id. Removals only log, so entries
 * already added stay in place.
 */
package com.v5.werewolfkill.game;

import android.util.Log;

import me.torrenor.mobilecg.database.entity.DuduGroupContact;
import me.torrenor.mobilecg.listener.GroupVideoMemberChangeListener;
import me.torrenor.mobilecg.model.MemberInfo;

class VCloudGroupVideoMemberChangeListener implements GroupVideoMemberChangeListener {

    @Override
    public void removeOneActor(MemberInfo memberInfo) {
        Log.d("WerewolfApp", "GroupVideoMemberChangeListener -> removeOneActor " + memberInfo);
    }

    @Override
    public void addOneActor(MemberInfo memberInfo) {
        Log.d("WerewolfApp", "GroupVideoMemberChangeListener -> addOneActor " + memberInfo);
        // 添加完人后可以填充映射数据了
        VCloudHelper.getInstance().addSpeakerId(memberInfo.getUid(), memberInfo.getId());
    }

    @Override
    public void addOneWatcher(DuduGroupContact duduGroupContact) {
        Log.d("WerewolfApp", "GroupVideoMemberChangeListener -> addOneWatcher " + duduGroupContact);
        // Watchers use the same mapping as actors, keyed by user and inner id instead of uid and
        // id.
        VCloudHelper.getInstance().addSpeakerId(duduGroupContact.getUser(), duduGroupContact.getInnerId());
    }

    @Override
    public void removeOneWatcher(DuduGroupContact duduGroupContact) {
        Log.d("WerewolfApp", "GroupVideoMemberChangeListener -> removeOneWatcher " + duduGroupContact);
    }
}
