// Stand-in for the vendor SDK's audio I/O class, written for this project; not the vendor's code.
package me.torrenor.voip;

/**
 * Audio playback and capture of the media engine; the project only declares a field of it.
 */
public class VoipAudioIO {
}
