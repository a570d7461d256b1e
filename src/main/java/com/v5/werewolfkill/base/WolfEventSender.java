/*
 * Posts app-level events on the default EventBus and wraps subscriber registration. register and
 * unregister check the current registration first, so repeated calls are harmless. Every send
 * method builds a new event and goes through postEvent, which posts only when some subscriber
 * exists for that event class. It returns whether it posted, so a caller can tell that nobody was
 * listening.
 */
package com.v5.werewolfkill.base;

import com.v5.werewolfkill.base.event.KickOffEvent;
import com.v5.werewolfkill.base.event.LoginResultEvent;
import com.v5.werewolfkill.base.event.SystemVideoCreateEvent;
import com.v5.werewolfkill.base.event.TcpConnectedEvent;
import com.v5.werewolfkill.base.interfaces.IWolfEventSender;

import org.greenrobot.eventbus.EventBus;

public class WolfEventSender implements IWolfEventSender {
    private static volatile WolfEventSender instance;

    private WolfEventSender() {
    }

    public static WolfEventSender getInstance() {
        if (instance == null) {
            synchronized (WolfEventSender.class) {
                if (instance == null) {
                    instance = new WolfEventSender();
                }
            }
        }
        return instance;
    }

    // 组件注册订阅
    public static void register(Object o) {
        // Checking first avoids the EventBus error for registering twice. The catch also absorbs
        // the error EventBus raises when the object has no subscriber methods.
        if (!EventBus.getDefault().isRegistered(o)) {
            try {
                EventBus.getDefault().register(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 组件反注册
    public static void unregister(Object o) {
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }

    /**
     * 发送事件前先判断是否存在订阅者, 如果存在才发送事件
     *
     * @return 是否发送了事件
     */
    private boolean postEvent(Object event) {
        // A null event posts nothing and returns false.
        if (event == null) return false;
        // Without a subscriber nothing is posted, and the false return is the only trace of the
        // event.
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean sendLoginSuccessEvent() {
        // All four login outcomes share LoginResultEvent and differ only in the status constant.
        return postEvent(new LoginResultEvent(LoginResultEvent.SUCCESS));
    }

    @Override
    public boolean sendLoginFailEvent() {
        return postEvent(new LoginResultEvent(LoginResultEvent.FAIL));
    }

    @Override
    public boolean sendLoginDeniedEvent() {
        return postEvent(new LoginResultEvent(LoginResultEvent.DENIED));
    }

    @Override
    public boolean sendLoginCancelEvent() {
        return postEvent(new LoginResultEvent(LoginResultEvent.CANCEL));
    }

    @Override
    public boolean sendTcpDisconnectedEvent() {
        // Disconnection reuses TcpConnectedEvent with false; subscribers tell the two states apart
        // by that flag.
        return postEvent(new TcpConnectedEvent(false));
    }

    @Override
    public boolean sendKickOffEvent() {
        return postEvent(new KickOffEvent());
    }

    @Override
    public boolean sendTcpConnectedEvent() {
        return postEvent(new TcpConnectedEvent(true));
    }

    @Override
    public boolean sendSystemVideoCreateEvent(String groupId) {
        return postEvent(new SystemVideoCreateEvent(groupId));
    }
}
