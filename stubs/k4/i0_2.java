// Stand-in for the media player's "sequenceable loader" interface (the player library is not used here).
package k4;

public interface i0_2 {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
