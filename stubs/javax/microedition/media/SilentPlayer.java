/*
 * Stand-in for a handset's MMAPI (JSR 135) media players: see Control. A player that makes no
 * sound; its media time runs on the clock while it is started.
 */
package javax.microedition.media;

import javax.microedition.media.control.VolumeControl;

class SilentPlayer implements Player, VolumeControl {
	static final long TIME_UNKNOWN = -1;

	private final long duration;
	private int state = UNREALIZED;
	private long mediaTime = 0;
	private long startedAt;
	private int level = 100;

	SilentPlayer(long duration) {
		this.duration = duration;
	}

	public void realize() {
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	/**
	 * At the end of its media the player starts again from the beginning.
	 */
	public void start() {
		if (getState() == STARTED) {
			return;
		}
		if (duration != TIME_UNKNOWN && mediaTime >= duration) {
			mediaTime = 0;
		}
		startedAt = System.currentTimeMillis();
		state = STARTED;
	}

	public void stop() {
		if (getState() == STARTED) {
			mediaTime = playedTo();
			state = PREFETCHED;
		}
	}

	public void close() {
		state = CLOSED;
	}

	/**
	 * A started player that has reached the end of its media is back in PREFETCHED.
	 */
	public int getState() {
		if (state == STARTED && duration != TIME_UNKNOWN && playedTo() >= duration) {
			mediaTime = duration;
			state = PREFETCHED;
		}
		return state;
	}

	public long getMediaTime() {
		return getState() == STARTED ? playedTo() : mediaTime;
	}

	public long setMediaTime(long now) {
		mediaTime = now;
		startedAt = System.currentTimeMillis();
		return now;
	}

	private long playedTo() {
		return mediaTime + (System.currentTimeMillis() - startedAt) * 1000;
	}

	public Control getControl(String controlType) {
		return "VolumeControl".equals(controlType) ? this : null;
	}

	public int setLevel(int level) {
		this.level = Math.max(0, Math.min(100, level));
		return this.level;
	}
}
