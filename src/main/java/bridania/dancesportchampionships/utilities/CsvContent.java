/*
 * Parses CSV text once into rows of comma-split cells, then serves single cells by row and column.
 */
package bridania.dancesportchampionships.utilities;

import java.util.ArrayList;
import java.util.List;

public class CsvContent {
	private List<String[]> data;
	
	public CsvContent(String content) {
		data = new ArrayList<String[]>();
		
		for(String line : content.split("\n")) {
			// Padding keeps split from dropping an empty last cell, so "a,b," gives three cells.
			if(line.endsWith(",")) {
				line += " ";
			}
			data.add(line.split(","));
		}
	}
	
	public String get(int line, int pos) {
		String value = null;
		try {
			value = data.get(line)[pos];
		} catch (Exception e) {

		}
		return value;
	}
	
	public List<String[]> getData() {
		return data;
	}
}
