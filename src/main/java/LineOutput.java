/**
 * Where a task sends each part of its script text.
 */
public interface LineOutput {

    /**
     * Called once for each part; the runner prints it and the tests collect it.
     */
    void send(String line);
}
