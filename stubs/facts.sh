#!/bin/sh
# Stand-in for the fact texts, which the project does not hold: writes the string resources fact1
# to fact1617 that MainActivity.nextFact reads, each a placeholder line that names its number,
# to target/res for aapt, and makes aapt's R folder.
mkdir -p target/res/values target/r
{
	echo '<resources>'
	for i in $(seq 1617); do echo "<string name=\"fact$i\">Placeholder fact number $i.</string>"; done
	echo '</resources>'
} > target/res/values/facts.xml
