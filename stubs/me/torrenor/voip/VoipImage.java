// Stand-in for the vendor SDK's video frame, written for this project; not the vendor's code.
package me.torrenor.voip;

/**
 * One video frame: NV21 data of width x height, rotation 0 to 3 in quarter turns, and the inner
 * id of the member who sent it.
 */
public class VoipImage {
    public byte[] data;
    public int width;
    public int height;
    public int rotation;
    public boolean isFrontCamera;
    public int userId;
}
