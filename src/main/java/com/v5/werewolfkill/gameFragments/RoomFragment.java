/*
 * Runs the room lobby screen before a game starts. It shows room number, zone and publicity, and
 * wires buttons for sharing, asking to speak, ready/start and exit. Room state is read from a
 * shared read-only game-info object, and each action goes through the user-action service, whose
 * asynchronous callbacks update the buttons. The host starts the game once everyone is ready,
 * while other players toggle between ready and cancel. Other code pushes room changes in through
 * changePublicity, beMaster, changeWantSpeak and countDown, and the exit button needs gameService
 * to be set, which newInstance does.
 */
package com.v5.werewolfkill.gameFragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.databinding.FragmentRoomBinding;
import com.v5.werewolfkill.dialog.CheckExitFragment;
import com.v5.werewolfkill.dialog.ShareRoomDialog;
import com.v5.werewolfkill.gameLogic.actionCallback.ActionService;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameUi.GameService;
import com.v5.werewolfkill.net.base.BaseStatus;
import com.v5.werewolfkill.net.base.Zone;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.views.SettingBooleanView;

public class RoomFragment extends Fragment {
    public static final String TAG = RoomFragment.class.getSimpleName();
    private FragmentRoomBinding binding;
    private GameService gameService;
    ShareRoomDialog shareDialog;
    /**
     * Only changeWantSpeak writes this flag, and it decides whether a tap on the speak button
     * sends a request or a cancellation.
     */
    private boolean wantSpeak = false;

    public static RoomFragment newInstance(GameService gameService) {
        return new RoomFragment().setGameService(gameService);
    }


    public RoomFragment setGameService(GameService gameService) {
        this.gameService = gameService;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and without attaching, so the fragment manager adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room, null, false);
        // Button images are loaded first because the ready and cancel images depend on whether
        // this user is the host.
        loadImages();
        Zone z = gameInfo.getZone();
        // A missing zone is shown as an empty name rather than failing.
        String zoneName = z == null ? "" : z.getZoneName();

        // Room type 0 means a public room, both here and in the publicity switch below.
        binding.roomInfo
                .setPublicity(gameInfo.getRoomType() == 0)
                .setNumber(gameInfo.getRoomNo())
                .setZone(zoneName)
        ;
        // Both the count view and the mode view call settingNumber, which only shows a hint. The
        // visibility listener locks the publicity switch for anyone who is not the host.
        binding.settingView.addBooleanView(
                new SettingBooleanView(getActivity())
                        .setMyId(R.id.view_setting_publicity)
                        .stateOpen(gameInfo.getRoomType() == 0)
                        .setStatusListener(this::settingPublicity)
        )
        .addCountView(this::settingNumber)
        .addModeView(this::settingNumber)
        .addVisListener(this::setVisListener);


