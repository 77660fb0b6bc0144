package bridania.dancesportchampionships.utilities;

/**
 * One line of Participants.csv: number, name, school, events, fee, paid (Y or N).
 */
public class Participant {
    public String name;
    public String paid;
    private Object[] arguments;

    public Participant(CsvContent csv, int line) {
        // Columns: 0 number, 1 name, 2 school, 3 events, 4 fee, 5 paid.
        this.name = csv.get(line, 1);
        this.paid = csv.get(line, 5);
        // The order must match the placeholders of the letter's format string.
        this.arguments = new Object[] { csv.get(line, 0), csv.get(line, 2), csv.get(line, 3), csv.get(line, 4) };
    }

    /**
     * The arguments of R.string.confirmationletter_participant_details: number, school, events, fee.
     */
    public Object[] toArguments() {
        return arguments;
    }
}
