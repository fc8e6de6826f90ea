/**
 * Splits the text at '|' and sends each non-empty part to the context's
 * output, pausing four seconds after every part, while the run flag stays set.
 *
 */
public final class PipeLineRelay implements LineTask {
    @Override
    public final void sendLines(ScriptContext context) {
        String[] relayPath = TextSplitter.split(context.text, "|");

        int index;
        for(index = 0; index < relayPath.length && RunFlags.running; ++index) {
            if (!relayPath[index].equals("")) {
                context.output.send(relayPath[index]);
            }

            try {
                Thread.sleep(4000L);
            } catch (InterruptedException ex) {
            }
        }

    }
}
