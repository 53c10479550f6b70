/*
 * Checks DatabaseHandler against a real SQLite database under Robolectric: three facts are added
 * and counted, one is drawn back and must be among them, and an upgrade must leave no rows.
 */
package com.example.cyrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	@Test
	public void factsAreAddedCountedDrawnAndDroppedOnUpgrade() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		List<String> facts = Arrays.asList("first", "second", "third");
		for (String fact : facts) {
			db.addFact(fact);
		}
		assertEquals(3, db.getTableCount());
		// Set from the count just measured, so it is 3 here, before getFact draws a fact.
		MainActivity.MAX_TABLE_COUNT = db.getTableCount();
		assertTrue(facts.contains(db.getFact()));
		// The test expects onUpgrade to leave the fact table empty.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertEquals(0, db.getTableCount());
	}
}
