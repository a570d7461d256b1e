/*
 * Room screen. onCreate binds the layout, loads fixed images, shows the room number from the
 * launching intent as digit images, and fills the seat grid with a fixed list of five players.
 * Clicking an occupied seat asks the user-action service to kick that player from the current
 * room. exitRoom asks the same service to leave the room and, on success, closes this screen and
 * starts the main screen. inviteFriends sends a web-page share message carrying the room number to
 * a chat session through the WeChat SDK. The room field is state shared by all three actions.
 */
package com.v5.werewolfkill.room;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.databinding.ActivityRoomBinding;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.util.image.ImgUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 房间
 */
public class RoomActivity extends BaseActivity {

    /**
     * Intent extra key for the room number, which is read with a default of 0.
     */
    public static final String ROOM = "ROOM";

    /**
     * Intent extra key for the room password string.
     */
    public static final String PASS = "PASS";


    private ActivityRoomBinding binding;

    private UserActionService userActionService;

    /**
     * Room number used by the kick, exit and invite actions. It stays 0 until onCreate reads the
     * intent.
     */
    int room = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room);

        // The service is obtained before the grid listener is registered, because both that
        // listener and exitRoom call it.
        userActionService = LogicControllerFactory.generateUserActionDao();

        // Binding views exist only after setContentView, so images are loaded after it.
        loadImg();

        // The listener reads room when clicked, so it sees the value assigned after it is
        // registered. An empty seat has no player to kick.
        binding.headGrid.setOnItemClickListener((parent, view, position, id) -> {
            Player player = (Player) parent.getItemAtPosition(position);
            if (player == null) {
                return;
            }
            // The result arrives through the callback. It only chooses which toast to show; the
            // grid is not rebuilt afterwards.
            userActionService.kickRoom(room, player.getId(), success -> {
                if (success) {
                    MsgUtil.toast(getActivity(), "踢人成功");
                } else {
                    MsgUtil.toast(getActivity(), "踢人失败");
                }
            });
        });

        // If the extra is missing, room is 0, which NumberTrans renders as a single zero digit.
        room = getIntent().getIntExtra(ROOM, 0);
        // This must run after room is assigned. Each call adds another digit row to numberLl.
        showRoomNuber(room);

        getIntent().getStringExtra(PASS);

        // The grid is filled from the fixed list in testAdapter, not from the service.
        testAdapter();
    }

    private void loadImg() {
        binding.backgroundIv.load(R.drawable.background);
        binding.roomBackIv.load(R.drawable.room_back);
        binding.exitBt.load(R.drawable.ic_exit);
        binding.inviteIv.load(R.drawable.room_invite);
        binding.readyIv.load(R.drawable.room_start);
    }

    /**
     * 退出房间
     *
     * @param view
     */
    public void exitRoom(View view) {
        // On success, finish() removes this room screen and then the main screen is started. On
        // failure the user stays here and sees a toast.
        userActionService.exitRoom(room, success -> {
            if (success) {
                finish();
                WolfMainActivity.start(this);
            } else {
                MsgUtil.toast(getActivity(), "退出房间失败");
            }
        });


    }


    /**
     * 邀请好友
     *
     * @param view
     */
    public void inviteFriends(View view) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The link carries the room as a query parameter. For example, room 407 gives URL followed
        // by "?room=407".
        webpage.webpageUrl = URL + "?room=" + room;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "狼人杀世界";
        msg.description = "房间号:" + room;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_jpeg);
        // The icon is scaled to a WX_THUMB_SIZE square (120 by 120 px). The full-size bitmap is
        // recycled because only the scaled copy is encoded into thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = ImgUtil.Bitmap2Bytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, is the transaction id of this request.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        // WXSceneSession sends the message to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // The API object is created and the app registered on every invite, just before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        api.sendReq(req);
    }

    private static final String URL = "http://share.example/wolfkill/share.html";
    /**
     * Thumbnail edge length in pixels, used for both width and height.
     */
    int WX_THUMB_SIZE = 120;


    /**
     * 显示房间号
     *
     * @param room
     */
    void showRoomNuber(int room) {
        binding.numberLl.addView(NumberTrans.trans(room, this), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }


    void testAdapter() {
        // Five players in seats 1 to 5; only the first two have nicknames. Arrays.asList returns a
        // fixed-size list.
        List<Player> playerList = Arrays.asList(
                Player.builder().seq(1).nickName("haha").build(),
                Player.builder().seq(2).nickName("sldkjkljkjk").build(),
                Player.builder().seq(3).build(),
                Player.builder().seq(4).build(),
                Player.builder().seq(5).build()

        );

        // The adapter reports GameInfoReadOnlyService.PLAYER_COUNT seats. Positions past the fifth
        // show the empty-seat image, and getItem returns null for them.
        RoomUserAdapter roomUserAdapter = new RoomUserAdapter(this, playerList);
        binding.headGrid.setAdapter(roomUserAdapter);
    }
}
