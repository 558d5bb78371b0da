/*
 * Message envelope with a header at index 1, then the body at index 2.
 */
package com.calvomex.config.serializer;

public class MFCom_Message {
	@ByteField(index = 1)
	public MFCom_MessageHead head;
	@ByteField(index = 2)
	public Object message;
	public int retryCount = 0;

}
