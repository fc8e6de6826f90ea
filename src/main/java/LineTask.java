/**
 * A task that sends the parts of its context's script text to the
 * context's output.
 */
public interface LineTask {

    /**
     * Callers treat the return as the end of output, so every part must be sent before it.
     */
    void sendLines(ScriptContext context);
}
