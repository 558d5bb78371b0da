package com.calvomex.config.protocol;

import com.calvomex.config.serializer.ByteField;
import com.calvomex.config.serializer.SignalCode;

/**
 * The config server's answer: result 0 and the magic data kept for the app and channel.
 */
@SignalCode(messageCode = 0x8101, autoRetry = false)
public class GetCommonConfigResp {
    public static final int RESULT_OK = 0;

    @ByteField(index = 1)
    public int result;
    @ByteField(index = 2, description = "magic data")
    public String magicData;

}
