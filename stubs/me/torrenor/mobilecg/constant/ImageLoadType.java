// Stand-in for the vendor SDK's image load type, written for this project; not the vendor's code.
package me.torrenor.mobilecg.constant;

public enum ImageLoadType {
    ORIGINAL,
    THUMB_ONLY,
    THUMB_AND_ORIGINAL
}
