/*
 * Each test builds a ScriptContext around a collecting output, runs a task to completion and
 * compares the parts sent. The shared static run flag is reset before each test because several
 * tests leave it cleared.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the tasks through the real ScriptContext, TextSplitter and RunFlags,
 * with the run flag set as LineTaskRunner sets it, collecting what is sent.
 */
public class LineTaskTest {

    @Before
    public void setRunFlag() {
        RunFlags.running = true;
    }

    /**
     * The list is read only after sendLines returns, and each call gets its own list.
     */
    private static List<String> run(LineTask task, String text) {
        List<String> sent = new ArrayList<>();
        task.sendLines(new ScriptContext(sent::add, text));
        return sent;
    }

    @Test
    public void fastLinePrinterSendsEachNonEmptyLineInOrder() {
        // The pipe stays inside a part and the empty line between the two newlines is not sent.
        assertEquals(Arrays.asList("a|b", "c"), run(new FastLinePrinter(), "a|b\n\nc"));
    }

    @Test
    public void stepLinePrinterSendsEachNonEmptyLineInOrder() {
        assertEquals(Arrays.asList("a|b", "c"), run(new StepLinePrinter(), "a|b\n\nc"));
    }

    @Test
    public void pipeTasksSendEachNonEmptyPartInOrder() throws Exception {
        LineTask[] tasks = {new PipeLineDispatcher(), new PipeLineEmitter(), new PipeLineRelay(),
            new PipeLineSender(), new PipeLineStreamer(), new PipeLineTyper()};
        // One thread per task, so all six run at once against the same shared flag.
        ExecutorService pool = Executors.newFixedThreadPool(tasks.length);
        List<Future<List<String>>> results = new ArrayList<>();
        for (LineTask task : tasks) {
            results.add(pool.submit(() -> run(task, "a\nb||c")));
        }
        pool.shutdown();
        for (int index = 0; index < tasks.length; ++index) {
            // Future.get rethrows a task's exception, and the class name labels any mismatch; the
            // empty part between the two pipes must be skipped.
            assertEquals(tasks[index].getClass().getName(), Arrays.asList("a\nb", "c"), results.get(index).get());
        }
    }

    @Test
    public void clearingTheRunFlagStopsATaskAfterItsCurrentPart() {
        // Reset for each task because the previous run left the flag cleared.
        for (LineTask task : new LineTask[] {new FastLinePrinter(), new PipeLineTyper()}) {
            RunFlags.running = true;
            List<String> sent = new ArrayList<>();
            // Both texts give two parts whether split on newlines or pipes, so exactly one part
            // sent shows that the flag is checked before the second part.
            task.sendLines(new ScriptContext(part -> {
                sent.add(part);
                RunFlags.running = false;
            }, "a\nb|c"));
            assertEquals(task.getClass().getName(), 1, sent.size());
        }
    }

    @Test
    public void runnerStartsTheNamedTaskOnTheFileAndRunsItToItsEnd() throws Exception {
        Path script = Files.createTempFile("script", ".txt");
        Files.writeString(script, "a\n\n\u00e4");
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Cleared first, so the task runs to the end only because main sets the flag itself.
        RunFlags.running = false;
        // Empty input makes the stopper read -1, which leaves the flag set.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        // Replaced before main runs, because System.out::println binds to the stream current at
        // that moment.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            LineTaskRunner.main(new String[] {"FastLinePrinter", script.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
            Files.delete(script);
        }
        String newline = System.lineSeparator();
        // The blank line is skipped, and the UTF-8 write, read and print steps must all agree for
        // the umlaut to survive.
        assertEquals("a" + newline + "\u00e4" + newline, printed.toString("UTF-8"));
    }
}
