package com.bralavan.wine.base;

import com.bralavan.wine.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part for media: Robolectric starts this (Test + the manifest's application class)
 * for every test and for the launcher. It is the app's own application, and it tells Robolectric's
 * media player of the app's sound, so that MediaPlayer.create(context, R.raw.elves_voice) gives a
 * player that plays it, as on a device.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + getPackageName() + "/" + R.raw.elves_voice),
                new ShadowMediaPlayer.MediaInfo(durationOf(R.raw.elves_voice), 0));
    }

    /** The length in ms of a WAV resource, from its header: bytes of sound over bytes a second. */
    private int durationOf(int wav) {
        byte[] header = new byte[44];
        try (InputStream in = getResources().openRawResource(wav)) {
            new DataInputStream(in).readFully(header);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        return (int) (b.getInt(40) * 1000L / b.getInt(28));
    }
}
