/*
 * Feeds SMSBroadcastReceiver hand-built received-SMS intents and collects the codes its listener
 * reports into codes. Each receive call builds a new receiver, so no state carries over between
 * messages. The cases check that the verification code is picked out among other digit runs, and
 * that a text without a code reports nothing.
 */
package com.calvomex.topnews.serviceandreceiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application so that only the receiver under test runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SMSBroadcastReceiverTest {

    private final List<String> codes = new ArrayList<>();

    /** A received SMS as the radio hands it over: one SMS-DELIVER PDU, text in UCS-2. */
    private static Intent smsReceived(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // Only the last entry depends on the text: it is body.length, two bytes per character of
        // UTF-16BE text, e.g. 12 for six characters.
        int[] head = {0x00, 0x04, 0x04, 0x81, 0x01, 0x96, 0x00, 0x08, 0x52, 0x10, 0x10, 0x12, 0x00, 0x00, 0x00, body.length};
        for (int b : head) pdu.write(b);
        pdu.write(body, 0, body.length);
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // pdus holds one byte array per message part, and format names the PDU encoding for
        // decoding.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    private void receive(String text) {
        SMSBroadcastReceiver receiver = new SMSBroadcastReceiver();
        // The listener receives each extracted code; adding it to codes lets the tests count and
        // compare them.
        receiver.setOnSmsBrocadcastListener(codes::add);
        receiver.onReceive(RuntimeEnvironment.getApplication(), smsReceived(text));
    }

    @Test
    public void theCodeAfterItsNameIsTakenOverOtherNumbers() {
        // 482913 must win over 95555 and 10; in the next text the code comes before 验证码 and is
        // still found.
        receive("【新闻】客服95555提醒：您的验证码为 482913，10分钟内有效");
        receive("804127是您的注册验证码");
        assertEquals(2, codes.size());
        assertEquals("482913", codes.get(0));
        assertEquals("804127", codes.get(1));
    }

    @Test
    public void aMessageWithoutACodeIsIgnored() {
        // The only digit run is 2, so nothing must be reported.
        receive("欢迎使用，回复TD退订，第2条");
        assertEquals(0, codes.size());
    }
}
