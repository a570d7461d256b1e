/*
 * Sends content to WeChat through its open SDK: a room invite link, a local image or an arbitrary
 * link, plus an install check and a fixed test message. Each share method builds a media object
 * and wraps it in a WXMediaMessage, adding a 120-pixel square thumbnail for the three real shares.
 * It then wraps that in a SendMessageToWX.Req, creates an IWXAPI, registers the app id and sends
 * the request. No state is kept between calls, since every call creates its own IWXAPI, and no
 * send result is read here.
 */
package com.v5.werewolfkill.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.image.ImgUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WxUtil {

    /**
     * Sends a fixed app-extension message with sample text and bytes to a chat session.
     */
    public static void testShare(Context context) {
        WXAppExtendObject appdata = new WXAppExtendObject();
        appdata.extInfo = "this is ext info";
        appdata.fileData = "fic".getBytes();

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "this is title";
        msg.description = "this is description";
        msg.mediaObject = appdata;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);

    }// testShare end

    /**
     * Thumbnails are scaled to 120 by 120 pixels whatever the source's aspect ratio.
     */
    private static final int WX_THUMB_SIZE = 120;// 微信分享缩略图尺寸

    public static void shareFriends(Context context, int roomNo, String zoneName, boolean forceWatch) {
        WXWebpageObject webpage = new WXWebpageObject();

        // extInfo carries the type and the room number as a string, so room 12 gives roomId "12".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "joinRoom");
        jsonObject.put("roomId", "" + roomNo);
        webpage.extInfo = jsonObject.toString();
        String encodeZoneName = null;
        try {
            encodeZoneName = URLEncoder.encode(zoneName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Same link format as QQShareUtils.shareRoomToFriends, with forceWatch written as 1 or 0.
        webpage.webpageUrl = "http://static.example/share/share.html?type=joinRoom&zoneName="
                + encodeZoneName + "&roomNo=" + roomNo + "&forceWatch=" + (forceWatch ? "1" : "0");
        Log.d("WerewolfApp", "shared url: " + webpage.webpageUrl);


        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (forceWatch) {
            msg.title = context.getString(R.string.share_room_to_friends_title_format_watch);
            msg.description = String.format(context.getString(R.string.share_room_to_friends_desc_format_watch), roomNo, zoneName);
        } else {
            msg.title = context.getString(R.string.share_room_to_friends_title_format);
            msg.description = String.format(context.getString(R.string.share_room_to_friends_desc_format), roomNo, zoneName);
        }

        // The thumbnail comes from the app's bundled drawable; the full bitmap is recycled once
        // the scaled copy exists.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_jpeg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = ImgUtil.Bitmap2Bytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        // Room invites always go to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // The app id is registered on this api instance just before sending.
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }// shareFriends() end

    public static boolean isWechatInstalled(Context context) {
        // A new api instance is created only to ask whether WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        return api.isWXAppInstalled();
    }// isWechatInstalled() end

    public static void shareMvp(Context context, String mvpImagePath, boolean bShareToCircle) {
        // The decoded file is used both as the shared image and as the source of its thumbnail.
        Bitmap bmp = BitmapFactory.decodeFile(mvpImagePath);

        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage(imgObj);

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = ImgUtil.Bitmap2Bytes(thumbBmp);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        // bShareToCircle selects the timeline; otherwise the image goes to a chat session.
        req.scene = bShareToCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        //调用api接口发送数据到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    public static void shareURL(Context context, String title, String desc, String url, boolean bShareToCircle) {
        // 初始化微信WebPage对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The caller's URL, title and description are used as given, with the same bundled
        // thumbnail as room invites.
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        //设置缩略图
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_jpeg);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = ImgUtil.Bitmap2Bytes(thumbBmp);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        // The same timeline-or-session choice as shareMvp.
        req.scene = bShareToCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        //调用api接口发送数据到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

}// class WxUtil end
