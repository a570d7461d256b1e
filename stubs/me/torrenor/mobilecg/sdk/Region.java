// Stand-in for the vendor SDK's server region setting, written for this project; not the vendor's code.
package me.torrenor.mobilecg.sdk;

public enum Region {
    CHINA
}
