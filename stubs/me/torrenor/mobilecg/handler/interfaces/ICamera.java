// Stand-in for the vendor SDK's camera interface, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler.interfaces;

public interface ICamera {
    void addListener(ICameraVoipDataCallback listener);

    void removeListener(ICameraVoipDataCallback listener);
}
