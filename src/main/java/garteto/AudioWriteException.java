/*
 * Checked exception reporting a failed AudioTrack write with its integer code.
 */
package garteto;

public final class AudioWriteException extends Exception {

    public AudioWriteException(int code) {
        super(StringUtils.concatWithInt(36, "AudioTrack write failed: ", code));
    }

}
