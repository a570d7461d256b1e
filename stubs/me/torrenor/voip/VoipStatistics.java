// Stand-in for the vendor SDK's call statistics, written for this project; not the vendor's code.
package me.torrenor.voip;

/**
 * Audio and video statistics of a call, as the media engine reports them.
 */
public class VoipStatistics {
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
}
