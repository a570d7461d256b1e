/*
 * Sends messages to a WeChat chat through the WeChat Open SDK. Each method builds a media object
 * and wraps it in a WXMediaMessage with a title and description; the room shares also add a
 * 120-pixel thumbnail. The message then goes into a SendMessageToWX request aimed at a single chat
 * session. shareAutoJump sends an app-extend object whose extInfo JSON asks the app to join the
 * room. shareFriends sends a web page carrying the same JSON plus a link with the room number.
 * Each call creates and registers its own API object before sending.
 */
package com.v5.werewolfkill.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.image.ImgUtil;

public class WxUtil {
    public static void testShare(Context context) {
        WXAppExtendObject appdata = new WXAppExtendObject();

        appdata.extInfo = "this is ext info";
        appdata.fileData = "fic".getBytes();

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "this is title";
        msg.description = "this is description";
        msg.mediaObject = appdata;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string, the current time in milliseconds, lets WeChat's response be
        // matched to this request.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        iwxapi.sendReq(req);
    }

    /**
     * Thumbnail edge in pixels; the icon is scaled to a square of this size before encoding.
     */
    private static final int WX_THUMB_SIZE = 120;

    /**
     * 唤起自动加入房间
     */
    public static void shareAutoJump(Context context, int roomNo,String zoneName) {
        WXAppExtendObject appData = new WXAppExtendObject();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "joinRoom");
        // roomId is stored as text, so room 1024 becomes "1024".
        jsonObject.put("roomId", roomNo + "");
        appData.extInfo = jsonObject.toString();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = appData;
        // The format arguments are the room number and then the zone name, in that order.
        msg.title = String.format(context.getString(R.string.share_room_to_friends_title_format), roomNo, zoneName);
        msg.description = context.getString(R.string.share_room_to_friends_desc);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_jpeg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
        // Only the scaled copy is kept, so the full-size decoded icon is freed at once.
        bitmap.recycle();
        msg.thumbData = ImgUtil.Bitmap2Bytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // registerApp runs before sendReq so that the request goes out under this app id.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        iwxapi.sendReq(req);
    }
    /**
     * 分享到朋友
     */
    public static void shareFriends(Context context, int roomNo,String zoneName) {
        WXWebpageObject webpage = new WXWebpageObject();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "joinRoom");
        jsonObject.put("roomId", roomNo + "");
        webpage.extInfo = jsonObject.toString();
        // The room number is appended as a query parameter, so the page link names the same room
        // as extInfo.
        webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.v5.werewolfkill&room=" + roomNo;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = String.format(context.getString(R.string.share_room_to_friends_title_format), roomNo, zoneName);
        msg.description = context.getString(R.string.share_room_to_friends_desc);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_jpeg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = ImgUtil.Bitmap2Bytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        iwxapi.sendReq(req);
    }
}
