/*
 * Passes each HttpBean through unchanged, posting a RoomEvent on the default EventBus when its
 * status is INVALID_ROOM or NOT_IN_ROOM.
 */
package com.v5.werewolfkill.net.room;

import com.v5.werewolfkill.net.base.BaseStatus;
import com.v5.werewolfkill.net.base.HttpBean;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

public class RoomFilter implements Func1<HttpBean, HttpBean>
{

    @Override
    public HttpBean call(HttpBean httpBean)
    {
        if (httpBean.getStatus() == BaseStatus.INVALID_ROOM || httpBean.getStatus() == BaseStatus.NOT_IN_ROOM)
        {
            EventBus.getDefault().post(new RoomEvent());
        }
        return httpBean;
    }
}
