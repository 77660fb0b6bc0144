package bridania.dancesportchampionships.utilities;

/**
 * One event of an EventGroup.
 */
public class EventItem {
}
