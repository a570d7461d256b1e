/*
 * Binds a prophet service, a WolfImageView and a Scheduler.Worker into a ResultService whose after
 * callback hands all three, with the boolean it receives, to a static handler on
 * GameActivity.MyProphetServiceImp.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.gameUi.states.service.ResultService;
import com.v5.werewolfkill.views.WolfImageView;

import rx.Scheduler;

final class ProphetResultService implements ResultService {
    private final GameActivity.MyProphetServiceImp service;
    private final WolfImageView view;
    /**
     * Fixed at creation and passed on unchanged, so every after call reaches the handler with this
     * same worker.
     */
    private final Scheduler.Worker worker;

    private ProphetResultService(GameActivity.MyProphetServiceImp service, WolfImageView view, Scheduler.Worker worker) {
        this.service = service;
        this.view = view;
        this.worker = worker;
    }

    public static ResultService create(GameActivity.MyProphetServiceImp service, WolfImageView view, Scheduler.Worker worker) {
        return new ProphetResultService(service, view, worker);
    }

    @Override
    public void after(boolean bl) {
        GameActivity.MyProphetServiceImp._lambda$null$3(service, view, worker, bl);
    }
}
