/*
 * Stand-in for a handset's MMAPI (JSR 135) media players: see javax.microedition.media.Control.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VolumeControl extends Control {
	int setLevel(int level);
}
