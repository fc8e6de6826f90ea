/**
 * Splits the text at '|' and sends each non-empty part to the context's
 * output, pausing four seconds after every part, while the run flag stays set.
 *
 */
public final class PipeLineTyper implements LineTask {

    @Override
    public final void sendLines(ScriptContext context) {
        String[] pipeline = TextSplitter.split(context.text, "|");

        int index;
        for(index = 0; index < pipeline.length && RunFlags.running; ++index) {
            if (!pipeline[index].equals("")) {
                context.output.send(pipeline[index]);
            }

            try {
                Thread.sleep(4000L);
            } catch (InterruptedException ex) {
            }
        }

    }
}
