/*
 * Holds a flat, mutable copy of the int counters read from a VoIP library statistics object, so
 * the values can be passed around as a Lombok bean with generated accessors, equality and text
 * form. Instances come either from the copying constructor, which reads each public field of a
 * VoipStatistics once, or from the generated builder and all-arguments constructor.
 */
package com.v5.werewolfkill.gameUi;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import me.torrenor.voip.VoipStatistics;

/**
 * The generated all-arguments constructor takes all 36 int fields in declaration order, and the
 * builder constructs through it, so builder fields left unset stay 0. Since every parameter is an
 * int, reordering or inserting fields would silently shift positional callers rather than fail to
 * compile. Because explicit constructors are declared, the class has no no-argument constructor.
 */
@AllArgsConstructor
@Data
@Builder
public class MyVoipStatistics {
    /**
     * The fields are public and also get generated getters and setters, so they can be changed
     * either way; the generated equals and hashCode compare all 36, so two snapshots are equal
     * only when every counter matches.
     */
    public int audioTxBitrate;
    public int audioTxAverageEncodingTime;
    public int audioTxMaxEncodingTime;
    public int audioTxAveragePipelineTime;
    public int audioTxMaxPipelineTime;
    public int audioRxAverageDecodingTime;
    public int audioRxMaxDecodingTime;
    public int audioRxAveragePipelineTime;
    public int audioRxMaxPipelineTime;
    public int audioRxLostPackets;
    public int audioRxPacketLoss;
    public int videoTxWidth;
    public int videoTxHeight;
    public int videoTxFps;
    public int videoTxBitrate;
    public int videoTxTotalIDR;
    public int videoTxAverageEncodingTime;
    public int videoTxMaxEncodingTime;
    public int videoTxAveragePipelineTime;
    public int videoTxMaxPipelineTime;
    public int videoTxSentBitrate;
    public int videoTxTargetBitrate;
    public int videoRxWidth;
    public int videoRxHeight;
    public int videoRxFps;
    public int videoRxBitrate;
    public int videoTotalIDR;
    public int videoRxAverageDecodingTime;
    public int videoRxMaxDecodingTime;
    public int videoRxAveragePipelineTime;
    public int videoRxMaxPipelineTime;
    public int videoRxLostPackets;
    public int videoRxPacketLoss;
    public int videoRxLostUndiscardPackets;
    public int videoRxUndiscardPacketLoss;
    public int rtt;

    /**
     * Copies each of the 36 fields by name from the library object; the values are primitives, so
     * later updates to the source do not reach this snapshot. A null argument fails with a
     * NullPointerException on the first read. A field added to the class stays 0 here unless a
     * matching assignment is added.
     */
    public MyVoipStatistics(VoipStatistics voipStatistics) {
        this.audioTxBitrate = voipStatistics.audioTxBitrate;
        this.audioTxAverageEncodingTime = voipStatistics.audioTxAverageEncodingTime;
        this.audioTxMaxEncodingTime = voipStatistics.audioTxMaxEncodingTime;
        this.audioTxAveragePipelineTime = voipStatistics.audioTxAveragePipelineTime;
        this.audioTxMaxPipelineTime = voipStatistics.audioTxMaxPipelineTime;
        this.audioRxAverageDecodingTime = voipStatistics.audioRxAverageDecodingTime;
        this.audioRxMaxDecodingTime = voipStatistics.audioRxMaxDecodingTime;
        this.audioRxAveragePipelineTime = voipStatistics.audioRxAveragePipelineTime;
        this.audioRxMaxPipelineTime = voipStatistics.audioRxMaxPipelineTime;
        this.audioRxLostPackets = voipStatistics.audioRxLostPackets;
        this.audioRxPacketLoss = voipStatistics.audioRxPacketLoss;
        this.videoTxWidth = voipStatistics.videoTxWidth;
        this.videoTxHeight = voipStatistics.videoTxHeight;
        this.videoTxFps = voipStatistics.videoTxFps;
        this.videoTxBitrate = voipStatistics.videoTxBitrate;
        this.videoTxTotalIDR = voipStatistics.videoTxTotalIDR;
        this.videoTxAverageEncodingTime = voipStatistics.videoTxAverageEncodingTime;
        this.videoTxMaxEncodingTime = voipStatistics.videoTxMaxEncodingTime;
        this.videoTxAveragePipelineTime = voipStatistics.videoTxAveragePipelineTime;
        this.videoTxMaxPipelineTime = voipStatistics.videoTxMaxPipelineTime;
        this.videoTxSentBitrate = voipStatistics.videoTxSentBitrate;
        this.videoTxTargetBitrate = voipStatistics.videoTxTargetBitrate;
        this.videoRxWidth = voipStatistics.videoRxWidth;
        this.videoRxHeight = voipStatistics.videoRxHeight;
        this.videoRxFps = voipStatistics.videoRxFps;
        this.videoRxBitrate = voipStatistics.videoRxBitrate;
        this.videoTotalIDR = voipStatistics.videoTotalIDR;
        this.videoRxAverageDecodingTime = voipStatistics.videoRxAverageDecodingTime;
        this.videoRxMaxDecodingTime = voipStatistics.videoRxMaxDecodingTime;
        this.videoRxAveragePipelineTime = voipStatistics.videoRxAveragePipelineTime;
        this.videoRxMaxPipelineTime = voipStatistics.videoRxMaxPipelineTime;
        this.videoRxLostPackets = voipStatistics.videoRxLostPackets;
        this.videoRxPacketLoss = voipStatistics.videoRxPacketLoss;
        this.videoRxLostUndiscardPackets = voipStatistics.videoRxLostUndiscardPackets;
        this.videoRxUndiscardPacketLoss = voipStatistics.videoRxUndiscardPacketLoss;
        this.rtt = voipStatistics.rtt;
    }
}
