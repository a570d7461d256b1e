/*
 * Full-screen translucent dialog whose whole content is a RankListView, sized to the screen
 * dimensions from ConfigHandler. The view's close button dismisses the dialog.
 */
package com.v5.werewolfkill.net.ranklist;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;

import me.torrenor.mobilecg.handler.ConfigHandler;

public class RankListDialog extends Dialog {

	public RankListDialog(@NonNull Context context) {
		super(context, R.style.Translucent_NoTitle_FullScreen);
		init();
	}

	private void init() {
		RankListView rankListView = new RankListView(getContext());
		int screenWidth = ConfigHandler.getInstance_(getContext()).getScreenWidth();
		int screenHeight = ConfigHandler.getInstance_(getContext()).getScreenHeight();
		rankListView.setOnCloseClickListener(v -> {
			dismiss();
		});
		// Explicit layout params size the view to the full screen size read above.
		setContentView(rankListView, new ViewGroup.LayoutParams(screenWidth, screenHeight));
	}
}
