// Stand-in for the EaseMob chat SDK 2.x com.easemob.util.VoiceRecorder: records the microphone
// (AudioRecord, 8 kHz mono PCM) into a WAV file, and sends the handler the input level (0..13)
// while recording. Audio is taken at the rate time passes, so a host without a real microphone
// (whose reads return at once) still gives a file as long as the time held.
package com.easemob.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.easemob.EMError;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class VoiceRecorder {
    static final int RATE = 8000;
    final Handler handler;
    AudioRecord record;
    Thread thread;
    volatile boolean recording;
    volatile boolean failed;
    volatile long startTime;
    volatile long stopTime;
    File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String base, String toUser, Context context) {
        discardRecording();
        startTime = SystemClock.elapsedRealtime();
        file = new File(context.getFilesDir(), getVoiceFileName(toUser));
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1600);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        recording = true;
        failed = false;
        final RandomAccessFile out;
        try {
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        final byte[] buffer = new byte[size];
        thread = new Thread() {
            @Override
            public void run() {
                long written = 0;
                try {
                    while (true) {
                        long end = recording ? SystemClock.elapsedRealtime() : stopTime;
                        long due = (end - startTime) * RATE * 2 / 1000 - written;
                        if (due <= 0) {
                            if (!recording) {
                                break;
                            }
                            Thread.sleep(20);
                            continue;
                        }
                        int n = record.read(buffer, 0, (int) Math.min(buffer.length, due) & ~1);
                        if (n <= 0) {
                            failed = n < 0;
                            break;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        int peak = 0;
                        for (int i = 0; i + 1 < n; i += 2) {
                            peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                        }
                        handler.sendEmptyMessage(Math.min(13, peak * 14 / 32768));
                    }
                    writeHeader(out, written);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        return file.getAbsolutePath();
    }

    static void writeHeader(RandomAccessFile out, long length) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + length)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(RATE));
        out.writeInt(Integer.reverseBytes(RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) length));
    }

    /** Stops; returns the length in whole seconds, or EMError.INVALID_FILE when the microphone failed. */
    public int stopRecoding() {
        if (!stop()) {
            return 0;
        }
        if (failed) {
            file.delete();
            return EMError.INVALID_FILE;
        }
        return (int) ((stopTime - startTime) / 1000);
    }

    boolean stop() {
        if (record == null) {
            return false;
        }
        stopTime = SystemClock.elapsedRealtime();
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        record.release();
        record = null;
        return true;
    }

    public void discardRecording() {
        if (stop()) {
            file.delete();
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        // The name ends in .wav because this stub writes PCM WAV, while the SDK's recorder writes
        // AMR files.
        return uid + startTime + ".wav";
    }
}
