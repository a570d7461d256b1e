// Stand-in for the vendor SDK's image load callback, written for this project; not the vendor's code.
package me.torrenor.mobilecg.views;

public interface ImageStateCallback {
    void onSuccess(int viewWidth, int viewHeight, int imageWidth, int imageHeight);

    void onFailure();

    void onRelease();
}
