package com.calvomex.topnews.serviceandreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered by VerificationActivity for incoming SMS: finds the verification code (a run of 4 to
 * 8 digits, the one after "验证码" when the text names it) and hands it to the listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    private OnSmsBrocadcastListener mListener;

    public void setOnSmsBrocadcastListener(OnSmsBrocadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        // A long text arrives in parts: join them before looking for the code.
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        String code = findCode(body.toString());
        if (code != null) {
            mListener.onSmsReceiver(code);
        }
    }

    static String findCode(String body) {
        int named = body.indexOf("验证码");
        Matcher matcher = CODE.matcher(body);
        if (named >= 0 && matcher.find(named)) {
            return matcher.group();
        }
        matcher.reset();
        return matcher.find() ? matcher.group() : null;
    }

    public interface OnSmsBrocadcastListener {
        void onSmsReceiver(String code);
    }
}
