/*
 * Plays one track at a time through a single shared MMAPI Player. Callers post requests with
 * requestTrack, and each call to run acts on the pending request, first promoting the queued one
 * if nothing is pending. playTrack then defers, ignores or starts the track, and builds a new
 * Player only when the track or mode changes. Looping requests load track.awb as AMR-WB audio, and
 * one-shot requests load track.mid as MIDI. The player and the request fields are static, so every
 * instance shares them.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * pending holds the next request, with 100 added for a one-shot MIDI track; queued holds a
 * deferred request that run promotes once pending is empty.
 */
public class MusicPlayer implements Runnable {
	private static Player player = null;
	private static int pending = -1;
	/**
	 * Track last started; together with loop it decides whether the current Player can be reused.
	 */
	private static int lastPlayed = -1;
	private static int queued = -1;
	private static int spareTrack = -1;
	boolean loop = false;
	public int volume = 5;
	private static GameCanvas canvas;

	MusicPlayer(GameCanvas gameCanvas) {
		canvas = gameCanvas;
	}

	public void run() {
		if (this.pending == -1 && this.queued != -1) {
			this.pending = this.queued;
			this.queued = -1;
		}
		if (this.pending != -1) {
			// requests of 100 and above are MIDI tracks
			if (this.pending < 100) {
				playTrack(this.pending, true);
			} else {
				playTrack(this.pending - 100, false);
			}
		}
	}

	public void requestTrack(int track, boolean looping) {
		// Tracks 21 and above are dropped without changing any state.
		if (track >= 21) return;
		// defer the request while another one (other than track 2) is pending
		if (looping && track > 5
				&& this.pending != -1	&& this.pending != 2) {
			this.queued = track;
		} else {
			// One-shot tracks are stored with 100 added: track 3 becomes 103, which run passes to
			// playTrack as 3 with looping false.
			this.pending = (looping ? track : 100 + track);
		}
	}

	private void createPlayer(int track, boolean looping) {
		InputStream inputStream;
		try {
			// The old player is closed and dropped before the new one is loaded.
			if (this.player != null) {
				if (this.player.getState() != Player.CLOSED) {
					this.player.close();
				}
				this.player = null;
				System.gc();
			}
			if (looping) {
				inputStream = getClass().getResourceAsStream(
						track + ".awb");
				this.player = Manager.createPlayer(inputStream,
						"audio/amr-wb");
			} else {
				inputStream = getClass().getResourceAsStream(
						track + ".mid");
				this.player = Manager.createPlayer(inputStream,
						"audio/midi");
			}
			this.player.realize();
			// Waits for REALIZED through up to five 1 ms sleeps, then 10 ms more. On failure
			// player is left null or unrealized, and playTrack checks for both.
			for (int i = 0; i < 5; i++) {
				if (this.player.getState() == Player.REALIZED) {
					break;
				}
				Thread.sleep(1);
			}
			Thread.sleep(10);
		} catch (Exception e) {
		}
	}

	private synchronized void playTrack(int track, boolean looping) {
		// A one-shot request made while a track is playing moves to queued, keeping its 100
		// marker, and pending is cleared; a later run tries it again.
		if (!looping && (this.player != null)
				&& (this.player.getState() == Player.STARTED)) {
			this.queued = 100 + track;
			this.pending = -1;
			return;
		}
		// The same track, already playing, is not restarted when it is track 2 or a track above 4;
		// pending stays set.
		if ((track == this.lastPlayed)
				&& ((track > 4) || (track == 2))
				&& (this.player != null)
				&& (this.player.getState() == Player.STARTED)) {
			return;
		}
		// A looping track below 6 is dropped, not deferred, while a track of 6 or above is
		// playing.
		if ((looping) && (track < 6) && (this.lastPlayed >= 6)
				&& (this.player != null)
				&& (this.player.getState() == Player.STARTED)) {
			this.pending = -1;
			return;
		}
		// Here pending stays set, so a later run retries.
		if ((track > 5)
				&& (this.lastPlayed < 6)
				&& (this.lastPlayed != 2)
				&& (this.player != null)
				&& (this.player.getState() == Player.STARTED)) {
			return;
		}
		// Stopping also clears pending, before the player is created or started.
		stopPlayer();
		// The current player is reused, from its start, only for the same track in the same mode.
		if ((track != this.lastPlayed) || (looping != this.loop) || (this.player == null)) {
			createPlayer(track, looping);
		}
		// Returns if creation failed; stopPlayer has already cleared pending, so the request is
		// not tried again.
		if ((this.player == null) || (this.player.getState() < Player.REALIZED)) {
			return;
		}
		this.lastPlayed = track;
		try {
			VolumeControl volControl = (VolumeControl) this.player.getControl("VolumeControl");
			// VolumeControl takes a level from 0 to 100, so the default volume of 5 gives 50.
			volControl.setLevel(this.volume * 10);
			this.player.setMediaTime(0);
			this.player.start();
			this.loop = looping;
		} catch (Exception e) {
		}
		this.pending = -1;
	}

	public void checkLoop() {
		// Stops a looping track 2 once its media time passes 200000 microseconds, which is 0.2
		// seconds.
		if ((this.loop) && (this.lastPlayed == 2)
				&& (this.player != null)
				&& (this.player.getState() == Player.STARTED)
				&& (this.player.getMediaTime() > 200000L)) {
			stopPlayer();
		}
	}

	private void stopPlayer() {
		this.pending = -1;
		if ((this.player != null) && (this.player.getState() != Player.CLOSED)) {
			try {
				this.player.stop();
			} catch (Exception e) {
			}
		}
	}

	public void stop() {
		stopPlayer();
	}

	public void clearQueue() {
		this.pending = this.queued = -1;
	}
}
