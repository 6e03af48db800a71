/*
 * Parses command-line arguments into option flags and string settings, then builds a MainMode from
 * them; any setting not given stays false or an empty string.
 */
import classFile.MainMode;

import java.util.ArrayList;

public class JavardryEditor {
	/**
	 * Handles arguments
	 */
	public static void main (String [] args) throws Exception {
		boolean admin = false;
		boolean encryptGraphic = false;
		boolean decryptGraphic = false;
		boolean errorText = false;

		String encoding = "";
		String gameData = "";
		String save = "";
		String graphicPath = "";
		String config = "";
		String error = "";

		ArrayList<String> options = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();

		// Pairs each dash-prefixed option with the next argument unless that argument starts with
		// a dash, else with an empty string, so both lists stay the same length; for example,
		// "-admin -save a.sav" gives values "" and "a.sav". Arguments that follow no option are
		// skipped.
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-")) {
				options.add(args[i]);

				if (i+1 < args.length) {
					if (!args[i+1].startsWith("-")) {
						i++;
						values.add(args[i]);
					} else {
						values.add("");
					}
				} else {
					values.add("");
				}
			}
		}

		// Unknown options are ignored, and a repeated option keeps its last value.
		for (int i = 0; i < options.size(); i++) {
			String option = options.get(i);
			String value = values.get(i);

			if (option.equals("-admin")) {
				admin = true;
			} else if (option.equals("-encoding")) {
				encoding = value;
			} else if (option.equals("-encryptGraphic")) {
				encryptGraphic = true;
				graphicPath = value;
			} else if (option.equals("-decryptGraphic")) {
				// Both graphic options write graphicPath, so if both are given, both flags stay
				// set and the later path wins.
				decryptGraphic = true;
				graphicPath = value;
			} else if (option.equals("-save")) {
				save = value;
			} else if (option.equals("-gameData")) {
				gameData = value;
			} else if (option.equals("-config")) {
				config = value;
			} else if (option.equals("-error")) {
				error = value;
			} else if (option.equals("-errorText")) {
				errorText = true;
			}
		}

		new MainMode(admin, encoding, encryptGraphic, decryptGraphic, save, gameData, graphicPath, config, error, errorText);
	}
}
