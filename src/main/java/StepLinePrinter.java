/**
 * Sends each non-empty line to the context's output, pausing three seconds
 * after every line, while the run flag stays set.
 *
 */
public final class StepLinePrinter implements LineTask {

    public final void sendLines(ScriptContext context) {
        try {
            String[] lines = TextSplitter.split(context.text, "\n");

            for(int index = 0; index < lines.length; ++index) {
                if (!RunFlags.running) {
                    return;
                }

                if (!lines[index].equals("")) {
                    context.output.send(lines[index]);
                }

                Thread.sleep(3000L);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable unchecked, so an InterruptedException passes through as it is
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