        binding.shareToFriends.setOnClickListener(this::shareToFriends);
        binding.wantSpeakBt.setOnClickListener(this::wantSpeak);
        binding.readyBt.setOnClickListener(this::readyBt);
        binding.cancelBt.setOnClickListener(this::cancelBt);
        binding.exitBt.setOnClickListener(v -> {
            gameService.addFragment(CheckExitFragment.TAG);
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen withdraws a non-host's ready state with no callback, so the buttons
        // are reset here without waiting for the server's answer.
        cancelBt(null);
        binding.cancelBt.setVisibility(View.GONE);
        binding.readyBt.setVisibility(View.VISIBLE);
        binding.readyBt.setClickable(true);
        binding.readyBt.setEnabled(true);
        binding.cancelBt.setClickable(true);
        binding.cancelBt.setEnabled(true);
    }

    final void wantSpeak(View v){
        // The button stays disabled after a successful request and is only re-enabled by a failure
        // here or by a later changeWantSpeak call.
        binding.wantSpeakBt.setClickable(false);
        binding.wantSpeakBt.setEnabled(false);
        binding.wantSpeakBt.setAlpha(0.4f);
        if(!wantSpeak){
            userAction.roomWantSpeak(gameInfo.getRoomNo(), success -> {
                if(!success){
                    binding.wantSpeakBt.setClickable(true);
                    binding.wantSpeakBt.setEnabled(true);
                    binding.wantSpeakBt.setAlpha(1f);
                    MsgUtil.toast(getActivity(), "申请发言失败");
                }
            });
        }else{
            userAction.roomWantSpeakCancel(gameInfo.getRoomNo(), success -> {
                if(!success){
                    binding.wantSpeakBt.setClickable(true);
                    binding.wantSpeakBt.setEnabled(true);
                    binding.wantSpeakBt.setAlpha(1f);
                    MsgUtil.toast(getActivity(), "撤销发言请求失败");
                }
            });
        }

    }
    public void readyBt(View v) {
        MsgUtil.log(TAG, "readyBt() called with: " + "view = [" + v + "]");
        binding.readyBt.setClickable(false);
        binding.readyBt.setEnabled(false);
        int roomNo = gameInfo.getRoomNo();
        // The host's button starts the game, but only once allReady reports true. Otherwise it is
        // re-enabled at once with a hint.
        if(gameInfo.isMaster()){
            if(!gameInfo.allReady()){
                MsgUtil.toast(getActivity(), "请等待所有玩家都准备完毕后开始游戏");
                binding.readyBt.setClickable(true);
                binding.readyBt.setEnabled(true);
            }else{
                userAction.startInRoom(roomNo, success -> {
                    if(success){
                        MsgUtil.toast(getActivity(), "游戏即将开始");
                    }else{
                        binding.readyBt.setClickable(true);
                        binding.readyBt.setEnabled(true);
                        MsgUtil.toast(getActivity(), "开始游戏失败");
                    }
                });
            }
        }else{
            // A non-host marks itself ready, and readyCallback swaps the buttons.
            userAction.roomReady(roomNo, readyCallback);
        }
    }

    /**
     * On success the ready button is hidden in favour of cancel. In both cases it is re-enabled
     * afterwards so that it works the next time it is shown.
     */
    private ActionService readyCallback = success -> {
        if(success){
            binding.readyBt.setVisibility(View.GONE);
            binding.cancelBt.setVisibility(View.VISIBLE);

            binding.cancelBt.setClickable(true);
            binding.cancelBt.setEnabled(true);
        }else MsgUtil.toast(getActivity(), "准备失败");

        binding.readyBt.setClickable(true);
        binding.readyBt.setEnabled(true);

    };
    public void cancelBt(View v) {
        MsgUtil.log(TAG, "cancelBt() called with: " + "view = [" + v + "]");
        // The host never has a ready state to cancel, so nothing is sent.
        if(!gameInfo.isMaster()){
            binding.cancelBt.setClickable(false);
            binding.cancelBt.setEnabled(false);
            int roomNo = gameInfo.getRoomNo();
            // A null view means the call came from onPause, so no callback runs and the UI is
            // reset by onPause instead.
            userAction.roomReadyCancel(roomNo, v != null ? cancelCallback : null);
        }
    }
    /**
     * Mirrors readyCallback: on success cancel is replaced by an enabled ready button, and cancel
     * is re-enabled in both cases.
     */
    private ActionService cancelCallback = success -> {
        if(success){
            binding.cancelBt.setVisibility(View.GONE);
            binding.readyBt.setVisibility(View.VISIBLE);
            binding.readyBt.setClickable(true);
            binding.readyBt.setEnabled(true);
        }else MsgUtil.toast(getActivity(), "取消准备失败");

        binding.cancelBt.setClickable(true);
        binding.cancelBt.setEnabled(true);
    };


    final void shareToFriends(View v) {
        // The dialog is built once, so it keeps the room number and zone read at the first tap.
        if (shareDialog == null) {
            Zone z = gameInfo.getZone();
            String zoneName = z == null ? "" : z.getZoneName();
            shareDialog = new ShareRoomDialog(getActivity(), gameInfo.getRoomNo(), zoneName);
        }
        if (!shareDialog.isShowing()) shareDialog.show();
    }

    final void setVisListener(View v) {
        SettingBooleanView publicityView = (SettingBooleanView) binding.settingView.getView(R.id.view_setting_publicity);
        // The publicity switch may not be present, so it is guarded against null.
        if (publicityView != null) {
            publicityView.setChangable(gameInfo.isMaster());
        }
    }

    final void settingNumber(View v) {
        MsgUtil.toast(getActivity(), getResources().getString(R.string.developing_hint));
    }

    final void settingPublicity(View v){
        MsgUtil.log(TAG, "settingPublicity() called with: " + "view = [" + v + "]");
        // Toggle the room type: 0 is public, anything else is not
        int aimType = gameInfo.getRoomType() == 0 ? 1 : 0;
        // Example: type 0 (public) gives aimType 1, so on SUCCESS the switch closes and the room
        // is shown as not public. Statuses other than the three handled cases change nothing.
        userAction.roomType(gameInfo.getRoomNo(), aimType, status -> {
            switch (status) {
                case BaseStatus.SUCCESS:
                    ((SettingBooleanView) binding.settingView.getView(R.id.view_setting_publicity)).stateOpen(aimType == 0);
                    binding.roomInfo.setPublicity(aimType == 0);
                    break;
                case BaseStatus.TYPE_WRONG_STATUS:
                    MsgUtil.toast(getActivity(), "房间当前状态不允许此操作");
                    break;
                case BaseStatus.TYPE_NO_RIGHT:
                    MsgUtil.toast(getActivity(), "无权更改房间状态");
                    break;
            }
        });
    }

    private GameInfoReadOnlyService gameInfo = GameInfoFactory.getGameInfoReadOnlyDao();
    private UserActionService userAction = LogicControllerFactory.generateUserActionDao();

    private void loadImages() {
        binding.exitBt.load(R.drawable.ic_exit);

        binding.shareToFriends.load(R.drawable.ic_invite_friends);
        binding.wantSpeakBt.load(R.drawable.want_speak);
        // For the host, both the ready and cancel slots show the start image.
        binding.readyBt.load(gameInfo.isMaster() ? R.drawable.room_master_start : R.drawable.room_player_ready);
        binding.cancelBt.load(gameInfo.isMaster() ? R.drawable.room_master_start : R.drawable.room_player_ready_cancel);

        binding.courseIv.load(R.drawable.course_room);
    }

    /**
     * The room info uses the argument, while the switch reads the current room type from gameInfo.
     */
    public void changePublicity(boolean publicity){
        binding.roomInfo.setPublicity(publicity);
        ((SettingBooleanView) binding.settingView.getView(R.id.view_setting_publicity)).stateOpen(gameInfo.getRoomType() == 0);
    }

    /**
     * Called when this user becomes host: it hides cancel, shows an enabled start button and
     * switches its image.
     */
    public void beMaster(){
        binding.cancelBt.setVisibility(View.GONE);
        binding.readyBt.setVisibility(View.VISIBLE);
        binding.readyBt.setClickable(true);
        binding.readyBt.setEnabled(true);
        binding.readyBt.load(R.drawable.room_master_start);
    }

    public void changeWantSpeak(int btRes){
        // -1 hides the speak button. Any other value is a drawable to show, and the button is
        // re-enabled.
        binding.wantSpeakBt.setVisibility(btRes == -1 ? View.GONE : View.VISIBLE);
        if(btRes != -1){
            binding.wantSpeakBt.load(btRes);
            binding.wantSpeakBt.setClickable(true);
            binding.wantSpeakBt.setEnabled(true);
            binding.wantSpeakBt.setAlpha(1f);
        }
        // Example: passing R.drawable.want_speak sets the flag false, so the next tap requests to
        // speak. Any other value, -1 included, sets it true, so the next tap cancels.
        wantSpeak = (btRes != R.drawable.want_speak);
    }

    /**
     * The countdown display is handled by the room info view, which is given the number of
     * seconds.
     */
    public void countDown(int second){
        binding.roomInfo.go(second);

    }

}
