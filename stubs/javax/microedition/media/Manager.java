/*
 * Stand-in for a handset's MMAPI (JSR 135) media players: see Control. Its players make no
 * sound but keep MMAPI's states and media time.
 */
package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;

public class Manager {
	/**
	 * A MIDI file's length is read from the file; other media play until stopped.
	 */
	public static Player createPlayer(InputStream stream, String type) throws IOException {
		if (stream == null) {
			throw new IllegalArgumentException("no stream");
		}
		long duration = SilentPlayer.TIME_UNKNOWN;
		if ("audio/midi".equals(type)) {
			try {
				duration = MidiSystem.getSequence(new BufferedInputStream(stream))
						.getMicrosecondLength();
			} catch (InvalidMidiDataException e) {
				throw new IOException(e.getMessage());
			}
		}
		return new SilentPlayer(duration);
	}
}
