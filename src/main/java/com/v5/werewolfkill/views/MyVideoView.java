/*
 * A video tile that inflates one layout holding the video surface, a frame image, a loading
 * indicator and two optional buttons, and fills this layout with it. Callers chain the setters to
 * pick the frame art and the button images and listeners. setVideoFrame shows the loading
 * indicator, and it stays up until showSuccess hides it, so the two calls bracket each video
 * start. The video widget itself is handed out through getWolfVV for playback.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.util.MsgUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 适用于此地场景的视频类。
 */
public class MyVideoView extends RelativeLayout {

	private static final String TAG = MyVideoView.class.getSimpleName();
	private LoadingView loadingView;

	private WolfElasticImageView sergeantQuitIv;
	private WolfElasticImageView speakOverIv;

	private WolfVideoView wolfVV;

	private WolfImageView videoFrameIv;

	View videoView;

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyVideoView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// The layout is inflated without a parent and attached below with MATCH_PARENT, so the
		// tile fills whatever size this view is given.
		videoView = LayoutInflater.from(context).inflate(R.layout.view_wolf_video, null, false);
		sergeantQuitIv = (WolfElasticImageView) videoView.findViewById(R.id.sergeantQuitIv);
		speakOverIv = (WolfElasticImageView) videoView.findViewById(R.id.speakOverIv);
		wolfVV = (WolfVideoView) videoView.findViewById(R.id.wolfVV);
		videoFrameIv = (WolfImageView) videoView.findViewById(R.id.videoFrameIv);
		loadingView = (LoadingView) videoView.findViewById(R.id.loadingView);

		// Default art is loaded here, so the buttons and frame show images even if no setter is
		// ever called.
		sergeantQuitIv.load(R.drawable.sergeant_quit);
		speakOverIv.load(R.drawable.speak_over);
		videoFrameIv.load(R.drawable.video_frame);

		this.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void showSuccess() {
		MsgUtil.log(TAG, "showSuccess() called");
		// The hide is posted to the Android main thread through an RxAndroid worker, so
		// showSuccess may be called from a background callback without touching views off the UI
		// thread.
		AndroidSchedulers.mainThread().createWorker().schedule(
				() -> {
					loadingView.setVisibility(View.GONE);
				}
		);
	}

	public WolfVideoView getWolfVV() {
		return wolfVV;
	}

	public MyVideoView setVideoFrame(String url) {
		MsgUtil.log(TAG, "setVideoFrame() called with: " + "url = [" + url + "]");
		// Only strings beginning with "http" (which covers "https") are loaded as remote images.
		// Null, empty or other strings fall back to the bundled frame drawable.
		if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
			videoFrameIv.load(url);
		} else {
			videoFrameIv.load(R.drawable.video_frame);
		}
		// The loading indicator is shown on every call and is hidden only by showSuccess.
		loadingView.setVisibility(View.VISIBLE);
		return this;
	}

	public MyVideoView setRightBt(int res) {
		// -1 acts as a "no button" marker: the button is hidden and keeps its previous image and
		// listener. Any other value is loaded as a drawable resource and shown.
		if (res != -1) {
			speakOverIv.load(res);
			speakOverIv.setVisibility(View.VISIBLE);
		} else {
			speakOverIv.setVisibility(View.GONE);
		}
		return this;
	}

	public MyVideoView setLeftBt(int res) {
		// Same rule as setRightBt: -1 hides the left button, and any other value loads that
		// resource and shows it.
		if (res != -1) {
			sergeantQuitIv.load(res);
			sergeantQuitIv.setVisibility(View.VISIBLE);
		} else {
			sergeantQuitIv.setVisibility(View.GONE);
		}
		return this;
	}

	public MyVideoView setSergeantListener(OnClickListener l) {
		sergeantQuitIv.setOnClickListener(l);
		return this;
	}


	public MyVideoView setSpeakOverListener(OnClickListener l) {
		speakOverIv.setOnClickListener(l);
		return this;
	}
}
