package com.calvomex.config.protocol;

import com.calvomex.config.serializer.ByteField;
import com.calvomex.config.serializer.SignalCode;

/**
 * Asks the config server for this app's common config; the ids come from the manifest's
 * meta-data (CommConstants).
 */
@SignalCode(messageCode = 0x0101)
public class GetCommonConfigReq {
    @ByteField(index = 1, description = "应用ID")
    public String appId;
    @ByteField(index = 2, description = "渠道ID")
    public String channelId;
    @ByteField(index = 3, description = "计划ID")
    public String cpId;

}
