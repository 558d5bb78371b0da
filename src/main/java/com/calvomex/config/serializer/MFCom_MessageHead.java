package com.calvomex.config.serializer;

/**
 * Head of every message: the body's SignalCode and a serial number that the answer repeats.
 */
public class MFCom_MessageHead {
	@ByteField(index = 1)
	public int messageCode;
	@ByteField(index = 2)
	public int serialNo;

}
