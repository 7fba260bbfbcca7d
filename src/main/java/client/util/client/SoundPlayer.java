package client.util.client;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

public class SoundPlayer {
    public static void playSound(String file, float volume) {
        Thread thread = new Thread(() -> {
            try (InputStream in = SoundPlayer.class.getClassLoader().getResourceAsStream("assets/minecraft/litka/sounds/" + file)) {
                if (in == null) throw new IllegalArgumentException("missing sound");
                Clip clip = AudioSystem.getClip();
                clip.open(AudioSystem.getAudioInputStream(new BufferedInputStream(in)));
                if (clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
                    FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
                    float db = (float) (20 * Math.log10(Math.max(volume, 1.0E-4)));
                    gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
                }
                clip.addLineListener(e -> {
                    if (e.getType() == LineEvent.Type.STOP) clip.close();
                });
                clip.start();
            } catch (Exception | LinkageError e) {
                System.err.println("SoundPlayer: cannot play " + file + ": " + e);
            }
        }, "SoundPlayer");
        thread.setDaemon(true);
        thread.start();
    }
}
