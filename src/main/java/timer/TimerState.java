package timer;

import android.os.CountDownTimer;

/**
 * The running count-down timer, if any, and whether it was stopped.
 */
public final class TimerState {
    /**
     * Static, so shared across the process and lost when the process dies.
     */
    public static CountDownTimer countDownTimer;
    public static boolean stopped;
}
