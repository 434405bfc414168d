/*
 * Declares native encoder calls: Init sets it up, Enc encodes PCM bytes, Uninit ends it.
 */
package com.baijiayun.teamedialive;

public class VoAACEncoder {
	public native int Init(int sample_rate,int quality,short channels,short adts_header);
	public native int Uninit();
	public native byte[] Enc(byte[] pcm);
}
