// Stand-in for the vendor SDK's video view, written for this project; not the vendor's code.
package me.torrenor.mobilecg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty frame: there is no camera or video stream behind the stand-in to show.
 */
public class VideoView extends FrameLayout {
    private boolean mine;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True: the view shows the local camera.
     */
    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
