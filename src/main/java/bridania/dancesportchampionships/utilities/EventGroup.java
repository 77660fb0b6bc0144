/*
 * Holds a group name with a mutable, initially empty list of event items.
 */
package bridania.dancesportchampionships.utilities;

import java.util.ArrayList;
import java.util.List;

public class EventGroup {
	public String name;
	public List<EventItem> events;
	
	public EventGroup(String name) {
		this.events = new ArrayList<EventItem>();
		this.name = name;
	}
}
