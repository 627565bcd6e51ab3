package com.telsavia.helper;

/**
 * Short messages shown on the screen light page; fs.gettalkshow() picks one by the time.
 */
public class talkshow
{
	/**
	 * Page 3 of the light shows one of these strings, as MainTest checks.
	 */
	public String[] message = {
			"Let there be light!",
			"Light the way home.",
			"Mind your step.",
			"Have a bright day!"
	};
}
