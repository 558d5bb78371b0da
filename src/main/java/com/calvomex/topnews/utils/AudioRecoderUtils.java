package com.calvomex.topnews.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import com.calvomex.topnews.MaiYaAppliaction;

import java.io.File;

/**
 * Records the microphone as AAC into the app's audio folder.
 */
public class AudioRecoderUtils {

    private final String path;
    private final int sampleRate;
    private final int bitRate;
    private MediaRecorder recorder;

    /**
     * @param type       1 a voice post, 2 a voice comment (see getAudioFileName)
     * @param name       file name, e.g. "comment.aac"
     * @param sampleRate samples a second, e.g. 44100
     * @param bitRate    bits a second, e.g. 96000
     */
    public AudioRecoderUtils(int type, String name, int sampleRate, int bitRate) {
        this.path = getAudioFileName(type, name);
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    /**
     * The path of a recording. Posts and comments share one folder (the comment screen records
     * with type 2 and the comment upload reads with type 1), so the name alone picks the file.
     */
    public static String getAudioFileName(int type, String name) {
        Context context = MaiYaAppliaction.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) dir = new File(context.getFilesDir(), "audio");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }

    public void startRecord() {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(bitRate);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            IyLog.e("cannot record to " + path, e);
            recorder.release();
            recorder = null;
        }
    }

    /** The loudness since the last call in decibels (0 when silent or not recording). */
    public int getVolume() {
        if (recorder == null) return 0;
        int amplitude = recorder.getMaxAmplitude();
        return amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
    }

    public void stopRecord() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken: the file is unusable.
            new File(path).delete();
        }
        recorder.release();
        recorder = null;
    }
}
