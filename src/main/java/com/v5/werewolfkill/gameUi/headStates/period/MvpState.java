/*
 * Handles the MVP vote click. If checkSeq accepts the seat, it calls voteMvp; on success it clears
 * the marks and turns the head green, and otherwise it shows a network error.
 */
package com.v5.werewolfkill.gameUi.headStates.period;

import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.head.AbstractHeadView;
import com.v5.werewolfkill.views.head.Background;

import java.util.List;

public class MvpState extends PeriodState {
    private static final String TAG = MvpState.class.getSimpleName();


    /**
     * Unlike the other period states, this one is built from seat numbers and a flag, and both are
     * passed straight to ClickState.
     */
    public MvpState(List<Integer> alives, boolean canCabForEmpty) {
        super(alives, canCabForEmpty);

    }


    @Override
    public void cope(AbstractHeadView headView) {
        MsgUtil.log(TAG, "cope() called with: headView = [" + headView + "]");

        if (checkSeq(headView.getSeq())) {
            getUserActionService().voteMvp(headView.getSeq(), isSuccess -> {
                if (isSuccess) {
                    clearService.clear();
                    headView.setBackGround(Background.GREEN);
                } else {
                    getErrorService().error("网络连接错误");
                }
            });

        }
    }
}
