/**
 * The global run flag: set by whatever starts a task, cleared to stop it.
 * Each task reads it from its own thread before every part.
 */
public final class RunFlags {

    /**
     * volatile, so a clear made on the stopper thread becomes visible to the task's thread.
     */
    public static volatile boolean running;

    private RunFlags() {
    }
}
