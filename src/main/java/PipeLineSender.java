/**
 * Splits the text at '|' and sends each non-empty part to the context's
 * output, pausing four seconds after every part, while the run flag stays set.
 *
 */
public final class PipeLineSender implements LineTask {
	@Override
    public final void sendLines(ScriptContext context) {
        int index = 0;
        for (String[] parts = TextSplitter.split(context.text, "|"); index < parts.length && RunFlags.running; ++index) {
            if (!parts[index].equals("")) {

                context.output.send(parts[index]);
            }

            try {
                Thread.sleep(4000L);
            } catch (InterruptedException ex) {
            }
        }

    }
}
