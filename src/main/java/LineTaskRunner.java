/*
 * Loads the task class named by args[0], reads the file at args[1] as UTF-8 and runs the task on
 * the main thread, printing each part with println, while a side thread waits for input.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the task named by the first argument on the UTF-8 text of the file
 * named by the second, printing each part sent on a line of its own.
 * Pressing Enter clears the run flag; the end of input stops nothing.
 */
public final class LineTaskRunner {

    public static void main(String[] args) throws Exception {
        // args[0] must be a binary class name with a no-argument constructor; any other class
        // fails the cast.
        LineTask task = (LineTask) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        String text = Files.readString(Path.of(args[1]));

        Thread stopper = new Thread(() -> {
            try {
                // Any byte clears the flag, while -1 at end of input leaves it set; an IOException
                // leaves it set as well.
                if (System.in.read() != -1) {
                    RunFlags.running = false;
                }
            } catch (IOException ex) {
            }
        });
        // Daemon, so a read still blocked on input does not keep the JVM alive once the task
        // returns.
        stopper.setDaemon(true);

        // Set before the stopper starts, so an early keypress cannot have its clear overwritten.
        RunFlags.running = true;
        stopper.start();
        task.sendLines(new ScriptContext(System.out::println, text));
    }
}
