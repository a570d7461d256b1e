// Stand-in for the vendor SDK's group video member listener, written for this project; not the vendor's code.
package me.torrenor.mobilecg.listener;

import me.torrenor.mobilecg.database.entity.DuduGroupContact;
import me.torrenor.mobilecg.model.MemberInfo;

public interface GroupVideoMemberChangeListener {
    void removeOneActor(MemberInfo memberInfo);

    void addOneActor(MemberInfo memberInfo);

    void addOneWatcher(DuduGroupContact contact);

    void removeOneWatcher(DuduGroupContact contact);
}
