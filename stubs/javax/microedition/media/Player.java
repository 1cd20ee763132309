/*
 * Stand-in for a handset's MMAPI (JSR 135) media players: see Control.
 */
package javax.microedition.media;

public interface Player extends Controllable {
	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;
	int STARTED = 400;
	int CLOSED = 0;

	void realize();

	void start();

	void stop();

	void close();

	int getState();

	/**
	 * Microseconds played since the start of the media.
	 */
	long getMediaTime();

	long setMediaTime(long now) throws MediaException;
}
